/*
 * Ties a timeout to a socket: when it fires, the socket is closed, which makes threads blocked on
 * it fail. Timeout errors surface as SocketTimeoutException, with the original cause attached when
 * there is one.
 */
package app.pool

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * An [AsyncTimeout] that closes its socket when the timeout fires.
 */
class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    public override fun newTimeoutException(cause: IOException?): IOException {
        val ioe =  SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    /**
     * Close failures are logged, not thrown; only AssertionErrors that AssertionUtil does not
     * recognise propagate.
     */
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            Platform.get().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            if (AssertionUtil.isAndroidGetsocknameError(e)) {
                // A known close failure: log it instead of rethrowing.
                Platform.get().log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
