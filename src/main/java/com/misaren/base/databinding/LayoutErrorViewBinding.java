/*
 * Holds typed references to the LinearLayout root of R.layout.layout_error_view and to its
 * statusHintContent text view. inflate inflates without attaching, adds the view to the parent
 * itself if asked, then calls bind. bind requires the text child and throws a NullPointerException
 * carrying its resource name if it is absent.
 */
package com.misaren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.base.R;

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final AppCompatTextView statusHintContent;

  private LayoutErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorView, @NonNull AppCompatTextView statusHintContent) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.statusHintContent = statusHintContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below so that the returned view is always the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup that can fail breaks out to the error path with id set.
    missingId: {
      // The root itself is errorView, so getRoot and errorView return the same object.
      LinearLayout errorView = (LinearLayout) rootView;

      id = R.id.statusHintContent;
      AppCompatTextView statusHintContent = ViewBindings.findChildViewById(rootView, id);
      if (statusHintContent == null) {
        break missingId;
      }

      return new LayoutErrorViewBinding((LinearLayout) rootView, errorView, statusHintContent);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
