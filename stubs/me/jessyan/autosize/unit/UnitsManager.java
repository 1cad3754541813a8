/*
 * Stand-in for AutoSize's UnitsManager (not served by any registry): the units the app supports. The
 * stand-in adapts the density, which is what dp and sp go by, so there is nothing to keep.
 */
package me.jessyan.autosize.unit;

public class UnitsManager {
    public UnitsManager setSupportDP(boolean supportDP) {
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        return this;
    }
}
