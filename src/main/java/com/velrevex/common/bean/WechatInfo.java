/*
 * Holds a WeChat account profile and its link to the local user, with getters and setters for the
 * ids used in binding. clearWechatInfo resets the stored copy by saving a fresh instance through
 * PrefsUtil. isBind decides binding from the nickname alone.
 */
package com.velrevex.common.bean;

import android.text.TextUtils;

import app.util.PrefsUtil;

public class WechatInfo {

    private String country;
    private String city;
    private String openid;
    private int sex;
    private String headimgurl;
    private String nickname;
    private String language;
    private String province;
    private int id;
    private int third_id;
    private int uid;
    private String unionid;
    private int product_id;

    public static void clearWechatInfo() {
        // A fresh instance has every string null and every number 0, so isBind returns false for
        // it.
        PrefsUtil.saveWechatInfo(new WechatInfo());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getSex() {
        return sex;
    }

    public int getThird_id() {
        return third_id;
    }

    public void setThird_id(int third_id) {
        this.third_id = third_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }


    public boolean isBind() {
        // Any non-empty nickname counts as bound; null or "" do not, regardless of openid or
        // unionid.
        return !TextUtils.isEmpty(nickname);
    }
}
