/*
 * Shows a time picker in a dialog that cannot be cancelled and reports each change of hour or
 * minute to a callback from the caller. The callback comes only through the one-argument
 * constructor, so with the empty constructor nothing is reported.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;

public class AppTimePickerDialog extends DialogFragment {

    @BindView(R.id.timePicker)
    TimePicker timePicker;

    public interface PickerCallBack {
        void onTimeSelected(int hour, int min);
    }

    public AppTimePickerDialog() {
    }

    PickerCallBack pickerCallBack;
    public AppTimePickerDialog(PickerCallBack pickerCallBack) {
        this.pickerCallBack = pickerCallBack;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_time_picker, null, false);
        ButterKnife.bind(this, view);
        // Fires on every wheel change, not just on a final choice, so the callback may receive
        // many hour and minute pairs while the user scrolls.
        timePicker.setOnTimeChangedListener((timePicker, hour, min) -> {

            // pickerCallBack is null when the fragment was built with the empty constructor.
            if (pickerCallBack != null) {
                pickerCallBack.onTimeSelected(hour, min);
            }

        });

        //Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view).setCancelable(false);
        return builder.create();
    }
}
