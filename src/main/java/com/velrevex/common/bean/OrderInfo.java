/*
 * Holds one order record and formats parts of it for display. Amounts are stored in 分; getPrice
 * divides price by 100 into a two-decimal string. getCreateTimeFormat passes create_time to
 * PriceFormatter with a Chinese date pattern, and getFormatEndTime renders vipEndTime seconds as a
 * long, locale-dependent date. isPay and isPayable test status and type against fixed codes.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.util.PriceFormatter;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单
 */
@Keep
public class OrderInfo {
    /**
     * STATUS_ALL is 0 and never counts as paid in isPay; only STATUS_PAY does.
     */
    public static final int STATUS_ALL = 0;
    /**
     * 未支付状态
     */
    public static final int STATUS_UNPAY = 1;
    /**
     * 支付状态
     */
    public static final int STATUS_PAY = 2;

    private String id;
    /**
     * 用户ID
     */
    private String uid;
    /**
     * 渠道ID
     */
    private String channel_id;
    /**
     * 渠道名称
     */
    private String channel_name;
    /**
     * 产品ID
     */
    private String product_id;
    /**
     * 订单号(订单外键ID)
     */
    private String out_trade_no;
    /**
     * 课程ID(视频ID)
     */
    private String course_id;
    /**
     * 课程名称
     */
    @SerializedName("course_name")
    private String courseName;
    /**
     * 产品名
     */
    private String product_name;
    /**
     * 价格类型
     */
    private int price_type;
    /**
     * 价格类型名称
     */
    private String price_type_name;
    /**
     * 支付价格 分
     */
    private double price;
    /**
     * 实际付款 分
     */
    private String real_pay;
    /**
     * 优惠价格 分
     */
    private String discount_price;
    /**
     * VIP 月份
     */
    private int months;
    /**
     * 是否补单
     */
    private String is_supplement;
    /**
     * 科目封面
     */
    private String course_bigimg;
    /**
     * 科目背景
     */
    private String course_icon;
    /**
     * 第三方支付方式
     */
    private String type;
    /**
     * 第三方支付方式ID
     */
    private String type_id;
    /**
     * 创建时间
     */
    private String create_time;
    /**
     * 更新时间
     */
    private String update_time;
    /**
     * 第三方流水号
     */
    private String out_pay_no;
    /**
     * 订单支付状态 0 全部 1 未支付 2 已支付
     */
    private int status;
    /**
     * 会员到期时间
     */
    @SerializedName("vip_end_time")
    private long vipEndTime;

    public String getChannelId() {
        return channel_id;
    }

    public String getCourseId() {
        return course_id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateTime() {
        return create_time;
    }

    /**
     * 详情-》下单时间
     */
    public String getCreateTimeFormat() {
        // The pattern puts year, month and day with Chinese markers before 24-hour time. What a
        // null or unparsable create_time produces depends on PriceFormatter.
        String fmt = "yyyy年MM月dd日 HH:mm:ss";
        return PriceFormatter.formatTime(getCreateTime(), fmt);
    }

    private SimpleDateFormat validitySdf = new SimpleDateFormat("yy");

    /**
     * 详情-》会员有效截止时间，年月日，不含时分秒
     */
    public String getFormatEndTime() {
        // vipEndTime is in seconds, so it is multiplied by 1000 for the milliseconds Date expects:
        // 86400 becomes 86400000, one day after the epoch. A value of 0 renders the epoch day
        // itself. The output follows the default locale and time zone.
        return DateFormat.getDateInstance(DateFormat.LONG).format(new Date(vipEndTime * 1000));
    }

    public String getId() {
        return id;
    }

    public String getOutTradeNo() {
        return out_trade_no;
    }

    public String getPrice() {
        // price is a double, so price / 100 keeps its fraction: 1999 gives "19.99" and 5 gives
        // "0.05". DecimalFormat rounds half-even to two places.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(price / 100);
    }

    public int getPriceType() {
        return price_type;
    }

    public String getPriceTypeName() {
        return price_type_name;
    }

    public String getProductId() {
        return product_id;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return update_time;
    }

    public boolean isPay() {
        // Only status 2 counts as paid, so 0 and 1 both give false.
        if (status == STATUS_PAY) {
            return true;
        }
        return false;
    }

    public boolean isPayable() {
        // The literal "2" is the receiver, so a null type returns false instead of throwing.
        if ("2".equals(this.type)) {
            return true;
        }
        return false;
    }
}
