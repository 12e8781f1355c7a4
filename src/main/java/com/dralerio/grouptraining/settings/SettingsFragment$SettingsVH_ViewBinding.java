/*
 * Fills the three view fields of a settings row holder by looking up views by id in the row
 * layout, and sets them back to null on unbind.
 */
package com.dralerio.grouptraining.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SettingsFragment$SettingsVH_ViewBinding implements Unbinder {
  private SettingsFragment.SettingsVH target;

  /**
   * Each lookup throws if the id is missing from the row layout or the view is not of the
   * requested type, so a layout without these ids fails when the holder is built.
   */
  public SettingsFragment$SettingsVH_ViewBinding(SettingsFragment.SettingsVH target, View source) {
    this.target = target;

    target.settingsItem_ImageView = Utils.findRequiredViewAsType(source, R.id.settingsItem_ImageView, "field 'settingsItem_ImageView'", ImageView.class);
    target.settingsItem_TextView = Utils.findRequiredViewAsType(source, R.id.settingsItem_TextView, "field 'settingsItem_TextView'", TextView.class);
    target.settingsSwitch = Utils.findRequiredViewAsType(source, R.id.settingsSwitch, "field 'settingsSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingsFragment.SettingsVH target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsItem_ImageView = null;
    target.settingsItem_TextView = null;
    target.settingsSwitch = null;
  }
}
