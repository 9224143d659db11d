/*
 * Request parameters sent as a JSON body (or merged into a form). Callers set the fields a call
 * needs; fields left null are left out of the JSON. The field names are the wire names.
 */
package com.velrevex.common.network.params;

public class Params {
    // who and where
    public String uid;
    public String product_id;
    public String channel_id;
    public String terminal_id;
    public String channel_type;
    public String device_info;
    public String mac_address;
    public String app_version;
    public Integer app_version_code;
    public String version;

    // account
    public String phone;
    public String new_phone;
    public String password;
    public String verifycode;
    public String verifycode_id;
    public String old_verifycode;
    public String old_verifycode_id;
    public String openid;
    public String unionid;
    public String third_id;
    public String info;
    public String nickname;
    public String name;
    public String code;
    public String ai_product_id;

    // content
    public String id;
    public String type;
    public String vtype;
    public String isNew;
    public String status;
    public String keyword;
    public String module_id;
    public String course_id;
    public String type_id;
    public String subject_id;
    public String resource_id;
    public String resources_id;
    public String resources_name;
    public String xueduan_id;
    public String nianji_id;
    public String nianfen_id;
    public String xueke_id;
    public String press_id;

    // paging and time
    public String page;
    public String curr;
    public String limits;
    public String start_time;
    public String end_time;

    // playback records
    public String times;
    public String playback_time;
    public String total_time;

    // practice
    public String tk_id;
    public String answer_list;
    public String quantity;
    public String questionNum;
    public String question_num;
    public String use_time;

    // feedback
    public String content;
    public String contact;
    public String remark;
    public String image;
}
