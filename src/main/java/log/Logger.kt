package log

/**
 * The app's log line, handed on to the orhanobut Logger that BaseApp sets up.
 */
object Logger {
    /**
     * This logs at debug priority, and nothing is printed until a log adapter has been added.
     */
    fun log(msg: String) {
        com.orhanobut.logger.Logger.d(msg)
    }
}
