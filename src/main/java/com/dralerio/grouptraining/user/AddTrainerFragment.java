/*
 * Lets the user add a trainer or edit one, covering name, gender, email and the batch types the
 * trainer teaches, stored through injected DAOs. onCreate injects the DAOs, and onViewCreated
 * binds the views, builds the ordered checkbox list and calls updateUIFields. updateUIFields
 * resets the form and, when emailID was set through setUserName, loads that trainer and its batch
 * types in edit mode. Saving validates the form, inserts the trainer, schedules a worker and
 * writes or deletes one join row per batch-type checkbox. In new mode, leaving a valid, unused
 * email field fetches a remote profile, stores it locally and reloads the form; emailID and
 * addNewUser are shared by nearly every method.
 */
package com.dralerio.grouptraining.user;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.response.TrainerProfileResponse;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AddTrainerFragment extends Fragment {

    private static final String TAG = "nnn_AddTrainerFrag";

    @Inject
    Context context;

    @Inject
    UserDAO userDAO;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    TrainerDao trainerDao;
    @Inject
    TBJoinDao tbJoinDao;

    String[] batchTypeArray;

    @BindView(R.id.memberName_EditText)
    EditText userName_EditText;
    @BindView(R.id.addMemberHeader_TextView)
    TextView addMemberHeader_TextView;
    @BindView(R.id.gender_RadioGroup)
    RadioGroup gender_RadioGroup;

    @BindView(R.id.clearFields_Button)
    Button clearFields_Button;
    @BindView(R.id.removeUser_Button)
    Button removeUser_Button;
    @BindView(R.id.email_EditText)
    EditText email_EditText;
    @BindView(R.id.info_ImageView)
    ImageView info_ImageView;
    @BindView(R.id.save_Button)
    Button save_Button;

    @BindView(R.id.detailsPart1_CL)
    ConstraintLayout detailsPart1_CL;

    @BindView(R.id.male_RadioButton)
    RadioButton male_RadioButton;
    @BindView(R.id.female_RadioButton)
    RadioButton female_RadioButton;

    // Batch Type
    @BindView(R.id.typeAll_CheckBox)
    CheckBox typeAll_CheckBox;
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

    Unbinder unbinder;

    /**
     * The trainer's email is the key for every DAO and join-row call. It is set by setUserName,
     * updateView, verifyEmail and the focus watcher, and cleared to empty after a delete so the
     * form falls back to new mode.
     */
    String emailID;
    String genderValue;
    TrainerEntity trainerEntity;

    boolean showDownloadMemberDialog;
    long currentBatchID;

    CleverTapEvents cleverTapEvents;


    View view;
    Disposable emailDisposable;
    UserViewModel viewModel;
    Disposable downloadProfileDisposable;
    /**
     * Holds the ten per-type boxes in a fixed order. updateView treats a box's position as its
     * stored batch type, while getValidBatchType looks the type up in batchTypeArray by label.
     */
    List<CheckBox> checkBoxList;
    /**
     * True while the form is creating a trainer and false while editing one. It decides the button
     * text, whether the email watcher is installed and whether verifyEmail rejects emails already
     * in the user table.
     */
    boolean addNewUser;

    public static AddTrainerFragment newInstance() {
        Bundle args = new Bundle();
        AddTrainerFragment fragment = new AddTrainerFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Records which trainer to edit before or after the view exists.
     */
    public void setUserName(String emailID, long currentBatchID) {
        this.currentBatchID = currentBatchID;
        this.emailID = emailID;
        // Before onViewCreated the views are unbound, so only the fields are stored and the
        // updateUIFields call in onViewCreated loads the trainer later.
        if (userName_EditText == null) return;
        addNewUser = false;
        updateUIFields();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);
        viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        cleverTapEvents = new CleverTapEvents(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_trainer, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        unbinder = ButterKnife.bind(this, view);
        showDownloadMemberDialog = true;
        batchTypeArray = getResources().getStringArray(R.array.batch_type);

        genderValue = null;
        // Tracks the gender choice as "M" or "F". clearCheck fires this with no matching id and
        // leaves the value unchanged, which is why clearFields also nulls it.
        gender_RadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.male_RadioButton)
                genderValue = "M";
            else if (checkedId == R.id.female_RadioButton)
                genderValue = "F";
        });

        addNewUser = true;
        info_ImageView.setVisibility(View.GONE);
        clearFields_Button.setVisibility(View.GONE);
        removeUser_Button.setVisibility(View.GONE);

        // The list must be filled before updateUIFields, because clearFields and updateView
        // iterate it.
        checkBoxList = new ArrayList<>();
        checkBoxList.clear();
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

        updateUIFields();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (emailDisposable != null)
            emailDisposable.dispose();
        if (downloadProfileDisposable != null)
            downloadProfileDisposable.dispose();
    }

    /**
     * Always resets the form to new mode first and then switches to edit mode only when emailID is
     * non-empty. For example, after a delete emailID is "" and the form stays blank with a Save
     * button.
     */
    private void updateUIFields() {
        clearFields();
        setUpCheckBox();

        if (!TextUtils.isEmpty(emailID)) {
            addMemberHeader_TextView.setText(emailID);
            detailsPart1_CL.setVisibility(View.GONE);
            addNewUser = false;
            // If no local row exists for this email, the form stays blank but is still in edit
            // mode, showing the Update button.
            trainerEntity = trainerDao.getTrainer(emailID);
            if (trainerEntity != null)
                updateView(trainerEntity);
        }
        toggleSaveButtonText();
    }

    /**
     * Checking or unchecking "all" forces each of the ten boxes to the same state, and this also
     * fires whenever code calls setChecked on it.
     */
    private void setUpCheckBox() {
        typeAll_CheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            typeHiit_CheckBox.setChecked(isChecked);
            typeZumba_CheckBox.setChecked(isChecked);
            typeCardio_CheckBox.setChecked(isChecked);
            typeSpinning_CheckBox.setChecked(isChecked);
            typeFunctional_CheckBox.setChecked(isChecked);
            typeBootcamp_CheckBox.setChecked(isChecked);
            typeYoga_CheckBox.setChecked(isChecked);
            typeAerobics_CheckBox.setChecked(isChecked);
            typeCircuit_CheckBox.setChecked(isChecked);
            typeLes_CheckBox.setChecked(isChecked);
        });
    }

    /**
     * Fills the form from a stored trainer and shows the clear and remove buttons.
     */
    private void updateView(TrainerEntity trainerEntity) {
        clearFields_Button.setVisibility(View.VISIBLE);
        removeUser_Button.setVisibility(View.VISIBLE);

        userName_EditText.setText(trainerEntity.getName());
        String gender = trainerEntity.getGender();

        gender_RadioGroup.clearCheck();
        // Any gender starting with "m" or "M" selects male, and every other value selects female.
        if (gender.toUpperCase().startsWith("M"))
            male_RadioButton.setChecked(true);
        else
            female_RadioButton.setChecked(true);

        emailID = trainerEntity.getEmail();
        email_EditText.setText(emailID);

        List<Integer> batchListForTrainer = tbJoinDao.getBatchListForTrainer(emailID);
        // With no join rows, every box keeps the unchecked state that clearFields left.
        if (batchListForTrainer.size() == 0) return;

        // "All" is set first, and its listener sets every box. The loop then overrides each box,
        // so the individual states win. For example, rows [0, 3] check only Hiit and Spinning.
        typeAll_CheckBox.setChecked(batchListForTrainer.size() == checkBoxList.size());
        for (int i = 0; i < checkBoxList.size(); i++)
            checkBoxList.get(i).setChecked(batchListForTrainer.contains(i));
    }

    /**
     * Adjusts header, button text and visibility to the current mode. In new mode it also installs
     * the email focus watcher again on each call.
     */
    void toggleSaveButtonText() {
        if (addNewUser) {
            detailsPart1_CL.setVisibility(View.VISIBLE);
            info_ImageView.setVisibility(View.GONE);
            addMemberHeader_TextView.setText("Add New Trainer");
            save_Button.setText("Save");
            setEmailWatcher();
        } else {
            info_ImageView.setVisibility(View.VISIBLE);
            save_Button.setText("Update");
        }
    }


    private void showMessageOnUI(String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @OnClick(R.id.info_ImageView)
    public void showEmailInfo() {
        showMessageOnUI("Email cannot be edited");
    }

    /**
     * Validation failures stop before any write. The trainer row, worker and event are committed
     * before the batch types are checked, so "none selected" leaves the trainer saved but the form
     * unchanged.
     */
    @OnClick(R.id.save_Button)
    public void save_Button() {
        TrainerEntity trainer = getValidTrainer();
        if (trainer == null) return;

        trainerDao.insert(trainer);
        // Passes true for a save, while removeUser passes false for the same email after a delete.
        new WorkCreator(requireActivity()).toggleTrainerApiWorker(trainer.getEmail(), true);
        cleverTapEvents.sendCustomEvent("Trainer Updated", trainer);

        if (getValidBatchType())
            clearFields();
    }

    /**
     * Returns the form to new mode. It is called from the button, from updateUIFields and after a
     * successful save.
     */
    @OnClick(R.id.clearFields_Button)
    public void clearFields() {
        userName_EditText.setText("");
        email_EditText.setText("");
        email_EditText.setError(null);

        clearFields_Button.setVisibility(View.GONE);
        removeUser_Button.setVisibility(View.GONE);


        gender_RadioGroup.clearCheck();
        genderValue = null;
        addNewUser = true;
        toggleSaveButtonText();
        showDownloadMemberDialog = true;

        for (CheckBox checkBox : checkBoxList) {
            checkBox.setChecked(false);
        }
        // Unchecking "all" last makes its listener clear every box again.
        typeAll_CheckBox.setChecked(false);
    }



    /**
     * Does nothing unless a trainer was loaded into trainerEntity. After confirmation it deletes
     * the row, reports the event and the worker with false, then reloads a blank form.
     */
    @OnClick(R.id.removeUser_Button)
    public void removeUser() {
        if (trainerEntity != null) {


            String text = getResources().getString(R.string.delete_confirmation_trainer);
            new AlertDialog.Builder(getActivity()).setCancelable(true)
                    .setMessage(text)
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        String email = trainerEntity.getEmail();
                        trainerDao.delete(trainerEntity);
                        cleverTapEvents.sendCustomEvent("Trainer Deleted", trainerEntity);
                        new WorkCreator(requireActivity()).toggleTrainerApiWorker(email, false);
                        emailID = "";
                        updateUIFields();
                    }).setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss()).show();
        }
    }

    /**
     * Checks name, then gender, then email, stopping at the first failure with a message. It
     * returns null when any check fails.
     */
    private TrainerEntity getValidTrainer() {
        String name = userName_EditText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showMessageOnUI("Name cannot be empty");
            return null;
        }
        if (genderValue == null) {
            showMessageOnUI("Please Select Gender");
            return null;
        }
        // verifyEmail also stores the field's text in emailID, and the new trainer below takes its
        // email from there.
        if (!verifyEmail()) {
            showMessageOnUI("Invalid Email");
            return null;
        }


        // Valid trainer
        TrainerEntity trainer = new TrainerEntity();
        trainer.setEmail(emailID);
        trainer.setName(name);
        trainer.setGender(genderValue);
        return trainer;
    }

    /**
     * Syncs join rows for every box whose label maps to a batch type. It returns true only if at
     * least one box is checked.
     */
    private boolean getValidBatchType() {
        boolean isBatchTypeSelected = false;
        int iterator;
        for (CheckBox checkBox : checkBoxList) {
            boolean checked = checkBox.isChecked();
            iterator = -1;
            // Picks the last index whose array entry contains the label, since the loop does not
            // stop at the first match. If entries 2 and 5 both contain it, 5 is used, and a box
            // with no match is skipped.
            for (int i = 0; i < batchTypeArray.length; i++)
                if (batchTypeArray[i].contains(checkBox.getText().toString()))
                    iterator = i;
            if (iterator != -1) {
                TBJoinEntity trainerBatchEntity = new TBJoinEntity();
                trainerBatchEntity.setEmail(emailID);
                trainerBatchEntity.setBatchType(iterator);

                // Checked boxes insert the email and type pair, and unchecked ones delete that
                // pair, so the stored set ends up matching the boxes.
                if (checked) { // Save to DB
                    tbJoinDao.insert(trainerBatchEntity);
                    isBatchTypeSelected = true;
                } else // delete from DB if present
                    tbJoinDao.deleteSelected(emailID, iterator);

                Timber.d(checked + " ==> " + trainerBatchEntity.toString());
            }
        }

        if (!isBatchTypeSelected)
            showMessageOnUI("At least one batch type must be selected");

        return isBatchTypeSelected;
    }


    /**
     * Rejects a blank or malformed email. In new mode it also rejects an email already present in
     * the user table. On success it stores the email in emailID.
     */
    public boolean verifyEmail() {
        String email = email_EditText.getText().toString();
        if (TextUtils.isEmpty(email)) {
            showMessageOnUI("Email cannot be blank");
            return false;
        }
        if (!Utils.isValidEmail(email)) {
            showMessageOnUI("Invalid Email");
            return false;
        }
        if (addNewUser && userDAO.getUser(email) != null) {
            showMessageOnUI(email + " exists");
            return false;
        }

        emailID = email;
        return true;
    }


    /**
     * Runs only when the field loses focus and contains "@". It clears any earlier error and, for
     * a well-formed address, records it and starts the lookup.
     */
    private void setEmailWatcher() {
        email_EditText.setOnFocusChangeListener((focusedView, hasFocus) -> {
            String email = email_EditText.getText().toString();

            if (!hasFocus && email.contains("@")) {
                email_EditText.setError(null);

                Timber.d(TAG + " Calling check on ==> " + email);

                if (Utils.isValidEmail(email)) {
                    emailID = email;
                    checkEmail(email);
                }
            }
        });
    }

    /**
     * Shows an inline error when the view model reports the email as taken. Otherwise it requests
     * the trainer's remote profile asynchronously.
     */
    private void checkEmail(String email) {
        if (!viewModel.doesEmailExist(email)) {
            viewModel.getTrainer(emailID).enqueue(getTrainerProfileCallback(emailID));
        } else
            email_EditText.setError(email + " is already in use");

    }

    /**
     * Builds a callback bound to the requested email. A non-successful response is ignored.
     */
    private Callback<TrainerProfileResponse> getTrainerProfileCallback(String reqEmailID) {
        return new Callback<TrainerProfileResponse>() {
            @Override
            public void onResponse(Call<TrainerProfileResponse> call, Response<TrainerProfileResponse> response) {
                if (response.isSuccessful()) {
                    TrainerProfileResponse.Data data = response.body().getData();
                    TrainerEntity userEntity = new TrainerEntity();
                    userEntity.setEmail(data.getTrainerEmail());
                    userEntity.setGender(data.getTrainerGender());
                    userEntity.setName(data.getTrainerName());
                    trainerDao.insert(userEntity);


                    for (int batchType : data.getTrainerType()) {
                        TBJoinEntity trainerBatchEntity = new TBJoinEntity();
                        // Join rows use the requested email, while the trainer row uses the email
                        // returned in the response.
                        trainerBatchEntity.setEmail(reqEmailID);
                        trainerBatchEntity.setBatchType(batchType);
                        tbJoinDao.insert(trainerBatchEntity);
                    }
                    // The response can arrive after the view is destroyed, so the form reloads
                    // only while it still exists. It then shows the stored trainer if emailID
                    // matches.
                    if (getView() != null)
                        updateUIFields();
                }
            }

            @Override
            public void onFailure(Call<TrainerProfileResponse> call, Throwable t) {
                Timber.e(t, TAG + " Trainer profile lookup failed for " + reqEmailID);
                // Logs every failure, but shows the message only while the view still exists,
                // because showMessageOnUI needs the inflated view.
                if (getView() != null)
                    showMessageOnUI("Could not load trainer profile for " + reqEmailID);
            }
        };
    }

}
