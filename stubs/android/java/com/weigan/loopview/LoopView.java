// Stand-in for the LoopView wheel picker (not served): a looping wheel that draws the items around the
// selected one and changes the selection by one item per item-height of vertical drag.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final float LINE_SPACING = 2.0f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int selectedItem;
    private int visibleCount = 11;
    private float textSize;
    private float lastTouchY;
    private float dragDistance;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = 16 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        if (selectedItem >= this.items.size()) {
            selectedItem = 0;
        }
        requestLayout();
        invalidate();
    }

    /** @param size text size in dp */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().density;
            requestLayout();
            invalidate();
        }
    }

    public void setInitPosition(int initPosition) {
        setCurrentPosition(initPosition);
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selectedItem = position;
            invalidate();
        }
    }

    public int getCurrentPosition() {
        return selectedItem;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /** An even count is raised to the next odd one, so the selected item sits in the middle. */
    public void setItemsVisibleCount(int visibleNumber) {
        if (visibleNumber > 0) {
            visibleCount = visibleNumber % 2 == 0 ? visibleNumber + 1 : visibleNumber;
            requestLayout();
            invalidate();
        }
    }

    private float itemHeight() {
        return textSize * LINE_SPACING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(itemHeight() * visibleCount), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * Items are drawn flat at equal spacing, unlike LoopView, which bends them onto a wheel curve
     * that squeezes them toward the edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        int half = visibleCount / 2;
        paint.setColor(Color.rgb(0xD5, 0xD5, 0xD5));
        canvas.drawLine(0, centreY - itemHeight / 2, getWidth(), centreY - itemHeight / 2, paint);
        canvas.drawLine(0, centreY + itemHeight / 2, getWidth(), centreY + itemHeight / 2, paint);
        for (int offset = -half; offset <= half; offset++) {
            int index = Math.floorMod(selectedItem + offset, items.size());
            boolean selected = offset == 0;
            paint.setColor(selected ? Color.rgb(0x31, 0x31, 0x31) : Color.rgb(0xAF, 0xAF, 0xAF));
            paint.setTextSize(selected ? textSize * 1.1f : textSize);
            float baseline = centreY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index), centreX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                dragDistance = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragDistance += lastTouchY - event.getY();
                lastTouchY = event.getY();
                // Dragging up by one item height moves the selection to the next item; the list loops.
                int steps = (int) (dragDistance / itemHeight());
                if (steps != 0 && !items.isEmpty()) {
                    dragDistance -= steps * itemHeight();
                    selectedItem = Math.floorMod(selectedItem + steps, items.size());
                    invalidate();
                }
                return true;
            // Lifting the finger ends the motion at once, with no fling, no snap and no
            // item-selected callback, whereas LoopView scrolls on with momentum, settles on an
            // item and then notifies its listener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
