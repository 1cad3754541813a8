/*
 * Serializable day and night conditions for one forecast entry, both typed as the day model; plain
 * getters and setters with no checks, and either may be null.
 */
package com.misaren.weather.model;

import java.io.Serializable;

public class WeatherDaiyForecastConditionModel implements Serializable {

    private WeatherDaiyForecastConditionDayModel day;
    private WeatherDaiyForecastConditionDayModel night;

    public WeatherDaiyForecastConditionDayModel getDay() {
        return day;
    }

    public WeatherDaiyForecastConditionDayModel getNight() {
        return night;
    }

    public void setDay(WeatherDaiyForecastConditionDayModel day) {
        this.day = day;
    }

    public void setNight(WeatherDaiyForecastConditionDayModel night) {
        this.night = night;
    }
}
