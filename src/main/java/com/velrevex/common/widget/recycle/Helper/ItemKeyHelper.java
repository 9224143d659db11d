/*
 * Subclasses ItemTouchHelper so that attaching it to a RecyclerViewTV also registers keyListener
 * as that view's item key listener; any other RecyclerView gets only the base attach.
 */
package com.velrevex.common.widget.recycle.Helper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.widget.recycle.RecyclerViewTV;

//挂载时把按键监听注册到 RecyclerViewTV
public class ItemKeyHelper extends ItemTouchHelper {
    public RecyclerViewTV.OnItemKeyListener keyListener;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView instanceof RecyclerViewTV) {
            RecyclerViewTV recyclerView1 = (RecyclerViewTV) recyclerView;
            // keyListener is read at attach time, so it must be assigned before
            // attachToRecyclerView is called.
            recyclerView1.addOnItemKeyListener(keyListener);
        }
    }

    protected ItemKeyHelper() {
        super(null);
    }

}
