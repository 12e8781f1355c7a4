/*
 * Sign-in screen that takes an email, a club name and a trainer id, saves them to shared
 * preferences, then queries the server with that id before opening HomeActivity. checkBackup sends
 * two independent requests. The owner-details reply only stores club fields. The master-list
 * reply, on success or failure, goes on to callNextActivity, which shows a restore-backup dialog,
 * shows a club-details dialog or goes straight home. gotoBatches makes sure the home screen starts
 * at most once.
 */
package com.dralerio.grouptraining.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.ClubDetailsResponse;
import com.dralerio.grouptraining.retrofit.response.MasterList;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.views.dialogs.ClubDetailsDialog;
import com.dralerio.grouptraining.views.dialogs.RestoreBackupDialog;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FCMSignInFragment extends Fragment {


  /**
   * Filled by the app component in onCreate; both fields are used only after that.
   */
  @Inject SharedPreferences spfApp;
  @Inject ApiInterface apiInterface;

  @BindView(R.id.email_EditText) EditText email_EditText;
  @BindView(R.id.clubName_EditText) EditText clubName_EditText;
  @BindView(R.id.fcm_EditText) EditText fcm_EditText;
  @BindView(R.id.gmailSignIn_Button) Button gmailSignIn_Button;

  /**
   * Set by the first gotoBatches call, so later calls from a dialog callback or another path do
   * nothing.
   */
  boolean done;

  public FCMSignInFragment() {
  }

  public static FCMSignInFragment newInstance() {
    Bundle args = new Bundle();
    FCMSignInFragment fragment = new FCMSignInFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before the view exists, so spfApp and apiInterface are ready by the time the
    // button can be pressed.
    super.onCreate(savedInstanceState);
    ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sign_in_fcm, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binds the EditTexts and the click handler to the inflated view; loginSuccessful reads these
    // fields.
    ButterKnife.bind(this, view);
  }

  @OnClick(R.id.gmailSignIn_Button)
  public void loginSuccessful() {

    String emailTrainer = email_EditText.getText().toString();
    String nameTrainer = clubName_EditText.getText().toString();
    String fcm_token = fcm_EditText.getText().toString(); // in this case fcm_token is trainer_id

    // All three fields must be non-empty; otherwise nothing is saved and a toast is shown.
    if (!TextUtils.isEmpty(emailTrainer)
        && !TextUtils.isEmpty(nameTrainer) && !TextUtils.isEmpty(fcm_token)) {
      SharedPreferences.Editor spfAppEdit = spfApp.edit();
      spfAppEdit.putString("trainer_id", fcm_token);
      spfAppEdit.putString("trainer_email", emailTrainer);
      spfAppEdit.putString("trainer_name", nameTrainer);
      // checkBackup reads trainer_id back from preferences; apply updates the in-memory values at
      // once, so that read sees the new id.
      spfAppEdit.apply();

      checkBackup();

    } else {
      Toast.makeText(requireActivity(), "Blank Not Allowed", Toast.LENGTH_SHORT).show();
    }
  }

  private void checkBackup() {
    // This reply plays no part in navigation: it may finish after the home screen has started, and
    // a failure is ignored.
    apiInterface.getOwnerDetails(spfApp.getString("trainer_id", "")).enqueue(new Callback<ClubDetailsResponse>() {
      @Override
      public void onResponse(Call<ClubDetailsResponse> call, Response<ClubDetailsResponse> response) {
        if (response.isSuccessful()) {
          ClubDetailsResponse.Body body = response.body().getBody();
          if (body == null)
            return;
          SharedPreferences.Editor edit = spfApp.edit();
          edit.putString("club_name", body.getClub_name());
          edit.putString("club_email", body.getClub_email());
          edit.putString("club_phone", body.getClub_phone());
          edit.putString("club_address", body.getClub_address());
          edit.apply();

        }
      }

      @Override
      public void onFailure(Call<ClubDetailsResponse> call, Throwable t) {
      }
    });

    apiInterface.getMasterList(spfApp.getString("trainer_id", "")).enqueue(new Callback<MasterList>() {
      @Override
      public void onResponse(Call<MasterList> call, Response<MasterList> response) {
        if (response.isSuccessful()) {
          Timber.d(response.toString());

          // Only a successful reply writes this time stamp, which callNextActivity uses to decide
          // whether to offer a restore dialog.
          long lastApiCallMillis = response.body().getData().getLastApiCall();
          Timber.d("nnn_lastApiCallMillis => %d", lastApiCallMillis);

          spfApp.edit().putLong("last_api_call_time_stamp", lastApiCallMillis).apply();
        }
        // Called for a reply of any status, so the user always moves on.
        callNextActivity();
      }

      @Override
      public void onFailure(Call<MasterList> call, Throwable t) {
        Timber.e(t);
        callNextActivity();
      }
    });

  }

  private void callNextActivity() {
    Timber.d("nnn_callNextActivity");
    // A reply that arrives after the user left the screen has nowhere to go.
    if (!isAdded()) return;

    boolean isRestoreMessageShown = spfApp.getBoolean("is_restore_message_shown", false);

    // Until the restore message has been shown, a positive stored time stamp opens the
    // non-cancelable restore dialog; 0, which is also the default, goes home directly.
    if (!isRestoreMessageShown) {
      long lastApiCallMillis = spfApp.getLong("last_api_call_time_stamp", 0);
      Timber.d("lastApiCallMillis: %d", lastApiCallMillis);

      if (lastApiCallMillis > 0) {
        RestoreBackupDialog restoreBackupDialog = new RestoreBackupDialog(this::gotoBatches);
        restoreBackupDialog.setCancelable(false);
        restoreBackupDialog.show(requireFragmentManager(), FragTag.TAG_RESTORE_BACKUP_DIALOG);
      } else {
        gotoBatches();
      }
    } else if (TextUtils.isEmpty(spfApp.getString("club_name", ""))) {
      new ClubDetailsDialog(this::gotoBatches)
          .show(requireFragmentManager(), FragTag.TAG_CLUB_DETAILS_DIALOG);
    } else {
      gotoBatches();
    }
  }

  private void gotoBatches() {
    if (done)
      return;
    done = true;
    startActivity(new Intent(getActivity(), HomeActivity.class));
    requireActivity().finish();
  }
}
