/*
 * Connects a ScanFragment to its layout. The constructor finds the swipe-to-refresh layout, two
 * RecyclerViews and a count TextView in the source view and stores them in the fragment's fields.
 * It then gives three views click listeners that call goBack, showInstruction and doneClicked.
 * Those three views are kept in fields so unbind can detach their listeners; unbind clears
 * everything once, and a second call throws.
 */
package com.dralerio.grouptraining.scan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ScanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then reads a null here as "already cleared".
   */
  private ScanFragment target;

  private View view7f0a01c3;

  private View view7f0a0319;

  private View view7f0a0160;

  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.scan_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.scan_swipeToRefresh, "field 'scan_swipeToRefresh'", SwipeRefreshLayout.class);
    target.scannedDevices_RecyclerView = Utils.findRequiredViewAsType(source, R.id.scannedDevices_RecyclerView, "field 'scannedDevices_RecyclerView'", RecyclerView.class);
    target.dbDevices_RecyclerView = Utils.findRequiredViewAsType(source, R.id.dbDevices_RecyclerView, "field 'dbDevices_RecyclerView'", RecyclerView.class);
    target.savedDeviceCount_TextView = Utils.findRequiredViewAsType(source, R.id.savedDeviceCount_TextView, "field 'savedDeviceCount_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "method 'goBack'");
    view7f0a01c3 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls goBack only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.query_icon, "method 'showInstruction'");
    view7f0a0319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstruction();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_Button, "method 'doneClicked'");
    view7f0a0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanFragment target = this.target;
    // Rejects a second unbind rather than touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan_swipeToRefresh = null;
    target.scannedDevices_RecyclerView = null;
    target.dbDevices_RecyclerView = null;
    target.savedDeviceCount_TextView = null;

    // Removing each listener drops its reference to the fragment, so these views no longer keep
    // the fragment reachable.
    view7f0a01c3.setOnClickListener(null);
    view7f0a01c3 = null;
    view7f0a0319.setOnClickListener(null);
    view7f0a0319 = null;
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
  }
}
