/*
 * Declares the single-teacher card binding's views and its bindable click listener. The root, the
 * portrait and the focusable course button are bound views; the others are found by their ids. A
 * concrete binding supplies the setter that stores the listener and schedules a rebind.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;

/**
 * Gives the single-teacher card typed references to eleven views: the root ConstraintLayout, three
 * guidelines, the portrait image, the course row and five text labels. It has one bindable slot, a
 * click listener. The constructor hands the root and field count to ViewDataBinding and then keeps
 * each view in a final field. Callers set the listener through setOnClick and read it back with
 * getOnClick.
 */
public abstract class CourseLayoutSingleTeacherBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSingleTeacher;
    @NonNull
    public final Guideline glEnd;
    @NonNull
    public final Guideline glStart;
    @NonNull
    public final Guideline glStart2;
    @NonNull
    public final RCImageView ivTeacherProtrait;
    @NonNull
    public final LinearLayout llTeacherCourse;
    @NonNull
    public final TextView tvCourse;
    @NonNull
    public final TextView tvCourseMore;
    @NonNull
    public final TextView tvTeacherIntro;
    @NonNull
    public final TextView tvTeacherName;
    @NonNull
    public final TextView tvTeacherTitle;
    /**
     * Public and writable; assigning it directly goes around setOnClick and so skips the work of
     * the concrete setter.
     */
    @Bindable
    public View.OnClickListener mOnClick;

    /**
     * Five of the parameters are TextViews and three are guidelines, so the order of the arguments
     * alone decides which field holds which view.
     */
    public CourseLayoutSingleTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clSingleTeacher
        , Guideline glEnd
        , Guideline glStart
        , Guideline glStart2
        , RCImageView ivTeacherProtrait
        , LinearLayout llTeacherCourse
        , TextView tvCourse
        , TextView tvCourseMore
        , TextView tvTeacherIntro
        , TextView tvTeacherName
        , TextView tvTeacherTitle
    ) {
        // Has to come first, as Java requires the super call before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clSingleTeacher = clSingleTeacher;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.glStart2 = glStart2;
        this.ivTeacherProtrait = ivTeacherProtrait;
        this.llTeacherCourse = llTeacherCourse;
        this.tvCourse = tvCourse;
        this.tvCourseMore = tvCourseMore;
        this.tvTeacherIntro = tvTeacherIntro;
        this.tvTeacherName = tvTeacherName;
        this.tvTeacherTitle = tvTeacherTitle;
    }
    /**
     * Null is accepted; what clicks do without a listener depends on the concrete binding.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        // Null until a listener is stored in the field.
        return mOnClick;
    }
}
