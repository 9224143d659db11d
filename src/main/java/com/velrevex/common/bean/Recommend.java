/*
 * Holds one recommendation record with display fields and a type code. Only bigimg, fileurl, type
 * and url have setters; every other field is read-only after population.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

@Keep
public class Recommend {
    /**
     * type holds one of these five codes when it matches any of them. A type never set stays 0 and
     * matches none.
     */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_URL = 3;
    public static final int TYPE_CATEGORY = 4;
    public static final int TYPE_SUBJECT = 5;

    /**
     * id, category_id, course_id and subject_id are ints, while terminal_id and product_id are
     * Strings, so comparing them with another bean's ids may need conversion.
     */
    private int id;
    private String terminal_id;
    private String product_id;
    private int category_id;
    private int type;
    private String url;
    private String name;
    private int version;
    private String icon;
    private String fileurl;
    private String bigimg;
    private int status;
    private int sort;
    /**
     * del and status are raw ints with no helper here deciding what counts as deleted or active.
     */
    private int del;
    private String create_time;
    private String update_time;
    private String remark;
    private String category_name;
    private String product_name;
    private int type_id;
    private int course_id;
    private int subject_id;

    public String getBigimg() {
        return bigimg;
    }

    public int getCategoryId() {
        return category_id;
    }

    public String getCategoryName() {
        return category_name;
    }

    public int getCourseId() {
        return course_id;
    }

    public String getCreateTime() {
        return create_time;
    }

    public int getDel() {
        return del;
    }

    public String getFileurl() {
        return fileurl;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return product_id;
    }

    public String getProductName() {
        return product_name;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getSubjectId() {
        return subject_id;
    }

    public String getTerminalId() {
        return terminal_id;
    }

    public int getType() {
        return type;
    }

    public int getTypeId() {
        return type_id;
    }

    public String getUpdateTime() {
        return update_time;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    /**
     * setBigimg and setFileurl replace the populated values as given, null included.
     */
    public void setBigimg(String bigimg) {
        this.bigimg = bigimg;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }


    /**
     * setType and setUrl overwrite the populated values outright, and nothing checks that type is
     * one of the TYPE_ codes.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
