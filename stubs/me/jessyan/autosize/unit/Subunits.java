/* Stand-in for AutoSize's sub-units (not served by any registry). */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
