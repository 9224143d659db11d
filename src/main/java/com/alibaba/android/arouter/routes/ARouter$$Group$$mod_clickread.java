/*
 * Route group mod_clickread: click-to-read books.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.velrevex.mod_clickread.ui.ClickReadActivity;
import com.velrevex.mod_clickread.ui.book.BookListActivity;
import com.velrevex.mod_clickread.ui.pay.ClickReadBookPayActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers three click-read screens in group mod_clickread: a book list with no parameters, a
 * reader and a pay screen. The reader and the pay screen both take a "book_info" object.
 */
public class ARouter$$Group$$mod_clickread implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/mod_clickread/clickread_list", RouteMeta.build(RouteType.ACTIVITY, BookListActivity.class, "/mod_clickread/clickread_list", "mod_clickread", null, -1, -2147483648));
        // Type code 10 marks "book_info" as a Parcelable, while "referer" (code 8) is a String.
        atlas.put("/mod_clickread/clickread", RouteMeta.build(RouteType.ACTIVITY, ClickReadActivity.class, "/mod_clickread/clickread", "mod_clickread", new HashMap<String, Integer>() {{ put("book_info", 10); put("referer", 8); }}, -1, -2147483648));
        // The pay screen takes both "book_info" and "coursePay" as Parcelables. The mod_pay course
        // routes use the same type for "coursePay".
        atlas.put("/mod_clickread/clickread_pay", RouteMeta.build(RouteType.ACTIVITY, ClickReadBookPayActivity.class, "/mod_clickread/clickread_pay", "mod_clickread", new HashMap<String, Integer>() {{ put("book_info", 10); put("coursePay", 10); }}, -1, -2147483648));
    }
}
