/*
 * Lets the user pick one of three backup options, stored as type 0, 1 or 2 in the app's
 * SharedPreferences under "key_backup_type". The dialog reads the saved type, checks the matching
 * radio button and tracks later changes in the type field. Done saves the type, passes it to
 * WorkCreator.uploadPeriodicBackup and closes the dialog. Cancel closes without saving.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.workers.WorkCreator;

import javax.inject.Inject;

public class BackupOptionsDialog extends DialogFragment {

    @BindView(R.id.interval_RadioGroup)
    RadioGroup interval_RadioGroup;

    @BindView(R.id.oneRadio)
    RadioButton oneRadio;

    @BindView(R.id.twoRadio)
    RadioButton twoRadio;

    @BindView(R.id.threeRadio)
    RadioButton threeRadio;

    @Inject
    SharedPreferences spfApp;

    /**
     * Current choice: 0 for oneRadio, 1 for twoRadio, 2 for threeRadio.
     */
    int type;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);

        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_backup_options, null, false);
        ButterKnife.bind(this, view);
        // Defaults to 1 when nothing has been saved yet.
        type = spfApp.getInt("key_backup_type", 1);
        interval_RadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {

            if (id == oneRadio.getId())
                type = 0;
            else if (id == threeRadio.getId())
                type = 2;
            else
                type = 1;

        });

        // The listener is already registered, so checking a button here also runs it and rewrites
        // type. For example, a stored value of 5 falls to default, checks twoRadio, and becomes 1
        // when that check changes the group's selection.
        switch (type) {

            case 0: oneRadio.setChecked(true);
                break;
            default: twoRadio.setChecked(true);
                break;
            case 2: threeRadio.setChecked(true);
                break;

        }

        //Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        return builder.create();
    }

    @OnClick(R.id.done_Button)
    void submit() {

        spfApp.edit().putInt("key_backup_type", type).apply();
        new WorkCreator(requireActivity()).uploadPeriodicBackup(type);
        dismiss();
    }

    @OnClick(R.id.cancel_Button)
    void cancel() {
        dismiss();
    }
}
