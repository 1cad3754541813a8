package compat

import platform.SuppressedExceptions

/**
 * Below API 19 Throwable.addSuppressed is unavailable, so the base class handles suppressed
 * exceptions there.
 */
public open class SuppressedExceptionsCompat : SuppressedExceptions() {
    override fun add(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.add(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressed(exception)
        }
    }

    /**
     * @param level the API level to compare against
     * @return `true` if no API level was detected or the detected one is equal or higher than [level]
     */
    fun isSdkAtLeast(level: Int): Boolean {
        // A null level means no Android runtime was detected, and the newer path is taken.
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= level
    }

    object SdkVersion {

        /**
         * Android SDK_INT read by reflection; `null` when it is unavailable or not positive.
         */
        @JvmField
        val sdkInt: Int? = try {
            (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
        } catch (ignored: Throwable) {
            // Any failure, including a missing class on a plain JVM, yields null rather than
            // throwing from the initializer.
            null
        }
    }
}
