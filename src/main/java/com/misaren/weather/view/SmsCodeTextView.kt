/*
 * A compound view whose button counts down one minute before a verification code can be sent
 * again. startTimer starts only while currentSecond equals MAX. Each tick lowers it and shows the
 * remaining seconds. Finishing sets it to 0, notifies listener and restores the send text.
 * cancelTimer, also run on detach, resets it to MAX so the timer can start again.
 */
package com.misaren.weather.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.misaren.weather.R
import com.misaren.weather.databinding.ItemSmsViewBinding

class SmsCodeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        const val MAX = 60
    }

    private lateinit var binding: ItemSmsViewBinding

    var listener: ((Int) -> Unit)? = null
    var currentSecond = MAX

    private val timer by lazy {
        // 60 000 ms in total with a tick every 1000 ms; 59 500 ms left shows 59.
        object : CountDownTimer((MAX * 1000).toLong(), 1000) {
            /**
             * Callback fired on regular interval.
             * @param millisUntilFinished The amount of time until finished.
             */
            override fun onTick(millisUntilFinished: Long) {
                // The view tag is 0 while counting and 1 after finishing or cancelling.
                tag = 0
                currentSecond--
                binding.btnSendSMSCode.text = context.getString(R.string.left_code_mils, millisUntilFinished / 1000)
            }

            /**
             * Callback fired when the time is up.
             */
            override fun onFinish() {
                tag = 1
                currentSecond = 0
                listener?.invoke(currentSecond)
                binding.btnSendSMSCode.text = context.getString(R.string.send_verification_code)
            }

        }
    }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = ItemSmsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun cancelTimer() {
        timer.cancel()
        currentSecond = MAX
        tag = 1
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimer()
    }

    fun startTimer() {
        if (currentSecond == MAX) {
            timer.start()
        }
    }
}
