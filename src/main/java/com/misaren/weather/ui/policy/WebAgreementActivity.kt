/*
 * Shows one of two agreement pages in a web view, chosen by an integer passed in the launch
 * intent. Type 2 gives the privacy policy title and any other type gives the service terms title,
 * while the URL is picked from the same type.
 */
package com.misaren.weather.ui.policy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.misaren.base.base.BaseActivity
import com.misaren.weather.R
import com.misaren.weather.databinding.ActivityWebBinding
import kotlin.LazyThreadSafetyMode

class WebAgreementActivity : BaseActivity() {
    companion object Launcher {
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, WebAgreementActivity::class.java)
            intent.putExtra("data", type)
            context.startActivity(intent)
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view, so whichever of
     * initToolbar or initView runs first does this.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWebBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var type: Int = 1

    override fun onBeforeInit() {
        super.onBeforeInit()
        // A missing extra falls back to 1, and the title and URL both read type, so this must run
        // before them.
        this.type = intent.getIntExtra("data", 1)
    }

    override fun initToolbar() {
        super.initToolbar()
        binding.toolbar.setTitleName(getTitleText())
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.agentView.loadUrl(urlForType(), this)
    }

    override fun initData() {

    }

    private fun urlForType(): String {
        return when (type) {
            1 -> "https://agreement.example/#/post?key=1487234962&view=grid&hideHead=1&publicShare=1"
            2 -> "https://agreement.example/#/post?key=1487232612&view=grid&hideHead=1&publicShare=1"
            else -> ""
        }
    }

    private fun getTitleText(): String {
        return if (type == 2) {
            getString(R.string.privacy_policy)
        } else {
            getString(R.string.service_term)
        }
    }
}
