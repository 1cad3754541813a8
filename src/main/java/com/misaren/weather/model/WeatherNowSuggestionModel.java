/*
 * Serializable group of the current-weather suggestion entries carWash, comfort, dress, flu,
 * sport, travel and ultraviolet, all seven of the one WeatherNowSuggestionDressModel type. Each
 * field has a plain getter and setter with no checks, and an entry missing from the source stays
 * null.
 */
package com.misaren.weather.model;

import java.io.Serializable;

public class WeatherNowSuggestionModel implements Serializable {

    /**
     * Because every entry shares one type, a field added to that class appears in all seven
     * suggestions, and serializing this model requires that class to be Serializable.
     */
    private WeatherNowSuggestionDressModel carWash;
    private WeatherNowSuggestionDressModel comfort;
    private WeatherNowSuggestionDressModel dress;
    private WeatherNowSuggestionDressModel flu;
    private WeatherNowSuggestionDressModel sport;
    private WeatherNowSuggestionDressModel travel;
    private WeatherNowSuggestionDressModel ultraviolet;

    public WeatherNowSuggestionDressModel getCarWash() {
        return carWash;
    }

    public WeatherNowSuggestionDressModel getComfort() {
        return comfort;
    }

    public WeatherNowSuggestionDressModel getDress() {
        return dress;
    }

    public WeatherNowSuggestionDressModel getFlu() {
        return flu;
    }

    public WeatherNowSuggestionDressModel getSport() {
        return sport;
    }

    public WeatherNowSuggestionDressModel getTravel() {
        return travel;
    }

    public WeatherNowSuggestionDressModel getUltraviolet() {
        return ultraviolet;
    }

    /**
     * Setters keep the passed object itself, so later changes to it show through this model.
     */
    public void setCarWash(WeatherNowSuggestionDressModel carWash) {
        this.carWash = carWash;
    }

    public void setComfort(WeatherNowSuggestionDressModel comfort) {
        this.comfort = comfort;
    }

    public void setDress(WeatherNowSuggestionDressModel dress) {
        this.dress = dress;
    }

    public void setFlu(WeatherNowSuggestionDressModel flu) {
        this.flu = flu;
    }

    public void setSport(WeatherNowSuggestionDressModel sport) {
        this.sport = sport;
    }

    public void setTravel(WeatherNowSuggestionDressModel travel) {
        this.travel = travel;
    }

    public void setUltraviolet(WeatherNowSuggestionDressModel ultraviolet) {
        this.ultraviolet = ultraviolet;
    }

}
