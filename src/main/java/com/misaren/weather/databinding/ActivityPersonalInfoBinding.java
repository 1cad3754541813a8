/*
 * Wraps the personal-info screen's view tree in an object with one typed, non-null field per
 * required child view. Both inflate overloads build the view tree from
 * R.layout.activity_personal_info and then pass its root to bind. bind looks up each child by id
 * and either builds the holder or throws for the first id it cannot find. Every field is final, so
 * a binding is read-only once built.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaren.base.view.CustomToolbar;
import com.misaren.weather.R;

/**
 * Instances come only from inflate or bind, because the constructor is private and each field is
 * assigned once there.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatEditText etNick;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivTakePhotoS;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNickTip;

  /**
   * The rootView argument must be the ConstraintLayout that is the root of the inflated layout,
   * not one of its children.
   */
  private ActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatEditText etNick, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivTakePhotoS, @NonNull CustomToolbar toolbar,
      @NonNull AppCompatTextView tvNickTip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clMain = clMain;
    this.etNick = etNick;
    this.ivAvatar = ivAvatar;
    this.ivTakePhotoS = ivTakePhotoS;
    this.toolbar = toolbar;
    this.tvNickTip = tvNickTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so callers can attach it or hand it to an
    // activity.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout_* attributes are not turned into
    // LayoutParams; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams here;
    // attaching is done separately below, which is why attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // A break from any failed lookup lands on the throw below, with id still holding the id that
    // failed. For example, if btn_save and cl_main are found but et_nick is not, the block breaks
    // with id equal to R.id.et_nick.
    missingId: {
      id = R.id.btn_save;
      // The search covers the views beneath rootView, and the result is typed by the variable it
      // is assigned to.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.et_nick;
      AppCompatEditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_take_photo_s;
      AppCompatImageView ivTakePhotoS = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhotoS == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_nick_tip;
      AppCompatTextView tvNickTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNickTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root of the layout to
      // be a ConstraintLayout.
      return new ActivityPersonalInfoBinding((ConstraintLayout) rootView, btnSave, clMain, etNick,
          ivAvatar, ivTakePhotoS, toolbar, tvNickTip);
    }
    // The id is resolved to its full resource name in package:type/entry form, so the message
    // names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
