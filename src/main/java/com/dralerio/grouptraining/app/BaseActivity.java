/*
 * Shared base for the app's screens. onCreate injects dependencies through the application's
 * component, applies the saved theme, reads the BLE flag, makes the window fullscreen and keeps
 * the screen on. It also connects two static LiveData values, so any screen can show an upload
 * snackbar or a one-off message. Subclasses then use the helpers for fragment swaps, toasts,
 * internet checks and background images. A permission chain is also available, where a granted
 * location request leads on to the Bluetooth enable prompt. The preferences held in spfApp drive
 * the theme, the BLE flag and the background toggle.
 */
package com.dralerio.grouptraining.app;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.scan.ScanActivity;
import com.dralerio.grouptraining.settings.SettingsViewModel;
import com.dralerio.grouptraining.utils.ConnectionUtility;
import com.dralerio.grouptraining.utils.constants.Requests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Subclasses must call super.onCreate before touching any injected field, because injection
 * happens there. The static fields are shared by every instance, so a value posted from one screen
 * reaches all observing screens.
 */
public class BaseActivity extends AppCompatActivity {



    /**
     * Injected Context used for toasts, the connectivity check and the ScanActivity intent, in
     * place of the activity itself.
     */
    @Inject
    public Context context;
    /**
     * App preferences that supply theme_id, is_ble and toggle_background.
     */
    @Inject
    public SharedPreferences spfApp;
    @Inject
    public RoomDBHelper room;

    @Inject
    public UserDAO userDAO;
    @Inject
    public BatchesDAO batchesDAO;
    @Inject
    public SessionDAO sessionDAO;
    @Inject
    public SessionResultDAO sessionResultDAO;
    @Inject
    public SessionDetailsDAO sessionDetailsDAO;
    @Inject
    public DeviceDao deviceDao;
    @Inject
    public UBJoinDao ubJoinDao;
    @Inject
    public BatchDatesDao batchDatesDao;
    @Inject
    public TrainerDao trainerDao;
    @Inject
    public ApiInterface apiInterface;

    /**
     * Refreshed from toggle_background on each onResume and read by changeBackground. It defaults
     * to true when the key is absent.
     */
    public boolean showBackgroundImage;
    private static final String TAG = "nnn_BaseActivity";

    /**
     * Static, so the value read from is_ble by the most recently created instance applies to every
     * screen. It defaults to true.
     */
    public static boolean IS_BLE;

    /**
     * Taken in onCreate from the BluetoothManager. It is null on hardware without Bluetooth, which
     * checkBTRequest treats the same as a disabled adapter.
     */
    public BluetoothAdapter bluetoothAdapter;

    public FragmentManager fragmentManager;

    /**
     * Static LiveData observed by every live BaseActivity: true shows the indefinite upload
     * snackbar and false dismisses it. A newly created activity receives the latest value when it
     * starts, so it also shows the snackbar if an upload is still marked true.
     */
    public static MutableLiveData<Boolean> isUploading = new MutableLiveData<>();
    /**
     * Each value is shown as a long snackbar by every observing activity. Because LiveData hands
     * its latest value to new observers, a screen opened later also shows the last message once.
     */
    public static MutableLiveData<String> showMessage = new MutableLiveData<>();
    public static String batchId = "";

    /**
     * Scoped to this activity. onCreate uses it only to call setAutoStart.
     */
    SettingsViewModel viewModel;
    /**
     * Rebuilt by addSnackBarInfinite. The isUploading observer shows or dismisses whichever
     * instance is current when it fires.
     */
    Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass) getApplication()).getAppComponent().inject(this);
        // setTheme only affects views inflated afterwards, so the theme is applied before any
        // content view exists.
        changeTheme();
         viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        IS_BLE = spfApp.getBoolean("is_ble",true);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        fragmentManager = getSupportFragmentManager();

        bluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();

        // checkBackUpStatus calls addSnackBarInfinite again, so the snackbar built here is
        // replaced before any observer can use it.
        addSnackBarInfinite();
        checkBackUpStatus();
        viewModel.setAutoStart(this);
    }

    private void checkBackUpStatus() {
        addSnackBarInfinite();
        // Both observers are tied to this activity's lifecycle. They fire only while it is at
        // least started and are removed when it is destroyed.
        isUploading.observe(this, aBoolean -> {
            try {
                // Posting null would throw when the Boolean is unboxed. The catch below absorbs
                // that exception and prints its stack trace.
                if (aBoolean) {
                    if (snackbar != null)
                         snackbar.show();
                } else {
                    if (snackbar != null)
                        snackbar.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        showMessage.observe(this, s -> {
            try {
                // The snackbar is attached to the root content view. Snackbar.make throws if it
                // finds no suitable parent, and the catch turns that into a stack trace.
                Snackbar.make(findViewById(android.R.id.content),s,Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * LENGTH_INDEFINITE means the snackbar never times out. Only a false on isUploading hides it.
     */
    public void addSnackBarInfinite(){

        snackbar = Snackbar.make(findViewById(android.R.id.content), "Session is being uploaded.Please do not close your internet connection or app..", Snackbar.LENGTH_INDEFINITE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        showBackgroundImage = spfApp.getBoolean("toggle_background" ,true);
    }


    private void changeTheme() {
        // Only theme_id 2 selects the light theme. The default 1 and any other value, such as 0 or
        // 3, give MyAppTheme.
        int themeId = spfApp.getInt("theme_id" ,1);
        setTheme(themeId != 2 ? R.style.MyAppTheme : R.style.MyAppThemeLight);
    }


    /**
     * Reuses the location-permission dialog layout for a general alert. Its only button dismisses
     * the dialog and then finishes this activity.
     */
    private void showAlertDialog(String msg){
        View view = getLayoutInflater().inflate(R.layout.dialog_location_permission, null, false);
        ((TextView)view.findViewById(R.id.title_dialog)).setText(R.string.alert);
        ((TextView)view.findViewById(R.id.message_dialog)).setText(msg);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(view);
        dialog.setPositiveButton(R.string.quit, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            finish();
        });
        dialog.show();
    }


    public void showShortToast(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
    public void showLongToast(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }


    /**
     * This overload always adds the replacement to the back stack.
     */
    public void replaceFragment(int id, Fragment fragment, String tag){
         replaceFrag(id, fragment, tag,true);
    }

    public void replaceFragment(int id, Fragment fragment, String tag, boolean isAddToBackStack){
         replaceFrag(id, fragment, tag,isAddToBackStack);
    }

    public void replaceFrag(int id, Fragment fragment, String tag, boolean isAddToBackStack) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(id, fragment, tag);
            // A fragment that is already added is not pushed again, so replacing with it does not
            // create a duplicate back-stack entry under the same tag.
            if (!fragment.isAdded()&&isAddToBackStack) {
                fragmentTransaction.addToBackStack(tag);
            }
        // commitAllowingStateLoss lets the swap run even after onSaveInstanceState. The cost is
        // that this change can be lost when the activity's state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Unlike replaceFrag, this stacks the fragment on top of whatever is already in container id,
     * using the same animation and back-stack rule.
     */
    public void addFrag(int id, Fragment fragment, String tag, boolean isAddToBackStack) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                    .add(id, fragment, tag);


            if (!fragment.isAdded()&&isAddToBackStack) {
                fragmentTransaction.addToBackStack(tag);
            }
        fragmentTransaction.commitAllowingStateLoss();
        }

    public Fragment getFragment(String FRAG_TAG) {
        // Returns null when no fragment with this tag is attached.
        Fragment mFragmentManager = getSupportFragmentManager().findFragmentByTag(FRAG_TAG);
        return mFragmentManager;
    }

    /********************************Permission part*************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // REQUEST_PERMISSIONS_LOCATION comes from requestLocation. Only the first result, fine location, is
            // checked before asking to enable Bluetooth.
            case Requests.REQUEST_PERMISSIONS_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkBTRequest();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it shows a non-cancelable
     * dialog and returns false at once, before the user answers. Callers must therefore continue
     * from onRequestPermissionsResult, not from this return value.
     */
    public boolean checkLocationPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.title_location_permission)
                    .setMessage(R.string.location_permition)
                    .setCancelable(false)
                    .setPositiveButton("Okay", (dialog, i) -> {
                        // Both branches request the permission. They differ only in whether the
                        // dialog is dismissed explicitly.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            BaseActivity.this.requestLocation();
                            dialog.dismiss();
                        } else {
                            BaseActivity.this.requestLocation();
                        }
                    })
                    .setNegativeButton("cancel", (dialog, which) -> {
                        // Declining closes this activity and every activity below it in the task.
                        finishAffinity();
                    })
                    .create()
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Does nothing when the adapter exists and is already enabled. The answer to the enable prompt
     * arrives through onActivityResult.
     */
    public void checkBTRequest() {
        //Check device supports Bluetooth Low Energy or not
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showShortToast("BLE Not Supported");
        } else {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                showShortToast("Null Manager");
            } else {
                // A null adapter also leads to the enable prompt. The result comes back with
                // REQUEST_ENABLE_BT.
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, Requests.REQUEST_ENABLE_BT);
                }
            }
        }
    }

    /**
     * Any failure, including a null adapter, is logged rather than thrown.
     */
    public void disableBT(){
        try {
            bluetoothAdapter.disable();
        }catch (Exception e){
            Timber.e(e);
        }
    }

    private void requestLocation() {
        // From Android 10 (Q) background location is a separate permission, so it is added to the
        // same request on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION ,android.Manifest.permission.BLUETOOTH_ADMIN ,android.Manifest.permission.ACCESS_BACKGROUND_LOCATION}, Requests.REQUEST_PERMISSIONS_LOCATION);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION ,android.Manifest.permission.BLUETOOTH_ADMIN }, Requests.REQUEST_PERMISSIONS_LOCATION);
        }
    }


    /**
     * Returns true only when write storage is granted. Otherwise it either shows textID as an
     * explanation first, when the system says a rationale is due, or asks straight away. In both
     * cases it returns false before the answer arrives.
     */
    public boolean checkStoragePermission(int textID) {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.title_storage_permission)
                        .setMessage(textID)
                        .setPositiveButton(R.string.ok, (dialog, i) -> requestStorage())
                        .create()
                        .show();
            } else {
                requestStorage();
            }
            return false;
        }else{
            return true;
        }
    }

    private void requestStorage() {
        // REQUEST_PERMISSIONS_STORAGE marks the storage request.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, Requests.REQUEST_PERMISSIONS_STORAGE);
    }

    /**
     * The view is made visible first and then hidden again when showBackgroundImage is false. When
     * the flag is true, Glide loads a random picture, center-cropped.
     */
    public void changeBackground(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        if (showBackgroundImage) {
            Glide.with(this).load(getRandomDrawable()).apply(new RequestOptions().centerCrop()).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static int getRandomDrawable() {
        // nextInt(9) yields 0 to 8, one index for each entry in ids; for example, 6 picks
        // R.drawable.img9. The bound must match the array length whenever entries are added or
        // removed.
        int index = new Random().nextInt(9) + 0;
        final int[] ids = new int[]{
                R.drawable.img1,
                R.drawable.img3,
                R.drawable.img4,
                R.drawable.img5,
                R.drawable.img6,
                R.drawable.img7,
                R.drawable.img9,
                R.drawable.img10,
                R.drawable.img11

        };
        return ids[index];
    }

    public void animate() {
        // Sets the transition for the next startActivity or finish, so it has to be called right
        // after one of those calls.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * OK opens ScanActivity and dismisses the dialog, while cancel only dismisses it.
     */
    public void showDeviceDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_location_permission, null, false);
        ((TextView)view.findViewById(R.id.title_dialog)).setText(R.string.dia_devices_title);
        ((TextView)view.findViewById(R.id.message_dialog)).setText(R.string.dia_devices_message);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(view);
        dialog.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
            startActivity(new Intent(context, ScanActivity.class));
            dialogInterface.dismiss();
        });
        dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
        dialog.show();
    }

    public boolean isOnline(){
        return ConnectionUtility.isConnectivityAvailable(context);
    }

    public boolean checkInternet(){
        return checkInternet(R.string.internet_required_title, R.string.internet_required_message);
    }

    /**
     * Returns whatever isOnline reports. When the device is offline, it also shows a long toast.
     */
    public boolean checkInternet(int title, int description) {
        if (isOnline()) {
            return true;
        }
        showLongToast("Check Internet Connection");
        return false;
    }

    /**
     * Queries the DATA column for the URI and returns the value in the first row. Any failure,
     * such as a null cursor, no rows or a missing column, is logged and res keeps its initial
     * value. The cursor is closed in every case.
     */
    public String getRealPathFromURI(Uri contentUri) {

        String res = "";
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Video.Media.DATA};
            cursor = getContentResolver().query(contentUri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            res = cursor.getString(column_index);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return res;
    }

    /**
     * Tints each of the four compound drawables (left, top, right, bottom) with the resolved
     * color, skipping empty slots, which are null. color is a color resource id, not an ARGB
     * value.
     */
    public void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Turns Bluetooth adapter state broadcasts into short toasts through setButtonText. Other
     * actions and unlisted states, including ERROR when the extra is missing, produce nothing.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (action == null) return;
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        setButtonText("Bluetooth off");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        setButtonText("Turning Bluetooth off...");

                        break;
                    case BluetoothAdapter.STATE_ON:
                        setButtonText("Bluetooth on");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        setButtonText("Turning Bluetooth on...");

                        break;
                }
            }
        }
    };
    void setButtonText(String text){
        showShortToast(text);
    }
}
