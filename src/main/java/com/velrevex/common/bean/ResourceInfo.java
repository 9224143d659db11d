/*
 * Describes one chapter of a course, as read by Gson, and reports its payment state to BasePayable
 * through isPayable, isPaid, isVip and getCourseType. Two integer flags drive that state: is_free,
 * where 0 means charged, and is_pay, where 1 means bought. isNeedPay combines the inherited
 * isFree() with isPay. The full ResourceDetail is attached afterwards through setResourceDetail,
 * and setFlag lets the client record unlocking. As a Parcelable, its Parcel constructor and
 * writeToParcel must list fields in the same order.
 */
package com.velrevex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.velrevex.common.bean.base.BasePayable;

@Keep
public class ResourceInfo extends BasePayable implements Parcelable {
    /**
     * 章节id
     */
    private String id;
    /**
     * 章节名称
     */
    private String name;
    /**
     * icon
     */
    private String icon;
    /**
     * 大图
     */
    private String bigimg;
    /**
     * 主讲老师
     */
    @SerializedName("teacher_name")
    private String teacherName;
    /**
     * 关联课程id
     */
    @SerializedName("course_id")
    private String courseId;
    /**
     * 描述
     */
    private String remark;
    /**
     * 0: 收费 1：免费
     */
    @SerializedName("is_free")
    private int isFree;
    /**
     * 学习人数
     */
    @SerializedName("record_count")
    private int recordCount;
    /**
     * 评论人数
     */
    @SerializedName("comment_count")
    private int commentCount;
    /**
     * 是否付费
     */
    @SerializedName("is_pay")
    private int isPay;
    /**
     * 是否解锁
     */
    private boolean isFlag;
    /**
     * 下个章节id
     */
    @SerializedName("next_resource_id")
    private String nextResourceId;
    /**
     * 资源详情内容
     */
    private ResourceDetail resourceDetail;

    /**
     * Mirrors writeToParcel field for field; isFlag travels as one byte, with nonzero meaning
     * true.
     */
    public ResourceInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        bigimg = in.readString();
        teacherName = in.readString();
        courseId = in.readString();
        remark = in.readString();
        isFree = in.readInt();
        recordCount = in.readInt();
        commentCount = in.readInt();
        isPay = in.readInt();
        isFlag = in.readByte() != 0;
        nextResourceId = in.readString();
    }

    public static final Creator<ResourceInfo> CREATOR = new Creator<ResourceInfo>() {
        @Override
        public ResourceInfo createFromParcel(Parcel in) {
            return new ResourceInfo(in);
        }

        @Override
        public ResourceInfo[] newArray(int size) {
            return new ResourceInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBigimg() {
        return bigimg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getRemark() {
        return remark;
    }

    public String getNextResourceId() {
        return nextResourceId;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public ResourceDetail getResourceDetail() {
        return resourceDetail;
    }

    public void setResourceDetail(ResourceDetail resourceDetail) {
        this.resourceDetail = resourceDetail;
    }

    public boolean isPay() {
        // Only 1 counts as paid; any other value, including 0 when is_pay is absent, reads as
        // unpaid.
        return isPay == 1;
    }

    @Override
    public boolean isPayable() {
        // Chargeable exactly when is_free is 0; any other value, such as 1, makes the chapter free
        // to open.
        return isFree == 0;
    }

    @Override
    public boolean isPaid() {
        return isPay == 1;
    }

    public boolean isNeedPay() {
        // True only when the chapter is neither free nor bought; isPay and isPaid give the same
        // answer, both testing is_pay for 1.
        return !isFree() && !isPay();
    }

    @Override
    public boolean isVip() {
        // A chapter never counts as a VIP item on its own.
        return false;
    }

    @Override
    public Integer getCourseType() {
        // Returns the raw is_free value boxed, so callers see a course type of 0 for charged and 1
        // for free, as the field is documented.
        return isFree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(bigimg);
        dest.writeString(teacherName);
        dest.writeString(courseId);
        dest.writeString(remark);
        dest.writeInt(isFree);
        dest.writeInt(recordCount);
        dest.writeInt(commentCount);
        dest.writeInt(isPay);
        dest.writeByte((byte) (isFlag ? 1 : 0));
        dest.writeString(nextResourceId);
    }
}
