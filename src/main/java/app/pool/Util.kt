/*
 * Byte-level helpers for array range comparison, bounds checks, byte-order swapping and hex
 * formatting.
 */
package app.pool

import encoding.HexDigits

/**
 * Does no bounds checking of its own; a byteCount of zero returns true.
 */
fun arrayRangeEquals(
        a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until  byteCount){
        if(a[i+aOffset]!=b[i+bOffset]){
            return false
        }
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // Infix or binds tighter than <, so the test is negative when either value is; e.g. size 10,
    // offset 4, byteCount 7 throws because 6 < 7.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw  ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}


fun reverseBytesInt(i: Int): Int {
    // Infix calls apply left to right, so 0x11223344 becomes 0x44332211.
    return i and 0xff shl 24 or (i and 0xff00 shl 8) or (i and 0xff0000 ushr 8) or (i and -0x1000000 ushr 24 )
}

fun reverseBytesShort(s: Short): Short {
    val i = s.toInt() and 0xffff
    return ((i and 0xff) shl 8 or (i and 0xff00 ushr 8)).toShort()
}

fun byteToHex(value: Byte): String {
    // Masking with 0xf keeps a negative byte's sign extension out of the index.
    val toCharArray = charArrayOf(HexDigits.chars()[value.toInt() shr 4 and 0xf], HexDigits.chars()[value.toInt() and 0xf])
    return String(toCharArray)
}

fun intToHex(value: Int): String {
    // Handled first because every leading '0' is skipped below, which would otherwise leave an
    // empty string.
    if (value == 0) {
        return "0"
    }
    val toCharArray = CharArray(8)
    toCharArray.apply {
        this[0] = HexDigits.chars()[value shr 28 and 0xf]
        this[1] = HexDigits.chars()[value shr 24 and 0xf]
        this[2] = HexDigits.chars()[value shr 20 and 0xf]
        this[3] = HexDigits.chars()[value shr 16 and 0xf]
        this[4] = HexDigits.chars()[value shr 12 and 0xf]
        this[5] = HexDigits.chars()[value shr 8 and 0xf]
        this[6] = HexDigits.chars()[value shr 4 and 0xf]
        this[7] = HexDigits.chars()[value and 0xf]
    }
    // Skip leading zero digits.
    var i = 0
    while (i < 8) {
        if (toCharArray[i] != '0') {
            break
        }
        i++
    }

    return String(toCharArray, i, 8 - i)
}
