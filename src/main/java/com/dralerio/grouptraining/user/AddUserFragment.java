/*
 * Runs a form for adding, editing or removing a member of a training batch, stored locally through
 * injected DAOs. setUserName picks the mode. With an email, the stored UserEntity is copied into
 * the views by updateView. Without one, clearFields leaves an empty add form. On save,
 * getValidUser turns the inputs into a UserEntity, reading metric or imperial units as a stored
 * preference says; save_Button then inserts or updates it, queues background work and, when a
 * batch is open, joins the chosen device to that batch. In add mode, leaving the email field with
 * a valid address can start a profile download through the view model, and a confirmed download
 * fills the form and saves it through the same path.
 */
package com.dralerio.grouptraining.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.response.CheckEmailResult;
import com.dralerio.grouptraining.retrofit.response.GetUserProfile;
import com.dralerio.grouptraining.retrofit.response.TrainerProfileResponse;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.calc.CalcParams;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.calc.UserParams;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.views.dialogs.DeviceSelectorDialog;
import com.dralerio.grouptraining.views.dialogs.SpinnerDatePickerDialog;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.dralerio.grouptraining.utils.constants.Requests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AddUserFragment extends Fragment
{
    /**
     * Tag for the Log and Timber calls here, and also the fragment tag under which the device
     * selector dialog is shown.
     */
    private static final String TAG = "nnn_AddUserFrag";
    @BindView(R.id.addMemberHeader_TextView)
    TextView addMemberHeader_TextView;
    @BindView(R.id.memberName_EditText)
    EditText userName_EditText;
    @BindView(R.id.female_RadioButton)
    RadioButton female_RadioButton;
    @BindView(R.id.male_RadioButton)
    RadioButton male_RadioButton;
    @BindView(R.id.gender_RadioGroup)
    RadioGroup gender_RadioGroup;
    @BindView(R.id.date_ImageView)
    ImageView date_ImageView;
    @BindView(R.id.dob_TextView)
    TextView dob_TextView;
    @BindView(R.id.weight_EditText)
    EditText weight_EditText;
    @BindView(R.id.heightMetric_EditText)
    EditText heightMetric_EditText;
    @BindView(R.id.heightMetric_LL)
    LinearLayout heightMetric_LL;
    @BindView(R.id.heightImperial_LL)
    LinearLayout heightImperial_LL;
    @BindView(R.id.weightUnit_TextView)
    TextView weightUnit_TextView;
    @BindView(R.id.save_Button)
    Button save_Button;
    @BindView(R.id.deviceName_TextView)
    TextView deviceName_TextView;
    @BindView(R.id.clearFields_Button)
    Button clearFields_Button;
    @BindView(R.id.removeDevice_ImageView)
    ImageView removeDevice_ImageView;
    @BindView(R.id.assignedDevice_TextView)
    TextView assignedDevice_TextView;
    @BindView(R.id.removeUser_Button)
    Button removeUser_Button;
    @BindView(R.id.email_EditText)
    EditText email_EditText;
    @BindView(R.id.profilePicture_ImageView)
    ImageView profilePicture_ImageView;
    @BindView(R.id.selectImage_ImageView)
    ImageView selectImage_ImageView;
    @BindView(R.id.mhrTitle_TextView)
    TextView mhrTitle_TextView;
    @BindView(R.id.maxHR_EditText)
    EditText maxHR_EditText;
    @BindView(R.id.contactNumber_EditText)
    EditText contactNumber_EditText;
    @BindView(R.id.userType_TextView)
    TextView userType_TextView;
    @BindView(R.id.userType_RadioGroup)
    RadioGroup userType_RadioGroup;
    @BindView(R.id.member_RadioButton)
    RadioButton member_RadioButton;
    @BindView(R.id.lead_RadioButton)
    RadioButton lead_RadioButton;
    @BindView(R.id.info_ImageView)
    ImageView info_ImageView;
    @BindView(R.id.height_CL)
    ConstraintLayout height_CL;
    @BindView(R.id.weight_CL)
    ConstraintLayout weight_CL;
    @BindView(R.id.heightTitle_TextView)
    TextView heightTitle_TextView;
    @BindView(R.id.weightTitle_TextView)
    TextView weightTitle_TextView;
    @BindView(R.id.device_CL)
    ConstraintLayout device_CL;
    @BindView(R.id.startDateHeader_TextView)
    TextView startDateHeader_TextView;
    @BindView(R.id.startDate_ImageView)
    ImageView startDate_ImageView;
    @BindView(R.id.startDate_TextView)
    TextView startDate_TextView;
    @BindView(R.id.subscriptionH_TextView)
    TextView subscriptionH_TextView;
    @BindView(R.id.subscriptionDuration_Spinner)
    Spinner subscriptionDuration_Spinner;
    @BindView(R.id.dobHeader_TextView)
    TextView dobHeader_TextView;

    /**
     * Batch type section: updateUIFields hides it and removeUIForTrainer shows it.
     */
    @BindView(R.id.batchType_CL)
    ConstraintLayout batchType_CL;
    /**
     * Holds ten type checkboxes in a fixed order, filled in onViewCreated; typeAll_CheckBox is
     * bound but not added.
     */
    private List<CheckBox> checkBoxList;
    @BindView(R.id.typeHiit_CheckBox)
    CheckBox typeHiit_CheckBox;
    @BindView(R.id.typeZumba_CheckBox)
    CheckBox typeZumba_CheckBox;
    @BindView(R.id.typeCardio_CheckBox)
    CheckBox typeCardio_CheckBox;
    @BindView(R.id.typeSpinning_CheckBox)
    CheckBox typeSpinning_CheckBox;
    @BindView(R.id.typeFunctional_CheckBox)
    CheckBox typeFunctional_CheckBox;
    @BindView(R.id.typeBootcamp_CheckBox)
    CheckBox typeBootcamp_CheckBox;
    @BindView(R.id.typeYoga_CheckBox)
    CheckBox typeYoga_CheckBox;
    @BindView(R.id.typeAerobics_CheckBox)
    CheckBox typeAerobics_CheckBox;
    @BindView(R.id.typeCircuit_CheckBox)
    CheckBox typeCircuit_CheckBox;
    @BindView(R.id.typeLes_CheckBox)
    CheckBox typeLes_CheckBox;
    @BindView(R.id.typeAll_CheckBox)
    CheckBox typeAll_CheckBox;
    @BindView(R.id.heightFt_EditText)
    EditText heightFt_EditText;
    @BindView(R.id.heightInches_EditText)
    EditText heightInches_EditText;
    /**
     * Read once in onViewCreated from the is_unit_type_metric preference, default true. It decides
     * which height row is shown, how updateView prints stored values and whether getValidUser
     * converts the inputs before building the entity.
     */
    private boolean isUnitMetric;
    @BindView(R.id.buttons_CL)
    ConstraintLayout buttons_CL;
    @BindView(R.id.detailsPart1_CL)
    ConstraintLayout detailsPart1_CL;
    @BindView(R.id.detailsPart2_CL)
    ConstraintLayout detailsPart2_CL;
    /**
     * Name of the open batch, looked up only in setUserName when a batch ID is given; used in the
     * message shown after a device is removed from the batch.
     */
    private String batchName;
    private String[] batchTypeArray, subscriptionDurationArray;
    /**
     * Subscriptions of the email check and the profile download, stored by their observers so
     * onDestroy can dispose them; the download confirm dialog also tests the second before acting.
     */
    private Disposable downloadProfileDisposable, emailDisposable;
    /**
     * ID of the batch the form works in. Every join write or delete first tests it against -1, so
     * -1 means no batch and nothing is joined or removed. Holds the default 0 until setUserName
     * sets it.
     */
    private long currentBatchID;
    /**
     * One-shot guard for showDownloadUserDialog: set true in onViewCreated and clearFields,
     * cleared once the dialog appears, so one email entry gets at most one prompt.
     */
    private boolean showDownloadMemberDialog;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    TrainerDao trainerDao;
    @Inject
    TBJoinDao tbJoinDao;
    @Inject
    Context context;
    @Inject
    SharedPreferences spfApp;
    @Inject
    UserDAO userDAO;
    private TrainerEntity trainerEntity;
    private Unbinder unbinder;
    /**
     * Stored user loaded by updateUIFields for the current emailID. It stays null in add mode or
     * when no such user exists. removeDevice and removeUser act on it.
     */
    private UserEntity userEntity;
    /**
     * Root view kept from onCreateView; showMessageOnUI anchors its snackbars on it.
     */
    View view;
    /**
     * Mode flag: true makes save_Button insert a new user, false makes it update. clearFields sets
     * it true, updateUIFields sets it false when an email is given, and the download flow sets it
     * true right before saving.
     */
    private boolean addNewUser;
    private UserViewModel viewModel;
    /**
     * profilePicturePath is the path saved with the user; setProfilePic sets it only when the view
     * model accepts the file. dateOfBirth holds the dd/MM/yyyy string that the date pickers build
     * and parse.
     */
    private String profilePicturePath, userName, dateOfBirth;
    private RequestOptions requestOptions;
    /**
     * 1 means member and 0 means lead, set by the user type radio listener and by updateView. Any
     * value but 0 makes getValidUser compute a subscription end date.
     */
    private int memberType;
    /**
     * Start date as dd/MM/yyyy; getValidUser parses it whenever memberType is not 0.
     */
    private String dateOfJoining;
    private String subscriptionDuration;
    /**
     * Spinner index set by the selection listener; getValidUser maps it to a month count.
     */
    private int subscriptionPosition;
    @Inject
    DeviceDao deviceDao;
    /**
     * Device picked for, or already joined to, the user on this form. save_Button joins it to the
     * batch, while removeDevice and clearFields set it back to null.
     */
    private DeviceEntity deviceEntity;
    /**
     * Set in camera() before the capture starts and read in onActivityResult to rebuild the file
     * path, so both must build the path from the same folder.
     */
    private String cameraFileName;
    /**
     * Temporary devices not yet joined to the current batch. Both LiveData observers in
     * onViewCreated rebuild it, and showDeviceDialog offers it.
     */
    private List<DeviceEntity> deviceEntityList;
    /**
     * Last emissions of the two LiveData sources, kept so that either observer can rebuild
     * deviceEntityList from both.
     */
    private List<DeviceEntity> tempDeviceList = new ArrayList<>(), batchDeviceList = new ArrayList<>();
    /**
     * emailID is the key of the user being edited; setUserName, the email watcher and verifyEmail
     * set it. genderValue is "M", "F" or null; only the gender radio listener sets a letter, and
     * clearFields sets it back to null.
     */
    private String emailID, genderValue;
    @Inject
    UBJoinDao ubJoinDao;
    /**
     * Built in onCreate from the injected context; sends an event when a user is added, updated or
     * deleted.
     */
    private CleverTapEvents cleverTapEvents;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // ButterKnife fills every @BindView field from this layout, and the Unbinder is kept for
        // onDestroy. Views can be used only after this, which setUserName checks through
        // userName_EditText.
        view = inflater.inflate(R.layout.layout_add_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Options for a chosen profile photo: circle crop, a person placeholder and no disk cache,
        // so a file replaced at the same path is read again.
        requestOptions = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.baseline_person_24)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH);

        showDownloadMemberDialog = true;

        isUnitMetric = spfApp.getBoolean("is_unit_type_metric", true);
        batchTypeArray = getResources().getStringArray(R.array.batch_type);
        subscriptionDurationArray = getResources().getStringArray(R.array.subscription_duration);
        // Metric mode shows one centimetre field; imperial mode shows feet and inches fields.
        // INVISIBLE keeps the hidden row's space in the layout.
        if (isUnitMetric)
        {
            weightUnit_TextView.setText(R.string.kg);
            heightMetric_LL.setVisibility(View.VISIBLE);
            heightImperial_LL.setVisibility(View.INVISIBLE);
        }
        else
        {
            weightUnit_TextView.setText(R.string.lbs);
            heightMetric_LL.setVisibility(View.INVISIBLE);
            heightImperial_LL.setVisibility(View.VISIBLE);
        }

        // Cleared before the listener is attached, so the add form starts with no gender and
        // getValidUser refuses to save until a button is checked.
        genderValue = null;
        // The radio buttons are the only source of a gender letter. When updateView checks a
        // button, this listener sets the value, which is why updateView clears the group first.
        gender_RadioGroup.setOnCheckedChangeListener((group, checkedId) ->
        {
            if (checkedId == R.id.male_RadioButton)
                genderValue = "M";
            else if (checkedId == R.id.female_RadioButton)
                genderValue = "F";
        });

        // Besides the ring colour, this shows the start date and subscription widgets for a member
        // (1) and hides them for a lead (0).
        userType_RadioGroup.setOnCheckedChangeListener((group, checkedId) ->
        {
            if (checkedId == R.id.member_RadioButton)
            {
                contactNumber_EditText.setHint("Optional");
                memberType = 1;
                profilePicture_ImageView.setBackgroundResource(R.drawable.ring_white);
                subscriptionUI(View.VISIBLE);
            }
            else if (checkedId == R.id.lead_RadioButton)
            {
                contactNumber_EditText.setHint("Optional");
                memberType = 0;
                profilePicture_ImageView.setBackgroundResource(R.drawable.ring_orange);
                subscriptionUI(View.GONE);
            }
        });

        // Starts in add mode; the updateUIFields call at the end switches to edit mode when an
        // email is already set.
        addNewUser = true;
        // The rows come from the subscription_duration array, the same array updateView searches
        // when matching a stored duration label.
        ArrayAdapter adapter = new ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, subscriptionDurationArray);
        adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        subscriptionDuration_Spinner.setAdapter(adapter);
        // Keeps the index and the label in step. updateView and clearFields move the spinner with
        // setSelection, which reports here when the index changes.
        subscriptionDuration_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                subscriptionPosition = position;
                subscriptionDuration = subscriptionDurationArray[subscriptionPosition];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                // do nothing
            }
        });
        // Edit-only controls start hidden: updateView shows the clear and remove buttons, and
        // toggleSaveButtonText shows the info icon.
        info_ImageView.setVisibility(View.GONE);
        clearFields_Button.setVisibility(View.GONE);
        removeUser_Button.setVisibility(View.GONE);

        checkBoxList = new ArrayList<>();
        checkBoxList.clear();

        // The order of these calls sets each checkbox's index in the list.
        checkBoxList.add(typeHiit_CheckBox);
        checkBoxList.add(typeZumba_CheckBox);
        checkBoxList.add(typeCardio_CheckBox);
        checkBoxList.add(typeSpinning_CheckBox);
        checkBoxList.add(typeFunctional_CheckBox);
        checkBoxList.add(typeBootcamp_CheckBox);
        checkBoxList.add(typeYoga_CheckBox);
        checkBoxList.add(typeAerobics_CheckBox);
        checkBoxList.add(typeCircuit_CheckBox);
        checkBoxList.add(typeLes_CheckBox);

        Glide.with(selectImage_ImageView)
                .load(R.drawable.baseline_photo_camera_white_18)
                .apply(new RequestOptions().circleCrop())
                .into(selectImage_ImageView);

        // Starts empty so showDeviceDialog can read its size before the first LiveData emission.
        deviceEntityList = new ArrayList<>();
        // The list holds the non-personal temporary devices. Each emission replaces the whole
        // list, less the devices last known to be joined to this batch.
        deviceDao.getLiveAllTempDevices(false).observe(getViewLifecycleOwner(), deviceEntityList ->
        {
            if (deviceEntityList != null) tempDeviceList = deviceEntityList;
            this.deviceEntityList = new ArrayList<>(tempDeviceList);
            this.deviceEntityList.removeAll(batchDeviceList);
        });
        // Devices already joined to this batch are dropped from the last temporary devices when
        // this fires. The batch ID is the one set at the time the view is created.
        ubJoinDao.getLiveDevicesForBatch(currentBatchID).observe(getViewLifecycleOwner(), list ->
        {
            if (list != null) batchDeviceList = list;
            deviceEntityList = new ArrayList<>(tempDeviceList);
            deviceEntityList.removeAll(batchDeviceList);
        });
        // Runs after the views are bound, so an email and batch passed earlier through setUserName
        // are loaded here.
        updateUIFields();
    }

    /**
     * Creates the fragment with an empty argument bundle; the user and batch arrive later through
     * setUserName, not through arguments.
     */
    public static AddUserFragment newInstance()
    {

        Bundle args = new Bundle();

        AddUserFragment fragment = new AddUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the email and batch to show. Before the views exist it only stores them and returns,
     * and onViewCreated loads them later. After that it loads the batch name, marks edit mode and
     * refreshes the form at once. An empty email still ends in add mode, because updateUIFields
     * calls clearFields, which sets addNewUser back to true, and only a non-empty email sets it
     * false again.
     */
    public void setUserName(String emailID, long currentBatchID)
    {
        this.currentBatchID = currentBatchID;
        this.emailID = emailID;
        // userName_EditText stays null until onCreateView binds the views.
        if (userName_EditText == null) return;
        // The batch name is fetched only when a batch is given; with -1 the previous name stays.
        if (currentBatchID != -1)
            batchName = batchesDAO.getBatchByID(currentBatchID).getBatchName();
        addNewUser = false;
        updateUIFields();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Injection happens here, before onCreateView and onViewCreated, which read spfApp,
        // deviceDao and ubJoinDao. The view model is scoped to this fragment.
        super.onCreate(savedInstanceState);
        ((ApplicationClass) getActivity().getApplication()).getAppComponent().inject(this);
        viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        cleverTapEvents = new CleverTapEvents(context);
    }

    /**
     * Unbinds the views and disposes both network subscriptions, so a late result is not delivered
     * to this destroyed fragment.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unbinder.unbind();
        if (emailDisposable != null) emailDisposable.dispose();
        if (downloadProfileDisposable != null) downloadProfileDisposable.dispose();
    }



    void dpError()
    {
        Log.e(TAG, "dpError: ");
    }

    /**
     * Resets the form, then loads the user stored under emailID if there is one. clearFields puts
     * the form in add mode, so an empty email leaves it there. A non-empty email forces edit mode
     * even when no stored user is found, and then the fields stay blank. The batch type section is
     * hidden in both cases.
     */
    private void updateUIFields()
    {
        clearFields();
        batchType_CL.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(emailID))
        {
            addMemberHeader_TextView.setText(emailID);
            addNewUser = false;
            // The DAO is read directly, with no scheduler.
            userEntity = userDAO.getUser(emailID);
            Timber.d("updateUIFields: %s", String.valueOf(userEntity));
            if (userEntity != null)
                updateView(userEntity);
        }
        toggleSaveButtonText();
    }

    /**
     * Applies one visibility to the member-only views, while the batch type section is made
     * visible whatever the argument.
     */
    private void removeUIForTrainer(int visibility)
    {
        profilePicture_ImageView.setVisibility(visibility);
        date_ImageView.setVisibility(visibility);
        dob_TextView.setVisibility(visibility);
        dobHeader_TextView.setVisibility(visibility);
        heightTitle_TextView.setVisibility(visibility);
        height_CL.setVisibility(visibility);
        weightTitle_TextView.setVisibility(visibility);
        weight_CL.setVisibility(visibility);
        mhrTitle_TextView.setVisibility(visibility);
        maxHR_EditText.setVisibility(visibility);
        userType_TextView.setVisibility(visibility);
        userType_RadioGroup.setVisibility(visibility);
        removeUser_Button.setVisibility(visibility);
        batchType_CL.setVisibility(View.VISIBLE);
    }

    /**
     * Copies a stored user into the views. Height and weight are stored in cm and kg; in imperial
     * mode CalcParams turns them into feet and inches strings and into pounds. The device comes
     * from the batch join table, and the ring marks whether one is assigned, until a lead
     * overrides it with orange.
     */
    private void updateView(UserEntity userEntity)
    {
        userName_EditText.setText(userEntity.getUserName());
        email_EditText.setText(userEntity.getEmail());

        maxHR_EditText.setText(String.valueOf(userEntity.getMaxHr()));

        dateOfBirth = userEntity.getDob();
        dob_TextView.setText(dateOfBirth);
        if (isUnitMetric)
        {
            // The empty-string concatenation prints the float as Java renders it, so a stored 170
            // shows as 170.0.
            heightMetric_EditText.setText(userEntity.getHeight_cm() + "");
            weight_EditText.setText(userEntity.getWeight_kg() + "");
        }
        else
        {
            // Index 0 holds the feet and index 1 the inches, set into the two imperial fields.
            String[] arr = CalcParams.getHeightInFeetInches(userEntity.getHeight_cm());
            heightFt_EditText.setText(arr[0]);
            heightInches_EditText.setText(arr[1]);
            weight_EditText.setText(CalcParams.getWeightInLbs(userEntity.getWeight_kg()));
        }
        String gender = userEntity.getGender();
        // Clearing first makes the check below a real change, so the listener fires and
        // genderValue follows the stored gender. Any gender other than "M" checks the female
        // button.
        gender_RadioGroup.clearCheck();
        if (gender.equals("M"))
            male_RadioButton.setChecked(true);
        else
            female_RadioButton.setChecked(true);

        clearFields_Button.setVisibility(View.VISIBLE);
        // Taken from the stored row; the member or lead button checked below fires the type
        // listener when the check changes, which sets it again and shows or hides the subscription
        // widgets.
        memberType = userEntity.getMemberType();
        removeUser_Button.setVisibility(View.VISIBLE);

        // deviceEntity is replaced here, so a device picked before the user was loaded is dropped
        // from the form.
        deviceEntity = ubJoinDao.getDeviceFromBatch(currentBatchID, userEntity.getEmail());
        if (deviceEntity != null)
        {
            assignedDevice_TextView.setText(deviceEntity.getDeviceName());
            removeDevice_ImageView.setVisibility(View.VISIBLE);
            profilePicture_ImageView.setBackgroundResource(R.drawable.ring_accent);
        }
        else
        {
            assignedDevice_TextView.setText("");
            removeDevice_ImageView.setVisibility(View.GONE);
            profilePicture_ImageView.setBackgroundResource(R.drawable.ring_white);
        }

        profilePicturePath = userEntity.getProfilePicture();
        setProfilePic(profilePicturePath);

        contactNumber_EditText.setText(userEntity.getContactNumber());

        if (memberType == 1)
            member_RadioButton.setChecked(true);
        else if (memberType == 0)
        {
            lead_RadioButton.setChecked(true);
            profilePicture_ImageView.setBackgroundResource(R.drawable.ring_orange); // if lead
        }

        // A start date of 0 or less means none is stored. The field then shows blank, but
        // dateOfJoining is set to today, so a later save still has a date to parse.
        if (userEntity.getStartDate() > 0)
        {
            dateOfJoining = DateTimeUtil.getDate(userEntity.getStartDate());
            startDate_TextView.setText(dateOfJoining);
        }
        else
        {
            dateOfJoining = DateTimeUtil.getDate(System.currentTimeMillis());
            startDate_TextView.setText("");
        }
        subscriptionDuration = userEntity.getSubscriptionDuration();
        Timber.d("subscriptionDuration: %s", subscriptionDuration);
        // Finds the spinner index whose label equals the stored duration. range emits 0 to
        // length-1, the filter keeps matches, and onNext selects the first match and disposes, so
        // later matches are ignored. For example, with four labels and a match at index 2, the
        // spinner moves to 2. With no match the spinner stays where it was.
        Observable<Integer> observable = Observable.range(0, subscriptionDurationArray.length);
        observable
                .filter(integer -> subscriptionDuration.equals(subscriptionDurationArray[integer]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>()
                {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Integer integer)
                    {
                        subscriptionDuration_Spinner.setSelection(integer);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete()
                    {
                        disposable.dispose();
                    }
                });
    }

    /**
     * Switches the form between add and edit mode from addNewUser. Add mode shows the first
     * details section and attaches the email focus watcher; edit mode hides that section and shows
     * the info icon.
     */
    void toggleSaveButtonText()
    {
        if (addNewUser)
        {
            info_ImageView.setVisibility(View.GONE);
            detailsPart1_CL.setVisibility(View.VISIBLE);
            addMemberHeader_TextView.setText("Add New Member");
            save_Button.setText("Save");
            setEmailWatcher();
        }
        else
        {
            info_ImageView.setVisibility(View.VISIBLE);
            detailsPart1_CL.setVisibility(View.GONE);
            save_Button.setText("Update");
        }
    }

    /**
     * Snackbar anchored on the root view saved in onCreateView.
     */
    private void showMessageOnUI(String phrase)
    {
        Snackbar.make(view, phrase, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The user type listener shows these for members and removes them from the layout (GONE) for
     * leads.
     */
    private void subscriptionUI(int visibility)
    {
        startDateHeader_TextView.setVisibility(visibility);
        startDate_ImageView.setVisibility(visibility);
        startDate_TextView.setVisibility(visibility);
        subscriptionH_TextView.setVisibility(visibility);
        subscriptionDuration_Spinner.setVisibility(visibility);
    }

    /**
     * First undoes the current device assignment through removeDevice, then offers the free
     * temporary devices. Picking one only sets deviceEntity and the label; save_Button writes the
     * batch join row. With no free devices the host's own device dialog is shown, which requires
     * the host activity to be a BaseActivity.
     */
    @OnClick({R.id.assignedDevice_TextView, R.id.deviceName_TextView})
    void showDeviceDialog()
    {
        removeDevice();
        if (deviceEntityList.size() > 0)
        {
            new DeviceSelectorDialog(" ", deviceEntityList, false, new DeviceSelectorDialog.SelectorEventListener()
            {
                @Override
                public void onPositiveClicked(DeviceSelectorDialog dialog)
                {
                    // The pick replaces any earlier pick; nothing is written to the database here.
                    deviceEntity = dialog.getSelectedDeviceEntity();
                    Timber.d("Assigning: " + deviceEntity.toString());
                    assignedDevice_TextView.setText(deviceEntity.getDeviceName());
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClicked(DeviceSelectorDialog dialog)
                {
                    dialog.dismiss();
                }

                @Override
                public void onNeutralClicked(DeviceSelectorDialog dialog)
                {

                }
            }, -1, false).show(getFragmentManager(), TAG);
        }
        else
        {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showDeviceDialog();
        }
    }

    /**
     * Reached from the info icon, which toggleSaveButtonText shows only in edit mode.
     */
    @OnClick(R.id.info_ImageView)
    public void showEmailInfo()
    {
        Snackbar.make(getActivity().findViewById(android.R.id.content), "Email cannot be edited", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Undoes the device assignment for the loaded user. With a batch open, the user's join row for
     * that batch is deleted. A personal device also loses its device and email join, and a worker
     * is queued through toggleDeviceApiWorker. Returns at once when no device or no loaded user is
     * set, so in add mode a picked device is simply replaced by the next pick.
     */
    @OnClick(R.id.removeDevice_ImageView)
    public void removeDevice()
    {
        if (deviceEntity == null || userEntity == null) return;
        if (currentBatchID != -1)
        {
            UBJoinEntity ubJoinEntity = ubJoinDao.getUBJoinEntity(currentBatchID, userEntity.getEmail());
            if (ubJoinEntity != null)
            {
                ubJoinDao.delete(ubJoinEntity);
                showMessageOnUI("Removed From Batch " + batchName);
            }
        }
        if (deviceEntity.isDevicePersonal())
        {
            ubJoinDao.deleteDevice(deviceEntity.getDeviceMac(), userEntity.getEmail());
            WorkCreator workCreator = new WorkCreator(requireActivity());
            workCreator.toggleDeviceApiWorker(deviceEntity.getDeviceName(), deviceEntity.getDeviceMac(), false, true);
        }
        // The personal flag is cleared and saved for any device, personal or not, and then the
        // form forgets it.
        deviceEntity.setDevicePersonal(false);
        deviceDao.update(deviceEntity);
        assignedDevice_TextView.setText("");
        deviceEntity = null;
    }

    /**
     * Saves the form once the host activity reports a connection; the cast requires the host to be
     * an AddUserActivity. getValidUser shows its own message and returns null on a bad field. The
     * insert or update, the queued work and the batch join share one try, so a failure in any of
     * them skips the rest; a constraint failure shows that the user exists, and any other
     * exception is only logged. On success clearFields resets to add mode.
     */
    @OnClick(R.id.save_Button)
    public void save_Button()
    {
        if (!((AddUserActivity) requireActivity()).checkInternet()) return;
        UserEntity validEntity = getValidUser();
        if (validEntity != null)
        {
            Timber.d(validEntity.toString());
            try
            {
                if (addNewUser)
                {
                    Timber.d(TAG + " ADD: " + validEntity.toString());
                    validEntity.setDateAdded(System.currentTimeMillis());
                    userDAO.insert(validEntity);
                    showMessageOnUI(validEntity.getUserName() + " added successfully");
                    cleverTapEvents.sendCustomEvent("Member Added", validEntity);
                }
                else
                {
                    Timber.d(TAG + " UPDATE: " + validEntity.toString());
                    validEntity.setDateUpdated(System.currentTimeMillis());
                    userDAO.update(validEntity);
                    showMessageOnUI(validEntity.getUserName() + " updated successfully");
                    cleverTapEvents.sendCustomEvent("Member Updated", validEntity);
                }

                // Queued after both insert and update, keyed by the saved email.
                WorkCreator workCreator = new WorkCreator(requireActivity());
                workCreator.createAddUserAPIWork(validEntity.getEmail());

                // The join row ID is the batch ID, "_" and the email, so batch 12 gives "12_"
                // followed by the address. Without a batch or a picked device no row is written.
                if (currentBatchID != -1 && deviceEntity != null)
                {
                    UBJoinEntity ubJoinEntity = new UBJoinEntity();
                    ubJoinEntity.setId(currentBatchID + "_" + validEntity.getEmail());
                    ubJoinEntity.setBatchID(currentBatchID);
                    ubJoinEntity.setDateAdded(System.currentTimeMillis());
                    ubJoinEntity.setDeviceMac(deviceEntity.getDeviceMac());
                    ubJoinEntity.setEmail(validEntity.getEmail());
                    ubJoinDao.insert(ubJoinEntity);
                }
                clearFields();
            } catch (Exception e)
            {
                Timber.e(e);
                if (e instanceof SQLiteConstraintException)
                    showMessageOnUI(validEntity.getUserName() + " exists");
            }
        }
    }

    /**
     * Empties every input and returns the form to add mode. It is bound to the clear button and is
     * also called by updateUIFields, save_Button and both download dialogs. The picked device is
     * dropped from the form without touching the database, and the download prompt is armed again.
     */
    @OnClick(R.id.clearFields_Button)
    public void clearFields()
    {
        // Set to empty rather than null, so dateOfBirthClick can split it and startDateClick's
        // empty check stops there.
        dateOfBirth = "";
        userName_EditText.setText("");
        email_EditText.setText("");
        email_EditText.setError(null);
        dob_TextView.setText("");
        heightMetric_EditText.setText("");
        heightFt_EditText.setText("");
        heightInches_EditText.setText("");
        weight_EditText.setText("");

        clearFields_Button.setVisibility(View.GONE);
        removeUser_Button.setVisibility(View.GONE);
        gender_RadioGroup.clearCheck();
        genderValue = null;
        addNewUser = true;

        toggleSaveButtonText();
        assignedDevice_TextView.setText("");

        profilePicturePath = null;
        setProfilePic(null);

        deviceEntity = null;
        removeDevice_ImageView.setVisibility(View.GONE);

        showDownloadMemberDialog = true;
        maxHR_EditText.setText("");
        userType_RadioGroup.clearCheck();
        contactNumber_EditText.setText("");

        dateOfJoining = "";
        startDate_TextView.setText("");
        subscriptionDuration_Spinner.setSelection(0);
    }

    /**
     * Asks for confirmation before deleting. On confirm, the assigned device is released, the user
     * row is deleted, an event is sent, a worker is queued through removeEmail, and emailID is
     * cleared so that updateUIFields returns to an empty add form.
     */
    @OnClick(R.id.removeUser_Button)
    public void removeUser()
    {
        // The dialog is offered only when a user or a trainer is loaded.
        if (userEntity != null || trainerEntity != null)
        {
            String message = getResources().getString(R.string.delete_confirmation);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setMessage(message)
                    .setPositiveButton(R.string.delete, (dialog, which) ->
                    {
                        if (deviceEntity != null)
                        {
                            deviceEntity.setDevicePersonal(false);
                            deviceDao.update(deviceEntity);
                        }
                        // The email is read before the delete, for the worker below.
                        String email = userEntity.getEmail();
                        userDAO.delete(userEntity);
                        cleverTapEvents.sendCustomEvent("Member Deleted", userEntity);
                        WorkCreator workCreator = new WorkCreator(requireActivity());
                        workCreator.removeEmail(email, false);
                        emailID = "";
                        updateUIFields();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * Opens a spinner date picker. A confirmed date is stored as dd/MM/yyyy with two-digit day and
     * month: day 5 and picker month 2 give "05/03/" followed by the year. The picker counts months
     * from 0, hence the +1 when formatting.
     */
    @OnClick({R.id.dob_TextView, R.id.date_ImageView})
    public void dateOfBirthClick()
    {
        SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(new SpinnerDatePickerDialog.ISpinnerDatePickerDialogListener()
        {
            @Override
            public void onSpinnerDateDialogPositiveClick(SpinnerDatePickerDialog dialog)
            {
                DatePicker datePicker = dialog.getDatePicker();
                int day = datePicker.getDayOfMonth();
                int month = datePicker.getMonth();
                int year = datePicker.getYear();
                DecimalFormat df = new DecimalFormat("00");
                String dayStr = df.format(day);
                df = new DecimalFormat("00");
                String monthStr = df.format(month + 1);
                dateOfBirth = dayStr + "/" + monthStr + "/" + year;
                dob_TextView.setText(dateOfBirth);
                dialog.dismiss();
            }

            @Override
            public void onSpinnerDateDialogNegativeClick(SpinnerDatePickerDialog dialog)
            {
                dialog.dismiss();
            }
        });
        dialog.show(requireActivity().getSupportFragmentManager(), dialog.getClass().getName());

        // The current value is parsed back into the picker after show(), with the month shifted
        // back to 0-based. An empty dateOfBirth splits into one element, so zeros are passed.
        int day = 0, month = 0, year = 0;
        String[] date = dateOfBirth.split("/");
        if (date.length == 3)
        {
            day = Integer.parseInt(date[0]);
            month = Integer.parseInt(date[1]) - 1;
            year = Integer.parseInt(date[2]);
        }

        dialog.setPreviousDate(day, month, year);
    }

    /**
     * Start date picker whose earliest date is the date of birth, so a birth date must be set
     * first. It uses the same format and month shift as the birth date picker.
     */
    @OnClick({R.id.startDate_TextView, R.id.startDate_ImageView})
    public void startDateClick()
    {
        if (TextUtils.isEmpty(dateOfBirth))
        {
            showMessageOnUI("Enter Date Of Birth First");
            return;
        }
        // DateTimeUtil parses the dd/MM/yyyy birth date into the picker's lower bound in
        // milliseconds.
        long minDate = DateTimeUtil.stringToDate(dateOfBirth).getTime();

        SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(minDate, new SpinnerDatePickerDialog.ISpinnerDatePickerDialogListener()
        {
            @Override
            public void onSpinnerDateDialogPositiveClick(SpinnerDatePickerDialog dialog)
            {
                DatePicker datePicker = dialog.getDatePicker();
                int day = datePicker.getDayOfMonth();
                int month = datePicker.getMonth();
                int year = datePicker.getYear();
                DecimalFormat df = new DecimalFormat("00");
                String dayStr = df.format(day);
                df = new DecimalFormat("00");
                String monthStr = df.format(month + 1);
                dateOfJoining = dayStr + "/" + monthStr + "/" + year;
                startDate_TextView.setText(dateOfJoining);
                dialog.dismiss();
            }

            @Override
            public void onSpinnerDateDialogNegativeClick(SpinnerDatePickerDialog dialog)
            {
                dialog.dismiss();
            }
        });
        dialog.show(requireActivity().getSupportFragmentManager(), dialog.getClass().getName());

        // dateOfJoining is empty after clearFields, and then zeros are passed, as with the birth
        // date.
        int day = 0, month = 0, year = 0;
        String[] date = dateOfJoining.split("/");
        if (date.length == 3)
        {
            day = Integer.parseInt(date[0]);
            month = Integer.parseInt(date[1]) - 1;
            year = Integer.parseInt(date[2]);
        }
        dialog.setPreviousDate(day, month, year);
    }

    /**
     * Item 0 starts the camera and item 1 the gallery.
     */
    @OnClick({R.id.profilePicture_ImageView, R.id.selectImage_ImageView})
    void showDialog()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity(), R.style.MyAlertDialog);
        dialog.setTitle(getString(R.string.label_set_profile_photo));
        dialog.setItems(new String[]{getString(R.string.label_take_camera_picture), getString(R.string.label_choose_from_gallery)}, (dialog1, whichButton) ->
        {
            // The 'which' argument contains the index position  of the selected item
            switch (whichButton)
            {
                case 0:
                    camera();
                    break;
                case 1:
                    pickFromGallery();
                    break;
            }
        });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    private void camera()
    {
        // Builds a file name from a random string with every character but letters and digits
        // replaced, so the file stays in the picture folder. The string can be empty, which gives
        // just ".jpg".
        cameraFileName = random();
        cameraFileName = cameraFileName.replaceAll("[^A-Za-z0-9]", "_") + ".jpg";

        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo to this content URI.
        Uri localUri = getCacheImagePath(cameraFileName);
        i.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
        // Starts only when an app can handle the capture and the permissions are held; otherwise
        // checkPerms requests them and this tap does nothing more.
        if (i.resolveActivity(requireActivity().getPackageManager()) != null)
            if (checkPerms()) startActivityForResult(i, Requests.REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Returns 0 to 29 characters; each code is nextInt(96) plus 32, so it lies from 32 to 127.
     */
    public static String random()
    {
        Random generator = new Random();
        StringBuilder randomStringBuilder = new StringBuilder();
        int randomLength = generator.nextInt(30);
        char tempChar;
        for (int i = 0; i < randomLength; i++)
        {
            tempChar = (char) (generator.nextInt(96) + 32);
            randomStringBuilder.append(tempChar);
        }
        return randomStringBuilder.toString();
    }

    /**
     * ACTION_PICK on images, narrowed by EXTRA_MIME_TYPES to JPEG and PNG; the result comes back
     * under REQUEST_GALLERY.
     */
    private void pickFromGallery()
    {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        {
            String[] mimeTypes =
                    {"image/jpeg", "image/png"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        startActivityForResult(intent, Requests.REQUEST_GALLERY);
    }

    /**
     * Creates the ProfilePic folder under external storage when it is missing and wraps the file
     * in a FileProvider content URI for the given authority. onActivityResult rebuilds the same
     * File path for the capture result.
     */
    private Uri getCacheImagePath(String fileName)
    {
        File path = new File(Environment.getExternalStorageDirectory() + "/Dralerio/ProfilePic");
        if (!path.exists()) path.mkdirs();
        File image = new File(path, fileName);
        return FileProvider.getUriForFile(requireContext(), "com.dralerio.clubfileprovider", image);
    }

    private void checkStorage()
    {
        if (checkPerms()) pickFromGallery();
    }

    /**
     * Returns true only when both storage write and camera are granted. Otherwise it requests
     * write, read and camera together and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkPerms()
    {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, Requests.REQUEST_PERMISSIONS_STORAGE);
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * For the storage request, any denied entry shows a snackbar, and a full grant opens the
     * gallery through checkStorage. Other request codes are only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Requests.REQUEST_PERMISSIONS_STORAGE)
        {
            int deniedNum = 0;
            for (int grantResult : grantResults)
            {
                if (grantResult != PackageManager.PERMISSION_GRANTED) deniedNum++;
            }
            if (deniedNum > 0)
                Snackbar.make(requireView(), "Storage Access Required", Snackbar.LENGTH_SHORT).show();
            else checkStorage();
        }
        else Timber.d(requestCode + " => " + permissions.length);
    }

    /**
     * Ignores any result but RESULT_OK. A capture is located by rebuilding the path from
     * cameraFileName, because the photo was written to the URI passed in camera(). A gallery pick
     * becomes a file path by reading the MediaStore DATA column of the first row. Both paths end
     * in setProfilePic.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == Requests.REQUEST_IMAGE_CAPTURE)
            {
                File path = new File(Environment.getExternalStorageDirectory() + "/Dralerio/ProfilePic");
                File image = new File(path, cameraFileName);
                Timber.d("Path: %s", image.getAbsolutePath());
                setProfilePic(image.getAbsolutePath());
            }
            else if (requestCode == Requests.REQUEST_GALLERY)
            {
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = requireActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                setProfilePic(picturePath);
            }
        }
    }

    /**
     * A null path shows the person placeholder and leaves profilePicturePath as it is. Otherwise
     * the view model's saveProfilePic decides: true stores the path and loads it with the circle
     * crop options, false keeps the old path and shows a file format dialog.
     */
    private void setProfilePic(String path)
    {
        Timber.d("Profile Pic: %s, %s", emailID, path);
        if (path == null)
        {
            Glide.with(requireView())
                    .load(R.drawable.baseline_person_24)
                    .apply(new RequestOptions().circleCrop())
                    .into(profilePicture_ImageView);
            return;
        }
        boolean result = viewModel.saveProfilePic(path);
        if (result)
        {
            profilePicturePath = path;
            Glide.with(requireView())
                    .load(path)
                    .apply(requestOptions)
                    .into(profilePicture_ImageView);
        }
        else
        {
            new AlertDialog.Builder(requireActivity(), R.style.MyAlertDialog)
                    .setTitle(R.string.file_format_title)
                    .setMessage(R.string.file_format_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Checks the form in a fixed order and returns null after the first failing message: name,
     * date of birth, weight, height, gender, then email. Weight and height are stored in kg and
     * cm, so imperial input is converted after it passes its checks.
     */
    private UserEntity getValidUser()
    {
        String userName = userName_EditText.getText().toString();
        if (TextUtils.isEmpty(userName))
        {
            showMessageOnUI("Name cannot be empty");
            return null;
        }
        // The date of birth is read from the label, which the picker and updateView fill.
        String dob = dob_TextView.getText().toString();
        if (TextUtils.isEmpty(dob))
        {
            showMessageOnUI("Date cannot be empty");
            return null;
        }
        String heightCM;
        String weightKG = weight_EditText.getText().toString();
        if (TextUtils.isEmpty(weightKG))
        {
            showMessageOnUI("Weight cannot be empty");
            return null;
        }
        else if (!UserParams.validFloat(weightKG))
        {
            showMessageOnUI("Weight is invalid");
            return null;
        }
        if (isUnitMetric)
        {
            heightCM = heightMetric_EditText.getText().toString();

            if (TextUtils.isEmpty(heightCM))
            {
                showMessageOnUI("Height cannot be empty");
                return null;
            }
            else if (!UserParams.validFloat(heightCM))
            {
                showMessageOnUI("Height is invalid");
                return null;
            }
        }
        else // feet and inches
        {
            String heightFt_str = heightFt_EditText.getText().toString();
            String heightIn_str = heightInches_EditText.getText().toString();
            if (TextUtils.isEmpty(heightFt_str))
            {
                showMessageOnUI("Height cannot be empty");
                return null;
            }
            else if (!UserParams.isValidHeight(heightFt_str, true))
            {
                showMessageOnUI("Feet is invalid");
                return null;
            }
            // An empty inches field counts as 0, so a height given in feet alone is accepted.
            if (TextUtils.isEmpty(heightIn_str)) heightIn_str = "0";
            if (!UserParams.isValidHeight(heightIn_str, false))
            {
                showMessageOnUI("Inches is invalid");
                return null;
            }

            // The converted values come back as strings and are parsed below, like metric input.
            heightCM = CalcParams.getHeightInCms(Integer.parseInt(heightFt_str), Integer.parseInt(heightIn_str));
            weightKG = CalcParams.getWeightInKg(Float.parseFloat(weightKG));
        }
        if (genderValue == null)
        {
            showMessageOnUI("Please Select Gender");
            return null;
        }
        // verifyEmail also stores the checked address in emailID, which setEmail reads below, so
        // this check must run before the entity is built.
        if (!verifyEmail())
        {
            showMessageOnUI("Invalid Email");
            return null;
        }
        String contactNumber = contactNumber_EditText.getText().toString();

        UserEntity validUserEntity = new UserEntity();
        validUserEntity.setUserName(userName);
        validUserEntity.setDob(dob);
        validUserEntity.setHeight_cm(Float.parseFloat(heightCM));
        validUserEntity.setWeight_kg(Float.parseFloat(weightKG));
        validUserEntity.setGender(genderValue);
        validUserEntity.setEmail(emailID);
        validUserEntity.setProfilePicture(profilePicturePath);
        validUserEntity.setMemberType(memberType);
        validUserEntity.setContactNumber(contactNumber);
        // Age is derived from the dob string by UserParams.
        validUserEntity.setAge(UserParams.getAge(dob));

        // Members get a start date, the duration label and an end date. Leads get start 0 and an
        // empty duration, and no end date is set.
        if (memberType != 0)
        {
            // dateOfJoining comes from the start date picker or from updateView, both in
            // dd/MM/yyyy form.
            Date joiningDate = DateTimeUtil.stringToDate(dateOfJoining);
            validUserEntity.setStartDate(joiningDate.getTime());
            validUserEntity.setSubscriptionDuration(subscriptionDuration);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(joiningDate);
            int month;
            Timber.d("Sub: %d", subscriptionPosition);
            // Maps the spinner index to months: 0 gives 1, 1 gives 3, 2 gives 6, 3 gives 12, and
            // any other index takes the default branch, which also gives 1. For example, index 2
            // adds 6 months to the joining date.
            switch (subscriptionPosition)
            {
                default:
                case 0:
                    month = 1;
                    break;
                case 1:
                    month = 3;
                    break;
                case 2:
                    month = 6;
                    break;
                case 3:
                    month = 12;
                    break;
            }
            // Calendar.add carries past the end of the year, so 6 months added in month 9 land in
            // month 3 of the next year.
            calendar.add(Calendar.MONTH, month);

            validUserEntity.setEndDate(calendar.getTimeInMillis());
        }
        else
        {
            validUserEntity.setStartDate(0);
            validUserEntity.setSubscriptionDuration("");
        }

        // An empty max heart rate field gets 220 minus the age from DateTimeUtil, so a 30-year-old
        // gets 190.
        String mhr = maxHR_EditText.getText().toString();
        if (!TextUtils.isEmpty(mhr))
        {
            validUserEntity.setMaxHr(Integer.parseInt(mhr));
        }
        else
        {
            validUserEntity.setMaxHr(220 - DateTimeUtil.getAge(dob));
        }
        return validUserEntity;
    }

    /**
     * Checks the email field. A blank or malformed address shows a message, and in add mode an
     * address already stored locally shows a toast. Only on success is emailID replaced by the
     * field text. In edit mode the lookup result is not used, since the user already exists.
     */
    public boolean verifyEmail()
    {
        String emailChk = email_EditText.getText().toString();
        if (TextUtils.isEmpty(emailChk))
        {
            showMessageOnUI("Email cannot be blank");
            return false;
        }
        if (!Utils.isValidEmail(emailChk))
        {
            showMessageOnUI("Invalid Email");
            return false;
        }

        UserEntity queriedUserEntity = userDAO.getUser(emailChk);
        if (addNewUser && queriedUserEntity != null)
        {
            Toast.makeText(getActivity(), emailChk + " exists", Toast.LENGTH_SHORT).show();
            return false;
        }
        emailID = emailChk;
        return true;
    }

    /**
     * Attached each time toggleSaveButtonText enters add mode; setting the listener again replaces
     * the previous one. When focus is lost, an address containing "@" clears the field error, and
     * a valid one is stored in emailID and checked.
     */
    private void setEmailWatcher()
    {
        email_EditText.setOnFocusChangeListener((view, hasFocus) ->
        {
            String email = email_EditText.getText().toString();
            if (!hasFocus) // onFocusLost
            {
                if (email.contains("@"))
                {
                    email_EditText.setError(null);
                    Timber.d(TAG + " Calling check on ==> " + email);
                    if (Utils.isValidEmail(email))
                    {
                        emailID = email;
                        checkEmail(email);
                    }
                }
            }
        });
    }

    /**
     * When the view model reports the email as not existing, a profile download starts; otherwise
     * the field shows an in-use error.
     */
    private void checkEmail(String email)
    {
        if (!viewModel.doesEmailExist(email))
        {
            initiateDownloadUserData();
        }
        else
        {
            email_EditText.setError(email + " is already in use");
        }
    }

    /**
     * Observer for an email check: a first result with code 0 marks the field as in use and offers
     * the download prompt. Only the first list entry is read, and errors are only logged.
     */
    private SingleObserver<List<CheckEmailResult>> getEmailCheckObserver()
    {
        return new SingleObserver<List<CheckEmailResult>>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                emailDisposable = d;
            }

            @Override
            public void onSuccess(List<CheckEmailResult> checkEmailResults)
            {
                // After onDestroy has disposed the subscription, the result is dropped.
                if (emailDisposable.isDisposed()) return;
                CheckEmailResult emailResult = checkEmailResults.get(0);
                Timber.d(TAG + " onSuccess: " + emailResult.toString());

                if (emailResult.getCode() == 0)
                {
                    email_EditText.setError("Email is already in use");
                    showDownloadUserDialog();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                Timber.e(TAG + " " + e.toString());
            }
        };
    }

    /**
     * Asks the view model for the profile of emailID on the io scheduler and handles the answer on
     * the main thread; the observer stores the subscription in downloadProfileDisposable.
     */
    private void initiateDownloadUserData()
    {
        viewModel.getUserDetails(emailID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getDownloadUserProfileObserver());
    }

    /**
     * On a successful reply, stores the trainer and one trainer-batch join per trainer type, keyed
     * by the given email, then refreshes the form. A failed call or an unsuccessful reply does
     * nothing.
     */
    private Callback<TrainerProfileResponse> getTrainerProfileCallback(String emailID)
    {
        return new Callback<TrainerProfileResponse>()
        {
            @Override
            public void onResponse(Call<TrainerProfileResponse> call, Response<TrainerProfileResponse> response)
            {
                if (response.isSuccessful())
                {
                    TrainerProfileResponse body = response.body();
                    TrainerProfileResponse.Data data = body.getData();
                    TrainerEntity trainerEntity = new TrainerEntity();
                    trainerEntity.setEmail(data.getTrainerEmail());
                    trainerEntity.setGender(data.getTrainerGender());
                    trainerEntity.setName(data.getTrainerName());
                    trainerDao.insert(trainerEntity);
                    // Each trainer type becomes its own row with the email and the type number.
                    for (int i : data.getTrainerType())
                    {
                        TBJoinEntity tbJoinEntity = new TBJoinEntity();
                        tbJoinEntity.setEmail(emailID);
                        tbJoinEntity.setBatchType(i);
                        tbJoinDao.insert(tbJoinEntity);
                    }
                    updateUIFields();
                }
            }

            @Override
            public void onFailure(Call<TrainerProfileResponse> call, Throwable t)
            {

            }
        };
    }

    /**
     * Shows the download prompt at most once until clearFields arms it again. Download starts the
     * profile request, and Cancel empties the form. The dialog cannot be dismissed by tapping
     * outside it.
     */
    private void showDownloadUserDialog()
    {
        if (showDownloadMemberDialog)
        {
            // Cleared before the dialog is built, so a second trigger while it is open does
            // nothing.
            showDownloadMemberDialog = false;
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.title_download_user_data)
                    .setMessage(R.string.message_download_user_data)
                    .setPositiveButton(R.string.download_backup, (dialog, which) ->
                    {
                        initiateDownloadUserData();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) ->
                    {
                        clearFields();
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Observer for the profile request. On success it asks for confirmation in a second dialog
     * with the same title and message; errors are only logged.
     */
    private SingleObserver<List<GetUserProfile>> getDownloadUserProfileObserver()
    {
        return new SingleObserver<List<GetUserProfile>>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                downloadProfileDisposable = d;
            }

            @Override
            public void onSuccess(List<GetUserProfile> resultUserProfile)
            {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.title_download_user_data)
                        .setMessage(R.string.message_download_user_data)
                        .setPositiveButton(R.string.download_backup, (dialog, which) ->
                        {
                            // The dialog can outlive its subscription, for example after
                            // onDestroy, and then the action stops here.
                            if (downloadProfileDisposable.isDisposed()) return;
                            // Only the first result of the first response is used.
                            GetUserProfile.Result result = resultUserProfile.get(0).getResultList().get(0);
                            UserEntity userEntity = new UserEntity();
                            userEntity.setDateAdded(System.currentTimeMillis());
                            userEntity.setDateUpdated(System.currentTimeMillis());
                            userEntity.setDob(result.getDateOfBirth());
                            userEntity.setEmail(emailID);
                            // Any gender other than "male" is stored as "F".
                            userEntity.setGender(result.getGender().equals("male") ? "M" : "F");
                            userEntity.setHeight_cm(result.getHeight());
                            userEntity.setProfilePicture(result.getProfilePhoto());
                            userEntity.setUserName(result.getName());
                            userEntity.setWeight_kg(result.getWeight());
                            userEntity.setMaxHr(result.getMaxHr());
                            // A phone platform name is not a device, so it becomes empty and no
                            // device join is made.
                            String device = result.getDevice();
                            if (device.equalsIgnoreCase("android") || device.equalsIgnoreCase("ios"))
                                device = "";
                            // isDevicePersonal stays false for an empty device, which skips the
                            // join below.
                            UBJoinEntity ubJoinEntity = new UBJoinEntity();
                            ubJoinEntity.setDeviceMac(device);
                            if (!TextUtils.isEmpty(device))
                                ubJoinEntity.setDevicePersonal(true);
                            Timber.d(TAG + " onSuccess: " + result.toString() + "\n" + userEntity.toString());

                            email_EditText.setError(null);

                            // The download reuses the save path. addNewUser set to true makes
                            // save_Button insert, and updateView puts the profile into the same
                            // views that getValidUser reads, including the gender buttons whose
                            // listener sets genderValue. save_Button clears the form on success.
                            addNewUser = true;
                            updateView(userEntity);
                            save_Button();
                            // The profile's own device joins the open batch, keyed as save_Button
                            // keys a device chosen on the form.
                            if (currentBatchID != -1 && ubJoinEntity.isDevicePersonal())
                            {
                                ubJoinEntity.setId(currentBatchID + "_" + emailID);
                                ubJoinEntity.setBatchID(currentBatchID);
                                ubJoinEntity.setEmail(emailID);
                                ubJoinEntity.setDateAdded(System.currentTimeMillis());
                                ubJoinDao.insert(ubJoinEntity);
                            }

                            // Queues downloadImageWorker for the email once the user has been
                            // saved.
                            WorkCreator workCreator = new WorkCreator(requireActivity());
                            workCreator.downloadImageWorker(emailID);
                            Timber.d(TAG + " Device: " + result.getDevice());
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) ->
                        {
                            clearFields();
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .show();
            }

            @Override
            public void onError(Throwable e)
            {
                Timber.e(TAG + " ==> " + e.toString());
            }
        };
    }
}
