/*
 * Hosts the program screens in two fragment containers. The first shows either the program list or
 * the program editor; the second, made visible on demand, shows the detail list of one program.
 * ProgramViewModel is scoped to this activity, so fragments that fetch it through their activity
 * share the same instance, including its edited flag. Back presses read that flag and the back
 * stack depth to decide whether to save and pop, pop, or close.
 */
package com.dralerio.grouptraining.program;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;

public class ProgramActivity extends BaseActivity {

    @BindView(R.id.container1_Fragment) FrameLayout container1_FL;
    @BindView(R.id.container2_Fragment) FrameLayout container2_FL;

    ProgramViewModel viewModel;

    @BindView(R.id.activity_container_background) ImageView activity_container_background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);



        // Activity scope lets ProgramDetailFragment obtain this same view model through
        // requireActivity().
        viewModel = ViewModelProviders.of(this).get(ProgramViewModel.class);
        showProgramList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, handing the background image view to the inherited
        // changeBackground.
        changeBackground(activity_container_background);
    }

    @Override
    public void onBackPressed() {
        // After an edit, doneClicked runs first and then the stack pops. Flag 1 is
        // FragmentManager.POP_BACK_STACK_INCLUSIVE, which removes the TAG_CREATE_NEW_PROGRAM entry
        // and everything above it. With exactly three entries the same pop runs without
        // doneClicked. With one entry the activity finishes, and any other depth uses the default
        // back handling.
        if (viewModel.isEdited()) {
            viewModel.doneClicked(this);
            fragmentManager.popBackStack(FragTag.TAG_CREATE_NEW_PROGRAM, 1);
        }
        else if(fragmentManager.getBackStackEntryCount() == 3)
            fragmentManager.popBackStack(FragTag.TAG_CREATE_NEW_PROGRAM, 1);
        else if(fragmentManager.getBackStackEntryCount() == 1)
            finish();
        else super.onBackPressed();
    }





    public void showProgramList() {
        replaceFragment(container1_FL.getId(), ProgramListFragment.newInstance(), FragTag.TAG_PROGRAM_LIST);
    }

    /**
     * programID 0 opens the editor alone; any other id also opens that program's details in the
     * second container.
     */
    public void showCreateProgram(long programID) {
        replaceFragment(container1_FL.getId(), ProgramFragment.newInstance(programID), FragTag.TAG_CREATE_NEW_PROGRAM);
        if(programID != 0)
            showProgramDetails(programID);

    }

    public void showProgramDetails(long programID) {
        // The second container is made visible before the fragment is placed in it.
        container2_FL.setVisibility(View.VISIBLE);
        replaceFragment(container2_FL.getId(), ProgramDetailFragment.newInstance(programID), FragTag.TAG_PROGRAM_DETAILS);
    }


}
