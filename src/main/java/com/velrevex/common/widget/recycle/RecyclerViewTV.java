/*
 * A RecyclerView for remote-control use that hands each key press to its item key listeners
 * together with the item that holds focus; a listener that returns true consumes the key.
 */
package com.velrevex.common.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewTV extends RecyclerView {

    public interface OnItemKeyListener {
        /**
         * @param itemView the item that holds focus, position its adapter position
         * @return true when the key is consumed
         */
        boolean onItemKey(RecyclerViewTV parent, View itemView, int position, KeyEvent event);
    }

    private final List<OnItemKeyListener> itemKeyListeners = new ArrayList<>();

    public RecyclerViewTV(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewTV(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnItemKeyListener(OnItemKeyListener listener) {
        if (listener != null && !itemKeyListeners.contains(listener)) {
            itemKeyListeners.add(listener);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View focused = getFocusedChild();
        if (focused != null && !itemKeyListeners.isEmpty()) {
            int position = getChildAdapterPosition(focused);
            for (OnItemKeyListener listener : new ArrayList<>(itemKeyListeners)) {
                if (listener.onItemKey(this, focused, position, event)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
