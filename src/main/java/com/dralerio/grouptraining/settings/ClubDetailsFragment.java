/*
 * Shows the club's name, email, phone and address from the injected SharedPreferences, plus live
 * counts of batches, members and trainers observed from three DAOs. Dependencies are injected in
 * onCreate, views are bound in onViewCreated and released in onDestroyView, so updateView may only
 * run between those two points. Tapping the edit icon opens ClubDetailsDialog, whose callback
 * reruns updateView so the preference-backed text shows any edits.
 */
package com.dralerio.grouptraining.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.views.dialogs.ClubDetailsDialog;

import javax.inject.Inject;

public class ClubDetailsFragment extends Fragment {

    @Inject
    SharedPreferences spfApp;
    @Inject
    TrainerDao trainerDao;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    UserDAO userDAO;
    @BindView(R.id.clubName_TextViewView)
    TextView clubName_TextViewView;
    @BindView(R.id.batchCount_TextView)
    TextView batchCount_TextView;
    @BindView(R.id.memberCount_TextView)
    TextView memberCount_TextView;
    @BindView(R.id.trainerCount_TextView)
    TextView trainerCount_TextView;
    @BindView(R.id.email_TextView)
    TextView email_TextView;
    @BindView(R.id.phoneNumber_TextView)
    TextView phoneNumber_TextView;
    @BindView(R.id.clubAddress_TextView)
    TextView clubAddress_TextView;
    private Unbinder unbinder;


    public static ClubDetailsFragment newInstance() {
        Bundle args = new Bundle();
        ClubDetailsFragment fragment = new ClubDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs here, before any view exists, so the preferences and DAOs are already set
        // when onViewCreated calls updateView.
        super.onCreate(savedInstanceState);
        ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with no parent means the layout root's XML layout parameters are not resolved
        // against container.
        return inflater.inflate(R.layout.fragment_club_details, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come before updateView, which writes to the bound TextViews.
        unbinder = ButterKnife.bind(this, view);
        updateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, since unbinding twice
        // throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Each call registers three new observers tied to the view lifecycle. Missing preference keys
     * show as empty text. A count is the list's size: for example, four batches display as
     * "Batches" and "4" on two lines. A null emission leaves the previous text in place.
     */
    private void updateView() {
        clubName_TextViewView.setText(spfApp.getString("club_name", ""));
        email_TextView.setText(spfApp.getString("trainer_email", ""));
        phoneNumber_TextView.setText(spfApp.getString("club_phone", ""));
        clubAddress_TextView.setText(spfApp.getString("club_address", ""));

        batchesDAO.getAllBatchCount().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                batchCount_TextView.setText("Batches" + "\n" + list.size());
            }
        });
        userDAO.getLiveAllEntries().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                memberCount_TextView.setText("Members" + "\n" + list.size());
            }
        });
        trainerDao.getLiveAllEntries().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                trainerCount_TextView.setText("Trainers" + "\n" + list.size());
            }
        });
    }

    @OnClick(R.id.editClubInfo_ImageView)
    public void editClubInfo() {
        ClubDetailsDialog clubDetailsDialog = new ClubDetailsDialog(() -> {
            updateView();
        });
        clubDetailsDialog.show(requireFragmentManager(), FragTag.TAG_CLUB_DETAILS_DIALOG);
    }
}
