/*
 * Hosts the result screens for one session in a single fragment container. onCreate reads the
 * session id, batch id and from-session flag from the launching intent, hides the second container
 * and opens the grid result fragment for the session. gotoResult swaps in the detailed result
 * fragment, built from all three intent values, with the final replaceFragment flag set to true.
 * onBackPressed closes the whole activity in two cases and otherwise leaves back handling to the
 * superclass.
 */
package com.dralerio.grouptraining.sessions;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;

public class SessionResultActivity extends BaseActivity {

    private static final String TAG = "nnn_SessionResult";
    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;

    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_Fragment;
    @BindView(R.id.resultGrid)
    FrameLayout resultGrid;
    /**
     * Both ids stay 0 when the intent lacks the extra, so a missing id reaches the fragments as 0
     * rather than failing here.
     */
    long batchID=0, sessionID=0;
    boolean fromSession=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Only container1_Fragment hosts fragments in this activity, so the second container is
        // kept out of the layout.
        container2_Fragment.setVisibility(View.GONE);
        sessionID=getIntent().getLongExtra("session_id",0);
        batchID=getIntent().getLongExtra("batch_id",0);
        fromSession= getIntent().getBooleanExtra("from_session",false);
        // The intent values must be read first, because the grid fragment is created with the
        // current sessionID.
        gotoBarGraph();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so the background is applied again each
        // time the activity returns to the foreground.
        changeBackground(activity_container_background);
    }

    public void gotoResult(){
        replaceFragment(container1_Fragment.getId(), SessionResultFragment.newInstance(batchID,sessionID,fromSession),SessionResultFragment.class.getSimpleName(),true);
    }

    public void gotoBarGraph(){
        replaceFragment(container1_Fragment.getId(), GridListResultFragment.getInstance(sessionID),GridListResultFragment.class.getSimpleName(),false);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes instead of popping a fragment when it was opened from a session or
        // when the back stack holds exactly two entries. For example, with fromSession false and
        // two entries, one back press closes the activity.
        if(fromSession || fragmentManager.getBackStackEntryCount() == 2){finish();return;}
        super.onBackPressed();
    }
}
