/*
 * Describes one VIP access item with its product, activity and time window, of which only the file
 * URL is exposed through a getter and setter.
 */
package com.velrevex.common.bean;

/**
 * 会员权限
 */
public class VipAccess {

    private int id;
    private String title;
    private String fileurl;
    private String product_id;
    private String product_name;
    private int activity_id;
    private String activity_name;
    private int sort;
    private int out_date;
    private String starttime;
    private String endtime;
    private int del;
    private int status;


    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
