/*
 * Wires one saved-device row's views into its SavedViewHolder. The constructor finds the row's
 * parent layout, name text and image in the given item view and stores them in the holder's
 * fields. It also makes taps on the parent call removeClicked through a debounced listener. unbind
 * undoes all of this, clearing the holder's fields and the parent's click listener.
 */
package com.dralerio.grouptraining.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ScanMqttFragment$SavedViewHolder_ViewBinding implements Unbinder {
  private ScanMqttFragment.SavedViewHolder target;

  /**
   * Holds the parent row view after binding so unbind can take its click listener off again.
   */
  private View view7f0a034d;

  @UiThread
  public ScanMqttFragment$SavedViewHolder_ViewBinding(final ScanMqttFragment.SavedViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scanResult_Parent, "field 'scanResult_Parent' and method 'removeClicked'");
    target.scanResult_Parent = Utils.castView(view, R.id.scanResult_Parent, "field 'scanResult_Parent'", ConstraintLayout.class);
    view7f0a034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeClicked();
      }
    });
    target.deviceName_TextView = Utils.findRequiredViewAsType(source, R.id.deviceName_TextView, "field 'deviceName_TextView'", TextView.class);
    target.primeImage_ImageView = Utils.findRequiredViewAsType(source, R.id.primeImage_ImageView, "field 'primeImage_ImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanMqttFragment.SavedViewHolder target = this.target;
    // target is nulled on the first unbind, so a second unbind call throws instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanResult_Parent = null;
    target.deviceName_TextView = null;
    target.primeImage_ImageView = null;

    view7f0a034d.setOnClickListener(null);
    view7f0a034d = null;
  }
}
