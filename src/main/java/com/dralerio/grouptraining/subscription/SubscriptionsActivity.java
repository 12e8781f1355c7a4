/*
 * Hosts the subscription screen by placing the subscriptions list in the first container and the
 * create/edit form in the second. Both fragments reach the activity's SubscriptionsViewModel,
 * which is created here with the activity as owner.
 */
package com.dralerio.grouptraining.subscription;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;

import timber.log.Timber;

public class SubscriptionsActivity extends BaseActivity {
    SubscriptionsViewModel viewModel;
    @BindView(R.id.activity_container_background)
    ImageView background_ImageView;

    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Views must be bound before the containers' ids are read for replaceFragment below.
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(SubscriptionsViewModel.class);
        Timber.d("Email: %s", viewModel.getEmail());

        replaceFragment(container1_Fragment.getId(), SubscriptionsListFragment.newInstance(), SubscriptionsListFragment.class.getSimpleName());
        replaceFragment(container2_Fragment.getId(), CreateSubscriptionFragment.newInstance(), CreateSubscriptionFragment.class.getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // changeBackground runs on every resume, not only once in onCreate.
        changeBackground(background_ImageView);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly without calling super, so fragment back-stack
        // entries are not popped.
        finish();
    }

}
