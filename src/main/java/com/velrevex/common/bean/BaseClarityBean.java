/*
 * Base class for a video item with up to three URLs, one per clarity label, which remembers the
 * label of the URL it last returned. Subclasses supply the three URL getters. getPlayerUrl picks
 * the highest available URL and getUrlByClarity picks one by label; both store their choice in
 * clarityName, which getClarityName then reports. getEnableClarityNames builds the list of labels
 * whose URL is non-null and non-empty, in low-to-high order.
 */
package com.velrevex.common.bean;

import app.channel.ChannelConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 清晰度实体
 */
public abstract class BaseClarityBean {
    /**
     * 清晰度 标清
     */
    public static final String CLARITY_480P = "标清";
    /**
     * 清晰度 高清
     */
    public static final String CLARITY_540P = "高清";
    /**
     * 清晰度 超清
     */
    public static final String CLARITY_720P = "超清";
    /**
     * 当前资源清晰度
     */
    private String clarityName;

    public String getClarityName() {
        return clarityName;
    }

    /**
     * 获取支持的清晰度 列表
     */
    public List<String> getEnableClarityNames() {
        List<String> clarityNames = new ArrayList<>();
        String url_480P = getVideoUrl480P();
        if (url_480P != null && !url_480P.isEmpty()) {
            clarityNames.add(CLARITY_480P);
        }
        // For product code "68" only the 480P label can be listed, even when higher URLs exist;
        // getPlayerUrl does not apply this limit.
        if(!ChannelConfig.getProductCode().equals("68")) {
            String url_540P = getVideoUrl540P();
            if (url_540P != null && !url_540P.isEmpty()) {
                clarityNames.add(CLARITY_540P);
            }
            String url_720P = getVideoUrl720P();
            if (url_720P != null && !url_720P.isEmpty()) {
                clarityNames.add(CLARITY_720P);
            }
        }
        return clarityNames;
    }

    /**
     * 获取最高清的播放地址 优先720P
     */
    public String getPlayerUrl() {
        // It checks 720P first, then 540P; for example, an empty 720P and a set 540P give 540P.
        // The 480P URL is returned without a check, so it may be null or empty while the label
        // still says 480P.
        String url_720P = getVideoUrl720P();
        if (url_720P != null && !url_720P.isEmpty()) {
            setClarityName(CLARITY_720P);
            return url_720P;
        }
        String url_540P = getVideoUrl540P();
        if (url_540P != null && !url_540P.isEmpty()) {
            setClarityName(CLARITY_540P);
            return url_540P;
        }
        setClarityName(CLARITY_480P);
        return getVideoUrl480P();
    }

    /**
     * 根据清晰度返回对应的播放地址
     *
     * @param clarityName 清晰度
     */
    public String getUrlByClarity(String clarityName) {
        // Known labels return their URL even when it is empty. Unknown labels defer to
        // getPlayerUrl, and a null label throws NullPointerException from the string switch.
        switch (clarityName) {
            case CLARITY_720P:
                setClarityName(CLARITY_720P);
                return getVideoUrl720P();
            case CLARITY_540P:
                setClarityName(CLARITY_540P);
                return getVideoUrl540P();
            case CLARITY_480P:
                setClarityName(CLARITY_480P);
                return getVideoUrl480P();
            default:
                return getPlayerUrl();
        }
    }

    public void setClarityName(String clarityName) {
        this.clarityName = clarityName;
    }

    public abstract String getVideoUrl720P();

    public abstract String getVideoUrl540P();

    public abstract String getVideoUrl480P();

}
