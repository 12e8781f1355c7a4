/*
 * Binds ProgramListFragment's list and its swipe-refresh layout, and sends three click targets to
 * onRefresh, goBack and createNewProgram through debouncing listeners that drop quick repeated
 * taps. unbind nulls the target before anything else, so a second call throws, then clears both
 * fields and detaches every listener.
 */
package com.dralerio.grouptraining.program;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ProgramListFragment_ViewBinding implements Unbinder {
  private ProgramListFragment target;

  /**
   * Click-only views, kept solely so unbind can remove their listeners; the fragment has no fields
   * for them.
   */
  private View refreshButtonClick;

  private View goBackImageViewClick;

  private View createNewProgramButtonClick;

  public ProgramListFragment_ViewBinding(final ProgramListFragment target, View source) {
    this.target = target;

    View view;
    // Both views must exist in the inflated layout, or binding fails with the quoted description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recyclerView_SwipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefresh'");
    refreshButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "method 'goBack'");
    goBackImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.createNewProgram_Button, "method 'createNewProgram'");
    createNewProgramButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewProgram();
      }
    });
  }

  @Override
  public void unbind() {
    ProgramListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops their references back to the fragment so it can be released.
    refreshButtonClick.setOnClickListener(null);
    refreshButtonClick = null;
    goBackImageViewClick.setOnClickListener(null);
    goBackImageViewClick = null;
    createNewProgramButtonClick.setOnClickListener(null);
    createNewProgramButtonClick = null;
  }
}
