/*
 * Signs a user in through Firebase Auth, by e-mail and password or with a Google account, then
 * prepares local data and moves to HomeActivity. On success, loginSuccessful stores the trainer's
 * id, e-mail and name in shared preferences, writes a user record to the Firebase Realtime
 * Database, and sends a package-local broadcast; this fragment's own receiver answers it with
 * checkBackup. checkBackup fires two independent Retrofit calls keyed by the stored trainer_id:
 * one saves club details, the other saves a time stamp and device rows, and only the second
 * continues to callNextActivity. That step picks a restore dialog, a club details dialog or
 * HomeActivity, and the done flag lets the jump happen just once.
 */
package com.dralerio.grouptraining.intro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.ClubDetailsResponse;
import com.dralerio.grouptraining.retrofit.response.MasterList;
import com.dralerio.grouptraining.utils.AppExecutors;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.calc.UserParams;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.views.dialogs.ClubDetailsDialog;
import com.dralerio.grouptraining.views.dialogs.ForgotPasswordDialog;
import com.dralerio.grouptraining.views.dialogs.RestoreBackupDialog;
import com.dralerio.grouptraining.utils.constants.Requests;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SignInFragment extends Fragment {

    @Inject
    Context context;
    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiInterface apiInterface;
    @Inject
    DeviceDao deviceDao;
    @BindView(R.id.userName_EditText)
    EditText userName_EditText;
    @BindView(R.id.password_EditText)
    EditText password_EditText;
    @BindView(R.id.showPassword_ImageView)
    ImageView showPassword_ImageView;
    @BindView(R.id.emailSignIn_Button)
    Button emailSignIn_Button;
    @BindView(R.id.gmailSignIn_Button)
    Button gmailSignIn_Button;
    View view;
    /**
     * Starts false; showPassword flips it after switching the field's transformation.
     */
    boolean isPasswordVisible;
    GoogleSignInClient googleSignInClient;
    private FirebaseAuth auth;
    /**
     * Receives the broadcast sent by loginSuccessful and hands control to checkBackup. It is
     * registered on the activity in onCreateView and removed in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.dralerio.grouptraining_FETCH_FIREBASE_DATA")) {
                checkBackup();
            }
        }
    };
    /**
     * Set on the first call to gotoBatches, so dialog callbacks and late replies cannot start
     * HomeActivity a second time from this fragment instance.
     */
    boolean done;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to happen here because checkBackup, callNextActivity and loginSuccessful
        // all read the injected fields.
        super.onCreate(savedInstanceState);
        ((ApplicationClass) getActivity().getApplication()).getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view; ButterKnife then binds the fields to this view.
        view = getLayoutInflater().inflate(R.layout.fragment_sign_in, null, false);
        ButterKnife.bind(this, view);
        auth = FirebaseAuth.getInstance();
        // The ID token is requested because firebaseAuthWithGoogle turns it into a Firebase
        // credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps with this action away from the
        // receiver; loginSuccessful also sets the package on the intent it sends.
        ContextCompat.registerReceiver(getActivity(), broadcastReceiver,
                new IntentFilter("com.dralerio.grouptraining_FETCH_FIREBASE_DATA"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).checkStoragePermission(R.string.text_storage_permission1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Here the storage permission asked for above has been answered. Returns at once when the
        // file already exists, so repeated resumes do not copy again.
        createFileFromAssets();
    }

    @OnClick(R.id.showPassword_ImageView)
    void showPassword() {
        // A null transformation shows plain text, and a new PasswordTransformationMethod masks it
        // again. The icon shows the state reached after the tap.
        if (isPasswordVisible) {
            password_EditText.setTransformationMethod(new PasswordTransformationMethod());
            showPassword_ImageView.setImageResource(R.drawable.ic_round_visibility_off_24);
        } else {
            password_EditText.setTransformationMethod(null);
            showPassword_ImageView.setImageResource(R.drawable.ic_round_visibility_24);
        }
        isPasswordVisible = !isPasswordVisible;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Unregisters from the same activity it was registered on; an exception, such as when
            // it was never registered, is only printed.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkBackup() {

        // This reply and the master list reply can arrive in either order. This one only fills the
        // club and account preferences, the club_name read by callNextActivity among them. It
        // never moves the flow on, and failures are ignored.
        apiInterface.getOwnerDetails(spfApp.getString("trainer_id", ""))
                .enqueue(new Callback<ClubDetailsResponse>() {
                    @Override
                    public void onResponse(Call<ClubDetailsResponse> call, Response<ClubDetailsResponse> response) {
                        if(response.isSuccessful()) {
                            ClubDetailsResponse.Body body = response.body().getBody();
                            // A successful reply without a body leaves the stored club details as
                            // they were.
                            if(body == null) return;
                            SharedPreferences.Editor editor = spfApp.edit();
                            editor.putString("club_name", body.getClub_name());
                            editor.putString("club_email", body.getClub_email());
                            editor.putString("club_phone", body.getClub_phone());
                            editor.putString("club_address", body.getClub_address());
                            editor.putString("account_id", body.getPaymentId());
                            editor.apply();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClubDetailsResponse> call, Throwable t) {

                    }
                });


        // Every outcome of this call ends in callNextActivity, whether success, an error status or
        // a network failure, so the flow moves on even when the device list cannot be loaded.
        apiInterface.getMasterList(spfApp.getString("trainer_id", ""))
                .enqueue(new Callback<MasterList>() {
                    @Override
                    public void onResponse(Call<MasterList> call, Response<MasterList> response) {
                        if (response.isSuccessful()) {
                            Timber.d(response.toString());
                            MasterList masterList = response.body();
                            long lastApiCallMillis = masterList.getData().getLastApiCall();
                            Timber.d("nnn_lastApiCallMillis => %d", lastApiCallMillis);
                            // Stored before callNextActivity runs in this same callback, so the
                            // restore check there sees the server's value.
                            spfApp.edit().putLong("last_api_call_time_stamp", lastApiCallMillis).apply();
                            for (MasterList.DeviceData deviceData : masterList.getData().getMacAddress()) {
                                // Any non-zero status counts as active. A name containing bk in
                                // any letter case, e.g. "BK-12", gets the eco flag 1, and other
                                // names get 0.
                                boolean deviceStatus = deviceData.getStatus() != 0;
                                boolean isEco = deviceData.getDeviceName().toLowerCase().contains("bk");
                                DeviceEntity deviceEntity = new DeviceEntity(deviceData.getDeviceMac(),
                                        deviceData.getDeviceName(), deviceStatus, isEco ? 1 : 0);
                                // Each insert runs on the disk executor, off the main thread where
                                // Retrofit delivers callbacks on Android; callNextActivity does
                                // not wait for these inserts.
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    deviceDao.insert(deviceEntity);
                                });
                            }
                        }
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
        // Until the restore-message flag is set, a positive stored time stamp opens
        // RestoreBackupDialog, e.g. 5 shows the dialog while 0 goes straight on. Once the flag is
        // set, an empty club_name opens ClubDetailsDialog, and otherwise HomeActivity starts. Both
        // dialogs get gotoBatches as their callback.
        if (!spfApp.getBoolean("is_restore_message_shown", false)) {
            long lastApiCallMillis = spfApp.getLong("last_api_call_time_stamp", 0);
            Timber.d("lastApiCallMillis: %d", lastApiCallMillis);
            if (lastApiCallMillis > 0) {
                RestoreBackupDialog restoreBackupDialog = new RestoreBackupDialog(this::gotoBatches);
                // Back presses and outside taps do not dismiss it.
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
        // done is checked and set before startActivity, so any later call does nothing.
        if (!done) {
            done = true;
            startActivity(new Intent(getActivity(), HomeActivity.class));
            // Finishing the host removes the sign-in screen from the back stack.
            requireActivity().finish();
        }

    }


    public void showToast(String temp) {
        try {
            // getActivity() can be null after detach; any exception from building the toast is
            // logged rather than thrown.
            Toast.makeText(getActivity(), temp, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * Delegates to the host, so the snackbar is anchored to the activity's layout; requireActivity
     * throws if the fragment is detached.
     */
    public void showSnackBar(String text) {
        ((SignInActivity) requireActivity()).showSnackBar(text);
    }


    @OnClick(R.id.signUpButton_TextView)
    public void showSignUpScreen() {
        ((SignInActivity) requireActivity()).showSignUpFragment();
    }

    @OnClick(R.id.forgotPassword_TextView)
    public void forgotPasswordClicked() {
        // The typed text, even when empty, is handed to ForgotPasswordDialog along with auth,
        // without any check here.
        String email = userName_EditText.getText().toString();
        new ForgotPasswordDialog(requireActivity(), auth, email).show();
    }

    @OnClick(R.id.emailSignIn_Button)
    public void emailSignInButtonClicked() {
        Utils.hideKeyboard(requireContext(), requireView());
        if (((SignInActivity) requireActivity()).isOnline()) {
            String email = userName_EditText.getText().toString();
            String password = password_EditText.getText().toString();
            Timber.d("nnn_emailSignInButtonClicked: " + email);
            // The checks run in order: empty e-mail, malformed e-mail, empty password. Only the
            // first failing check sets an error, e.g. an empty e-mail with an empty password flags
            // only the e-mail field.
            if (email.equals("")) {
                userName_EditText.setError("Please enter E-mail Id!");
            } else if (!UserParams.isValidEmail(email)) {
                userName_EditText.setError("Invalid E-mail Id!");
            } else if (password.equals("")) {
                password_EditText.setError("Please enter Password!");
            } else {
                // Disabled to block a second sign-in while one is pending. Every failure path in
                // loginWithEmail and emailAuthListener enables it again.
                emailSignIn_Button.setEnabled(false);
                loginWithEmail(email, password);
            }
        } else {
            showSnackBar("No Internet Connection");
        }
    }

    private void loginWithEmail(String email, String password) {
        // Both listeners are tied to the activity, so they are dropped when it stops. A failed
        // task reaches both of them, and each re-enables the button.
        auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(getActivity(), task -> {
                    if (task.isSuccessful()) {
                        FirebaseUser user = auth.getCurrentUser();
                        emailAuthListener(user);
                    } else {
                        emailSignIn_Button.setEnabled(true);
                        showToast("Authentication Failed");
                    }
                }).addOnFailureListener(getActivity(), e -> {
            emailSignIn_Button.setEnabled(true);
            e.printStackTrace();
        });
    }

    private void emailAuthListener(final FirebaseUser user) {
        // Firebase calls a newly added AuthStateListener right away with the current state, so
        // this check runs at once, and the listener removes itself after its first call. It tests
        // the user captured from the sign-in result, not mAuth.
        auth.addAuthStateListener(new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth mAuth) {
                if (user != null) {
                    if (user.isEmailVerified()) {
                        showToast("Login Successful");
                        loginSuccessful(user);
                    } else {
                        emailSignIn_Button.setEnabled(true);
                        showSnackBar("Please Verify E-mail");
                    }
                } else {
                    emailSignIn_Button.setEnabled(true);
                }
                auth.removeAuthStateListener(this);
            }
        });

    }

    @OnClick(R.id.gmailSignIn_Button)
    public void gmailSignInButtonClicked() {
        if (((SignInActivity) getActivity()).isOnline()) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // REQUEST_SIGN_IN must match the check in onActivityResult.
            startActivityForResult(signInIntent, Requests.REQUEST_SIGN_IN);
        } else {
            showSnackBar("No Internet Connection");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request is handled. A cancelled or failed sign-in surfaces as
        // ApiException from getResult and shows a toast.
        if (requestCode == Requests.REQUEST_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed
                showToast("Google Sign In Failed");
            }
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // Only the ID token is used, and the access token argument is null. The token is present
        // because the options requested it in onCreateView.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        auth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // The Google path never disables the e-mail button, so a failure here
                        // leaves the buttons as they are.
                        if (task.isSuccessful()) {
                            FirebaseUser user = auth.getCurrentUser();
                            loginSuccessful(user);
                        } else {
                            // If sign in fails, display a message to the user.
                            showToast("Authentication Failed.");
                        }
                    }
                }).addOnFailureListener(getActivity(), new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    private void loginSuccessful(FirebaseUser user) {
        // trainer_id must be saved before the broadcast below, because checkBackup reads it as
        // soon as the receiver fires; apply() updates the in-memory values at once.
        SharedPreferences.Editor editor = spfApp.edit();
        editor.putString("trainer_id", user.getUid());
        editor.putString("trainer_email", user.getEmail());
        editor.putString("trainer_name", user.getDisplayName());
        editor.apply();
        setUserDataToFirebase();
        // setPackage limits delivery to this app. The receiver registered in onCreateView picks
        // the broadcast up and calls checkBackup.
        getActivity().sendBroadcast(new Intent("com.dralerio.grouptraining_FETCH_FIREBASE_DATA")
                .setPackage(getActivity().getPackageName()));

    }

    private void setUserDataToFirebase() {
        // Writes under group_training/trainer/<uid>/FirebaseUser. setValue replaces any earlier
        // record there with the name, e-mail and the current time in milliseconds.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance()
                .getReference()
                .child("group_training")
                .child("trainer")
                .child(FirebaseAuth.getInstance().getUid())
                .child("FirebaseUser");
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        UserEntity userEntity = new UserEntity();
        userEntity.setUserName(firebaseUser.getDisplayName());
        userEntity.setEmail(firebaseUser.getEmail());
        userEntity.setDateAdded(System.currentTimeMillis());
        databaseReference.setValue(userEntity);
    }

    public void createFileFromAssets() {

        // The asset and the target share a name: the file's name opens the asset of the same name,
        // and the copy goes to the root of external storage.
        File sdCardRoot = new File(Environment.getExternalStorageDirectory() + "/" + "bulk_upload.csv");

        // An existing file stops the copy, even a partial one, so the copy is not repeated on
        // later resumes.
        if (sdCardRoot.exists()) {
            return;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getActivity().getAssets().open(sdCardRoot.getName()), "UTF-8"));

            FileWriter writer = new FileWriter(sdCardRoot, true);
            String mLine;
            // readLine strips line endings and each line is written back with "\n", so "\r\n"
            // endings in the asset become "\n", and the last line also ends with "\n".
            while ((mLine = reader.readLine()) != null) {
                writer.append(mLine);
                writer.append("\n");
            }

            writer.flush();
            writer.close();

        } catch (IOException e) {
            // An I/O error stops the copy and is only logged; the finally block still closes the
            // reader.
            Timber.e(e);
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Timber.e(e);
                    e.printStackTrace();
                }
            }
        }
    }
}
