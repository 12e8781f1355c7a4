/*
 * Drives the first step of creating or editing a training batch: a form for batch name, category,
 * activity type, trainer, time window, capacity, heart-rate zones, program and repeat days.
 * onViewCreated wires listeners, then either loads an existing batch by the ID held in the
 * activity-scoped CreateBatchViewModel or sets up a blank form. saveClicked validates the form and
 * builds a BatchEntity. When an "All In Zone" entry is picked, a background Completable first
 * creates a one-step program. The main-thread completion then inserts or updates the batch and
 * hands off to the next step or closes the activity.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program.ProgramEntity;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.program.ProgramViewModel;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fragment that also serves as the click listener for the seven weekday toggles, so onClick only
 * flips a CheckedTextView and its circle background.
 */
public class CreateBatchStep1Fragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.groupClass_RB)
    Chip groupClass_RB;

    @BindView(R.id.gymSlot_RB)
    Chip gymSlot_RB;

    @BindView(R.id.meetingRoom_RB)
    Chip meetingRoom_RB;

    @BindView(R.id.liveWorkouts_RB)
    Chip liveWorkouts_RB;

    @BindView(R.id.allDaySession_RB)
    Chip allDaySession_RB;

    @BindView(R.id.stressTest_RB)
    Chip stressTest_RB;

    @BindView(R.id.sun_TextView)
    CheckedTextView sun_TextView;

    @BindView(R.id.mon_TextView)
    CheckedTextView mon_TextView;

    @BindView(R.id.tue_TextView)
    CheckedTextView tue_TextView;

    @BindView(R.id.wed_TextView)
    CheckedTextView wed_TextView;

    @BindView(R.id.thu_TextView)
    CheckedTextView thu_TextView;

    @BindView(R.id.fri_TextView)
    CheckedTextView fri_TextView;

    @BindView(R.id.sat_TextView)
    CheckedTextView sat_TextView;

    @BindView(R.id.repeat_CL)
    ConstraintLayout repeat_CL;

    /**
     * Digits of the ticked zone boxes, appended in tick order after a leading "6" and parsed as an
     * int on save; for example ticking zones 2 then 4 gives "624" and the batch zone 624.
     */
    String selectedZoneString = "6";

    @BindView(R.id.switch_1)
    CheckBox switchZ1;

    @BindView(R.id.switch_2)
    CheckBox switchZ2;

    @BindView(R.id.switch_3)
    CheckBox switchZ3;

    @BindView(R.id.switch_4)
    CheckBox switchZ4;

    @BindView(R.id.switch_5)
    CheckBox switchZ5;

    /**
     * Background drawn behind a selected weekday toggle; loaded once in onViewCreated and reused
     * by onClick.
     */
    private Drawable circleDrawable;

    @BindView(R.id.save_TextView)
    Button saveButton;

    @BindView(R.id.program_CL)
    ConstraintLayout program_CL;

    @BindView(R.id.programSpinner)
    Spinner programSpinner;

    @BindView(R.id.zone_CL)
    ConstraintLayout zone_CL;

    @BindView(R.id.zoneSpinner)
    Spinner zoneSpinner;

    @BindView(R.id.batch_limit_tital)
    TextView batchLimitTital;

    @BindView(R.id.batchLimit_EditText)
    EditText batchLimit_EditText;

    @BindView(R.id.targate_zone)
    View targateZone;

    @BindView(R.id.select_zone)
    LinearLayout select_zone;


    @Inject
    SharedPreferences spfUser;

    @Inject
    Context context;

    private View view;

    @BindView(R.id.header_TextView)
    TextView header_TextView;

    @BindView(R.id.trainer_CL)
    ConstraintLayout trainer_CL;

    @BindView(R.id.batchType_CL)
    ConstraintLayout batchType_CL;

    @BindView(R.id.batchType_RG)
    ChipGroup batchType_RG;

    @BindView(R.id.batchType_Spinner)
    Spinner batchType_Spinner;

    @BindView(R.id.trainer_Spinner)
    Spinner trainer_Spinner;

    @BindView(R.id.batchName_EditText)
    EditText batchName_EditText;

    @BindView(R.id.startTime_textView)
    TextView startTime_textView;

    @BindView(R.id.endTime_textView)
    TextView endTime_textView;

    @BindView(R.id.errorMessage_TextView)
    TextView errorMessage_TextView;

    @BindView(R.id.assignDevice_Switch)
    Switch assignDevice_Switch;

    private TrainerEntity trainerEntity;

    /**
     * Index into the batch_type string array, taken from batchType_Spinner and stored as the batch
     * activity type.
     */
    private int activityType;
    /**
     * Batch category code set from the chosen chip: 1 group class, 2 gym slot, 3 all-day session,
     * 4 meeting room, 5 live workouts, 6 stress test.
     */
    private int batchCategory;

    private List<TrainerEntity> trainerList;
    /**
     * Trainer email of the batch being edited; used to preselect the trainer and as the saved
     * trainer when none is picked in the spinner.
     */
    private String trainerEmail;
    /**
     * Start and end times are "hour:minute" strings, because isValidTime and saveClicked split
     * them on ':' and strip the colon to get numbers.
     */
    private String startTime;
    private String endTime;
    /**
     * Mirrors assignDevice_Switch through its change listener; it starts true because
     * onViewCreated checks the switch after attaching the listener.
     */
    private boolean assignDevice;
    /**
     * Zero means a new batch; saving a new batch sets it to the current millisecond time, which
     * also serves as the date added.
     */
    private long batchID;
    /**
     * 0 when the "(Optional)" entry is chosen, -1 when the selected spinner index lies past the
     * loaded programs (the "All In Zone" entries), otherwise the chosen program's ID.
     */
    private long programSelected;
    /**
     * Zone number from the zone spinner (position plus one) or from the loaded batch; the saved
     * zone comes from selectedZoneString instead.
     */
    private int selectedZone = 6;

    /**
     * Smallest capacity accepted on save; starts at 10 and, when editing, is raised or lowered to
     * the stored limit, so a stored limit of 25 rejects any entry below 25.
     */
    int minBatchLimit = 10;
    private int batchLimit;

    /**
     * Spinner backing list: a placeholder "(Optional)" entry at index 0 followed by the database
     * programs, so spinner position k maps to programEntities.get(k) for real programs.
     */
    private List<ProgramEntity> programEntities;

    private BatchEntity batchEntity;
    private CreateBatchViewModel createBatchViewModel;

    @BindView(R.id.textView)
    TextView textView;

    private ProgramViewModel viewModel;

    @Inject
    BatchesDAO batchesDAO;

    @Inject
    BatchDatesDao batchDatesDao;

    @Inject
    TrainerDao trainerDao;

    @Inject
    TBJoinDao tbJoinDao;

    @Inject
    ProgramDao programDao;

    @Inject
    ProgramDetailDao programDetailDao;

    /**
     * Creates the fragment with an empty argument bundle; all batch context arrives through the
     * shared CreateBatchViewModel instead.
     */
    public static CreateBatchStep1Fragment newInstance() {
        Bundle args = new Bundle();

        CreateBatchStep1Fragment fragment = new CreateBatchStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before any DAO or Context field is used, and both ViewModels are scoped
        // to the activity, so this step sees the batch ID and program state the other steps share.
        super.onCreate(savedInstanceState);
        ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);
        createBatchViewModel = new ViewModelProvider(requireActivity()).get(CreateBatchViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(ProgramViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_batch_step_1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before any of the listener or visibility calls below touch them.
        ButterKnife.bind(this, view);
        this.view = view;

        // A positive ID means edit mode, decided once here; the branch below either loads that
        // batch or shows the blank "Add New Batch" form.
        batchID = createBatchViewModel.getBatchID();

        errorMessage_TextView.setVisibility(View.GONE);

        sun_TextView.setOnClickListener(this);
        mon_TextView.setOnClickListener(this);
        tue_TextView.setOnClickListener(this);
        wed_TextView.setOnClickListener(this);
        thu_TextView.setOnClickListener(this);
        fri_TextView.setOnClickListener(this);
        sat_TextView.setOnClickListener(this);

        circleDrawable = ContextCompat.getDrawable(context, R.drawable.circle_white);

        // each checked zone appends its digit to selectedZoneString
        switchZ1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchZ1, boolean b) {
                // Each zone listener first removes its own digit and re-appends it only when
                // ticked, so toggling never leaves duplicates; unticking zone 1 in "613" leaves
                // "63".
                selectedZoneString = selectedZoneString.replace("1", "");
                if (b) {
                    selectedZoneString += 1;
                }
            }
        });

        switchZ2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchZ1, boolean b) {
                selectedZoneString = selectedZoneString.replace("2", "");
                if (b) {
                    selectedZoneString += 2;
                }
            }
        });

        switchZ3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchZ1, boolean b) {
                selectedZoneString = selectedZoneString.replace("3", "");
                if (b) {
                    selectedZoneString += 3;
                }
            }
        });

        switchZ4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchZ1, boolean b) {
                selectedZoneString = selectedZoneString.replace("4", "");
                if (b) {
                    selectedZoneString += 4;
                }
            }
        });

        switchZ5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchZ1, boolean b) {
                selectedZoneString = selectedZoneString.replace("5", "");
                if (b) {
                    selectedZoneString += 5;
                }
            }
        });

        // Activity type starts at the first array entry; setBatchTypeSpinner then installs the
        // listener that reloads trainers when the spinner reports a selection.
        activityType = 0;
        setBatchTypeSpinner();

        trainerList = new ArrayList<>();

        // The listener is attached before setChecked(true) so assignDevice picks up the initial
        // true value.
        assignDevice_Switch.setOnCheckedChangeListener((compoundButton, b) -> assignDevice = b);
        assignDevice_Switch.setChecked(true);

        // The chip-group listener must be registered before any chip is checked below, or the
        // category-specific layout for the preselected chip would not be applied.
        batchTypeToggle();

        if (batchID > 0) {
            // Only a non-null batch is loaded; if the ID is not found, the form keeps its defaults
            // but stays in edit mode with the header and delete button untouched.
            batchEntity = batchesDAO.getBatchByID(batchID);
            if (batchEntity != null) {
                Timber.d(batchEntity.toString());
                loadBatchData();
            }
        } else {
            header_TextView.setText("Add New Batch");
            view.findViewById(R.id.deleteBatch_Button).setVisibility(View.GONE);
            repeat_CL.setVisibility(View.GONE);

            // New batches default to group class, which through batchTypeToggle sets category 1
            // and shows the program picker.
            groupClass_RB.setChecked(true);
        }

        // Built after loadBatchData because the program preselection reads batchEntity's program
        // ID.
        setProgramSpinner();
        setZoneSpinner();
    }

    @OnClick(R.id.select_zone)
    public void selectZone() {
        // Reveals the zone checkbox panel, which the program spinner otherwise hides when a real
        // program is chosen.
        select_zone.setVisibility(View.VISIBLE);

    }

    private void batchTypeToggle() {

        // Every chip change first restores the common layout (trainer, capacity, zones and device
        // switch shown, program and repeat rows hidden, button labelled Next) and then the switch
        // applies the per-category differences, so no visibility from an earlier choice carries
        // over.
        batchType_RG.setOnCheckedChangeListener((chipGroup, i) -> {
            trainer_CL.setVisibility(View.VISIBLE);
            program_CL.setVisibility(View.GONE);
            assignDevice_Switch.setVisibility(View.VISIBLE);
            batchLimit_EditText.setHint(R.string.batchLimit_hint1);
            batchLimit_EditText.setVisibility(View.VISIBLE);
            batchLimitTital.setVisibility(View.VISIBLE);
            batchType_CL.setVisibility(View.VISIBLE);
            repeat_CL.setVisibility(View.GONE);

            saveButton.setText(R.string.next);

            zone_CL.setVisibility(View.VISIBLE);

            switch (i) {
                case R.id.groupClass_RB:
                    batchCategory = 1;

                    program_CL.setVisibility(View.VISIBLE);

                    break;
                case R.id.gymSlot_RB:
                    batchCategory = 2;

                    break;
                case R.id.meetingRoom_RB:
                    batchCategory = 4;

                    program_CL.setVisibility(View.VISIBLE);

                    break;
                case R.id.liveWorkouts_RB:
                    batchCategory = 5;

                    program_CL.setVisibility(View.VISIBLE);

                    break;
                // All-day sessions hide trainer, type, device and capacity fields, force device
                // assignment on, show the repeat-day row and label the button Save, because saving
                // this category finishes without the later steps.
                case R.id.allDaySession_RB:
                    batchCategory = 3;
                    trainer_CL.setVisibility(View.GONE);
                    batchType_CL.setVisibility(View.GONE);
                    assignDevice_Switch.setChecked(true);
                    assignDevice_Switch.setVisibility(View.GONE);
                    batchLimit_EditText.setVisibility(View.GONE);
                    batchLimitTital.setVisibility(View.GONE);
                    repeat_CL.setVisibility(View.VISIBLE);
                    saveButton.setText(R.string.save);

                    break;
                case R.id.stressTest_RB:
                    batchCategory = 6;

                    program_CL.setVisibility(View.VISIBLE);

                    break;
                default:
                    break;
            }

        });
    }

    private void setProgramSpinner() {
        // Rebuilt from scratch each call: the placeholder goes first so spinner index 0 means "no
        // program".
        programEntities = new ArrayList<>();

        ProgramEntity programEntity = new ProgramEntity();
        programEntity.setName("(Optional)");
        programEntities.add(programEntity);

        programEntities.addAll(programDao.getProgramList());

        programSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 keeps programSelected at 0 and shows the zone panel so zones can be
                // picked without a program.
                if (i == 0) {
                    programSelected = i;

                    select_zone.setVisibility(View.VISIBLE);
                } else {
                    // Spinner positions past the end of programEntities are the "All In Zone"
                    // entries; get then throws and programSelected becomes -1, which saveClicked
                    // treats as "build a program for this zone".
                    try {
                        programSelected = programEntities.get(i).getProgramId();
                    } catch (Exception e) {
                        programSelected = -1;
                    }

                    select_zone.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        int size = programEntities.size(), j;
        // Five extra slots after the program names hold the "All In Zone 1" to "All In Zone 5"
        // entries.
        String[] programNameList = new String[size + 5];

        // For a new batch the target ID is 0, and preselection stays at position 0 unless a
        // program entity's ID matches it.
        long id = batchEntity != null ? batchEntity.getProgramID() : 0;
        int pos = 0;

        for (int k = 0; k < programEntities.size(); k++) {
            ProgramEntity entity1 = programEntities.get(k);
            programNameList[k] = entity1.getName();

            // The last match wins if several programs share the ID; with no match the spinner
            // shows the placeholder.
            if (id == entity1.getProgramId()) {
                pos = k;
            }
        }

        // the last five entries are the "All In Zone" options
        for (int k = 1; k <= 5; k++) {
            // Index size + 5 - (6 - k) simplifies to size - 1 + k, so with three programs, k from
            // 1 to 5 fills indexes 3 to 7 in order.
            j = 6 - k;
            programNameList[size + 5 - j] = "All In Zone " + k;
        }

        ArrayAdapter adapter = new ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, programNameList);
        adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        programSpinner.setAdapter(adapter);
        programSpinner.setSelection(pos);

    }

    private void setZoneSpinner() {
        // Single-entry adapter, so the listener can only report position 0 and selectedZone
        // becomes 1.
        String[] programList = {"Select Zone"};

        zoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedZone = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter adapter = new ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, programList);
        adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        zoneSpinner.setAdapter(adapter);

    }

    private void loadBatchData() {
        // Fills every form field from batchEntity and locks the category chips, so it must run
        // only after batchEntity is loaded and the chip listener is installed.
        textView.setVisibility(View.GONE);

        batchName_EditText.setText(batchEntity.getBatchName());
        batchType_Spinner.setSelection(batchEntity.getBatchActivityType());

        assignDevice_Switch.setChecked(batchEntity.isAssignDevice());

        batchLimit = batchEntity.getBatchLimit();

        // A stored limit of 0 leaves the field empty and keeps the default minimum of 10.
        if (batchLimit > 0) {
            minBatchLimit = batchLimit;

            batchLimit_EditText.setText(String.valueOf(batchLimit));
        }

        trainerEmail = batchEntity.getBatchTrainer();

        // Trainer list may still be empty here; the batch-type spinner's selection callback
        // rebuilds it later and uses trainerEmail to preselect.
        setTrainerListSpinner();

        String t = batchEntity.getBatchTiming();

        // Stored timing has the form "start_end", as written by saveClicked, so "09:00_10:00"
        // splits into the two times.
        if (!TextUtils.isEmpty(t)) {
            String[] strings = t.split("_");
            startTime = strings[0];
            endTime = strings[1];

            startTime_textView.setText(startTime);
            endTime_textView.setText(endTime);
        }

        batchCategory = batchEntity.getBatchType();
        Timber.d("Cat: %d", batchCategory);

        // Checking the chip fires batchTypeToggle for the stored category; the header is then set
        // to that category's title.
        switch (batchCategory) {
            case 1:
                groupClass_RB.setChecked(true);
                header_TextView.setText(R.string.group_class);
                break;
            case 2:
                gymSlot_RB.setChecked(true);
                header_TextView.setText(R.string.individual_gym_slots);
                break;
            case 4:
                meetingRoom_RB.setChecked(true);
                header_TextView.setText(R.string.meeting_rooms);
                break;
            case 6:
                stressTest_RB.setChecked(true);
                header_TextView.setText(R.string.stress_test);
                break;
            case 5:
                liveWorkouts_RB.setChecked(true);
                header_TextView.setText(R.string.live_workouts);
                break;
            case 3:
                allDaySession_RB.setChecked(true);
                header_TextView.setText(R.string.all_day_session);
                break;
            default:
                header_TextView.setText(R.string.edit_batch);
                break;
        }

        // The category cannot be changed while editing, so the chip group is hidden after the
        // matching chip is checked.
        batchType_RG.setVisibility(View.GONE);

        String days = batchEntity.getBatchDays();

        selectedZone = batchEntity.getBatchZone();

        if (selectedZone != 6) {
            select_zone.setVisibility(View.VISIBLE);
        }

        // Each box is ticked when its digit appears in the stored zone; a stored 613 ticks zones 1
        // and 3, and their listeners rebuild selectedZoneString to "613".
        switchZ1.setChecked(("" + selectedZone).contains("1"));
        switchZ2.setChecked(("" + selectedZone).contains("2"));
        switchZ3.setChecked(("" + selectedZone).contains("3"));
        switchZ4.setChecked(("" + selectedZone).contains("4"));
        switchZ5.setChecked(("" + selectedZone).contains("5"));

        // Batch life 0 marks a repeating batch: its days are shown and saving ends on this step
        // with Save; any other value goes on with Next.
        if (batchEntity.getBatchLife() == 0) {
            repeat_CL.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(days)) {
                return;
            }

            String[] day = days.split(",");

            // performClick runs onClick, so each stored day index (0 Sunday to 6 Saturday) is
            // toggled on with its circle background.
            for (String md : day) {
                switch (md) {
                    case "0":
                        sun_TextView.performClick();
                        break;
                    case "1":
                        mon_TextView.performClick();
                        break;
                    case "2":
                        tue_TextView.performClick();
                        break;
                    case "3":
                        wed_TextView.performClick();
                        break;
                    case "4":
                        thu_TextView.performClick();
                        break;
                    case "5":
                        fri_TextView.performClick();
                        break;
                    case "6":
                        sat_TextView.performClick();
                        break;
                }
            }

            saveButton.setText(R.string.save);
        } else {
            repeat_CL.setVisibility(View.GONE);
            saveButton.setText(R.string.next);
        }

        selectedZone = batchEntity.getBatchZone();
    }

    /**
     * Shows the red-tinted inline error; only the empty-name check uses it, other checks use a
     * snackbar or the field's own error.
     */
    private void errorMessage(int string_Id) {
        errorMessage_TextView.setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).setTextViewDrawableColor(errorMessage_TextView, R.color.colorRed);
        errorMessage_TextView.setText(getString(string_Id));
    }

    private void setBatchTypeSpinner() {
        final String[] batchTypeArray = getResources().getStringArray(R.array.batch_type);

        batchType_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Any selection, including the initial one, reloads every trainer and clears
                // trainerEntity, so save falls back to trainerEmail until a trainer is picked.
                activityType = i;
                if (batchTypeArray[i].equalsIgnoreCase("Others")) {
                    trainerList = trainerDao.getAllTrainers();
                } else {
                    trainerList = trainerDao.getAllTrainers();
                }

                Timber.d(activityType + " ==> " + batchTypeArray[activityType] + " => " + trainerList.size());

                trainerEntity = null;

                setTrainerListSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter adapter = new ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, batchTypeArray);
        adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        batchType_Spinner.setAdapter(adapter);
    }

    private void setTrainerListSpinner() {
        int i = 0;
        int pos = 0;
        // With no trainers the spinner is hidden and trainerEntity stays as it was.
        if (trainerList.size() > 0) {
            String[] trainerArray = new String[trainerList.size()];
            for (TrainerEntity trainerEntity1 : trainerList) {
                // Position of the trainer whose email matches trainerEmail; 0 when none match.
                if (trainerEmail != null && trainerEmail.equals(trainerEntity1.getEmail())) {
                    pos = i;
                }
                trainerArray[i++] = trainerEntity1.getName();
            }

            trainer_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Positions map straight onto trainerList because trainerArray was built from
                    // it in order.
                    trainerEntity = trainerList.get(i);
                    Timber.d(trainerList.get(i).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.layout_spinner_item, trainerArray);
            adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
            trainer_Spinner.setAdapter(adapter);
            trainer_Spinner.setSelection(pos);

            trainer_Spinner.setVisibility(View.VISIBLE);
        } else {
            trainer_Spinner.setVisibility(View.GONE);
        }
    }

    private void showSnackBar(String s) {
        Snackbar snackbar = Snackbar.make(view, s, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Builds a comma-separated list of checked day indexes, 0 Sunday to 6 Saturday; Monday,
     * Wednesday and Friday give "1,3,5", and no days give "".
     */
    private String getBatchDays() {
        String s = "";

        if (sun_TextView.isChecked()) {
            s += "0,";
        }

        if (mon_TextView.isChecked()) {
            s += "1,";
        }

        if (tue_TextView.isChecked()) {
            s += "2,";
        }

        if (wed_TextView.isChecked()) {
            s += "3,";
        }

        if (thu_TextView.isChecked()) {
            s += "4,";
        }

        if (fri_TextView.isChecked()) {
            s += "5,";
        }

        if (sat_TextView.isChecked()) {
            s += "6,";
        }

        if (TextUtils.isEmpty(s)) {
            return "";
        }

        // Drops the trailing comma left by the last appended day.
        return s.substring(0, s.length() - 1);
    }

    @OnClick(R.id.startTime_textView)
    void startTime() {
        // Opens a 24-hour picker preset to the current time; the chosen time replaces startTime
        // and its label.
        TimePickerDialog timePickerDialog = new TimePickerDialog
                (requireContext(), R.style.MyTimePickerDialogTheme,
                        (timePicker, hour, minute) -> {
                            startTime = Utils.getTimeHHmm(hour, minute);

                            startTime_textView.setText(startTime);
                        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    /**
     * Alternative start-time picker in an AlertDialog; API 23 and later read getHour/getMinute,
     * older versions the getCurrentHour/getCurrentMinute getters.
     */
    public void showTimePicker() {
        final Calendar calendar = Calendar.getInstance();
        final TimePicker timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        new AlertDialog.Builder(getContext(), R.style.MyTimePickerDialogTheme)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            startTime = Utils.getTimeHHmm(timePicker.getHour(),
                                    timePicker.getMinute());
                        } else {
                            startTime = Utils.getTimeHHmm(timePicker.getCurrentHour(),
                                    timePicker.getCurrentMinute());
                        }

                        startTime_textView.setText(startTime);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setView(timePicker)
                .show();
    }

    @OnClick(R.id.endTime_textView)
    void endTime() {
        TimePickerDialog timePickerDialog = new TimePickerDialog
                (requireContext(), R.style.MyTimePickerDialogTheme,
                        (timePicker, hour, minute) -> {
                            endTime = Utils.getTimeHHmm(hour, minute);
                            endTime_textView.setText(endTime);
                        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    @OnClick(R.id.save_TextView)
    void saveClicked() {
        // Checks run in order and each stops the save at its first failure: name, start time, end
        // time, time order, then capacity when the capacity field is shown.
        if (TextUtils.isEmpty(batchName_EditText.getText().toString())) {
            errorMessage(R.string.warning_empty_batch_name);

            return;
        }

        String batchName = batchName_EditText.getText().toString();

        if (TextUtils.isEmpty(batchName)) {
            showSnackBar("Batch Name Cannot Be Empty");

            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            showSnackBar("Start Time Required");

            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            showSnackBar("End Time Required");

            return;
        }

        // isValidTime returns true when the times are unusable, so true here aborts the save.
        if (isValidTime()) {
            return;
        }

        // Capacity is only checked when the field is visible; all-day sessions hide it and save a
        // limit of 0.
        if (batchLimit_EditText.getVisibility() == View.VISIBLE) {
            // validation
            if (TextUtils.isEmpty(batchLimit_EditText.getText().toString())) {
                batchLimit_EditText.setError("Cannot be Empty");

                return;
            } else {
                // A non-numeric entry makes parseInt throw here.
                if (Integer.parseInt(batchLimit_EditText.getText().toString()) < minBatchLimit) {
                    batchLimit_EditText.setError("Can not less than " + minBatchLimit);

                    return;
                }

                batchLimit = Integer.parseInt(batchLimit_EditText.getText().toString());
            }
        } else {
            batchLimit = 0;
        }

        BatchEntity existingBatch = batchesDAO.getBatchByName(batchName);

        // A batch with the same name blocks saving only when it is a different batch, so an edited
        // batch can keep its own name.
        if (existingBatch != null && existingBatch.getBatchName().equalsIgnoreCase(batchName) && batchID != existingBatch.getBatchID()) {
            showSnackBar(batchName + " Exists");

            return;
        }

        // Reloads the stored row so edits keep fields this form does not touch; a new batch (ID 0,
        // none stored) starts from a fresh entity.
        if ((batchEntity = batchesDAO.getBatchByID(batchID)) == null) {
            batchEntity = new BatchEntity();
        }

        batchEntity.setBatchName(batchName);

        batchEntity.setBatchActivityType(activityType);

        if (trainerEntity != null) {
            batchEntity.setBatchTrainer(trainerEntity.getEmail());
        } else {
            batchEntity.setBatchTrainer(trainerEmail);
        }

        batchEntity.setBatchTiming(startTime + "_" + endTime);
        // Start time is also saved as a number with the colon removed, so "09:30" becomes 930.
        batchEntity.setStartTime(Integer.parseInt(startTime.replaceAll(":", "")));
        batchEntity.setBatchID(batchID);

        // Runs on the IO thread; only for an "All In Zone" choice does it create a program before
        // the batch is written in onComplete.
        Completable.fromAction(() -> {
            if (programSelected == -1) {
                if (programSpinner.getSelectedItem().toString().contains("All In Zone")) {
                    // The current millisecond time becomes the new program ID, and onComplete
                    // saves it as the batch's program.
                    programSelected = System.currentTimeMillis();
                    ProgramEntity programEntity = new ProgramEntity();
                    programEntity.setProgramId(programSelected);
                    programEntity.setName(batchName);

                    // Program and its single detail get the same duration, the result of
                    // Utils.getTimeDiffInMin for the batch window times 60.
                    programEntity.setDuration(Utils.getTimeDiffInMin(startTime, endTime) * 60L);

                    programDao.insert(programEntity);

                    ProgramDetailEntity detailEntity = new ProgramDetailEntity();

                    detailEntity.setProgramID(programSelected);
                    detailEntity.setDuration(Utils.getTimeDiffInMin(startTime, endTime) * 60L);

                    // Zone number is the last word of the entry, so "All In Zone 3" gives zone 3.
                    String[] s = programSpinner.getSelectedItem().toString().split(" ");
                    detailEntity.setZone(Integer.parseInt(s[s.length - 1]));

                    detailEntity.setSequenceNumber(1);
                    programDetailDao.insert(detailEntity);

                    // Hands the new program to the shared ProgramViewModel and completes it
                    // through doneClicked.
                    viewModel.setProgramID(programSelected);
                    viewModel.setProgramEntity(programEntity);

                    viewModel.doneClicked(getContext());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable compositeDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread after the program step, so the batch receives
                        // the final programSelected, including an ID just created.
                        batchEntity.setProgramID(programSelected);
                        batchEntity.setAssignDevice(assignDevice);
                        batchEntity.setBatchLimit(batchLimit);
                        // Parses the zone digits, so the leading "6" alone saves zone 6 and ticked
                        // zones add digits after it.
                        batchEntity.setBatchZone(Integer.parseInt(selectedZoneString));

                        if (batchID == 0) {
                            // For a new all-day session the day check happens before any ID is
                            // assigned, so a failed check leaves the batch unsaved.
                            if (batchCategory == 3 && TextUtils.isEmpty(getBatchDays())) {
                                showSnackBar("Select at least one day");
                                return;
                            }
                            // New batches get the current millisecond time as ID and date added,
                            // and the ID is shared through CreateBatchViewModel for later steps.
                            batchID = System.currentTimeMillis();

                            createBatchViewModel.setBatchID(batchID);
                            batchEntity.setBatchType(batchCategory);

                            batchEntity.setDateAdded(batchID);

                            batchEntity.setBatchID(batchID);
                            // Payment fields come from the shared ViewModel, where other steps of
                            // the flow may have set them.
                            batchEntity.setClassPayment(createBatchViewModel.getClassPayment());
                            batchEntity.setAmountPerSession(createBatchViewModel.getAmountPerSession());
                            batchEntity.setCurrency(createBatchViewModel.getCurrency());

                            // Called before the insert because it sets batchLife on the entity (1
                            // for gym slots, 0 for all-day sessions), which the stored row must
                            // carry.
                            chooseNextFrag();

                            // save to device db
                            batchesDAO.insert(batchEntity);

                            // The activity is told the new ID only while this fragment is attached
                            // to a CreateBatchActivity.
                            if (isAdded() && (getActivity() instanceof CreateBatchActivity)) {
                                ((CreateBatchActivity) getActivity()).setNewBatchId(batchID);
                            }

                            // All-day sessions also get one batch-dates row whose batch ID and
                            // time-slot ID are both the new batch ID.
                            if (batchCategory == 3) {
                                BatchDatesEntity batchDatesEntity = new BatchDatesEntity();
                                batchDatesEntity.setBatchID(batchID);
                                batchDatesEntity.setTsId(batchID);
                                batchDatesDao.insert(batchDatesEntity);
                            }

                            new CleverTapEvents(context).sendCustomEvent("Batch Created", batchEntity);
                        } else {
                            // Edited one-off batches (life 1) are updated, queued for upload and
                            // sent to step 3; repeating batches go through checkWeekdays, which
                            // also closes the activity.
                            if (batchEntity.getBatchLife() == 1) {
                                batchesDAO.update(batchEntity);

                                new CleverTapEvents(context).sendCustomEvent("Batch Edited", batchEntity);

                                // create work req
                                new WorkCreator(requireActivity()).createBatchApiWorker(batchID);

                                ((CreateBatchActivity) requireActivity()).showStep3(batchID);
                            } else {
                                if (checkWeekdays()) return;
                            }
                        }
                        Timber.d(batchEntity.toString());

                        // Disposes the subscription at the end of each path that reaches this
                        // line; the early returns above skip it.
                        compositeDisposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);

                        compositeDisposable.dispose();
                    }
                });
    }

    /**
     * Returns true and shows a snackbar when no day is selected; otherwise stores the days,
     * updates the batch, queues the upload work and closes the activity, returning false.
     */
    private boolean checkWeekdays() {
        // check batch which reoccuring
        String weekdays = getBatchDays();
        if (TextUtils.isEmpty(weekdays)) {
            showSnackBar("Select at least one day");

            return true;
        }

        batchEntity.setBatchDays(weekdays);

        batchesDAO.update(batchEntity);

        new CleverTapEvents(context).sendCustomEvent("Batch Edited", batchEntity);

        new WorkCreator(requireActivity()).createBatchApiWorker(batchID);

        requireActivity().finish();
        return false;
    }

    /**
     * Routes by category: gym slots skip to step 3, all-day sessions finish here through
     * checkWeekdays, and every other category goes to step 2.
     */
    private void chooseNextFrag() {
        if (batchCategory == 2) {
            batchEntity.setBatchLife(1);

            ((CreateBatchActivity) requireActivity()).showStep3(batchID);
        } else if (batchCategory == 3) {
            batchEntity.setBatchLife(0);

            checkWeekdays();
        } else {
            ((CreateBatchActivity) requireActivity()).showStep2(batchID);
        }
    }

    /**
     * Compares times as minutes since midnight and returns true when the end is not after the
     * start; "09:30" to "10:15" gives 570 - 615 = -45, so false.
     */
    private boolean isValidTime() {
        String[] start = startTime.split(":");
        String[] end = endTime.split(":");

        int s = Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1]);
        int e = Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);

        int t = s - e;

        Timber.d("%s - %s = %d", startTime, endTime, t);

        if (t == 0) {
            showSnackBar("End Time cannot be equal to Start Time");

            return true;
        } else if (t > 0) {
            showSnackBar("End Time cannot be before Start Time");

            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.clearFields_Button)
    void clearFields() {
        // Only name and time labels are reset; startTime and endTime keep their values, so save
        // still sees the earlier times.
        batchName_EditText.setText("");
        startTime_textView.setText("Start Time");
        endTime_textView.setText("End Time");
    }

    @OnClick(R.id.deleteBatch_Button)
    void deleteBatch() {
        // Asks for confirmation before deleting the loaded batch.
        new AlertDialog.Builder(requireActivity(), R.style.MyTimePickerDialogTheme)
                .setTitle("Delete")
                .setMessage("Are you sure you want to delete the batch '" +
                        batchEntity.getBatchName() + "'?")
                .setCancelable(true)
                .setPositiveButton("Delete",
                        (dialogInterface, i) -> {
                            // The event is sent before the delete, while batchEntity still
                            // describes the removed batch.
                            new CleverTapEvents(context).sendCustomEvent("Batch Deleted", batchEntity);

                            batchesDAO.delete(batchEntity);

                            // A remote delete is queued only when the batch has a MongoID.
                            if (!TextUtils.isEmpty(batchEntity.getBatchMongoID())) {
                                new WorkCreator(requireActivity()).deleteBatchApiWorker(batchEntity.getBatchMongoID());
                            }

                            requireActivity().finish();
                        })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onClick(View view) {
        // Views other than the weekday CheckedTextViews are ignored; each click flips the checked
        // state, and checked days show the circle background.
        if (view instanceof CheckedTextView) {
            CheckedTextView c = (CheckedTextView) view;
            if (c.isChecked()) {
                c.setChecked(false);

                view.setBackground(null);
            } else {
                c.setChecked(true);

                view.setBackground(circleDrawable);
            }
        }
    }
}
