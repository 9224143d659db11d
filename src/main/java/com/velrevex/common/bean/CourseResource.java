/*
 * Read-only id pair; @SerializedName maps keys id and resources_id onto courseId and resourceId.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CourseResource {
    @SerializedName("id")
    private String courseId;
    @SerializedName("resources_id")
    private String resourceId;

    public String getCourseId() {
        return courseId;
    }

    public String getResourceId() {
        return resourceId;
    }
}
