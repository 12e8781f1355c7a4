/*
 * Binds CreateSubscriptionFragment's views from its inflated layout and routes save button clicks
 * to save(). The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. It keeps the button in view7f0a0346 so that unbind can detach its listener. unbind clears
 * every field and may be called only once.
 */
package com.dralerio.grouptraining.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class CreateSubscriptionFragment_ViewBinding implements Unbinder {
  private CreateSubscriptionFragment target;

  private View view7f0a0346;

  public CreateSubscriptionFragment_ViewBinding(final CreateSubscriptionFragment target,
      View source) {
    this.target = target;

    View view;
    target.durationTitle_TextView = Utils.findRequiredViewAsType(source, R.id.durationTitle_TextView, "field 'durationTitle_TextView'", TextView.class);
    target.duration_RG = Utils.findRequiredViewAsType(source, R.id.duration_RG, "field 'duration_RG'", RadioGroup.class);
    target.sub1Month_RB = Utils.findRequiredViewAsType(source, R.id.sub1Month_RB, "field 'sub1Month_RB'", RadioButton.class);
    target.sub3Month_RB = Utils.findRequiredViewAsType(source, R.id.sub3Month_RB, "field 'sub3Month_RB'", RadioButton.class);
    target.sub6Month_RB = Utils.findRequiredViewAsType(source, R.id.sub6Month_RB, "field 'sub6Month_RB'", RadioButton.class);
    target.sub1Year_RB = Utils.findRequiredViewAsType(source, R.id.sub1Year_RB, "field 'sub1Year_RB'", RadioButton.class);
    target.amount_EditText = Utils.findRequiredViewAsType(source, R.id.amount_EditText, "field 'amount_EditText'", EditText.class);
    target.classes_EditText = Utils.findRequiredViewAsType(source, R.id.classes_EditText, "field 'classes_EditText'", EditText.class);
    // The lookup is split from the cast so the raw view can also receive the click listener and be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.save_Button, "field 'save_Button' and method 'save'");
    target.save_Button = Utils.castView(view, R.id.save_Button, "field 'save_Button'", Button.class);
    view7f0a0346 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    CreateSubscriptionFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.durationTitle_TextView = null;
    target.duration_RG = null;
    target.sub1Month_RB = null;
    target.sub3Month_RB = null;
    target.sub6Month_RB = null;
    target.sub1Year_RB = null;
    target.amount_EditText = null;
    target.classes_EditText = null;
    target.save_Button = null;

    // Removing the listener drops the reference from the button back to the fragment's save
    // method.
    view7f0a0346.setOnClickListener(null);
    view7f0a0346 = null;
  }
}
