/*
 * Tracks which kind of data request is in progress for PageView.
 */
package com.misaren.base.view.recyclerview.pageview

enum class UpdateState {
    IDLE, Refresh, LoadMore
}
