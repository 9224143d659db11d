/*
 * Marks a view with a true Boolean under one tag key and reads it back; an absent or non-Boolean
 * tag reads as false.
 */
package app.ui.flags;

import android.view.View;

import app.tv.ui.R;

public class ViewFlags {

    public static boolean isFlagged(View v){
        Object tag = v.getTag(R.id.focushandler_tag_nesting_rv_scroll);
        if(tag instanceof Boolean){
            return (boolean)tag;
        }
        return false;
    }

    public static void setFlagged(View v){
        v.setTag(R.id.focushandler_tag_nesting_rv_scroll, true);
    }
}
