/*
 * Wraps a server reply whose payload is an inner Data holding a total count and an item list. A
 * code of 200 counts as success.
 */
package com.velrevex.common.network.base;

import java.util.List;

/**
 * 基类数据类型(实体集合)
 */
public class BaseListEntity<E> {


    public int code;
    public String msg;

    public Data data;

    public class Data{
        public int total;
        public List<E> list;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public boolean isSuccess(int code) {
        return this.code == code;
    }


}
