/*
 * Thumb positions are stored as tick indexes, and every pixel position is derived from the current
 * width through barStart and tickSpacing, so a resize carries the thumbs along. ACTION_DOWN picks
 * a thumb, and the moves after it feed moveThumb, which snaps to the nearest index, clamps against
 * the other thumb, redraws and notifies. Drawing and hit-testing both go through xOf, so what is
 * shown matches what a touch selects.
 */
package com.dralerio.grouptraining.views.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dralerio.grouptraining.R;

/**
 * A horizontal bar of evenly spaced ticks with two thumbs. The thumbs sit on tick indexes 0 to
 * tickCount - 1, the left one never past the right one. Dragging a thumb snaps it to the nearest
 * tick and reports both indexes to the listener whenever one of them changes.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onIndexChanged(RangeBar rangeBar, int leftPinIndex, int rightPinIndex);
    }

    private static final int DEFAULT_HEIGHT_DP = 48;
    private static final int THUMB_RADIUS_DP = 10;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private int tickCount = 5;
    private int leftIndex = 0;
    /**
     * Starts at the last of the default 5 ticks; setTickCount resets both thumbs.
     */
    private int rightIndex = tickCount - 1;
    /** The thumb being dragged: -1 none, 0 left, 1 right. */
    private int draggedThumb = -1;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        barPaint.setColor(ContextCompat.getColor(context, R.color.gray));
        barPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        rangePaint.setStrokeWidth(4 * density);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the number of ticks and moves the thumbs to the first and the last tick. The listener
     * is not called.
     */
    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        leftIndex = 0;
        rightIndex = tickCount - 1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (DEFAULT_HEIGHT_DP * density);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        MeasureSpecMode heightMode = MeasureSpecMode.getMode(heightMeasureSpec);
        // EXACTLY takes the parent's height, AT_MOST caps the 48dp default, and any other mode
        // keeps 48dp.
        if (heightMode == MeasureSpecMode.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpecMode.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        if (MeasureSpecMode.getMode(widthMeasureSpec) == MeasureSpecMode.UNSPECIFIED) {
            width = (int) (250 * density);
        }
        setMeasuredDimension(width, height);
    }

    private float barStart() {
        // Inset by the thumb radius on each side so thumbs on the end ticks are drawn whole.
        return getPaddingLeft() + THUMB_RADIUS_DP * density;
    }

    private float tickSpacing() {
        float length = getWidth() - getPaddingRight() - THUMB_RADIUS_DP * density - barStart();
        // Width 300px, density 1 and no padding give 300 - 10 - 10 = 280px over 4 gaps for 5
        // ticks, 70px each; a single tick gives spacing 0.
        return tickCount > 1 ? length / (tickCount - 1) : 0;
    }

    private float xOf(int index) {
        return barStart() + index * tickSpacing();
    }

    private int nearestIndex(float x) {
        float spacing = tickSpacing();
        if (spacing <= 0) {
            // With no positive spacing (one tick, or no width yet) the division cannot place a
            // tick, so index 0 is used.
            return 0;
        }
        // Rounds to the nearest tick, then clamps to the bar: with start 10 and spacing 70, x =
        // 115 gives 1.5, rounded to 2, and a touch past either end lands on the end tick.
        int index = Math.round((x - barStart()) / spacing);
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float tickHalf = 4 * density;
        canvas.drawLine(xOf(0), y, xOf(tickCount - 1), y, barPaint);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawLine(xOf(i), y - tickHalf, xOf(i), y + tickHalf, barPaint);
        }
        // The range line and thumbs come after the grey bar and ticks, so they are drawn on top.
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint);
        canvas.drawCircle(xOf(leftIndex), y, THUMB_RADIUS_DP * density, rangePaint);
        canvas.drawCircle(xOf(rightIndex), y, THUMB_RADIUS_DP * density, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both share a tick, the side of the touch decides.
                float toLeft = Math.abs(x - xOf(leftIndex));
                float toRight = Math.abs(x - xOf(rightIndex));
                // Both thumbs on tick 2 at x 150: a touch at 140 takes the left thumb and one at
                // 160 the right. Equal distance to two different ticks puts the touch between
                // them, right of the left thumb, so the right thumb wins.
                if (toLeft < toRight || (toLeft == toRight && x < xOf(leftIndex))) {
                    draggedThumb = 0;
                } else {
                    draggedThumb = 1;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The press point already moves the chosen thumb, so a tap jumps it to that tick.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(x);
                draggedThumb = -1;
                // Reports the finished gesture as a click, so click listeners and accessibility
                // see it.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture leaves the thumb where the last move put it.
                draggedThumb = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        if (draggedThumb == -1) {
            return;
        }
        int index = nearestIndex(x);
        int newLeft = leftIndex;
        int newRight = rightIndex;
        if (draggedThumb == 0) {
            // Clamped so the left thumb never passes the right; both may share a tick.
            newLeft = Math.min(index, rightIndex);
        } else {
            newRight = Math.max(index, leftIndex);
        }
        if (newLeft == leftIndex && newRight == rightIndex) {
            // No redraw and no callback while the snapped indexes stay the same, so moves within
            // one tick are silent.
            return;
        }
        leftIndex = newLeft;
        rightIndex = newRight;
        invalidate();
        if (listener != null) {
            listener.onIndexChanged(this, leftIndex, rightIndex);
        }
    }
}
