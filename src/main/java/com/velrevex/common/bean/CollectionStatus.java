/*
 * Holds a collection id and a status code. isCollectSuccess is true only for status 1 and
 * isCancelColletSuccess only for 2, so 0 or any other value makes both false.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

@Keep
public class CollectionStatus {
    private String collection_id;
    private int status;

    public String getCollection_id() {
        return collection_id;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCancelColletSuccess() {
        return status == 2;
    }

    public boolean isCollectSuccess() {
        return status == 1;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
