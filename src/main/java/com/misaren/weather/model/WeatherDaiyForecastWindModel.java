/*
 * Serializable wind reading with direction, scale and speed all held as strings; plain getters and
 * setters, shared by the current-conditions and daily forecast models.
 */
package com.misaren.weather.model;

import java.io.Serializable;

public class WeatherDaiyForecastWindModel implements Serializable {

    private String direction;
    private String scale;
    private String speed;

    public String getDirection() {
        return direction;
    }

    public String getScale() {
        return scale;
    }

    public String getSpeed() {
        return speed;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
