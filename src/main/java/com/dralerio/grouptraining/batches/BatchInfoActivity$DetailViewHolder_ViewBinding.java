/*
 * Fills the three views of a member grid cell (profile image, user name, device name) from the
 * cell's view, and unbind nulls them again. Construction fails fast if any of them is missing, and
 * a second unbind throws because target is already null.
 */
package com.dralerio.grouptraining.batches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class BatchInfoActivity$DetailViewHolder_ViewBinding implements Unbinder {
  private BatchInfoActivity.DetailViewHolder target;

  public BatchInfoActivity$DetailViewHolder_ViewBinding(BatchInfoActivity.DetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the cell layout must contain all three ids with these types.
    target.profile_ImageView = Utils.findRequiredViewAsType(source, R.id.profile_ImageView, "field 'profile_ImageView'", ImageView.class);
    target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
    target.deviceName_TextView = Utils.findRequiredViewAsType(source, R.id.deviceName_TextView, "field 'deviceName_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchInfoActivity.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_ImageView = null;
    target.userName_TextView = null;
    target.deviceName_TextView = null;
  }
}
