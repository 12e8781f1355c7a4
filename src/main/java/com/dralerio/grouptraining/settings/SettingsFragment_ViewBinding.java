/*
 * Wires a SettingsFragment to its inflated root view. The constructor assigns the view fields,
 * failing when a required id is absent, and keeps the arrow view so its listener can be removed
 * later. unbind clears the fields and the listener and may run only once.
 */
package com.dralerio.grouptraining.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

/**
 * Binds the settings list and the version label, and wires the back arrow to goBack().
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View leftArrowImageView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.versionName_TextView = Utils.findRequiredViewAsType(source, R.id.versionName_TextView, "field 'versionName_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftArrow_ImageView, "method 'goBack'");
    leftArrowImageView = view;
    // The debouncing listener drops repeated taps that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.versionName_TextView = null;

    leftArrowImageView.setOnClickListener(null);
    leftArrowImageView = null;
  }
}
