/*
 * Shows a dialog with name and email fields for adding a trainer. onCreateDialog injects
 * dependencies from the application component, inflates the layout and binds both fields through
 * ButterKnife. It then adds Submit and Cancel buttons: Submit writes the two entered values to the
 * debug log, and Cancel only closes the dialog.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;

import timber.log.Timber;

public class AddTrainerDialog extends DialogFragment {
        
    @BindView(R.id.name_EditText)
    EditText name_EditText;
    
    @BindView(R.id.email_EditText)
    EditText email_EditText;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ((ApplicationClass) getActivity().getApplication()).getAppComponent().inject(this);
        //Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_trainer, null, false);

        // Binding fills the two fields that the Submit handler reads, and it runs before the
        // dialog can be shown or clicked.
        ButterKnife.bind(AddTrainerDialog.this, view);

        builder.setPositiveButton(R.string.submit, (dialogInterface, i) -> {

            Timber.d(name_EditText.getText().toString() + ", " + email_EditText.getText().toString());

        });

        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {});

        builder.setView(view);
        return builder.create();
    }
}
