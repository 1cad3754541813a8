/*
 * Defines an empty class with no state, identified only by its type.
 */
package com.misaren.weather.data.event;

public class EventPoetry {
}
