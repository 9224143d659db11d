/*
 * Stand-in for Matisse's Glide engine (com.zhihu.android:matisse, not served); the stand-in
 * picker shows no thumbnails.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
