/*
 * Gives typed access to the views of the fragment_buy_subscription layout: a heading area with a
 * back arrow, sub-heading and image, four named groups (basic, standard, new, premium) each with a
 * ConstraintLayout, a title TextView and a subscribe TextView, four buttons (monthly, hYearly,
 * yearly, tYearly), a note and a proceed button. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps views that are already
 * inflated. In both cases the object returned is a concrete subclass from the data binding
 * library, which fills each final field once through the protected constructor; callers then read
 * the fields directly.
 */
package com.dralerio.grouptraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerio.grouptraining.R;

public abstract class FragmentBuySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout basicConstraint;

  @NonNull
  public final TextView basicSubscribeText;

  @NonNull
  public final TextView basicText;

  @NonNull
  public final ConstraintLayout constraintHeading;

  @NonNull
  public final Button hYearly;

  @NonNull
  public final Button monthly;

  @NonNull
  public final ConstraintLayout newConstraint;

  @NonNull
  public final TextView newSubscribeText;

  @NonNull
  public final TextView newText;

  @NonNull
  public final TextView note;

  @NonNull
  public final ConstraintLayout premiumConstraint;

  @NonNull
  public final TextView premiumSubscribeText;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final ImageView smartscaleImage;

  @NonNull
  public final ConstraintLayout standardConstraint;

  @NonNull
  public final TextView standardSubscribeText;

  @NonNull
  public final TextView standardText;

  @NonNull
  public final TextView subHeadingText;

  @NonNull
  public final Button tYearly;

  @NonNull
  public final Button yearly;

  /**
   * Parameters come in alphabetical field order, not layout order, and many neighbours share a
   * type (basicSubscribeText and basicText are both TextView), so a swapped argument still
   * compiles. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentBuySubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, ConstraintLayout basicConstraint,
      TextView basicSubscribeText, TextView basicText, ConstraintLayout constraintHeading,
      Button hYearly, Button monthly, ConstraintLayout newConstraint, TextView newSubscribeText,
      TextView newText, TextView note, ConstraintLayout premiumConstraint,
      TextView premiumSubscribeText, TextView premiumText, Button proceedButton,
      ImageView smartscaleImage, ConstraintLayout standardConstraint,
      TextView standardSubscribeText, TextView standardText, TextView subHeadingText, Button tYearly,
      Button yearly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.basicConstraint = basicConstraint;
    this.basicSubscribeText = basicSubscribeText;
    this.basicText = basicText;
    this.constraintHeading = constraintHeading;
    this.hYearly = hYearly;
    this.monthly = monthly;
    this.newConstraint = newConstraint;
    this.newSubscribeText = newSubscribeText;
    this.newText = newText;
    this.note = note;
    this.premiumConstraint = premiumConstraint;
    this.premiumSubscribeText = premiumSubscribeText;
    this.premiumText = premiumText;
    this.proceedButton = proceedButton;
    this.smartscaleImage = smartscaleImage;
    this.standardConstraint = standardConstraint;
    this.standardSubscribeText = standardSubscribeText;
    this.standardText = standardText;
    this.subHeadingText = subHeadingText;
    this.tYearly = tYearly;
    this.yearly = yearly;
  }

  /**
   * Uses the default binding component. root supplies layout params for the layout's top view, and
   * when attachToRoot is true the inflated views are also added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal sets the return type, so no cast is needed
    // here, unlike in bind.
    return ViewDataBinding.<FragmentBuySubscriptionBinding>inflateInternal(inflater, R.layout.fragment_buy_subscription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view's layout_ attributes have nothing to resolve against
   * until the caller adds it to a container.
   */
  @NonNull
  public static FragmentBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuySubscriptionBinding>inflateInternal(inflater, R.layout.fragment_buy_subscription, null, false, component);
  }

  /**
   * For a view tree that was already inflated from fragment_buy_subscription elsewhere; the
   * binding for it is looked up or created rather than inflating again.
   */
  public static FragmentBuySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuySubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view belonging to fragment_buy_subscription; the layout id passed
    // here is what selects the binding type.
    return (FragmentBuySubscriptionBinding)bind(component, view, R.layout.fragment_buy_subscription);
  }
}
