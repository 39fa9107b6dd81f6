/*
 * Fills its bounds with one colour as a rounded rectangle whose corner radius is fixed at
 * construction. Alpha and colour filter changes go straight to the single Paint.
 */
package im.crisp.client.text;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A plain colour with rounded corners, shown where an image or a link title goes.
 */
public final class ColorPlaceholderDrawable extends Drawable {
    /**
     * Eight density-independent pixels converted with the system display density, worked out once
     * when the class loads.
     */
    public static final float DEFAULT_RADIUS = 8 * Resources.getSystem().getDisplayMetrics().density;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public ColorPlaceholderDrawable(int color, float radius) {
        paint.setColor(color);
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are read on every draw, so the shape follows any later setBounds; the radius is
        // in pixels.
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
