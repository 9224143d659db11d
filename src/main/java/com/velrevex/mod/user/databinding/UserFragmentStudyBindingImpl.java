/*
 * Implements the study-screen binding. The constructor pulls nine views out of the inflated
 * layout, retags them and schedules a full bind. Each setter stores its value, sets one dirty bit
 * and requests a rebind; executeBindings later takes and clears the bits under the lock and
 * updates only the views those bits affect. The button's and both Groups' visibility come from the
 * three Boolean flags plus the global login state from AppViewModel. All three clickable views
 * share one IndexClickListener path that forwards to the current mClickListener.
 */
package com.velrevex.mod.user.databinding;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.user.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

public class UserFragmentStudyBindingImpl extends UserFragmentStudyBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Both tables are null because the layout has no included layouts and no views collected by id
     * alone, so mapBindings finds all nine views by their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 ends up visible only when groupVisible is true and listVisible is not;
     * mboundView5 follows listVisible alone.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll replaces it with 0x40; it
     * is only read and written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public UserFragmentStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public UserFragmentStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, matching onFieldChange always returning false. The array
        // index decides each view: bindings[8] becomes btAction and bindings[7] becomes
        // tvEmpty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Replaces the tag mapBindings used to find each view: the three clickable text views get
        // the focus_scale string, and the rest get null.
        this.btAction.setTag(btAction.getResources().getString(R.string.focus_scale));
        this.ivEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.itemList.setTag(null);
        this.tvClear.setTag(tvClear.getResources().getString(R.string.focus_scale));
        this.tvManager.setTag(tvManager.getResources().getString(R.string.focus_scale));
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexClickListener(this, 3);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.firstText == variableId) {
            setFirstText((String) variable);
        }
        else if (BR.secondText == variableId) {
            setSecondText((String) variable);
        }
        else if (BR.buttonVisible == variableId) {
            setButtonVisible((Boolean) variable);
        }
        else if (BR.groupVisible == variableId) {
            setGroupVisible((Boolean) variable);
        }
        else if (BR.listVisible == variableId) {
            setListVisible((Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.mFirstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondText);
        super.requestRebind();
    }
    @Override
    public void setButtonVisible(@Nullable Boolean ButtonVisible) {
        this.mButtonVisible = ButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonVisible);
        super.requestRebind();
    }
    @Override
    public void setGroupVisible(@Nullable Boolean GroupVisible) {
        this.mGroupVisible = GroupVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.groupVisible);
        super.requestRebind();
    }
    @Override
    public void setListVisible(@Nullable Boolean ListVisible) {
        this.mListVisible = ListVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listVisible);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // No mask tested in executeBindings includes 0x20. A new listener still takes effect
        // because the callbacks read mClickListener at click time.
        this.mClickListener = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty bits: 0x1 firstText, 0x2 secondText, 0x4 buttonVisible, 0x8 groupVisible,
    // 0x10 listVisible, 0x20 onClick, 0x40 full rebind; higher bits record evaluated branches.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter running meanwhile sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String firstText = mFirstText;
        String secondText = mSecondText;
        Boolean buttonVisible = mButtonVisible;
        Boolean groupVisible = mGroupVisible;
        Boolean listVisible = mListVisible;
        // 0x54 covers full rebind, listVisible and buttonVisible, the outputs that depend on
        // login. Login is queried only then and is not observed, so a login change appears only on
        // the next pass with one of these bits set.
        long loggedInMask = dirtyFlags & 0x54L;
        boolean loggedIn;
        if (loggedInMask != 0L) {
            loggedIn = AppViewModel.getInstance().isLoggedIn();
            if (loggedInMask != 0L) {
                dirtyFlags |= loggedIn ? 16384L : 8192L;
            }
        } else {
            loggedIn = false;
        }
        // 0x58 covers full rebind, listVisible and groupVisible. safeUnbox turns a null flag into
        // false, and branch bit 0x1000 or 0x800 records the result for the group step below.
        long groupMask = dirtyFlags & 0x58L;
        boolean groupVisibleValue;
        if (groupMask != 0L) {
            groupVisibleValue = ViewDataBinding.safeUnbox(groupVisible);
            if (groupMask != 0L) {
                if (groupVisibleValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            groupVisibleValue = false;
        }
        long listMask = dirtyFlags & 0x50L;
        boolean listVisibleValue;
        int listVisibility;
        if (listMask != 0L) {
            listVisibleValue = ViewDataBinding.safeUnbox(listVisible);
            if (listMask != 0L) {
                if (listVisibleValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Example: a null listVisible unboxes to false and gives GONE. The VISIBLE default in
            // the else branch is never applied, because mboundView5 is only updated under 0x50.
            listVisibility = listVisibleValue ? View.VISIBLE : View.GONE;
        } else {
            listVisibility = View.VISIBLE;
            listVisibleValue = false;
        }
        long rebindMask = dirtyFlags & 0x40L;
        if (rebindMask != 0L) {
            boolean isTv = this.btAction.getResources().getBoolean(R.bool.is_tv);
            if (rebindMask != 0L) {
                dirtyFlags |= isTv ? 1024L : 512L;
            }
        }
        // The first group is shown only while the list is hidden.
        boolean showGroup;
        // 0x1000 (group visible) or 0x4000 (logged in) makes listVisible unboxed again, because
        // the earlier read happened only under 0x50. For example, when only groupVisible changed,
        // listVisibleValue still held the default false and must be reloaded.
        if ((0x5000L & dirtyFlags) != 0L) {
            listVisibleValue = ViewDataBinding.safeUnbox(listVisible);
            if ((dirtyFlags & 0x50L) != 0L) {
                if (listVisibleValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                showGroup = !listVisibleValue;
            } else {
                showGroup = false;
            }
        } else {
            showGroup = false;
        }
        // Yields groupVisible && !listVisible: groupVisible true with listVisible true gives GONE,
        // and groupVisible true with listVisible null gives VISIBLE.
        long groupVisibilityMask = dirtyFlags & 0x58L;
        int groupVisibility;
        if (groupVisibilityMask != 0L) {
            if (!groupVisibleValue) {
                showGroup = false;
            }
            if (groupVisibilityMask != 0L) {
                dirtyFlags |= showGroup ? 262144L : 131072L;
            }
            if (!showGroup) {
                groupVisibility = View.GONE;
            } else {
                groupVisibility = View.VISIBLE;
            }
        } else {
            groupVisibility = View.VISIBLE;
        }
        // From here on listVisibleValue holds "logged in and list visible".
        long loggedInListMask = dirtyFlags & 0x54L;
        // listVisibleValue becomes loggedIn && listVisible; bit 0x100000 marks the true case so
        // that buttonVisible is unboxed next, and only then.
        if (loggedInListMask != 0L) {
            if (!loggedIn) {
                listVisibleValue = false;
            }
            if (loggedInListMask != 0L) {
                if (listVisibleValue) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            listVisibleValue = false;
        }
        boolean buttonVisibleValue;
        if ((0x100000L & dirtyFlags) != 0L) {
            buttonVisibleValue = ViewDataBinding.safeUnbox(buttonVisible);
        } else {
            buttonVisibleValue = false;
        }
        long buttonMask = dirtyFlags & 0x54L;
        int buttonVisibility;
        // The button is VISIBLE only when the user is logged in and listVisible and buttonVisible
        // are all true. For example, logged in with listVisible true and buttonVisible null gives
        // GONE.
        if (buttonMask != 0L) {
            if (!listVisibleValue) {
                buttonVisibleValue = false;
            }
            if (buttonMask != 0L) {
                dirtyFlags |= buttonVisibleValue ? 256L : 128L;
            }
            buttonVisibility = buttonVisibleValue ? View.VISIBLE : View.GONE;
        } else {
            buttonVisibility = View.VISIBLE;
        }
        // One-time setup on a full rebind: the button background, click callbacks (3 on the
        // button, 2 on tvClear, 1 on tvManager), the icon drawable, and the list's background
        // colour, corner radii and non-focusable state.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextView textView = this.btAction;
            textView.getResources().getBoolean(R.bool.is_tv);
            ViewBindingAdapter.setBackground(textView,
                    AppCompatResources.getDrawable(this.btAction.getContext(), R.drawable.user_selector_base_button));
            this.btAction.setOnClickListener(mCallback3);
            ViewStateBindings.setFocusableAndTouchable(this.ivEmpty, false);
            ImageView imageView = this.ivEmpty;
            ImageBindings.loadDrawableWithTag(imageView,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.user_img_jzsb), null);
            ColorBindings.setBgColor(this.itemList, ColorBindings.toColorInt("#0fffffff"));
            ViewStateBindings.setFocusableAndTouchable(this.itemList, false);
            ViewGroup listView = this.itemList;
            Resources resources = listView.getResources();
            int cornerRadius = R.dimen.qb_px_8;
            ColorBindings.setCornerRadii(listView, 0.0F, resources.getDimension(cornerRadius),
                    this.itemList.getResources().getDimension(cornerRadius), 0.0F, 0.0F);
            tvClear.setOnClickListener(mCallback2);
            tvManager.setOnClickListener(mCallback1);
        }
        // Text is pushed on a full rebind or when firstText changes; secondText uses 0x42 the same
        // way below.
        if ((0x41L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.btAction, firstText);
        }
        if ((0x54L & dirtyFlags) != 0L) {
            this.btAction.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            this.mboundView1.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.mboundView5.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            TextViewBindingAdapter.setText(this.tvEmpty, secondText);
        }
    }
    // callback impls
    @Override
    public final void onIndexClick(int indexValue, View callbackArg_0) {
        switch(indexValue) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
