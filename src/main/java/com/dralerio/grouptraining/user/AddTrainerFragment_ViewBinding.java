/*
 * Connects an AddTrainerFragment to the views of its layout. The constructor looks up each
 * required view in source by id, casts it, stores it in a fragment field, and wires four of those
 * views to fragment methods through debouncing click listeners. Those four views are also kept in
 * this object's own fields so that unbind can later detach their listeners. unbind is meant to be
 * called once after the constructor: it nulls every field the constructor set and throws if called
 * again.
 */
package com.dralerio.grouptraining.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class AddTrainerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddTrainerFragment target;

  /**
   * Kept only so unbind can remove the info view's click listener; the next three fields do the
   * same for the remove, save and clear buttons.
   */
  private View view7f0a0231;

  private View view7f0a032c;

  private View view7f0a0346;

  private View view7f0a00ef;

  public AddTrainerFragment_ViewBinding(final AddTrainerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // layout missing any of these ids fails at bind time rather than on first use; the string
    // names the field in that error.
    target.addMemberHeader_TextView = Utils.findRequiredViewAsType(source, R.id.addMemberHeader_TextView, "field 'addMemberHeader_TextView'", TextView.class);
    // The view is fetched once untyped so the same instance can be cast into the field and also
    // given a listener; the description names the method too, for the error message.
    view = Utils.findRequiredView(source, R.id.info_ImageView, "field 'info_ImageView' and method 'showEmailInfo'");
    target.info_ImageView = Utils.castView(view, R.id.info_ImageView, "field 'info_ImageView'", ImageView.class);
    view7f0a0231 = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself, so a quick
    // double tap calls showEmailInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEmailInfo();
      }
    });
    target.detailsPart1_CL = Utils.findRequiredViewAsType(source, R.id.detailsPart1_CL, "field 'detailsPart1_CL'", ConstraintLayout.class);
    // The field userName_EditText is bound to the layout id memberName_EditText, so renaming
    // either side means changing this line.
    target.userName_EditText = Utils.findRequiredViewAsType(source, R.id.memberName_EditText, "field 'userName_EditText'", EditText.class);
    target.email_EditText = Utils.findRequiredViewAsType(source, R.id.email_EditText, "field 'email_EditText'", EditText.class);
    target.gender_RadioGroup = Utils.findRequiredViewAsType(source, R.id.gender_RadioGroup, "field 'gender_RadioGroup'", RadioGroup.class);
    target.male_RadioButton = Utils.findRequiredViewAsType(source, R.id.male_RadioButton, "field 'male_RadioButton'", RadioButton.class);
    target.female_RadioButton = Utils.findRequiredViewAsType(source, R.id.female_RadioButton, "field 'female_RadioButton'", RadioButton.class);
    // These checkboxes are bound only as fields; no listener is set on them here.
    target.typeAll_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeAll_CheckBox, "field 'typeAll_CheckBox'", CheckBox.class);
    target.typeHiit_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeHiit_CheckBox, "field 'typeHiit_CheckBox'", CheckBox.class);
    target.typeZumba_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeZumba_CheckBox, "field 'typeZumba_CheckBox'", CheckBox.class);
    target.typeCardio_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeCardio_CheckBox, "field 'typeCardio_CheckBox'", CheckBox.class);
    target.typeSpinning_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeSpinning_CheckBox, "field 'typeSpinning_CheckBox'", CheckBox.class);
    target.typeFunctional_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeFunctional_CheckBox, "field 'typeFunctional_CheckBox'", CheckBox.class);
    target.typeBootcamp_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeBootcamp_CheckBox, "field 'typeBootcamp_CheckBox'", CheckBox.class);
    target.typeYoga_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeYoga_CheckBox, "field 'typeYoga_CheckBox'", CheckBox.class);
    target.typeAerobics_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeAerobics_CheckBox, "field 'typeAerobics_CheckBox'", CheckBox.class);
    target.typeCircuit_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeCircuit_CheckBox, "field 'typeCircuit_CheckBox'", CheckBox.class);
    target.typeLes_CheckBox = Utils.findRequiredViewAsType(source, R.id.typeLes_CheckBox, "field 'typeLes_CheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.removeUser_Button, "field 'removeUser_Button' and method 'removeUser'");
    target.removeUser_Button = Utils.castView(view, R.id.removeUser_Button, "field 'removeUser_Button'", Button.class);
    view7f0a032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeUser();
      }
    });
    // The click handler is the fragment method named save_Button, which shares its name with the
    // button field.
    view = Utils.findRequiredView(source, R.id.save_Button, "field 'save_Button' and method 'save_Button'");
    target.save_Button = Utils.castView(view, R.id.save_Button, "field 'save_Button'", Button.class);
    view7f0a0346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_Button();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearFields_Button, "field 'clearFields_Button' and method 'clearFields'");
    target.clearFields_Button = Utils.castView(view, R.id.clearFields_Button, "field 'clearFields_Button'", Button.class);
    view7f0a00ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFields();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the lines below can still reach the
    // fragment.
    AddTrainerFragment target = this.target;
    // After the first call target is null, so a second call throws here instead of failing on the
    // already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree, so the fragment does
    // not keep the views alive after unbind.
    target.addMemberHeader_TextView = null;
    target.info_ImageView = null;
    target.detailsPart1_CL = null;
    target.userName_EditText = null;
    target.email_EditText = null;
    target.gender_RadioGroup = null;
    target.male_RadioButton = null;
    target.female_RadioButton = null;
    target.typeAll_CheckBox = null;
    target.typeHiit_CheckBox = null;
    target.typeZumba_CheckBox = null;
    target.typeCardio_CheckBox = null;
    target.typeSpinning_CheckBox = null;
    target.typeFunctional_CheckBox = null;
    target.typeBootcamp_CheckBox = null;
    target.typeYoga_CheckBox = null;
    target.typeAerobics_CheckBox = null;
    target.typeCircuit_CheckBox = null;
    target.typeLes_CheckBox = null;
    target.removeUser_Button = null;
    target.save_Button = null;
    target.clearFields_Button = null;

    // Each listener captures the fragment through target, so it is removed from its view before
    // that view reference is dropped.
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
    view7f0a032c.setOnClickListener(null);
    view7f0a032c = null;
    view7f0a0346.setOnClickListener(null);
    view7f0a0346 = null;
    view7f0a00ef.setOnClickListener(null);
    view7f0a00ef = null;
  }
}
