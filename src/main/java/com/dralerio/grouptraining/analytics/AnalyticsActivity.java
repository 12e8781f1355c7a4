/*
 * Hosts the analytics screen. onCreate must inflate the layout, bind its two frames and only then
 * place the fragment, because the target container's id is read from a bound view.
 */
package com.dralerio.grouptraining.analytics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;

/**
 * Opened from SessionsActivity. Shows AnalyticsFragment in container1_Fragment; container2_Fragment
 * is hidden. Back closes the activity and returns to the sessions screen.
 */
public class AnalyticsActivity extends BaseActivity {

    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // ButterKnife can only find the containers after setContentView has inflated them; until
        // this call both bound fields are null.
        ButterKnife.bind(this);
        container2_Fragment.setVisibility(View.GONE);

        replaceFragment(container1_Fragment.getId(), new AnalyticsFragment(),
                AnalyticsFragment.class.getSimpleName(), false);
    }

    @Override
    public void onBackPressed() {
        // finish() is called without super.onBackPressed(), so any fragment back stack in this
        // activity is never popped first.
        finish();
    }
}
