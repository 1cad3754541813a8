/*
 * A Toolbar that inflates its own layout with back, title, menu and two right-hand text slots,
 * plus a view stub. The constructor reads the XML attributes, sets the texts and visibility, and
 * adds a 24dp top padding. onMeasure then forces the height to the total of that padding and the
 * toolbar_height dimension. Clicking back closes the hosting BaseActivity through onClick, unless
 * setOnBackClickListener replaces that handler. Later setters change single views directly.
 */
package com.misaren.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import app.util2.dpToPx
import com.misaren.base.R
import com.misaren.base.base.BaseActivity
import com.misaren.base.databinding.ItemToolbarBinding
import com.misaren.base.extension.hideKeyboard
import com.misaren.base.extension.setDebounceClick
import com.misaren.base.extension.setDrawableRes
import com.misaren.base.extension.setDrawableTint
import com.misaren.base.extension.setTextTint
import com.misaren.base.extension.show

/**
 * description:通用toolbar
 */
class CustomToolbar : Toolbar, View.OnClickListener {

    /**
     * Overwritten in initAttrs, where the attribute defaults to true, so the back view is shown
     * unless the XML turns it off.
     */
    private var showBack: Boolean = false
    private lateinit var binding: ItemToolbarBinding
    /**
     * Public, and read by every onMeasure call, so changing it changes the height used at the next
     * measure.
     */
    var sizeHeight = 0
    private var centerTitle: Boolean = false
    private var titleText: String? = null
    private var backText: String? = null
    private var menuText: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attr: AttributeSet?) {
        sizeHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        binding = ItemToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attr, R.styleable.CustomToolbar).run {
            showBack = getBoolean(R.styleable.CustomToolbar_showBack, true)
            centerTitle = getBoolean(R.styleable.CustomToolbar_centerTitle, false)
            titleText = getString(R.styleable.CustomToolbar_titleText)
            backText = getString(R.styleable.CustomToolbar_backText)
            menuText = getString(R.styleable.CustomToolbar_menuText)
            // The typed array is recycled only after all five attributes have been read.
            recycle()
        }

        // dpToPx returns a pixel Int. If toolbar_height is 168px and 24dp is 72px, sizeHeight
        // becomes 240 and the top 72 pixels are padding.
        val padding = 24f.dpToPx()
        setPadding(0, padding, 0, 0)
        sizeHeight += padding

        binding.tvBack.visibility = if (showBack) View.VISIBLE else View.GONE

        binding.tvBack.setOnClickListener(this)
        // The text is set only when the attribute holds a value; otherwise the layout's own text
        // stays.
        if (titleText.isNullOrEmpty().not())
            binding.tvTitle.text = titleText

        if (backText.isNullOrEmpty().not())
            binding.tvBack.text = backText

        // The menu view is made visible only when menuText is given.
        if (menuText.isNullOrEmpty().not()) {
            binding.tvMenu.text = menuText
            binding.tvMenu.show()
        }

        background?.run { setBackground(this) }
    }

    fun inflateViewStub(@LayoutRes id: Int): View {
        // The layout must be set before inflate(). After the stub inflates, it is no longer
        // available, so this method can run only once.
        binding.vs.viewStub?.run { layoutResource = id }
        return binding.vs.viewStub!!.inflate()
    }

    @SuppressLint("ResourceType")
    private fun bindTextView(tv: TextView, text: String, @DrawableRes picId: Int, listener: OnClickListener?) {
        tv.text = if (text.isEmpty()) "" else text
        // Only positive ids are applied, so the default -1 leaves the drawable unchanged.
        if (picId > 0) tv.setDrawableRes(picId, 2)
        // The keyboard is hidden before the caller's listener runs; a null listener still hides
        // the keyboard.
        tv.setDebounceClick { v ->
            this@CustomToolbar.hideKeyboard()
            listener?.onClick(v)
        }
        // The slot becomes visible only once it has been bound.
        tv.visibility = View.VISIBLE
    }

    fun setRight1Text(
        text: String = "", @DrawableRes picId: Int = -1,
        onClickListener: OnClickListener
    ) {
        bindTextView(binding.tvText1, text, picId, onClickListener)
    }

    fun getBackView(): TextView {
        return binding.tvBack
    }

    override fun onClick(v: View) {
        // Only the back view's click is acted on, and the context must be a BaseActivity or the
        // cast throws.
        if (v.id == R.id.tv_back) (context as BaseActivity).closeActivity()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored; the toolbar is always exactly sizeHeight tall.
        val size = MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, size)
    }

    fun setBackRes(@DrawableRes resId: Int) {
        binding.tvBack.setDrawableRes(resId)
    }

    fun setBackVisibility(visibility: Int) {
        binding.tvBack.visibility = visibility
    }

    /**
     * This replaces the toolbar itself as the back listener, so onClick's closeActivity no longer
     * runs.
     */
    fun setOnBackClickListener(listener: OnClickListener) {
        binding.tvBack.setOnClickListener(listener)
    }

    fun setRight1Color(@ColorInt color: Int) {
        binding.tvText1.setTextColor(color)
    }

    fun setRight1Visibility(visibility: Int) {
        binding.tvText1.visibility = visibility
    }

    fun setRight2Color(@ColorInt color: Int) {
        binding.tvText2.setTextColor(color)
    }

    /**
     * The back view gets both text and drawable tint, the title gets drawable tint only, and the
     * two right-hand slots get text tint only.
     */
    fun setTintColor(mTintColor: Int) {
        binding.tvBack.setTextTint(mTintColor)
        binding.tvBack.setDrawableTint(mTintColor)
        binding.tvTitle.setDrawableTint(mTintColor)
        binding.tvText1.setTextTint(mTintColor)
        binding.tvText2.setTextTint(mTintColor)
    }

    fun setTitleName(title: String) {
        binding.tvTitle.text = if (title.isEmpty()) "" else title
    }
}
