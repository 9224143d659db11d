/*
 * Read-only wrapper for one int offset, 0 unless populated.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

@Keep
public class Offset {
    private int offset;

    public int getOffset() {
        return offset;
    }
}
