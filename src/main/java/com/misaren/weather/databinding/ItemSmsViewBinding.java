/*
 * Binds the layout R.layout.item_sms_view to a typed field for its one text view. inflate builds
 * the tree and passes the root to bind, which looks the view up by id. When the view is absent,
 * bind throws a NullPointerException naming the id; otherwise the private constructor stores the
 * root and the view in final fields.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.weather.R;

/**
 * View binding for the send-code button inside SmsCodeTextView.
 */
@SuppressWarnings("unused")
public final class ItemSmsViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnSendSMSCode;

    private ItemSmsViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnSendSMSCode) {
        this.rootView = rootView;
        this.btnSendSMSCode = btnSendSMSCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSmsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from the parent's layout
        // params, while this method decides whether to attach; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_sms_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSmsViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnSendSMSCode;
            AppCompatTextView btnSendSMSCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSendSMSCode == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root throws
            // ClassCastException here.
            return new ItemSmsViewBinding((LinearLayout) rootView, btnSendSMSCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
