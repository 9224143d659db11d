/*
 * Offers the same speed picker as RadioClarityAdapter for radio_item_clarity_new, listing the five
 * speeds from slowest to fastest and marking the choice on the name view itself rather than on a
 * separate indicator.
 */
package com.velrevex.mod.radio.adapter;

import android.content.Context;

import com.velrevex.common.adapter.quickadapter.QuickAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.common.bean.PlaySpeed;
import com.velrevex.mod.radio.R;

import java.util.ArrayList;

public class RadioClarityAdapter2 extends QuickAdapter<PlaySpeed> {
    public PlaySpeed selectedSpeed;

    public RadioClarityAdapter2(Context context, PlaySpeed selectedSpeed) {
        super(context, R.layout.radio_item_clarity_new);
        this.selectedSpeed = selectedSpeed == null ? PlaySpeed.newDefSpeed() : selectedSpeed;
        replaceData(new ArrayList<PlaySpeed>() {{
            add(new PlaySpeed("0.75X", 0.75f));
            add(new PlaySpeed("1.0X", 1f));
            add(new PlaySpeed("1.25X", 1.25f));
            add(new PlaySpeed("1.5X", 1.5f));
            add(new PlaySpeed("2.0X", 2.0f));
        }});


    }

    @Override
    public void convert(QuickViewHolder helper, PlaySpeed item, int position) {
        helper.getView(R.id.tv_name).setText(item.getName());
        // A match needs exact float equality of getSpeed(); selectedSpeed is read on every bind,
        // so it must not be null here.
        boolean selected = selectedSpeed.getSpeed() == item.getSpeed();
        helper.getView(R.id.tv_name).setSelected(selected);
    }

    /**
     * Rebinds all rows so the old choice is cleared at the same time as the new one is marked.
     */
    public void setSelectedSpeed(PlaySpeed selectedSpeed) {
        this.selectedSpeed = selectedSpeed;
        notifyDataSetChanged();
    }
}
