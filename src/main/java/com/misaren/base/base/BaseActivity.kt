/*
 * Base for the app's activities. It applies the saved language before creation, then runs a fixed
 * setup sequence in onCreate that subclasses fill in through hooks. Each instance is added to
 * ActivityCollector on create and removed on destroy, when its loading dialog is also dismissed
 * and it leaves EventBus. The back key goes through closeActivity, which subclasses may override.
 */
package com.misaren.base.base

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.misaren.base.R
import com.orhanobut.hawk.Hawk
import com.misaren.base.extension.LocaleUtils
import com.misaren.base.extension.hideKeyboard
import com.misaren.base.view.CustomToolbar
import loading.LoadingDialog
import app.util.ActivityCollector
import org.greenrobot.eventbus.EventBus
import statusbar.setImmersive
import java.lang.ref.WeakReference
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    var toolbar: CustomToolbar? = null
    private lateinit var activity: AppCompatActivity
    var loadingDialog: LoadingDialog? = null
    lateinit var activityRef: WeakReference<AppCompatActivity?>

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()

    override fun attachBaseContext(newBase: Context?) {
        // The language comes from Hawk under the key language, falling back to the device default
        // Locale.
        val language = Hawk.get("language", Locale.getDefault())
        // A null newBase passes null straight to the super call.
        val context = newBase?.let { LocaleUtils.applyLocale(it, language) }
        super.attachBaseContext(context)
    }

    protected open fun onBeforeCreate() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate and any setContentView, so this
        // runs first.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        // Runs before super.onCreate, so overrides must not rely on views or on state restored by
        // the superclass.
        onBeforeCreate()
        super.onCreate(savedInstanceState)
        activity = this
        activityRef = WeakReference(activity)
        ActivityCollector.instance.addActivity(this)
        onBeforeInit()
        applyNightMode()
        // initToolbar runs before initView, so findViewById finds the toolbar only if the content
        // view is already set, for example in onBeforeInit.
        initToolbar()
        initView(savedInstanceState)
        initData()
        initListener()
        onAfterInit()
    }

    protected open fun onBeforeInit() {

    }

    protected open fun applyNightMode() {
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        // True for every mode except MODE_NIGHT_YES. For example, MODE_NIGHT_FOLLOW_SYSTEM gives
        // darkMode = true.
        val isDayMode = nightMode == AppCompatDelegate.MODE_NIGHT_NO
            || nightMode != AppCompatDelegate.MODE_NIGHT_YES
        // the colour argument keeps its default value
        setImmersive(darkMode = isDayMode)
    }

    protected open fun onAfterInit() {

    }

    protected open fun initToolbar() {
        // Null when the layout has no view with id toolbar; the support action bar is then left
        // unset.
        toolbar = findViewById(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    protected fun showLoading(tip: String = "", isCancel: Boolean = false) {
        // The dialog is built once and later calls reuse it, so a different tip or isCancel passed
        // afterwards is ignored.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, tip, isCancel)
        }
        loadingDialog?.show()
    }

    protected fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    open fun initListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        ActivityCollector.instance.removeActivity(this)
        // Checked first so activities that never registered with EventBus are skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here and never reaches default handling; closeActivity decides
        // what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    open fun closeActivity() {
        finish()
        toolbar?.hideKeyboard()
    }
}
