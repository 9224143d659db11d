/*
 * Extends c_2 with an init() method; DangbeiAdService builds on it.
 */
package com.velrevex.common.arouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BaseIProvider extends IProvider {
    void init();
}
