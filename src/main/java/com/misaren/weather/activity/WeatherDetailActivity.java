/*
 * Shows the weather for the device's location. When the `startLocating` override is called, it
 * asks for location permission. A grant makes the activity observe `LocationHelper`, and the first
 * usable fix stores latitude and longitude and calls `fetchWeather`. That HTTP callback posts the
 * parsed `WeatherResponse` to the UI thread, where `showWeather` fills the header views and gives
 * the `FlexibleAdapter` one item per daily forecast. The adapter is created in `initViews` and
 * must exist before a response arrives. The observer is removed after its first callback, so each
 * observe call yields at most one weather request.
 */
package com.misaren.weather.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.misaren.weather.R;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.databinding.ActivityWeatherDetailBinding;
import com.misaren.weather.item.WeatherDetailItem;
import com.misaren.weather.utils.ApiConfig;
import com.misaren.weather.utils.JsonCallback;
import com.misaren.weather.utils.HttpRequest;
import com.misaren.weather.utils.LocationHelper;
import com.misaren.weather.utils.WeatherIconMapper;
import com.misaren.weather.model.DailyForecast;
import com.misaren.weather.model.WeatherResponse;
import com.misaren.weather.model.CurrentWeather;
import com.misaren.weather.model.WeatherCondition;
import com.misaren.weather.model.LocationInfo;
import com.misaren.weather.model.WeatherIndices;
import com.misaren.weather.model.IndexItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class WeatherDetailActivity extends BaseActivity<ActivityWeatherDetailBinding> implements Observer<BDLocation>, EasyPermissions.PermissionCallbacks {

    /**
     * Created empty in `initViews`. Each `showWeather` call with a non-null forecast list replaces
     * its whole data set.
     */
    private FlexibleAdapter<WeatherDetailItem> adapter;
    /**
     * Both at 0 means no fix yet; fetchWeather refuses to run until a fix has set them.
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * Binds the header first, so a response without forecasts still updates the header. The
     * forecast rows keep the order of `getForecasts`.
     */
    private void showWeather(WeatherResponse response) {
        if (null == response) return;
        bindWeatherHeader(response);
        List<DailyForecast> list = response.getForecasts();
        List<WeatherDetailItem> rest = new ArrayList<>();
        // A null forecast list leaves the previously shown rows in place instead of clearing them.
        if (null == list) return;
        for (int i = 0; i < list.size(); i++) {
            rest.add(new WeatherDetailItem(list.get(i)));
        }
        adapter.updateDataSet(rest);
    }

    /**
     * Makes the header visible, then sets each view only when its source value is present, so a
     * missing condition, air quality, location name or index keeps that view's earlier text. The
     * current weather and location objects are read without null checks, so the response must
     * carry both.
     */
    private void bindWeatherHeader(WeatherResponse response) {
        if (null == response) return;
        binding.header.layoutWeather.setVisibility(View.VISIBLE);
        CurrentWeather currentWeather = response.getCurrent();
        WeatherCondition weatherCondition = currentWeather.getCondition();
        if (null != weatherCondition) {
            // The condition code is mapped to a drawable resource id, and handing it to the icon
            // view triggers a redraw.
            int id = WeatherIconMapper.getInstance().getIconId(weatherCondition.getCode());
            binding.header.ivWeatherIcon.setDstBitmapId(id);
            binding.header.tvCondition.setText(weatherCondition.getText());
        }

        // Shows the raw number as text, for example 23 becomes "23", with no unit added.
        binding.header.tvTemperature.setText(String.valueOf(currentWeather.getTemperature()));
        if (null != currentWeather.getAirQuality() && !TextUtils.isEmpty(currentWeather.getAirQuality().getText())) {
            binding.header.tvAirQuality.setText(currentWeather.getAirQuality().getText());
        }

        LocationInfo locationInfo = response.getLocation();
        if (!TextUtils.isEmpty(locationInfo.getName())) {
            binding.header.tvLocation.setText(locationInfo.getName());
        }

        // The four indices are handled independently: a null dress index still lets the cold,
        // beauty and sport texts be set.
        WeatherIndices indices = currentWeather.getIndices();
        if (null != indices) {
            IndexItem i = indices.getDressIndex();
            if (null != i) {
                binding.header.tvDressIndex.setText(i.getText());
            }
            i = indices.getColdIndex();
            if (null != i) {
                binding.header.tvColdIndex.setText(i.getText());
            }
            i = indices.getBeautyIndex();
            if (null != i) {
                binding.header.tvBeautyIndex.setText(i.getText());
            }
            i = indices.getSportIndex();
            if (null != i) {
                binding.header.tvSportIndex.setText(i.getText());
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_detail;
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        //设置分隔线
        binding.recyclerView.addItemDecoration(new FlexibleItemDecoration(this).withDivider(R.drawable.divider));
        // Starts with an empty list, and `showWeather` swaps in the forecast items later.
        adapter = new FlexibleAdapter<>(new ArrayList<>(), this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void startLocating() {
        requestLocationPermission();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        // Request code 2000 is the value `onPermissionsGranted` checks. If both permissions are
        // already held, EasyPermissions reports a grant at once instead of showing a dialog.
        EasyPermissions.requestPermissions(this, null, 2000,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 获取天气
     */
    private void fetchWeather() {
        // Only the unset state stops the request; negative values in the western or southern
        // hemisphere are real locations.
        if (longitude == 0 && latitude == 0) return;
        // Coordinates are sent as decimal strings, for example longitude 116.4 becomes lo=116.4,
        // and detail=1 is a fixed flag.
        Map<String, String> params = new HashMap<>();
        params.put("lo", String.valueOf(longitude));//经度
        params.put("la", String.valueOf(latitude));//纬度
        params.put("detail", "1");
        HttpRequest.getInstance().bindLifecycle(this).bindView(this).get()
                .url(ApiConfig.WEATHER_URL)
                .params(params)
                .enqueue(this, new JsonCallback<WeatherResponse>(this, WeatherResponse.class) {
                    @Override
                    public void onError(int code, String message) {
                        // Callbacks may arrive off the main thread, so both the error toast and
                        // `showWeather` are posted with `runOnUiThread`.
                        runOnUiThread(() -> Toast.makeText(WeatherDetailActivity.this, message, Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onSuccess(WeatherResponse response) {
                        runOnUiThread(() -> showWeather(response));
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls back `onPermissionsGranted` or
        // `onPermissionsDenied` on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The activity is both the lifecycle owner and the observer, so location updates stop when
        // it is destroyed. The cast selects the `Context` overload of `getInstance`.
        if (requestCode == 2000) LocationHelper.getInstance((Context) this).observe(this, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * 定位变化时回调 （只在定位成功时才更新天气，之后移除观察者）
     */
    @Override
    public void onChanged(BDLocation location) {
        // A fix with an empty location description is treated as unusable, so no request is made
        // for it.
        if (null != location && !TextUtils.isEmpty(location.getLocationDescribe())) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            fetchWeather();
        }
        // Removed even after an unusable fix, so locating stops after one callback until a new
        // grant observes again.
        LocationHelper.getInstance((Context) this).removeObserver(this);
    }

    @Override
    public void handleIntent(Intent intent) {
    }
}
