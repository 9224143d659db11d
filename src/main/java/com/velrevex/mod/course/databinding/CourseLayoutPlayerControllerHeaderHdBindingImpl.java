/*
 * Binds a player header row to three inputs: a title, a click listener and a playing flag. Each
 * changed input is tracked as a bit in mDirtyFlags, and executeBindings updates only the views
 * those bits affect. Setters store the value, set their bit and request a rebind, and
 * executeBindings snapshots and clears the mask under the object lock. The back icon and the
 * action button get fixed drawables and index-tagged click proxies that read the current listener
 * at click time, so swapping the listener touches no view.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.ImageBindings;
import com.velrevex.common.BR;
import app.ui.click.index.IndexClickListener;

public class CourseLayoutPlayerControllerHeaderHdBindingImpl extends CourseLayoutPlayerControllerHeaderHdBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CourseLayoutPlayerControllerHeaderHdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into the array: index 0 the root layout, 1
        // the icon, 2 the title and 3 the action button. The casts in the next constructor rely on
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CourseLayoutPlayerControllerHeaderHdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        backClick = new IndexClickListener(this, 1);
        tvClick = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone means full refresh, because every test in executeBindings (0x8,
                // 0xc, 0x9) includes it. The first pass therefore sets drawables, listeners,
                // visibility and title together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.playing == variableId) {
            setPlaying((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings. The listener is read from mOnClick
            // only when a click arrives, so this field write is what takes effect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setPlaying(@Nullable java.lang.Boolean Playing) {
        this.mPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playing);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that runs during this pass
        // re-marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean playing = mPlaying;
        boolean androidxDatabindingViewDataBindingSafeUnboxPlaying = false;
        int videoCourseShowFullVideoShow = 0;

        // Mask 0xc is playing (0x4) plus full refresh (0x8). safeUnbox maps a null Boolean to
        // false, so playing true gives VISIBLE, while null or false gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            // the action button is only visible while playing
            androidxDatabindingViewDataBindingSafeUnboxPlaying = androidx.databinding.ViewDataBinding.safeUnbox(playing);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPlaying) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            videoCourseShowFullVideoShow = (androidxDatabindingViewDataBindingSafeUnboxPlaying) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only a full refresh enters here, since the drawables and proxies never depend on a
        // variable. A call to setTitle or setPlaying alone skips these resource lookups.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(tvClick);
            int tvIcon = com.velrevex.mod.course.R.drawable.course_icon_tv;
            android.graphics.drawable.Drawable actionButtonAndroidAppCompatResourcesGetDrawableActionButtonTvIconIconContextInt = null;
            android.content.Context actionButtonContext = actionButton.getContext();

            actionButtonAndroidAppCompatResourcesGetDrawableActionButtonTvIconIconContextInt = androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButtonContext, tvIcon);


            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionButtonAndroidAppCompatResourcesGetDrawableActionButtonTvIconIconContextInt);
            this.iconView.setOnClickListener(backClick);
            int backIcon = com.velrevex.mod.course.R.drawable.course_back_icon;
            android.graphics.drawable.Drawable iconViewContextDrawable = null;
            android.content.Context iconViewContext = iconView.getContext();
            iconViewContextDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconViewContext, backIcon);


            ImageBindings.loadDrawableWithTag(this.iconView, iconViewContextDrawable, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionButton.setVisibility(videoCourseShowFullVideoShow);
        }
        // Mask 0x9 is title plus full refresh, so a null title is pushed to the view too, both
        // when it is set and on invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = null;

        // Both proxies forward the clicked view to the same listener, so the listener can tell
        // back clicks from action-button clicks only by the view it receives. With no listener
        // set, the click is dropped.
        switch(sourceId) {
            case 1: {
                onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(view);
                }
                break;
            }
            case 2: {
                onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClick
        flag 2 (0x4L): playing
        flag 3 (0x8L): null
        flag 4 (0x10L): playing ? VISIBLE : GONE == GONE
        flag 5 (0x20L): playing ? VISIBLE : GONE == VISIBLE
    flag mapping end*/

    @Nullable
    public final View.OnClickListener backClick;

    /**
     * Set on actionButton with source id 2, while backClick, id 1, goes on iconView.
     */
    @Nullable
    public final View.OnClickListener tvClick;
}
