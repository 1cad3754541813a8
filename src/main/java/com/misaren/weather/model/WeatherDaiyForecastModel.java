/*
 * Serializable record for one day of a forecast: the date and the humidity, pressure, rain
 * probability and rainfall readings are kept as strings, while condition, temperature and wind are
 * nested objects. Accessors only store and return values, with no parsing or checks.
 */
package com.misaren.weather.model;

import java.io.Serializable;

public class WeatherDaiyForecastModel implements Serializable {

    /**
     * Java serialization of this object also writes the nested condition, temperature and wind
     * objects, so each of their classes must implement Serializable or writing fails with
     * NotSerializableException.
     */
    private WeatherDaiyForecastConditionModel condition;
    private String date;
    private String humidity;
    private String pressure;
    private String rainProbability;
    private String rainfall;
    private WeatherDaiyForecastTemperatureModel temperature;
    /**
     * Same wind type that WeatherNowModel uses, so edits to it affect both.
     */
    private WeatherDaiyForecastWindModel wind;

    public WeatherDaiyForecastConditionModel getCondition() {
        return condition;
    }

    public String getDate() {
        return date;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public String getRainProbability() {
        return rainProbability;
    }

    public String getRainfall() {
        return rainfall;
    }

    public WeatherDaiyForecastTemperatureModel getTemperature() {
        return temperature;
    }

    public WeatherDaiyForecastWindModel getWind() {
        return wind;
    }

    public void setCondition(WeatherDaiyForecastConditionModel condition) {
        this.condition = condition;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setRainProbability(String rainProbability) {
        this.rainProbability = rainProbability;
    }

    public void setRainfall(String rainfall) {
        this.rainfall = rainfall;
    }

    public void setTemperature(WeatherDaiyForecastTemperatureModel temperature) {
        this.temperature = temperature;
    }

    public void setWind(WeatherDaiyForecastWindModel wind) {
        this.wind = wind;
    }

}
