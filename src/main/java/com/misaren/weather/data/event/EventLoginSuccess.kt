/*
 * Declares a class with no fields, so its instances carry nothing beyond their type.
 */
package com.misaren.weather.data.event

class EventLoginSuccess
