/*
 * Binds the advertising screen's state to its views by tracking changes in a bit mask. Each setter
 * stores its value, ORs in one bit (onBtClick 0x1, adVisible 0x2, countdown 0x4, skipVisible 0x8)
 * and requests a rebind, while invalidateAll sets 0x10, meaning everything. executeBindings takes
 * the mask and clears it under a lock, then updates only the views whose bits are set. Clicks on
 * the skip button pass through a position listener back to whatever btClickListener holds at the
 * moment of the click.
 */
package com.velrevex.common.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.common.R;

import com.velrevex.common.BR;
import app.channel.DeviceRegistryCode;
import app.channel.FilingNumbers;
import app.click.PositionClickListener;

public class CommonActivityAdvertisingBindingImpl extends CommonActivityAdvertisingBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * mapBindings uses this table to place views found by id; only the ad container is registered
     * here, at slot 6 of the seven slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_ad_container, 6);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;

    public CommonActivityAdvertisingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: the root frame plus the six views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommonActivityAdvertisingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: tvLeft is slot 4, btSkip 2, ivAdImage
        // 1, the container 6, tvCompany 5 and tvIcp 3.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (Button) bindings[2]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]);
        // The tags are cleared once the views are in the array; setRootTag then ties the root view
        // to this binding.
        this.tvLeft.setTag(null);
        this.btSkip.setTag(null);
        this.ivAdImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompany.setTag(null);
        this.tvIcp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x10 alone matches every mask
                // executeBindings tests (0x10, 0x12, 0x14, 0x18), so other pending bits would add
                // nothing.
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches by BR id to the typed setter; an unknown id returns false, and a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onBtClick == variableId) {
            setOnBtClick((View.OnClickListener) variable);
        }
        else if (BR.adVisible == variableId) {
            setAdVisible((Boolean) variable);
        }
        else if (BR.countdown == variableId) {
            setCountdown((Integer) variable);
        }
        else if (BR.skipVisible == variableId) {
            setSkipVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBtClick(@Nullable View.OnClickListener BtClickListener) {
        this.btClickListener = BtClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x1 alone; a new listener needs no view update
            // because clicks read btClickListener when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onBtClick);
        super.requestRebind();
    }

    @Override
    public void setAdVisible(@Nullable Boolean AdVisible) {
        this.adVisible = AdVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adVisible);
        super.requestRebind();
    }

    @Override
    public void setCountdown(@Nullable Integer Countdown) {
        this.countdown = Countdown;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.countdown);
        super.requestRebind();
    }

    @Override
    public void setSkipVisible(@Nullable Boolean SkipVisible) {
        this.skipVisible = SkipVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.skipVisible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        default :
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the mask and zeroing it under the lock means a setter called during this bind
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean pageAdVisible = adVisible;
        Integer pageCountdown = countdown;
        Boolean pageSkipVisible = skipVisible;

        // flags of the values that only depend on the device type and channel info
        long staticDirty = dirtyFlags & 0x10L;
        if (staticDirty != 0L) {
            Resources icpResources = this.tvIcp.getResources();
            int isTv = R.bool.is_tv;
            boolean icpIsTv = icpResources.getBoolean(isTv);
            if (staticDirty != 0L) {
                dirtyFlags |= !this.tvCompany.getResources().getBoolean(isTv) ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= icpIsTv ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= !this.tvLeft.getResources().getBoolean(isTv) ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= !this.tvCompany.getResources().getBoolean(isTv)
                        && !TextUtils.isEmpty(FilingNumbers.getAppFilingNumber()) ? 256L : 128L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= this.tvIcp.getResources().getBoolean(isTv)
                        && !TextUtils.isEmpty(FilingNumbers.getIcpNumber()) ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= !this.tvLeft.getResources().getBoolean(isTv)
                        && !TextUtils.isEmpty(DeviceRegistryCode.getRegistrationCode()) ? 4194304L : 2097152L;
            }
        }

        long adVisibleDirty = dirtyFlags & 0x12L;
        int adImageVisibility;
        if (adVisibleDirty != 0L) {
            // safeUnbox turns null into false, so an unset adVisible hides the image with GONE.
            boolean adVisibleValue = ViewDataBinding.safeUnbox(pageAdVisible);
            if (adVisibleDirty != 0L) {
                dirtyFlags |= adVisibleValue ? 65536L : 32768L;
            }
            adImageVisibility = adVisibleValue ? View.VISIBLE : View.GONE;
        } else {
            // This value is never applied, because the view update below checks the same mask.
            adImageVisibility = 0;
        }

        long countdownDirty = dirtyFlags & 0x14L;
        boolean countdownIsZero;
        if (countdownDirty != 0L) {
            // A null countdown unboxes to 0 and so counts as zero.
            countdownIsZero = ViewDataBinding.safeUnbox(pageCountdown) == 0;
            if (countdownDirty != 0L) {
                if (countdownIsZero) {
                    // Bit 0x4000 marks a zero countdown and 0x2000 a non-zero one; 0x2000 then
                    // decides whether the number suffix is built.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            countdownIsZero = false;
        }

        long skipVisibleDirty = dirtyFlags & 0x18L;
        int skipVisibility;
        if (skipVisibleDirty != 0L) {
            boolean skipVisibleValue = ViewDataBinding.safeUnbox(pageSkipVisible);
            if (skipVisibleDirty != 0L) {
                dirtyFlags |= skipVisibleValue ? 64L : 32L;
            }
            skipVisibility = skipVisibleValue ? View.VISIBLE : View.GONE;
        } else {
            skipVisibility = 0;
        }

        // Example: countdown 5 sets 0x2000, which gives " 5" and a skip label of the fixed prefix
        // followed by " 5"; countdown 0 or null leaves only the prefix.
        String countdownText = (dirtyFlags & 0x2000L) != 0L ? " " + pageCountdown : null;
        long skipTextDirty = dirtyFlags & 0x14L;
        String skipText = skipTextDirty != 0L ? "\u8df3\u8fc7" + (countdownIsZero ? "" : countdownText) : null;

        // tvLeft and tvCompany show only on non-TV devices with a non-empty registry code or
        // company name, and tvIcp shows only on TV with a non-empty ICP number; each text formats
        // its string resource with that value.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLeft, String.format(
                    this.tvLeft.getResources().getString(R.string.home_string_home_nav_bt7),
                    DeviceRegistryCode.getRegistrationCode()));
            Resources leftResources = this.tvLeft.getResources();
            int isTv = R.bool.is_tv;
            this.tvLeft.setVisibility(!leftResources.getBoolean(isTv)
                    && !TextUtils.isEmpty(DeviceRegistryCode.getRegistrationCode()) ? View.VISIBLE : View.GONE);
            // The listener is attached only on full invalidation; later setOnBtClick calls take
            // effect through mCallback1, not by attaching it again.
            this.btSkip.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.tvCompany, String.format(
                    this.tvCompany.getResources().getString(R.string.home_string_home_nav_bt8),
                    FilingNumbers.getAppFilingNumber()));
            this.tvCompany.setVisibility(!this.tvCompany.getResources().getBoolean(isTv)
                    && !TextUtils.isEmpty(FilingNumbers.getAppFilingNumber()) ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.tvIcp, String.format(
                    this.tvIcp.getResources().getString(R.string.common_icp_s), FilingNumbers.getIcpNumber()));
            this.tvIcp.setVisibility(this.tvIcp.getResources().getBoolean(isTv)
                    && !TextUtils.isEmpty(FilingNumbers.getIcpNumber()) ? View.VISIBLE : View.GONE);
        }
        // Runs when the countdown changed or on full invalidation, so the label follows every
        // countdown change.
        if (skipTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.btSkip, skipText);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.btSkip.setVisibility(skipVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            this.ivAdImage.setVisibility(adImageVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads the current listener at click time; if none is set, the click is dropped.
        View.OnClickListener clickListener = btClickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
