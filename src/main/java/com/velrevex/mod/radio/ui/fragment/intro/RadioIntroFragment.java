/*
 * Shows a course's remark text in one TextView. showIntro may run before the view is bound; it
 * then only stores the detail, and initEventAndData shows that detail once the view exists.
 */
package com.velrevex.mod.radio.ui.fragment.intro;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.ui.base.BaseFragment;
import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.R2;

public class RadioIntroFragment extends BaseFragment {
    @BindView(R2.id.tv_intro)
    public TextView tvIntro;

    public CourseDetail courseDetail;

    @Override
    public void initData(Bundle savedInstanceState) {
        showIntro(courseDetail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.radio_fragment_intro;
    }

    public void showIntro(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
        // A null detail leaves the current text unchanged.
        if (tvIntro != null && courseDetail != null) {
            tvIntro.setText(courseDetail.getRemark());
        }
    }
}
