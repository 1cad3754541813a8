/*
 * Binds the activity_web layout. Both inflate overloads read R.layout.activity_web and pass the
 * new view to bind. bind finds the web view first and the toolbar second, then keeps both with the
 * LinearLayout root. Callers reach the views through the public final fields. Any view that can't
 * be found stops bind with a NullPointerException naming that id.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.base.view.AgentWebView;
import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;

/**
 * View binding for activity_web: the toolbar and the web view that shows an agreement.
 */
@SuppressWarnings("unused")
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AgentWebView agentView;

    @NonNull
    public final CustomToolbar toolbar;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull AgentWebView agentView, @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.agentView = agentView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and no attachment, so the root gets no layout params from
        // a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in field order and stop at the first miss. If both ids are missing, the
            // message names agent_view, because id still holds that value when the block is left.
            id = R.id.agent_view;
            AgentWebView agentView = ViewBindings.findChildViewById(rootView, id);
            if (agentView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityWebBinding((LinearLayout) rootView, agentView, toolbar);
        }
        // getResourceName turns the failed id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
