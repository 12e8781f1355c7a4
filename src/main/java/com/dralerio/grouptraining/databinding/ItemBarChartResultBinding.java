/*
 * Gives typed access to the item_bar_chart_result layout: a CardView topLayout, several
 * ConstraintLayouts (lay1, subCL, userInfoCL), a background and a profile ImageView, device-name
 * and timer TextViews, three numbered image/text pairs (val1 to val3), and five numbered zone
 * groups. Each field is final and set once by the protected constructor, which a concrete data
 * binding subclass calls after finding the views by id. The inflate overloads create the views
 * from this layout, while bind wraps views that already exist.
 */
package com.dralerio.grouptraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerio.grouptraining.R;

public abstract class ItemBarChartResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final ImageView iBackground;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ConstraintLayout subCL;

  @NonNull
  public final CardView topLayout;

  @NonNull
  public final ConstraintLayout userInfoCL;

  @NonNull
  public final TextView userTimerTextView;

  /**
   * The val fields come in numbered pairs, an ImageView and a TextView for each of 1, 2 and 3.
   */
  @NonNull
  public final ImageView val1ImageView;

  @NonNull
  public final TextView val1TextView;

  @NonNull
  public final ImageView val2ImageView;

  @NonNull
  public final TextView val2TextView;

  @NonNull
  public final ImageView val3ImageView;

  @NonNull
  public final TextView val3TextView;

  /**
   * Zones 1 to 5 repeat one pattern: a ConstraintLayout container, a TextView value and a value
   * bar. The bar is typed as plain View, so only View methods such as setLayoutParams are
   * available without a cast.
   */
  @NonNull
  public final ConstraintLayout zone1Contaner;

  @NonNull
  public final TextView zone1Value;

  @NonNull
  public final View zone1ValueBar;

  @NonNull
  public final ConstraintLayout zone2Contaner;

  @NonNull
  public final TextView zone2Value;

  @NonNull
  public final View zone2ValueBar;

  @NonNull
  public final ConstraintLayout zone3Contaner;

  @NonNull
  public final TextView zone3Value;

  @NonNull
  public final View zone3ValueBar;

  @NonNull
  public final ConstraintLayout zone4Contaner;

  @NonNull
  public final TextView zone4Value;

  @NonNull
  public final View zone4ValueBar;

  @NonNull
  public final ConstraintLayout zone5Contaner;

  @NonNull
  public final TextView zone5Value;

  @NonNull
  public final View zone5ValueBar;

  /**
   * Parameters follow alphabetical field order. Many neighbours share a type (zone1Value and
   * zone2Value are both TextView; zone1ValueBar is any View), so a swapped argument compiles and
   * silently wires the wrong view.
   */
  protected ItemBarChartResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceNameTextView, ImageView iBackground, ConstraintLayout lay1,
      ImageView profileImageView, ConstraintLayout subCL, CardView topLayout,
      ConstraintLayout userInfoCL, TextView userTimerTextView, ImageView val1ImageView,
      TextView val1TextView, ImageView val2ImageView, TextView val2TextView,
      ImageView val3ImageView, TextView val3TextView, ConstraintLayout zone1Contaner,
      TextView zone1Value, View zone1ValueBar, ConstraintLayout zone2Contaner, TextView zone2Value,
      View zone2ValueBar, ConstraintLayout zone3Contaner, TextView zone3Value, View zone3ValueBar,
      ConstraintLayout zone4Contaner, TextView zone4Value, View zone4ValueBar,
      ConstraintLayout zone5Contaner, TextView zone5Value, View zone5ValueBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameTextView = deviceNameTextView;
    this.iBackground = iBackground;
    this.lay1 = lay1;
    this.profileImageView = profileImageView;
    this.subCL = subCL;
    this.topLayout = topLayout;
    this.userInfoCL = userInfoCL;
    this.userTimerTextView = userTimerTextView;
    this.val1ImageView = val1ImageView;
    this.val1TextView = val1TextView;
    this.val2ImageView = val2ImageView;
    this.val2TextView = val2TextView;
    this.val3ImageView = val3ImageView;
    this.val3TextView = val3TextView;
    this.zone1Contaner = zone1Contaner;
    this.zone1Value = zone1Value;
    this.zone1ValueBar = zone1ValueBar;
    this.zone2Contaner = zone2Contaner;
    this.zone2Value = zone2Value;
    this.zone2ValueBar = zone2ValueBar;
    this.zone3Contaner = zone3Contaner;
    this.zone3Value = zone3Value;
    this.zone3ValueBar = zone3ValueBar;
    this.zone4Contaner = zone4Contaner;
    this.zone4Value = zone4Value;
    this.zone4ValueBar = zone4ValueBar;
    this.zone5Contaner = zone5Contaner;
    this.zone5Value = zone5Value;
    this.zone5ValueBar = zone5ValueBar;
  }

  /**
   * Uses the default component. When attachToRoot is true the row is also added to root; otherwise
   * root only supplies layout params, which suits a list adapter creating rows.
   */
  @NonNull
  public static ItemBarChartResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBarChartResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal fixes the return type, so no cast is needed here,
    // unlike in bind.
    return ViewDataBinding.<ItemBarChartResultBinding>inflateInternal(inflater, R.layout.item_bar_chart_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBarChartResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBarChartResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout_ attributes are not applied until it is
    // added to a container.
    return ViewDataBinding.<ItemBarChartResultBinding>inflateInternal(inflater, R.layout.item_bar_chart_result, null, false, component);
  }

  /**
   * For a view tree already inflated from item_bar_chart_result; it reuses or creates the binding
   * instead of inflating again.
   */
  public static ItemBarChartResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBarChartResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from item_bar_chart_result, since that layout id selects
    // the binding type.
    return (ItemBarChartResultBinding)bind(component, view, R.layout.item_bar_chart_result);
  }
}
