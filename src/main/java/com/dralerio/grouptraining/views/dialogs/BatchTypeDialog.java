/*
 * Asks the user to choose between two batch types and shows a description of the chosen one. A
 * radio change calls setTypeSelected, which stores 0 or 1 and swaps the description text. Next
 * passes the stored type to the listener and closes the dialog. The listener is set only through
 * the one-argument constructor.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;

public class BatchTypeDialog extends DialogFragment {

    public interface OnBatchTypeSelectedListener {
        void typeSelected(int type);
    }

    OnBatchTypeSelectedListener onBatchTypeSelectedListener;
    public BatchTypeDialog() { }

    public BatchTypeDialog(OnBatchTypeSelectedListener onBatchTypeSelectedListener) {

        this.onBatchTypeSelectedListener = onBatchTypeSelectedListener;
        // Starts at 0; onCreateDialog also checks radioButton1, so 0 is the starting choice either
        // way.
        typeSelected = 0;
    }

    @BindView(R.id.radioButton1)
    RadioButton radioButton1;

    @BindView(R.id.radioButton2)
    RadioButton radioButton2;

    @BindView(R.id.description_TextView)
    TextView description_TextView;

    int typeSelected;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);

        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_batch_type, null, false);
        ButterKnife.bind(this, view);

        RadioGroup typeRadioGroup = view.findViewById(R.id.batchType_RG);

        // Any checked id other than radioButton1's, including the -1 of a cleared group, maps to
        // type 1.
        typeRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {

            if (id == radioButton1.getId()) {

                setTypeSelected(0);

            } else {
                setTypeSelected(1);
            }
        });
        // Runs after the listener is attached, so when this changes the group's checked button it
        // calls setTypeSelected(0) and fills the description before the dialog appears.
        radioButton1.setChecked(true);

        //Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        return builder.create();
    }

    /**
     * Writes to description_TextView, so it can run only after ButterKnife.bind in onCreateDialog.
     */
    public void setTypeSelected(int typeSelected) {

        this.typeSelected = typeSelected;
        if (typeSelected == 0)
            description_TextView.setText("* Ideal for clubs with fixed members for every batch.\n* Allows members to reject classes.");
        else
            description_TextView.setText("* Ideal for one-time classes.\n* Allows you to invite all members and allocations on first-come first-serve.\n* Auto heart rate device allocation when member accepts invitation.");

    }

    @OnClick(R.id.next_Button)
    public void nextClicked() {

        // With the empty constructor the listener is null and Next only dismisses.
        if (onBatchTypeSelectedListener != null)
            onBatchTypeSelectedListener.typeSelected(typeSelected);
        dismiss();

    }

}
