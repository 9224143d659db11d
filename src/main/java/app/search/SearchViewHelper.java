/*
 * Static helpers that build the search screen's widgets: hot words become clickable tags in a
 * wrapping FlexboxLayout, and ItemState lists become four-column grids backed by
 * SearchCoverAdapter. Grid clicks open the player through Router with the clicked item's name,
 * which SearchRepository fills with a page number for cover results and a course id for keyword
 * results.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.common.adapter.binding.callback.ItemClickListener;
import app.model.ItemState;
import app.route.Router;

import com.google.android.flexbox.FlexboxLayout;
import com.velrevex.common.R;
import com.velrevex.common.adapter.SearchCoverAdapter;
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration;

import java.util.List;

public class SearchViewHelper {

    public static void addTagsToLayout(Context context,
                                       LinearLayout tagContainer,
                                       List<String> keywords,
                                       View.OnClickListener clickListener) {
        // Each call adds a new flexbox to the container; nothing already in it is removed.
        FlexboxLayout layout = new FlexboxLayout(tagContainer.getContext());
        // justify content: flex start; flex wrap: wrap
        layout.setJustifyContent(0);
        layout.setFlexWrap(1);

        inflateTags(context, keywords, layout, clickListener);
        tagContainer.addView(layout);

    }

    public static void setupCoverGrid(Context context, RecyclerView recyclerView, List<ItemState> itemStates) {
        // Fills a RecyclerView the caller already has, with four columns and no spacing
        // decoration; clicks open the basic player.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        SearchCoverAdapter adapter = new SearchCoverAdapter(context);
        adapter.setOnItemClickListener(new ItemClickListener<ItemState>() {
            @Override
            public void onItemClick(ItemState itemState, int position) {
                Router.create().openPlayerBasic(itemState.getName());
            }
        });
        adapter.bindRecyclerView(recyclerView, layoutManager);
        adapter.replaceData(itemStates);
    }

    public static RecyclerView createCoverGrid(Context context, List<ItemState> items) {
        RecyclerView recyclerView = new RecyclerView(context);
        final SearchCoverAdapter adapter = new SearchCoverAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        // A gap of 14 to the right of and below each item.
        recyclerView.addItemDecoration(new GridItemDecoration(14, 14));
        adapter.bindRecyclerView(recyclerView, layoutManager);
        adapter.replaceData(items);
        // The click listener is set after the data is loaded, unlike setupCoverGrid; clicks open
        // the player at index 0.
        adapter.setOnItemClickListener(new ItemClickListener<ItemState>() {
            @Override
            public void onItemClick(ItemState itemState, int position) {
                Router.create().openPlayerAt(itemState.getName(), 0);
            }
        });
        return recyclerView;
    }

    public static void inflateTags(Context context,
                                   List<String> keywords,
                                   FlexboxLayout flexboxLayout, View.OnClickListener onClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String keyword : keywords) {
            // Inflating with a null parent means the layout's own root params are not applied, so
            // params are set below; the cast needs the layout's root to be a TextView.
            View view = inflater.inflate(R.layout.common_search_hot_tag_item, null);
            ((TextView) view).setText(keyword);
            view.setLayoutParams(createTagLayoutParams());
            // All tags share the one listener passed in.
            view.setOnClickListener(onClickListener);
            flexboxLayout.addView(view);
        }
    }

    public static LinearLayout.LayoutParams createTagLayoutParams() {
        // A new instance per tag; margins are in pixels, 32 to the right and 20 above.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        params.rightMargin = 32;
        params.topMargin = 20;
        return params;
    }


}
