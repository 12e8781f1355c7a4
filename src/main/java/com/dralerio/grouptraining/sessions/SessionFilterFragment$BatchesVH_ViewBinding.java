/*
 * Connects a batch row holder to its row view. It finds the batch name text view, stores it on the
 * holder and sends clicks on it to batchClicked through a debouncing listener. unbind reverses
 * this once, clearing the field and the listener so the row view no longer refers to the holder.
 */
package com.dralerio.grouptraining.sessions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SessionFilterFragment$BatchesVH_ViewBinding implements Unbinder {
    private SessionFilterFragment.BatchesVH target;

    /**
     * Holds the clicked view so unbind can remove the listener from the same view it was set on.
     */
    private View view7f0a0095;

    @UiThread
    public SessionFilterFragment$BatchesVH_ViewBinding(final SessionFilterFragment.BatchesVH target, View source) {
        this.target = target;

        View view;
        // The text view is both a bound field and a click target, so one lookup serves both and
        // its description names the field and the method.
        view = Utils.findRequiredView(source, R.id.batchName_TextView, "field 'batchName_TextView' and method 'batchClicked'");
        target.batchName_TextView = Utils.castView(view, R.id.batchName_TextView, "field 'batchName_TextView'", TextView.class);
        view7f0a0095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.batchClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SessionFilterFragment.BatchesVH target = this.target;
        // A second unbind call fails here because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.batchName_TextView = null;

        view7f0a0095.setOnClickListener(null);
        view7f0a0095 = null;
    }
}
