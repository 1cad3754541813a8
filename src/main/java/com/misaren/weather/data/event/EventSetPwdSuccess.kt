/*
 * Declares an empty class with no fields; only its type carries information.
 */
package com.misaren.weather.data.event

class EventSetPwdSuccess
