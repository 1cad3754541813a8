package app.pool

import java.io.Closeable
import java.io.IOException

/**
 * A source of bytes.
 */
interface Source : Closeable {
    /**
     * Reads up to `byteCount` bytes from this source into `sink`.
     */
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long

    /** Returns the timeout for this source.  */
    fun timeout(): Timeout

    /**
     * Closes this source.
     */
    @Throws(IOException::class)
    override fun close()
}
