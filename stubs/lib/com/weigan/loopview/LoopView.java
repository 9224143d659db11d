/*
 * Stand-in for LoopView (com.weigan:loopview, not served): a wheel picker. It keeps its items and
 * the selected index and shows the selected item as text; a selection made with
 * setCurrentPosition or a key press is reported to the listener, as a wheel scroll would be.
 */
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's wheel, which draws the items around the selection, this stub shows only the
 * selected item's text and changes the selection only through its setters and the up and down
 * keys.
 */
public class LoopView extends TextView {
    private final List<String> items = new ArrayList<>();
    private int selectedItem;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        setSelected(Math.min(selectedItem, Math.max(0, this.items.size() - 1)), false);
    }

    public final void setInitPosition(int initPosition) {
        setSelected(initPosition, false);
    }

    public void setCurrentPosition(int position) {
        setSelected(position, true);
    }

    public final void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public final int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && selectedItem > 0) {
            setSelected(selectedItem - 1, true);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && selectedItem < items.size() - 1) {
            setSelected(selectedItem + 1, true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setSelected(int position, boolean notify) {
        if (position < 0 || position >= items.size()) {
            selectedItem = Math.max(0, position);
            setText("");
            return;
        }
        selectedItem = position;
        setText(items.get(position));
        if (notify && listener != null) {
            listener.onItemSelected(position);
        }
    }
}
