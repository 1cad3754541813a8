/*
 * Fades the logo in from 0.3 to full opacity over two seconds. When the fade ends, it opens the
 * policy screen if no user is logged in, or the main screen otherwise, and then finishes. initView
 * builds the animation and initData starts it, and alphaAnimation is lateinit, so initData depends
 * on initView having run first.
 */
package com.misaren.weather.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.media.UserSession
import com.misaren.base.base.BaseActivity
import com.misaren.weather.databinding.ActivitySplashBinding
import com.misaren.weather.ui.main.NMainActivity

class SplashActivity : BaseActivity() {

    lateinit var alphaAnimation: AlphaAnimation
    val binding by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySplashBinding.inflate(layoutInflater)
            .apply {
                setContentView(this.root)
            }
    }

    override fun initData() {
        binding.ivLogo.startAnimation(alphaAnimation)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupAnimation()
    }

    fun setupAnimation() {
        alphaAnimation = AlphaAnimation(0.3f, 1.0f)
        // The duration is in milliseconds.
        alphaAnimation.duration = 2000
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // The login state is read only when the fade ends, not when the splash opens.
                if (!UserSession.isLogin()) {
                    startActivity(Intent(this@SplashActivity, FirstPolicyActivity::class.java))
                } else {
                    startActivity(Intent(this@SplashActivity, NMainActivity::class.java))
                }
                // Finishing takes the splash off the back stack, so pressing back on the next
                // screen does not return to it.
                this@SplashActivity.finish()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
}
