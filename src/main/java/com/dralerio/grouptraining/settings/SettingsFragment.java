/*
 * Shows the settings screen: a RecyclerView of rows from the view model, where each row's type
 * decides whether a switch appears, what text it shows and what a tap does. Most on/off choices
 * are stored in the injected SharedPreferences, and some are kept in fields read from it in
 * onCreateView. Taps and the switch both go to the holder's onClick, which either flips a stored
 * value and rebinds the row, opens a dialog, or starts another screen. Injection in onCreate must
 * run before onCreateView reads spfApp. A receiver registered between onResume and onPause redraws
 * every row when a subscription-update broadcast arrives. Picking a CSV file starts a chooser, and
 * onActivityResult hands the chosen Uri to the view model.
 */
package com.dralerio.grouptraining.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.buy_subscription.BuySubscriptionFragment;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.intro.SignInActivity;
import com.dralerio.grouptraining.program.ProgramActivity;
import com.dralerio.grouptraining.scan.ScanActivity;
import com.dralerio.grouptraining.subscription.SubscriptionsActivity;
import com.dralerio.grouptraining.user.AddUserActivity;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.views.dialogs.BackupOptionsDialog;
import com.dralerio.grouptraining.views.dialogs.MqttSetUpDialog;
import com.dralerio.grouptraining.utils.constants.Requests;
import com.dralerio.grouptraining.utils.constants.Values;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Needs an ApplicationClass application and, for the club and buy-subscription paths, a
 * BatchesActivity host; the setup-type paths cast the host to BaseActivity.
 */
public class SettingsFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.versionName_TextView)
    TextView versionName_TextView;

    /**
     * The injected fields are null until inject(this) runs in onCreate.
     */
    @Inject
    Context context;

    @Inject
    SharedPreferences spfApp;
    @Inject
    RoomDBHelper roomDBHelper;

    private SettingsViewModel viewModel;
    private SettingsRecyclerAdapter adapter;
    /**
     * Rows that back the adapter, indexed by adapter position in both binding and clicks; reloaded
     * from the view model each time the setup type flips.
     */
    private ArrayList<SettingsVO> arrayList;
    private CleverTapEvents cleverTapEvents;

    /**
     * Points at the label inside whichever boost seek-bar dialog was opened last; it is reassigned
     * each time that dialog is built.
     */
    private TextView boost_TextView;

    /**
     * Lets the first bind of the setup-type row in hub mode draw quietly; any later hub-mode bind
     * asks for confirmation instead.
     */
    private boolean isfirstTime = true;
    /**
     * Cached copy of the preference, read in onCreateView and flipped in memory and in storage
     * together by toggleUnitType.
     */
    private boolean isUnitMetric;
    /**
     * Cached copy of the preference, flipped by the sendEmail method the same way.
     */
    private boolean sendEmail;
    private boolean showClub;
    private int boostDuration;

    /**
     * Redraws every row so that the subscription row picks up a new subscription message from
     * preferences.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String msg_for_me = intent.getAction();
            if (msg_for_me.equals("com.dralerio.grouptraining_UPDATE_SUBSCRIPTION")) {
                if (adapter != null) {
                    Timber.d("com.dralerio.grouptraining_UPDATE_SUBSCRIPTION");
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    public SettingsFragment() {
    }

    /**
     * The flag is stored under the same key that onCreate reads back; the two keys must stay
     * equal.
     */
    public static SettingsFragment newInstance(boolean showClub) {
        Bundle args = new Bundle();
        args.putBoolean("shoe_club", showClub);
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(args);
        return settingsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass) getActivity().getApplicationContext()).getAppComponent().inject(this);
        // Falls back to false when the key is absent.
        showClub = getArguments().getBoolean("shoe_club", false);
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        cleverTapEvents = new CleverTapEvents(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        versionName_TextView.setText("5.2.1");
        // Both preferences default to true when they have never been written.
        isUnitMetric = spfApp.getBoolean("is_unit_type_metric", true);
        sendEmail = spfApp.getBoolean("send_email", true);
        // Must be set before the adapter is attached, because getItemCount reads arrayList
        // directly.
        arrayList = viewModel.getSettingsList();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SettingsRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the club details at once when the fragment was created with showClub true.
        if (showClub) ((BatchesActivity) requireActivity()).showClubDetailsFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Paired with the registration in onResume. Unregistering a receiver that is not
            // registered throws IllegalArgumentException, which is caught here.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getActivity().registerReceiver(broadcastReceiver, new IntentFilter("com.dralerio.grouptraining_UPDATE_SUBSCRIPTION"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CSV must match the one used in openFileChooser. A cancelled picker returns
        // without a result and is ignored.
        if (requestCode == Requests.REQUEST_CSV && resultCode == Activity.RESULT_OK) {
            viewModel.createUserBulkUploadWork(data.getData(), context);
        }
    }

    @OnClick(R.id.leftArrow_ImageView)
    public void goBack() {
        getActivity().onBackPressed();
    }

    /**
     * Opens a chooser limited to CSV documents. The chosen Uri comes back through onActivityResult
     * under REQUEST_CSV.
     */
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/csv");
        startActivityForResult(Intent.createChooser(intent, "Select CSV"), Requests.REQUEST_CSV);
    }

    /**
     * Only the Yes button logs out; No just closes the dialog.
     */
    private void showLogOutDialog() {
        new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(R.string.logout)
                .setMessage(R.string.message_logout)
                .setPositiveButton(R.string.yes, (di, w) -> {
                    logoutClicked();
                    di.dismiss();
                })
                .setNegativeButton(R.string.no, (di, w) -> di.dismiss())
                .show();
    }

    /**
     * Order matters: the sign-out event is sent while a Firebase user still exists, then Firebase
     * signs out, then the Google client signs out. Local cleanup and the return to sign-in run
     * only in the completion listener.
     */
    private void logoutClicked() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = mAuth.getCurrentUser();
        if (firebaseUser != null) {
            new CleverTapEvents(context).sendCustomEvent("Sign Out", firebaseUser);
        }
        mAuth.signOut();

        // Configure sign-in to request the user's ID, email address, and basic profile. ID and
        // basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // addOnCompleteListener runs on success and on failure alike, so the local data is wiped
        // even if Google sign-out fails.
        GoogleSignIn.getClient(getActivity(), gso).signOut().addOnCompleteListener(getActivity(), task -> {
            Toast.makeText(getActivity(), "Logged Out Successfully", Toast.LENGTH_SHORT).show();
            // Clears every app preference, including is_ble, boost_duration and the cached
            // toggles.
            spfApp.edit().clear().apply();
            roomDBHelper.clearAllTables();
            File dir = new File(Environment.getExternalStorageDirectory() + "/Dralerio/ProfilePic");
            // Deletes only the direct entries of the folder; File.delete fails on a subfolder that
            // is not empty, and that failure is not checked.
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();
                    }
                }
            }
            Intent intent = new Intent(getActivity(), SignInActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to
            // this settings screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }

    /**
     * check is the requested state. Yes stores it and restarts at SignInActivity so the new
     * background applies. No rebinds the row, and the rebind reads the stored value back into the
     * switch. The dialog cannot be cancelled, so one of the two buttons always runs.
     */
    private void toggleBackground(boolean check, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert).setTitle("Toggle Background");
        if (check) {
            builder.setMessage("This will change the background to default. Are you sure?");
        } else {
            builder.setMessage("This will set the background to blank. Are you sure?");
        }

        builder.setPositiveButton(R.string.yes, (di, w) -> {
            spfApp.edit().putBoolean("toggle_background", check).apply();
            Intent intent = new Intent(getActivity(), SignInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }).setNegativeButton(R.string.no, (di, w) -> {
            adapter.notifyItemChanged(pos);
            di.dismiss();
        }).setCancelable(false).show();
    }

    /**
     * Shows an explanation first; the seek-bar dialog is built only after ok is pressed.
     */
    private void showBoostDurationSeekBar() {
        new AlertDialog.Builder(getActivity()).setTitle("Boost Duration").setMessage(R.string.bost_duration).setCancelable(true).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_boost_seekbar, null, false);
                // Defaults to 7 minutes when nothing is stored.
                boostDuration = spfApp.getInt("boost_duration", 7);
                boost_TextView = view.findViewById(R.id.boost_TextView);
                boost_TextView.setText("Selected Boost Duration: " + boostDuration + " Minutes");
                SeekBar boost_SeekBar = view.findViewById(R.id.boost_SeekBar);
                // Progress 0 to 13 plus an offset of 2 gives durations of 2 to 15 minutes; a
                // stored 7 shows as progress 5.
                boost_SeekBar.setMax(13);
                boost_SeekBar.setProgress(boostDuration - 2);
                boost_SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        Timber.d("onProgressChanged: " + seekBar.getProgress() + " => " + progress + " => " + fromUser);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        Timber.d("onStartTrackingTouch: " + seekBar.getProgress());
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The value is saved only when the touch ends, so values passed during a
                        // drag are never stored. For example, progress 0 is saved as 2 minutes.
                        boostDuration = seekBar.getProgress() + 2;
                        spfApp.edit().putInt("boost_duration", boostDuration).apply();
                        String minute = boostDuration + " Minutes";
                        // After a drag the label shows only "N Minutes", without the "Selected
                        // Boost Duration" prefix used on open.
                        boost_TextView.setText(minute);
                        cleverTapEvents.sendCustomEvent("Settings Boost Mode Duration", minute);
                        Timber.d("onStopTrackingTouch: " + minute);
                    }
                });
                AlertDialog seekBarDialog = builder.setView(view).setCancelable(true).show();
                // The Done button only closes the dialog; the value is already saved by
                // onStopTrackingTouch.
                view.findViewById(R.id.done_Button).setOnClickListener(v -> {
                    seekBarDialog.dismiss();
                });
            }
        }).show();
    }

    /**
     * Flips the cached flag, stores it, logs an event and rebinds only this row so its switch and
     * label follow.
     */
    private void toggleUnitType(int pos) {
        isUnitMetric = !isUnitMetric;
        spfApp.edit().putBoolean("is_unit_type_metric", isUnitMetric).apply();
        cleverTapEvents.sendCustomEvent("Settings Is Unit Type", String.valueOf(isUnitMetric));
        adapter.notifyItemChanged(pos);
    }

    private void sendEmail(int pos) {
        sendEmail = !sendEmail;
        spfApp.edit().putBoolean("send_email", sendEmail).apply();
        cleverTapEvents.sendCustomEvent("Settings Send Result Email", String.valueOf(sendEmail));
        adapter.notifyItemChanged(pos);
    }

    /**
     * IS_BLE is static on BaseActivity and shared with it. The list is reloaded and fully redrawn,
     * then Bluetooth is requested or disabled to match the new state.
     */
    private void toggleSetUpType() {
        BaseActivity.IS_BLE = !BaseActivity.IS_BLE;
        spfApp.edit().putBoolean("is_ble", BaseActivity.IS_BLE).apply();
        cleverTapEvents.sendCustomEvent("Settings Is BLE", String.valueOf(BaseActivity.IS_BLE));
        arrayList = viewModel.getSettingsList();
        adapter.notifyDataSetChanged();
        if (BaseActivity.IS_BLE) ((BaseActivity) requireActivity()).checkBTRequest();
        else ((BaseActivity) requireActivity()).disableBT();
    }

    /**
     * Binds each row from arrayList; the row's type picks the text and switch state.
     */
    class SettingsRecyclerAdapter extends RecyclerView.Adapter<SettingsVH> {

        @NonNull
        @Override
        public SettingsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_settings, parent, false);
            return new SettingsVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SettingsVH holder, int position) {
            SettingsVO vo = arrayList.get(position);
            holder.settingsItem_TextView.setText(vo.getName());
            holder.settingsItem_ImageView.setImageResource(vo.getImgSrc());
            // Each bind starts from a hidden switch, so row types without a case below show no
            // switch.
            holder.settingsSwitch.setVisibility(View.GONE);
            // a recycled holder may still carry the listener of another item
            holder.settingsSwitch.setOnCheckedChangeListener(null);
            // Arrow cases do not fall through; a type with no case keeps only the name and icon
            // set above.
            switch (vo.getType()) {
                // toggle background
                case Values.TYPE_BACKGROUND_TOGGLE -> {
                    holder.settingsSwitch.setVisibility(View.VISIBLE);
                    holder.settingsSwitch.setChecked(spfApp.getBoolean("toggle_background", true));
                }
                // subscription details
                case Values.TYPE_SUBSCRIPTION -> {
                    // Example: an empty message keeps the plain name; "Expires soon" gives "<name>
                    // - Expires soon"; a message starting with "Subscription" replaces the text
                    // entirely.
                    String append = getString(vo.getName());
                    String message = spfApp.getString("subscription_message_1", "");
                    if (!TextUtils.isEmpty(message)) {
                        if (message.startsWith("Subscription")) {
                            append = message;
                        } else {
                            append += " - " + message;
                        }
                    }
                    holder.settingsItem_TextView.setText(append);
                }
                // logout
                case Values.TYPE_LOGOUT -> {
                    String logout = getString(R.string.logout) + " - " + FirebaseAuth.getInstance().getCurrentUser().getEmail();
                    holder.settingsItem_TextView.setText(logout);
                }
                // send result email
                case Values.TYPE_SEND_RESULT_EMAIL -> {
                    holder.settingsSwitch.setVisibility(View.VISIBLE);
                    // The switch here only shows the stored state; the change itself happens in
                    // SettingsVH.onClick, which also receives taps on the switch.
                    holder.settingsSwitch.setChecked(sendEmail);
                }
                // unit type
                case Values.TYPE_UNIT_TOGGLE -> {
                    holder.settingsSwitch.setVisibility(View.VISIBLE);
                    holder.settingsSwitch.setChecked(isUnitMetric);
                    if (isUnitMetric) holder.settingsItem_TextView.setText("Unit: Metric");
                    else holder.settingsItem_TextView.setText("Unit: Imperial");
                }
                // bluetooth or hub
                case Values.TYPE_SETUP_TYPE -> {
                    // In Bluetooth mode the row always draws quietly and clears isfirstTime, so a
                    // later switch to hub asks for confirmation.
                    if (BaseActivity.IS_BLE) {
                        isfirstTime = false;
                        holder.settingsSwitch.setVisibility(View.VISIBLE);
                        holder.settingsSwitch.setChecked(BaseActivity.IS_BLE);
                        holder.settingsItem_TextView.setText("Use: Bluetooth");
                    } else {
                        if (isfirstTime) {
                            isfirstTime = false;
                            holder.settingsSwitch.setVisibility(View.VISIBLE);
                            holder.settingsSwitch.setChecked(BaseActivity.IS_BLE);
                            holder.settingsItem_TextView.setText("Use: Hub");
                        } else {
                            // Reached on hub-mode binds after the first one, for example the
                            // redraw after toggleSetUpType flips to hub. The switch stays in its
                            // reset state until the dialog is answered.
                            new AlertDialog.Builder(getActivity()).setMessage("If you switch from Bluetooth to Hub, your heart rate receivers will be a Hub based solution and this device will no longer receive heart rate data via bluetooth.\nAre you sure?").setCancelable(true).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    holder.settingsSwitch.setVisibility(View.VISIBLE);
                                    holder.settingsSwitch.setChecked(BaseActivity.IS_BLE);
                                    holder.settingsItem_TextView.setText("Use: Hub");
                                }
                            }).setNegativeButton("No", (di, w) -> {
                                di.dismiss();
                                holder.settingsSwitch.setVisibility(View.VISIBLE);
                                // No undoes the switch: it stores Bluetooth again, reloads and
                                // redraws the list, and requests Bluetooth from the host.
                                BaseActivity.IS_BLE = true;
                                spfApp.edit().putBoolean("is_ble", BaseActivity.IS_BLE).apply();
                                holder.settingsSwitch.setChecked(BaseActivity.IS_BLE);
                                arrayList = viewModel.getSettingsList();
                                adapter.notifyDataSetChanged();
                                ((BaseActivity) requireActivity()).checkBTRequest();
                            }).show();
                        }
                    }
                }
                // live sync
                case Values.TYPE_SYNC_IN_RUN -> {
                    holder.settingsSwitch.setVisibility(View.VISIBLE);
                    holder.settingsSwitch.setChecked(viewModel.getNeedToSyncLive());
                    // The listener is attached after setChecked, so binding does not fire it; user
                    // changes go straight to the view model.
                    holder.settingsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setNeedToSyncLive(isChecked));
                }
                // beep
                case Values.PLAY_BEEP -> {
                    holder.settingsSwitch.setVisibility(View.VISIBLE);
                    holder.settingsSwitch.setChecked(viewModel.getNeedToPlayBeep());
                    holder.settingsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setNeedToPlayBeep(isChecked));
                }
                // remove user
                case Values.TYPE_REMOVE_MEMBER_AFTER_SESSION_END -> {
                    holder.settingsSwitch.setVisibility(View.VISIBLE);
                    holder.settingsSwitch.setChecked(viewModel.getNeedToRemoveUser());
                    holder.settingsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setNeedToRemoveUser(isChecked));
                }
                // auto start
                case Values.TYPE_AUTO_START -> {
                    holder.settingsSwitch.setVisibility(View.VISIBLE);
                    holder.settingsSwitch.setChecked(viewModel.getNeedToAutoStart());
                    holder.settingsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setNeedToAutoStart(isChecked));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Reads the current arrayList, so it follows a reload once notifyDataSetChanged runs.
            return arrayList.size();
        }

    }

    /**
     * The row and its switch share one click handler, so both kinds of tap start the same action.
     */
    class SettingsVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.settingsItem_ImageView)
        ImageView settingsItem_ImageView;
        @BindView(R.id.settingsItem_TextView)
        TextView settingsItem_TextView;
        @BindView(R.id.settingsSwitch)
        Switch settingsSwitch;

        public SettingsVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // A tap on the switch flips it and then lands here too; the background case relies on
            // that to know the requested state.
            settingsSwitch.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs while the adapter is updating; a tap in that window is ignored
            // instead of indexing arrayList with -1.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            switch (arrayList.get(pos).getType()) {
                case Values.TYPE_ADD_DEVICE -> {
                    startActivity(new Intent(getActivity(), ScanActivity.class));
                }
                case Values.TYPE_ADD_MEMBER -> {
                    startActivity(new Intent(getActivity(), AddUserActivity.class));
                }
                case Values.TYPE_ADD_TRAINER -> {
                    startActivity(new Intent(getActivity(), AddUserActivity.class).putExtra("is_member", true));
                }
                case Values.TYPE_BACKGROUND_TOGGLE -> {
                    // When the switch itself is tapped, it has already flipped before onClick
                    // runs, so isChecked gives the requested state. A tap on the row body has not
                    // flipped it, so the opposite state is requested.
                    toggleBackground(v == settingsSwitch ? settingsSwitch.isChecked() : !settingsSwitch.isChecked(), pos);
                }
                case Values.TYPE_SUBSCRIPTION -> {
                    viewModel.createSubscriptionCheckWork(requireActivity());
                }
                case Values.TYPE_LOGOUT -> {
                    showLogOutDialog();
                }
                case Values.TYPE_SETUP_TYPE -> {
                    toggleSetUpType();
                }
                case Values.BUY_SUBSCRIPTION -> {
                    ((BatchesActivity) getActivity()).changeFragment(new BuySubscriptionFragment(), true);
                }
                case Values.TYPE_UNIT_TOGGLE -> {
                    toggleUnitType(pos);
                }
                case Values.TYPE_SEND_RESULT_EMAIL -> {
                    sendEmail(pos);
                }
                case Values.TYPE_BULK_UPLOAD -> {
                    openFileChooser();
                }
                case Values.TYPE_UPLOAD_BACKUP -> {
                    BackupOptionsDialog backupOptionsDialog = new BackupOptionsDialog();
                    // The dialog is shown through the child fragment manager, so it belongs to
                    // this fragment.
                    backupOptionsDialog.show(getChildFragmentManager(), "asd");
                }
                case Values.TYPE_ADD_PROGRAM -> {
                    startActivity(new Intent(requireActivity(), ProgramActivity.class));
                }
                case Values.TYPE_CREATE_SUBSCRIPTIONS -> {
                    startActivity(new Intent(requireActivity(), SubscriptionsActivity.class));
                }
                case Values.TYPE_BOOST_DURATION -> {
                    showBoostDurationSeekBar();
                }
                case Values.TYPE_SERVER_SETUP -> {
                    MqttSetUpDialog mqttSetUpDialog = new MqttSetUpDialog();
                    // Shown through the fragment's own manager under a fixed tag.
                    mqttSetUpDialog.show(requireFragmentManager(), FragTag.TAG_MQTT_SETUP_DIALOG);
                }
            }
        }

    }

}
