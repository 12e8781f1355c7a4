/*
 * Lets the user assign a device to the named user from two wheels, one for devices with data type
 * 0 and one for all other types, and choose whether the assignment is temporary or permanent. The
 * constructor splits the given devices between the two lists, and onCreateDialog fills each picker
 * with a placeholder followed by the device names. The dialog cannot be cancelled, so it ends
 * through Assign or Cancel. Each button hands the dialog itself to the listener, which can then
 * read the choices with getSelectedDeviceEntity and getSelectedDeviceEntityCyclin.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.devices.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelectorDialog extends DialogFragment {

    /**
     * True only while the permanent radio button is checked. The flag is applied to an entity when
     * a selection is read, not when the radio changes.
     */
    boolean isDevicePersonal;
    LayoutInflater inflater;
    NumberPicker picker, pickerCycling;
    String userName;
    List<DeviceEntity> deviceEntityList = new ArrayList<>();
    MutableLiveData<List<BluetoothDevice>> cyclingDeviceList;
    List<DeviceEntity> deviceEntityListCyclin = new ArrayList<>();
    LifecycleOwner lifecycleOwner;

    long sessionID;

    SelectorEventListener listener;
    boolean showNeutralButton;
    private boolean showCycling;

    public interface SelectorEventListener {

        void onPositiveClicked(DeviceSelectorDialog dialog);
        void onNeutralClicked(DeviceSelectorDialog dialog);
        void onNegativeClicked(DeviceSelectorDialog dialog);

    }

    public DeviceSelectorDialog() {
    }

    public DeviceSelectorDialog(String userName, List<DeviceEntity> deviceEntityList, boolean showNeutralButton,
                                SelectorEventListener listener, long sessionID, boolean showCycling) {

        this.userName = userName;
        // Type 0 goes to deviceEntityList and any other type goes to deviceEntityListCyclin,
        // keeping input order. For types 0, 1, 0 the first list gets two entities and the second
        // list gets one.
        for(DeviceEntity deviceE:deviceEntityList){

            if(deviceE.getDataType()==0){
                this.deviceEntityList.add(deviceE);
            }else {
                this.deviceEntityListCyclin.add(deviceE);
            }

        }
        this.showNeutralButton = showNeutralButton;
        this.listener = listener;
        this.sessionID = sessionID;
        this.showCycling = showCycling;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        inflater = getActivity().getLayoutInflater();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = inflater.inflate(R.layout.dialog_assign_device, null, false);

        TextView assign_TextView = view.findViewById(R.id.dialogHeader_TextView);
        assign_TextView.setText(getString(R.string.assign) + " " + userName + " " + getString(R.string.a_device));

        RadioButton rb = view.findViewById(R.id.typeTemp_RadioButton);
        // Checked before the group listener is attached, so the listener does not run for this
        // default; isDevicePersonal is set to false explicitly to match it.
        rb.setChecked(true);
        isDevicePersonal = false;
        RadioGroup deviceType_RG = view.findViewById(R.id.deviceType_RG);
        deviceType_RG.setOnCheckedChangeListener((radioGroup, i) -> {

            isDevicePersonal = i == R.id.typePerm_RadioButton;

        });

        pickerCycling = view.findViewById(R.id.deviceList_cycle_NumberPicker);
        picker = view.findViewById(R.id.deviceList_NumberPicker);

        // Stops the picker's inner text field from taking focus, so the value is chosen by
        // scrolling rather than by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);

        pickerCycling.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerCycling.setMinValue(0);

        // A hidden picker stays at its placeholder value 0, so getSelectedDeviceEntityCyclin then
        // returns null.
        if(!showCycling){
            pickerCycling.setVisibility(View.GONE);
        }

        if (deviceEntityList != null) {

            // The placeholder makes the name array one longer than the list, so the highest index
            // equals the list size. Three devices give values 0 to 3, and an empty list gives only
            // 0.
            picker.setMaxValue(getNameArray(false).length - 1);
            picker.setDisplayedValues(getNameArray(false));
        }
        if (deviceEntityListCyclin != null) {

            pickerCycling.setMaxValue(getNameArray(true).length - 1);
            pickerCycling.setDisplayedValues(getNameArray(true));
        }

        picker.setWrapSelectorWheel(false);
        pickerCycling.setWrapSelectorWheel(false);
        builder.setView(view);
        builder.setPositiveButton(R.string.assign, (dialogInterface, i) -> {
            if (listener != null) listener.onPositiveClicked(DeviceSelectorDialog.this);
        });
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            if (listener != null) listener.onNegativeClicked(DeviceSelectorDialog.this);
        });

        builder.setCancelable(false);
        setCancelable(false);

        return builder.create();
    }

    // The first entry is a "Select Device" placeholder, so picker index 0 means no selection
    private String[] getNameArray(boolean isCycling) {

        List<String> deviceNames = new ArrayList<>();
        deviceNames.add("Select Device");
        for (DeviceEntity deviceEntity : isCycling?deviceEntityListCyclin:deviceEntityList)
            deviceNames.add(deviceEntity.getDeviceName());

        return (deviceNames.toArray(new String[deviceNames.size()]));
    }

    private String[] getNameArray(List<BluetoothDevice> deviceList) {

        List<String> deviceNames = new ArrayList<>();

        if (deviceList != null) {

            for (BluetoothDevice device : deviceList) {

                try {

                    if(!deviceNames.contains(device.getName()))
                        deviceNames.add(device.getName());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return (deviceNames.toArray(new String[deviceNames.size()]));
    }

    public DeviceEntity getSelectedDeviceEntity() {
        // Picker values are shifted by one for the placeholder, so value 2 reads
        // deviceEntityList.get(1).
        if(picker.getValue() == 0)
            return null;
        DeviceEntity deviceEntity = deviceEntityList.get(picker.getValue() - 1);

        // Sets the flag on the same entity object the list holds, using the radio choice at the
        // moment this method is called.
        deviceEntity.setDevicePersonal(isDevicePersonal);
        return deviceEntity;
    }

    public DeviceEntity getSelectedDeviceEntityCyclin() {
        if(pickerCycling.getValue() == 0)
            return null;
        // Uses the same one-step shift as the main picker, applied to the second list.
        DeviceEntity deviceEntity = deviceEntityListCyclin.get(pickerCycling.getValue() - 1);

        deviceEntity.setDevicePersonal(isDevicePersonal);
        return deviceEntity;
    }

    public BluetoothDevice getPikerValue(){
        return cyclingDeviceList.getValue().get(picker.getValue());
    }

}
