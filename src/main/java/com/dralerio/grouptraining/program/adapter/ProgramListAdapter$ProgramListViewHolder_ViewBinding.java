/*
 * Binds the three text views of a program list row and routes clicks on the row's container view
 * to the holder's programClicked. unbind sets the fields to null and removes that click listener.
 * The container view is kept in a field only so that unbind can detach the listener. Once
 * detached, the view no longer refers to the holder through the listener.
 */
package com.dralerio.grouptraining.program.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ProgramListAdapter$ProgramListViewHolder_ViewBinding implements Unbinder {
  private ProgramListAdapter.ProgramListViewHolder target;

  private View programItemView;

  public ProgramListAdapter$ProgramListViewHolder_ViewBinding(
      final ProgramListAdapter.ProgramListViewHolder target, View source) {
    this.target = target;

    View view;
    target.serialNumb_TextView = Utils.findRequiredViewAsType(source, R.id.serialNumb_TextView, "field 'serialNumb_TextView'", TextView.class);
    target.programName_TextView = Utils.findRequiredViewAsType(source, R.id.programName_TextView, "field 'programName_TextView'", TextView.class);
    target.programDuration_TextView = Utils.findRequiredViewAsType(source, R.id.programDuration_TextView, "field 'programDuration_TextView'", TextView.class);
    // The message names programClicked, so a layout without programItem_CL fails here and points
    // at the click handler.
    view = Utils.findRequiredView(source, R.id.programItem_CL, "method 'programClicked'");
    programItemView = view;
    // The debouncing listener merges rapid repeated taps into a single call, so a double tap
    // selects the program only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.programClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProgramListAdapter.ProgramListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serialNumb_TextView = null;
    target.programName_TextView = null;
    target.programDuration_TextView = null;

    programItemView.setOnClickListener(null);
    programItemView = null;
  }
}
