/*
 * At process start, sets up the shared HTTP client with an on-disk response cache, then local
 * key-value storage through Hawk, then crash reporting, in that order.
 */
package com.misaren.weather;

import android.app.Application;
import android.content.Context;

import com.orhanobut.hawk.Hawk;

import com.misaren.weather.util.CacheDirUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;

public class WeatherApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initHttpClient();
        //初始化本地键值存储
        Hawk.init(this).build();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    private void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Cache size is 1024 * 1024 * 10 = 10,485,760 bytes, kept in the directory from
        // CacheDirUtils; the L suffix makes the product a long.
        builder.cache(new Cache(
                new File(CacheDirUtils.getCacheDir()), (1024 * 1024) * 10L));

        // Registers the built client with OkHttpUtils so later requests through that library share
        // this cache.
        OkHttpUtils.initClient(builder.build());
    }
}
