/*
 * Converts between strings and byte arrays, always using UTF-8.
 */
package app.pool

fun String.asUtf8ToByteArray(): ByteArray {
    return toByteArray(Charsets.UTF_8)
}

fun ByteArray.toUtf8String(): String {
    return String(this, Charsets.UTF_8)
}
