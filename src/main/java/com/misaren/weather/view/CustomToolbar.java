/*
 * A toolbar that inflates its own layout with a back icon, a title view and a right-side text
 * view, and routes title, icon and listener calls to those child views through the public binding.
 * Every constructor runs init, which makes the back icon call the hosting activity's goBack and
 * adds the status bar height as top padding on KitKat or newer. init also stores the total in
 * toolbarHeight, which onMeasure then enforces as the exact height. Title setters copy the text
 * into the inflated title view once the binding exists.
 */
package com.misaren.weather.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.misaren.weather.R;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.utils.StatusBarUtils;
import com.misaren.weather.utils.UiUtils;
import com.misaren.weather.databinding.ItemToolbarBinding;

public class CustomToolbar extends Toolbar implements View.OnClickListener {

    public ItemToolbarBinding binding;
    /**
     * Title bar height in pixels plus, on KitKat and newer, the status bar height; for example, a
     * 144px bar with a 72px status bar gives 216.
     */
    private int toolbarHeight;

    public CustomToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_toolbar, this, true);
        binding.ivBack.setOnClickListener(this);
        toolbarHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int padding = StatusBarUtils.getStatusBarHeight(context);
            setPadding(0, padding, 0, 0);
            toolbarHeight += padding;
        }
        // The superclass constructor may apply an XML title while binding is still null, so that
        // title is read back and set again to reach the inflated title view.
        CharSequence title = super.getTitle();
        if (!TextUtils.isEmpty(title))
            setTitle(title);
        //默认文字颜色
        binding.tvRight.setTextColor(ContextCompat.getColor(context, R.color.text_dark_hint_color));
        //默认颜色
        setBackgroundColor(Color.WHITE);
    }

    public void setBackListener(View.OnClickListener listener) {
        showBackAction(-1, listener);
    }

    /**
     * A null listener keeps whatever listener is already on the icon, which by default is this
     * toolbar's own onClick.
     */
    public void showBackAction(@DrawableRes int resId,
                               View.OnClickListener clickListener) {
        if (clickListener != null) {
            binding.ivBack.setOnClickListener(clickListener);
        }
        // -1 keeps the current icon.
        if (resId != -1) {
            binding.ivBack.setImageResource(resId);
        }
        binding.ivBack.setVisibility(View.VISIBLE);
    }

    public void setBackVisibility(int visibility) {
        binding.ivBack.setVisibility(visibility);
    }

    public void setRight1Visibility(int visibility) {
        binding.tvRight.setVisibility(visibility);
    }

    public void setRight1Pic(@DrawableRes int resId) {
        setRightIcon(resId, UiUtils.DrawablePosition.Right);
    }
    public void showRightText(String text, View.OnClickListener clickListener) {
        if (!TextUtils.isEmpty(text)) {
            binding.tvRight.setText(text);
            UiUtils.adjustTextView(binding.tvRight);
        }
        if (clickListener != null) {
            binding.tvRight.setOnClickListener(clickListener);
        }
        binding.tvRight.setVisibility(VISIBLE);
    }

    public void showRightIcon(@DrawableRes int resId,
                              View.OnClickListener clickListener) {
        // A zero resource clears the drawable instead of placing one.
        if (resId != 0) {
            UiUtils.setTextDrawable(getContext(), binding.tvRight,
                    resId, UiUtils.DrawablePosition.Right);
        } else {
            UiUtils.setTextDrawable(getContext(), binding.tvRight,
                    0, UiUtils.DrawablePosition.None);
        }
        if (clickListener != null) {
            binding.tvRight.setOnClickListener(clickListener);
        }
        binding.tvRight.setVisibility(VISIBLE);
    }

    /**
     * @param icon     图标
     * @param position DrawablePosition.Right/DrawablePosition.None
     */
    public void setRightIcon(@DrawableRes int icon, UiUtils.DrawablePosition position) {
        if (icon != 0) {
            UiUtils.setTextDrawable(getContext(), binding.tvRight, icon, position);
        } else {
            UiUtils.setTextDrawable(getContext(), binding.tvRight, 0, UiUtils.DrawablePosition.None);
        }
    }

    /**
     * Returned as a float though it is computed as an int pixel value, and it includes any status
     * bar padding.
     */
    public float getBarHeight() {
        return toolbarHeight;
    }

    @Override
    public void onClick(View view) {
        // The context must be a BaseActivity, otherwise the cast throws ClassCastException.
        if (view.getId() == R.id.iv_back) {
            ((BaseActivity) getContext()).goBack();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored and the toolbar always measures exactly
        // toolbarHeight, so the status bar padding sits above a full title bar height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(toolbarHeight, MeasureSpec.EXACTLY));
    }


    @Override
    public void setTitle(int resId) {
        super.setTitle(resId);
        // Guards the calls made during the superclass constructor, before init has inflated the
        // binding.
        if (binding != null) {
            binding.tvTitle.setText(getContext().getText(resId));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
    }
}
