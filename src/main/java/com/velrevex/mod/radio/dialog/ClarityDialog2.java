/*
 * Shows a horizontal list from a RadioClarityAdapter2 in an undimmed popup. The popup is full
 * width with a fixed height and closes when tapped outside. show pins it to bottom-start with zero
 * offsets. As in the vertical version, the adapter must be set before initViews hands it to the
 * RecyclerView.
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
import com.velrevex.mod.radio.adapter.RadioClarityAdapter2;

import app.dialog.ui.BaseDialog;

public class ClarityDialog2 extends BaseDialog {
    @BindView(R2.id.rv_clarity) public RecyclerView rvClarity;

    /**
     * Stays null until setAdapter runs, and a null adapter leaves the list empty.
     */
    public RadioClarityAdapter2 adapter;

    public ClarityDialog2(@NonNull Context context) {
        super(context);
    }

    @Override public int getLayoutId() {
        return R.layout.radio_dialog_clarity_new;
    }

    @Override public void initViews(View view) {
        // The final false keeps the horizontal order from being reversed.
        rvClarity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvClarity.setAdapter(adapter);
    }

    @Override public float getDimAmount() {
        return 0;
    }
    @Override public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    @Override public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_274);
    }

    public void setAdapter(RadioClarityAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override public void show() {
        // Unlike ClarityDialog, it uses no offsets, so with MATCH_PARENT width it spans the bottom
        // edge.
        showAt(Gravity.BOTTOM | Gravity.START, 0, 0, 0);
    }
}
