/*
 * Binds the three views of a TopUserViewHolder from its item view and clears them again. The
 * constructor fills each field by looking its id up under source, and a missing view or one of the
 * wrong type throws instead of leaving a null field. unbind may run once per binding.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class TopUserAdapter$TopUserViewHolder_ViewBinding implements Unbinder {
    private TopUserAdapter.TopUserViewHolder target;

    public TopUserAdapter$TopUserViewHolder_ViewBinding(TopUserAdapter.TopUserViewHolder target, View source) {
        this.target = target;

        target.profile_ImageView = Utils.findRequiredViewAsType(source, R.id.profile_ImageView, "field 'profile_ImageView'", ImageView.class);
        target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
        target.value_TextView = Utils.findRequiredViewAsType(source, R.id.value_TextView, "field 'value_TextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled before the view fields are cleared, so a second
        // unbind call sees null and throws.
        TopUserAdapter.TopUserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profile_ImageView = null;
        target.userName_TextView = null;
        target.value_TextView = null;
    }
}
