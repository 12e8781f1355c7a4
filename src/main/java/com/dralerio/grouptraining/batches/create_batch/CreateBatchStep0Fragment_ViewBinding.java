/*
 * Connects the fields of CreateBatchStep0Fragment and its save click to the inflated layout, and
 * unbind undoes this. The constructor looks up each required view and wires save_Button to
 * gotoNextFragment. unbind nulls the fields and removes the listener, so the fragment no longer
 * holds the views.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class CreateBatchStep0Fragment_ViewBinding implements Unbinder {
  private CreateBatchStep0Fragment target;

  private View saveViewRef;

  public CreateBatchStep0Fragment_ViewBinding(final CreateBatchStep0Fragment target,
      View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // a different type.
    target.classType_RG = Utils.findRequiredViewAsType(source, R.id.classType_RG, "field 'classType_RG'", RadioGroup.class);
    target.freeClass_RB = Utils.findRequiredViewAsType(source, R.id.freeClass_RB, "field 'freeClass_RB'", RadioButton.class);
    target.paidClass_RB = Utils.findRequiredViewAsType(source, R.id.paidClass_RB, "field 'paidClass_RB'", RadioButton.class);
    target.blur_View = Utils.findRequiredViewAsType(source, R.id.blur_View, "field 'blur_View'", ConstraintLayout.class);
    target.amountPerSession_EditText = Utils.findRequiredViewAsType(source, R.id.amountPerSession_EditText, "field 'amountPerSession_EditText'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.save_Button, "method 'gotoNextFragment'");
    saveViewRef = view;
    // The debouncing listener ignores further clicks until the reset posted after this click has
    // run, so a quick double tap calls gotoNextFragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNextFragment();
      }
    });
  }

  @Override
  public void unbind() {
    CreateBatchStep0Fragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classType_RG = null;
    target.freeClass_RB = null;
    target.paidClass_RB = null;
    target.blur_View = null;
    target.amountPerSession_EditText = null;

    // Removing the listener drops the anonymous listener, which holds the fragment.
    saveViewRef.setOnClickListener(null);
    saveViewRef = null;
  }
}
