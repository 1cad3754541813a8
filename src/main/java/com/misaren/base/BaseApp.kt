/*
 * Sets up process-wide services when the app starts. It stores the application context in a static
 * holder, initializes Hawk storage, installs a Logger adapter and configures AutoSize screen
 * adaptation. Activities built on BaseActivity read Hawk in attachBaseContext, so Hawk must be
 * ready before any activity is created.
 */
package com.misaren.base

import android.app.Activity
import android.app.Application
import android.content.Context
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.unit.Subunits
import kotlin.properties.Delegates

/**
 * ApplicationContext提供者
 *
 */
open class BaseApp : Application() {

    companion object {
        /**
         * Reading context before onCreate assigns it throws IllegalStateException, because
         * Delegates.notNull has no initial value.
         */
        var context: Context by Delegates.notNull()
    }

    /**
     * Holds the adapter registered with Logger in onCreate; as lateinit it is unset until then.
     */
    lateinit var logAdapter: AndroidLogAdapter

    /**
     * 初始化Log
     */
    private fun buildLogConfig(): PrettyFormatStrategy {
        // Logs carry the tag BaseApp, with no thread line and no stack-trace method lines, since
        // methodCount is 0.
        return PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .methodOffset(0)
            .tag("BaseApp")
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // Hawk is built before the other services; BaseActivity.attachBaseContext calls Hawk.get
        // for the saved language.
        Hawk.init(this).build()
        logAdapter = AndroidLogAdapter(buildLogConfig())
        Logger.addLogAdapter(logAdapter)
        //适配
        initAutoSize()
    }

    /**
     * 屏幕适配
     */
    protected fun initAutoSize() {
        AutoSize.initCompatMultiProcess(this)
        AutoSize.checkAndInit(this)
        // Adapts layouts by screen width and ignores the system font scale for sp sizes. It also
        // turns off custom fragment adaptation and AutoSize's own logging.
        AutoSizeConfig.getInstance()
            .setCustomFragment(false)
            .setExcludeFontScale(true)
            //是否打印 AutoSize 的内部日志, 默认为 true, 如果您不想 AutoSize 打印日志, 则请设置为 false
            .setLog(false)
            .setBaseOnWidth(true)
            //是否使用设备的实际尺寸做适配, 默认为 false, 如果设置为 false, 在以屏幕高度为基准进行适配时
            //AutoSize 会将屏幕总高度减去状态栏高度来做适配
            .setUseDeviceSize(true)
            .setOnAdaptListener(AdaptListener())

        //支持的任意单位
        AutoSizeConfig.getInstance()
            .unitsManager
            //支持 dp
            .setSupportDP(true)
            //支持 sp
            .setSupportSP(true)
            .setSupportSubunits(Subunits.MM)
    }

    /**
     * Both callbacks are empty, so this listener adds no behavior before or after each adaptation.
     */
    class AdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity?) {
        }

        override fun onAdaptAfter(target: Any?, activity: Activity?) {
        }
    }
}
