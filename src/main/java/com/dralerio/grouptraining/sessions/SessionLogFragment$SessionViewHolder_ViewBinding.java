/*
 * Connects a session row holder to its row view. It finds the session name text view, stores it on
 * the holder and routes its clicks to openSession through a debouncing listener. unbind, allowed
 * once, clears the field and removes that listener.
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

public class SessionLogFragment$SessionViewHolder_ViewBinding implements Unbinder {
    private SessionLogFragment.SessionViewHolder target;

    /**
     * Holds the clicked view so unbind can detach the listener from the same view.
     */
    private View view7f0a0376;

    @UiThread
    public SessionLogFragment$SessionViewHolder_ViewBinding(
            final SessionLogFragment.SessionViewHolder target, View source) {
        this.target = target;

        View view;
        // A single lookup provides both the bound field and the click target, as the description
        // string states.
        view = Utils.findRequiredView(source, R.id.sessionName_TextView, "field 'sessionName_TextView' and method 'openSession'");
        target.sessionName_TextView = Utils.castView(view, R.id.sessionName_TextView, "field 'sessionName_TextView'", TextView.class);
        view7f0a0376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSession();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SessionLogFragment.SessionViewHolder target = this.target;
        // Guards against a second unbind, since the target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sessionName_TextView = null;

        view7f0a0376.setOnClickListener(null);
        view7f0a0376 = null;
    }
}
