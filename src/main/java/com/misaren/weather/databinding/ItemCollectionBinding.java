/*
 * Binds a row layout of the collection list to typed fields. inflate creates the view tree from
 * R.layout.item_collection and hands its root to bind, which looks up the two text views by id and
 * builds the binding. The private constructor fills the fields once and they never change, so a
 * caller can keep the binding as long as the view. A missing view makes bind throw a
 * NullPointerException naming the id, rather than leaving a field null.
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
 * View binding for one row of the collection list.
 */
@SuppressWarnings("unused")
public final class ItemCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvAuther;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAuther, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvAuther = tvAuther;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens in the next step, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so after a break id holds the first view that
        // was not found, and the message below names that resource.
        missingId:
        {
            id = R.id.tv_auther;
            AppCompatTextView tvAuther = ViewBindings.findChildViewById(rootView, id);
            if (tvAuther == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException here.
            return new ItemCollectionBinding((LinearLayout) rootView, tvAuther, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
