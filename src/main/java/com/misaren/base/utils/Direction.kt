/*
 * Lists the four edges plus None as named direction values.
 */
package com.misaren.base.utils

object DefineUtil {
    enum class Direction {
        None, Left, Top, Right, Bottom
    }
}
