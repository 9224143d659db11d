/*
 * Keeps one FocusAnimManager per Activity in a process-wide singleton. bindActivity must run
 * first: it finds the activity's content view, creates the manager with the host's focus state and
 * animator, and registers a global focus-change listener that passes each change to the manager.
 * bindFragment, getFocusState, releaseActivity and notifyActivityFocus then look the manager up by
 * activity, and unbindActivity removes both the listener and the manager.
 */
package app.focus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.focus.animation.FocusHost;
import focus.info.FocusInfo;
import focus.manager.AnimListener;
import focus.manager.FocusAnimManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 焦点管理类，任何和焦点有关的操作都经由这个类来进行。
 */
public class FocusHandlerManager {


    /**
     * Keyed by Activity instance; an entry lives until unbindActivity, and its value is null when
     * no content view was found.
     */
    private Map<Activity, FocusAnimManager> activityHandlers = new HashMap<>();
    /**
     * Kept per content view so unbindActivity can remove the exact listener instance that was
     * registered.
     */
    private Map<ViewGroup, ViewTreeObserver.OnGlobalFocusChangeListener> focusListeners = new HashMap<>();


    /**
     * 静态内部类实现的单例模式，在类加载时该内部类不需要被加载，只有该方法被调用的时候才会被加载，初始化类的字段。
     *
     */
    private static class Holder {
        /**
         * Created when Holder is first touched, that is on the first getDefault call; JVM class
         * initialisation makes this a single instance for all threads.
         */
        private static FocusHandlerManager instance = new FocusHandlerManager();

        private static FocusHandlerManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取FocusHandler的实例对象。
     *
     * @return 单例对象。
     */
    public static FocusHandlerManager getDefault() {
        return Holder.getInstance();
    }

    private FocusHandlerManager() {
    }

    /**
     * 绑定activity与FocusHandler对象。<br/>
     *
     * @param activity 要绑定的activity
     * @return 为了链式编程加入的返回当前对象的引用--this
     */
    public FocusHandlerManager bindActivity(@NonNull Activity activity, @NonNull FocusHost host) {
        if (activityHandlers.get(activity) != null) {
            activityHandlers.remove(activity);
        }
        // Any earlier manager for the same activity is replaced by a newly built one.
        activityHandlers.put(activity, createActivityHandler(activity, host));
        return this;
    }

    /**
     * 创建一个FocusHandler
     *
     * @param activity 添加焦点的Activity
     * @param host FocusHandler 的创建者
     * @return 返回局部变量的Focushandler 对象
     */
    private FocusAnimManager createActivityHandler(Activity activity, final FocusHost host) {
        ViewGroup contentView = findContentView(activity);
        if (contentView == null) {
            // With no content view there is no manager; bindActivity stores the null, so a later
            // bindFragment for this activity throws.
            return null;
        }
        final FocusAnimManager manager = new FocusAnimManager(contentView);
        // 指定焦点对象
        manager.showFocusView(host.createFocusState(contentView.getContext()));
        // 创建焦点改变监听器，并绑定到焦点处理器中
        contentView.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListeners.remove(contentView));
        focusListeners.put(contentView,
                new ViewTreeObserver.OnGlobalFocusChangeListener() {
                    @Override
                    public void onGlobalFocusChanged(View view, View view1) {

                        manager.updateFocus(view, view1);
                    }
                });
        host.asFocusAnimatable();
        manager.setAnimatorProvider(host);
        // Registered last, after the focus view and animator provider are set, so the first
        // callback reaches a fully configured manager.
        contentView.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListeners.get(contentView));

        return manager;
    }


    /**
     * 查找要绑定的内容view.
     *
     * @param activity 要绑定的Activity
     * @return 焦点跟踪绑定的ViewGroup实例
     */
    private ViewGroup findContentView(Activity activity) {
        // android.R.id.content is the container that holds the activity's content view.
        ViewGroup group = activity.findViewById(android.R.id.content);
        return group;
    }


    /**
     * 绑定一个fragment
     *
     * @param fragment 提供焦点绑定，创建焦点对象的fragment对象
     */
    public void bindFragment(Fragment fragment, AnimListener listener) {
        View view = fragment.getView();
        if (view == null) {
            // A fragment with no view or no attached activity is skipped without error.
            return;
        }
        if (fragment.getActivity() == null) {
            return;
        }
        FocusAnimManager manager = activityHandlers.get(fragment.getActivity());
        if (manager == null) {
            throw new IllegalStateException("You must bind activity at focushandler first.");
        }
        // putListener drops the view's earlier listener first, so calling this again for the same
        // view rebinds it with the newer listener.
        manager.getDefaultProvider().putListener(view, listener);
    }

    /**
     * 获取当前焦点的状态
     *
     * @param activity 焦点拥有的activity
     * @return 当前的焦点状态
     */
    public FocusInfo getFocusState(Activity activity) {
        // Stays null when the activity is not bound.
        FocusInfo focusInfo = null;
        FocusAnimManager manager = activityHandlers.get(activity);
        if (manager != null) {
            focusInfo = manager.getFocusInfo();
        }
        return focusInfo;
    }


    /**
     * 通知指定Activity的焦点处理器焦点控件已改变。
     *
     * @param activity 绑定的Activity
     */
    public void releaseActivity(Activity activity) {
        FocusAnimManager manager = activityHandlers.get(activity);
        if (manager != null) {
            manager.onFocusWidgetChanged();
        }
    }

    /**
     * 解除activity的绑定。
     *
     * @param activity 绑定的Activity
     */
    public void unbindActivity(Activity activity) {
        ViewGroup view = findContentView(activity);
        // 解除绑定FocusListener
        view.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListeners.get(view));
        focusListeners.remove(view);
        // 解除绑定FocusHanlder
        activityHandlers.remove(activity);
    }

    /**
     * 触发指定Activity的焦点移动。
     *
     * @param activity 要触发焦点移动的Activity
     * @param listener 焦点移动动画监听器
     */
    public void notifyActivityFocus(Activity activity, final AnimListener listener) {
        ViewGroup root = findContentView(activity);
        FocusAnimManager handler = activityHandlers.get(activity);
        // Returns quietly when the activity has no content view or was never bound.
        if (root == null || handler == null) {
            return;
        }
        View view = root;

        handler.getDefaultProvider().putListener((ViewGroup) view, listener);
    }
}
