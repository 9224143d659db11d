/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (JessYanCoding), which no
 * registry serves: the process-wide design size (dp), screen size (px) and adapt listener that
 * AutoSize and AutoSizeCompat convert densities with. Only the members the app calls, plus the
 * getters those two read.
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private int designWidthInDp = 1280;
    private int designHeightInDp = 720;
    private int screenWidth;
    private int screenHeight;
    private boolean baseOnWidth = true;
    private onAdaptListener onAdaptListener;
    // the densities the resources had before the first conversion, used to keep the font scale
    private float initDensity = -1;
    private float initScaledDensity = -1;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    float getInitDensity() {
        return initDensity;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }

    void setInitDensity(float initDensity, float initScaledDensity) {
        this.initDensity = initDensity;
        this.initScaledDensity = initScaledDensity;
    }
}
