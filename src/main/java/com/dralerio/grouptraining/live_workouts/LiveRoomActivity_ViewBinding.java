/*
 * Binds LiveRoomActivity's annotated views and click handlers to its layout. The constructor looks
 * up each view by id, assigns the activity's fields and attaches debouncing click listeners that
 * call toggleRankingView and endCall. unbind reverses this: it nulls those fields and detaches
 * both listeners.
 */
package com.dralerio.grouptraining.live_workouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  private LiveRoomActivity target;

  /**
   * Views are held here so unbind can remove their click listeners.
   */
  private View toggleRankingImageView;

  private View endCallImageView;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // Searches the window's decor view, so the content view must already be set, as in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* fails when the id is missing from the layout, using the quoted description
    // in the error.
    target.mRemoteContainer = Utils.findRequiredViewAsType(source, R.id.video_view_container, "field 'mRemoteContainer'", FrameLayout.class);
    target.rankings_FrameLayout = Utils.findRequiredViewAsType(source, R.id.rankings_FrameLayout, "field 'rankings_FrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toggleRanking_ImageView, "field 'toggleRanking_ImageView' and method 'toggleRankingView'");
    target.toggleRanking_ImageView = Utils.castView(view, R.id.toggleRanking_ImageView, "field 'toggleRanking_ImageView'", ImageView.class);
    toggleRankingImageView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not toggle twice or call endCall
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleRankingView();
      }
    });
    target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endCall_ImageView, "method 'endCall'");
    endCallImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomActivity target = this.target;
    // Unbinding is allowed once; clearing target first makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemoteContainer = null;
    target.rankings_FrameLayout = null;
    target.toggleRanking_ImageView = null;
    target.timer_TextView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    toggleRankingImageView.setOnClickListener(null);
    toggleRankingImageView = null;
    endCallImageView.setOnClickListener(null);
    endCallImageView = null;
  }
}
