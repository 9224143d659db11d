/*
 * Parcelable carrier of a course id and its ResourceInfo list, so both can travel in one Intent
 * extra.
 */
package com.velrevex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * description:将播放所需数据封装到该实体，用于视频播放传递
 */
@Keep
public class PlayerIntentBean implements Parcelable {
    /**
     * 课程id
     */
    private String courseId;

    /**
     * 视频资源
     */
    private List<ResourceInfo> videoInfoList;

    public PlayerIntentBean() {
    }

    public String getCourseId() {
        return courseId;
    }

    public List<ResourceInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setVideoInfoList(List<ResourceInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor, courseId first and then
        // the list; swapping either side corrupts the read.
        dest.writeString(courseId);
        // A null list is written as a marker that createTypedArrayList reads back as null, so null
        // survives the round trip.
        dest.writeTypedList(videoInfoList);
    }

    public PlayerIntentBean(Parcel in) {
        courseId = in.readString();
        // Each element is rebuilt by ResourceInfo.CREATOR, so ResourceInfo must be Parcelable with
        // a matching writeToParcel.
        videoInfoList = in.createTypedArrayList(ResourceInfo.CREATOR);
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<PlayerIntentBean> CREATOR = new Creator<PlayerIntentBean>() {
        @Override
        public PlayerIntentBean createFromParcel(Parcel source) {
            return new PlayerIntentBean(source);
        }

        @Override
        public PlayerIntentBean[] newArray(int size) {
            return new PlayerIntentBean[size];
        }
    };
}
