/*
 * A `Toolbar` subclass that inflates the `general_head` layout through data binding: a title, a
 * back button and three right-side text slots, each with setters for icon, color, text and
 * visibility. On KitKat and later, its height is fixed at `general_head_height` plus the status
 * bar height. The status bar height is also used as top padding, so the bound content sits below
 * the status bar area. Titles are written both to the `Toolbar` and to the bound title view, and
 * `getTitle` reads the bound view. Clicking back by default calls `onBackClick` on the hosting
 * `BaseActivity`.
 */
package com.misaren.weather.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.misaren.weather.R;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.utils.DrawableHelper;
import com.misaren.weather.databinding.GeneralHeadBinding;

public class GeneralHeadLayout extends Toolbar implements View.OnClickListener {
    /**
     * Total height in pixels, enforced exactly in `onMeasure`.
     */
    private int headHeight;
    //数据绑定
    public GeneralHeadBinding binding;

    public GeneralHeadLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public GeneralHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public GeneralHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private int getStatusbarHeight() {
        int height = 0;
        // Looks up the platform dimension by name; if it isn't found, the id is 0 and the height
        // stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 显示返回按钮
     */
    public void showBackButton(int resId, OnClickListener listener) {
        // -1 means keep the current icon, which is how `setBackButton` calls it. A non-null
        // listener replaces the default handler, so `onBackClick` is no longer called.
        if (resId != -1)
            DrawableHelper.setDrawable(getContext(), binding.tvBack, resId, DrawableHelper.IconPosition.Left);
        if (null != listener)
            binding.tvBack.setOnClickListener(listener);
        binding.tvBack.setVisibility(VISIBLE);
    }

    /**
     * 右边图标
     */
    public void setRight1Icon(int resId, DrawableHelper.IconPosition position) {
        // An id of 0 clears the icon by passing position `None`.
        if (resId != 0)
            DrawableHelper.setDrawable(getContext(), binding.tvRight1, resId, position);
        else
            DrawableHelper.setDrawable(getContext(), binding.tvRight1, 0, DrawableHelper.IconPosition.None);
    }

    /**
     * 初始化各种属性，并加上状态栏的高度
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.general_head, this, true);
        binding.tvBack.setOnClickListener(this);
        headHeight = getResources().getDimensionPixelSize(R.dimen.general_head_height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = getStatusbarHeight();
            // Padding and height grow by the same amount, so the content area keeps
            // `general_head_height`. For example, a 144 px head with a 72 px status bar measures
            // 216 px with 72 px of top padding.
            setPadding(0, height, 0, 0);
            headHeight += height;
        }
        // A title from XML reaches only the `Toolbar` during the super constructor, because
        // `binding` is still null there; re-setting it here copies it into the bound title view.
        CharSequence title = super.getTitle();
        if (!TextUtils.isEmpty(title)) setTitle(title);
        // The default background applies only when none was set, for example from XML.
        if (getBackground() == null)
            setBackgroundResource(R.drawable.ic_base_head_background);
    }

    /**
     * setRight2Icon
     */
    public void setRight2Icon(int resId, DrawableHelper.IconPosition position) {
        if (resId != 0)
            DrawableHelper.setDrawable(getContext(), binding.tvRight2, resId, position);
        else
            DrawableHelper.setDrawable(getContext(), binding.tvRight2, 0, DrawableHelper.IconPosition.None);
    }

    /**
     * setRight3Icon
     */
    public void setRight3Icon(int resId, DrawableHelper.IconPosition position) {
        if (resId != 0)
            DrawableHelper.setDrawable(getContext(), binding.tvRight3, resId, position);
        else
            DrawableHelper.setDrawable(getContext(), binding.tvRight3, 0, DrawableHelper.IconPosition.None);
    }

    @Override
    public String getTitle() {
        // Reads the bound view rather than the `Toolbar`'s own title.
        return String.valueOf(binding.tvTitle.getText());
    }

    @Override
    public void onClick(View v) {
        // Requires the context to be a `BaseActivity`; the cast throws for any other context.
        if (v.getId() == R.id.tv_back) ((BaseActivity) getContext()).onBackClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always exactly `headHeight`, whatever the parent allows, while the width spec
        // is passed through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(headHeight, MeasureSpec.EXACTLY));
    }

    public void setBackButton(OnClickListener listener) {
        showBackButton(-1, listener);
    }

    public void setBackVisibility(int visibility) {
        binding.tvBack.setVisibility(visibility);
    }

    public void setHeadBackGround(int resId) {
        // Expects a color resource, resolved through `ContextCompat`, not a drawable.
        setBackgroundColor(ContextCompat.getColor(getContext(), resId));
    }

    /**
     * setRight1Color
     */
    public void setRight1Color(int color) {
        binding.tvRight1.setTextColor(color);
    }

    public void setRight1Pic(int resId) {
        // The `Pic` setters place the icon to the right of the slot's text.
        setRight1Icon(resId, DrawableHelper.IconPosition.Right);
    }

    public void setRight1Text(String str) {
        binding.tvRight1.setText(str);
    }

    public void setRight1Visibility(int visibility) {
        binding.tvRight1.setVisibility(visibility);
    }

    /**
     * setRight2Color
     */
    public void setRight2Color(int color) {
        binding.tvRight2.setTextColor(color);
    }

    public void setRight2Pic(int resId) {
        setRight2Icon(resId, DrawableHelper.IconPosition.Right);
    }

    public void setRight2Text(String str) {
        binding.tvRight2.setText(str);
    }

    public void setRight2Visibility(int visibility) {
        binding.tvRight2.setVisibility(visibility);
    }

    /**
     * setRight3Color
     */
    public void setRight3Color(int color) {
        binding.tvRight3.setTextColor(color);
    }

    public void setRight3Pic(int resId) {
        setRight3Icon(resId, DrawableHelper.IconPosition.Right);
    }

    public void setRight3Text(String str) {
        binding.tvRight3.setText(str);
    }

    public void setRight3Visibility(int visibility) {
        binding.tvRight3.setVisibility(visibility);
    }

    @Override
    public void setTitle(int resId) {
        super.setTitle(resId);
        // The null check covers calls made by the `Toolbar` constructor before `initAttributes`
        // has created the binding.
        if (null != binding) binding.tvTitle.setText(getContext().getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (null != binding) binding.tvTitle.setText(title);
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        binding.tvTitle.setOnClickListener(listener);
    }

    public void setTitleVisibility(int visibility) {
        binding.tvTitle.setVisibility(visibility);
    }
}
