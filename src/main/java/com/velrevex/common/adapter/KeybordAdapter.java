/*
 * Binds each key string into the TextView of a one-key layout for an on-screen keyboard. A bind
 * pulls focus onto the item view only when nothing in the window has focus. It also installs a listener that puts a highlight
 * background on the text view while it has focus and clears it with resource 0 when focus leaves.
 */
package com.velrevex.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrevex.common.R;
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;

import app.base.common.adapter.binding.AppTarget;

/**
 * 自定义键盘适配器
 */
public class KeybordAdapter extends QuickTvAdapter<String> {
    public KeybordAdapter(Context context) {
        super(context, R.layout.common_login_keybord_item);
    }

    @Override
    public void convert(QuickViewHolder holder, String item, int position) {
        AppTarget itemAppTarget = holder.getView(R.id.keybord_item_tv);
        View itemView = holder.itemView;
        if (itemView.getRootView().findFocus() == null) {
            itemView.requestFocus();//绑定时若界面无焦点则让条目获取焦点
        }
        TextView view = (TextView) itemAppTarget.getView();
        view.setText(item);
        // Setting the listener on every bind replaces the one from the previous binding, so a
        // recycled view keeps only one listener.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setBackgroundResource(hasFocus ? R.drawable.common_search_click_abc_bg : 0);
            }
        });
    }
}
