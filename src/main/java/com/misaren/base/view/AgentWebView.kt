/*
 * Hosts an AgentWeb page inside the webContainer of an inflated layout. Each loadUrl call tears
 * down any earlier AgentWeb, builds a new one in that container and stores the instance returned
 * by go(url) in agentWeb. The attach and detach callbacks forward resume and destroy to that
 * instance's lifecycle, and they do nothing until a page has been loaded, because agentWeb starts
 * out null.
 */
package com.misaren.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.misaren.base.databinding.ItemWebBinding
import log.Logger

/**
 * agent web view 的封装
 */

class AgentWebView : FrameLayout {
    /**
     * Inflated and attached to this view while the object is built, so webContainer already exists
     * when loadUrl first runs.
     */
    var binding: ItemWebBinding = ItemWebBinding.inflate(LayoutInflater.from(context), this, true)
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
    private var agentWeb: AgentWeb? = null
    var listener: ((view: WebView, url: String) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The context must be an AppCompatActivity or the cast throws; each call destroys the previous
     * AgentWeb and builds a fresh one inside webContainer.
     */
    fun loadUrl(url: String, context: Context) {
        Logger.log("setupWebView === $url")
        // The old page's lifecycle is ended before its views are removed, so the discarded WebView
        // is destroyed and not just left out of the layout.
        agentWeb?.webLifeCycle?.onDestroy()
        binding.webContainer.removeAllViews()
        // AgentWeb needs an activity, so this uses the context passed in and not the view's own
        // context.
        preAgentWeb = AgentWeb.with((context as AppCompatActivity))
            .setAgentWebParent(
                binding.webContainer,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )//传入AgentWeb 的父控件。
            .useDefaultIndicator()// 使用默认进度条
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()//创建AgentWeb。
            .ready()//设置 WebSettings。
        preAgentWeb?.run {
            // The cache mode is set after ready() but before go(url), so even the first request
            // skips the cache.
            this.get().agentWebSettings.webSettings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            // agentWeb is assigned only here, which makes this the instance the lifecycle
            // callbacks act on.
            agentWeb = this.go(url)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        agentWeb?.webLifeCycle?.onDestroy()
    }
}
