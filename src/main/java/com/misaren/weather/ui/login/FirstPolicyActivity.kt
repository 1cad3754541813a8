/*
 * Shows the first-run policy screen: a tip text with two clickable spans and agree and disagree
 * buttons. One span launches the agreement page with argument 1 and the other with argument 2. The
 * binding inflates lazily and sets the content view on its first read, so whichever lifecycle
 * method touches binding first attaches the layout. Agreeing starts the main screen and closes
 * this one; disagreeing only shows a toast and leaves the user here.
 */
package com.misaren.weather.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.misaren.base.base.BaseActivity
import com.misaren.base.extension.showToast
import com.misaren.weather.R
import com.misaren.weather.databinding.ActivityFirstPolicyBinding
import com.misaren.weather.databinding.TbFirstPolicyBinding
import com.misaren.weather.ui.main.NMainActivity
import com.misaren.weather.ui.policy.WebAgreementActivity

class FirstPolicyActivity : BaseActivity(), View.OnClickListener {

    companion object {

    }

    lateinit var tbBinding: TbFirstPolicyBinding
    val binding by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
        ActivityFirstPolicyBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val span = SpannableStringBuilder()
        span.append(getString(R.string.policy_page_content2))
        // Both spans override updateDrawState to set a fixed link color, turn off the default
        // underline and clear any shadow, so the two links look the same.
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebAgreementActivity.launch(this@FirstPolicyActivity, 1)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4A90E2")
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebAgreementActivity.launch(this@FirstPolicyActivity, 2)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4A90E2")
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val contentStr = span.toString()
        // The two agreement titles are located relative to the first 《
        val start = contentStr.indexOf("《")
        // setSpan ends are exclusive: with 《 at index 10, the first span covers 10 to 15, the
        // second covers 17 to 22, and index 16 stays plain text.
        span.setSpan(clickableSpan1, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(clickableSpan2, start + 7, start + 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvTip2.setText(span)
        // Without LinkMovementMethod the spans still draw, but taps never reach their onClick.
        binding.tvTip2.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun onAfterInit() {
        super.onAfterInit()
        binding.tvAgree.setOnClickListener(this)
        binding.tvDisagree.setOnClickListener(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        // tbBinding is lateinit, so nothing may read it before initToolbar has run.
        tbBinding = TbFirstPolicyBinding.bind(binding.toolbar.inflateViewStub(R.layout.tb_first_policy))
        tbBinding.tvName.text = getString(R.string.app_name)
    }

    override fun onClick(v: View?) {
        // v is nullable; with the ?. call, a null view matches neither branch and the click is
        // ignored.
        if (v?.id == R.id.tv_agree){
            startActivity(Intent(this, NMainActivity::class.java))
            closeActivity()
        }else if (v?.id == R.id.tv_disagree){
            getString(R.string.disagree_tip).showToast()
        }
    }

}
