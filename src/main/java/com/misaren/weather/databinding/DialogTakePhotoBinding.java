/*
 * Abstract data-binding base that holds the dialog's three text views as public final fields and
 * offers static bind and inflate entry points for R.layout.dialog_take_photo. The non-deprecated
 * forms fetch DataBindingUtil's default component and forward to the deprecated overloads. Those
 * pass the layout id to ViewDataBinding's bind or inflateInternal. The library builds the concrete
 * binding, and the result is cast back to this type. The constructor only hands the component,
 * root and field count to ViewDataBinding and stores the views it is given.
 */
package com.misaren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misaren.weather.R;

/**
 * Data-binding base for R.layout.dialog_take_photo: camera, gallery and cancel.
 */
@SuppressWarnings("unused")
public abstract class DialogTakePhotoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvLocalPic;

    @NonNull
    public final AppCompatTextView tvTakePhoto;

    /**
     * The subclass looks up the views before calling this; localFieldCount is how many observable
     * fields ViewDataBinding tracks for this binding.
     */
    public DialogTakePhotoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tvCancel, AppCompatTextView tvLocalPic, AppCompatTextView tvTakePhoto) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvLocalPic = tvLocalPic;
        this.tvTakePhoto = tvTakePhoto;
    }

    public static DialogTakePhotoBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding class to build for the view, and the cast to
     * this type relies on that choice.
     */
    @Deprecated
    public static DialogTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // noinspection deprecation
        return (DialogTakePhotoBinding)bind(component, view, R.layout.dialog_take_photo);
    }

    @Deprecated
    @NonNull
    public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // noinspection deprecation
        return (DialogTakePhotoBinding)inflateInternal(inflater, R.layout.dialog_take_photo, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, the same as the four-argument form with null and
     * false.
     */
    @Deprecated
    @NonNull
    public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // noinspection deprecation
        return (DialogTakePhotoBinding)inflateInternal(inflater, R.layout.dialog_take_photo, null, false, component);
    }
}
