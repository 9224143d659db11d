/*
 * Paging hooks of a quick adapter: asked for the next page when the load-more row shows, told when
 * it goes away.
 */
package app.base.common.adapter.binding.callback;

public interface LoadMoreListener {
    void onLoadMore(int page);

    void onLoadComplete();
}
