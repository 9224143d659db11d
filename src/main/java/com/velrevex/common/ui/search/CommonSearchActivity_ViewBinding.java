/*
 * ButterKnife view binding for CommonSearchActivity. It looks up each required view in source,
 * assigns it to the activity's field and attaches debounced click listeners that forward to
 * onClick. The clickable views are kept so unbind can remove their listeners; unbind clears the
 * fields, and a second unbind throws.
 */
package com.velrevex.common.ui.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public class CommonSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public CommonSearchActivity target;
  /**
   * Keeps the nine clickable views apart from the activity's fields. unbind clears those fields
   * first and still needs these references to detach the listeners. Each one is set in the
   * constructor together with its listener.
   */
  public View viewAllKeyboxLl;
  public View viewSysKeyboxLl;
  public View viewClearLl;
  public View viewDeleteLl;
  public View viewChangeInputTypeTv;
  public View viewPreschoolCourseLeftArrowIv;
  public View viewPreschoolCourseRightArrowIv;
  public View viewPreschoolVideoLeftArrowIv;
  public View viewPreschoolVideoRightArrowIv;

  /**
   * Binds against the window's decor view, so every id is looked up across the whole window. It
   * must run after setContentView, or the required lookups find nothing and throw.
   */
  @UiThread
  public CommonSearchActivity_ViewBinding(CommonSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another type, makes the constructor throw
   * partway, and the fields assigned before that point stay set. target is final so the anonymous
   * listeners can capture it.
   */
  @UiThread
  public CommonSearchActivity_ViewBinding(final CommonSearchActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view; it is cast into the activity field, kept in its
    // view field, and given its listener.
    View view;
    // The description names both the field and the method, so a failed lookup's message tells
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.delete_ll, "field 'deleteLl' and method 'onClick'");
    target.deleteLl = Utils.castView(view, R.id.delete_ll, "field 'deleteLl'", LinearLayout.class);
    viewDeleteLl = view;
    // Forwards the clicked view unchanged, so the activity's onClick must tell the delete, clear
    // and other buttons apart by id. The listener holds the activity through the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_ll, "field 'clearLl' and method 'onClick'");
    target.clearLl = Utils.castView(view, R.id.clear_ll, "field 'clearLl'", LinearLayout.class);
    viewClearLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step and get no view field or
    // listener.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.keybordRecyclerView = Utils.findRequiredViewAsType(source, R.id.keybord_recycler_view, "field 'keybordRecyclerView'", RecyclerView.class);
    // The input-type switch button, bound the same way as delete and clear: field, kept view and a
    // listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.change_input_type_tv, "field 'changeInputTypeTv' and method 'onClick'");
    target.changeInputTypeTv = Utils.castView(view, R.id.change_input_type_tv, "field 'changeInputTypeTv'", TextView.class);
    viewChangeInputTypeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchTipTv = Utils.findRequiredViewAsType(source, R.id.search_tip_tv, "field 'searchTipTv'", TextView.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", LinearLayout.class);
    // The click is bound on the row that wraps the checkbox; allKeyboxCb below is bound only as a
    // field, so taps reach onClick through the row.
    view = Utils.findRequiredView(source, R.id.all_keybox_ll, "field 'allKeyboxLl' and method 'onClick'");
    target.allKeyboxLl = Utils.castView(view, R.id.all_keybox_ll, "field 'allKeyboxLl'", LinearLayout.class);
    viewAllKeyboxLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allKeyboxCb = Utils.findRequiredViewAsType(source, R.id.all_keybox_cb, "field 'allKeyboxCb'", CheckBox.class);
    // The second checkbox row follows the same pattern: the row takes the click and sysKeyboxCb is
    // field-only.
    view = Utils.findRequiredView(source, R.id.sys_keybox_ll, "field 'sysKeyboxLl' and method 'onClick'");
    target.sysKeyboxLl = Utils.castView(view, R.id.sys_keybox_ll, "field 'sysKeyboxLl'", LinearLayout.class);
    viewSysKeyboxLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sysKeyboxCb = Utils.findRequiredViewAsType(source, R.id.sys_keybox_cb, "field 'sysKeyboxCb'", CheckBox.class);
    target.topAreaTitleTv = Utils.findRequiredViewAsType(source, R.id.top_area_title_tv, "field 'topAreaTitleTv'", TextView.class);
    target.topAreaContainerRl = Utils.findRequiredViewAsType(source, R.id.top_area_container_rl, "field 'topAreaContainerRl'", LinearLayout.class);
    // Bound as a plain View, so any view type under that id satisfies the cast.
    target.dividerLineView = Utils.findRequiredViewAsType(source, R.id.divider_line_view, "field 'dividerLineView'", View.class);
    target.bottomAreaTitleTv = Utils.findRequiredViewAsType(source, R.id.bottom_area_title_tv, "field 'bottomAreaTitleTv'", TextView.class);
    target.bottomAreaContainerRl = Utils.findRequiredViewAsType(source, R.id.bottom_area_container_rl, "field 'bottomAreaContainerRl'", LinearLayout.class);
    target.preschoolCourseTv = Utils.findRequiredViewAsType(source, R.id.preschool_course_tv, "field 'preschoolCourseTv'", TextView.class);
    // Each of the four arrow image views gets its own kept reference and listener. The recycler
    // views between the arrows are bound only as fields.
    view = Utils.findRequiredView(source, R.id.preschool_course_left_arrow_iv, "field 'preschoolCourseLeftArrowIv' and method 'onClick'");
    target.preschoolCourseLeftArrowIv = Utils.castView(view, R.id.preschool_course_left_arrow_iv, "field 'preschoolCourseLeftArrowIv'", ImageView.class);
    viewPreschoolCourseLeftArrowIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preschoolCourseRv = Utils.findRequiredViewAsType(source, R.id.preschool_course_rv, "field 'preschoolCourseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.preschool_course_right_arrow_iv, "field 'preschoolCourseRightArrowIv' and method 'onClick'");
    target.preschoolCourseRightArrowIv = Utils.castView(view, R.id.preschool_course_right_arrow_iv, "field 'preschoolCourseRightArrowIv'", ImageView.class);
    viewPreschoolCourseRightArrowIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preschoolVideoTv = Utils.findRequiredViewAsType(source, R.id.preschool_video_tv, "field 'preschoolVideoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preschool_video_left_arrow_iv, "field 'preschoolVideoLeftArrowIv' and method 'onClick'");
    target.preschoolVideoLeftArrowIv = Utils.castView(view, R.id.preschool_video_left_arrow_iv, "field 'preschoolVideoLeftArrowIv'", ImageView.class);
    viewPreschoolVideoLeftArrowIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preschoolVideoRv = Utils.findRequiredViewAsType(source, R.id.preschool_video_rv, "field 'preschoolVideoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.preschool_video_right_arrow_iv, "field 'preschoolVideoRightArrowIv' and method 'onClick'");
    target.preschoolVideoRightArrowIv = Utils.castView(view, R.id.preschool_video_right_arrow_iv, "field 'preschoolVideoRightArrowIv'", ImageView.class);
    viewPreschoolVideoRightArrowIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two lookups are field-only; the constructor ends with every field of the activity
    // set or with an exception.
    target.preschoolResultLayout = Utils.findRequiredViewAsType(source, R.id.preschool_result_layout, "field 'preschoolResultLayout'", ConstraintLayout.class);
    target.preschoolSearchResultTv = Utils.findRequiredViewAsType(source, R.id.preschool_search_result_tv, "field 'preschoolSearchResultTv'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one, since it alone clears these bindings and
   * detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling this.target before anything else is what makes a second call throw
    // IllegalStateException. Moving the clearing below would let a repeated call run on with a
    // null activity.
    CommonSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the activity becomes null, clickable ones included. After unbind the
    // activity must not touch any of these views.
    target.deleteLl = null;
    target.clearLl = null;
    target.searchEt = null;
    target.keybordRecyclerView = null;
    target.changeInputTypeTv = null;
    target.searchTipTv = null;
    target.tbLayout = null;
    target.allKeyboxLl = null;
    target.allKeyboxCb = null;
    target.sysKeyboxLl = null;
    target.sysKeyboxCb = null;
    target.topAreaTitleTv = null;
    target.topAreaContainerRl = null;
    target.dividerLineView = null;
    target.bottomAreaTitleTv = null;
    target.bottomAreaContainerRl = null;
    target.preschoolCourseTv = null;
    target.preschoolCourseLeftArrowIv = null;
    target.preschoolCourseRv = null;
    target.preschoolCourseRightArrowIv = null;
    target.preschoolVideoTv = null;
    target.preschoolVideoLeftArrowIv = null;
    target.preschoolVideoRv = null;
    target.preschoolVideoRightArrowIv = null;
    target.preschoolResultLayout = null;
    target.preschoolSearchResultTv = null;

    // The listeners are detached through the kept references because the activity's fields are
    // already null. Each listener captured the activity, so removing it drops that reference from
    // the view.
    viewAllKeyboxLl.setOnClickListener(null);
    viewAllKeyboxLl = null;
    viewSysKeyboxLl.setOnClickListener(null);
    viewSysKeyboxLl = null;
    viewClearLl.setOnClickListener(null);
    viewClearLl = null;
    viewDeleteLl.setOnClickListener(null);
    viewDeleteLl = null;
    viewChangeInputTypeTv.setOnClickListener(null);
    viewChangeInputTypeTv = null;
    viewPreschoolCourseLeftArrowIv.setOnClickListener(null);
    viewPreschoolCourseLeftArrowIv = null;
    viewPreschoolCourseRightArrowIv.setOnClickListener(null);
    viewPreschoolCourseRightArrowIv = null;
    viewPreschoolVideoLeftArrowIv.setOnClickListener(null);
    viewPreschoolVideoLeftArrowIv = null;
    viewPreschoolVideoRightArrowIv.setOnClickListener(null);
    viewPreschoolVideoRightArrowIv = null;
  }
}
