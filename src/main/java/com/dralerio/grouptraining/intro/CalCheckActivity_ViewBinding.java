/*
 * Connects CalCheckActivity's three TextView fields to the views in its layout and clears them
 * again on unbind.
 */
package com.dralerio.grouptraining.intro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class CalCheckActivity_ViewBinding implements Unbinder {
  private CalCheckActivity target;

  public CalCheckActivity_ViewBinding(CalCheckActivity target) {
    // Looks the views up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CalCheckActivity_ViewBinding(CalCheckActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source as a TextView.
    target.age_textView7 = Utils.findRequiredViewAsType(source, R.id.age_textView7, "field 'age_textView7'", TextView.class);
    target.weight_textView8 = Utils.findRequiredViewAsType(source, R.id.weight_textView8, "field 'weight_textView8'", TextView.class);
    target.allvalues_textView9 = Utils.findRequiredViewAsType(source, R.id.allvalues_textView9, "field 'allvalues_textView9'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalCheckActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.age_textView7 = null;
    target.weight_textView8 = null;
    target.allvalues_textView9 = null;
  }
}
