/*
 * Connects this module's layout resources to the binding classes that wrap them, and supplies the
 * name tables the binding library uses to resolve variables. getDataBinder turns a layout id into
 * a small local index through layoutIdMap. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding. getLayoutId works the other way,
 * from tag to layout resource, and convertBrIdToString turns numeric variable ids into names.
 * collectDependencies names the mappers of the modules this one builds on.
 */
package com.dalleria.mod_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalleria.mod_main.databinding.HomeActivityHomeHdSimpleBindingImpl;
import com.dalleria.mod_main.databinding.MainActivityHomeHdBindingImpl;
import com.dalleria.mod_main.databinding.MainActivityHomeHdV2BindingImpl;
import com.dalleria.mod_main.databinding.MainActivityHomeTvBindingImpl;
import com.dalleria.mod_main.databinding.MainActivityLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local case number from 1 to 5, so getDataBinder can switch
     * on small constants instead of resource ids.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        layoutIdMap.put(R.layout.home_activity_home_hd_simple, 1);
        layoutIdMap.put(R.layout.main_activity_home_hd, 2);
        layoutIdMap.put(R.layout.main_activity_home_hd_v2, 3);
        layoutIdMap.put(R.layout.main_activity_home_tv, 4);
        layoutIdMap.put(R.layout.main_activity_loading, 5);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, final View view, final int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout from another module yields 0
        // and falls through to the null return below.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // A layout from this module must have its root tagged; an untagged root here is
            // treated as a hard error, not as "not mine".
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal the exact "_0" variant string; a layout known to this
                    // module but carrying any other tag throws rather than returning null.
                    if("layout/home_activity_home_hd_simple_0".equals(tag)) {
                        return new HomeActivityHomeHdSimpleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_home_hd_simple is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/main_activity_home_hd_0".equals(tag)) {
                        return new MainActivityHomeHdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_home_hd is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/main_activity_home_hd_v2_0".equals(tag)) {
                        return new MainActivityHomeHdV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_home_hd_v2 is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/main_activity_home_tv_0".equals(tag)) {
                        return new MainActivityHomeTvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_home_tv is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/main_activity_loading_0".equals(tag)) {
                        return new MainActivityLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_loading is invalid. Received: " + tag);
                }
            }
        }
        // Null means the layout id is not in layoutIdMap, which lets callers go on to try other
        // mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, final View[] views, final int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked, and only for layouts in layoutIdMap; whether
            // or not the layout is known, this overload returns null once the check passes.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same "not found" value that
        // SparseIntArray uses above.
        if (tag == null) {
            return 0;
        }
        // Unboxing a null Integer would throw, hence the explicit null test; for example
        // "layout/main_activity_loading_0" gives R.layout.main_activity_loading.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0..23, so callers must handle null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for exactly the three mappers added below, from the base adapters
        // library and two other modules.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrevex.common.DataBinderMapperImpl());
        result.add(new com.velrevex.mod.home.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Variable ids 0 to 23 mapped to their names in alphabetical order, with 0 reserved for
         * "_all".
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(24);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "config");
            sKeys.put(2, "countDown");
            sKeys.put(3, "countVisible");
            sKeys.put(4, "currentProgress");
            sKeys.put(5, "guideEnd");
            sKeys.put(6, "isDownScrollTip");
            sKeys.put(7, "isNavOnTop");
            sKeys.put(8, "isShowScrollTip");
            sKeys.put(9, "isTv");
            sKeys.put(10, "logoMarginTop");
            sKeys.put(11, "navMarginEnd");
            sKeys.put(12, "onBtClick");
            sKeys.put(13, "onClick");
            sKeys.put(14, "onlyHistoryBtn");
            sKeys.put(15, "showBackTop");
            sKeys.put(16, "showDangbeiIcon");
            sKeys.put(17, "showDownScrollTip");
            sKeys.put(18, "showProgressBar");
            sKeys.put(19, "showScrollTip");
            sKeys.put(20, "uiState");
            sKeys.put(21, "updateInfo");
            sKeys.put(22, "vipExchange");
            sKeys.put(23, "vm");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The inverse of the tag check in getDataBinder: each accepted root tag string maps back
         * to its layout resource id.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/home_activity_home_hd_simple_0", R.layout.home_activity_home_hd_simple);
            sKeys.put("layout/main_activity_home_hd_0", R.layout.main_activity_home_hd);
            sKeys.put("layout/main_activity_home_hd_v2_0", R.layout.main_activity_home_hd_v2);
            sKeys.put("layout/main_activity_home_tv_0", R.layout.main_activity_home_tv);
            sKeys.put("layout/main_activity_loading_0", R.layout.main_activity_loading);
        }
    }
}
