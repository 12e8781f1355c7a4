/*
 * Attaches the fragment's layout views to its fields and routes clicks on four views to fragment
 * methods, then reverses all of it in unbind. The constructor looks up each view in source by id
 * and casts it where a type is given. The quoted description names the field or method, so a
 * missing or wrongly typed view fails with a message saying which binding broke. Views that got a
 * listener are kept in fields so unbind can detach them. unbind may run only once per binding.
 */
package com.dralerio.grouptraining.batches;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class BatchListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private BatchListFragment target;

  /**
   * This field and the next three hold the views that received click listeners, since the fragment
   * keeps no field for some of them and unbind must reach them all.
   */
  private View filterImageViewClickView;

  private View refreshButtonClickView;

  private View goBackImageViewClickView;

  private View addNewBatchButtonClickView;

  @UiThread
  public BatchListFragment_ViewBinding(final BatchListFragment target, View source) {
    this.target = target;

    target.rootCL = Utils.findRequiredViewAsType(source, R.id.rootCL, "field 'rootCL'", ConstraintLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both and a
    // failure points at either use.
    view = Utils.findRequiredView(source, R.id.filter_ImageView, "field 'filter_ImageView' and method 'showFilter'");
    target.filter_ImageView = Utils.castView(view, R.id.filter_ImageView, "field 'filter_ImageView'", ImageView.class);
    filterImageViewClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, so a double tap calls showFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.filter_CL = Utils.findRequiredView(source, R.id.filter_Inc, "field 'filter_CL'");
    target.activity_Spinner = Utils.findRequiredViewAsType(source, R.id.activity_GridView, "field 'activity_Spinner'", Spinner.class);
    target.days_RadioGroup = Utils.findRequiredViewAsType(source, R.id.days_RadioGroup, "field 'days_RadioGroup'", RadioGroup.class);
    target.today_RB = Utils.findRequiredViewAsType(source, R.id.today_RB, "field 'today_RB'", RadioButton.class);
    target.allDays_RB = Utils.findRequiredViewAsType(source, R.id.allDays_RB, "field 'allDays_RB'", RadioButton.class);
    target.batchHeader_TextView = Utils.findRequiredViewAsType(source, R.id.batchHeader_TextView, "field 'batchHeader_TextView'", TextView.class);
    target.batch_SwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.batch_SwipeToRefresh, "field 'batch_SwipeToRefresh'", SwipeRefreshLayout.class);
    target.batchList_RecyclerView = Utils.findRequiredViewAsType(source, R.id.batchList_RecyclerView, "field 'batchList_RecyclerView'", RecyclerView.class);
    // Bound only for its click, with no field on the fragment; the same holds for the go-back and
    // add-batch views below.
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefreshButton'");
    refreshButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "method 'goBack'");
    goBackImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewBatch_Button, "method 'addNewBatchClicked'");
    addNewBatchButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewBatchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchListFragment target = this.target;
    // A second call throws rather than running the null-outs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment once unbind returns.
    this.target = null;

    target.rootCL = null;
    target.filter_ImageView = null;
    target.filter_CL = null;
    target.activity_Spinner = null;
    target.days_RadioGroup = null;
    target.today_RB = null;
    target.allDays_RB = null;
    target.batchHeader_TextView = null;
    target.batch_SwipeToRefresh = null;
    target.batchList_RecyclerView = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which captures
    // the fragment through target.
    filterImageViewClickView.setOnClickListener(null);
    filterImageViewClickView = null;
    refreshButtonClickView.setOnClickListener(null);
    refreshButtonClickView = null;
    goBackImageViewClickView.setOnClickListener(null);
    goBackImageViewClickView = null;
    addNewBatchButtonClickView.setOnClickListener(null);
    addNewBatchButtonClickView = null;
  }
}
