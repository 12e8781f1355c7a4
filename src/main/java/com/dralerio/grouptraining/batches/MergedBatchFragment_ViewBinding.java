/*
 * Connects a MergedBatchFragment to the views in its layout and sends five clickable views to
 * fragment methods, then undoes both in unbind. The constructor finds each view by resource id
 * under the given root, checks its type and stores it in the fragment's field. For each clickable
 * view it also keeps its own reference, so the listener can be removed later. unbind may run at
 * most once; it nulls the fragment's view fields and detaches every listener that was set.
 */
package com.dralerio.grouptraining.batches;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class MergedBatchFragment_ViewBinding implements Unbinder {
  private MergedBatchFragment target;

  /**
   * These references are held apart from the fragment's fields so the listeners can still be
   * detached after those fields are nulled; addMemberView has no matching fragment field at all.
   */
  private View batchCVView;

  private View doneButtonView;

  private View syncMembersView;

  private View editGroupView;

  private View addMemberView;

  public MergedBatchFragment_ViewBinding(final MergedBatchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string becomes
    // part of that error; castView then checks that the view really is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.batch_CV, "field 'batch_CV' and method 'batchCVClicked'");
    target.batch_CV = Utils.castView(view, R.id.batch_CV, "field 'batch_CV'", ConstraintLayout.class);
    batchCVView = view;
    // DebouncingOnClickListener suppresses clicks that fire in quick succession, so a burst of
    // taps reaches batchCVClicked once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.batchCVClicked();
      }
    });
    target.batchHeader_EditText = Utils.findRequiredViewAsType(source, R.id.batchHeader_EditText, "field 'batchHeader_EditText'", TextView.class);
    target.allMembers_RecyclerView = Utils.findRequiredViewAsType(source, R.id.allMembers_RecyclerView, "field 'allMembers_RecyclerView'", RecyclerView.class);
    target.groupMembers_RecyclerView = Utils.findRequiredViewAsType(source, R.id.groupMembers_RecyclerView, "field 'groupMembers_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.done_Button, "field 'done_Button' and method 'doneClicked'");
    target.done_Button = Utils.castView(view, R.id.done_Button, "field 'done_Button'", Button.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.syncMembers_ImageView, "field 'syncMembers_ImageView' and method 'syncNewMembers'");
    target.syncMembers_ImageView = Utils.castView(view, R.id.syncMembers_ImageView, "field 'syncMembers_ImageView'", ImageView.class);
    syncMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncNewMembers();
      }
    });
    view = Utils.findRequiredView(source, R.id.editGroup_ImageView, "field 'editGroup_ImageView' and method 'showEditGroup'");
    target.editGroup_ImageView = Utils.castView(view, R.id.editGroup_ImageView, "field 'editGroup_ImageView'", ImageView.class);
    editGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditGroup();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // Only the click is bound here: the add-member icon is not stored on the fragment, so unbind
    // clears just its listener.
    view = Utils.findRequiredView(source, R.id.addMember_ImageView, "method 'callAddNewUser'");
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callAddNewUser();
      }
    });
  }

  /**
   * The local copy lets the fields be cleared after target is nulled; a second call finds target
   * null and throws instead of touching views again.
   */
  @Override
  public void unbind() {
    MergedBatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batch_CV = null;
    target.batchHeader_EditText = null;
    target.allMembers_RecyclerView = null;
    target.groupMembers_RecyclerView = null;
    target.done_Button = null;
    target.syncMembers_ImageView = null;
    target.editGroup_ImageView = null;
    target.searchView = null;

    // Listeners are removed through the cached views rather than the fragment's fields, which were
    // set to null just above.
    batchCVView.setOnClickListener(null);
    batchCVView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    syncMembersView.setOnClickListener(null);
    syncMembersView = null;
    editGroupView.setOnClickListener(null);
    editGroupView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}
