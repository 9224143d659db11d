/*
 * Shows a popup that lists a RadioClarityAdapter's items vertically, without dimming, and closes
 * on a tap outside. The width is a fixed dimension and the height wraps its content. show always
 * places it at bottom-start. initViews gives the RecyclerView whatever adapter the field holds at
 * that moment.
 */
package com.velrevex.mod.radio.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.R2;
import com.velrevex.mod.radio.adapter.RadioClarityAdapter;

import app.dialog.ui.BaseDialog;

public class ClarityDialog extends BaseDialog {
    @BindView(R2.id.rv_clarity) public RecyclerView rvClarity;

    /**
     * Null until setAdapter runs; an adapter set after initViews doesn't reach the list.
     */
    public RadioClarityAdapter adapter;

    public ClarityDialog(@NonNull Context context) {
        super(context);
    }

    @Override public int getLayoutId() {
        return R.layout.radio_dialog_clarity;
    }

    @Override public void initViews(View view) {
        rvClarity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClarity.setAdapter(adapter);
    }

    @Override public float getDimAmount() {
        return 0f;
    }
    @Override public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_142);
    }
    @Override public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setAdapter(RadioClarityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void show() {
        // Replaces the default show so the popup is always placed with bottom-start gravity and
        // these two dimension values.
        showAt(Gravity.BOTTOM | Gravity.START, getDimensionSize(R.dimen.qb_px_495), getDimensionSize(R.dimen.qb_px_100), 0);
    }
}
