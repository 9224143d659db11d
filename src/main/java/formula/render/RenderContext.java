/*
 * Keeps one app-wide Android Context and one shared Paint in static fields, which rendering code
 * reads through the static getters. init must run before any getter or measureFontSpacing, because
 * both fields start null. init also parses and lays out a sample formula once.
 */
package formula.render;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;

public class RenderContext {

    public static Context context;
    public static Paint paint;

    public static Context getContext() {
        return context;
    }

    public static Paint getPaint(){
        return paint;
    }

    public static AssetManager getAssets() {
        return context.getAssets();
    }

    public static void init(Context context) {
        RenderContext.context = context;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(0.f);

        // parse and lay out a sample formula once
        FormulaParser.parse("{x^{2}+ x-1= 0 }").layout(false);
    }

    /**
     * This sets the text size on the shared Paint, so the change is seen by every later caller of
     * getPaint.
     */
    public static float measureFontSpacing(float fontSize) {
        paint.setTextSize(fontSize);
        return paint.getFontSpacing();
    }
}
