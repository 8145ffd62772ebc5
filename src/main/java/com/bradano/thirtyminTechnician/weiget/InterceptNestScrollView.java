/*
 * NestedScrollView that lets an outside listener decide, event by event, whether to take touches
 * from its children. It also forwards every scroll change to a second listener. The intercept
 * listener returns one of three constants: force intercept, refuse it, or leave the choice to the
 * normal NestedScrollView logic. When either listener is not set, that part behaves like a plain
 * NestedScrollView.
 */
package com.bradano.thirtyminTechnician.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class InterceptNestScrollView extends NestedScrollView {
    /**
     * Return codes for the intercept listener; only 1 and 2 change behavior, and any other value
     * falls back to default handling.
     */
    public static final int RETURN_RURE = 1;
    public static final int RETURN_FALSE = 2;
    public static final int RETURN_OTHER = 3;

    public InterceptNestScrollView(@NonNull Context context) {
        super(context);
    }

    public InterceptNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    CallScrollChanged callScrollChanged;

    public void setCallScrollChanged(CallScrollChanged callScrollChanged) {
        this.callScrollChanged = callScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callScrollChanged != null) {
            // Called after the base class has updated its scroll state, with new and old offsets
            // in pixels.
            callScrollChanged.callScrollChanged(l, t, oldl, oldt);
        }
    }

    public float startY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no listener set, the default path is taken.
        int ret = RETURN_OTHER;
        if (callInterceptListener != null) {
            ret = callInterceptListener.interceptListenter(ev);
        }

        switch (ret) {
            case RETURN_RURE:
                // Returning true sends the rest of the gesture to this view instead of its
                // children.
                return true;
            case RETURN_FALSE:
                return false;
            default:
                // Any code other than the two above, such as RETURN_OTHER, keeps the standard
                // nested-scroll interception.
                return super.onInterceptTouchEvent(ev);

        }
    }

    CallInterceptListener callInterceptListener;

    public void setCallInterceptListener(CallInterceptListener callInterceptListener) {
        this.callInterceptListener = callInterceptListener;
    }

    public interface CallInterceptListener {
        int interceptListenter(MotionEvent ev);
    }

    public interface CallScrollChanged {
        public void callScrollChanged(int l, int t, int oldl, int oldt);
    }
}
