/*
 * Draws a bitmap stretched over its bounds through a clamped BitmapShader and clips it to a
 * rounded rectangle. The shader's matrix is rebuilt on every draw from the current bounds. A
 * negative radius makes the corner radius half the shorter side. Intrinsic size is the bitmap's
 * own pixel size.
 */
package im.crisp.client.text;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap drawn with rounded corners; a negative radius crops it to a circle (avatars).
 */
public final class CroppedBitmapDrawable extends Drawable {
    public static final float DEFAULT_RADIUS = 8 * Resources.getSystem().getDisplayMetrics().density;
    /**
     * 120 dp converted to pixels with the system density, worked out once at class load.
     */
    public static final int DEFAULT_SIZE = (int) (120 * Resources.getSystem().getDisplayMetrics().density);

    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float radius;

    public CroppedBitmapDrawable(Bitmap bitmap, float radius) {
        this.bitmap = bitmap;
        this.radius = radius;
        // CLAMP repeats edge pixels, but the matrix maps the bitmap exactly onto the bounds, so
        // nothing outside the bitmap shows.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        Matrix matrix = new Matrix();
        // FILL scales each axis on its own, so the aspect ratio is not kept: a 200x100 bitmap in
        // 100x100 bounds is squeezed horizontally.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), bounds, Matrix.ScaleToFit.FILL);
        paint.getShader().setLocalMatrix(matrix);
        // Example: bounds 100x60 with radius -1 give r = 30, a pill shape; only square bounds give
        // a true circle.
        float r = radius < 0 ? Math.min(bounds.width(), bounds.height()) / 2f : radius;
        canvas.drawRoundRect(bounds, r, r, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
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
        return PixelFormat.TRANSLUCENT;
    }
}
