/*
 * Builds horizontal tabs that split a numbered list into ranges, each labelled like "1-10" and
 * carrying the zero-based offset of its first entry. The constructor fills data from
 * buildNavItems, convert applies spacing and the selected look from selectedIndex, and
 * setSelectedIndex moves the highlight, rebinding only when the index changes.
 */
package com.velrevex.mod.radio.adapter;

import android.content.Context;

import com.velrevex.common.adapter.quickadapter.QuickAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.mod.radio.R;

import app.base.common.adapter.binding.AppTarget;

import java.util.ArrayList;
import java.util.List;

public class RadioNavAdapter extends QuickAdapter<RadioNavAdapter.NavItem> {
    public int edgeMargin;
    public int innerMargin;
    public int selectedIndex = 0;

    public RadioNavAdapter(Context context, int total, int groupSize, int groupCount) {
        super(context, R.layout.radio_item_nav);
        edgeMargin = getDimen(R.dimen.qb_px_24);
        innerMargin = getDimen(R.dimen.qb_px_16);

        data = buildNavItems(total, groupSize, groupCount);
    }


    @Override
    public void convert(QuickViewHolder helper, NavItem item, int position) {
        // The first tab gets edgeMargin before it and later tabs get innerMargin as spacing; only
        // the last tab gets edgeMargin in the third slot, so the row ends with the same edge
        // spacing it starts with.
        helper.setMargins2(position == 0 ? edgeMargin : innerMargin,
                0, position == getDataSize() - 1 ? edgeMargin : 0, 0);
        AppTarget tvNav = helper.getView(R.id.tv_nav);
        tvNav.setText(item.label);
        tvNav.setSelected(selectedIndex == position);
    }


    // Splits the 1-based numbers up to total into groupCount ranges of groupSize;
    // each item keeps the 0-based index of its first number.
    public final List<NavItem> buildNavItems(int total, int groupSize, int groupCount) {
        List<NavItem> navItems = new ArrayList<>();
        int first = 1;
        int index = 0;
        // With total 25, groupSize 10 and groupCount 3 the ranges are 1-10, 11-20 and 21-25, with
        // offsets 0, 10 and 20; the last range is clipped to total.
        while (index < groupCount) {
            int next = first + groupSize;
            int last = next - 1;
            if (last > total) {
                last = total;
            }
            if (first == last) {
                // A range of one number, such as 21 when total is 21, gets a single-number label;
                // the pre-decrement only sets the offset, since first is then overwritten by next.
                navItems.add(index, new NavItem(String.valueOf(first), --first));
            } else {
                navItems.add(index, new NavItem(first + "-" + last, --first));
            }
            index++;
            first = next;
        }

        return navItems;
    }

    public void setSelectedIndex(int index) {
        if (index != selectedIndex) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    public static class NavItem {
        public String label;
        public int offset;

        public NavItem(String label, int offset) {
            this.label = label;
            this.offset = offset;
        }
    }


}
