/*
 * Concrete binding for fragment_buy_subscription, a layout with no variables or expressions. It
 * finds each view with an id once and hands them to the parent constructor; after that it only
 * tracks a dirty flag. mapBindings walks the view tree and fills one array slot for each id listed
 * in sViewsWithIds, and the private constructor casts those slots into the parent's fields. With
 * nothing to bind, executeBindings just clears the flag that invalidateAll sets.
 */
package com.dralerio.grouptraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerio.grouptraining.R;

public class FragmentBuySubscriptionBindingImpl extends FragmentBuySubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the bindings array. Slot 0 is the root ScrollView, so the
        // 22 ids take 1 through 22 and the array size passed to mapBindings is 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_heading, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.sub_heading_text, 3);
        sViewsWithIds.put(R.id.smartscale_image, 4);
        sViewsWithIds.put(R.id.basic_constraint, 5);
        sViewsWithIds.put(R.id.basic_text, 6);
        sViewsWithIds.put(R.id.basic_subscribe_text, 7);
        sViewsWithIds.put(R.id.monthly, 8);
        sViewsWithIds.put(R.id.standard_constraint, 9);
        sViewsWithIds.put(R.id.standard_text, 10);
        sViewsWithIds.put(R.id.standard_subscribe_text, 11);
        sViewsWithIds.put(R.id.h_yearly, 12);
        sViewsWithIds.put(R.id.new_constraint, 13);
        sViewsWithIds.put(R.id.new_text, 14);
        sViewsWithIds.put(R.id.new_subscribe_text, 15);
        sViewsWithIds.put(R.id.yearly, 16);
        sViewsWithIds.put(R.id.premium_constraint, 17);
        sViewsWithIds.put(R.id.premium_text, 18);
        sViewsWithIds.put(R.id.premium_subscribe_text, 19);
        sViewsWithIds.put(R.id.t_yearly, 20);
        sViewsWithIds.put(R.id.note, 21);
        sViewsWithIds.put(R.id.proceed_Button, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBuySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id backArrow is stored in bindings[2], which the private
        // constructor casts to ImageView and passes as the parent's backArrow argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentBuySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says there are no observable local fields, which matches onFieldChange never
        // reacting. Each cast must agree with the view type in the layout or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root carried into mapBindings. setRootTag then attaches this binding
        // to the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set and is reset to this single bit. One bit is
                // enough with no variables, since hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted, nothing is stored, and the result is
        // always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the same lock that invalidateAll and hasPendingBindings use for
        // mDirtyFlags, so a check never sees a half-finished update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
