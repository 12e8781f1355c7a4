/*
 * Binds SessionResultFragment's views from a given root view and sends four clicks to fragment
 * methods. The constructor fills the text, image, list and footer fields. For the graph, PDF, back
 * and delete views it keeps the view and installs a debouncing listener that calls gotBarGraph,
 * onPdfClick, goBack or deleteSession. unbind nulls the fragment's fields and removes those four
 * listeners, so it can run only once per binding.
 */
package com.dralerio.grouptraining.sessions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SessionResultFragment_ViewBinding implements Unbinder {
  private SessionResultFragment target;

  /**
   * The four view fields keep each click target so that unbind can detach its listener. Two of
   * these views have no field in the fragment at all.
   */
  private View view2131558693;

  private View view2131558478;

  private View view2131558499;

  private View view2131558689;

  /**
   * source is the fragment's root view. Every lookup is required, so a missing id throws while the
   * fragment binds.
   */
  public SessionResultFragment_ViewBinding(final SessionResultFragment target, View source) {
    this.target = target;

    View view;
    target.sessionName_TextView = Utils.findRequiredViewAsType(source, R.id.sessionName_TextView, "field 'sessionName_TextView'", TextView.class);
    // The view is looked up once and then cast, so the same view fills graph_Image and receives
    // the click. The quoted text names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.graph_Image, "field 'graph_Image' and method 'gotBarGraph'");
    target.graph_Image = Utils.castView(view, R.id.graph_Image, "field 'graph_Image'", ImageView.class);
    view2131558693 = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled. A quick double tap therefore calls gotBarGraph only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotBarGraph();
      }
    });
    view = Utils.findRequiredView(source, R.id.convertToPDF_ImageView, "field 'convertToPDF_ImageView' and method 'onPdfClick'");
    target.convertToPDF_ImageView = Utils.castView(view, R.id.convertToPDF_ImageView, "field 'convertToPDF_ImageView'", ImageView.class);
    view2131558478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPdfClick();
      }
    });
    target.sessionResult_RecyclerView = Utils.findRequiredViewAsType(source, R.id.sessionResult_RecyclerView, "field 'sessionResult_RecyclerView'", RecyclerView.class);
    target.footerSession_CL = Utils.findRequiredViewAsType(source, R.id.footerSession_CL, "field 'footerSession_CL'", ConstraintLayout.class);
    target.sessionTotalTime_TextView = Utils.findRequiredViewAsType(source, R.id.sessionTotalTime_TextView, "field 'sessionTotalTime_TextView'", TextView.class);
    target.sessionRestTime_TextView = Utils.findRequiredViewAsType(source, R.id.sessionRestTime_TextView, "field 'sessionRestTime_TextView'", TextView.class);
    target.trainerName_TextView = Utils.findRequiredViewAsType(source, R.id.trainerName_TextView, "field 'trainerName_TextView'", TextView.class);
    // The back arrow is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "method 'goBack'");
    view2131558499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteSession_ImageView, "method 'deleteSession'");
    view2131558689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSession();
      }
    });
  }

  @Override
  public void unbind() {
    SessionResultFragment target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionName_TextView = null;
    target.graph_Image = null;
    target.convertToPDF_ImageView = null;
    target.sessionResult_RecyclerView = null;
    target.footerSession_CL = null;
    target.sessionTotalTime_TextView = null;
    target.sessionRestTime_TextView = null;
    target.trainerName_TextView = null;

    // Removing the listeners drops their captured reference to the fragment, which the views would
    // otherwise keep reachable.
    view2131558693.setOnClickListener(null);
    view2131558693 = null;
    view2131558478.setOnClickListener(null);
    view2131558478 = null;
    view2131558499.setOnClickListener(null);
    view2131558499 = null;
    view2131558689.setOnClickListener(null);
    view2131558689 = null;
  }
}
