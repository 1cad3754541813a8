/*
 * Serializable, open holder of mutable status fields whose defaults allow construction with no
 * arguments; NetResponse extends it.
 */
package com.misaren.base.network.data

import java.io.Serializable

open class HttpStatus(
    var status: Int = 0,
    var statusCode: String = "0",
    var msg: String = "",
    var total: Int = 0,
    var totalNum: Int = 0,
    var unReadNum: Int = 0,
    var role: String = "",
    var lastPostTime: Long? = 0L
) : Serializable
