/*
 * Offers to restore a found backup in a dialog fragment that names the backup's date, read from
 * the last_api_call_time_stamp preference. Both buttons end in skipRestore, which records
 * is_restore_message_shown, notifies the optional listener and dismisses. Restore first starts the
 * restore through WorkCreator.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.workers.WorkCreator;

import javax.inject.Inject;

public class RestoreBackupDialog extends DialogFragment {

  @Inject SharedPreferences spfApp;
  @BindView(R.id.restore_Text) TextView restore_Text;

  public RestoreBackupDialog(
      RestoreBackupDialogEventListener restoreBackupDialogEventListener) {
    this.listener = restoreBackupDialogEventListener;
  }

  /**
   * Leaves the listener null, as when the framework recreates the fragment through this
   * constructor, which is why the listener is null-checked before use.
   */
  public RestoreBackupDialog() {

  }

  public interface RestoreBackupDialogEventListener {
    void onRestoreDialogDismiss();
  }

  RestoreBackupDialogEventListener listener;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);

    View view = LayoutInflater.from(requireActivity())
        .inflate(R.layout.dialog_restore_backup, null, false);
    ButterKnife.bind(this, view);
    String text = "Backup found for date: "
        + DateTimeUtil.getDateNTime(spfApp.getLong("last_api_call_time_stamp", 0), true);
    restore_Text.setText(text);

    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    builder.setView(view)
        .setCancelable(false);
    return builder.create();
  }

  @OnClick(R.id.restore_Button) void restoreClicked() {
    // Calling skipRestore afterwards reuses its flag write, listener call and dismiss, so the
    // prompt is marked shown whichever button is pressed.
    new WorkCreator(requireActivity()).restoreBackup();
    skipRestore();
  }

  @OnClick(R.id.skipRestore_TextView) void skipRestore() {
    spfApp.edit()
        .putBoolean("is_restore_message_shown", true)
        .apply();
    if (listener != null) {
      listener.onRestoreDialogDismiss();
    }
    this.dismiss();
  }
}
