/*
 * Looks up the fragment's recycler view, header text and add button in the inflated view. It sends
 * clicks on the add button and the back image to addNewTrainerClicked and goBack. The constructor
 * keeps the target and both clickable views so that unbind can clear the fragment's fields and
 * detach both listeners. unbind works once, and a second call throws IllegalStateException. A
 * required lookup throws if its id is missing, naming the quoted field or method.
 */
package com.dralerio.grouptraining.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

/**
 * Binds the trainer list views and wires the back and add buttons.
 */
public class TrainerListFragment_ViewBinding implements Unbinder {
  private TrainerListFragment target;

  private View goBackImageView;

  private View addNewUserButton;

  public TrainerListFragment_ViewBinding(final TrainerListFragment target, View source) {
    this.target = target;

    View view;
    target.trainerList_RecyclerView = Utils.findRequiredViewAsType(source, R.id.trainerList_RecyclerView, "field 'trainerList_RecyclerView'", RecyclerView.class);
    target.header_TextView = Utils.findRequiredViewAsType(source, R.id.header_TextView, "field 'header_TextView'", TextView.class);
    // Looked up once and then cast, because the same view backs both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.addNewUser_Button, "field 'addNewUser_Button' and method 'addNewTrainerClicked'");
    target.addNewUser_Button = Utils.castView(view, R.id.addNewUser_Button, "field 'addNewUser_Button'", Button.class);
    addNewUserButton = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not add twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewTrainerClicked();
      }
    });
    // The back image has no field, so only this reference is kept, for detaching its listener.
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "method 'goBack'");
    goBackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    TrainerListFragment target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainerList_RecyclerView = null;
    target.header_TextView = null;
    target.addNewUser_Button = null;

    // Removing the listeners stops the views from holding the fragment after unbind.
    addNewUserButton.setOnClickListener(null);
    addNewUserButton = null;
    goBackImageView.setOnClickListener(null);
    goBackImageView = null;
  }
}
