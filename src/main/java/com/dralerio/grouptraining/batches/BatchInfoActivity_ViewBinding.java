/*
 * Connects BatchInfoActivity to its layout. Each view field is found in the source view and
 * checked against its type, and the notify and back buttons get debounced listeners that call
 * notifyBatch and goBack. unbind nulls every field, detaches both listeners and throws on a second
 * call because target is then null.
 */
package com.dralerio.grouptraining.batches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class BatchInfoActivity_ViewBinding implements Unbinder {
  private BatchInfoActivity target;

  private View notifyBatchView;

  private View goBackView;

  public BatchInfoActivity_ViewBinding(BatchInfoActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BatchInfoActivity_ViewBinding(final BatchInfoActivity target, View source) {
    this.target = target;

    View view;
    // The notify view is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.notify_ImageView, "field 'notify_ImageView' and method 'notifyBatch'");
    target.notify_ImageView = Utils.castView(view, R.id.notify_ImageView, "field 'notify_ImageView'", ImageView.class);
    notifyBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifyBatch();
      }
    });
    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.batchName_TextView = Utils.findRequiredViewAsType(source, R.id.batchName_TextView, "field 'batchName_TextView'", TextView.class);
    target.details_TextView = Utils.findRequiredViewAsType(source, R.id.details_TextView, "field 'details_TextView'", TextView.class);
    target.dates_RecyclerView = Utils.findRequiredViewAsType(source, R.id.dates_RecyclerView, "field 'dates_RecyclerView'", RecyclerView.class);
    target.batchDetail_RecyclerView = Utils.findRequiredViewAsType(source, R.id.batchDetail_RecyclerView, "field 'batchDetail_RecyclerView'", RecyclerView.class);
    // The back button is only a click target with no field, so goBackView is the only reference
    // unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "method 'goBack'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    BatchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notify_ImageView = null;
    target.activity_container_background = null;
    target.batchName_TextView = null;
    target.details_TextView = null;
    target.dates_RecyclerView = null;
    target.batchDetail_RecyclerView = null;

    // Clearing both listeners drops their references to the activity held by the views.
    notifyBatchView.setOnClickListener(null);
    notifyBatchView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
