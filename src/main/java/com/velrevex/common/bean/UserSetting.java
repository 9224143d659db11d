/*
 * Holds one user setting read by Gson from is_hide, exposed both as the raw value and as a
 * boolean.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class UserSetting {

    @SerializedName("is_hide")
    private int hide;

    public int getHide() {
        return hide;
    }

    public boolean isHide() {
        // Only 1 means hidden.
        return hide == 1;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }
}
