/*
 * Holds a phone number with a verification code and the server id of that code, filled through
 * setters or by Gson and passed between components as a Parcelable.
 */
package com.velrevex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Verification code.
 */
@Keep
public class SMSCode implements Parcelable {

    /**
     * All three start as null, so a freshly built instance carries no phone or code until its
     * setters run.
     */
    private String phone = null;
    private String verifycode = null;
    @SerializedName("verifycode_id")
    private String verifycodeId = null;

    public SMSCode() {

    }

    /**
     * Reads phone, verifycode and verifycodeId in the same order writeToParcel writes them; the
     * two must change together.
     */
    public SMSCode(Parcel in) {
        phone = in.readString();
        verifycode = in.readString();
        verifycodeId = in.readString();
    }

    public static final Creator<SMSCode> CREATOR = new Creator<SMSCode>() {
        @Override
        public SMSCode createFromParcel(Parcel in) {
            return new SMSCode(in);
        }

        @Override
        public SMSCode[] newArray(int size) {
            return new SMSCode[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public String getVerifycodeId() {
        return verifycodeId;
    }

    public void setVerifycodeId(String verifycodeId) {
        this.verifycodeId = verifycodeId;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(verifycode);
        dest.writeString(verifycodeId);
    }
}
