/*
 * Binds the home page layout: a recycler view, a scroll tip made of an icon and a text, and a
 * back-to-top text, whose visibility and content follow three Boolean variables. Each setter
 * stores its value, sets one dirty bit and requests a rebind; executeBindings then snapshots and
 * clears the bits and recomputes only the views whose inputs changed. Clicks on the back-to-top
 * text go through a fixed ItemClickListener to whatever listener setOnClick last stored.
 */
package com.velrevex.mod.home.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.home.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.ui.click.listener.ItemClickListener;

public class HomeFragmentPageBindingImpl extends HomeFragmentPageBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ImageView iconView;
    /**
     * Created once in the constructor and attached during the first binding pass, so replacing the
     * click listener never needs to touch the view.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener20;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark isDownScrollTip, showScrollTip, showBackTop and onClick;
     * 0x10 means everything is invalid. The constructor replaces the starting -1 with 0x10 through
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped from the layout, and their positions in the array are what the
        // other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HomeFragmentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings used these tags to find each view; they are cleared once found, and
        // setRootTag links the root to this binding.
        this.llScrollTip.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tipText = (android.widget.TextView) bindings[3];
        this.tipText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[4];
        this.iconView.setTag(null);
        this.recyclerView.setTag(null);
        this.backTopText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener20 = new ItemClickListener(this, 1);
        // Forces a full first pass, which also applies the fixed background, corner radius, focus
        // setting and click listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super constructor received 0 local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell that the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException.
        if (BR.isDownScrollTip == variableId) {
            setIsDownScrollTip((Boolean) variable);
        } else if (BR.isShowScrollTip == variableId) {
            setShowScrollTip((Boolean) variable);
        } else if (BR.showBackTop == variableId) {
            setShowBackTop((Boolean) variable);
        } else {
            if (BR.onClick != variableId) {
                return false;
            }
            setOnClick((View.OnClickListener) variable);
        }
        return true;
    }

    // forwards clicks on the back-to-top text to the bound listener
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The field is read at click time, so a listener set after binding is used without a
        // rebind, and a null listener makes the click do nothing; position is ignored.
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void setIsDownScrollTip(@Nullable Boolean IsDownScrollTip) {
        this.isDownScrollTip = IsDownScrollTip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDownScrollTip);
        super.requestRebind();
    }
    @Override
    public void setShowScrollTip(@Nullable Boolean ShowScrollTip) {
        this.showScrollTip = ShowScrollTip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The notified id is BR.isShowScrollTip, the same id that setVariable maps to this
        // setter.
        notifyPropertyChanged(BR.isShowScrollTip);
        super.requestRebind();
    }
    @Override
    public void setShowBackTop(@Nullable Boolean ShowBackTop) {
        this.showBackTop = ShowBackTop;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showBackTop);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.clickListener = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        // Bit 0x8 is in none of the masks that executeBindings tests, so this rebind changes no
        // view.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so that setters called during binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isDownScrollTip = this.isDownScrollTip;
        Boolean showScrollTip = this.showScrollTip;
        Boolean showBackTop = this.showBackTop;
        String tipMessage;
        Drawable tipIcon;

        // tip text and icon depend on the scroll direction
        if ((dirtyFlags & 0x11L) != 0L) {
            boolean isDownScrollTipValue = ViewDataBinding.safeUnbox(isDownScrollTip);
            if ((dirtyFlags & 0x11L) != 0L) {
                if (isDownScrollTipValue) {
                    // Bits above 0x10 only record which branch was taken in this pass; 0x40, 0x400
                    // and 0x1000 are read below to decide which derived values to compute.
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            tipIcon = AppCompatResources.getDrawable(iconView.getContext(),
                    isDownScrollTipValue ? R.drawable.home_ic_down : R.drawable.home_ic_up);
            tipMessage = isDownScrollTipValue ? "\u5f80\u4e0b\u6309\u53ef\u4ee5\u67e5\u770b\u66f4\u591a\u54e6"
                    : "\u6309\u3010\u8fd4\u56de\u952e\u3011\u53ef\u4ee5\u5feb\u901f\u56de\u5230\u9876\u90e8\u54e6~";
        } else {
            tipMessage = null;
            tipIcon = null;
        }

        boolean showScrollTipValue;
        if ((dirtyFlags & 0x16L) != 0L) {
            showScrollTipValue = ViewDataBinding.safeUnbox(showScrollTip);
            if ((dirtyFlags & 0x16L) != 0L) {
                if (showScrollTipValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            showScrollTipValue = false;
        }

        boolean showBackTopValue;
        if ((dirtyFlags & 0x17L) != 0L) {
            showBackTopValue = ViewDataBinding.safeUnbox(showBackTop);
            if ((dirtyFlags & 0x17L) != 0L) {
                if (showBackTopValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            showBackTopValue = false;
        }

        // 0x40 is set when showBackTop is true; showScrollTip is read again so that it has a value
        // for the AND below.
        if ((dirtyFlags & 0x40L) != 0L) {
            showScrollTipValue = ViewDataBinding.safeUnbox(showScrollTip);
            if ((dirtyFlags & 0x16L) != 0L) {
                if (showScrollTipValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // showBackTop && showScrollTip
        boolean backTopAndScrollTip;
        if ((dirtyFlags & 0x17L) != 0L) {
            // Example: showBackTop true and showScrollTip true give true and set 0x400; if either
            // is false, the result is false and 0x200 is set.
            backTopAndScrollTip = showBackTopValue ? showScrollTipValue : false;
            if ((dirtyFlags & 0x17L) != 0L) {
                if (backTopAndScrollTip) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            backTopAndScrollTip = false;
        }

        boolean notDownScrollTip;
        if ((dirtyFlags & 0x400L) != 0L) {
            boolean isDownScrollTipValue = ViewDataBinding.safeUnbox(isDownScrollTip);
            if ((dirtyFlags & 0x11L) != 0L) {
                if (isDownScrollTipValue) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            notDownScrollTip = !isDownScrollTipValue;
        } else {
            notDownScrollTip = false;
        }

        boolean notBackTop;
        // 0x1000 marks showScrollTip as true, so notBackTop is computed only when it can affect
        // the tip container.
        if ((dirtyFlags & 0x1000L) != 0L) {
            notBackTop = !showBackTopValue;
        } else {
            notBackTop = false;
        }

        // These defaults never reach a view: each visibility is applied only under the same mask
        // that computes it.
        int scrollTipVisibility = View.GONE;
        int backTopVisibility;
        // back-to-top text: visible when showBackTop && showScrollTip && !isDownScrollTip
        if ((dirtyFlags & 0x17L) != 0L) {
            if (!backTopAndScrollTip) {
                notDownScrollTip = false;
            }
            if ((dirtyFlags & 0x17L) != 0L) {
                dirtyFlags |= notDownScrollTip ? 0x4000L : 0x2000L;
            }
            // Example: showBackTop true, showScrollTip true and isDownScrollTip false leave
            // notDownScrollTip true, so the text is VISIBLE; isDownScrollTip true hides it.
            backTopVisibility = notDownScrollTip ? View.VISIBLE : View.GONE;
        } else {
            backTopVisibility = View.VISIBLE;
        }

        // tip container: visible when showScrollTip && !showBackTop
        if ((dirtyFlags & 0x16L) != 0L) {
            if (!showScrollTipValue) {
                notBackTop = false;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                dirtyFlags |= notBackTop ? 0x100L : 0x80L;
            }
            // Example: showScrollTip true and showBackTop false show the tip container; with
            // showBackTop true it is GONE, so the tip and the back-to-top text are never shown
            // together.
            if (notBackTop) {
                scrollTipVisibility = View.VISIBLE;
            }
        } else {
            scrollTipVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            // Only a full invalidation (0x10) reaches this block, so these fixed settings are
            // applied on the first pass and after invalidateAll, not on ordinary variable changes.
            ColorBindings.setBgColor(this.llScrollTip, ColorBindings.toColorInt("#AD222222"));
            ColorBindings.setCornerRadii(this.llScrollTip, this.llScrollTip.getResources().getDimension(R.dimen.qb_px_28), 0.0f, 0.0f, 0.0f, 0.0f);
            ViewStateBindings.setFocusableAndTouchable(this.recyclerView, false);
            this.backTopText.setOnClickListener(clickListener20);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            this.llScrollTip.setVisibility(scrollTipVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.tipText, tipMessage);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, tipIcon);
        }
        if ((dirtyFlags & 0x17L) != 0L) {
            this.backTopText.setVisibility(backTopVisibility);
        }
    }
}
