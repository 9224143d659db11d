/*
 * Read-only audio item bound by @SerializedName. getContent and getUrl prefer the Chinese text and
 * URL and fall back to the English ones.
 */
package com.velrevex.common.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Radio {
    private String id;
    @SerializedName("sku_id")
    private int skuId;
    /**
     * 内容id
     */
    @SerializedName("content_id")
    private int contentId;
    /**
     * 音频
     */
    @SerializedName("datafile_id")
    private int datafileId;
    /**
     * 难度
     */
    @SerializedName("en_level")
    private int enLevel;
    /**
     * 英文内容
     */
    @SerializedName("en_content")
    private String enContent;
    /**
     * 中文内容
     */
    @SerializedName("cn_content")
    private String cnContent;
    /**
     * 英文音频地址
     */
    @SerializedName("en_url")
    private String enUrl;
    /**
     * 中文音频地址
     */
    @SerializedName("cn_url")
    private String cnUrl;

    @SerializedName("sound_p")
    private String soundP;

    public String getId() {
        return id;
    }

    public String getContent() {
        // TextUtils.isEmpty treats null and "" alike, so either one yields enContent, which may
        // itself be null.
        return TextUtils.isEmpty(cnContent) ? enContent : cnContent;
    }

    public String getUrl() {
        // Same rule for URLs: cnUrl is used unless it is null or empty, otherwise enUrl.
        return TextUtils.isEmpty(cnUrl) ? enUrl : cnUrl;
    }

    public int getEnLevel() {
        return enLevel;
    }

    public String getSoundP() {
        return soundP;
    }
}
