/*
 * The three upload states, held in UploadBean.state.
 */
package com.misaren.weather.data.bean

enum class State {
    Uploading, Success, Fail
}
