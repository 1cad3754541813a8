/*
 * Main screen: a pager with the weather page at index 0 and the poetry detail page at index 1,
 * switched through setCurrentItem. initView checks location permissions and starts the location
 * helper, which reports to onChanged; that loads full weather for the coordinates and passes it to
 * the weather page. A DetailEvent from EventBus opens the detail page, and back from there returns
 * to the weather page.
 */
package com.misaren.weather.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.misaren.weather.R;
import com.misaren.weather.adapter.MainPagerAdapter;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.utils.ApiPath;
import com.misaren.weather.utils.BitmapUtils;
import com.misaren.weather.utils.HttpRequest;
import com.misaren.weather.utils.JsonObjectCallback;
import com.misaren.weather.utils.LocationHelper;
import com.misaren.weather.utils.PermissionUtils;
import com.misaren.weather.utils.RequestFactory;
import com.misaren.weather.utils.ScreenUtils;
import com.misaren.weather.databinding.ActivityMainBinding;
import com.misaren.weather.event.DetailEvent;
import com.misaren.weather.fragment.PoetryDetailFragment;
import com.misaren.weather.fragment.WeatherFragment;
import com.misaren.weather.request.RequestOwner;
import com.misaren.weather.model.WeatherFullModel;
import com.misaren.weather.view.ViewPagerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements ViewPager.OnPageChangeListener, Observer<BDLocation> {

    /**
     * Order matters: loadWeather casts index 0 to WeatherFragment, while onEventToDetail and
     * goBack treat index 1 as the detail page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;
    /**
     * Fallback coordinates for when no usable fix arrives; onChanged replaces both with any fix
     * that has a location description.
     */
    private double latitude = 39.90999984741211;
    private double longitude = 116.41000366210938;

    @Override
    public void parseIntent(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Sends a GET to the full-weather path with lo, la and detail=1, tied to this activity's
     * lifecycle and request owner. A failure toasts the server message on the UI thread; a success
     * posts the model through handler to the weather page.
     */
    private void loadWeather(double latitude, double longitude) {
        Map<String, String> data = new HashMap<>();
        data.put("lo", String.valueOf(longitude));
        data.put("la", String.valueOf(latitude));
        data.put("detail", "1");
        HttpRequest.HttpRequestBuilder builder = RequestFactory.create();
        builder.bindLifecycle((LifecycleOwner) this);
        builder.bindOwner((RequestOwner) this);
        builder.init();
        builder.setPath(ApiPath.WEATHER_FULL);
        builder.setGetParams(data);
        builder.get(this, new JsonObjectCallback<WeatherFullModel>(this, WeatherFullModel.class) {
            @Override
            public void onFailure(int code, String msg) {
                runOnUiThread(() -> Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onSuccess(WeatherFullModel weather) {
                handler.post(() -> ((WeatherFragment) fragments.get(0)).updateWeather(weather));
            }
        });
    }

    @Override
    public void initView() {
        checkPermissions();
        EventBus.getDefault().register(this);
        fragments.add(new WeatherFragment());
        fragments.add(new PoetryDetailFragment());
        replaceViewPagerScroller();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setNoScroll(true);
        binding.viewPager.setBackGround(createBackground());
        binding.viewPager.setCurrentItem(0);
        // With two fragments the limit is 2 - 1 = 1, so the pager keeps the page beside the
        // current one alive, which here means both pages.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Decodes bg_main and scales it to twice the screen width by the screen height; a 1080 x 2340
     * screen gives a 2160 x 2340 bitmap.
     */
    private Bitmap createBackground() {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg_main);
        return BitmapUtils.scaleBitmap(
                bitmap, ScreenUtils.getScreenWidth(this) * 2, ScreenUtils.getScreenHeight(this)
        );
    }

    /**
     * Without location permission it only requests it, and onPermissionsGranted starts location
     * once the grant comes back with request code 2001; with permission it starts location at
     * once. Background permission is checked and requested separately in both cases.
     */
    private void checkPermissions() {
        if (!PermissionUtils.checkPermission(this)) {
            PermissionUtils.requestPermission(this);
        } else {
            LocationHelper.getInstance((Context) this).startLocation(this, this);
        }
        if (!PermissionUtils.checkBackgroundPermission(this)) {
            PermissionUtils.requestBackgroundPermission(this);
        }
    }


    @Override
    public void initData() {
    }

    //通过反射方式替换ViewPager的Scroller
    private void replaceViewPagerScroller() {
        // Looks up ViewPager's private mScroller by reflection and swaps in a ViewPagerScroller;
        // if the field is missing or can't be set, the catch silently keeps the default scroller.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(binding.viewPager.getContext());
            mScroller.set(binding.viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    public void setCurrentPage(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the pager is changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToDetail(DetailEvent event) {
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * Back on the detail page returns to the weather page; only on the weather page does it reach
     * the base goBack.
     */
    @Override
    public void goBack() {
        if (binding.viewPager.getCurrentItem() == 1) {
            setCurrentPage(0);
        } else {
            super.goBack();
        }
    }

    /**
     * A fix counts only when it is non-null and has a non-empty location description; otherwise
     * the current coordinates, at first the defaults, are kept. Weather loads in both cases, and
     * location is stopped right after this callback.
     */
    @Override
    public void onChanged(BDLocation location) {
        if (null != location && !TextUtils.isEmpty(location.getLocationDescribe())) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        loadWeather(latitude, longitude);
        LocationHelper.getInstance((Context) this).stopLocation(this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 2001) {
            LocationHelper.getInstance((Context) this).startLocation(this, this);
        }
    }
}
