/*
 * Lists five fixed playback speeds from fastest to slowest and marks the one equal to
 * selectedSpeed through each row's indicator view. A null starting speed falls back to
 * PlaySpeed.newDefSpeed(); setSelectedSpeed replaces the choice and rebinds all rows.
 */
package com.velrevex.mod.radio.adapter;

import android.content.Context;

import com.velrevex.common.adapter.quickadapter.QuickAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.common.bean.PlaySpeed;
import com.velrevex.mod.radio.R;

import java.util.ArrayList;

public class RadioClarityAdapter extends QuickAdapter<PlaySpeed> {
    public PlaySpeed selectedSpeed;

    public RadioClarityAdapter(Context context, PlaySpeed selectedSpeed) {
        super(context, R.layout.radio_item_clarity);
        this.selectedSpeed = selectedSpeed == null ? PlaySpeed.newDefSpeed() : selectedSpeed;
        replaceData(new ArrayList<PlaySpeed>() {{
            add(new PlaySpeed("2.0X", 2.0f));
            add(new PlaySpeed("1.5X", 1.5f));
            add(new PlaySpeed("1.25X", 1.25f));
            add(new PlaySpeed("1.0X", 1f));
            add(new PlaySpeed("0.75X", 0.75f));
        }});


    }

    @Override
    public void convert(QuickViewHolder helper, PlaySpeed item, int position) {
        helper.getView(R.id.tv_name).setText(item.getName());
        // Speeds are compared as float values, so a row matches only when getSpeed() is exactly
        // equal, such as 1.25f with 1.25f.
        helper.getView(R.id.v_indicator).setSelected(selectedSpeed.getSpeed() == item.getSpeed());
    }

    public void setSelectedSpeed(PlaySpeed selectedSpeed) {
        this.selectedSpeed = selectedSpeed;
        notifyDataSetChanged();
    }
}
