/*
 * Binds a result card layout that declares no binding variables. The public constructor has
 * mapBindings collect 29 views into an array using the static id-to-slot table, and the private
 * constructor hands them to the base class as view fields. mDirtyFlags, guarded by
 * synchronized(this), is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it because there are no expressions to evaluate.
 */
package com.dralerio.grouptraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerio.grouptraining.R;

public class ItemBarChartResultBindingImpl extends ItemBarChartResultBinding  {

    /**
     * Null because no included layouts need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array, using slots 1 to 28; slot 0 holds
        // the root CardView, which is why 29 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i_background, 1);
        sViewsWithIds.put(R.id.userInfo_CL, 2);
        sViewsWithIds.put(R.id.userTimer_TextView, 3);
        sViewsWithIds.put(R.id.profile_ImageView, 4);
        sViewsWithIds.put(R.id.deviceName_TextView, 5);
        sViewsWithIds.put(R.id.lay1, 6);
        sViewsWithIds.put(R.id.subCL, 7);
        sViewsWithIds.put(R.id.val1_TextView, 8);
        sViewsWithIds.put(R.id.val2_TextView, 9);
        sViewsWithIds.put(R.id.val3_TextView, 10);
        sViewsWithIds.put(R.id.val1_ImageView, 11);
        sViewsWithIds.put(R.id.val2_ImageView, 12);
        sViewsWithIds.put(R.id.val3_ImageView, 13);
        sViewsWithIds.put(R.id.zone_1_contaner, 14);
        sViewsWithIds.put(R.id.zone_1_value_bar, 15);
        sViewsWithIds.put(R.id.zone_1_value, 16);
        sViewsWithIds.put(R.id.zone_2_contaner, 17);
        sViewsWithIds.put(R.id.zone_2_value_bar, 18);
        sViewsWithIds.put(R.id.zone_2_value, 19);
        sViewsWithIds.put(R.id.zone_3_contaner, 20);
        sViewsWithIds.put(R.id.zone_3_value_bar, 21);
        sViewsWithIds.put(R.id.zone_3_value, 22);
        sViewsWithIds.put(R.id.zone_4_contaner, 23);
        sViewsWithIds.put(R.id.zone_4_value_bar, 24);
        sViewsWithIds.put(R.id.zone_4_value, 25);
        sViewsWithIds.put(R.id.zone_5_contaner, 26);
        sViewsWithIds.put(R.id.zone_5_value_bar, 27);
        sViewsWithIds.put(R.id.zone_5_value, 28);
    }

    public ItemBarChartResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 29 entries, placed by the slot
        // numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemBarChartResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields to watch, which is why onFieldChange has nothing
        // to handle. The casts after it must stay in the base constructor's parameter order, each
        // reading the slot set in the static block; for example, bindings[5] is
        // deviceName_TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[27]
            );
        // Clears the tag on topLayout, then setRootTag stores this binding on the root view so it
        // can be looked up from the view later.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark the binding as pending, since there are no
                // variables whose bits would need telling apart.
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
        // This layout has no variable ids, so the call stores nothing and reports true for any id
        // and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only resets the flags; hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
