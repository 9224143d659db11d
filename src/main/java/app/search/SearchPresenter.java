/*
 * Drives the search screen: it loads hot words and subject tags, runs searches through
 * SearchRepository, and pages through keyword and cover results for the SearchView. Fetched pages
 * are cached in two SparseArrays keyed by page number, so moving back to a page already seen shows
 * it without a request. The paging methods move their page counter before fetching and move it
 * back in onFailure, so the counter only stays on a page that was shown. Every subscription goes
 * through ResultObserver, which gives its Disposable to the view and turns errors and empty lists
 * into onFailure. The paging requests use the keyword stored by startSearch or search.
 */
package app.search;

import android.util.SparseArray;

import app.model.ItemState;
import app.model.StringListHolder;
import app.ui.mvp.BasePresenter;

import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.BaseObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView> {
    private SearchRepository repository;
    /**
     * Replaced by the loaded hot words; searches that fail or return nothing show this list as
     * history.
     */
    private List<String> hotWords = new ArrayList<String>();
    private String keyword;
    /**
     * Shared by startSearch, search and the keyword paging methods, which each move it
     * differently; it starts at page 1.
     */
    private int keywordPage = 1;
    private int coverPage = 1;
    /**
     * Pages already fetched, keyed by page number; an entry is reused instead of fetching again.
     */
    private SparseArray<List<ItemState>> keywordPages = new SparseArray<>();
    private SparseArray<List<ItemState>> coverPages = new SparseArray<>();

    public SearchPresenter() {
        repository = new SearchRepository();
    }

    private boolean isNonEmpty(List list) {
        return list != null && list.size() != 0;
    }

    public void loadInitial() {
        view.showLoading2();
        view.showContent();
        repository.fetchHotWords()
                .subscribe(new BaseObserver<BaseEntity<StringListHolder>>(view.getContext()) {
                    @Override
                    public void onSuccess(BaseEntity<StringListHolder> data) {
                        hotWords = data.data.getItems();
                        view.showKeywords(hotWords, true);
                    }
                });
    }

    public List<String> getLetterKeys() {
        return Arrays.asList(
                "A", "B", "C",
                "D", "E", "F",
                "G", "H", "I",
                "J", "K", "L",
                "M", "N", "O",
                "P", "Q", "R",
                "S", "T", "U",
                "V", "W", "X",
                "Y", "Z");
    }

    private String getPageLimit() {
        // VIP products get 4 items per page, others 16.
        return isVipProduct() ? "4" : "16";
    }

    public List<String> getNumberKeys() {
        return Arrays.asList(
                "0", "1", "2",
                "3", "4", "5",
                "6", "7", "8",
                "9");
    }

    public void loadSubjects() {
        repository.fetchSubjects()
                .subscribe(new ResultObserver() {
                    @Override
                    public void onFailure(String message) {
                        view.showHotTags(new ArrayList<ItemState>());
                    }

                    @Override
                    public void onData(List<ItemState> data) {
                        view.showHotTags(data);
                    }
                });
    }

    public boolean isVipProduct() {
        return repository.isVipProduct();
    }

    /**
     * Treats a null or empty result like an error.
     */
    public abstract class ResultObserver implements Observer<List<ItemState>> {

        @Override
        public void onSubscribe(Disposable d) {
            // Every subscription made with this observer is handed to the view through
            // bindDisposable.
            view.bindDisposable(d);
        }

        @Override
        public void onNext(List<ItemState> datas) {
            // A null or empty list goes to onFailure with a fixed message, so onData always
            // receives at least one item.
            if (isNonEmpty(datas)) {
                onData(datas);
            } else {
                onFailure("后台返回没有数据");
            }
        }

        @Override
        public void onError(Throwable e) {
            onFailure(e.getMessage());
        }

        @Override
        public void onComplete() {

        }

        public abstract void onFailure(String message);

        public abstract void onData(List<ItemState> data);
    }

    private void advancePageIndexes() {
        keywordPage += 1;
        coverPage += 1;
    }

    public void nextPage() {
        // The counter moves first: from page 2 this looks up page 3, shows it if cached, otherwise
        // fetches it; on failure the counter returns to 2 and an error is shown.
        if (keywordPages.get(++keywordPage) != null) {
            view.showPage(keywordPages.get(keywordPage));
            return;
        }
        repository.searchKeywords(keyword, keywordPage + "", getPageLimit()).subscribe(new ResultObserver() {
            @Override
            public void onFailure(String message) {
                view.showError();
                keywordPage -= 1;
            }

            @Override
            public void onData(List<ItemState> data) {
                view.showPage(data);
                // Only a successful fetch is cached, so a failed page is requested again on the
                // next try.
                keywordPages.append(keywordPage, data);
            }
        });
    }

    public void previousPage() {
        if (keywordPages.get(--keywordPage) != null) {
            view.showPage(keywordPages.get(keywordPage));
            return;
        }
        repository.searchKeywords(keyword, keywordPage + "", getPageLimit()).subscribe(new ResultObserver() {
            @Override
            public void onFailure(String message) {
                // Going back restores the counter on failure but shows no error, unlike nextPage.
                keywordPage += 1;
            }

            @Override
            public void onData(List<ItemState> data) {
                view.showPage(data);
                keywordPages.append(keywordPage, data);
            }
        });
    }

    public void search(String keyword) {
        // drop the cached current pages so the new results replace them
        if (coverPages.get(coverPage) != null) {
            coverPages.remove(coverPage);
        }
        if (keywordPages.get(keywordPage) != null) {
            keywordPages.remove(keywordPage);
        }
        keywordPages.clear();
        coverPages.clear();
        resetPages();
        this.keyword = keyword;
        // Always requests page 1 of both searches; because the stream is merged, onData can run
        // once for the keyword list and once for the cover list.
        repository.search(keyword, "1", getPageLimit())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onFailure(String message) {
                        view.showSearchHistory(hotWords);
                    }

                    @Override
                    public void onData(List<ItemState> data) {
                        // The first item's enabled flag tells the two sources apart; get(0) cannot
                        // fail because ResultObserver passes only non-empty lists.
                        if (data.get(0).isEnabled()) {
                            view.showCoverResults(data);
                            coverPages.append(coverPage, data);
                        } else {
                            view.showKeywordResults(data);
                            keywordPages.append(keywordPage, data);
                        }
                    }
                });
    }

    public void nextCoverPage() {
        // Same move-then-fetch pattern as nextPage, but on coverPage and coverPages; a cached page
        // and a fetched one both go to showHistoryPage.
        if (coverPages.get(++coverPage) != null) {
            view.showHistoryPage(coverPages.get(coverPage));
            return;
        }
        repository.searchCovers(keyword, coverPage + "", getPageLimit()).subscribe(new ResultObserver() {
            @Override
            public void onFailure(String message) {
                view.showError();
                coverPage -= 1;
            }

            @Override
            public void onData(List<ItemState> data) {
                view.showHistoryPage(data);
                coverPages.append(coverPage, data);
            }
        });
    }

    public void previousCoverPage() {
        if (coverPages.get(--coverPage) != null) {
            view.showHistoryPage(coverPages.get(coverPage));
            return;
        }
        repository.searchCovers(keyword, coverPage + "", getPageLimit()).subscribe(new ResultObserver() {
            @Override
            public void onFailure(String message) {
                // Restores the counter without telling the view.
                coverPage += 1;
            }

            @Override
            public void onData(List<ItemState> data) {
                coverPages.append(coverPage, data);
                view.showHistoryPage(data);
            }
        });
    }

    /**
     * Only the counters are reset; both page caches keep their entries.
     */
    public void resetPages() {
        coverPage = 1;
        keywordPage = 1;
    }

    public void startSearch(String keyword) {
        // The loading state is shown only when the first page is requested.
        if (keywordPage == 1) {
            view.showLoading2();
        }
        this.keyword = keyword;
        repository.searchKeywords(keyword, keywordPage + "", getPageLimit()).subscribe(new ResultObserver() {
            @Override
            public void onFailure(String message) {
                view.showSearchHistory(hotWords);
            }

            @Override
            public void onData(List<ItemState> data) {
                // Page 1 replaces the shown results and later pages are appended; the counter
                // advances only on success, so a failed call asks for the same page next time.
                if (keywordPage == 1) {
                    view.showResults(data);
                } else {
                    view.showMoreResults(data);
                }
                keywordPage += 1;
            }
        });
    }
}
