/*
 * Binds the views of a UserListFragment layout to the fragment's fields and routes their clicks to
 * fragment methods. The constructor looks up every view under the given root by resource id, casts
 * it to the field's type and assigns it. For each clickable view it installs a listener and keeps
 * that view in a field of its own. unbind then detaches those listeners and nulls both the
 * fragment's fields and its own. It expects to be built once per inflated layout and unbound once;
 * a second unbind throws.
 */
package com.dralerio.grouptraining.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.views.rangebar.RangeBar;

public class UserListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null here marks the binding as already released.
   */
  private UserListFragment target;

  /**
   * This and the view fields below each hold one view that was given a click listener, kept so
   * unbind can remove that listener without searching the layout again.
   */
  private View view7f0a01c3;

  private View view7f0a019d;

  private View view7f0a045d;

  private View view7f0a045a;

  private View view7f0a045c;

  private View view7f0a0457;

  private View view7f0a03ce;

  private View view7f0a0054;

  private View view7f0a00b3;

  private View view7f0a032a;

  /**
   * Every id looked up here must exist under source, because the Utils find methods throw when a
   * required view is missing; the quoted description names the field or method in that error
   * message.
   */
  public UserListFragment_ViewBinding(final UserListFragment target, View source) {
    this.target = target;

    View view;
    // Views that need no click handling are found and cast in a single step and never kept in this
    // class.
    target.userListRoot_CL = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'userListRoot_CL'", ConstraintLayout.class);
    // A clickable view is first fetched as a plain View, then cast for the fragment field, so the
    // same object can also be stored for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "field 'goBack_ImageView' and method 'goBack'");
    target.goBack_ImageView = Utils.castView(view, R.id.goBack_ImageView, "field 'goBack_ImageView'", ImageView.class);
    view7f0a01c3 = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // its reset has run on the main thread, so a quick double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.header_TextView = Utils.findRequiredViewAsType(source, R.id.header_TextView, "field 'header_TextView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.userFilter_Inc = Utils.findRequiredViewAsType(source, R.id.userFilter_Inc, "field 'userFilter_Inc'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_ImageView, "field 'filter_ImageView' and method 'showFilter'");
    target.filter_ImageView = Utils.castView(view, R.id.filter_ImageView, "field 'filter_ImageView'", ImageView.class);
    view7f0a019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    // All four type and gender toggles call the same applyFilter with no argument, so the fragment
    // has to read the checked state of each toggle itself to know what changed.
    view = Utils.findRequiredView(source, R.id.typeMembers_Button, "field 'typeMembers_Button' and method 'applyFilter'");
    target.typeMembers_Button = Utils.castView(view, R.id.typeMembers_Button, "field 'typeMembers_Button'", ToggleButton.class);
    view7f0a045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeLeads_Button, "field 'typeLeads_Button' and method 'applyFilter'");
    target.typeLeads_Button = Utils.castView(view, R.id.typeLeads_Button, "field 'typeLeads_Button'", ToggleButton.class);
    view7f0a045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeMale_Button, "field 'typeMale_Button' and method 'applyFilter'");
    target.typeMale_Button = Utils.castView(view, R.id.typeMale_Button, "field 'typeMale_Button'", ToggleButton.class);
    view7f0a045c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeFemale_Button, "field 'typeFemale_Button' and method 'applyFilter'");
    target.typeFemale_Button = Utils.castView(view, R.id.typeFemale_Button, "field 'typeFemale_Button'", ToggleButton.class);
    view7f0a0457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilter();
      }
    });
    // This toggle triggers subClicked, which is separate from applyFilter, so changing it does not
    // go through the filter handler here.
    view = Utils.findRequiredView(source, R.id.subscriptionLeft_ToggleButton, "field 'subscriptionLeft_ToggleButton' and method 'subClicked'");
    target.subscriptionLeft_ToggleButton = Utils.castView(view, R.id.subscriptionLeft_ToggleButton, "field 'subscriptionLeft_ToggleButton'", ToggleButton.class);
    view7f0a03ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subClicked();
      }
    });
    // The age range views and the list container get fields only, with no listeners wired in this
    // class.
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.lowerLimit_TextView = Utils.findRequiredViewAsType(source, R.id.lowerLimit_TextView, "field 'lowerLimit_TextView'", TextView.class);
    target.age_RangeBar = Utils.findRequiredViewAsType(source, R.id.age_RangeBar, "field 'age_RangeBar'", RangeBar.class);
    target.upperLimit_TextView = Utils.findRequiredViewAsType(source, R.id.upperLimit_TextView, "field 'upperLimit_TextView'", TextView.class);
    target.groupMembers_SwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.groupMembers_SwipeToRefresh, "field 'groupMembers_SwipeToRefresh'", SwipeRefreshLayout.class);
    target.groupMembers_RecyclerView = Utils.findRequiredViewAsType(source, R.id.groupMembers_RecyclerView, "field 'groupMembers_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addNewUser_Button, "field 'addNewUser_Button' and method 'addNewUserClicked'");
    target.addNewUser_Button = Utils.castView(view, R.id.addNewUser_Button, "field 'addNewUser_Button'", Button.class);
    view7f0a0054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bulkUpload_Button, "field 'bulkUpload_Button' and method 'bulkUpload'");
    target.bulkUpload_Button = Utils.castView(view, R.id.bulkUpload_Button, "field 'bulkUpload_Button'", Button.class);
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bulkUpload();
      }
    });
    // The refresh button has no fragment field and is reached only through this binding, which
    // holds it just to clear its listener later.
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefreshButtonClick'");
    view7f0a032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserListFragment target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it keeps no references to the layout once unbinding
    // is done.
    target.userListRoot_CL = null;
    target.goBack_ImageView = null;
    target.header_TextView = null;
    target.searchView = null;
    target.userFilter_Inc = null;
    target.filter_ImageView = null;
    target.typeMembers_Button = null;
    target.typeLeads_Button = null;
    target.typeMale_Button = null;
    target.typeFemale_Button = null;
    target.subscriptionLeft_ToggleButton = null;
    target.textView13 = null;
    target.lowerLimit_TextView = null;
    target.age_RangeBar = null;
    target.upperLimit_TextView = null;
    target.groupMembers_SwipeToRefresh = null;
    target.groupMembers_RecyclerView = null;
    target.addNewUser_Button = null;
    target.bulkUpload_Button = null;

    // Each anonymous listener captures target, so clearing the listeners removes the views'
    // references back to the fragment.
    view7f0a01c3.setOnClickListener(null);
    view7f0a01c3 = null;
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;
    view7f0a045d.setOnClickListener(null);
    view7f0a045d = null;
    view7f0a045a.setOnClickListener(null);
    view7f0a045a = null;
    view7f0a045c.setOnClickListener(null);
    view7f0a045c = null;
    view7f0a0457.setOnClickListener(null);
    view7f0a0457 = null;
    view7f0a03ce.setOnClickListener(null);
    view7f0a03ce = null;
    view7f0a0054.setOnClickListener(null);
    view7f0a0054 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
  }
}
