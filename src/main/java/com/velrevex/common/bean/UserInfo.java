/*
 * Represents the signed-in user's account as read by Gson, and travels between components as a
 * Parcelable. Several accessors derive values rather than return fields. getUid falls back to the
 * numeric id, getName prefers the real name over the username, and isLogin builds on getUid, so a
 * user counts as logged in once either id source is set. Integer flags from the server become
 * booleans by testing for 1. isSame compares two instances through their JsonUtil.toJson output,
 * and the Parcel constructor must read fields in the order writeToParcel writes them.
 */
package com.velrevex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.util.DataUtils;
import app.util.JsonUtil;

/**
 * User info model.
 */
@Keep
public class UserInfo implements Parcelable {

    /**
     * 用户id
     */
    private long id;
    /**
     * 用户唯一uid
     */
    private String uid;
    /**
     * 用户名（登陆时使用）
     */
    private String username;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 真实姓名
     */
    private String realname;
    /**
     * 身份标识
     */
    private int identity;
    /**
     * Email
     */
    private String email;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 头像
     */
    private String icon;
    /**
     * 帐号创建日期时间
     */
    private String create_time;
    /**
     * 帐号状态
     */
    private int status;
    /**
     * 删除状态
     */
    private int del;
    /**
     * 是否会员
     */
    @SerializedName("is_vip")
    private boolean isVip;
    /**
     * 会员到期时间
     */
    @SerializedName("end_time")
    private long endTime;
    /**
     * 会员到期时间（文字）
     */
    @SerializedName("end_time_str")
    private String endTimeStr;
    /**
     * 积分
     */
    private int points;
    /**
     * 提示
     */
    @SerializedName("remind_str")
    private String remindStr;
    /**
     * 简短提示
     */
    @SerializedName("concise_remind")
    private String conciseRemind;
    /**
     * 性别
     */
    private int gender;
    /**
     * 之前版本的token
     */
    @SerializedName("old_token")
    private String oldToken;
    /**
     * token
     */
    private String token;
    /**
     * 是否已购买服务
     */
    @SerializedName("has_pay")
    private boolean hasPay;
    /**
     * 最新的兑换码
     */
    @SerializedName("card_name")
    private String newestExchangeCode;
    /**
     * 是否提示升级
     */
    @SerializedName("upgrade_notice")
    private int upgradeNotice;
    /**
     * 是否显示升级说明
     */
    @SerializedName("tb_vip_tip")
    private int showUpgradeProtocol;
    /**
     * 是否点读用户
     */
    @SerializedName("is_diandu")
    private int isPurchased;

    /**
     * Used when no user data exists yet; all fields stay at defaults, so isLogin is false for this
     * instance.
     */
    public UserInfo() {

    }

    /**
     * Reads each value at the position where writeToParcel wrote it; booleans arrive as one byte,
     * with nonzero meaning true.
     */
    public UserInfo(Parcel in) {
        id = in.readLong();
        uid = in.readString();
        username = in.readString();
        nickname = in.readString();
        realname = in.readString();
        identity = in.readInt();
        email = in.readString();
        phone = in.readString();
        icon = in.readString();
        create_time = in.readString();
        status = in.readInt();
        del = in.readInt();
        isVip = in.readByte() != 0;
        endTime = in.readLong();
        endTimeStr = in.readString();
        points = in.readInt();
        remindStr = in.readString();
        conciseRemind = in.readString();
        gender = in.readInt();
        oldToken = in.readString();
        token = in.readString();
        hasPay = in.readByte() != 0;
        newestExchangeCode = in.readString();
        upgradeNotice = in.readInt();
        showUpgradeProtocol = in.readInt();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getUid() {
        // Prefers uid; when it is null and id is nonzero, returns id as text, e.g. uid null and id
        // 42 gives "42". With uid null and id 0 it returns null.
        return uid == null && id != 0 ? String.valueOf(id) : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        // Returns the real name when present; a null or empty real name falls back to username,
        // which may itself be null.
        return realname == null || realname.isEmpty() ? username : realname;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isBindPhone() {
        // True for any non-empty phone; null and "" both mean unbound.
        return !TextUtils.isEmpty(phone);
    }

    public int getStatus() {
        return status;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Formatted membership end time.
     */
    public String getFormatEndTime() {
        // Formats the numeric end_time through DataUtils.formatDate, whereas endTimeStr is the
        // server's own text.
        return DataUtils.formatDate(endTime);
    }

    public String getConciseRemind() {
        return conciseRemind;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getOldToken() {
        return oldToken;
    }

    public String getToken() {
        return token;
    }

    public boolean isHasPay() {
        return hasPay;
    }

    /**
     * Is user logged in.
     */
    public boolean isLogin() {
        // Logged in means getUid is neither null nor "0". A uid of "0" from the server therefore
        // reads as logged out, as does id 0 with no uid.
        return null != getUid() && !"0".equals(getUid());
    }

    public String getNewestExchangeCode() {
        return newestExchangeCode;
    }

    public void setNewestExchangeCode(String newestExchangeCode) {
        this.newestExchangeCode = newestExchangeCode;
    }

    public Boolean isUpgradeNotice() {
        // Each of these three boxed flags is true only for the value 1.
        return upgradeNotice == 1;
    }

    public Boolean isShowUpgradeProtocol() {
        return showUpgradeProtocol == 1;
    }

    public Boolean isDianDu() {
        return isPurchased == 1;
    }

    public int getUpgradeNotice() {
        return upgradeNotice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout read by the Parcel constructor; add new fields
        // to both at the same position.
        dest.writeLong(id);
        dest.writeString(uid);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(realname);
        dest.writeInt(identity);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(icon);
        dest.writeString(create_time);
        dest.writeInt(status);
        dest.writeInt(del);
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeLong(endTime);
        dest.writeString(endTimeStr);
        dest.writeInt(points);
        dest.writeString(remindStr);
        dest.writeString(conciseRemind);
        dest.writeInt(gender);
        dest.writeString(oldToken);
        dest.writeString(token);
        dest.writeByte((byte) (hasPay ? 1 : 0));
        dest.writeString(newestExchangeCode);
        dest.writeInt(upgradeNotice);
        dest.writeInt(showUpgradeProtocol);
    }

    public boolean isSame(@NonNull UserInfo userInfo) {
        // Two users count as the same when JsonUtil.toJson gives equal strings for both, so the
        // result follows whatever that serialization includes rather than object identity.
        return JsonUtil.toJson(this).equals(JsonUtil.toJson(userInfo));
    }
}
