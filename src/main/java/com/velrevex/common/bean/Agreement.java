/*
 * Read-only holder for an agreement record. @Keep stops shrinking from renaming or removing it,
 * and id has no getter.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

@Keep
public class Agreement {
    private String id;
    private String product_name;
    private String product_id;
    private String describe;
    private String content;

    public String getContent() {
        return content;
    }

    public String getDescribe() {
        return describe;
    }

    public String getProductId() {
        return product_id;
    }

    public String getProductName() {
        return product_name;
    }
}
