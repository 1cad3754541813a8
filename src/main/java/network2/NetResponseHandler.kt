/*
 * Extension functions that route a NetResponse by its two status fields. The success helpers run a
 * caller's block when either field equals 200. The error helpers run a block for other failures,
 * or post a LoginExpiredEvent on the default EventBus for 701. Each returns the receiver, so calls
 * chain, as in doSuccess { }.doError { }.
 */
package network2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaren.base.network.data.NetResponse
import event.LoginExpiredEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 网络请求错误代码统一处理
 */
suspend fun <T> NetResponse<T>.doError(block: (suspend CoroutineScope.(String?) -> Unit)? = null): NetResponse<T> {
    coroutineScope {
        // A response fails only when neither statusCode is "200" nor status is 200. With
        // statusCode "500" and status 701, the 701 test below is false, so the event is posted.
        if (statusCode != "200" && status != 200) {
            when (statusCode != "701" && status != 701) {
                true -> block?.invoke(this@coroutineScope, msg)
                else -> EventBus.getDefault().post(LoginExpiredEvent())
            }
        }
    }
    return this@doError
}

suspend fun <T> NetResponse<T>.doErrorNoResult(block: (suspend CoroutineScope.(String?) -> Unit)? = null): NetResponse<T> {
    coroutineScope {
        if (statusCode != "200" && status != 200) {
            when (statusCode != "701" && status != 701) {
                true -> block?.invoke(this@coroutineScope, msg)
                else -> EventBus.getDefault().post(LoginExpiredEvent())
            }
        }
    }
    return this@doErrorNoResult
}

/**
 * 网络请求成功回调统一处理
 */
suspend fun <T> NetResponse<T>.doSuccess(block: (suspend CoroutineScope.(T) -> Unit)? = null): NetResponse<T> {
    coroutineScope {
        if (statusCode == "200" || status == 200) {
            // A null result skips the block even on success, unlike doSuccessNoResult below.
            result?.let {
                block?.invoke(this@coroutineScope, it)
            }
        }
    }
    return this@doSuccess
}

suspend fun <T> NetResponse<T>.doSuccessNoResult(block: (suspend CoroutineScope.(Boolean) -> Unit)? = null): NetResponse<T> {
    coroutineScope {
        if (statusCode == "200" || status == 200) {
            block?.invoke(this@coroutineScope,true)
        }
    }
    return this@doSuccessNoResult
}

fun ViewModel.ui(block: (suspend CoroutineScope.() -> Unit) ) {
    // The block runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        block()
    }
}
