/*
 * Binds the course package screen to CoursePackageViewModel. It observes the view model's package
 * and user-info LiveData and shows the package name, poster, course count, fold remark and
 * paid-state visibility, plus a price that depends on the user's VIP status. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and updates only the views whose inputs changed. Both click targets go through
 * IndexClickListener back into this object, which forwards each click to whatever mOnClick holds
 * at that moment.
 */
package com.velrevex.mod.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.velrevex.common.bean.CoursePackage;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.mod.course.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.TextBindings;
import app.util.PriceFormatter;
import com.velrevex.common.BR;
import app.ui.click.index.IndexClickListener;

/**
 * Implements ItemClickCallback so the two IndexClickListener instances can call back into this
 * object with their source ids.
 */
public class CourseActivityPackageBindingImpl extends CourseActivityPackageBinding implements IndexClickListener.ItemClickCallback {

    /**
     * No included layouts, so there are no nested bindings to forward variables or pending state
     * to.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_course has an id but no binding expressions, so it gets slot 9 of the 10-slot array
        // filled by mapBindings. The constructor reads courseList from that slot.
        sViewsWithIds.put(R.id.rv_course, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 through mboundView8 are views without ids that carry binding expressions; each
     * number matches its slot in the bindings array.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 serves llPay with source id 2 and mCallback3 serves tvMore with source
     * id 1. Both are created once and attached only in the full-refresh pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public CourseActivityPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills 10 slots: tagged views go to their tag
        // index and id views go to the index from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CourseActivityPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observed local fields: slot 0 for userInfoLd and slot 1 for
        // packageLd, the same ids onFieldChange switches on. The base views come from slots 4, 9,
        // 3 and 2.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.llPay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvMore.setTag(null);
        this.foldRemarkText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new IndexClickListener(this, 2);
        mCallback3 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.course.ui.pkg.CoursePackageViewModel) variable);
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
    public void setViewModel(@Nullable com.velrevex.mod.course.ui.pkg.CoursePackageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfoLd((MutableLiveData<UserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelPackageLd((MutableLiveData<CoursePackage>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR.liveData, a new LiveData value, sets bit 0x1. That bit is in mask 0x17 but not 0x16,
     * so a user-info change recomputes only the price, not the package texts.
     */
    public final boolean onChangeViewModelUserInfoLd(MutableLiveData<UserInfo> viewModelUserInfoLd, int fieldId) {
        if (fieldId == BR.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in both 0x16 and 0x17, so a new package value refreshes the texts, poster,
     * visibilities and price.
     */
    public final boolean onChangeViewModelPackageLd(MutableLiveData<CoursePackage> viewModelPackageLd, int fieldId) {
        if (fieldId == BR.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelUserInfoLdGetValueIsVip = false;
        java.lang.String viewModelPackagePackageAGetPriceUnit = null;
        float viewModelPackagePackageAGetVipPrice = 0f;
        int viewModelPackagePackageAGetCourseCount = 0;
        com.velrevex.common.bean.CoursePackage viewModelPackageLdGetValue = null;
        com.velrevex.mod.course.ui.pkg.CoursePackageViewModel viewModel = mViewModel;
        java.lang.String viewModelPackagePackageAGetName = null;
        java.lang.String viewModelPackageInLivePackageAGetPriceUnit = null;
        androidx.lifecycle.LiveData<com.velrevex.common.bean.UserInfo> viewModelUserInfoLd = null;
        java.lang.String viewModelPackagePackageAGetPriceUnitViewModelPackageInLivePackageAGetPriceUnitJavaLangString = null;
        float viewModelPackagePackageAGetPrice = 0f;
        boolean viewModelPackagePackageAIsPaid = false;
        com.velrevex.common.bean.UserInfo viewModelUserInfoLdGetValue = null;
        androidx.lifecycle.LiveData<com.velrevex.common.bean.CoursePackage> viewModelPackageLd = null;
        boolean viewModelPackageLdGetValueJavaLangObjectNull = false;
        java.lang.String viewModelPackagePackageAGetFoldRemark = null;
        boolean viewModelPackageInLivePackageAIsFoldRemark = false;
        int viewModelPackageInLivePackageAIsFoldRemarkViewGoneViewVisible = 0;
        int viewModelPackagePackageAIsPaidViewGoneViewVisible = 0;
        int viewModelPackageInLivePackageAIsPaidOfVisibilityViewVisible = 0;
        java.lang.String viewModelPackageInLivePackageAIsPaidIEContractsCoursePackageCourseXfdhGoUpCourseXf = null;
        java.lang.String viewModelPackageInLiveCourseCountJavaLangStringCoursePackage = null;
        float viewModelUserInfoLdGetValueIsVipViewModelPackagePackageAGetPriceViewModelPackagePackageAGetVipPrice = 0f;
        java.lang.String priceText = null;
        java.lang.String viewModelPackagePackageAGetPoster = null;

        // 0x17 covers user info, package, view model and full refresh. Any of these means the
        // LiveData must be looked up again and the price recomputed.
        if ((dirtyFlags & 0x17L) != 0) {


                if (viewModel != null) {
                    // read viewModel.userInfoLd
                    viewModelUserInfoLd = viewModel.getUserInfoLd();
                    // read viewModel.packageLd
                    viewModelPackageLd = viewModel.getPackageLd();
                }
                // A null LiveData drops the observer in that slot, so a replaced or cleared view
                // model stops driving this binding.
                updateLiveDataRegistration(0, viewModelUserInfoLd);
                updateLiveDataRegistration(1, viewModelPackageLd);


                if (viewModelUserInfoLd != null) {
                    // read viewModel.userInfoLd.getValue()
                    viewModelUserInfoLdGetValue = viewModelUserInfoLd.getValue();
                }
                if (viewModelPackageLd != null) {
                    // read viewModel.packageLd.getValue()
                    viewModelPackageLdGetValue = viewModelPackageLd.getValue();
                }


                // No user-info value counts as not VIP.
                if (viewModelUserInfoLdGetValue != null) {
                    // read viewModel.userInfoLd.getValue().isVip()
                    viewModelUserInfoLdGetValueIsVip = viewModelUserInfoLdGetValue.isVip();
                }
                if((dirtyFlags & 0x17L) != 0) {
                    // Sets one of two local bits: 0x40 means read the VIP price and 0x20 means
                    // read the regular price, so only one price getter runs.
                    if(viewModelUserInfoLdGetValueIsVip) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.packageLd.getValue() == null
                viewModelPackageLdGetValueJavaLangObjectNull = (viewModelPackageLdGetValue) == (null);
                if((dirtyFlags & 0x17L) != 0) {
                    // 0x800 means a package is present and its unit suffix will be built. 0x1000
                    // means it is absent and the suffix becomes empty.
                    if(viewModelPackageLdGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // 0x16 leaves out the user-info bit. Example: a paid package with 5 courses makes
                // mboundView5 VISIBLE, mboundView6 GONE, uses the paid label and puts 5 inside the
                // count text. An unpaid package swaps both visibilities and uses the unpaid label.
                if((dirtyFlags & 0x16L) != 0) {


                        // With no package every value here keeps its default: null texts, count 0
                        // and false flags, so the views become GONE and the count shows 0.
                        if (viewModelPackageLdGetValue != null) {
                            // read viewModel.packageLd.getValue().getName()
                            viewModelPackagePackageAGetName = viewModelPackageLdGetValue.getName();
                            // read viewModel.packageLd.getValue().getFoldRemark()
                            viewModelPackagePackageAGetFoldRemark = viewModelPackageLdGetValue.getFoldRemark();
                            // read viewModel.packageLd.getValue().getPoster()
                            viewModelPackagePackageAGetPoster = viewModelPackageLdGetValue.getPoster();
                            // read viewModel.packageLd.getValue().getCourseCount()
                            viewModelPackagePackageAGetCourseCount = viewModelPackageLdGetValue.getCourseCount();
                            // read viewModel.packageLd.getValue().isFoldRemark()
                            viewModelPackageInLivePackageAIsFoldRemark = viewModelPackageLdGetValue.isFoldRemark();
                            // read viewModel.packageLd.getValue().isPaid()
                            viewModelPackagePackageAIsPaid = viewModelPackageLdGetValue.isPaid();
                        }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewModelPackageInLivePackageAIsFoldRemark) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewModelPackagePackageAIsPaid) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read ("包含以下课程（共") + (viewModel.packageLd.getValue().getCourseCount()) + ("门课程）")
                        viewModelPackageInLiveCourseCountJavaLangStringCoursePackage = ("包含以下课程（共" + viewModelPackagePackageAGetCourseCount) + "门课程）";
                        // read (viewModel.packageLd.getValue().isFoldRemark()) ? (0) : (8)
                        viewModelPackageInLivePackageAIsFoldRemarkViewGoneViewVisible = ((viewModelPackageInLivePackageAIsFoldRemark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (viewModel.packageLd.getValue().isPaid()) ? (0) : (8)
                        viewModelPackagePackageAIsPaidViewGoneViewVisible = ((viewModelPackagePackageAIsPaid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (viewModel.packageLd.getValue().isPaid()) ? (8) : (0)
                        viewModelPackageInLivePackageAIsPaidOfVisibilityViewVisible = ((viewModelPackagePackageAIsPaid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read (viewModel.packageLd.getValue().isPaid()) ? ("课程续费") : ("点击购买")
                        viewModelPackageInLivePackageAIsPaidIEContractsCoursePackageCourseXfdhGoUpCourseXf = ((viewModelPackagePackageAIsPaid) ? ("课程续费") : ("点击购买"));
                }
        }
        // Only one of 0x20 and 0x40 is ever set per pass. With no package the chosen price stays
        // 0f.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelPackageLdGetValue != null) {
                    // read viewModel.packageLd.getValue().getPrice()
                    viewModelPackagePackageAGetPrice = viewModelPackageLdGetValue.getPrice();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModelPackageLdGetValue != null) {
                    // read viewModel.packageLd.getValue().getVipPrice()
                    viewModelPackagePackageAGetVipPrice = viewModelPackageLdGetValue.getVipPrice();
                }
        }
        // The suffix is a space followed by the unit.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModelPackageLdGetValue != null) {
                    // read viewModel.packageLd.getValue().getPriceUnit()
                    viewModelPackagePackageAGetPriceUnit = viewModelPackageLdGetValue.getPriceUnit();
                }
                // read (" ") + (viewModel.packageLd.getValue().getPriceUnit())
                viewModelPackageInLivePackageAGetPriceUnit = " " + viewModelPackagePackageAGetPriceUnit;
        }
        // Example: a VIP user, price 99 and VIP price 79 sets bit 0x40, so 79 goes to
        // PriceFormatter.format; without user info, 99 is used. With no package the price is 0f
        // and the suffix is empty.
        if ((dirtyFlags & 0x17L) != 0) {

                // read (viewModel.packageLd.getValue() == null) ? ("") : (" " + (viewModel.packageLd.getValue().getPriceUnit()))
                viewModelPackagePackageAGetPriceUnitViewModelPackageInLivePackageAGetPriceUnitJavaLangString = ((viewModelPackageLdGetValueJavaLangObjectNull) ? ("") : (viewModelPackageInLivePackageAGetPriceUnit));
                // read (viewModel.userInfoLd.getValue().isVip()) ? (viewModel.packageLd.getValue().getVipPrice()) : (viewModel.packageLd.getValue().getPrice())
                viewModelUserInfoLdGetValueIsVipViewModelPackagePackageAGetPriceViewModelPackagePackageAGetVipPrice = ((viewModelUserInfoLdGetValueIsVip) ? (viewModelPackagePackageAGetVipPrice) : (viewModelPackagePackageAGetPrice));
                priceText = PriceFormatter.format(viewModelUserInfoLdGetValueIsVipViewModelPackagePackageAGetPriceViewModelPackagePackageAGetVipPrice);
        }

        if ((dirtyFlags & 0x16L) != 0) {

            // The poster URL is loaded into the root view. In this block tvMore's visibility is
            // driven by isFoldRemark.
            ImageBindings.loadUrl(this.mboundView0, viewModelPackagePackageAGetPoster, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPackagePackageAGetName);
            this.mboundView5.setVisibility(viewModelPackagePackageAIsPaidViewGoneViewVisible);
            this.mboundView6.setVisibility(viewModelPackageInLivePackageAIsPaidOfVisibilityViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPackageInLivePackageAIsPaidIEContractsCoursePackageCourseXfdhGoUpCourseXf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPackageInLiveCourseCountJavaLangStringCoursePackage);
            this.tvMore.setVisibility(viewModelPackageInLivePackageAIsFoldRemarkViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foldRemarkText, viewModelPackagePackageAGetFoldRemark);
        }
        // Runs only on full refresh. The listeners, icon drawable, background color and corner
        // radii never depend on bound data, so they are set once; only the first radius argument
        // is nonzero.
        if ((dirtyFlags & 0x10L) != 0) {

            this.llPay.setOnClickListener(mCallback4);
            android.widget.ImageView iconView = this.mboundView5;
            ImageBindings.loadDrawableWithTag(iconView, androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.course_icon_kcxf), null);
            this.tvMore.setOnClickListener(mCallback3);
            ColorBindings.setBgColor(this.tvMore, ColorBindings.toColorInt("#222222"));
            android.widget.TextView view = this.tvMore;
            ColorBindings.setCornerRadii(this.tvMore, view.getResources().getDimension(R.dimen.qb_px_8), 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // The price view combines a fixed prefix, the formatted price and the unit suffix, with
        // both affixes sized by qb_px_14. It uses mask 0x17 because a change in VIP status alters
        // the price.
        if ((dirtyFlags & 0x17L) != 0) {

            android.widget.TextView priceView = this.mboundView6;
            TextBindings.setUnitText(priceView, priceText, "\uffe5 ", priceView.getResources().getDimension(R.dimen.qb_px_14), viewModelPackagePackageAGetPriceUnitViewModelPackageInLivePackageAGetPriceUnitJavaLangString, priceView.getResources().getDimension(R.dimen.qb_px_14));
        }
    }
    /**
     * Reads mOnClick when the click happens; while it is null, clicks do nothing.
     */
    private  void _internalCallbackOnItemClick2(int sourceId , android.view.View callbackArg_0) {
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.onClick(callbackArg_0);
        }
    }
    // both click callbacks forward to the bound onClick listener
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 1 is tvMore and 2 is llPay. Both forward the same way, so the
        // receiving listener must tell them apart by the View argument; other ids are ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnItemClick2(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnItemClick2(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
