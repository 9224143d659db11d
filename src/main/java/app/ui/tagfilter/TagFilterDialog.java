/*
 * Bottom-anchored dialog that filters by grade, subject and edition using three radio tabs over
 * one RecyclerView. Each tab swaps in its own adapter. The tags form a chain: each grade's content
 * holds subjects, and each subject's content holds editions, so choosing a grade refills the
 * subject and edition lists. Preselection looks up names from initialNames. Clicks go into
 * selectedNames, which onConfirm copies into initialNames before passing the selected tags to the
 * listener. updateTags relies on the adapters and views that initViews creates.
 */
package app.ui.tagfilter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.R;
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration;
import com.velrevex.common.bean.ChainTag;
import com.velrevex.common.widget.tagfilter.TagFilterAdapter;
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;
import app.util.AnimationUtil;

import java.util.List;

public class TagFilterDialog extends BaseDialog {

  public RadioGroup tabGroup;
  public TextView confirmView;

  public RecyclerView recyclerView;
  public FocusGridLayoutManager layoutManager;

  public TagFilterAdapter gradeAdapter;
  public TagFilterAdapter subjectAdapter;
  public TagFilterAdapter editionAdapter;

  /**
   * 0 = grade, 1 = subject, 2 = edition. It is also used as the child index into tabGroup, so the
   * radio buttons must sit in that order.
   */
  public int currentTab;
  public final boolean showGrade;
  public final boolean showEdition;
  /**
   * Indices match initialNames and currentTab.
   */
  public final String[] selectedNames = {"", "", ""}; //当前选择, 确认后才写回 initialNames
  /**
   * The caller's array is held, not copied, and must have at least three entries. onConfirm writes
   * into it, so the caller sees the confirmed names there.
   */
  public String[] initialNames;

  public final OnTagFilterListener listener;

  public TagFilterDialog(@NonNull Context context, String[] initialNames, boolean showGrade,
                         boolean showEdition, OnTagFilterListener listener) {
    super(context);
    this.initialNames = initialNames;
    this.showGrade = showGrade;
    this.showEdition = showEdition;
    this.listener = listener;
    // Starting from the initial names means confirming without any click reports the original
    // selection.
    resetSelected();
  }

  public void setCurrentTab(int currentTab) {
    this.currentTab = currentTab;
  }

  /**
   * Replacing the names also throws away unconfirmed clicks.
   */
  public void setInitialNames(String[] initialNames) {
    this.initialNames = initialNames;
    resetSelected();
  }

  public void showWithTags(List<ChainTag> tagList) {
    // show comes first so that updateTags runs after the dialog is shown.
    show();
    updateTags(tagList);
  }

  @Override public int getLayoutId() {
    return R.layout.common_layout_dialog_tag_filter;
  }

  @Override public int getWidth() {
    return LinearLayout.LayoutParams.MATCH_PARENT;
  }

  @Override public int getHeight() {
    return getDimensionSize(R.dimen.qb_px_400);
  }

  @Override public boolean isCanceledOnTouchOutside() {
    return true;
  }

  @Override public void initViews(View view) {
    tabGroup = findViewById(R.id.rg_tab);
    confirmView = findViewById(R.id.tv_confirm);
    recyclerView = findViewById(R.id.rv);

    initAdapters();

    // The listener is installed before performClick, so checking the current tab's button runs
    // onTabChanged and loads that tab's adapter.
    tabGroup.setOnCheckedChangeListener(this::onTabChanged);
    tabGroup.getChildAt(currentTab).performClick();

    confirmView.setOnClickListener(this::onConfirm);

    // This only hides the button; tab indices stay 0 to 2.
    if (!showGrade) {
      tabGroup.getChildAt(0).setVisibility(View.GONE);
    }

    // In debug builds, focus moving onto a tab button clicks it, and the confirm view animates on
    // focus change.
    if (ChannelConfig.isDebug()) {
      confirmView.setOnFocusChangeListener(AnimationUtil::scaleView);
      for (int i = 0; i < tabGroup.getChildCount(); i++) {
        RadioButton radioButton = (RadioButton) tabGroup.getChildAt(i);
        radioButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
              radioButton.performClick();
            }
          }
        });
      }
    }
  }

  @Override public void show() {
    showAt(Gravity.START | Gravity.BOTTOM, 0, 0, 0);
  }

  //================================================================================
  // Tab Actions
  //================================================================================
  private void onTabChanged(RadioGroup group, int id) {
    // An unknown id leaves currentTab unchanged, and switchTab re-applies that tab.
    if (id == R.id.rb_grade) {
      currentTab = 0;
    } else if (id == R.id.rb_subject) {
      currentTab = 1;
    } else if (id == R.id.rb_edition) {
      currentTab = 2;
    }
    switchTab(currentTab);
  }

  public final void switchTab(int tabIndex) {
    // Grade and subject lay out in 5 columns, edition in 4. The edition case does nothing when
    // editionAdapter is null.
    switch (tabIndex) {
      case 0:
        layoutManager.setSpanCount(5);
        recyclerView.setAdapter(gradeAdapter);
        tabGroup.getChildAt(0).requestFocus();
        break;
      case 1:
        layoutManager.setSpanCount(5);
        recyclerView.setAdapter(subjectAdapter);
        tabGroup.getChildAt(1).requestFocus();
        break;
      case 2:
        if (editionAdapter != null) {
          layoutManager.setSpanCount(4);
          recyclerView.setAdapter(editionAdapter);
          tabGroup.getChildAt(2).requestFocus();
        }
        break;
    }
  }

  //================================================================================
  // 确认
  //================================================================================
  private void onConfirm(View view) {
    // Without a listener nothing is written back. If either main adapter is null, the method
    // returns before dismiss, after initialNames has already been updated.
    if (listener != null) {
      initialNames[0] = selectedNames[0];
      initialNames[1] = selectedNames[1];
      initialNames[2] = selectedNames[2];

      if (gradeAdapter == null || subjectAdapter == null) {
        return;
      }
      ChainTag gradeTag = gradeAdapter.getSelectedTag();
      ChainTag subjectTag = subjectAdapter.getSelectedTag();
      // editionTag is null when the edition tab is disabled.
      ChainTag editionTag = editionAdapter == null ? null : editionAdapter.getSelectedTag();
      listener.onFilterConfirmed(gradeTag, subjectTag, editionTag, initialNames);
    }
    dismiss();
  }


  //================================================================================
  // 初始化
  //================================================================================
  public final void initAdapters() {
    // The starting span count of 5 matches the grade tab; switchTab resets it per tab.
    layoutManager = new FocusGridLayoutManager(getContext(), 5);
    recyclerView.setLayoutManager(layoutManager);
    float innerSpace = getDimensionSize(R.dimen.qb_px_24);
    GridItemDecoration itemDecoration = new GridItemDecoration(innerSpace, innerSpace);
    recyclerView.addItemDecoration(itemDecoration);

    gradeAdapter = new TagFilterAdapter(getContext(), false);
    gradeAdapter.setOnItemClickListener(this::onGradeClicked);
    subjectAdapter = new TagFilterAdapter(getContext(), false);
    subjectAdapter.setOnItemClickListener(this::onSubjectClicked);
    if (showEdition) {
      editionAdapter = new TagFilterAdapter(getContext(), true);
      editionAdapter.setOnItemClickListener(this::onEditionClicked);
    } else {
      // When showEdition is false, editionAdapter stays null, which switchTab, setEditionTags and
      // onConfirm all check.
      tabGroup.getChildAt(2).setVisibility(View.GONE);
    }
  }

  //================================================================================
  // 年级Tab
  //================================================================================
  private void onGradeClicked(ChainTag tag, int position) {
    gradeAdapter.setSelectPosition(position);
    // Subjects are preselected from initialNames[1], not the latest click. For example, subjects
    // [Math, English] with initialNames[1] "English" give index 1, whose content becomes the
    // edition list.
    setSubjectData(tag.getContent());
    // The non-empty check keeps get(subjectIndex) in range, since indexOfName returns 0 when
    // nothing matches.
    if (tag.getContent() != null && !tag.getContent().isEmpty()) {
      int subjectIndex = indexOfName(initialNames[1], tag.getContent());
      setEditionTags(tag.getContent().get(subjectIndex).getContent());
    }

    selectedNames[0] = tag.getName();
  }

  //================================================================================
  // 科目Tab
  //================================================================================
  private void onSubjectClicked(ChainTag tag, int position) {
    subjectAdapter.setSelectPosition(position);
    // The edition list is replaced with the clicked subject's children.
    setEditionTags(tag.getContent());

    selectedNames[1] = tag.getName();
  }

  //================================================================================
  // 教材版本Tab
  //================================================================================
  private void onEditionClicked(ChainTag tag, int position) {
    editionAdapter.setSelectPosition(position);

    selectedNames[2] = tag.getName();
  }

  //================================================================================
  // Data Set
  //================================================================================

  public void updateTags(List<ChainTag> tagList) {
    // A null or empty list leaves the previously shown tags in place.
    if (tagList == null || tagList.isEmpty()) {
      return;
    }
    setGradeTags(tagList);

    // If the initial grade name is not found, indexOfName returns 0 and the first grade is used.
    int gradeIndex = indexOfName(initialNames[0], tagList);
    if (tagList.get(gradeIndex) != null) {
      List<ChainTag> subjectList = tagList.get(gradeIndex).getContent();
      setSubjectData(subjectList);

      if (subjectList != null && !subjectList.isEmpty()) {
        int subjectIndex = indexOfName(initialNames[1], subjectList);
        if (subjectList.get(subjectIndex) != null) {
          setEditionTags(subjectList.get(subjectIndex).getContent());
        }
      }
    }

    // Re-clicking the current tab re-runs switchTab so the refreshed adapter and focus apply.
    tabGroup.getChildAt(currentTab).performClick();
  }

  public final void setGradeTags(List<ChainTag> tagList) {
    gradeAdapter.replaceData(tagList);
    // The highlight follows the confirmed name in initialNames, not selectedNames.
    gradeAdapter.setSelectPosition(indexOfName(initialNames[0], tagList));
  }

  public final void setSubjectData(List<ChainTag> subjects) {
    if (subjects != null) {
      subjectAdapter.replaceData(subjects);
      subjectAdapter.setSelectPosition(indexOfName(initialNames[1], subjects));
    }
  }

  public final void setEditionTags(List<ChainTag> tags) {
    if (editionAdapter != null && tags != null) {
      editionAdapter.replaceData(tags);
      editionAdapter.setSelectPosition(indexOfName(initialNames[2], tags));
    }
  }

  /**
   * The last match wins, and 0 is returned if none matches: "B" in [A, B, B] gives 2, and "Z"
   * gives 0. name must be non-null because equals is called on it.
   */
  public final int indexOfName(String name, List<ChainTag> tags) {
    int index = 0;
    for (int i = 0; i < tags.size(); i++) {
      if (name.equals(tags.get(i).getName())) {
        index = i;
      }
    }
    return index;
  }

  public final void resetSelected() {
    // Requires initialNames to have at least three entries.
    selectedNames[0] = initialNames[0];
    selectedNames[1] = initialNames[1];
    selectedNames[2] = initialNames[2];
  }

  /**
   * editionTag may be null, and initialNames is the caller's own array, now holding the confirmed
   * names.
   */
  public interface OnTagFilterListener {
    void onFilterConfirmed(ChainTag gradeTag, ChainTag subjectTag, ChainTag editionTag,
                           String[] initialNames);
  }
}
