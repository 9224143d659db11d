/*
 * Base dialog that inflates a subclass layout, binds it with ButterKnife, and sizes and places its
 * window after showing. Subclasses supply the layout, view setup and size. Each lifecycle event
 * goes first to the optional single listener and then to every listener in the list, covering
 * create, view binding, start, stop and dismiss.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.velrevex.common.R;

import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类 dialog
 */

public abstract class BaseDialog extends Dialog {

    public View contentView;
    public LifecycleListener lifecycleListener;
    /**
     * Created lazily by addLifecycleListener; duplicates are kept, so a listener added twice is
     * called twice per event.
     */
    public List<LifecycleListener> lifecycleListeners;

    public BaseDialog(@NonNull Context context) {
        // Uses the dim-disabled style when DeviceUtils.shouldDisableDim() returns true, otherwise
        // the normal base style.
        super(context, DeviceUtils.shouldDisableDim() ?
                R.style.CommonBaseDimUnabledDialog : R.style.CommonBaseDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * Default dim strength; showAt writes it to the window only when a window exists.
     */
    public float getDimAmount() {
        return 0.7f;
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    public String getString2(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public int getDimensionSize(@DimenRes int resId) {
        // Truncates the pixel size, e.g. a dimension resolving to 10.7 px returns 10.
        return (int) getContext().getResources().getDimension(resId);
    }

    public void addLifecycleListener(LifecycleListener listener) {
        if (lifecycleListeners == null) {
            lifecycleListeners = new ArrayList<>();
        }
        lifecycleListeners.add(listener);
    }

    @Override
    public void dismiss() {
        // Listeners run after the dialog is dismissed and on every call, even one made while the
        // dialog is not showing.
        super.dismiss();
        if (lifecycleListener != null) {
            lifecycleListener.onDismiss();
        }

        if (lifecycleListeners != null) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onDismiss();
            }
        }
    }

    /**
     * 设置沉浸效果
     */
    public final void setImmersiveMode(View decorView) {
        // Below API 19 the decor view is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // 全屏
        }
    }


    /**
     * Hooks that mirror the dialog's own onCreate, onStart, onStop and dismiss, plus onViewBound
     * after initViews.
     */
    public interface LifecycleListener {
        void onCreate();

        void onStart();

        void onStop();

        void onDismiss();

        void onViewBound();
    }
    
    /**
     * No-op implementation, so a caller can override only the hooks it needs.
     */
    public static class LifecycleAdapter implements LifecycleListener {

        /**
         * 在 onCreate 的时候触发
         */
        @Override
        public void onCreate() {

        }

        /**
         * 在 onStart 的时候触发
         */
        @Override
        public void onStart() {

        }

        /**
         * 在 onStop 的时候触发
         */
        @Override
        public void onStop() {

        }

        /**
         * 对应 show 之后的 dismiss
         */
        @Override
        public void onDismiss() {

        }

        /**
         * 在视图绑定并初始化之后触发
         */
        @Override
        public void onViewBound() {

        }
    }

    /**
     * Replaces any earlier single listener; the list filled by addLifecycleListener is kept
     * separately.
     */
    public void setLifecycleListener(LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    @Override
    public void show() {
        // Centred, with no offset and window animation resource 0.
        showAt(Gravity.CENTER, 0, 0, 0);
    }

    public void showAt(int gravity, int x, int y, int windowAnimations) {
        Window window = getWindow();
        if (window != null) {
            // The window stays non-focusable while it is shown and the immersive flags are
            // applied, and only then is focus allowed, so the system-bar flags are in place before
            // the dialog can take focus.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setWindowAnimations(windowAnimations);
            super.show();
            setImmersiveMode(window.getDecorView());
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // Applied after super.show(), which runs onCreate on the first show, so getWidth and
            // getHeight can rely on initViews having run.
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = gravity;
            windowParams.x = x;
            windowParams.y = y;
            windowParams.width = getWidth();
            windowParams.height = getHeight();
            windowParams.dimAmount = getDimAmount();
            window.setAttributes(windowParams);
        } else {
            super.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (lifecycleListener != null) {
            lifecycleListener.onCreate();
        }

        if (lifecycleListeners != null) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onCreate();
            }
        }

        // Runs after the onCreate listeners, so they see contentView still null; the cancel
        // settings are read once here, not on each show.
        contentView = View.inflate(getContext(), getLayoutId(), null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setCancelable(isCancelable());
        initViews(contentView);

        // Fires only after initViews, so a listener added after onCreate misses both onCreate and
        // onViewBound.
        if (lifecycleListener != null) {
            lifecycleListener.onViewBound();
        }

        if (lifecycleListeners != null) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onViewBound();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }

        if (lifecycleListeners != null) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }

        if (lifecycleListeners != null) {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onStop();
            }
        }
    }
}
