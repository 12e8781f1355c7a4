package com.dralerio.grouptraining.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.subscription.adapter.SubsRecyclerAdapter;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * The trainer's plans, beside CreateSubscriptionFragment. Both use the activity's
 * SubscriptionsViewModel: a tapped plan becomes the selected one, and the form shows it.
 */
public class SubscriptionsListFragment extends Fragment {

    private SubscriptionsViewModel viewModel;
    private SubsRecyclerAdapter adapter;
    private Disposable defaultSubsDisposable;

    @BindView(R.id.subs_Recycler)
    RecyclerView subs_Recycler;

    public static SubscriptionsListFragment newInstance() {
        Bundle args = new Bundle();
        SubscriptionsListFragment fragment = new SubscriptionsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(SubscriptionsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscriptions_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        adapter = new SubsRecyclerAdapter(requireContext(), viewModel::setSelectedSubscription);
        subs_Recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        subs_Recycler.setAdapter(adapter);

        // The first stored plan is selected so the form always has one to edit. It is taken from
        // the table, so it carries its row id and a save updates that row.
        viewModel.getAllSubs().observe(getViewLifecycleOwner(), list -> {
            adapter.setList(list);
            if (viewModel.getSelectedSubscription() == null && !list.isEmpty()) {
                viewModel.setSelectedSubscription(list.get(0));
            }
        });

        // Seeds the default plans on first use; the observer above then shows them.
        defaultSubsDisposable = viewModel.checkDefaultSubs()
                .subscribe(entity -> Timber.d("Default subscriptions checked"), Timber::e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (defaultSubsDisposable != null) {
            defaultSubsDisposable.dispose();
        }
    }
}
