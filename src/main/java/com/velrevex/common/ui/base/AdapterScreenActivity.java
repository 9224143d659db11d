/*
 * Makes every screen scale against a 1280 by 720 design. Each time resources are fetched, AutoSize
 * rewrites their density from the size and axis that FitCalculator picks, and that calculator is
 * created once the base context is attached.
 */
package com.velrevex.common.ui.base;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import app.util.FitCalculator;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 *  屏幕适配基类
 */
public class AdapterScreenActivity extends AppCompatActivity implements CustomAdapt {
    public FitCalculator screenConfig;

    public AdapterScreenActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        screenConfig = new FitCalculator(this, 1280, 720);
    }

    @Override
    public Resources getResources() {

        Resources resources = super.getResources();
        try {
            AutoSizeCompat.autoConvertDensity(resources, getSizeInDp(), isBaseOnWidth());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    @Override
    public float getSizeInDp() {
        // Resources can be requested while the base context is still being attached, before
        // screenConfig exists. The fallback is then 720 dp on the height axis, because
        // isBaseOnWidth also returns false at that point.
        return screenConfig != null ? screenConfig.getSize() : 720.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        //是否按宽度适配
        return screenConfig != null && screenConfig.isFitWidth();
    }

}
