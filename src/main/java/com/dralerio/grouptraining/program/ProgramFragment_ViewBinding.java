/*
 * Connects ProgramFragment's layout to its fields and click handlers, and undoes that connection
 * in unbind. The constructor looks up each required view by ID, casts it to the field's type, and
 * attaches debouncing listeners that call the fragment's handler methods. Clickable views are also
 * kept in fields of this class so that unbind can detach their listeners. unbind clears the target
 * first, so a second call throws, and then nulls every bound field and listener.
 */
package com.dralerio.grouptraining.program;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ProgramFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the marker that the bindings were already
   * cleared.
   */
  private ProgramFragment target;

  /**
   * The same view as deleteProgram_ImageView, kept only so unbind can remove its listener.
   */
  private View deleteProgramImageViewClick;

  private View nextButtonClick;

  private View subtractImageViewClick;

  private View addImageViewClick;

  private View addButtonClick;

  private View doneButtonClick;

  /**
   * findRequiredView fails if the ID is not in source, and the quoted text names the field or
   * method in that failure message.
   */
  public ProgramFragment_ViewBinding(final ProgramFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.deleteProgram_ImageView, "field 'deleteProgram_ImageView' and method 'deleteProgram'");
    // This view is both a field and a click target, so it is found once and then cast.
    target.deleteProgram_ImageView = Utils.castView(view, R.id.deleteProgram_ImageView, "field 'deleteProgram_ImageView'", ImageView.class);
    deleteProgramImageViewClick = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one has been
    // handled on the main thread, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteProgram();
      }
    });
    target.programName_TextView = Utils.findRequiredViewAsType(source, R.id.programName_TextView, "field 'programName_TextView'", TextView.class);
    target.programName_EditText = Utils.findRequiredViewAsType(source, R.id.programName_EditText, "field 'programName_EditText'", EditText.class);
    // Cast to TextView to match the fragment field's declared type, even though the ID says
    // EditText.
    target.duration_EditText = Utils.findRequiredViewAsType(source, R.id.duration_EditText, "field 'duration_EditText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_Button, "field 'next_Button' and method 'nextClicked'");
    target.next_Button = Utils.castView(view, R.id.next_Button, "field 'next_Button'", Button.class);
    nextButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    target.detail_CV = Utils.findRequiredViewAsType(source, R.id.detail_CV, "field 'detail_CV'", ConstraintLayout.class);
    target.hrZone_RG = Utils.findRequiredViewAsType(source, R.id.hrZone_RG, "field 'hrZone_RG'", LinearLayout.class);
    target.detailsButtons_CL = Utils.findRequiredViewAsType(source, R.id.detailsButtons_CL, "field 'detailsButtons_CL'", ConstraintLayout.class);
    target.zone1RB = Utils.findRequiredViewAsType(source, R.id.zone1_RB, "field 'zone1RB'", CheckBox.class);
    target.zone2RB = Utils.findRequiredViewAsType(source, R.id.zone2_RB, "field 'zone2RB'", CheckBox.class);
    target.zone3RB = Utils.findRequiredViewAsType(source, R.id.zone3_RB, "field 'zone3RB'", CheckBox.class);
    target.zone4RB = Utils.findRequiredViewAsType(source, R.id.zone4_RB, "field 'zone4RB'", CheckBox.class);
    target.zone5RB = Utils.findRequiredViewAsType(source, R.id.zone5_RB, "field 'zone5RB'", CheckBox.class);
    target.restZoneRB = Utils.findRequiredViewAsType(source, R.id.restZone_RB, "field 'restZoneRB'", CheckBox.class);
    target.restTime = Utils.findRequiredViewAsType(source, R.id.rest_time, "field 'restTime'", CheckBox.class);
    // Subtract, add, add_Button and done are bound only for clicks; the fragment has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.subtract_ImageView, "method 'minusOne'");
    subtractImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ImageView, "method 'plusOne'");
    addImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_Button, "method 'addNextZone'");
    addButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNextZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_Button, "method 'doneClicked'");
    doneButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProgramFragment target = this.target;
    // The target is read and cleared before anything else, so a repeated unbind fails at once
    // instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment object
    // lives on.
    target.deleteProgram_ImageView = null;
    target.programName_TextView = null;
    target.programName_EditText = null;
    target.duration_EditText = null;
    target.next_Button = null;
    target.detail_CV = null;
    target.hrZone_RG = null;
    target.detailsButtons_CL = null;
    target.zone1RB = null;
    target.zone2RB = null;
    target.zone3RB = null;
    target.zone4RB = null;
    target.zone5RB = null;
    target.restZoneRB = null;
    target.restTime = null;

    // Removing each listener drops the view's reference back to the fragment.
    deleteProgramImageViewClick.setOnClickListener(null);
    deleteProgramImageViewClick = null;
    nextButtonClick.setOnClickListener(null);
    nextButtonClick = null;
    subtractImageViewClick.setOnClickListener(null);
    subtractImageViewClick = null;
    addImageViewClick.setOnClickListener(null);
    addImageViewClick = null;
    addButtonClick.setOnClickListener(null);
    addButtonClick = null;
    doneButtonClick.setOnClickListener(null);
    doneButtonClick = null;
  }
}
