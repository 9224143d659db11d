/*
 * Holds one learning record as Gson reads it from JSON, with most field names matching the
 * snake_case keys directly. It adds two client-side fields so that a single list can interleave
 * date header rows with record rows. Callers read the server fields through getters only. Just
 * isDate and dateStr have setters, filled in when records are grouped by date.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Record model for section list and it's date.
 */
@Keep
public class RecordBean {

    private String uid;
    private String course_id;
    private String product_id;
    private String resource_id;
    private int type;
    private long time;
    private float length;
    // Video or audio.
    @SerializedName("format_id")
    private int formatId;
    private String id;
    private String course_name;
    private String product_name;
    private String resources_name;
    private String course_bigimg;
    private String course_bgimg;
    private String resources_bigimg;
    private boolean is_vip;
    // Is a date? or list entry.
    private boolean isDate;
    // Date string
    private String dateStr;
    private String teacher_name;
    private String time_cha;

    public String getUid() {
        return uid;
    }

    public String getCourseId() {
        return course_id;
    }

    public String getProductId() {
        return product_id;
    }

    public String getResourceId() {
        return resource_id;
    }

    /**
     * Is this an audio record?
     */
    public boolean isAudio() {
        // Only the value 2 marks a record as audio.
        return formatId == 2;
    }

    /**
     * Is this a video record?
     */
    public boolean isVideo() {
        // Any formatId other than 2 counts as video, including 0 when format_id is absent, so
        // isAudio and isVideo never both return true.
        return formatId != 2;
    }

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return course_name;
    }

    public String getProductName() {
        return product_name;
    }

    public String getResourcesName() {
        return resources_name;
    }

    public String getCourseBigimg() {
        return course_bigimg;
    }

    public String getCourseBgimg() {
        return course_bgimg;
    }

    public String getResourcesBigimg() {
        return resources_bigimg;
    }

    public boolean isVip() {
        return is_vip;
    }

    public float getLength() {
        return length;
    }

    public long getTime() {
        return time;
    }

    public boolean isDate() {
        return isDate;
    }

    public void setDate(boolean date) {
        isDate = date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getTeacherName() {
        return teacher_name;
    }

    public String getTimeCha() {
        return time_cha;
    }
}
