/*
 * Mutable holder for a comment record. Each snake_case field has a getter and setter of the same
 * name, with no logic or validation between them.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

@Keep
public class Comment {

    /**
     * Every id-like field here is a String rather than a number, so compare ids with equals, not
     * ==.
     */
    private String id;
    private String terminal_id;
    private String terminal_name;
    private String uid;
    private String course_id;
    private String content;
    /**
     * create_time is kept as a raw string; nothing here parses it or checks its format.
     */
    private String create_time;
    private String realname;
    private String icon;
    private String username;
    /**
     * be_comment_id, be_uid and be_content are stored independently; nothing here keeps them
     * consistent with each other or with id.
     */
    private String be_comment_id;
    private String be_uid;
    private String be_content;
    private String address;
    private String product_name;
    private String product_id;
    private String channel_name;
    private String channel_id;
    /**
     * score is the only numeric field; it is 0.0 until set, so an unset score cannot be told apart
     * from a real zero.
     */
    private float score;

    /**
     * Getters return the stored value directly, so a String field that was never set comes back
     * null.
     */
    public String getAddress() {
        return address;
    }

    public String getBe_comment_id() {
        return be_comment_id;
    }

    public String getBe_content() {
        return be_content;
    }

    public String getBe_uid() {
        return be_uid;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getContent() {
        return content;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getRealname() {
        return realname;
    }

    public float getScore() {
        return score;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters store the value exactly as given, null included, with no trimming or validation.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBe_comment_id(String be_comment_id) {
        this.be_comment_id = be_comment_id;
    }

    public void setBe_content(String be_content) {
        this.be_content = be_content;
    }

    public void setBe_uid(String be_uid) {
        this.be_uid = be_uid;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * A negative score or one above any expected maximum is accepted unchanged.
     */
    public void setScore(float score) {
        this.score = score;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public void setTerminal_name(String terminal_name) {
        this.terminal_name = terminal_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
