/*
 * Links the fragment's view fields to views found by id under the given root, and sends taps on
 * the two date fields and the done button to the fragment's handler methods. The constructor
 * throws if a required view is missing or has the wrong type. unbind reverses the work: it clears
 * every field, detaches the three click listeners, and can run only once.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

/**
 * Keeps the target and the three clickable views so that unbind can later detach their listeners.
 */
public class CreateBatchStep2Fragment_ViewBinding implements Unbinder {
  private CreateBatchStep2Fragment target;

  private View startDateClickView;

  private View endDateClickView;

  private View doneClickView;

  @UiThread
  public CreateBatchStep2Fragment_ViewBinding(final CreateBatchStep2Fragment target, View source) {
    this.target = target;

    View view;
    target.repeat_RadioGroup = Utils.findRequiredViewAsType(source, R.id.repeat_RadioGroup, "field 'repeat_RadioGroup'", RadioGroup.class);
    target.weekly_RButton = Utils.findRequiredViewAsType(source, R.id.weekly_RButton, "field 'weekly_RButton'", RadioButton.class);
    target.monthly_RButton = Utils.findRequiredViewAsType(source, R.id.monthly_RButton, "field 'monthly_RButton'", RadioButton.class);
    target.sun_TextView = Utils.findRequiredViewAsType(source, R.id.sun_TextView, "field 'sun_TextView'", CheckedTextView.class);
    target.mon_TextView = Utils.findRequiredViewAsType(source, R.id.mon_TextView, "field 'mon_TextView'", CheckedTextView.class);
    target.tue_TextView = Utils.findRequiredViewAsType(source, R.id.tue_TextView, "field 'tue_TextView'", CheckedTextView.class);
    target.wed_TextView = Utils.findRequiredViewAsType(source, R.id.wed_TextView, "field 'wed_TextView'", CheckedTextView.class);
    target.thu_TextView = Utils.findRequiredViewAsType(source, R.id.thu_TextView, "field 'thu_TextView'", CheckedTextView.class);
    target.fri_TextView = Utils.findRequiredViewAsType(source, R.id.fri_TextView, "field 'fri_TextView'", CheckedTextView.class);
    target.sat_TextView = Utils.findRequiredViewAsType(source, R.id.sat_TextView, "field 'sat_TextView'", CheckedTextView.class);
    // Each clickable view is looked up once, cast to the type of its field, and also kept for its
    // click handler.
    view = Utils.findRequiredView(source, R.id.startDate_TextView, "field 'startDate_TextView' and method 'startDateClicked'");
    target.startDate_TextView = Utils.castView(view, R.id.startDate_TextView, "field 'startDate_TextView'", TextView.class);
    startDateClickView = view;
    // The debouncing listener passes taps on to startDateClicked; the fragment's setClickable
    // calls decide whether taps reach the listener at all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.endDate_TextView, "field 'endDate_TextView' and method 'endDateClicked'");
    target.endDate_TextView = Utils.castView(view, R.id.endDate_TextView, "field 'endDate_TextView'", TextView.class);
    endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDateClicked();
      }
    });
    target.weekly_Overlay = Utils.findRequiredViewAsType(source, R.id.weekly_Overlay, "field 'weekly_Overlay'", ConstraintLayout.class);
    target.monthly_Overlay = Utils.findRequiredViewAsType(source, R.id.monthly_Overlay, "field 'monthly_Overlay'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.done_Button, "field 'done_Button' and method 'doneClicked'");
    target.done_Button = Utils.castView(view, R.id.done_Button, "field 'done_Button'", Button.class);
    doneClickView = view;
    // Done taps go to doneClicked, which chooses between weekly and monthly saving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBatchStep2Fragment target = this.target;
    // A second unbind fails at once instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment no longer holds references into the view tree.
    target.repeat_RadioGroup = null;
    target.weekly_RButton = null;
    target.monthly_RButton = null;
    target.sun_TextView = null;
    target.mon_TextView = null;
    target.tue_TextView = null;
    target.wed_TextView = null;
    target.thu_TextView = null;
    target.fri_TextView = null;
    target.sat_TextView = null;
    target.startDate_TextView = null;
    target.endDate_TextView = null;
    target.weekly_Overlay = null;
    target.monthly_Overlay = null;
    target.done_Button = null;

    // Removes the click listeners, which reference the fragment, before dropping the views.
    startDateClickView.setOnClickListener(null);
    startDateClickView = null;
    endDateClickView.setOnClickListener(null);
    endDateClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
