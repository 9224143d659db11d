/*
 * Binds the TV home screen to three variables: a click listener, a guideline position and an
 * exchange flag. Each setter records a bit in mDirtyFlags and requests a rebind; executeBindings
 * takes and clears the bits under the lock and updates only the views those bits cover. A full
 * invalidate also wires the five navigation buttons through ClickListenerHost wrappers that route
 * back into onClick, and fills the registration text from DeviceRegistryCode. The constructor's
 * closing invalidateAll is what makes the first pass do all of this.
 */
package com.dalleria.mod_main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalleria.mod_main.R;

import com.velrevex.common.BR;
import app.base.binding.generated.callback.ClickListenerHost;
import app.binding.adapters.LayoutMarginBindings;
import app.binding.adapters.ViewStateBindings;
import app.channel.DeviceRegistryCode;

public class MainActivityHomeTvBindingImpl extends MainActivityHomeTvBinding implements ClickListenerHost.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Mask views and the guideline have no binding expressions, so they are located by id into
        // slots 10 to 13.
        sViewsWithIds.put(R.id.v_mask1, 10);
        sViewsWithIds.put(R.id.v_mask2, 11);
        sViewsWithIds.put(R.id.v_mask3, 12);
        sViewsWithIds.put(R.id.gl_nav, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;

    public MainActivityHomeTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array needs 14 slots because the highest slot used is 13, for gl_nav.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MainActivityHomeTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order follows the parent's parameters, for example slot 6 is navFirst and slot 1 is
        // viewPager; getting it wrong gives a ClassCastException or a misplaced view.
        super(bindingComponent, root, 0
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[6]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[5]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[9]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[8]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.velrevex.common.widget.LogoView) bindings[2]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (com.velrevex.lib_focushandler.widget.FocusViewPager) bindings[1]
            );
        // After mapBindings has found the views, navSecond's tag becomes the focus_ignore string
        // and the other four buttons get the focus_scale string.
        this.navFirst.setTag(navFirst.getResources().getString(R.string.focus_scale));
        this.navSecond.setTag(navSecond.getResources().getString(R.string.focus_ignore));
        this.navThird.setTag(navThird.getResources().getString(R.string.focus_scale));
        this.navExchange.setTag(navExchange.getResources().getString(R.string.focus_scale));
        this.navFourth.setTag(navFourth.getResources().getString(R.string.focus_scale));
        // Views with nothing stored in their tag have their binding tag cleared to null.
        this.logoView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.icpText.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new ClickListenerHost(this, 3);
        clickListener1 = new ClickListenerHost(this, 1);
        clickListener5 = new ClickListenerHost(this, 5);
        clickListener4 = new ClickListenerHost(this, 4);
        clickListener2 = new ClickListenerHost(this, 2);
        // Must run last so the all-ones start value is replaced and the first pass attaches
        // listeners and loads the registration text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set; every block below also tests that bit, so one full pass
                // recomputes everything.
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
        // Variable ids map to setters as follows: enabledFlag goes to setExchangeEnabled and
        // floatValue to setGuidelinePosition; an unknown id returns false.
        if (BR.enabledFlag == variableId) {
            setExchangeEnabled((java.lang.Boolean) variable);
        }
        else if (BR.floatValue == variableId) {
            setGuidelinePosition((java.lang.Float) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExchangeEnabled(@Nullable java.lang.Boolean ExchangeEnabled) {
        // Bit 0x1 re-runs only the navExchange label block.
        this.mExchangeEnabled = ExchangeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabledFlag);
        super.requestRebind();
    }
    @Override
    public void setGuidelinePosition(@Nullable java.lang.Float GuidelinePosition) {
        // Bit 0x2 re-runs only the logoView margin block.
        this.mGuidelinePosition = GuidelinePosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.floatValue);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is stored in mClickListener; bit 0x4 matches no block in executeBindings
        // because the wrappers read the field at click time.
        this.mClickListener = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that runs during the pass leave a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null unless the exchange block runs; it is then used only inside the matching 0x9
        // block below, so it is never set on the view as null.
        java.lang.String exchangeEnabledNavExchangeNavNavExchangeExchangeFlagNavExchangeBt3 = null;
        java.lang.Boolean exchangeEnabled = mExchangeEnabled;
        java.lang.Float guidelinePosition = mGuidelinePosition;

        // Mask 0x9 is the exchangeEnabled bit plus invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox maps null to false, so an unset flag shows the home_string_home_nav_bt3
            // label and true shows home_string_home_nav_exchange.
            boolean exchangeEnabledSafeUnbox = safeUnbox(exchangeEnabled);
            if((dirtyFlags & 0x9L) != 0) {
                if(exchangeEnabledSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read exchangeEnabled ? @string/home_string_home_nav_exchange : @string/home_string_home_nav_bt3
            exchangeEnabledNavExchangeNavNavExchangeExchangeFlagNavExchangeBt3 = ((exchangeEnabledSafeUnbox) ? (navExchange.getResources().getString(R.string.home_string_home_nav_exchange)) : (navExchange.getResources().getString(R.string.home_string_home_nav_bt3)));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if(android.text.TextUtils.isEmpty(DeviceRegistryCode.getRegistrationCode())) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // The registration code is read only on a full invalidate, so a code that appears later
        // shows on screen only after another invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.navFirst.setOnClickListener(clickListener2);
            this.navSecond.setOnClickListener(clickListener1);
            this.navThird.setOnClickListener(clickListener5);
            this.navExchange.setOnClickListener(clickListener4);
            this.navFourth.setOnClickListener(clickListener3);
            // The list and, further down, the pager are both passed false here on every full pass.
            ViewStateBindings.setFocusableAndTouchable(this.recyclerView, false);
            // The code is formatted into the common_icp_s string even when it is empty; the next
            // line then hides the view, so the empty text is never shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icpText, java.lang.String.format(this.icpText.getResources().getString(R.string.common_icp_s), DeviceRegistryCode.getRegistrationCode()));
            // read TextUtils.isEmpty(DeviceRegistryCode.getRegistrationCode()) ? View.GONE : View.VISIBLE
            this.icpText.setVisibility((android.text.TextUtils.isEmpty(DeviceRegistryCode.getRegistrationCode())) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            ViewStateBindings.setFocusableAndTouchable(this.viewPager, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navExchange, exchangeEnabledNavExchangeNavNavExchangeExchangeFlagNavExchangeBt3);
        }
        // Mask 0xa is the guidelinePosition bit plus invalidateAll; the value, possibly null, goes
        // in the third value slot of applyMargins for logoView.
        if ((dirtyFlags & 0xaL) != 0) {

            LayoutMarginBindings.applyMargins(this.logoView, null, null, guidelinePosition, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {


        // Every case copies mClickListener once and skips the call when it is null, so clicks
        // before setOnClick are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if ((clickListener) != (null)) { 



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if ((clickListener) != (null)) { 



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if ((clickListener) != (null)) { 



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if ((clickListener) != (null)) { 



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if ((clickListener) != (null)) { 



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exchangeEnabled
        flag 1 (0x2L): guidelinePosition
        flag 2 (0x4L): onClick
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): exchangeEnabled is false
        flag 5 (0x20L): exchangeEnabled is true
        flag 6 (0x40L): registration code is not empty
        flag 7 (0x80L): registration code is empty
    flag mapping end*/
}
