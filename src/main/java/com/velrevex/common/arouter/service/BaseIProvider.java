/*
 * Extends c_2 with an init() method; DangbeiAdService builds on it.
 */
package com.velrevex.common.arouter.service;

import h.a.a.a.d.e.c_2;

public interface BaseIProvider extends c_2 {
    void init();
}
