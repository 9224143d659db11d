/*
 * Contract the search presenter drives: it pushes hot words, history, first and further result
 * pages, errors and loading state to the screen, and hands over each request's Disposable through
 * bindDisposable.
 */
package app.search;

import app.model.ItemState;
import app.ui.mvp.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface SearchView extends BaseView {

    void showKeywords(List<String> keywords, boolean hot);

    void showPage(List<ItemState> items);

    void showSearchHistory(List<String> historyList);

    void showKeywordResults(List<ItemState> items);

    void showCoverResults(List<ItemState> items);

    void showHistoryPage(List<ItemState> items);

    void showContent();

    void bindDisposable(Disposable disposable);

    void showError();

    void showHotTags(List<ItemState> items);

    void showResults(List<ItemState> items);

    void showMoreResults(List<ItemState> items);

    void showLoading2();
}
