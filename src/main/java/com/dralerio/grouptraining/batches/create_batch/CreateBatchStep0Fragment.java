/*
 * Lets the user choose a free or paid class type for a new batch and, for a paid class, a price
 * per session, then moves on to step 1. The type is set by a radio group listener. When the shared
 * view model reports no account, that listener refuses Paid, resets the choice to Free and shows a
 * dialog. The price is checked only when save is pressed. The choices are stored in a
 * CreateBatchViewModel owned by the hosting CreateBatchActivity, so the activity's later steps can
 * read them.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;

import javax.inject.Inject;

/** {@link Fragment} subclass. */
public class CreateBatchStep0Fragment extends Fragment {

    @Inject SharedPreferences spfApp;
    private CreateBatchViewModel createBatchViewModel;

    public CreateBatchStep0Fragment() {
        // Required empty public constructor
    }

    /** Factory method to create a new instance of this fragment. */
    public static CreateBatchStep0Fragment newInstance() {
        Bundle args = new Bundle();
        CreateBatchStep0Fragment fragment = new CreateBatchStep0Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass)requireActivity().getApplication()).getAppComponent().inject(this);
        // With the activity as owner, every fragment of CreateBatchActivity gets the same view
        // model instance, which is how this step's values reach later steps.
        createBatchViewModel = new ViewModelProvider((CreateBatchActivity)requireActivity()).get(CreateBatchViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_batch_step_0, container, false);
    }

    /**
     * These stay null until ButterKnife.bind runs in onViewCreated.
     */
    @BindView(R.id.classType_RG) RadioGroup classType_RG;
    @BindView(R.id.freeClass_RB) RadioButton freeClass_RB;
    @BindView(R.id.paidClass_RB) RadioButton paidClass_RB;
    @BindView(R.id.blur_View) ConstraintLayout blur_View;
    @BindView(R.id.amountPerSession_EditText) EditText amountPerSession_EditText;

    /**
     * 0 means free and 1 means paid; batchPrice is set only after validateAndSet accepts the
     * entered text.
     */
    private int classType;
    private float batchPrice;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        classType_RG.setOnCheckedChangeListener((radioGroup, i) -> {
            // Any checked id other than the paid button counts as free.
            classType = i == paidClass_RB.getId() ? 1 : 0;
            if (classType == 1) {
                if (!createBatchViewModel.doesPayPalEMailExist()) {
                    // Checking Free fires this listener again with classType 0, which shows the
                    // blur view, and the return below stops the refused paid pass from then hiding
                    // it.
                    freeClass_RB.setChecked(true);
                    new AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Dialog_Alert)
                            .setTitle("Account Missing")
                            .setMessage("Please contact us to add your Account Id.")
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                            .show();
                    return;
                }
            }
            // The blur view is hidden for paid and shown for free.
            blur_View.setVisibility(classType == 1 ? View.GONE : View.VISIBLE);
        });
        // This runs after the listener is attached, so a change to the starting Free selection
        // goes through the same listener.
        freeClass_RB.setChecked(true);
    }

    boolean validateAndSet() {
        if (!(classType == 0 || classType == 1)) {
            ((BaseActivity) requireActivity()).showShortToast("Select Class Type");
            return false;
        }
        String s = amountPerSession_EditText.getText().toString();
        boolean invalid;
        try {
            // For example, "4.5" is invalid because it is below 5, "5" passes, and "abc" throws
            // and is treated as invalid in the catch.
            invalid = TextUtils.isEmpty(s) || Float.parseFloat(s) < 5;
        } catch (NumberFormatException e) {
            invalid = true;
        }
        if (invalid) {
            amountPerSession_EditText.setError("Price is empty or less then 5");
            return false;
        }
        // The text already parsed without error above, so this second parse cannot throw.
        batchPrice = Float.parseFloat(s);
        // The currency is fixed to INR for every batch whose values are set from this step.
        createBatchViewModel.setBatchTypeValues(classType, batchPrice, "INR");
        return true;
    }

    @OnClick(R.id.save_Button) void gotoNextFragment() {
        // Free classes go to step 1 without price validation and store a zero price, so any
        // earlier paid values in the shared view model are replaced.
        if (classType == 1) {
            if (!validateAndSet())
                return;
        } else {
            createBatchViewModel.setBatchTypeValues(classType, 0f, "INR");
        }
        ((CreateBatchActivity)requireActivity()).showStep1();
    }
}
