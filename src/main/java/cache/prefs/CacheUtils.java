/*
 * Provides one shared, lazily created store over a private SharedPreferences file, and reads and
 * writes string values by key. getInstance keeps the application context, so the instance never
 * holds on to the caller's own context.
 */
package cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheUtils {
    public SharedPreferences prefs;
    public static CacheUtils instance;
    
    public CacheUtils(Context context){
        prefs = context.getSharedPreferences("CacheUtils", Context.MODE_PRIVATE);
    }

    public static CacheUtils getInstance(Context context){
        if (instance==null){
            instance=new CacheUtils(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String msg){
        // Returns null when the key is missing.
        return prefs.getString(msg,null);
    }

    public void putString(String msg,String value){
        // apply writes to disk asynchronously, but the new value is visible to getString at once.
        prefs.edit().putString(msg,value).apply();
    }

}
