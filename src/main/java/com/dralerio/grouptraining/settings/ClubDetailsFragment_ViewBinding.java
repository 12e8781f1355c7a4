/*
 * Binds a ClubDetailsFragment's seven TextView fields and the edit icon's click handler to views
 * found under a given root view, and undoes this in unbind. The constructor fails if any required
 * id is missing or has the wrong type, so the layout must contain all of them. unbind can run only
 * once: it clears the target first, so a second call throws IllegalStateException.
 */
package com.dralerio.grouptraining.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ClubDetailsFragment_ViewBinding implements Unbinder {
  private ClubDetailsFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View editClubInfoView;

  public ClubDetailsFragment_ViewBinding(final ClubDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.clubName_TextViewView = Utils.findRequiredViewAsType(source, R.id.clubName_TextViewView, "field 'clubName_TextViewView'", TextView.class);
    target.batchCount_TextView = Utils.findRequiredViewAsType(source, R.id.batchCount_TextView, "field 'batchCount_TextView'", TextView.class);
    target.memberCount_TextView = Utils.findRequiredViewAsType(source, R.id.memberCount_TextView, "field 'memberCount_TextView'", TextView.class);
    target.trainerCount_TextView = Utils.findRequiredViewAsType(source, R.id.trainerCount_TextView, "field 'trainerCount_TextView'", TextView.class);
    target.email_TextView = Utils.findRequiredViewAsType(source, R.id.email_TextView, "field 'email_TextView'", TextView.class);
    target.phoneNumber_TextView = Utils.findRequiredViewAsType(source, R.id.phoneNumber_TextView, "field 'phoneNumber_TextView'", TextView.class);
    target.clubAddress_TextView = Utils.findRequiredViewAsType(source, R.id.clubAddress_TextView, "field 'clubAddress_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editClubInfo_ImageView, "method 'editClubInfo'");
    editClubInfoView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous tap has been handled,
    // so a quick burst of taps opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClubInfo();
      }
    });
  }

  @Override
  public void unbind() {
    ClubDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clubName_TextViewView = null;
    target.batchCount_TextView = null;
    target.memberCount_TextView = null;
    target.trainerCount_TextView = null;
    target.email_TextView = null;
    target.phoneNumber_TextView = null;
    target.clubAddress_TextView = null;

    // Removing the listener releases the reference that the anonymous listener holds to the
    // fragment.
    editClubInfoView.setOnClickListener(null);
    editClubInfoView = null;
  }
}
