/*
 * Stores and reads values in one private SharedPreferences file, choosing the typed getter or
 * putter from the class simple name and keeping any other type as a JSON string via JsonUtil. init
 * must run first, since every other method uses the static prefs field.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrevex.common.bean.WechatInfo;

public class PrefsUtil {

    public static SharedPreferences prefs;

    public static void init(Context context){
        prefs = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
    }

    public static <T> Object getByClass(String key, Class<T> clz){
        String simpleName = clz.getSimpleName();
        // Matching is by simple name, so boxed classes such as Integer.class are needed; int.class
        // has simple name "int" and goes to the JSON branch. Missing keys give null, 0, false, 0F
        // or 0L.
        switch (simpleName){
            case "String":
                return prefs.getString(key, null);
            case "Integer":
                return prefs.getInt(key, 0);
            case "Boolean":
                return prefs.getBoolean(key, false);
            case "Float":
                return prefs.getFloat(key, 0F);
            case "Long":
                return prefs.getLong(key, 0L);
            default:
                return JsonUtil.fromJson(prefs.getString(key, JsonUtil.toJson(null)), clz);
        }
    }

    public static Object getByExample(String key, Object example) {
        try {
            // The example picks the getter and is also the default for a missing key; a null
            // example, or a stored value of another type, ends in the catch and yields null.
            String simpleName = example.getClass().getSimpleName();
            Object result = null;
            switch (simpleName){
                case "String":
                    result = prefs.getString(key, (String) example);
                    break;
                case "Integer":
                    result = prefs.getInt(key, (Integer) example);
                    break;
                case "Boolean":
                    result = prefs.getBoolean(key, (Boolean) example);
                    break;
                case "Float":
                    result = prefs.getFloat(key, (Float) example);
                    break;
                case "Long":
                    result = prefs.getLong(key, (Long) example);
                    break;
                default:
                    result = JsonUtil.fromJson(prefs.getString(key, JsonUtil.toJson(example)), example.getClass());
                    break;
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static void remove(String key){
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        edit.apply();
    }

    public static void saveWechatInfo(WechatInfo wechatInfo) {
        // WechatInfo is not one of the matched names, so put stores it as JSON.
        PrefsUtil.put("wechat_info", wechatInfo);
    }

    public static void put(String key, Object value) {
        // Null removes the key, so getByClass afterwards returns its default.
        if (value == null) {
            remove(key);
            return;
        }
        String simpleName = value.getClass().getSimpleName();
        SharedPreferences.Editor edit = prefs.edit();
        if ("String".equals(simpleName)) {
            edit.putString(key, (String) value);
        } else if ("Integer".equals(simpleName)) {
            edit.putInt(key, (Integer) value);
        } else if ("Boolean".equals(simpleName)) {
            edit.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(simpleName)) {
            edit.putFloat(key, (Float) value);
        } else if ("Long".equals(simpleName)) {
            edit.putLong(key, (Long) value);
        } else {
            String json = JsonUtil.toJson(value);
            edit.putString(key, json);
        }
        // apply updates memory at once and writes to disk in the background.
        edit.apply();
    }
}
