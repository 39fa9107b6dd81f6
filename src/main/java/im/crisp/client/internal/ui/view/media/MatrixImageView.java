/*
 * Scales a bitmap to fit inside the view, centred, by computing the image matrix itself. The fit
 * is redone whenever the bitmap or the view size changes.
 */
package im.crisp.client.internal.ui.view.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import im.crisp.client.text.DrawableImageView;

/**
 * Shows a whole bitmap centred in the view through an image matrix (the gallery's image).
 */
public class MatrixImageView extends DrawableImageView {
    public MatrixImageView(Context context) {
        super(context);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        // setImageMatrix takes effect only with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        setImageBitmap(bitmap);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        // Before layout the width is 0, so the fit waits for onSizeChanged.
        if (getDrawable() == null || getWidth() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio. For example, a 400 by 200 bitmap in a 1000 by 1000 view
        // is scaled by 2.5 to 1000 by 500 and moved down by 250.
        matrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }
}
