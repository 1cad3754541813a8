/*
 * Wraps one PoetryResult in a data class, giving value-based equality, hashCode and toString.
 */
package com.misaren.weather.data.event

import com.misaren.weather.data.bean.PoetryResult

data class EventCollectPoetry(
    val poetryResult: PoetryResult
)
