/*
 * Splash screen with no data to load: initView posts a 3000 ms delayed task that opens
 * MainActivity with the screen_zoom_in and screen_zoom_out animations, then calls goBack to leave
 * the splash.
 */
package com.misaren.weather.activity;

import android.os.Bundle;
import android.os.Handler;

import com.misaren.weather.R;
import com.misaren.weather.base.ActivityJumper;
import com.misaren.weather.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    /**
     * Held as a field so onDestroy can cancel the delayed jump on this same handler.
     */
    private Handler handler = new Handler();

    @Override
    public void parseIntent(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        handler.postDelayed(() -> {
            ActivityJumper.to(MainActivity.class)
                    .withAnimation(SplashActivity.this, R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            goBack();
        }, 3000L);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends cancels the pending jump to the main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
