/*
 * Payable service that builds media containers from a context, a name and a ContentRequest. The
 * nested enum lists four content kinds.
 */
package com.velrevex.common.arouter.service;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

public interface HuanService extends BasePayableService {

    /**
     * Returns a container for the given request; its view may be null.
     */
    MediaContainer createContainer(Context context, String name, ContentRequest request);

    interface ContentRequest {
        enum ContentType {
            /**
             * 图片
             */
            IMG,
            /**
             * 视频
             */
            VIDEO,
            HTML,
            INTENT
        }

        void onAdLoaded(MediaContainer container);

        void onAdError(MediaContainer container, int errorCode, String message);

        void onAdClosed(MediaContainer container);
    }

    /**
     * getView() is annotated Nullable, so callers must handle a container without a view.
     */
    interface MediaContainer {

        /**
         * 释放
         */
        void release();

        @Nullable
        View getView();
    }
}
