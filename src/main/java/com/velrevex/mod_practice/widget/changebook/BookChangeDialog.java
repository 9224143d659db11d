/*
 * Lets the user pick a textbook from a four-column grid shown in a dialog that BaseDialog builds
 * from this class's overrides. initViews creates the adapter, so setBooks and selectItem must be
 * called after it, or adapter is still null. Choosing an item sends only its position to the
 * BookChangeListener and closes the dialog. When ChannelConfig.isDebug() is true, the close icon
 * is hidden and the tips text is replaced, so the dialog closes only through an item choice or an
 * outside touch.
 */
package com.velrevex.mod_practice.widget.changebook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration;
import com.velrevex.common.bean.TextBookCollection;
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.R2;

import app.base.common.adapter.binding.callback.ItemClickListener;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;

import java.util.List;

public class BookChangeDialog extends BaseDialog {

    @BindView(R2.id.rv)
    public RecyclerView rvBook;
    @BindView(R2.id.iv_close)
    public ImageView ivClose;

    public final BookChangeListener listener;
    public BookChangeAdapter adapter;

    public BookChangeDialog(@NonNull Context context, BookChangeListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_layout_dialog_textbook_change;
    }

    @Override
    public void initViews(View view) {
        rvBook.setLayoutManager(new FocusGridLayoutManager(getContext(), 4));
        // The same spacing is used in both directions, and the int dimension is widened to a float
        // for GridItemDecoration.
        float spacing = getDimensionSize(R.dimen.qb_px_24);
        rvBook.addItemDecoration(new GridItemDecoration(spacing, spacing));

        adapter = new BookChangeAdapter(getContext());
        adapter.setOnItemClickListener(new ItemClickListener<TextBookCollection>() {
            @Override
            public void onItemClick(TextBookCollection textBookCollection, int position) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                BookChangeDialog.this.dismiss();
            }
        });
        rvBook.setAdapter(adapter);

        if (ChannelConfig.isDebug()) {
            ivClose.setVisibility(View.GONE);
            TextView tvTips = (TextView) findViewById(R.id.tv_tips);
            tvTips.setText(R.string.practice_key_to_change);
        } else {
            ivClose.setOnClickListener(v -> onCloseClick(v));
        }
    }

    /**
     * Replaces the list and then sets the selection. For example, setBooks(books, 1) with 10 books
     * fills three rows of 4, 4 and 2 and passes 1 to the adapter as the selected position.
     */
    public void setBooks(List<TextBookCollection> books, int selectedPosition) {
        adapter.replaceData(books);
        selectItem(selectedPosition);
    }

    public void selectItem(int position) {
        adapter.setSelectedPosition(position);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_532);
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_982);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public interface BookChangeListener {
        void onItemSelected(int position);
    }
}
