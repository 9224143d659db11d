/*
 * Wraps a server reply as a status code, message and payload of type E. The code alone decides
 * success (200) or a logged-out state (100 or 401).
 */
package com.velrevex.common.network.base;

/**
 * 基类数据类型(一个实体)
 */
public class BaseEntity<E> {

    public int code;
    public String msg;
    public E data;

    public boolean isSuccess() {
        return code == 200;
    }

    public boolean isSuccess(int code) {
        return this.code == code;
    }


    public boolean isTokenOutOfDate() {
        return false;
    }

    public boolean isOthersLogined() {
        return code == 100 || code == 401;
    }

}
