/*
 * Builds the range tabs of RadioNavAdapter on a QuickTvAdapter and tracks two positions:
 * selectedIndex for the highlighted tab and playingIndex for the tab whose range holds the playing
 * entry. Each NavRangeItem stores its offset and exclusive endIndex so setPlayingIndex can map an
 * entry index to a tab. resetNavItems rebuilds the ranges, and every setter rebinds all tabs.
 */
package com.velrevex.mod.radio.adapter;

import android.content.Context;

import com.velrevex.common.adapter.quickadapter.QuickTvAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.mod.radio.R;

import app.base.common.adapter.binding.AppTarget;

import java.util.ArrayList;
import java.util.List;

public class RadioNavAdapter2 extends QuickTvAdapter<RadioNavAdapter2.NavRangeItem> {
    public int edgeMargin;
    public int innerMargin;
    public int selectedIndex = 0;
    public int playingIndex = 0;

    public RadioNavAdapter2(Context context, int total, int groupSize, int groupCount) {
        super(context, R.layout.radio_item_nav_new);
        edgeMargin = getDimen(R.dimen.qb_px_24);
        innerMargin = getDimen(R.dimen.qb_px_16);
        data = buildNavItems(total, groupSize, groupCount);
    }

    @Override
    public void convert(QuickViewHolder helper, NavRangeItem item, int position) {
        helper.setMargins2(position == 0 ? edgeMargin : innerMargin,
                0, position == getDataSize() - 1 ? edgeMargin : 0, 0);

        // The highlight sits on the whole item view and the playing icon follows playingIndex, so
        // one tab can be selected while another shows playing.
        helper.itemView.setSelected(selectedIndex == position);

        AppTarget tvNav = helper.getView(R.id.tv_nav);
        tvNav.setText(item.label);

        //indicator
        AppTarget ivPlaying = helper.getView(R.id.iv_playing);
        ivPlaying.setVisible(playingIndex == position);
    }

    // Splits the 1-based numbers up to total into groupCount ranges of groupSize;
    // each item keeps the 0-based index of its first number and the exclusive end index.
    public final List<NavRangeItem> buildNavItems(int total, int groupSize, int groupCount) {
        List<NavRangeItem> navItems = new ArrayList<>();
        int first = 1;
        int index = 0;
        while (index < groupCount) {
            int next = first + groupSize;
            int last = next - 1;
            if (last > total) {
                last = total;
            }
            if (first == last) {
                // endIndex gets last, the one-based last number, which equals the exclusive
                // zero-based end; for 21-25 that is offset 20 and endIndex 25.
                navItems.add(index, new NavRangeItem(String.valueOf(first), --first, last));
            } else {
                navItems.add(index, new NavRangeItem(first + "-" + last, --first, last));
            }
            index++;
            first = next;
        }

        return navItems;
    }

    /**
     * Replaces data wholesale, leaving selectedIndex and playingIndex at their old positions.
     */
    public void resetNavItems(int total, int groupSize, int groupCount) {
        data = buildNavItems(total, groupSize, groupCount);
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        if (index != selectedIndex) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    public void setPlayingIndex(int playIndex) {
        // Takes the first tab whose [offset, endIndex) holds playIndex: with tabs 1-10 and 11-20,
        // playIndex 15 gives tab 1. If no tab matches, playingIndex keeps its old value, yet all
        // tabs are still rebound.
        for (int i = 0; i < data.size(); i++) {
            NavRangeItem navItem = data.get(i);
            if (playIndex >= navItem.offset && playIndex < navItem.endIndex) {
                this.playingIndex = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public static class NavRangeItem {
        public String label;
        public int offset;
        public int endIndex;

        public NavRangeItem(String label, int offset, int endIndex) {
            this.label = label;
            this.offset = offset;
            this.endIndex = endIndex;
        }
    }

}
