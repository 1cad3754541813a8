/*
 * Holds the share screen's city, poem, weather and last chosen action, filled from the intent and
 * read by the activity.
 */
package com.misaren.weather.ui.share

import androidx.lifecycle.ViewModel
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.bean.WeatherTodayBean

class ShareViewModel: ViewModel() {

    var clickType = 0

    var peotry: PoetryResult? = null

    var weatherBean: WeatherTodayBean? = null

    var city: String = ""

}
