/*
 * Draws a column of index letters and turns finger position into the letter under it. setData
 * stores the list and redraws. onDraw splits the view height evenly among the letters and centers
 * each one in its slot. onTouchEvent maps the touch Y to a slot with the same split, and calls the
 * listener only when the letter changes. On release it calls the listener once more with touch set
 * to false.
 */
package com.bradano.thirtyminTechnician.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bradano.common.R;
import com.bradano.common.extension.DensityExtensionKt;

import java.util.List;

/**
 * @function 右侧索引栏(快速滚动)
 */
public class IndexView extends View {
    /**
     * Letters are drawn top to bottom in list order; a null or empty list draws nothing and makes
     * touches report nothing.
     */
    private List<String> data;//索引字母
    private Paint mDefaultPaint;//触摸未按下默认的画笔
    /**
     * Holds the last reported letter so repeated moves within one slot do not call the listener
     * again; it is cleared on release.
     */
    private String mCurrentTouchLetter;//当前触摸位置的字母,用于判断当前触摸的字母是否发生改变
    private boolean mCurrentIsTouch;//手指是否在当前控件上被按下
    private SideBarTouchListener mTouchListener;

    public IndexView(Context context) {
        super(context);
        mDefaultPaint = new Paint();
        initView();
    }

    public IndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mDefaultPaint = new Paint();
        initView();

    }

    public IndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultPaint = new Paint();
        initView();
    }

    public IndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mDefaultPaint = new Paint();
        initView();
    }

    private void initView() {
        mDefaultPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_333333));
        mDefaultPaint.setAntiAlias(true);
        mDefaultPaint.setTextSize(DensityExtensionKt.dp2px(12));
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
        // Redraws right away, because the slot height depends on the list size.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制字母
        if (data == null || data.size() == 0) {
            return;
        }
        // Every letter gets an equal slice of the full height, padding ignored; for example a
        // height of 260 with 26 letters gives 10 px per slot.
        float letterHeight = (float) getHeight() / data.size();//平均每个字母的高度
        for (int i = 0; i < data.size(); i++) {
            String letter = data.get(i);
            float wordWidth = mDefaultPaint.measureText(letter);
            // Horizontal centering uses the width minus left and right padding, then shifts back
            // by the left padding.
            int usableWidth = getWidth() - getPaddingLeft() - getPaddingRight();//去掉padding后的宽
            //起始点x
            float wordStartX = (usableWidth - wordWidth) / 2 + getPaddingLeft();
            //起始点y
            Paint.FontMetrics fontMetrics = mDefaultPaint.getFontMetrics();
            float textHeight = fontMetrics.bottom - fontMetrics.top;
            // Gives the distance from the text's vertical middle to its baseline; for example top
            // -14 and bottom 4 give a text height of 18 and an offset of 5.
            float baseLine = textHeight / 2 - fontMetrics.bottom;
            // Puts the text's middle at the slot center; with 10 px slots, slot 0 has its center
            // at 5 and its baseline at 10.
            float wordStartY = i * letterHeight + letterHeight / 2 + baseLine;
            canvas.drawText(letter, wordStartX, wordStartY, mDefaultPaint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Reports the last letter with touch false, then clears it so the next press reports
            // even the same letter again.
            case MotionEvent.ACTION_UP:
                mCurrentIsTouch = false;
                if (mTouchListener != null) {
                    mTouchListener.onTouch(mCurrentTouchLetter, mCurrentIsTouch);
                }
                mCurrentTouchLetter = null;
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (data == null || data.size() == 0) {
                    return true;
                }
                // Uses the same slot height as onDraw; for example Y of 35 with 10 px slots gives
                // index 3.
                int index = (int) (event.getY() / ((float) getHeight() / data.size()));//当前点击的索引位置
                if (index < 0) {
                    return true;
                }
                // Touches dragged above or below the view give indexes outside the list and are
                // dropped.
                if (index >= data.size()) {
                    return true;
                }
                // The listener fires only when the finger enters a new letter.
                if (data.get(index).equals(mCurrentTouchLetter)) {
                    return true;
                }
                mCurrentTouchLetter = data.get(index);
                mCurrentIsTouch = true;
                if (mTouchListener != null) {
                    mTouchListener.onTouch(mCurrentTouchLetter, mCurrentIsTouch);
                }
                mCurrentTouchLetter = data.get(index);
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps this view receiving the move and up events of the gesture.
        return true;
    }

    public void setOnSideBarTouchListener(SideBarTouchListener listener) {
        mTouchListener = listener;
    }

    public interface SideBarTouchListener {
        void onTouch(String letter, boolean touch);
    }
}
