/*
 * Binds UserHrChartActivity's annotated fields to the views in its layout by id and wires the
 * click and long-click handlers to its methods. The constructor does all lookups and listener
 * setup at once, and unbind reverses it by clearing every field and listener. Either the
 * activity's decor view or a given root view is used as the source of the lookups.
 */
package com.dralerio.grouptraining.grid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the activity and the three clickable views so that unbind can detach their listeners
 * later.
 */
public class UserHrChartActivity_ViewBinding implements Unbinder {
  private UserHrChartActivity target;

  private View endSessionForUserButtonView;

  private View goBackImageView;

  private View snapShotImageView;

  /**
   * Uses the window's decor view as the root, so every id must be in the activity's content view.
   */
  public UserHrChartActivity_ViewBinding(UserHrChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHrChartActivity_ViewBinding(final UserHrChartActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes ButterKnife throw; the quoted text names
    // the field in that error.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.graphBackground_LL = Utils.findRequiredViewAsType(source, R.id.graphBackground_LL, "field 'graphBackground_LL'", ConstraintLayout.class);
    target.liveHR_CL = Utils.findRequiredViewAsType(source, R.id.liveHR_CL, "field 'liveHR_CL'", ConstraintLayout.class);
    target.zone5Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone5Value_TextView, "field 'zone5Value_TextView'", TextView.class);
    target.zone4Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone4Value_TextView, "field 'zone4Value_TextView'", TextView.class);
    target.zone3Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone3Value_TextView, "field 'zone3Value_TextView'", TextView.class);
    target.zone2Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone2Value_TextView, "field 'zone2Value_TextView'", TextView.class);
    target.zone1Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone1Value_TextView, "field 'zone1Value_TextView'", TextView.class);
    target.cal_ImageView = Utils.findRequiredViewAsType(source, R.id.cal_ImageView, "field 'cal_ImageView'", ImageView.class);
    target.cal_TextView = Utils.findRequiredViewAsType(source, R.id.cal_TextView, "field 'cal_TextView'", TextView.class);
    target.avgHR_TextView = Utils.findRequiredViewAsType(source, R.id.avgHR_TextView, "field 'avgHR_TextView'", TextView.class);
    target.peakHR_TextView = Utils.findRequiredViewAsType(source, R.id.peakHR_TextView, "field 'peakHR_TextView'", TextView.class);
    target.duration_TextView = Utils.findRequiredViewAsType(source, R.id.duration_TextView, "field 'duration_TextView'", TextView.class);
    target.profile_ImageView = Utils.findRequiredViewAsType(source, R.id.profile_ImageView, "field 'profile_ImageView'", ImageView.class);
    target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
    target.deviceName_TextView = Utils.findRequiredViewAsType(source, R.id.deviceName_TextView, "field 'deviceName_TextView'", TextView.class);
    // One lookup serves the button field and both its handlers, so the same view gets a click and
    // a long-click listener.
    view = Utils.findRequiredView(source, R.id.endSessionForUser_Button, "field 'endSessionForUser_Button', method 'showLongClickMessage', and method 'endSessionForUser'");
    target.endSessionForUser_Button = Utils.castView(view, R.id.endSessionForUser_Button, "field 'endSessionForUser_Button'", Button.class);
    endSessionForUserButtonView = view;
    // ButterKnife's debouncing listener drops a click that follows another one too quickly, so
    // rapid taps show the hint once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLongClickMessage();
      }
    });
    // The long-press result is returned as is; endSessionForUser returns true, which stops Android
    // from also sending a click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.endSessionForUser();
      }
    });
    target.liveHR_TextView = Utils.findRequiredViewAsType(source, R.id.liveHR_TextView, "field 'liveHR_TextView'", TextView.class);
    target.startTime_TextView = Utils.findRequiredViewAsType(source, R.id.startTime_TextView, "field 'startTime_TextView'", TextView.class);
    target.endTime_TextView = Utils.findRequiredViewAsType(source, R.id.endTime_TextView, "field 'endTime_TextView'", TextView.class);
    target.score_TextView = Utils.findRequiredViewAsType(source, R.id.score_TextView, "field 'score_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "method 'doneClicked'");
    goBackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.snapShot_ImageView, "method 'share'");
    snapShotImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * Clears the activity's view fields and removes every listener, so the views no longer reference
   * the activity.
   */
  @Override
  public void unbind() {
    UserHrChartActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.graphBackground_LL = null;
    target.liveHR_CL = null;
    target.zone5Value_TextView = null;
    target.zone4Value_TextView = null;
    target.zone3Value_TextView = null;
    target.zone2Value_TextView = null;
    target.zone1Value_TextView = null;
    target.cal_ImageView = null;
    target.cal_TextView = null;
    target.avgHR_TextView = null;
    target.peakHR_TextView = null;
    target.duration_TextView = null;
    target.profile_ImageView = null;
    target.userName_TextView = null;
    target.deviceName_TextView = null;
    target.endSessionForUser_Button = null;
    target.liveHR_TextView = null;
    target.startTime_TextView = null;
    target.endTime_TextView = null;
    target.score_TextView = null;

    // Both listeners are removed from the end-session button, since it was given both.
    endSessionForUserButtonView.setOnClickListener(null);
    endSessionForUserButtonView.setOnLongClickListener(null);
    endSessionForUserButtonView = null;
    goBackImageView.setOnClickListener(null);
    goBackImageView = null;
    snapShotImageView.setOnClickListener(null);
    snapShotImageView = null;
  }
}
