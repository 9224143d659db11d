/*
 * A presenter's view must toggle a loading indicator and supply its Context.
 */
package app.ui.mvp;

import android.content.Context;

public interface BaseView{

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    Context getContext();
}
