/*
 * Binds the fields of CreateBatchStep1Fragment to views of the inflated layout and sends clicks on
 * six views to the fragment methods startTime, endTime, saveClicked, selectZone, clearFields and
 * deleteBatch. The constructor has to finish before the fragment uses any bound field. unbind
 * reverses the work by nulling every field and removing each click listener. A view that is both a
 * field and a click target is looked up once and then cast. Cancel and delete are click targets
 * only and have no field on the fragment.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class CreateBatchStep1Fragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and then uses it to reject a second unbind.
   */
  private CreateBatchStep1Fragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including the views that
   * have no fragment field.
   */
  private View startTimeViewRef;
  private View endTimeViewRef;
  private View saveTextViewRef;
  private View targateZoneViewRef;
  private View cancelTextViewRef;
  private View deleteBatchViewRef;

  public CreateBatchStep1Fragment_ViewBinding(final CreateBatchStep1Fragment target,
      View source) {
    this.target = target;

    // A required lookup fails during construction if the id is absent or the view has another
    // type, so the layout and these field types must stay in step.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.batchType_RG = Utils.findRequiredViewAsType(source, R.id.batchType_RG, "field 'batchType_RG'", ChipGroup.class);
    target.groupClass_RB = Utils.findRequiredViewAsType(source, R.id.groupClass_RB, "field 'groupClass_RB'", Chip.class);
    target.gymSlot_RB = Utils.findRequiredViewAsType(source, R.id.gymSlot_RB, "field 'gymSlot_RB'", Chip.class);
    target.allDaySession_RB = Utils.findRequiredViewAsType(source, R.id.allDaySession_RB, "field 'allDaySession_RB'", Chip.class);
    target.meetingRoom_RB = Utils.findRequiredViewAsType(source, R.id.meetingRoom_RB, "field 'meetingRoom_RB'", Chip.class);
    target.liveWorkouts_RB = Utils.findRequiredViewAsType(source, R.id.liveWorkouts_RB, "field 'liveWorkouts_RB'", Chip.class);
    target.stressTest_RB = Utils.findRequiredViewAsType(source, R.id.stressTest_RB, "field 'stressTest_RB'", Chip.class);
    target.header_TextView = Utils.findRequiredViewAsType(source, R.id.header_TextView, "field 'header_TextView'", TextView.class);
    target.batchName_EditText = Utils.findRequiredViewAsType(source, R.id.batchName_EditText, "field 'batchName_EditText'", EditText.class);
    // The view is found once and used for both the field and the listener; castView checks that it
    // is a TextView.
    View view = Utils.findRequiredView(source, R.id.startTime_textView, "field 'startTime_textView' and method 'startTime'");
    target.startTime_textView = Utils.castView(view, R.id.startTime_textView, "field 'startTime_textView'", TextView.class);
    startTimeViewRef = view;
    // The debouncing listener ignores further clicks until the reset posted after this one has
    // run, so a quick double tap calls startTime only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTime();
      }
    });
    // The local view variable is reused for each clickable view. Its ref field is saved before the
    // variable is reassigned, so unbind can still reach the earlier view.
    view = Utils.findRequiredView(source, R.id.endTime_textView, "field 'endTime_textView' and method 'endTime'");
    target.endTime_textView = Utils.castView(view, R.id.endTime_textView, "field 'endTime_textView'", TextView.class);
    endTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTime();
      }
    });
    target.trainer_Spinner = Utils.findRequiredViewAsType(source, R.id.trainer_Spinner, "field 'trainer_Spinner'", Spinner.class);
    target.batchType_CL = Utils.findRequiredViewAsType(source, R.id.batchType_CL, "field 'batchType_CL'", ConstraintLayout.class);
    target.batchType_Spinner = Utils.findRequiredViewAsType(source, R.id.batchType_Spinner, "field 'batchType_Spinner'", Spinner.class);
    target.trainer_CL = Utils.findRequiredViewAsType(source, R.id.trainer_CL, "field 'trainer_CL'", ConstraintLayout.class);
    target.program_CL = Utils.findRequiredViewAsType(source, R.id.program_CL, "field 'program_CL'", ConstraintLayout.class);
    target.programSpinner = Utils.findRequiredViewAsType(source, R.id.programSpinner, "field 'programSpinner'", Spinner.class);
    target.zone_CL = Utils.findRequiredViewAsType(source, R.id.zone_CL, "field 'zone_CL'", ConstraintLayout.class);
    target.zoneSpinner = Utils.findRequiredViewAsType(source, R.id.zoneSpinner, "field 'zoneSpinner'", Spinner.class);
    target.repeat_CL = Utils.findRequiredViewAsType(source, R.id.repeat_CL, "field 'repeat_CL'", ConstraintLayout.class);
    // The seven day views are bound as CheckedTextView, so the layout must use that type or a
    // subclass of it.
    target.sun_TextView = Utils.findRequiredViewAsType(source, R.id.sun_TextView, "field 'sun_TextView'", CheckedTextView.class);
    target.mon_TextView = Utils.findRequiredViewAsType(source, R.id.mon_TextView, "field 'mon_TextView'", CheckedTextView.class);
    target.tue_TextView = Utils.findRequiredViewAsType(source, R.id.tue_TextView, "field 'tue_TextView'", CheckedTextView.class);
    target.wed_TextView = Utils.findRequiredViewAsType(source, R.id.wed_TextView, "field 'wed_TextView'", CheckedTextView.class);
    target.thu_TextView = Utils.findRequiredViewAsType(source, R.id.thu_TextView, "field 'thu_TextView'", CheckedTextView.class);
    target.fri_TextView = Utils.findRequiredViewAsType(source, R.id.fri_TextView, "field 'fri_TextView'", CheckedTextView.class);
    target.sat_TextView = Utils.findRequiredViewAsType(source, R.id.sat_TextView, "field 'sat_TextView'", CheckedTextView.class);
    target.assignDevice_Switch = Utils.findRequiredViewAsType(source, R.id.assignDevice_Switch, "field 'assignDevice_Switch'", Switch.class);
    target.batchLimit_EditText = Utils.findRequiredViewAsType(source, R.id.batchLimit_EditText, "field 'batchLimit_EditText'", EditText.class);
    target.errorMessage_TextView = Utils.findRequiredViewAsType(source, R.id.errorMessage_TextView, "field 'errorMessage_TextView'", TextView.class);
    // The view with id save_TextView must be a Button, because castView checks the field's type
    // and ignores the id's name.
    view = Utils.findRequiredView(source, R.id.save_TextView, "field 'saveButton' and method 'saveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_TextView, "field 'saveButton'", Button.class);
    saveTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClicked();
      }
    });
    // Ids switch_1 to switch_5 map in order to switchZ1 to switchZ5, and each view must be a
    // CheckBox.
    target.switchZ1 = Utils.findRequiredViewAsType(source, R.id.switch_1, "field 'switchZ1'", CheckBox.class);
    target.switchZ2 = Utils.findRequiredViewAsType(source, R.id.switch_2, "field 'switchZ2'", CheckBox.class);
    target.switchZ3 = Utils.findRequiredViewAsType(source, R.id.switch_3, "field 'switchZ3'", CheckBox.class);
    target.switchZ4 = Utils.findRequiredViewAsType(source, R.id.switch_4, "field 'switchZ4'", CheckBox.class);
    target.switchZ5 = Utils.findRequiredViewAsType(source, R.id.switch_5, "field 'switchZ5'", CheckBox.class);
    target.select_zone = Utils.findRequiredViewAsType(source, R.id.select_zone, "field 'select_zone'", LinearLayout.class);
    // targateZone is a plain View field, so no cast is needed and any view type works for this id.
    view = Utils.findRequiredView(source, R.id.targate_zone, "field 'targateZone' and method 'selectZone'");
    target.targateZone = view;
    targateZoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZone();
      }
    });
    target.batchLimitTital = Utils.findRequiredViewAsType(source, R.id.batch_limit_tital, "field 'batchLimitTital'", TextView.class);
    // Cancel and delete only need click handling, so they are looked up without setting a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.cancel_TextView, "method 'clearFields'");
    cancelTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFields();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBatch_Button, "method 'deleteBatch'");
    deleteBatchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBatch();
      }
    });
  }

  @Override
  public void unbind() {
    CreateBatchStep1Fragment target = this.target;
    // target is cleared first, so a repeated unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the fragment's references to these views once unbind has run.
    target.textView = null;
    target.batchType_RG = null;
    target.groupClass_RB = null;
    target.gymSlot_RB = null;
    target.allDaySession_RB = null;
    target.meetingRoom_RB = null;
    target.liveWorkouts_RB = null;
    target.stressTest_RB = null;
    target.header_TextView = null;
    target.batchName_EditText = null;
    target.startTime_textView = null;
    target.endTime_textView = null;
    target.trainer_Spinner = null;
    target.batchType_CL = null;
    target.batchType_Spinner = null;
    target.trainer_CL = null;
    target.program_CL = null;
    target.programSpinner = null;
    target.zone_CL = null;
    target.zoneSpinner = null;
    target.repeat_CL = null;
    target.sun_TextView = null;
    target.mon_TextView = null;
    target.tue_TextView = null;
    target.wed_TextView = null;
    target.thu_TextView = null;
    target.fri_TextView = null;
    target.sat_TextView = null;
    target.assignDevice_Switch = null;
    target.batchLimit_EditText = null;
    target.errorMessage_TextView = null;
    target.saveButton = null;
    target.switchZ1 = null;
    target.switchZ2 = null;
    target.switchZ3 = null;
    target.switchZ4 = null;
    target.switchZ5 = null;
    target.select_zone = null;
    target.targateZone = null;
    target.batchLimitTital = null;

    // Removing each listener drops the anonymous listener, which holds target; each ref is then
    // set to null.
    startTimeViewRef.setOnClickListener(null);
    startTimeViewRef = null;
    endTimeViewRef.setOnClickListener(null);
    endTimeViewRef = null;
    saveTextViewRef.setOnClickListener(null);
    saveTextViewRef = null;
    targateZoneViewRef.setOnClickListener(null);
    targateZoneViewRef = null;
    cancelTextViewRef.setOnClickListener(null);
    cancelTextViewRef = null;
    deleteBatchViewRef.setOnClickListener(null);
    deleteBatchViewRef = null;
  }
}
