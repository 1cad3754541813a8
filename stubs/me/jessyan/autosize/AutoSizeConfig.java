/*
 * Stand-in for AutoSize's AutoSizeConfig (not served by any registry): the settings that the app
 * sets. The stand-in always adapts to the width; it keeps the settings that change what it does.
 */
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean excludeFontScale;
    private int designWidthInDp = 360;
    private onAdaptListener onAdaptListener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    /**
     * The argument is ignored here; AutoSize itself logs its adaptation when this is true.
     */
    public AutoSizeConfig setLog(boolean log) {
        return this;
    }

    /**
     * The argument is ignored here, so adaptation stays based on the width; in AutoSize, false
     * adapts to the height.
     */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    void setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
    }
}
