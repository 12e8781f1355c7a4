/*
 * Connects a ScanMqttFragment to its inflated layout. The constructor looks up four required views
 * by id and stores them in the fragment's fields. It then wires three clickable views to fragment
 * methods through debouncing listeners. Those clickable views are kept in this object's own fields
 * so unbind can detach their listeners later. unbind clears everything it set and may run only
 * once.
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

public class ScanMqttFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings were already cleared.
   */
  private ScanMqttFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the next two
   * fields.
   */
  private View view7f0a0319;

  private View view7f0a01c3;

  private View view7f0a0160;

  public ScanMqttFragment_ViewBinding(final ScanMqttFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.scan_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.scan_swipeToRefresh, "field 'scan_swipeToRefresh'", SwipeRefreshLayout.class);
    target.scannedDevices_RecyclerView = Utils.findRequiredViewAsType(source, R.id.scannedDevices_RecyclerView, "field 'scannedDevices_RecyclerView'", RecyclerView.class);
    target.dbDevices_RecyclerView = Utils.findRequiredViewAsType(source, R.id.dbDevices_RecyclerView, "field 'dbDevices_RecyclerView'", RecyclerView.class);
    target.savedDeviceCount_TextView = Utils.findRequiredViewAsType(source, R.id.savedDeviceCount_TextView, "field 'savedDeviceCount_TextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.query_icon, "method 'showInstruction'");
    view7f0a0319 = view;
    // The debouncing listener swallows a repeat click that arrives before the previous one has
    // been handled, so showInstruction is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstruction();
      }
    });
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "method 'goBack'");
    view7f0a01c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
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
    ScanMqttFragment target = this.target;
    // A second unbind throws instead of silently running on a fragment whose fields are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan_swipeToRefresh = null;
    target.scannedDevices_RecyclerView = null;
    target.dbDevices_RecyclerView = null;
    target.savedDeviceCount_TextView = null;

    // Listeners are removed so the views no longer hold or call into the fragment after unbinding.
    view7f0a0319.setOnClickListener(null);
    view7f0a0319 = null;
    view7f0a01c3.setOnClickListener(null);
    view7f0a01c3 = null;
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
  }
}
