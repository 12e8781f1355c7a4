/*
 * Shows the session filter and session log fragments in the two containers of the shared container
 * layout, and can open the analytics screen. onCreate only sets the layout and binds the views.
 * onResume places both fragments and applies the background, so new fragment instances are created
 * and handed to replaceFrag on every resume.
 */
package com.dralerio.grouptraining.sessions;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.analytics.AnalyticsActivity;
import com.dralerio.grouptraining.app.BaseActivity;

public class SessionsActivity extends BaseActivity {

    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;

    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
    }

    @Override
    protected  void onResume(){
        super.onResume();
        // The container ids come from the bound views, so ButterKnife.bind in onCreate must
        // already have run.
        replaceFrag(container1_Fragment.getId(), SessionFilterFragment.newInstance(),"SessionFilterFragment",false);
        replaceFrag(container2_Fragment.getId(), SessionLogFragment.newInstance(),"SessionLogFragment",false);
        changeBackground(activity_container_background);
    }

    public void gotoAnalytics(){
        // Starts AnalyticsActivity on top of this one. This activity stays in the task, and its
        // onResume places the fragments again when the user comes back.
        startActivity(new Intent(SessionsActivity.this, AnalyticsActivity.class));
    }
}
