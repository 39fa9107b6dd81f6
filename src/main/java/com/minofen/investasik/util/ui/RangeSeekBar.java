/*
 * Draws a horizontal bar with one or two thumb bitmaps and lets the user drag them to choose a
 * sub-range of an absolute numeric range. The selection is held as two normalized doubles in 0..1,
 * with min never above max. These are mapped to pixels for drawing and hit-testing, and to numbers
 * rounded to two decimals for the getters and the listener. Configuration is read once in init,
 * either from styled attributes or from defaults. onTouchEvent picks a thumb on ACTION_DOWN, moves
 * it while dragging, and reports the range on release, or on every move when notifyWhileDragging
 * is set. Saved state holds only the two normalized values.
 */
package com.minofen.investasik.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.minofen.investasik.AttrIds;
import com.minofen.investasik.R;

import java.math.BigDecimal;

/**
 * Widget that lets users select a minimum and maximum value on a given numerical range.
 *
 * @param <T> The Number type of the range, has to extend Number (Integer, Long, Double, Float, ...)
 */
public class RangeSeekBar<T extends Number> extends AppCompatImageView {

    public final static int DEFAULT_ACTIVE_COLOR = Color.argb(0xFF, 0x33, 0xB5, 0xE5);
    public static final Integer DEFAULT_MIN = 0;
    public static final Integer DEFAULT_MAX = 100;


    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The range ends set by setRange or setDefaultValues; the selection is expressed relative to
     * them.
     */
    private T absoluteMinValue, absoluteMaxValue;
    /**
     * Derived from absoluteMinValue alone, it decides which boxed type normalizedToValue returns.
     */
    private NumberType numberType;
    /**
     * Double copies of the range ends, used for all of the arithmetic.
     */
    private double minDouble, maxDouble;
    /**
     * Kept within 0..1 with min <= max by the two setters below; onRestoreInstanceState writes
     * these fields directly.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private float barPadding;
    /**
     * Recomputed on every onDraw, so pixel mapping and hit-testing use the inset from the last
     * frame drawn.
     */
    private float barInset;
    private float lastTouchX;
    /**
     * Replaced by a real pointer id on the first ACTION_DOWN.
     */
    private int activePointerId = 255;
    private int textSize;
    private int labelOffset;
    /**
     * The top of the thumb bitmaps, pushed down to leave room for value text when showValues is
     * set.
     */
    private int thumbY;
    private int activeColor;
    private int inactiveColor;
    /**
     * Pixel distance a pointer must move in ACTION_MOVE before an undragged thumb starts dragging.
     */
    private int touchSlop;

    private boolean showValues;
    private boolean showLabels;
    private boolean singleThumb;
    private boolean alwaysHighlight;
    private boolean notifyWhileDragging = false;
    /**
     * True between startDrag and stopDrag; ACTION_MOVE only tracks the finger while this is set.
     */
    private boolean dragging;

    private float thumbHalfWidth;
    private float thumbHalfHeight;
    /**
     * Null whenever no thumb is under the current gesture.
     */
    private Thumb pressedThumb = null;

    private Bitmap thumbNormal;
    private Bitmap thumbPressed;
    private Bitmap thumbDisabled;
    /**
     * Reused for both the full bar and the highlighted segment: init fixes the top and bottom, and
     * onDraw rewrites left and right.
     */
    private RectF barRect;

    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Fits the bitmap inside a maxSize square while keeping its aspect ratio, enlarging small
     * images too. For example, 100x50 with maxSize 50 gives a scale of 0.5 and a 50x25 result,
     * while 25x25 gives a scale of 2 and a 50x50 result.
     */
    public static Bitmap scaleBitmap(Bitmap bm, float maxSize, boolean filter) {

        float originalWidth = bm.getWidth();
        float originalHeight = bm.getHeight();

        float scale = Math.min(maxSize / originalWidth, maxSize / originalHeight);

        int width = Math.round(scale * originalWidth);
        int height = Math.round(scale * originalHeight);

        return Bitmap.createScaledBitmap(bm, width, height, filter);
    }

    /** The min value selected... */
    public T getSelectedMinValue() {
        // The value is rounded to two decimals through normalizedToValue, so it can differ
        // slightly from the value passed to setSelectedMinValue.
        return normalizedToValue(normalizedMinValue);
    }

    /** The max value selected... */
    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    /** The absolute minimum value of the range that has been set at construction time. */
    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    /** The absolute maximum value of the range that has been set at construction time. */
    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    private void setNormalizedMinValue(double value) {
        // The value is first capped at the current max, then limited to 0..1. For example, 0.8
        // with max 0.6 stores 0.6, so the thumbs can meet but never cross.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    private void setNormalizedMaxValue(double value) {
        // This mirrors the min setter: the value is raised to at least the current min, then
        // limited to 0..1.
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inactiveColor);
        paint.setAntiAlias(true);

        // Holds the width of the wider side label when labels are shown, otherwise 0.
        float isInit = 0.0f;
        if (showLabels) {
            isInit = drawLabel(canvas);
        }

        // The inset keeps a thumb centred on either end fully inside the view, after the padding
        // and label space. For example, padding 8, label 40 and half thumb 25 give an inset of 73.
        barInset = barPadding + isInit + thumbHalfWidth;

        barRect.left = barInset;
        barRect.right = getWidth() - barInset;
        canvas.drawRect(barRect, paint);

        // The selection counts as default only when both rounded selected values equal the
        // absolute ends under equals, which also compares the boxed type.
        final boolean selectedValuesAreDefault = getSelectedMinValue().equals(getAbsoluteMinValue()) && getSelectedMaxValue().equals(getAbsoluteMaxValue());
        // The highlight and the thumbs stay grey while the full range is selected, unless
        // alwaysHighlight is set.
        final int colorToUseForButtonsAndHighlightedLine = !alwaysHighlight && selectedValuesAreDefault ? inactiveColor : activeColor;

        // draw highlighted range
        barRect.left = normalizedToPixel(normalizedMinValue);
        // The highlighted segment reuses barRect, so the full bar must already be drawn before
        // these bounds are overwritten.
        barRect.right = normalizedToPixel(normalizedMaxValue);
        paint.setColor(colorToUseForButtonsAndHighlightedLine);
        canvas.drawRect(barRect, paint);
        // draw minimum thumb
        if (!singleThumb) {
            // In single-thumb mode only the max thumb is drawn, and touch handling never moves the
            // min thumb.
            drawThumb(normalizedToPixel(normalizedMinValue), Thumb.MIN.equals(pressedThumb), canvas, selectedValuesAreDefault);
        }

        // draw maximum thumb
        drawThumb(normalizedToPixel(normalizedMaxValue), Thumb.MAX.equals(pressedThumb), canvas, selectedValuesAreDefault);

        // draw the text if slider values or selected values has changed...
        if (showValues && !selectedValuesAreDefault) {
            paint.setTextSize(textSize);
            paint.setColor(Color.BLACK);
            int yOffset = labelOffset;

            // Adding 3dp to each text width shifts the centring slightly left, so the text sits
            // roughly centred over its thumb.
            int padding = org.florescu.android.util.PixelUtil.dpToPx(getContext(), 3);

            String minString = String.valueOf(getSelectedMinValue());
            String maxString = String.valueOf(getSelectedMaxValue());
            float minStringWidth = paint.measureText(minString) + padding;
            float maxStringWidth = paint.measureText(maxString) + padding;
            if (!singleThumb) {
                // The baseline is textSize plus labelOffset, which places the text in the band
                // that thumbY reserves above the thumbs.
                canvas.drawText(minString, normalizedToPixel(normalizedMinValue) - minStringWidth * 0.5f, textSize + yOffset, paint);
            }
            canvas.drawText(maxString, normalizedToPixel(normalizedMaxValue) - maxStringWidth * 0.5f, textSize + yOffset, paint);
        }
    }

    /**
     * Draws the min label at the left edge and the max label flush with the right edge, at about
     * the bar's vertical centre. It returns the wider of the two text widths, so onDraw insets the
     * bar by the same amount on both sides.
     */
    private float drawLabel(Canvas canvas) {
        String textMin = getContext().getString(R.string.min_persen);
        String textMax = getContext().getString(R.string.max_persen);

        float lengthMin = paint.measureText(textMin);
        float lengthMax = paint.measureText(textMax);
        float max = Math.max(lengthMin, lengthMax);

        // textSize / 3 is integer division; for example, a textSize of 28 adds 9 pixels.
        float y = thumbY + thumbHalfHeight + (textSize / 3);
        canvas.drawText(textMin, 0, y, paint);
        canvas.drawText(textMax, getWidth() - max, y, paint);

        return max;
    }

    /**
     * The disabled bitmap wins whenever the selection is the full range, even while a thumb is
     * pressed. Each bitmap's left edge is offset by half the normal thumb's width, so it is
     * centred on screenCoord.
     */
    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas, boolean areSelectedValuesDefault) {
        Bitmap buttonToDraw;
        if (areSelectedValuesDefault) {
            buttonToDraw = thumbDisabled;
        } else {
            buttonToDraw = pressed ? thumbPressed : thumbNormal;
        }
        canvas.drawBitmap(buttonToDraw, screenCoord - thumbHalfWidth, thumbY, paint);
    }

    /**
     * Fills every setting from either built-in defaults or the styled attributes. It then supplies
     * fallback thumb bitmaps, derives the thumb and text geometry from them, and sets up the bar
     * rectangle and the touch slop.
     */
    private void init(Context context, AttributeSet attrs) {
        float barHeight;
        if (attrs == null) {
            // With no attributes, showLabels and singleThumb keep their false field defaults.
            setDefaultValues();

            barPadding = org.florescu.android.util.PixelUtil.dpToPx(context, 8);

            barHeight = org.florescu.android.util.PixelUtil.dpToPx(context, 1);
            activeColor = DEFAULT_ACTIVE_COLOR;
            inactiveColor = Color.GRAY;
            alwaysHighlight = false;
            showValues = true;
        } else {
            // The numeric indexes used below are positions in AttrIds.attrIds, so they must stay
            // in step with the order of that array.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.attrIds, 0, 0);
            try {
                // Index 1 holds the minimum and index 0 the maximum.
                setRange(getNumberAttribute(a, 1, DEFAULT_MIN),
                        getNumberAttribute(a, 0, DEFAULT_MAX));

                showValues = a.getBoolean(12, true);
                singleThumb = a.getBoolean(8, false);
                showLabels = a.getBoolean(7, true);
                barPadding = a.getDimensionPixelSize(6, 8);
                barHeight = a.getDimensionPixelSize(4, 1);
                activeColor = a.getColor(2, DEFAULT_ACTIVE_COLOR);
                inactiveColor = a.getColor(5, Color.GRAY);
                alwaysHighlight = a.getBoolean(3, false);
                Drawable thumbNormalDrawable = a.getDrawable(10);
                if (thumbNormalDrawable != null) {
                    this.thumbNormal = org.florescu.android.util.BitmapUtil.drawableToBitmap(thumbNormalDrawable);
                }
                Drawable thumbDisabledDrawable = a.getDrawable(9);
                if (thumbDisabledDrawable != null) {
                    this.thumbDisabled = org.florescu.android.util.BitmapUtil.drawableToBitmap(thumbDisabledDrawable);
                }
                Drawable thumbPressedDrawable = a.getDrawable(11);
                if (thumbPressedDrawable != null) {
                    this.thumbPressed = org.florescu.android.util.BitmapUtil.drawableToBitmap(thumbPressedDrawable);
                }
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                a.recycle();
            }
        }
        // Any thumb state without a drawable attribute gets its own decoded copy of the bundled
        // image, scaled to fit a 50-pixel square.
        if (thumbNormal == null) {
            thumbNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_indikator_sb);
            thumbNormal = scaleBitmap(thumbNormal, 50f, false);
        }
        if (thumbPressed == null) {
            thumbPressed = BitmapFactory.decodeResource(getResources(), R.drawable.ic_indikator_sb);
            thumbPressed = scaleBitmap(thumbPressed, 50f, false);
        }
        if (thumbDisabled == null) {
            thumbDisabled = BitmapFactory.decodeResource(getResources(), R.drawable.ic_indikator_sb);
            thumbDisabled = scaleBitmap(thumbDisabled, 50f, false);
        }
        // All positioning and hit-testing use the normal thumb's size, so the pressed and disabled
        // bitmaps are drawn as if they had the same width.
        thumbHalfWidth = 0.5f * thumbNormal.getWidth();
        thumbHalfHeight = 0.5f * thumbNormal.getHeight();

        // This runs even when setRange has already computed the values; it is also the only place
        // the default branch's numberType is refreshed after the fallbacks.
        setValuesAndNumberType();

        textSize = org.florescu.android.util.PixelUtil.dpToPx(context, 14);
        labelOffset = org.florescu.android.util.PixelUtil.dpToPx(context, 8);
        // With values shown, this is 14dp + 8dp + 8dp; for example, at density 2 that is 28 + 16 +
        // 16 = 60 pixels.
        thumbY = showValues ? textSize + org.florescu.android.util.PixelUtil.dpToPx(context, 8) + labelOffset : 0;

        // make RectF that represents the bar line
        barRect = new RectF(barInset,
                thumbY + thumbHalfHeight - 0.5f * barHeight,
                getWidth() - barInset,
                thumbY + thumbHalfHeight + 0.5f * barHeight);

        setFocusable(true);
        setFocusableInTouchMode(true);

        // The touch slop is scaled for the device density, so the drag threshold is similar in
        // physical size across screens.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Returns a Float when the attribute is stored as a float and an Integer otherwise, and the
     * default Integer when the attribute is absent. The unchecked cast means the runtime type is
     * Integer or Float whatever T is declared as.
     */
    private T getNumberAttribute(TypedArray a, int key, int defaultValue) {

        final TypedValue value = a.peekValue(key);
        if (value == null) {
            return (T) (Integer) defaultValue;
        }
        if (value.type == TypedValue.TYPE_FLOAT) {
            return (T) (Float) a.getFloat(key, defaultValue);
        } else {
            return (T) (Integer) a.getInteger(key, defaultValue);
        }
    }

    /**
     * The defaults are Integer 0..100, so the getters then return Integers.
     */
    private void setDefaultValues() {
        absoluteMinValue = (T) DEFAULT_MIN;
        absoluteMaxValue = (T) DEFAULT_MAX;
        setValuesAndNumberType();
    }

    private void setValuesAndNumberType() {
        minDouble = absoluteMinValue.doubleValue();
        maxDouble = absoluteMaxValue.doubleValue();
        numberType = NumberType.fromNumber(absoluteMinValue);
    }

    /**
     * Hit-tests the touch x against both thumb centres. It returns null when neither is within
     * half a thumb width, so ACTION_DOWN falls back to plain View handling.
     */
    private Thumb thumbAt(float x) {
        boolean boMin = isInThumbRange(x, normalizedMinValue);
        boolean boMax = isInThumbRange(x, normalizedMaxValue);

        // when both thumbs are hit, a touch right of center picks MIN, otherwise MAX
        if (boMin && boMax) {
            // When the thumbs overlap, as in a touch at x=300 in a 400-wide view, MAX could not
            // move left past MIN, so MIN is picked to let the pair be pulled apart.
            return x / getWidth() > 0.5f ? Thumb.MIN : Thumb.MAX;
        } else if (boMin) {
            return Thumb.MIN;
        } else if (boMax) {
            return Thumb.MAX;
        }

        return null;
    }

    private boolean isInThumbRange(float touchX, double normalizedThumbValue) {
        // For example, with a thumb centred at 100 and a half width of 25, any x from 75 to 125
        // hits it.
        return Math.abs(touchX - normalizedToPixel(normalizedThumbValue)) <= thumbHalfWidth;
    }

    /**
     * Once a thumb is grabbed, ancestors such as a scroll view are told not to steal the remaining
     * events of the gesture.
     */
    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200 pixels is used only when the width spec is UNSPECIFIED; both AT_MOST and EXACTLY
        // take the full offered size.
        int width = 200;
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(widthMeasureSpec)) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }

        int height;

        // The 30dp here matches the 14dp + 8dp + 8dp that init adds to thumbY when values are
        // shown.
        int padding = !showValues ? 0 : org.florescu.android.util.PixelUtil.dpToPx(getContext(), 30);

        height = thumbNormal.getHeight() + padding;

        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(heightMeasureSpec)) {
            // The height is capped by the spec's size in both AT_MOST and EXACTLY modes, so an
            // EXACTLY height larger than needed is not honoured.
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        // This expects the Bundle built by onSaveInstanceState; the values are written back
        // without clamping or redrawing.
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMinValue = bundle.getDouble("MIN");
        normalizedMaxValue = bundle.getDouble("MAX");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMinValue);
        bundle.putDouble("MAX", normalizedMaxValue);
        return bundle;
    }

    private float normalizedToPixel(double normalizedValue) {
        // Maps 0..1 onto the bar between the insets; for example, with a width of 400 and an inset
        // of 50, 0.25 maps to 50 + 0.25 * 300 = 125.
        return (float) (barInset + normalizedValue * (getWidth() - 2 * barInset));
    }

    private double pixelToNormalized(float screenCoord) {

        final float width = getWidth();
        // When the view is no wider than both insets there is no bar length to divide by, so 0 is
        // returned.
        if (width <= 2 * barInset) {
            return 0d;
        } else {
            // This is the inverse of normalizedToPixel, clamped to 0..1; with the same numbers,
            // x=125 gives 0.25 and x=10 gives 0.
            return Math.min(1d, Math.max(0d, (screenCoord - barInset) / (width - 2 * barInset)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            // A disabled bar consumes no events, so they pass on to other views.
            return false;
        }

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                activePointerId = ev.getPointerId(ev.getPointerCount() - 1);
                // On ACTION_DOWN the pointer is always the last in the event, and its index is
                // looked up again from the id.
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                lastTouchX = ev.getX(activePointerIndex);

                pressedThumb = thumbAt(lastTouchX);
                if (pressedThumb == null) {
                    // A touch that misses both thumbs gets default View handling and starts no
                    // drag.
                    return super.onTouchEvent(ev);
                }

                setPressed(true);
                invalidate();
                startDrag();
                // Tracking right away makes the grabbed thumb jump so that it is centred under the
                // finger.
                trackTouch(ev);
                disallowParentIntercept();

                if (listener != null) {
                    listener.onDraggingChanged(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless a thumb was grabbed on ACTION_DOWN.
                if (pressedThumb != null) {

                    if (dragging) {
                        trackTouch(ev);
                    } else {
                        final int index = ev.findPointerIndex(activePointerId);
                        final float xMoved = ev.getX(index);

                        if (Math.abs(xMoved - lastTouchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            startDrag();
                            trackTouch(ev);
                            disallowParentIntercept();
                            if (listener != null) {
                                listener.onDraggingChanged(true);
                            }
                        }
                    }

                    // When enabled, the listener is notified on every move of a grabbed thumb,
                    // including moves still within the slop.
                    if (notifyWhileDragging && listener != null) {
                        listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // The final trackTouch uses the position at release before dragging ends.
                if (dragging) {
                    trackTouch(ev);
                    stopDrag();
                    setPressed(false);
                    if (listener != null) {
                        listener.onDraggingChanged(false);
                    }
                } else {
                    // Touch up when we never crossed the touch slop threshold
                    // should be interpreted as a tap-seek to that location.
                    startDrag();
                    // If no thumb is pressed, trackTouch changes nothing here.
                    trackTouch(ev);
                    stopDrag();
                }
                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    // The listener receives the range on every ACTION_UP this view gets, even when
                    // nothing moved.
                    listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                // The last pointer in the event becomes the active one, and later tracking follows
                // its x.
                final int index = ev.getPointerCount() - 1;
                lastTouchX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                invalidate();
            }
            break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the drag without a final trackTouch or onRangeChanged, so the
                // selection stays where the last move left it.
                if (dragging) {
                    stopDrag();
                    setPressed(false);
                    if (listener != null) {
                        listener.onDraggingChanged(false);
                    }
                }
                invalidate();
                break;
        }
        return true;
    }

    private void onPointerUp(MotionEvent ev) {
        // The index of the lifted pointer is packed into the action bits and extracted by masking
        // and shifting.
        final int pointerIndex = (ev.getAction() &
                MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        final int pointerId = ev.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /** Tracks touch events for both thumbs */
    private void trackTouch(MotionEvent event) {
        // The x position always comes from the active pointer, so a second finger only moves the
        // thumb after it becomes active.
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);

        // In single-thumb mode a pressed MIN moves nothing.
        if (Thumb.MIN.equals(pressedThumb) && !singleThumb) {
            setNormalizedMinValue(pixelToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(pixelToNormalized(x));
        }
    }

    void startDrag() {
        dragging = true;
    }

    void stopDrag() {
        dragging = false;
    }

    /** Set the listener to be called when the selected value change. */
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Whether the notifications should be sent while the user is still dragging the thumb. Default is to notify
     * only when the user releases the finger.
     */
    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    /** Set the max value selected. Will be clamped to absolute minimum/maximum. */
    public void setSelectedMaxValue(T value) {
        // in case absoluteMinValue == absoluteMaxValue, avoid division by zero
        // when normalizing.
        if (0 == (maxDouble - minDouble)) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    /** Set the min value selected. Will be clamped to absolute minimum/maximum. */
    public void setSelectedMinValue(T value) {
        // in case absoluteMinValue == absoluteMaxValue, avoid division by zero
        // when normalizing.
        if (0 == (maxDouble - minDouble)) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    /**
     * For example, with range 10..60, a value of 35 gives (35 - 10) / 50 = 0.5.
     */
    private double valueToNormalized(T value) {

        if (0 == maxDouble - minDouble) {
            // prevent division by zero, simply return 0.
            return 0d;
        }

        final double v = value.doubleValue();
        return (v - minDouble) / (maxDouble - minDouble);
    }

    /** Converts a normalized value to a Number object in the value space between absolute minimum and maximum. */
    @SuppressWarnings ("unchecked")
    private T normalizedToValue(double normalized) {
        // The value is rounded to two decimals before the type conversion. For example, 0.33333 in
        // range 0..100 gives 33.333, which rounds to 33.33 and becomes 33 as an Integer.
        double mSelectedMaxValue = minDouble + normalized * (maxDouble - minDouble);
        return (T) numberType.toNumber((double) Math.round(mSelectedMaxValue * 100) / 100);
    }

    /**
     * The normalized selection is kept, so the selected values scale with the new range; for
     * example, 0.5 in a new range 0..200 reads back as 100. Nothing is redrawn here.
     */
    public void setRange(T minValue, T maxValue) {
        this.absoluteMinValue = minValue;
        this.absoluteMaxValue = maxValue;
        setValuesAndNumberType();
    }

    /**
     * Thumb constants (min and max).
     */
    private enum Thumb {
        MIN,
        MAX
    }

    /**
     * Utility enumeration used to convert between Numbers and doubles.
     */
    private enum NumberType {
        LONG,
        DOUBLE,
        INTEGER,
        FLOAT,
        SHORT,
        BYTE,
        BIG_DECIMAL;

        /**
         * The instanceof checks run in order; any other Number subclass throws. A null value fails
         * every check and then throws NullPointerException while the message is built.
         */
        public static <E extends Number> NumberType fromNumber(E value) {
            if (value instanceof Long) {
                return LONG;
            }
            if (value instanceof Double) {
                return DOUBLE;
            }
            if (value instanceof Integer) {
                return INTEGER;
            }
            if (value instanceof Float) {
                return FLOAT;
            }
            if (value instanceof Short) {
                return SHORT;
            }
            if (value instanceof Byte) {
                return BYTE;
            }
            if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            }
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        /**
         * The narrowing casts truncate toward zero, so 33.99 becomes 33 for INTEGER, and SHORT or
         * BYTE wrap when the value is out of their range.
         */
        public Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return (long) value;
                case DOUBLE:
                    return value;
                case INTEGER:
                    return (int) value;
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) value;
                case BYTE:
                    return (byte) value;
                case BIG_DECIMAL:
                    return BigDecimal.valueOf(value);
            }
            // This line is reached only if a constant has no case above.
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }
    }

    /**
     * A callback listener interface that a class should implement to be able to receive notifications about changes in
     * the values of one of this widget's <code>Thumb</code>s
     *
     * @param <T> the Number type the RangeSeekBar has been declared with
     */
    public interface OnRangeSeekBarChangeListener<T> {
        /**
         * Called on each ACTION_UP, and on each move of a grabbed thumb when notifyWhileDragging
         * is set, with the rounded selected values.
         */
        void onRangeChanged(RangeSeekBar<?> bar, T minValue, T maxValue);

        /**
         * Called with true when a drag starts and with false when it ends on ACTION_UP or ACTION_CANCEL.
         */
        void onDraggingChanged(Boolean isDragging);
    }
}
