/*
 * Creates a training program from a typed name, or reopens one whose ID was passed in, and then
 * appends timed heart-rate-zone steps to it. onCreate injects the two DAOs, takes the
 * activity-scoped view model and reads the ID from the arguments. onViewCreated binds the views
 * and, for an ID above zero, loads the program and its steps so numbering continues. nextClicked
 * inserts a new program on an IO thread, then calls onProgramCreated, which gives the ID and
 * entity to the shared view model and swaps the name field for the step editor. addNextZone
 * inserts one step per tap, using the duration shown as minutes.seconds; doneClicked and
 * deleteProgram leave the screen through the view model and the activity.
 */
package com.dralerio.grouptraining.program;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program.ProgramEntity;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.workers.WorkCreator;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.inject.Inject;

import timber.log.Timber;

public class ProgramFragment extends Fragment {

    @BindView(R.id.deleteProgram_ImageView)
    ImageView deleteProgram_ImageView;
    @BindView(R.id.programName_TextView)
    TextView programName_TextView;
    @BindView(R.id.programName_EditText)
    EditText programName_EditText;
    /**
     * Declared as a TextView despite its ID; its "m.ss" text is where the duration really lives,
     * and getDuration reloads it before every use.
     */
    @BindView(R.id.duration_EditText)
    TextView duration_EditText;
    /**
     * Set by ProgramFragment_MembersInjector during onCreate, so it is ready before onViewCreated
     * queries it; package-visible so the injector can assign it.
     */
    @Inject
    ProgramDao programDao;
    @Inject
    ProgramDetailDao programDetailDao;
    @BindView(R.id.next_Button)
    Button next_Button;
    @BindView(R.id.detail_CV)
    ConstraintLayout detail_CV;
    @BindView(R.id.hrZone_RG)
    LinearLayout hrZone_RG;
    @BindView(R.id.detailsButtons_CL)
    ConstraintLayout detailsButtons_CL;
    @BindView(R.id.zone1_RB)
    CheckBox zone1RB;
    @BindView(R.id.zone2_RB)
    CheckBox zone2RB;
    @BindView(R.id.zone3_RB)
    CheckBox zone3RB;
    @BindView(R.id.zone4_RB)
    CheckBox zone4RB;
    @BindView(R.id.zone5_RB)
    CheckBox zone5RB;
    @BindView(R.id.restZone_RB)
    CheckBox restZoneRB;
    @BindView(R.id.rest_time)
    CheckBox restTime;
    /**
     * Scoped to the activity, so the activity and its other fragments see the same instance.
     */
    private ProgramViewModel viewModel;
    /**
     * Zero or less means a new program; nextClicked replaces it with the current time in
     * milliseconds.
     */
    private long programID;
    /**
     * Seconds of the step being edited; each method that uses it first reloads it from the
     * duration text through getDuration.
     */
    private long duration = 15;
    private int zone;
    private ProgramEntity programEntity;
    private String programName;
    /**
     * Built inside the IO action of addNextZone and logged again from the main thread when the
     * insert completes.
     */
    private ProgramDetailEntity programDetailEntity;
    /**
     * Number given to the next inserted step; advanced inside the IO action each time a step is
     * built.
     */
    private int sequenceNumber;
    /**
     * Built on the main thread from the checkboxes and parsed to an integer on the IO thread.
     */
    String zoneTxt = "";
    private CleverTapEvents cleverTapEvents;

    /**
     * Stores the ID under "program_id", which onCreate reads back with a default of 0; passing 0
     * opens an empty name form, as ProgramListFragment.createNewProgram does.
     */
    public static ProgramFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong("program_id", id);
        ProgramFragment fragment = new ProgramFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass) requireActivity().getApplication())
                .getAppComponent()
                .inject(ProgramFragment.this);
        viewModel = ViewModelProviders
                .of(requireActivity())
                .get(ProgramViewModel.class);
        // Assumes arguments exist, which holds for instances made through newInstance.
        programID = getArguments().getLong("program_id", 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        cleverTapEvents = new CleverTapEvents(requireContext());
        // A new program's steps are numbered from 1; an existing program's go on after its last
        // step.
        sequenceNumber = 1;
        // The step editor stays hidden until a program exists; onProgramCreated reveals it.
        detail_CV.setVisibility(View.GONE);
        if (programID > 0) {
            // Loaded in the same call rather than on a worker, so programEntity is set before its
            // name is read below.
            programEntity = programDao.getProgramByID(programID);
            for (ProgramDetailEntity step : programDetailDao.getProgramDetailListByID(programID)) {
                // Example: stored steps numbered 1, 2 and 5 give a next number of 6, keeping any
                // gaps; with no steps it stays 1.
                sequenceNumber = Math.max(sequenceNumber, step.getSequenceNumber() + 1);
            }

            // For the view's lifetime, later changes to the stored row replace the cached entity;
            // null emissions are ignored so the cached entity stays set.
            programDao.getLiveProgramByID(programID).observe(getViewLifecycleOwner()
                    , new Observer<ProgramEntity>() {
                        @Override
                        public void onChanged(ProgramEntity programEntity) {
                            if (programEntity != null) {
                                ProgramFragment.this.programEntity = programEntity;
                            }
                        }
                    });
            programName = programEntity.getName();
            onProgramCreated();
        }
    }

    @OnClick(R.id.next_Button)
    void nextClicked() {
        // Blocks a second tap while the insert runs, so one tap yields one program; re-enabled on
        // an empty name or on an error.
        next_Button.setClickable(false);
        programName = programName_EditText.getText().toString();
        if (TextUtils.isEmpty(programName)) {
            Toast.makeText(requireActivity(), "Program Name is empty", Toast.LENGTH_SHORT).show();
            next_Button.setClickable(true);
        } else {
            // The current time in milliseconds becomes the program ID, a positive value, so later
            // checks for an ID above zero treat it as existing.
            programID = System.currentTimeMillis();
            programEntity = new ProgramEntity();
            programEntity.setProgramId(programID);
            programEntity.setName(programName);

            // Insert and analytics event run on the IO scheduler; the callbacks come back on the
            // main thread, where views may be changed.
            Completable.fromAction(() -> {
                Timber.d(programEntity.toString());
                programDao.insert(programEntity);
                cleverTapEvents.sendCustomEvent("program_created", programEntity);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            // The view model receives the ID and entity before the activity
                            // switches to the details screen, which a detached fragment skips.
                            onProgramCreated();
                            // Marks the shared view model as edited; deleteProgram clears this
                            // same flag.
                            viewModel.setEdited(true);
                            if (isAdded()) ((ProgramActivity) requireActivity())
                                    .showProgramDetails(programID);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Lets the user retry after a failed insert.
                            next_Button.setClickable(true);
                            Timber.e(e);
                        }
                    });
        }
    }

    /**
     * Shared by the new-program and loaded-program paths; both set programID, programEntity and
     * programName first. The name editor becomes INVISIBLE, keeping its layout space, while the
     * label, the delete icon and the step controls appear.
     */
    private void onProgramCreated() {
        viewModel.setProgramID(programID);
        viewModel.setProgramEntity(programEntity);
        next_Button.setVisibility(View.GONE);
        programName_EditText.setVisibility(View.INVISIBLE);
        programName_TextView.setText(programName);
        programName_TextView.setVisibility(View.VISIBLE);
        deleteProgram_ImageView.setVisibility(View.VISIBLE);
        detail_CV.setVisibility(View.VISIBLE);
        detailsButtons_CL.setVisibility(View.VISIBLE);
        Timber.d("Program Inserted => %s", programEntity.toString());
    }

    @OnClick(R.id.subtract_ImageView)
    void minusOne() {
        // Example: "1.03" is 63 s; one tap gives 58 s, shown "0.58". At 4 s or less it clamps to
        // 0, shown "0.00", so it never goes negative.
        getDuration();
        if (duration > 4) {
            duration -= 5;
        } else {
            duration = 0;
        }
        setDuration();
    }

    @OnClick(R.id.add_ImageView)
    void plusOne() {
        getDuration();
        // No upper bound; "2.55" (175 s) becomes 180 s, shown "3.00".
        duration += 5;
        setDuration();
    }

    @OnClick(R.id.add_Button)
    void addNextZone() {
        // At least one zone must be checked; several checked zones combine into a single step.
        if (!zone1RB.isChecked()
                && !zone2RB.isChecked()
                && !zone3RB.isChecked()
                && !zone4RB.isChecked()
                && !zone5RB.isChecked()
                && !restZoneRB.isChecked()) {
            Toast.makeText(getContext(), "Select Your zone", Toast.LENGTH_LONG).show();
        } else {
            // Selected zones are stored as a digit string, 6 standing for the rest zone
            zoneTxt = "";
            if (zone1RB.isChecked()) {
                zoneTxt += "1";
            }
            if (zone2RB.isChecked()) {
                zoneTxt += "2";
            }
            if (zone3RB.isChecked()) {
                zoneTxt += "3";
            }
            if (zone4RB.isChecked()) {
                zoneTxt += "4";
            }
            if (zone5RB.isChecked()) {
                zoneTxt += "5";
            }
            if (restZoneRB.isChecked()) {
                zoneTxt += "6";
            }
            getDuration();
            // A blank or unparsable field reloads as 0 and is refused here.
            if (duration < 1) {
                Toast.makeText(requireActivity(), "Duration Cannot Be Zero", Toast.LENGTH_SHORT).show();
            } else {
                // The lambda reads duration, zoneTxt and the rest checkbox when it runs on the IO
                // thread, not at the moment of the tap.
                Completable.fromAction(() -> {
                    programDetailEntity = new ProgramDetailEntity();
                    programDetailEntity.setProgramID(programID);
                    programDetailEntity.setDuration(duration);
                    // Digits are appended in order from 1 to 6, so they come out ascending; for
                    // example zones 2, 3 and rest give "236", stored as 236.
                    programDetailEntity.setZone(Integer.parseInt(zoneTxt));
                    // Workout type is 0 when the rest checkbox is checked and 1 otherwise.
                    programDetailEntity.setWorkoutType(restTime.isChecked() ? 0 : 1);
                    // Post-increment stores the current number and advances the field, e.g. 3 is
                    // stored and the next step gets 4; this happens before the insert runs.
                    programDetailEntity.setSequenceNumber(sequenceNumber++);
                    Timber.d(programDetailEntity.toString());
                    long insertID = programDetailDao.insert(programDetailEntity);
                    Timber.d("ID: %d", insertID);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            Disposable disposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            // After the one-shot insert finishes, the subscription kept from
                            // onSubscribe is disposed.
                            @Override
                            public void onComplete() {
                                Timber.d("Inserted Successfully => %s", programDetailEntity.toString());
                                disposable.dispose();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                                disposable.dispose();
                            }
                        });


            }

        }
    }

    @OnClick(R.id.done_Button)
    void doneClicked() {
        // Any exception from the view model's done handling or from going back recreates the
        // activity instead of leaving.
        try {
            viewModel.doneClicked(requireActivity());
            requireActivity().onBackPressed();
        } catch (Exception e) {
            requireActivity().recreate();
        }
    }

    @OnClick(R.id.deleteProgram_ImageView)
    void deleteProgram() {
        // Only the positive button deletes; cancel or a tap outside just closes the dialog.
        new AlertDialog
                .Builder(requireActivity(), android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(R.string.title_program_delete)
                .setMessage(R.string.message_program_delete)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    // Queues background work with the program ID and its Mongo ID before the local
                    // row is removed.
                    new WorkCreator(requireActivity())
                            .addUpdateProgram(
                                    programID,
                                    programEntity.getProgramMongoID(),
                                    true);
                    // Runs directly inside the click handler, on the main thread.
                    programDao.delete(programEntity);
                    cleverTapEvents.sendCustomEvent("program_deleted", programEntity);
                    // Nothing is left to save: an edited flag would queue an update that cancels the delete.
                    viewModel.setEdited(false);
                    requireActivity().onBackPressed();
                }).setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setCancelable(true)
                .show();
    }

    // Shows the duration (in seconds) as "minutes.seconds"
    private void setDuration() {
        // Example: 125 s gives "2.05"; the "00" pattern pads the seconds to two digits.
        NumberFormat format = new DecimalFormat("00");
        String min = (duration / 60) + "." + format.format(duration % 60);
        duration_EditText.setText(min);
    }

    // Parses the "minutes.seconds" text back into seconds
    private void getDuration() {
        // The dot is escaped because split takes a regular expression. Example: "2.05" gives 2 *
        // 60 + 5 = 125. Text without a dot has no second element, so that exception is caught and
        // only the minutes count, e.g. "3" gives 180. Unparsable minutes reset to 0 while the
        // seconds are still added. Seconds are not range-checked, so "1.75" gives 135.
        String array[] = duration_EditText
                .getText()
                .toString()
                .split("\\.");
        try {
            duration = Long.parseLong(array[0]) * 60;
        } catch (Exception ignored) {
            duration = 0;
        }
        try {
            duration += Long.parseLong(array[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
