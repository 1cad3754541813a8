/*
 * Holds a mutable text color, size and bold flag together.
 */
package app.model

data class TextStyle(var color: Int, var size: Float, var bold: Boolean)
