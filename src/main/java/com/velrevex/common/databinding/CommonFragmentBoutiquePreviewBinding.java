/*
 * Base binding for a layout that holds one FocusCenterRecyclerView; the constructor receives that
 * view but does not keep it in a field.
 */
package com.velrevex.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public abstract class CommonFragmentBoutiquePreviewBinding extends ViewDataBinding {


    public CommonFragmentBoutiquePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FocusCenterRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
