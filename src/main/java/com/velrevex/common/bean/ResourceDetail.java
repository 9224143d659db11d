/*
 * Carries the playable details of one resource as read by Gson, and supplies the three
 * clarity-specific video URLs to BaseClarityBean through its overridden getters. It can be passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order, since values are read back purely by position. Only
 * getTeacherName alters data on the way out; every other getter returns the field as stored.
 */
package com.velrevex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ResourceDetail extends BaseClarityBean implements Parcelable {

    /**
     * Display labels for the three clarity levels; each pairs with the URL returned by
     * getVideoUrl480P, getVideoUrl540P and getVideoUrl720P respectively.
     */
    public static final String CLARITY_480P = "标清";
    public static final String CLARITY_540P = "高清";
    public static final String CLARITY_720P = "超清";

    private String id;
    private String name;
    private String icon;
    private String bigimg;
    @SerializedName("teacher_name")
    private String teacherName;
    private String remark;
    private String clarity;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("record_count")
    private int recordCount;

    /**
     * 标清
     */
    @SerializedName("video_bqurl")
    private String videoBqurl;
    /**
     * 高清
     */
    @SerializedName("video_gqurl")
    private String videoGqurl;
    /**
     * 超清
     */
    @SerializedName("video_cqurl")
    private String videoCqurl;

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting a field here without
     * the matching write shifts every later value.
     */
    public ResourceDetail(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        bigimg = in.readString();
        teacherName = in.readString();
        remark = in.readString();
        clarity = in.readString();
        videoUrl = in.readString();
        recordCount = in.readInt();
        videoBqurl = in.readString();
        videoGqurl = in.readString();
        videoCqurl = in.readString();
    }

    public static final Creator<ResourceDetail> CREATOR = new Creator<ResourceDetail>() {
        @Override
        public ResourceDetail createFromParcel(Parcel in) {
            return new ResourceDetail(in);
        }

        @Override
        public ResourceDetail[] newArray(int size) {
            return new ResourceDetail[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBigimg() {
        return bigimg;
    }

    public String getTeacherName() {
        // Falls back to a fixed label when the name is missing, empty or the literal text "null",
        // so a server sending "null" shows the label rather than the word null.
        if (teacherName == null || teacherName.isEmpty() || "null".equals(teacherName))
            return "示例学院";
        return teacherName;
    }

    public String getRemark() {
        return remark;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public String getClarity() {
        return clarity;
    }

    @Override
    public String getVideoUrl480P() {
        return videoBqurl;
    }

    @Override
    public String getVideoUrl540P() {
        return videoGqurl;
    }

    @Override
    public String getVideoUrl720P() {
        return videoCqurl;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(bigimg);
        dest.writeString(teacherName);
        dest.writeString(remark);
        dest.writeString(clarity);
        dest.writeString(videoUrl);
        dest.writeInt(recordCount);
        dest.writeString(videoBqurl);
        dest.writeString(videoGqurl);
        dest.writeString(videoCqurl);
    }
}
