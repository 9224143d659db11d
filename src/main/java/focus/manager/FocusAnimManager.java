/*
 * Owns the focus frame view and its animations. showFocusView puts the frame into the container
 * and must run before updateFocus, which relies on the stored FocusInfo. Each focus change is
 * first dispatched to any subscribed listeners. Then, when a provider is set, one AnimInfo is
 * built and the border, new-focus and old-focus animators are each replaced by cancelling the
 * previous one and starting a new one.
 */
package focus.manager;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.velrevex.lib_focushandler.widget.LightningView;

import focus.anim.AnimType;
import focus.anim.AnimatorProvider;
import focus.info.FocusInfo;
import focus.info.OffsetListener;
import app.ui.focus.FocusWidgetHost;

public class FocusAnimManager implements FocusWidgetHost.FocusWidgetListener {

    public FocusInfo focusInfo;

    public Animator borderAnimator;
    public Animator newFocusAnimator;
    public Animator oldFocusAnimator;

    public AnimatorProvider animatorProvider;
    public AnimatorProvider.AnimInfo animInfo;

    public ViewGroup container;

    public ListenerDispatcher defaultProvider;

    public FocusAnimManager(ViewGroup container) {
        this.container = container;
    }

    public void setAnimatorProvider(AnimatorProvider provider) {
        animatorProvider = provider;
    }

    @Override
    public void onFocusWidgetChanged() {
        // Rebuilds only the border animation, reusing the AnimInfo from the last focus change.
        borderAnimator = createAnimator(AnimType.BORDER, borderAnimator);
    }

    public final void attachOffsetListener() {
        focusInfo.setListener(new OffsetListener() {
            @Override
            public void onOffsetChanged(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom) {
                // Does nothing when the frame view is not a LightningView or has been collected.
                if (focusInfo.getView() instanceof LightningView) {
                    LightningView view = (LightningView) focusInfo.getView();
                    view.setOffsetLeft(offsetLeft);
                    view.setOffsetTop(offsetTop);
                    view.setOffsetRight(offsetRight);
                    view.setOffsetBottom(offsetBottom);
                }
            }
        });
    }

    public void showFocusView( FocusInfo focusInfo) {
        this.focusInfo = focusInfo;
        View view = this.focusInfo.getView();

        // Starts invisible so only an animator reveals the frame. It is detached from any current
        // parent first because a view can have just one parent.
        view.setAlpha(0);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        attachOffsetListener();

        container.addView(view);
    }

    public FocusInfo getFocusInfo() {
        return focusInfo;
    }

    /**
     * Captures the FocusInfo current at the first call; a later showFocusView does not update it.
     */
    public ListenerDispatcher getDefaultProvider() {
        if (defaultProvider == null) {
            defaultProvider = new ListenerDispatcher(focusInfo);
        }
        return defaultProvider;
    }

    public void updateFocus(View oldView, View newView) {

        ListenerDispatcher defaultProvider = this.defaultProvider;
        // Listeners are only notified once getDefaultProvider has been called.
        if (defaultProvider != null) {
            defaultProvider.dispatchFocus(oldView, newView);
        }

        if (animatorProvider != null) {
            focusInfo.setFocusViews(oldView, newView);

            animInfo = animatorProvider.createAnimInfo(focusInfo);

            // With no new focus, the border and new-focus animators are left as they are and only
            // the old-focus animation is replaced.
            if (newView != null) {
                ViewParent parent = newView.getParent();
                if (parent instanceof FocusWidgetHost) {
                    ((FocusWidgetHost) parent).setFocusWidgetListener(this);
                }
                borderAnimator = createAnimator(AnimType.BORDER, borderAnimator);
                newFocusAnimator = createAnimator(AnimType.NEW_FOCUS, newFocusAnimator);
            }
            oldFocusAnimator = createAnimator(AnimType.OLD_FOCUS, oldFocusAnimator);
        }
    }

    public final Animator createAnimator(AnimType type, Animator oldAni) {
        // Cancellation comes before creation so the previous animator stops before its replacement
        // starts.
        animatorProvider.cancelAnimator(type, oldAni, animInfo);
        Animator newAni = animatorProvider.createAnimator(type, animInfo);
        animatorProvider.startAnimator(type, newAni, animInfo);
        return newAni;
    }
}
