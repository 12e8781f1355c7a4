/*
 * Presents a dialog fragment for entering an MQTT server address and port, kept in the injected
 * SharedPreferences under mqtt_server_url and mqtt_server_port. The stored pair fills the fields
 * when both values exist. Save writes both only after each field is non-empty, and Cancel closes
 * without writing.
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

import androidx.fragment.app.DialogFragment;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;

import javax.inject.Inject;

public class MqttSetUpDialog extends DialogFragment {

  @Inject SharedPreferences spfApp;

  EditText serverURL_EditText, serverPort_EditText;

  /**
   * Injects spfApp first, because the stored values are read from it while the view is built.
   */
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = requireActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.layout_mqtt_setup, null, false);

    serverURL_EditText = view.findViewById(R.id.serverURL_EditText);
    serverPort_EditText = view.findViewById(R.id.serverPort_EditText);

    String serverUrl = spfApp.getString("mqtt_server_url", "");
    String serverPort = spfApp.getString("mqtt_server_port", "");

    // Prefill needs both values; if only the URL was stored, both fields start empty.
    if (!TextUtils.isEmpty(serverUrl) && !TextUtils.isEmpty(serverPort)) {
      serverURL_EditText.setText(serverUrl);
      serverPort_EditText.setText(serverPort);
    }

    view.findViewById(R.id.save_TextView).setOnClickListener(v -> {
      String url = serverURL_EditText.getText().toString();
      String port = serverPort_EditText.getText().toString();

      // Checks stop at the first empty field, so with url "broker" and an empty port only the port
      // gets an error, nothing is saved and the dialog stays open.
      if (TextUtils.isEmpty(url)) {
        serverURL_EditText.setError("Cannot be empty");
        return;
      }

      if (TextUtils.isEmpty(port)) {
        serverPort_EditText.setError("Cannot be empty");
        return;
      }

      SharedPreferences.Editor editor = spfApp.edit();
      editor.putString("mqtt_server_url", url);
      editor.putString("mqtt_server_port", port);
      // apply updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();

      dismiss();
    });

    view.findViewById(R.id.cancel_TextView).setOnClickListener(v -> dismiss());

    builder.setView(view);

    return builder.create();
  }
}
