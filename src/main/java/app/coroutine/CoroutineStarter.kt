/*
 * Starts or resumes coroutines through their interceptor, so the first step is dispatched and
 * cancellation is honoured, with each start wrapped in runSafely. If starting throws, the given
 * completion is resumed with that failure and the same exception is then rethrown, so both the
 * completion and the caller see it.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>)
        = runSafely(fatalCompletion) {
    intercepted().resumeCancellableWith(Result.success(Unit))
}

fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>)
        = runSafely(completion) {
    createCoroutineUnintercepted(completion).intercepted()
        .resumeCancellableWith(Result.success(Unit))
}

fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
)
    = runSafely(completion) {
    createCoroutineUnintercepted(receiver, completion).intercepted()
        .resumeCancellableWith(Result.success(Unit), onCancellation)
}

/**
 * The start block is inlined, and any Throwable goes to resumeWithFailure, which never returns
 * normally.
 */
internal inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWithFailure(e)
    }
}

internal fun Continuation<*>.resumeWithFailure(e: Throwable) {
    resumeWith(Result.failure(e))
    throw e
}
