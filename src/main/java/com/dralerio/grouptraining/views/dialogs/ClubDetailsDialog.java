/*
 * Collects the club's name, email, phone, address and PayPal account and saves them in the app's
 * SharedPreferences. onCreateDialog fills the fields from stored values and makes the dialog
 * non-cancellable, so only the submit view can close it. Submit runs checkInput, which rejects the
 * first empty or invalid required field with a toast and, if all pass, saves the five values. Only
 * then is the callback notified, WorkCreator.addOwnerApiWorker called, and the dialog dismissed.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.workers.WorkCreator;

import javax.inject.Inject;

public class ClubDetailsDialog extends DialogFragment {

    /**
     * Found by id in onCreateDialog rather than bound by annotation, so they stay null until that
     * method has run.
     */
    EditText name_EditText, email_EditText, phone_EditText, address_EditText, payPal_EditText;
    ClubDetailDialogCallback callback;

    public interface ClubDetailDialogCallback{
        void onClubDetailDialogDismiss();
    }

    @Inject
    SharedPreferences spfApp;

    public ClubDetailsDialog() { }

    public ClubDetailsDialog(ClubDetailDialogCallback callback) {
        this.callback = callback;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ((ApplicationClass) getActivity().getApplication()).getAppComponent().inject(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_club_details, null, false);

        ButterKnife.bind(ClubDetailsDialog.this, view);
        // Keeps back presses and outside taps from closing the dialog, which leaves the submit
        // view as the only way out.
        setCancelable(false);

        name_EditText = view.findViewById(R.id.name_EditText);
        email_EditText = view.findViewById(R.id.email_EditText);
        phone_EditText = view.findViewById(R.id.phone_EditText);
        address_EditText = view.findViewById(R.id.address_EditText);
        payPal_EditText = view.findViewById(R.id.payPal_EditText);

        // Each field starts from its stored value, or is empty when nothing is saved.
        name_EditText.setText(spfApp.getString("club_name", ""));

        // Fall back to the trainer's email when no club email is stored
        String clubEmail = spfApp.getString("club_email", "");
        String email = TextUtils.isEmpty(clubEmail) ? spfApp.getString("trainer_email", "") : clubEmail;

        email_EditText.setText(email);
        phone_EditText.setText(spfApp.getString("club_phone", ""));
        address_EditText.setText(spfApp.getString("club_address", ""));
        payPal_EditText.setText(spfApp.getString("account_id", ""));

        view.findViewById(R.id.submit_TextView).setOnClickListener(view1 -> {

            // On a failed check the dialog stays open and the entered text is kept.
            if (checkInput()) {

                if(callback != null)
                    callback.onClubDetailDialogDismiss();

                new WorkCreator(requireActivity()).addOwnerApiWorker();
                dismiss();
            }

        });

        builder.setView(view).setCancelable(false);

        return builder.create();
    }

    /**
     * Checks the name, then that the email is present and passes Utils.isValidEmail, then the
     * phone, then the address, and stops at the first failure with a toast. The PayPal field may
     * be empty. For example, an empty name with an empty email shows only "Name is empty" and
     * saves nothing. The five values are written only when every check passes, so saving is a side
     * effect of a successful check.
     */
    private boolean checkInput() {

        String name = name_EditText.getText().toString();
        String email = email_EditText.getText().toString();
        String phone = phone_EditText.getText().toString();
        String address = address_EditText.getText().toString();
        String payPal = payPal_EditText.getText().toString();

        if(TextUtils.isEmpty(name)) {

            Toast.makeText(requireActivity(), "Name is empty", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(TextUtils.isEmpty(email)) {

            Toast.makeText(requireActivity(), "Email is empty", Toast.LENGTH_SHORT).show();
            return false;

        } else {

            if(!Utils.isValidEmail(email)) {
                Toast.makeText(requireActivity(), "Invalid Email", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if(TextUtils.isEmpty(phone)) {

            Toast.makeText(requireActivity(), "Phone Number is empty", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(TextUtils.isEmpty(address)) {

            Toast.makeText(requireActivity(), "Address is empty", Toast.LENGTH_SHORT).show();
            return false;
        }

        SharedPreferences.Editor editor = spfApp.edit();
        editor.putString("club_name", name);
        editor.putString("club_email", email);
        editor.putString("club_phone", phone);
        editor.putString("club_address", address);
        editor.putString("account_id", payPal);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values can be read before the callback and the WorkCreator call in the submit
        // handler run.
        editor.apply();

        return true;
    }
}
