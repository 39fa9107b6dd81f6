/*
 * Shows a link preview for a URL by asking the image cache to display it in this view. Loading
 * waits until the view has a width, because the cache is asked only once getMeasuredWidth or a
 * size change reports one. A later width change loads the preview again for the current URL.
 */
package im.crisp.client.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import im.crisp.client.image.cache.ImageCache;

import java.net.URL;

/**
 * An image view that shows a link preview from the image cache; the preview is loaded once the
 * view knows its size.
 */
public class DrawableImageView extends AppCompatImageView {
    private URL url;

    public DrawableImageView(Context context) {
        super(context);
    }

    public DrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(URL url) {
        this.url = url;
        // Before layout the measured width is 0, so the load is left to onSizeChanged.
        if (url != null && getMeasuredWidth() > 0) {
            ImageCache.getInstance(getContext()).displayPreview(this, url);
        }
    }

    public void setDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a new non-zero width reloads; a height-only change or the first layout at the same
        // width does not.
        if (url != null && w > 0 && w != oldw) {
            ImageCache.getInstance(getContext()).displayPreview(this, url);
        }
    }
}
