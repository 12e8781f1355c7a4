/*
 * Looks up views by id in the layout root passed as source, stores each one into a field of an
 * AddUserFragment, and attaches click listeners that forward taps to that fragment's methods. The
 * constructor does all binding at once, and unbind later reverses it by nulling the fragment's
 * view fields and detaching every listener it attached. The private view fields are kept only so
 * unbind can reach the clickable views again, including one whose view the fragment never stores.
 * Bindings must be created before unbind is called, and unbind may run only once per instance.
 */
package com.dralerio.grouptraining.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

/**
 * Implements Unbinder so the fragment can hold this object as a single handle and release every
 * view reference with one unbind call.
 */
public class AddUserFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released, which is what makes a second unbind fail.
   */
  private AddUserFragment target;

  /**
   * These thirteen fields hold each view that received a click listener, so unbind can call
   * setOnClickListener(null) on exactly those views without searching the layout again.
   */
  private View dobTextViewRef;
  private View removeUserButtonRef;
  private View assignedDeviceRef;
  private View saveButtonRef;
  private View clearFieldsRef;
  private View profilePictureRef;
  private View selectImageRef;
  private View infoRef;
  private View dateRef;
  private View removeDeviceRef;
  private View startDateImageRef;
  private View startDateTextRef;
  private View deviceIconRef;

  /**
   * Every lookup here is "required": a missing id or a view of the wrong class makes the Butter
   * Knife helpers throw at bind time, and the quoted description strings only feed that error
   * message. The target parameter is final because each anonymous listener below captures it.
   */
  public AddUserFragment_ViewBinding(final AddUserFragment target, View source) {
    this.target = target;

    // The layout id and the fragment field have different names here, so renaming one side does
    // not rename the other.
    target.userName_EditText = Utils.findRequiredViewAsType(source, R.id.memberName_EditText, "field 'userName_EditText'", EditText.class);
    // Reused scratch variable for every view that needs both a field and a listener; each one is
    // fetched once, cast, recorded in its private field, then given its listener.
    View view;
    // Fetched untyped first because the same view is needed both as a TextView field and as a
    // listener target; the description names both uses so a lookup failure reports either.
    view = Utils.findRequiredView(source, R.id.dob_TextView, "field 'dob_TextView' and method 'dateOfBirthClick'");
    // castView checks the view against TextView and throws if the layout declares a different
    // widget type under this id.
    target.dob_TextView = Utils.castView(view, R.id.dob_TextView, "field 'dob_TextView'", TextView.class);
    dobTextViewRef = view;
    // DebouncingOnClickListener swallows a repeated click that arrives too soon after the previous
    // one, so a quick double tap does not call dateOfBirthClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateOfBirthClick();
      }
    });
    target.email_EditText = Utils.findRequiredViewAsType(source, R.id.email_EditText, "field 'email_EditText'", EditText.class);
    // The radio group and its two buttons are bound separately, so the fragment can read the group
    // selection or set an individual button directly.
    target.gender_RadioGroup = Utils.findRequiredViewAsType(source, R.id.gender_RadioGroup, "field 'gender_RadioGroup'", RadioGroup.class);
    target.male_RadioButton = Utils.findRequiredViewAsType(source, R.id.male_RadioButton, "field 'male_RadioButton'", RadioButton.class);
    target.female_RadioButton = Utils.findRequiredViewAsType(source, R.id.female_RadioButton, "field 'female_RadioButton'", RadioButton.class);
    // Same fetch, cast, record and listen sequence as the date-of-birth view, forwarding taps to
    // removeUser.
    view = Utils.findRequiredView(source, R.id.removeUser_Button, "field 'removeUser_Button' and method 'removeUser'");
    target.removeUser_Button = Utils.castView(view, R.id.removeUser_Button, "field 'removeUser_Button'", Button.class);
    removeUserButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeUser();
      }
    });
    // Tapping the assigned-device text opens the device dialog; the icon bound at the end of the
    // constructor calls the same method.
    view = Utils.findRequiredView(source, R.id.assignedDevice_TextView, "field 'assignedDevice_TextView' and method 'showDeviceDialog'");
    target.assignedDevice_TextView = Utils.castView(view, R.id.assignedDevice_TextView, "field 'assignedDevice_TextView'", TextView.class);
    assignedDeviceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDeviceDialog();
      }
    });
    // The fragment has both a field and a method named save_Button; the field receives the Button
    // while the listener calls the method.
    view = Utils.findRequiredView(source, R.id.save_Button, "field 'save_Button' and method 'save_Button'");
    target.save_Button = Utils.castView(view, R.id.save_Button, "field 'save_Button'", Button.class);
    saveButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_Button();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearFields_Button, "field 'clearFields_Button' and method 'clearFields'");
    target.clearFields_Button = Utils.castView(view, R.id.clearFields_Button, "field 'clearFields_Button'", Button.class);
    clearFieldsRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFields();
      }
    });
    // The profile picture and the select-image icon below both forward to showDialog, so either
    // tap runs the same code.
    view = Utils.findRequiredView(source, R.id.profilePicture_ImageView, "field 'profilePicture_ImageView' and method 'showDialog'");
    target.profilePicture_ImageView = Utils.castView(view, R.id.profilePicture_ImageView, "field 'profilePicture_ImageView'", ImageView.class);
    profilePictureRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectImage_ImageView, "field 'selectImage_ImageView' and method 'showDialog'");
    target.selectImage_ImageView = Utils.castView(view, R.id.selectImage_ImageView, "field 'selectImage_ImageView'", ImageView.class);
    selectImageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    // The constraint-layout containers are bound only as fields, with no listeners, so they need
    // no private reference for unbind.
    target.detailsPart1_CL = Utils.findRequiredViewAsType(source, R.id.detailsPart1_CL, "field 'detailsPart1_CL'", ConstraintLayout.class);
    target.detailsPart2_CL = Utils.findRequiredViewAsType(source, R.id.detailsPart2_CL, "field 'detailsPart2_CL'", ConstraintLayout.class);
    target.buttons_CL = Utils.findRequiredViewAsType(source, R.id.buttons_CL, "field 'buttons_CL'", ConstraintLayout.class);
    target.addMemberHeader_TextView = Utils.findRequiredViewAsType(source, R.id.addMemberHeader_TextView, "field 'addMemberHeader_TextView'", TextView.class);
    // Taps on this icon forward to showEmailInfo.
    view = Utils.findRequiredView(source, R.id.info_ImageView, "field 'info_ImageView' and method 'showEmailInfo'");
    target.info_ImageView = Utils.castView(view, R.id.info_ImageView, "field 'info_ImageView'", ImageView.class);
    infoRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEmailInfo();
      }
    });
    // A second entry point to dateOfBirthClick besides the date-of-birth text, so the date picker
    // logic lives in one fragment method.
    view = Utils.findRequiredView(source, R.id.date_ImageView, "field 'date_ImageView' and method 'dateOfBirthClick'");
    target.date_ImageView = Utils.castView(view, R.id.date_ImageView, "field 'date_ImageView'", ImageView.class);
    dateRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateOfBirthClick();
      }
    });
    target.dobHeader_TextView = Utils.findRequiredViewAsType(source, R.id.dobHeader_TextView, "field 'dobHeader_TextView'", TextView.class);
    target.heightTitle_TextView = Utils.findRequiredViewAsType(source, R.id.heightTitle_TextView, "field 'heightTitle_TextView'", TextView.class);
    target.height_CL = Utils.findRequiredViewAsType(source, R.id.height_CL, "field 'height_CL'", ConstraintLayout.class);
    target.weightTitle_TextView = Utils.findRequiredViewAsType(source, R.id.weightTitle_TextView, "field 'weightTitle_TextView'", TextView.class);
    target.weight_CL = Utils.findRequiredViewAsType(source, R.id.weight_CL, "field 'weight_CL'", ConstraintLayout.class);
    target.batchType_CL = Utils.findRequiredViewAsType(source, R.id.batchType_CL, "field 'batchType_CL'", ConstraintLayout.class);
    // Eleven checkboxes are bound one by one with no group or listener; any logic tying typeAll to
    // the others has to live in the fragment.
    target.typeAll_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeAll_CheckBox, "field 'typeAll_CheckBox'", CheckBox.class);
    target.typeHiit_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeHiit_CheckBox, "field 'typeHiit_CheckBox'", CheckBox.class);
    target.typeZumba_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeZumba_CheckBox, "field 'typeZumba_CheckBox'", CheckBox.class);
    target.typeCardio_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeCardio_CheckBox, "field 'typeCardio_CheckBox'", CheckBox.class);
    target.typeSpinning_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeSpinning_CheckBox, "field 'typeSpinning_CheckBox'", CheckBox.class);
    target.typeFunctional_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeFunctional_CheckBox, "field 'typeFunctional_CheckBox'", CheckBox.class);
    target.typeBootcamp_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeBootcamp_CheckBox, "field 'typeBootcamp_CheckBox'", CheckBox.class);
    target.typeYoga_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeYoga_CheckBox, "field 'typeYoga_CheckBox'", CheckBox.class);
    target.typeAerobics_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeAerobics_CheckBox, "field 'typeAerobics_CheckBox'", CheckBox.class);
    target.typeCircuit_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeCircuit_CheckBox, "field 'typeCircuit_CheckBox'", CheckBox.class);
    target.typeLes_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeLes_CheckBox, "field 'typeLes_CheckBox'", CheckBox.class);
    target.device_CL = Utils.findRequiredViewAsType(source, R.id.device_CL, "field 'device_CL'", ConstraintLayout.class);
    // Tapping this icon forwards to removeDevice; the device text fields around it are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.removeDevice_ImageView, "field 'removeDevice_ImageView' and method 'removeDevice'");
    target.removeDevice_ImageView = Utils.castView(view, R.id.removeDevice_ImageView, "field 'removeDevice_ImageView'", ImageView.class);
    removeDeviceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeDevice();
      }
    });
    target.deviceName_TextView = Utils.findRequiredViewAsType(source, R.id.deviceName_TextView, "field 'deviceName_TextView'", TextView.class);
    target.weight_EditText = Utils.findRequiredViewAsType(source, R.id.weight_EditText, "field 'weight_EditText'", EditText.class);
    target.weightUnit_TextView = Utils.findRequiredViewAsType(source, R.id.weightUnit_TextView, "field 'weightUnit_TextView'", TextView.class);
    target.mhrTitle_TextView = Utils.findRequiredViewAsType(source, R.id.mhrTitle_TextView, "field 'mhrTitle_TextView'", TextView.class);
    target.maxHR_EditText = Utils.findRequiredViewAsType(source, R.id.maxHR_EditText, "field 'maxHR_EditText'", EditText.class);
    // Both the metric and the imperial height containers and their inputs are bound
    // unconditionally, so every one of these ids must exist in the layout.
    target.heightMetric_LL = Utils.findRequiredViewAsType(source, R.id.heightMetric_LL, "field 'heightMetric_LL'", LinearLayout.class);
    target.heightMetric_EditText = Utils.findRequiredViewAsType(source, R.id.heightMetric_EditText, "field 'heightMetric_EditText'", EditText.class);
    target.heightImperial_LL = Utils.findRequiredViewAsType(source, R.id.heightImperial_LL, "field 'heightImperial_LL'", LinearLayout.class);
    target.heightFt_EditText = Utils.findRequiredViewAsType(source, R.id.heightFt_EditText, "field 'heightFt_EditText'", EditText.class);
    target.heightInches_EditText = Utils.findRequiredViewAsType(source, R.id.heightInches_EditText, "field 'heightInches_EditText'", EditText.class);
    target.userType_TextView = Utils.findRequiredViewAsType(source, R.id.userType_TextView, "field 'userType_TextView'", TextView.class);
    target.userType_RadioGroup = Utils.findRequiredViewAsType(source, R.id.userType_RadioGroup, "field 'userType_RadioGroup'", RadioGroup.class);
    target.member_RadioButton = Utils.findRequiredViewAsType(source, R.id.member_RadioButton, "field 'member_RadioButton'", RadioButton.class);
    target.lead_RadioButton = Utils.findRequiredViewAsType(source, R.id.lead_RadioButton, "field 'lead_RadioButton'", RadioButton.class);
    target.contactNumber_EditText = Utils.findRequiredViewAsType(source, R.id.contactNumber_EditText, "field 'contactNumber_EditText'", EditText.class);
    target.startDateHeader_TextView = Utils.findRequiredViewAsType(source, R.id.startDateHeader_TextView, "field 'startDateHeader_TextView'", TextView.class);
    // The start-date icon and the start-date text below both forward to startDateClick, the same
    // paired pattern used for the date of birth.
    view = Utils.findRequiredView(source, R.id.startDate_ImageView, "field 'startDate_ImageView' and method 'startDateClick'");
    target.startDate_ImageView = Utils.castView(view, R.id.startDate_ImageView, "field 'startDate_ImageView'", ImageView.class);
    startDateImageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.startDate_TextView, "field 'startDate_TextView' and method 'startDateClick'");
    target.startDate_TextView = Utils.castView(view, R.id.startDate_TextView, "field 'startDate_TextView'", TextView.class);
    startDateTextRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDateClick();
      }
    });
    target.subscriptionH_TextView = Utils.findRequiredViewAsType(source, R.id.subscriptionH_TextView, "field 'subscriptionH_TextView'", TextView.class);
    // The spinner is bound as a field only; its selection handling, if any, is set up by the
    // fragment.
    target.subscriptionDuration_Spinner = Utils.findRequiredViewAsType(source, R.id.subscriptionDuration_Spinner, "field 'subscriptionDuration_Spinner'", Spinner.class);
    // This view is found only for its listener and is never stored on the fragment, so
    // deviceIconRef is the only reference to it and unbind depends on it.
    view = Utils.findRequiredView(source, R.id.deviceIcon_ImageView, "method 'showDeviceDialog'");
    deviceIconRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDeviceDialog();
      }
    });
  }

  /**
   * Releases the bindings; calling it a second time throws IllegalStateException instead of doing
   * nothing.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, because the rest of the method still has to
    // write to the fragment.
    AddUserFragment target = this.target;
    // A null target means unbind already ran, so this guards against clearing twice; it fires only
    // after a previous successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call is rejected even if something later in this
    // method throws.
    this.target = null;

    // Every view field the constructor assigned is nulled here, so the fragment no longer
    // references views from this layout once unbind returns; any field added to the constructor
    // needs a matching line.
    target.userName_EditText = null;
    target.dob_TextView = null;
    target.email_EditText = null;
    target.gender_RadioGroup = null;
    target.male_RadioButton = null;
    target.female_RadioButton = null;
    target.removeUser_Button = null;
    target.assignedDevice_TextView = null;
    target.save_Button = null;
    target.clearFields_Button = null;
    target.profilePicture_ImageView = null;
    target.selectImage_ImageView = null;
    target.detailsPart1_CL = null;
    target.detailsPart2_CL = null;
    target.buttons_CL = null;
    target.addMemberHeader_TextView = null;
    target.info_ImageView = null;
    target.date_ImageView = null;
    target.dobHeader_TextView = null;
    target.heightTitle_TextView = null;
    target.height_CL = null;
    target.weightTitle_TextView = null;
    target.weight_CL = null;
    target.batchType_CL = null;
    target.typeAll_CheckBox = null;
    target.typeHiit_CheckBox = null;
    target.typeZumba_CheckBox = null;
    target.typeCardio_CheckBox = null;
    target.typeSpinning_CheckBox = null;
    target.typeFunctional_CheckBox = null;
    target.typeBootcamp_CheckBox = null;
    target.typeYoga_CheckBox = null;
    target.typeAerobics_CheckBox = null;
    target.typeCircuit_CheckBox = null;
    target.typeLes_CheckBox = null;
    target.device_CL = null;
    target.removeDevice_ImageView = null;
    target.deviceName_TextView = null;
    target.weight_EditText = null;
    target.weightUnit_TextView = null;
    target.mhrTitle_TextView = null;
    target.maxHR_EditText = null;
    target.heightMetric_LL = null;
    target.heightMetric_EditText = null;
    target.heightImperial_LL = null;
    target.heightFt_EditText = null;
    target.heightInches_EditText = null;
    target.userType_TextView = null;
    target.userType_RadioGroup = null;
    target.member_RadioButton = null;
    target.lead_RadioButton = null;
    target.contactNumber_EditText = null;
    target.startDateHeader_TextView = null;
    target.startDate_ImageView = null;
    target.startDate_TextView = null;
    target.subscriptionH_TextView = null;
    target.subscriptionDuration_Spinner = null;

    // Each listener captured the fragment, so detaching it drops the view's reference to the
    // fragment; the private field is then nulled so this object stops holding the view too.
    dobTextViewRef.setOnClickListener(null);
    dobTextViewRef = null;
    removeUserButtonRef.setOnClickListener(null);
    removeUserButtonRef = null;
    assignedDeviceRef.setOnClickListener(null);
    assignedDeviceRef = null;
    saveButtonRef.setOnClickListener(null);
    saveButtonRef = null;
    clearFieldsRef.setOnClickListener(null);
    clearFieldsRef = null;
    profilePictureRef.setOnClickListener(null);
    profilePictureRef = null;
    selectImageRef.setOnClickListener(null);
    selectImageRef = null;
    infoRef.setOnClickListener(null);
    infoRef = null;
    dateRef.setOnClickListener(null);
    dateRef = null;
    removeDeviceRef.setOnClickListener(null);
    removeDeviceRef = null;
    startDateImageRef.setOnClickListener(null);
    startDateImageRef = null;
    startDateTextRef.setOnClickListener(null);
    startDateTextRef = null;
    // The device icon has no fragment field to clear, so detaching its listener here is the only
    // cleanup it receives.
    deviceIconRef.setOnClickListener(null);
    deviceIconRef = null;
  }
}
