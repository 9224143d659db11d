/*
 * Resolves data-binding requests for this module's two layouts, home_fragment_page and
 * home_fragment_page_v2, into their binding classes. A layout resource id is first mapped to a
 * local constant, then the root view's tag is checked against the expected layout tag before the
 * binding is constructed. Unknown layouts return null so the mappers from collectDependencies can
 * be tried, and the two inner lookups translate tags to layout ids and variable ids to names.
 */
package com.velrevex.mod.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.home.databinding.HomeFragmentPageBindingImpl;
import com.velrevex.mod.home.databinding.HomeFragmentPageV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_HOMEFRAGMENTPAGE = 1;

    private static final int LAYOUT_HOMEFRAGMENTPAGEV2 = 2;

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1
     * and callers test for a value above 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_page, LAYOUT_HOMEFRAGMENTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_page_v2, LAYOUT_HOMEFRAGMENTPAGEV2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A matched layout whose root has no tag cannot be checked, so this throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_HOMEFRAGMENTPAGE: {
                    // The tag must match exactly; a known layout with any other tag throws rather
                    // than falling through to other mappers.
                    if ("layout/home_fragment_page_0".equals(tag)) {
                        return new HomeFragmentPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_page is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEFRAGMENTPAGEV2: {
                    if ("layout/home_fragment_page_v2_0".equals(tag)) {
                        return new HomeFragmentPageV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_page_v2 is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No case here builds a binding from several roots: an empty array or unknown layout gives
        // null, a known layout whose first view is untagged throws, and anything else also gives
        // null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Tags have the form layout/<name>_0, the same strings the view-based getDataBinder
        // checks; an unknown tag yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 17.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These mappers resolve bindings and variable ids defined in the base adapter library and
        // the common module, which this mapper cannot resolve on its own.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrevex.common.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Indices are binding variable ids, with 0 reserved for _all; the capacity of 18 matches
         * the entries below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(18);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "config");
            sKeys.put(2, "countDown");
            sKeys.put(3, "countVisible");
            sKeys.put(4, "currentProgress");
            sKeys.put(5, "isDownScrollTip");
            sKeys.put(6, "isShowScrollTip");
            sKeys.put(7, "isTv");
            sKeys.put(8, "onBtClick");
            sKeys.put(9, "onClick");
            sKeys.put(10, "showBackTop");
            sKeys.put(11, "showDangbeiIcon");
            sKeys.put(12, "showDownScrollTip");
            sKeys.put(13, "showProgressBar");
            sKeys.put(14, "showScrollTip");
            sKeys.put(15, "uiState");
            sKeys.put(16, "updateInfo");
            sKeys.put(17, "vm");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/home_fragment_page_0", R.layout.home_fragment_page);
            sKeys.put("layout/home_fragment_page_v2_0", R.layout.home_fragment_page_v2);
        }
    }
}
