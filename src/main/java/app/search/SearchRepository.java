/*
 * Builds request Params from the caller's arguments and ChannelConfig, calls the common service
 * from ApiFactory, and turns each BaseEntity reply into a list of ItemState for the presenter.
 * Every stream passes through ioToMainTransformer, so subscribers get results on the main thread.
 * A reply whose isSuccess is false maps to an empty list instead of an error, which the
 * presenter's ResultObserver then reports as a failure. Keyword results are marked disabled and
 * cover results enabled, which is how a consumer of the merged search stream tells the two apart.
 */
package app.search;

import app.channel.ChannelConfig;
import app.model.CourseSearchItem;
import app.model.ItemState;
import app.model.PageItem;
import app.model.PagedResult;
import app.model.StringListHolder;
import app.network.ApiFactory;
import app.rx.util.RxSchedulers;

import com.velrevex.common.bean.Subject;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.BaseList;
import com.velrevex.common.network.params.Params;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SearchRepository {

    /**
     * Requests up to 20 hot words for the current product and returns the raw entity, leaving
     * unwrapping to the subscriber.
     */
    public Observable<BaseEntity<StringListHolder>> fetchHotWords() {
        Params params = new Params();
        params.product_id = ChannelConfig.getProductCode();
        params.limits = "20";
        return ApiFactory.getCommonService().getTrending(params)
                .compose(RxSchedulers.ioToMainTransformer());
    }

    public Observable<List<ItemState>> fetchSubjects() {
        Params params = new Params();
        // Always asks for the same fixed subject id; no product code is sent with this request.
        params.subject_id = "41";
        return ApiFactory.getCommonService().getJpCourses(params)
                .map(new Function<BaseEntity<BaseList<Subject>>, List<ItemState>>() {
                    @Override
                    public List<ItemState> apply(BaseEntity<BaseList<Subject>> baseEntity) {
                        if (baseEntity.isSuccess()) {
                            return mapSubjects(baseEntity.data.list);
                        }
                        return new ArrayList<>();
                    }
                })
                .compose(RxSchedulers.ioToMainTransformer());
    }

    /**
     * True only for product codes "10", "11" and "12"; the presenter uses this to request 4 items
     * per page instead of 16.
     */
    public boolean isVipProduct() {
        String productCode = ChannelConfig.getProductCode();
        return productCode.equals("12") || productCode.equals("11") || productCode.equals("10");
    }

    public Observable<List<ItemState>> search(String keyword, String page, String limit) {
        Params params = new Params();
        params.keyword = keyword;
        params.curr = page;
        params.limits = limit;
        // Both searches run independently and merge emits each mapped list as it arrives, so a
        // subscriber's onNext can run twice, in either order; an error from either source ends the
        // merged stream.
        return Observable.merge(searchKeywords(keyword, page, limit), searchCovers(keyword, page, limit));
    }

    private List<ItemState> mapSubjects(List<Subject> list) {
        List<ItemState> stateList = new ArrayList<>();
        // Each subject's course id becomes the item name and its format name the summary.
        for (Subject subject : list) {
            ItemState state = new ItemState();
            state.setName(subject.getCourseId());
            state.setSummary(subject.getFormatName());
            stateList.add(state);
        }
        return stateList;
    }

    public Observable<List<ItemState>> searchKeywords(String keyword, String page, String limit) {
        Params params = new Params();
        params.keyword = keyword;
        params.curr = page;
        params.limits = limit;
        return ApiFactory.getCommonService().searchCoursePage(params)
                .map(new Function<BaseEntity<PagedResult<CourseSearchItem>>, List<ItemState>>() {
                    @Override
                    public List<ItemState> apply(BaseEntity<PagedResult<CourseSearchItem>> baseEntity) {
                        if (baseEntity.isSuccess()) {
                            int total = baseEntity.data.getTotal();
                            return buildKeywordItems(total, baseEntity.data.getItems());
                        }
                        return new ArrayList<>();
                    }
                })
                .compose(RxSchedulers.ioToMainTransformer());
    }

    public Observable<List<ItemState>> searchCovers(String keyword, String page, String limit) {
        Params params = new Params();
        params.keyword = keyword;
        params.curr = page;
        params.limits = limit;
        // Unlike the keyword search, the cover search also sends the user id and product code.
        params.uid = ChannelConfig.getUid();
        params.product_id = ChannelConfig.getProductCode();
        return ApiFactory.getCommonService().searchResources(params)
                .map(new Function<BaseEntity<PagedResult<PageItem>>, List<ItemState>>() {
                    @Override
                    public List<ItemState> apply(BaseEntity<PagedResult<PageItem>> baseEntity) {
                        if (baseEntity.isSuccess()) {
                            int total = baseEntity.data.getTotal();
                            return buildCoverItems(total, baseEntity.data.getItems());
                        }
                        return new ArrayList<>();
                    }
                })
                .compose(RxSchedulers.ioToMainTransformer());
    }

    /**
     * For a reply with total 37 and three items, the first ItemState gets count 37 and the other
     * two are left without one.
     */
    private List<ItemState> buildKeywordItems(int total, List<CourseSearchItem> items) {
        List<ItemState> itemStates = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CourseSearchItem item = items.get(i);
            ItemState itemState = new ItemState();
            // only the first item carries the total count
            if (i == 0) {
                itemState.setCount(total);
            }
            // Disabled marks this as a keyword result; SearchPresenter.search checks the first
            // item's flag to choose how to show the list.
            itemState.setEnabled(false);
            // The numeric course id is turned into a string by concatenation.
            itemState.setName(item.getCourseId() + "");
            itemState.setSummary(item.getTitle());
            itemState.setLabel(item.getPath());
            itemState.onLabelChanged(item.getContent());
            itemStates.add(itemState);
        }
        return itemStates;
    }

    private List<ItemState> buildCoverItems(int total, List<PageItem> items) {
        List<ItemState> itemStates = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            PageItem item = items.get(i);
            ItemState itemState = new ItemState();
            // only the first item carries the total count
            if (i == 0) {
                itemState.setCount(total);
            }
            // Enabled marks cover results, the opposite of buildKeywordItems.
            itemState.setEnabled(true);
            // The name holds the page number as a string; the cover grids in SearchViewHelper pass
            // this name to the player route.
            itemState.setName(item.getPage() + "");
            itemState.setSummary(item.getTitle());
            itemState.setLabel(item.getPath());
            itemState.onLabelChanged(item.getContent());
            // Width is passed through onIndexChanged and height through onSizeChanged, as the code
            // maps them.
            itemState.onIndexChanged(item.getWidth());
            itemState.onSizeChanged(item.getHeight());
            itemStates.add(itemState);
        }

        return itemStates;
    }
}
