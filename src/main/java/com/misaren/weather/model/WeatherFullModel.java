/*
 * Full weather response: basic info, current conditions and a list of daily forecasts, also mapped
 * as an ORMLite table. Only nowString and basicString are columns, so storing it needs toDb first
 * to turn basic and now into JSON text, and a loaded row needs toObject to rebuild them;
 * dailyForecast and friendSort are not columns and are not stored.
 */
package com.misaren.weather.model;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "WeatherFullModel")
public class WeatherFullModel implements Serializable {

    private WeatherBasicModel basic;
    private List<WeatherDaiyForecastModel> dailyForecast;
    private WeatherNowModel now;
    @DatabaseField
    private String nowString;
    @DatabaseField
    private String basicString;

    private int friendSort;

    public WeatherBasicModel getBasic() {
        return basic;
    }

    public String getBasicString() {
        return basicString;
    }

    public List<WeatherDaiyForecastModel> getDailyForecast() {
        return dailyForecast;
    }

    public int getFriendSort() {
        return friendSort;
    }

    public WeatherNowModel getNow() {
        return now;
    }

    public String getNowString() {
        return nowString;
    }

    public void setBasic(WeatherBasicModel basic) {
        this.basic = basic;
    }

    public void setBasicString(String basicString) {
        this.basicString = basicString;
    }

    public void setDailyForecast(List<WeatherDaiyForecastModel> dailyForecast) {
        this.dailyForecast = dailyForecast;
    }

    public void setFriendSort(int friendSort) {
        this.friendSort = friendSort;
    }

    public void setNow(WeatherNowModel now) {
        this.now = now;
    }

    public void setNowString(String nowString) {
        this.nowString = nowString;
    }

    /**
     * Overwrites both string columns from the current objects; call it before a create or update
     * so the row matches the objects.
     */
    public void toDb() {
        basicString = JSON.toJSONString(basic);
        nowString = JSON.toJSONString(now);
    }

    /**
     * Replaces basic and now with freshly parsed copies of the stored JSON; dailyForecast stays as
     * it was.
     */
    public void toObject() {
        basic = JSON.parseObject(basicString, WeatherBasicModel.class);
        now = JSON.parseObject(nowString, WeatherNowModel.class);
    }
}
