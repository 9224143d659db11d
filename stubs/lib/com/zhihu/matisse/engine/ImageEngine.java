/*
 * Stand-in for Matisse's image loading engine (com.zhihu.android:matisse, not served).
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
