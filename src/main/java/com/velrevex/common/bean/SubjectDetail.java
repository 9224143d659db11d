/*
 * Read-only Gson model of a subject page: identity, images, a free flag and intro lines, with only
 * the icon settable on the client.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SubjectDetail {

    private String id;
    private String name;
    private String icon;
    private String background;
    private String poster;
    /**
     * is_free is read as a JSON boolean here, and stays false when the key is absent.
     */
    @SerializedName("is_free")
    private boolean isFree;
    private String more_course;
    /**
     * Null, not empty, when intro is absent from the JSON.
     */
    private List<String> intro;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackground() {
        return background;
    }

    public String getPoster() {
        return poster;
    }

    public boolean isFree() {
        return isFree;
    }

    public String getMoreCourse() {
        return more_course;
    }

    public List<String> getIntro() {
        return intro;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
