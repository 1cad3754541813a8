/*
 * Serializable holder for the integer flags success and hasRegister, with data-class equality.
 */
package com.misaren.weather.data.bean

import java.io.Serializable

data class SendCodeResult(val success: Int, val hasRegister: Int) : Serializable
