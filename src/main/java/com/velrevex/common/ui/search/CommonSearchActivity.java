/*
 * TV-style search screen that sends typed or on-screen keyboard input to a SearchPresenter and
 * shows what the presenter returns through the SearchView callbacks. Every text change resets
 * paging and either runs a search or, when the text is empty, reloads the initial and subject data
 * and restores the tab layout. The presenter fills the top and bottom containers or the two
 * preschool grids through methods such as showResults, showSearchHistory, showKeywordResults,
 * showCoverResults and showHotTags. inputMode records the active keyboard and must stay in step
 * with the two checkboxes and the key set held by keyboardAdapter.
 */
package com.velrevex.common.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.adapter.KeybordAdapter;
import com.velrevex.common.adapter.SearchCoverAdapter;
import com.velrevex.common.ui.base.mvp.BaseMvpActivity;

import app.base.common.adapter.binding.callback.ItemClickListener;
import app.search.KeyboardType;
import app.search.SearchPresenter;
import app.search.SearchView;
import app.search.SearchViewHelper;
import app.model.ItemState;
import app.util.KeyboardUtils;
import app.util.Logger;
import focus.info.FocusInfo;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchView, View.OnFocusChangeListener {

    @BindView(R2.id.delete_ll)
    public LinearLayout deleteLl;

    @BindView(R2.id.clear_ll)
    public LinearLayout clearLl;

    @BindView(R2.id.search_et)
    public EditText searchEt;

    @BindView(R2.id.keybord_recycler_view)
    public RecyclerView keybordRecyclerView;

    @BindView(R2.id.change_input_type_tv)
    public TextView changeInputTypeTv;

    @BindView(R2.id.search_tip_tv)
    public TextView searchTipTv;

    @BindView(R2.id.tb_layout)
    public LinearLayout tbLayout;

    @BindView(R2.id.all_keybox_ll)
    public LinearLayout allKeyboxLl;

    @BindView(R2.id.all_keybox_cb)
    public CheckBox allKeyboxCb;

    @BindView(R2.id.sys_keybox_ll)
    public LinearLayout sysKeyboxLl;

    @BindView(R2.id.sys_keybox_cb)
    public CheckBox sysKeyboxCb;

    @BindView(R2.id.top_area_title_tv)
    public TextView topAreaTitleTv;

    @BindView(R2.id.top_area_container_rl)
    public LinearLayout topAreaContainerRl;

    @BindView(R2.id.divider_line_view)
    public View dividerLineView;

    @BindView(R2.id.bottom_area_title_tv)
    public TextView bottomAreaTitleTv;

    @BindView(R2.id.bottom_area_container_rl)
    public LinearLayout bottomAreaContainerRl;

    @BindView(R2.id.preschool_course_tv)
    public TextView preschoolCourseTv;

    @BindView(R2.id.preschool_course_left_arrow_iv)
    public ImageView preschoolCourseLeftArrowIv;

    @BindView(R2.id.preschool_course_rv)
    public RecyclerView preschoolCourseRv;

    @BindView(R2.id.preschool_course_right_arrow_iv)
    public ImageView preschoolCourseRightArrowIv;

    @BindView(R2.id.preschool_video_tv)
    public TextView preschoolVideoTv;

    @BindView(R2.id.preschool_video_left_arrow_iv)
    public ImageView preschoolVideoLeftArrowIv;

    @BindView(R2.id.preschool_video_rv)
    public RecyclerView preschoolVideoRv;

    @BindView(R2.id.preschool_video_right_arrow_iv)
    public ImageView preschoolVideoRightArrowIv;

    @BindView(R2.id.preschool_result_layout)
    public ConstraintLayout preschoolResultLayout;

    @BindView(R2.id.preschool_search_result_tv)
    public TextView preschoolSearchResultTv;

    /**
     * Created in initKeyboard; toggleInputType replaces its data, so initKeyboard must run first.
     */
    public KeybordAdapter keyboardAdapter;
    /**
     * Starts as ONLY_LETTER_TYPE. switchToSystemKeyboard sets SYSTEM_KEYBORD_TYPE, and from that
     * mode toggleInputType returns to letters.
     */
    public KeyboardType inputMode;

    public CommonSearchActivity() {
        super(R.layout.common_activity_search);
        this.inputMode = KeyboardType.ONLY_LETTER_TYPE;
    }

    @Override
    public boolean useFocusHandler() {
        return true;
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The VIP check also picks the tip text and which presenter search method doSearch calls.
        if (this.presenter.isVipProduct()) {
            findViewById(R.id.root_layout).setBackgroundResource(R.drawable.common_search_preschool_bg);
        }

        // Turning off soft input on focus keeps the system keyboard hidden, so input comes from
        // the on-screen grid until switchToSystemKeyboard turns it back on.
        KeyboardUtils.setKeyboardEnabled(searchEt, false);

        // The dialog stays open until a presenter callback such as showSearchHistory or
        // showHotTags dismisses it.
        this.showLoadingDialog();
        this.presenter.loadInitial();
        this.presenter.loadSubjects();
        this.initKeyboard();
        // From this point on, every edit to searchEt, including grid key presses, clears,
        // deletions and tag clicks, starts a search or a reload.
        this.addSearchTextListener();

        this.changeInputTypeTv.setOnFocusChangeListener(this);
        this.clearLl.setOnFocusChangeListener(this);
        this.deleteLl.setOnFocusChangeListener(this);
        this.setSearchTip();

        //默认显示tab
        setResultLayoutVisible(false);
        setBottomAreaVisible(false);
    }

    /**
     * 显示结果布局时隐藏tab，反之显示tab
     */
    public final void setResultLayoutVisible(boolean visible) {
        // The result layout and the tab layout are always shown opposite to each other.
        preschoolResultLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        tbLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public final void setSearchTip() {
        String tip = this.presenter.isVipProduct() ?
                "请输入课程或视频的首字母，例如“CZWK”" : "请输入课程的首字母，例如“初中微课”输入“CZWK”";
        SpannableString spannableString = new SpannableString(tip);
        // The highlight ranges are fixed character offsets into the tip strings: 16 to 19 in the
        // VIP tip, and 13 to 16 and 21 to 24 in the other tip. Changing either tip's text requires
        // updating these offsets.
        if (this.presenter.isVipProduct()) {
            spannableString.setSpan(this.getHighlightSpan(), 16, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(this.getHighlightSpan(), 13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(this.getHighlightSpan(), 21, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        this.searchTipTv.setText(spannableString);
    }

    /**
     * Registered only from switchToSystemKeyboard. Returning true for the search action consumes
     * the event after the search and hides the keyboard.
     */
    public final void setImeSearchAction() {
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(v.getText().toString());
                    KeyboardUtils.hideKeyboard(CommonSearchActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The order is to disable soft input, hide the system keyboard, and then move focus to the
     * grid, so that focusing does not bring the keyboard back.
     */
    public final void switchToLetterKeyboard() {
        KeyboardUtils.setKeyboardEnabled(searchEt, false);
        KeyboardUtils.hideKeyboard(this);

        this.inputMode = KeyboardType.ONLY_LETTER_TYPE;
        keyboardAdapter.replaceData(presenter.getLetterKeys());
        this.changeInputTypeTv.setText("123");
        this.keybordRecyclerView.requestFocus();

        this.setKeyboxChecked(true);
    }

    public final void showTagList(List<String> tags, LinearLayout container) {
        // A tag click resets paging and searches the tag's text, which assumes the clicked view is
        // a TextView.
        SearchViewHelper.addTagsToLayout(this, container, tags, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = ((TextView) v).getText().toString();
                presenter.resetPages();
                doSearch(keyword);
            }
        });
    }

    public final ForegroundColorSpan getHighlightSpan() {
        // A new span is made for each call because setting the same span object twice on one
        // Spannable moves it rather than adding a second range.
        return new ForegroundColorSpan(Color.parseColor("#fff100"));
    }

    public final void addSearchTextListener() {
        this.searchEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This runs on every edit. It shows the dialog and resets paging before either branch,
            // so each search starts from the first page.
            public void afterTextChanged(Editable s) {
                showLoadingDialog();
                presenter.resetPages();
                // Typing C and then Z runs two searches, one for "C" and one for "CZ".
                if (!TextUtils.isEmpty(s.toString())) {
                    doSearch(s.toString());
                    if (inputMode != KeyboardType.SYSTEM_KEYBORD_TYPE) {
                        KeyboardUtils.hideKeyboard(CommonSearchActivity.this);
                    }
                } else {
                    presenter.loadInitial();
                    presenter.loadSubjects();

                    setResultLayoutVisible(false);
                    setBottomAreaVisible(false);
                }
            }
        });
    }

    public final void updateFocusBackground(boolean hasFocus, View v) {
        v.setBackgroundResource(hasFocus ? R.drawable.common_search_btn_click : R.drawable.common_search_btn);
    }

    public final void initKeyboard() {
        // The key grid has six columns.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        keyboardAdapter = new KeybordAdapter(this);
        keyboardAdapter.bindRecyclerView(keybordRecyclerView, manager);
        keyboardAdapter.addData(presenter.getLetterKeys());
        keyboardAdapter.setOnItemClickListener(new ItemClickListener<String>() {
            @Override
            public void onItemClick(String o, int position) {
                // Appending triggers afterTextChanged, so each key press searches at once.
                searchEt.append(o);
            }
        });
    }

    /**
     * The order is to focus the field, set the mode, re-enable soft input and then show the
     * keyboard, so the keyboard attaches to searchEt.
     */
    public final void switchToSystemKeyboard() {
        this.searchEt.requestFocus();
        this.inputMode = KeyboardType.SYSTEM_KEYBORD_TYPE;
        KeyboardUtils.setKeyboardEnabled(searchEt, true);
        KeyboardUtils.showKeyboard(this, searchEt);
        this.setKeyboxChecked(false);
        this.setImeSearchAction();
    }

    public final void setKeyboxChecked(boolean allChecked) {
        // The two checkboxes are always set to opposite states.
        this.allKeyboxCb.setChecked(allChecked);
        this.sysKeyboxCb.setChecked(!allChecked);
    }

    /**
     * Letters switch to numbers and numbers switch to letters, while the system mode returns to
     * letters. The label always names the key set that the next toggle will load.
     */
    public final void toggleInputType() {
        if (this.inputMode == KeyboardType.ONLY_LETTER_TYPE) {
            this.inputMode = KeyboardType.ONLY_NUM_TYPE;
            keyboardAdapter.replaceData(presenter.getNumberKeys());
            this.changeInputTypeTv.setText("ABC");
        } else if (this.inputMode == KeyboardType.ONLY_NUM_TYPE) {
            this.inputMode = KeyboardType.ONLY_LETTER_TYPE;
            keyboardAdapter.replaceData(presenter.getLetterKeys());
            this.changeInputTypeTv.setText("123");
        } else {
            this.inputMode = KeyboardType.ONLY_LETTER_TYPE;
            keyboardAdapter.replaceData(presenter.getLetterKeys());
            this.changeInputTypeTv.setText("123");
        }
    }

    public final void deleteLastChar() {
        String inputKeyword = searchEt.getText().toString();
        if (TextUtils.isEmpty(inputKeyword)) {
            return;
        }
        // Removes only the last character: "CZW" gives delete(2, 3) and leaves "CZ". The edit
        // re-runs the search, and empty input returns early without an edit.
        searchEt.getText().delete(inputKeyword.length() - 1, inputKeyword.length());
    }

    public final void doSearch(String keyword) {
        if (this.presenter.isVipProduct()) {
            this.presenter.search(keyword);
        } else {
            this.presenter.startSearch(keyword);
        }
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * Null or empty pages end paging with a toast. Otherwise the items are appended to the adapter
     * of the grid that showResults placed first in the top container.
     */
    @Override
    public void showMoreResults(List<ItemState> items) {
        this.dismissLoadingDialog();
        if (items == null || items.size() == 0) {
            showErrorToast("已加载完所有数据");
        } else {
            RecyclerView recyclerView = (RecyclerView) topAreaContainerRl.getChildAt(0);
            SearchCoverAdapter adapter = (SearchCoverAdapter) recyclerView.getAdapter();
            adapter.addData(items);
        }
    }

    @Override
    public void showResults(List<ItemState> items) {
        this.dismissLoadingDialog();
        // The total is read from the first item, so items must not be empty.
        final String countDesc = items.get(0).getCount() + "";
        topAreaTitleTv.setText("搜索结果：" + countDesc);

        // The new grid is added without clearing the container, so showLoading2 must clear the top
        // container before this runs. Passing true to setBottomAreaVisible hides the bottom area.
        RecyclerView recyclerView = SearchViewHelper.createCoverGrid(topAreaContainerRl.getContext(), items);
        topAreaContainerRl.addView(recyclerView);
        setBottomAreaVisible(true);
    }

    @Override
    public void showError() {
        showErrorToast("所有数据已加载完毕");
    }

    /**
     * This clears the bottom container only.
     */
    @Override
    public void showContent() {
        bottomAreaContainerRl.removeAllViews();
    }

    /**
     * This clears the top container only.
     */
    @Override
    public void showLoading2() {
        topAreaContainerRl.removeAllViews();
    }

    @Override
    public void bindDisposable(Disposable disposable) {
        this.addDisposable(disposable);
    }

    @Override
    public void showHistoryPage(List<ItemState> histories) {
        // History pages always go to the video grid, and regular pages go to the course grid.
        SearchCoverAdapter adapter = getCoverAdapter(true);
        adapter.replaceData(histories);
    }

    @Override
    public void showPage(List<ItemState> page) {
        SearchCoverAdapter adapter = getCoverAdapter(false);
        adapter.replaceData(page);
    }

    public final SearchCoverAdapter getCoverAdapter(boolean fromStart) {
        // true selects the video grid and false the course grid. The cast assumes setupCoverGrid
        // has already attached a SearchCoverAdapter.
        SearchCoverAdapter adapter = (SearchCoverAdapter) (fromStart ? preschoolVideoRv.getAdapter() : preschoolCourseRv.getAdapter());
        return adapter;
    }

    @Override
    public void showSearchHistory(List<String> tags) {
        this.dismissLoadingDialog();
        // Both containers are cleared, so the history view starts from empty.
        topAreaTitleTv.setText("");
        this.showContent();
        this.showLoading2();
        setResultLayoutVisible(false);

        // An empty vertical list goes into the top container, while the tags go into the bottom
        // container under its title.
        RecyclerView recyclerView = new RecyclerView(topAreaContainerRl.getContext());
        SearchCoverAdapter coverAdapter = new SearchCoverAdapter(topAreaContainerRl.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(topAreaContainerRl.getContext());

        topAreaContainerRl.addView(recyclerView);
        List<ItemState> data = new ArrayList<>();
        coverAdapter.replaceData(data);
        coverAdapter.bindRecyclerView(recyclerView, layoutManager);

        this.showKeywords(tags, false);
        // Passing false here makes the bottom area visible, so the tags just added show.
        setBottomAreaVisible(false);
    }

    @Override
    public void showKeywordResults(List<ItemState> items) {
        this.dismissLoadingDialog();
        setResultLayoutVisible(true);
        this.showPreschoolList(false, items);
        Logger.logChunked(logTag, "initPreschoolCourseList");
    }

    @Override
    public void showCoverResults(List<ItemState> items) {
        this.dismissLoadingDialog();
        setResultLayoutVisible(true);
        this.showPreschoolList(true, items);
        Logger.logChunked(logTag, "initPreschoolVideoList size = ");
    }

    @Override
    public void showKeywords(List<String> tags, boolean isGraphAndWordTag) {
        // true writes to the top title and container, and false to the bottom ones.
        if (isGraphAndWordTag) {
            topAreaTitleTv.setText("大家都在搜：");
        } else {
            bottomAreaTitleTv.setText("大家都在搜：");
        }
        this.showTagList(tags, isGraphAndWordTag ? topAreaContainerRl : bottomAreaContainerRl);
    }

    @Override
    public void showHotTags(List<ItemState> items) {
        this.dismissLoadingDialog();
        // The bottom title is made visible directly, without setBottomAreaVisible. The new grid is
        // appended to whatever the bottom container already holds.
        bottomAreaTitleTv.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = SearchViewHelper.createCoverGrid(this, items);
        bottomAreaContainerRl.addView(recyclerView);
        bottomAreaTitleTv.setText("推荐课程");
    }

    @Override
    public Context getContext() {
        return this;
    }

    public final void showPreschoolList(boolean showVideo, List<ItemState> items) {
        View view;
        // true fills the video grid and false the course grid; both are filled in place by
        // setupCoverGrid.
        if (showVideo) {
            view = this.preschoolVideoRv;
        } else {
            view = this.preschoolCourseRv;
        }

        SearchViewHelper.setupCoverGrid(this, (RecyclerView) view, items);
    }

    /**
     * visible 为 true 时隐藏底部区域，为 false 时显示
     */
    public final void setBottomAreaVisible(boolean visible) {
        bottomAreaTitleTv.setVisibility(visible ? View.GONE : View.VISIBLE);
        bottomAreaContainerRl.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The annotation lists R2 ids and the body compares R ids, because R fields in a library
     * module are not final and cannot appear in a switch. Course arrows page the keyword results,
     * and video arrows page the cover results.
     */
    @OnClick({
            R2.id.all_keybox_ll,
            R2.id.sys_keybox_ll,
            R2.id.clear_ll,
            R2.id.delete_ll,
            R2.id.change_input_type_tv,
            R2.id.preschool_course_left_arrow_iv,
            R2.id.preschool_course_right_arrow_iv,
            R2.id.preschool_video_left_arrow_iv,
            R2.id.preschool_video_right_arrow_iv})
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.all_keybox_ll) {
            this.switchToLetterKeyboard();
        } else if (id == R.id.sys_keybox_ll) {
            this.switchToSystemKeyboard();
        } else if (id == R.id.clear_ll) {
            // Clearing the text triggers afterTextChanged with empty text, which reloads the
            // default content.
            searchEt.getText().clear();
        } else if (id == R.id.delete_ll) {
            this.deleteLastChar();
        } else if (id == R.id.change_input_type_tv) {
            this.toggleInputType();
        } else if (id == R.id.preschool_course_left_arrow_iv) {
            this.presenter.previousPage();
        } else if (id == R.id.preschool_course_right_arrow_iv) {
            this.presenter.nextPage();
        } else if (id == R.id.preschool_video_left_arrow_iv) {
            this.presenter.previousCoverPage();
        } else if (id == R.id.preschool_video_right_arrow_iv) {
            this.presenter.nextCoverPage();
        }
    }

    @Override
    public void onFocusChanged(View newFocus, View oldFocus, FocusInfo focusInfo, boolean useTrans) {
        // Sets the scale of the FocusInfo to 1.05 on every focus move, whatever the views
        // involved.
        focusInfo.setScale(1.05f);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Called for the input-type, clear and delete buttons registered in initViews, so each
        // shows the focused background while it holds focus.
        this.updateFocusBackground(hasFocus, v);
    }
}
