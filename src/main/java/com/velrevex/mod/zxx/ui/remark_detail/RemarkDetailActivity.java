/*
 * Shows a remark's text and, on most channels, a grid of teachers that can be clicked. The views
 * come from @BindView and the data fields from intent extras, and initViews assumes both are
 * already set when it runs. Tapping a teacher goes through TeacherAdapter's click listener to
 * onTeacherClick. That method opens the teacher detail route only when the caller allowed it.
 */
package com.velrevex.mod.zxx.ui.remark_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.velrevex.common.bean.TeacherSimple;
import com.velrevex.common.ui.base.BaseActivity;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager;
import com.velrevex.mod.zxx.R;
import com.velrevex.mod.zxx.R2;
import com.velrevex.mod.zxx.ui.remark_detail.adapter.TeacherAdapter;

import app.channel.ChannelConfig;
import app.route.Router;

import java.util.ArrayList;

public class RemarkDetailActivity extends BaseActivity {

    @BindView(R2.id.parent_layout)
    public NestedScrollView svParent;
    @BindView(R2.id.content)
    public TextView tvContent;
    @BindView(R2.id.rv_teacher)
    public FocusCenterRecyclerView rvTeacher;

    // Filled from the intent extras by RemarkDetailActivity$$ARouter$$Autowired
    public String remarkText;
    /**
     * May be null when the intent carries no "teachers" extra. It is passed to the adapter
     * unchanged.
     */
    public ArrayList<TeacherSimple> teachers;
    /**
     * Stays false unless the intent sets "allow_open_detail", because the injector uses this
     * field's current value as its default.
     */
    public boolean allowOpenDetail;

    public TeacherAdapter teacherAdapter;

    public RemarkDetailActivity() {
        super(R.layout.zxx_activity_remark_detail);
    }

    @Override
    public String getPageName() {
        return "/mod_zxx/remark_detail";
    }

    @Override
    public boolean shouldAddBackButton() {
        return true;
    }

    @Override
    public boolean useFocusHandler() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // This channel shows the remark without the teacher list
        if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_LANMEI)) {
            rvTeacher.setVisibility(View.GONE);
            findViewById(R.id.tv_title_teacher).setVisibility(View.GONE);
        } else {
            teacherAdapter = new TeacherAdapter(this);
            // The grid has 8 columns. Focus handling for the items comes from the
            // FocusCenterRecyclerView and grid manager pair.
            teacherAdapter.bindRecyclerView(rvTeacher, new FocusGridLayoutManager(this, 8));
            teacherAdapter.setDatas(teachers);
            teacherAdapter.setOnItemClickListener((item, position) -> onTeacherClick(item, position));
        }

        tvContent.setText(remarkText);

        // The scroll container never takes focus itself, in touch mode or otherwise. Focus is left
        // to the views inside it.
        svParent.setFocusable(false);
        svParent.setFocusableInTouchMode(false);
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }

    private void onTeacherClick(TeacherSimple item, int position) {
        // Null items are ignored, so a null entry in the teachers list is harmless to click.
        if (null == item) {
            return;
        }

        // When opening is not allowed, a click does nothing at all.
        if (allowOpenDetail) {
            Router.create().openTeacherDetail(item.getId());
        }
    }
}
