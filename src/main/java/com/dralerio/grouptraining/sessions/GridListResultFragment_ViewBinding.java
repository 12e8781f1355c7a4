/*
 * Connects a GridListResultFragment to its inflated layout. The constructor stores the result
 * RecyclerView and the reference RelativeLayout in the fragment and routes taps on the next and
 * back buttons to next() and onBack(). unbind clears those fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.dralerio.grouptraining.sessions;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class GridListResultFragment_ViewBinding implements Unbinder {
  private GridListResultFragment target;

  private View view7f0a02cb;

  private View view7f0a0082;

  public GridListResultFragment_ViewBinding(final GridListResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.resultGrid = Utils.findRequiredViewAsType(source, R.id.resultGrid, "field 'resultGrid'", RecyclerView.class);
    target.referenceView = Utils.findRequiredViewAsType(source, R.id.referenceView, "field 'referenceView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next_Button, "method 'next'");
    view7f0a02cb = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBack'");
    view7f0a0082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    GridListResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultGrid = null;
    target.referenceView = null;

    // Detaching the listeners stops the buttons from calling into a fragment whose view fields are
    // now null.
    view7f0a02cb.setOnClickListener(null);
    view7f0a02cb = null;
    view7f0a0082.setOnClickListener(null);
    view7f0a0082 = null;
  }
}
