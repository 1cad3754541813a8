/*
 * Serializable snapshot of current weather: temperature, feelingTemperature, humidity, pressure
 * and visibility are plain strings, and aqi, astro, condition, suggestion and wind are nested
 * objects. Accessors only store and return values, without parsing or checks.
 */
package com.misaren.weather.model;

import java.io.Serializable;

public class WeatherNowModel implements Serializable {

    /**
     * Java serialization writes every nested object too, so aqi, astro, condition, suggestion and
     * wind must all be of Serializable classes for this model to be passed in a Bundle or stream.
     */
    private WeatherNowApiModel aqi;
    private WeatherNowAstroModel astro;
    private WeatherNowConditionModel condition;
    /**
     * Numeric readings are text here, so any comparison or arithmetic needs the caller to parse
     * them, and a missing value stays null.
     */
    private String feelingTemperature;
    private String humidity;
    private String pressure;
    private WeatherNowSuggestionModel suggestion;
    private String temperature;
    private String visibility;
    /**
     * Uses the daily forecast's wind type, so both share the same fields.
     */
    private WeatherDaiyForecastWindModel wind;

    public WeatherNowApiModel getAqi() {
        return aqi;
    }

    public WeatherNowAstroModel getAstro() {
        return astro;
    }

    public WeatherNowConditionModel getCondition() {
        return condition;
    }

    public String getFeelingTemperature() {
        return feelingTemperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public WeatherNowSuggestionModel getSuggestion() {
        return suggestion;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getVisibility() {
        return visibility;
    }

    public WeatherDaiyForecastWindModel getWind() {
        return wind;
    }

    public void setAqi(WeatherNowApiModel aqi) {
        this.aqi = aqi;
    }

    public void setAstro(WeatherNowAstroModel astro) {
        this.astro = astro;
    }

    public void setCondition(WeatherNowConditionModel condition) {
        this.condition = condition;
    }

    public void setFeelingTemperature(String feelingTemperature) {
        this.feelingTemperature = feelingTemperature;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setSuggestion(WeatherNowSuggestionModel suggestion) {
        this.suggestion = suggestion;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWind(WeatherDaiyForecastWindModel wind) {
        this.wind = wind;
    }
}
