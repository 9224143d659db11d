/*
 * Adapter for the teacher grid. Each TeacherSimple item is bound to its row through the
 * zxx_item_teacher data binding, and click handling is left to the base adapter.
 */
package com.velrevex.mod.zxx.ui.remark_detail.adapter;

import android.content.Context;
import android.view.View;

import com.velrevex.common.bean.TeacherSimple;
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder;
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter;
import com.velrevex.mod.zxx.R;
import com.velrevex.mod.zxx.databinding.ZxxItemTeacherBinding;

public class TeacherAdapter extends DataBindingTvAdapter<TeacherSimple, ZxxItemTeacherBinding> {

    public TeacherAdapter(Context context) {
        super(context, R.layout.zxx_item_teacher);
    }

    @Override
    public void convert(DataBindingHolder<ZxxItemTeacherBinding> holder, TeacherSimple item, int position) {
        holder.getBinding().setTeacher(item);
        // Applies the new teacher at once rather than on the next frame. This keeps a reused row
        // from briefly showing the previous item.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public void onItemClicked(View view, TeacherSimple item, int position) {
        super.onItemClicked(view, item, position);
    }

}
