/*
 * Hosts the device-scan screen: it inflates a layout with two fragment containers and a
 * heart-rate/cycling radio selector, and on each start shows a scan fragment in the first
 * container. The inherited IS_BLE flag picks the BLE or the MQTT fragment, and both are stored
 * under one tag, so an existing instance is reused. The isDevicePersonal intent extra is passed to
 * a newly created fragment.
 */
package com.dralerio.grouptraining.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;

public class ScanActivity extends BaseActivity {

    private static final String TAG = "nnn_ScanAct";

    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;
    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_Fragment;

    @BindView(R.id.hr_cycling_selection)
    ConstraintLayout hrCyclingSelection;
    @BindView(R.id.hr_cycling_selection_rg)
    RadioGroup hrCyclingSelectionRG;
    @BindView(R.id.hr_layout)
    FrameLayout hrLayout;
    @BindView(R.id.hr_btn)
    RadioButton hrBtn;
    @BindView(R.id.cycle_layout)
    FrameLayout cycleLayout;
    @BindView(R.id.cycling_btn)
    RadioButton cyclingBtn;
    /**
     * Read from the intent in onStart, before either fragment factory runs.
     */
    boolean isDevicePersonal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Checking one option keeps it fully opaque and dims the other to half alpha; any other
        // checked id changes nothing.
        hrCyclingSelectionRG.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.hr_btn: {
                    cycleLayout.setAlpha(0.5f);
                    hrLayout.setAlpha(1.0f);
                }
                break;
                case R.id.cycling_btn: {
                    cycleLayout.setAlpha(1.0f);
                    hrLayout.setAlpha(0.5f);
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A missing extra counts as false.
        isDevicePersonal = getIntent().getBooleanExtra("isDevicePersonal", false);
        // Only the first container is used here, so the second is hidden on every start.
        container2_Fragment.setVisibility(View.GONE);
        if (IS_BLE) {
            showScanBleFragment();
        } else {
            showScanMqttFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeBackground(activity_container_background);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when exactly one back-stack entry remains; super is not
        // called, so in every other case the press has no effect.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        }
    }

    private void showScanMqttFragment() {

        // Looking up by tag first means a restart reuses the fragment already attached instead of
        // building a new one.
        ScanMqttFragment scanMqttFragment = (ScanMqttFragment) fragmentManager.findFragmentByTag(
                FragTag.TAG_SCAN_FRAG);
        if (scanMqttFragment == null) scanMqttFragment = ScanMqttFragment.newInstance(isDevicePersonal);
        replaceFragment(container1_Fragment.getId(), scanMqttFragment, FragTag.TAG_SCAN_FRAG);
    }

    private void showScanBleFragment() {

        ScanFragment scanFragment = (ScanFragment) fragmentManager.findFragmentByTag(FragTag.TAG_SCAN_FRAG);
        if (scanFragment == null) scanFragment = ScanFragment.newInstance(isDevicePersonal);
        replaceFragment(container1_Fragment.getId(), scanFragment, FragTag.TAG_SCAN_FRAG);
    }
}
