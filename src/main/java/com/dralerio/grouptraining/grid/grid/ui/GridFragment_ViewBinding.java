/*
 * Connects a GridFragment to the views of its layout and wires its click handlers. The constructor
 * looks up each required id under the source view and stores the view in a fragment field. For six
 * clickable views it installs listeners that call fragment methods, and it keeps those six views
 * here so unbind can detach the listeners. unbind may run once: it nulls the fragment's view
 * fields, and a second call throws.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;
import com.airbnb.lottie.LottieAnimationView;

public class GridFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private GridFragment target;

  /**
   * This and the next five View fields keep the clickable views so unbind can remove their
   * listeners, and each is assigned once in the constructor.
   */
  private View view2131296963;

  private View view2131296352;

  private View view2131296731;

  private View view2131296337;

  private View view2131296340;

  /**
   * Holds the boostProgress_CL view, while the field without the suffix holds the
   * addUser_ImageView view; the two are separate views.
   */
  private View view2131296337_1;

  public GridFragment_ViewBinding(final GridFragment target, View source) {
    this.target = target;

    // Reused for each view that is both stored in a field and given a listener, so one lookup
    // serves both purposes.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view has another class. A layout change that drops or retypes a view
    // therefore fails here, at bind time.
    target.totalCalBurn = Utils.findRequiredViewAsType(source, R.id.total_cal_burn, "field 'totalCalBurn'", TextView.class);
    // Bound as a plain View with no class check, like referenceView, layoutCountdownTimer and
    // topThree_View.
    target.graph_show = Utils.findRequiredView(source, R.id.graph_show, "field 'graph_show'");
    target.currentZoneProgressbar = Utils.findRequiredViewAsType(source, R.id.current_zone_progressbar, "field 'currentZoneProgressbar'", ProgressBar.class);
    target.restZoneProgressbar = Utils.findRequiredViewAsType(source, R.id.rest_zone_progressbar, "field 'restZoneProgressbar'", ProgressBar.class);
    target.dateNTime = Utils.findRequiredViewAsType(source, R.id.dateNTime, "field 'dateNTime'", TextView.class);
    target.grid_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.grid_swipeToRefresh, "field 'grid_swipeToRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.referenceView = Utils.findRequiredView(source, R.id.referenceView, "field 'referenceView'");
    // Looked up once and then used twice: castView types it for the field, and the same object
    // gets the listener. The description names both the field and the method so an error message
    // shows each.
    view = Utils.findRequiredView(source, R.id.playBeep_ImageView, "field 'playBeep_ImageView' and method 'togglePlayBeep'");
    target.playBeep_ImageView = Utils.castView(view, R.id.playBeep_ImageView, "field 'playBeep_ImageView'", ImageView.class);
    view2131296963 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap should not
    // toggle the beep twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePlayBeep();
      }
    });
    view = Utils.findRequiredView(source, R.id.valueToggle_ImageView, "field 'valueToggle_ImageView' and method 'showValueTogglePopUp'");
    target.valueToggle_ImageView = Utils.castView(view, R.id.valueToggle_ImageView, "field 'valueToggle_ImageView'", ImageView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike togglePlayBeep, this handler passes on the tapped view p0, so the fragment
        // receives the view it was opened from.
        target.showValueTogglePopUp(p0);
      }
    });
    // The field boost_Progress is bound to the id nos_Progress, so a rename on either side needs
    // the other updated by hand.
    target.boost_Progress = Utils.findRequiredViewAsType(source, R.id.nos_Progress, "field 'boost_Progress'", ProgressBar.class);
    target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
    target.programStatus = Utils.findRequiredViewAsType(source, R.id.program_status, "field 'programStatus'", CheckBox.class);
    target.aag_CL = Utils.findRequiredViewAsType(source, R.id.aag_CL, "field 'aag_CL'", ConstraintLayout.class);
    target.timeRemaining_TextView = Utils.findRequiredViewAsType(source, R.id.timeRemaining_TextView, "field 'timeRemaining_TextView'", TextView.class);
    target.timeRestRemaining_TextView = Utils.findRequiredViewAsType(source, R.id.timeRestRemaining_TextView, "field 'timeRestRemaining_TextView'", TextView.class);
    // Both zone views are cast to ImageView, so the layout elements with these ids must be
    // ImageView or a subclass, whatever their field names suggest.
    target.currentZoneCardView = Utils.findRequiredViewAsType(source, R.id.currentZone_CV, "field 'currentZoneCardView'", ImageView.class);
    target.nextZoneCardView = Utils.findRequiredViewAsType(source, R.id.nextZone_CV, "field 'nextZoneCardView'", ImageView.class);
    target.nextStatus = Utils.findRequiredViewAsType(source, R.id.next_status, "field 'nextStatus'", TextView.class);
    target.nextZone_TextView = Utils.findRequiredViewAsType(source, R.id.nextZone_TextView, "field 'nextZone_TextView'", TextView.class);
    target.next_zone_start_in = Utils.findRequiredViewAsType(source, R.id.next_zone_start_in, "field 'next_zone_start_in'", TextView.class);
    target.next_rest_start_in = Utils.findRequiredViewAsType(source, R.id.next_rest_start_in, "field 'next_rest_start_in'", TextView.class);
    target.currentZone_TextView = Utils.findRequiredViewAsType(source, R.id.currentZone_TextView, "field 'currentZone_TextView'", TextView.class);
    target.layoutCountdownTimer = Utils.findRequiredView(source, R.id.layout_countdown_timer, "field 'layoutCountdownTimer'");
    target.countdown_TextView = Utils.findRequiredViewAsType(source, R.id.countdown_TextView, "field 'countdown_TextView'", TextView.class);
    target.nextCount_TextView = Utils.findRequiredViewAsType(source, R.id.nextCount_TextView, "field 'nextCount_TextView'", TextView.class);
    target.nextCount_ImageView = Utils.findRequiredViewAsType(source, R.id.nextCount_ImageView, "field 'nextCount_ImageView'", ImageView.class);
    target.topThree_View = Utils.findRequiredView(source, R.id.topThree_View, "field 'topThree_View'");
    target.topThree_RecyclerView = Utils.findRequiredViewAsType(source, R.id.topThree_RecyclerView, "field 'topThree_RecyclerView'", RecyclerView.class);
    target.batchName = Utils.findRequiredViewAsType(source, R.id.batch_name, "field 'batchName'", TextView.class);
    target.currentZoneAnimation = Utils.findRequiredViewAsType(source, R.id.current_zone_animation, "field 'currentZoneAnimation'", LottieAnimationView.class);
    target.nextZoneAnimation = Utils.findRequiredViewAsType(source, R.id.next_zone_animation, "field 'nextZoneAnimation'", LottieAnimationView.class);
    target.musicAnimation = Utils.findRequiredViewAsType(source, R.id.music_animation, "field 'musicAnimation'", LottieAnimationView.class);
    target.next_txt = Utils.findRequiredViewAsType(source, R.id.next_txt, "field 'next_txt'", TextView.class);
    target.after_txt = Utils.findRequiredViewAsType(source, R.id.after_txt, "field 'after_txt'", TextView.class);
    // This view and the next three are bound only for their clicks. The fragment has no field for
    // them, and the View is kept here only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.grid_ImageView, "method 'showGridPopup'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGridPopup(p0);
      }
    });
    // A tap calls addNewUser with no arguments, and the view goes into the field without a suffix.
    view = Utils.findRequiredView(source, R.id.addUser_ImageView, "method 'addNewUser'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewUser();
      }
    });
    // endSessionClicked is reached only through this listener; the button itself is never handed
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.endSession_Button, "method 'endSessionClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endSessionClicked();
      }
    });
    // The boost container forwards to enableBoost, and its view is kept in the field with the _1
    // suffix.
    view = Utils.findRequiredView(source, R.id.boostProgress_CL, "method 'enableBoost'");
    view2131296337_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableBoost();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before anything else, so a later call sees null
    // and throws instead of clearing twice.
    GridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor. Each assignment is independent, so their
    // order carries no meaning.
    target.totalCalBurn = null;
    target.graph_show = null;
    target.currentZoneProgressbar = null;
    target.restZoneProgressbar = null;
    target.dateNTime = null;
    target.grid_swipeToRefresh = null;
    target.recyclerView = null;
    target.referenceView = null;
    target.playBeep_ImageView = null;
    target.valueToggle_ImageView = null;
    target.boost_Progress = null;
    target.timer_TextView = null;
    target.programStatus = null;
    target.aag_CL = null;
    target.timeRemaining_TextView = null;
    target.timeRestRemaining_TextView = null;
    target.currentZoneCardView = null;
    target.nextZoneCardView = null;
    target.nextStatus = null;
    target.nextZone_TextView = null;
    target.next_zone_start_in = null;
    target.next_rest_start_in = null;
    target.currentZone_TextView = null;
    target.layoutCountdownTimer = null;
    target.countdown_TextView = null;
    target.nextCount_TextView = null;
    target.nextCount_ImageView = null;
    target.topThree_View = null;
    target.topThree_RecyclerView = null;
    target.batchName = null;
    target.currentZoneAnimation = null;
    target.nextZoneAnimation = null;
    target.musicAnimation = null;
    target.next_txt = null;
    target.after_txt = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the fragment as target, and without this the views would keep the fragment reachable after
    // unbinding.
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296337_1.setOnClickListener(null);
    view2131296337_1 = null;
  }
}
