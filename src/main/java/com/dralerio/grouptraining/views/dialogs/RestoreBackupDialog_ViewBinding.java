/*
 * Binds RestoreBackupDialog to the view it inflates. It fills the date text field and routes
 * debounced clicks on the restore button to restoreClicked and on the skip text to skipRestore.
 * Unbind releases the field and both listeners.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class RestoreBackupDialog_ViewBinding implements Unbinder {
  private RestoreBackupDialog target;

  private View view7f0a0335;

  private View view7f0a038a;

  /**
   * Only this constructor exists, so a source view must be passed, as the dialog does with its
   * inflated layout.
   */
  public RestoreBackupDialog_ViewBinding(final RestoreBackupDialog target, View source) {
    this.target = target;

    View view;
    target.restore_Text = Utils.findRequiredViewAsType(source, R.id.restore_Text, "field 'restore_Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restore_Button, "method 'restoreClicked'");
    view7f0a0335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipRestore_TextView, "method 'skipRestore'");
    view7f0a038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipRestore();
      }
    });
  }

  @Override
  public void unbind() {
    RestoreBackupDialog target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restore_Text = null;

    view7f0a0335.setOnClickListener(null);
    view7f0a0335 = null;
    view7f0a038a.setOnClickListener(null);
    view7f0a038a = null;
  }
}
