/*
 * Attaches a SessionFilterFragment to its inflated layout. It stores the required RecyclerView in
 * the fragment and wires the back image and the analytics button to goBack and gotoAnalytics
 * through debouncing click listeners. Both clicked views are kept in fields so unbind can remove
 * their listeners. unbind also nulls the fragment's view field and may run only once.
 */
package com.dralerio.grouptraining.sessions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SessionFilterFragment_ViewBinding implements Unbinder {
    private SessionFilterFragment target;

    private View view7f0a01c3;

    private View view7f0a006e;

    @UiThread
    public SessionFilterFragment_ViewBinding(final SessionFilterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the layout lacks this id or the view
        // is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // These views are only click targets, so they are looked up without being stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.goBack_ImageView, "method 'goBack'");
        view7f0a01c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.analytics_Button, "method 'gotoAnalytics'");
        view7f0a006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoAnalytics();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SessionFilterFragment target = this.target;
        // Throws if bindings were already cleared, so a second unbind cannot touch listeners that
        // are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbinding.
        view7f0a01c3.setOnClickListener(null);
        view7f0a01c3 = null;
        view7f0a006e.setOnClickListener(null);
        view7f0a006e = null;
    }
}
