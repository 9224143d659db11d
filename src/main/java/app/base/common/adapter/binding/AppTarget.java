/*
 * Wraps one child view of a quick adapter row so binding code can set it up in one call; every
 * setter does nothing when the row has no view with the looked-up id.
 */
package app.base.common.adapter.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AppTarget {
    private final View view;

    public AppTarget(View view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView() {
        return (T) view;
    }

    /**
     * The same view as getView, for callers that name the type they expect.
     */
    public <T extends View> T targetView() {
        return getView();
    }

    public AppTarget setText(CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public AppTarget setWidth(int width) {
        if (view instanceof TextView) {
            ((TextView) view).setWidth(width);
        }
        return this;
    }

    public AppTarget setImageResource(int resId) {
        if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public AppTarget setTextColor(int color) {
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setTextColor(color);
        }
        return this;
    }

    public AppTarget setTextColorRes(int resId) {
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setTextColor(view.getResources().getColor(resId));
        }
        return this;
    }

    public AppTarget setBackgroundRes(int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    /**
     * Visible, or gone so that the view takes no space.
     */
    public AppTarget setVisible(boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public AppTarget setSelected(boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
        return this;
    }

    /**
     * Text colour for a TextView, a colour filter for an ImageView.
     */
    public AppTarget setTintColor(int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        }
        return this;
    }

    public AppTarget setOnClickListener(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * The same as setOnClickListener.
     */
    public AppTarget setClickListener(View.OnClickListener listener) {
        return setOnClickListener(listener);
    }

    /**
     * Hands an ImageView to the target, which loads its image into it.
     */
    public AppTarget setImageTarget(ImageTarget target) {
        if (view instanceof ImageView) {
            target.load(view.getContext(), (ImageView) view, target.image);
        }
        return this;
    }

    /**
     * An image to load, with the way to load it into an ImageView.
     */
    public abstract static class ImageTarget {
        public final String image;

        public ImageTarget(String image) {
            this.image = image;
        }

        public abstract void load(android.content.Context context, ImageView imageView, String image);
    }

    public TextView getTextView() {
        return view instanceof TextView ? (TextView) view : null;
    }
}
