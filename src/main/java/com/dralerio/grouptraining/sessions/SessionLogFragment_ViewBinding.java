/*
 * Binds SessionLogFragment's five view fields to views in its inflated layout, each required to
 * exist with the expected type. No click listeners are set here, so unbind only nulls those
 * fields. It clears the target first and throws if called again.
 */
package com.dralerio.grouptraining.sessions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SessionLogFragment_ViewBinding implements Unbinder {
    private SessionLogFragment target;

    @UiThread
    public SessionLogFragment_ViewBinding(SessionLogFragment target, View source) {
        this.target = target;

        target.batchHeader_TextView = Utils.findRequiredViewAsType(source, R.id.batchHeader_TextView, "field 'batchHeader_TextView'", TextView.class);
        // The field floatingActionButton is bound to the refresh_button view as an ImageView.
        target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'floatingActionButton'", ImageView.class);
        target.addNewBatch_Button = Utils.findRequiredViewAsType(source, R.id.addNewBatch_Button, "field 'addNewBatch_Button'", Button.class);
        // The field recyclerView is bound to the batchList_RecyclerView id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.batchList_RecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.sessionSwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.batch_SwipeToRefresh, "field 'sessionSwipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SessionLogFragment target = this.target;
        // A second unbind fails here because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
        target.batchHeader_TextView = null;
        target.floatingActionButton = null;
        target.addNewBatch_Button = null;
        target.recyclerView = null;
        target.sessionSwipeToRefresh = null;
    }
}
