package com.zenrinex.massagist.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports whether it is scrolled to the bottom (after every scroll and layout, so
 * a list too short to scroll reports true at once) and can be capped at a maximum height. Written
 * in Java so Kotlin callers can use both {@code setMaxHeight(px)} and {@code maxHeight = px}.
 */
public class ListenerBottomRecyclerView extends RecyclerView {

    /**
     * 滑动到底部监听
     */
    public interface OnScrollBottomListener {
        void onScrollBottom(boolean isBottom);
    }

    private int maxHeight = 0;

    @Nullable
    private OnScrollBottomListener onScrollBottomListener;

    public ListenerBottomRecyclerView(Context context) {
        super(context);
    }

    public ListenerBottomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerBottomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollBottom(@Nullable OnScrollBottomListener listener) {
        onScrollBottomListener = listener;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * 最大高度（px），0 表示不限制
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            int limit = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * RecyclerView calls this after every scroll and after each layout pass.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (onScrollBottomListener != null) {
            onScrollBottomListener.onScrollBottom(!canScrollVertically(1));
        }
    }
}
