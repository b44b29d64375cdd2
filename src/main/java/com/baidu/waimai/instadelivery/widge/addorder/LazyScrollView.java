/*
 * A ScrollView that, once a downward drag begins at scroll position 0, takes the gesture from its
 * children in onInterceptTouchEvent. It then returns false from onTouchEvent without scrolling.
 * Both overrides run the same shouldIntercept state, which tracks the previous pointer position
 * and a sticky intercepting flag.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LazyScrollView extends ScrollView {


    /**
     * lastY is the y of the previous event, updated on every call, so a downward move is one whose
     * y exceeds it.
     */
    private float lastX, lastY;
    private MotionEvent lastEvent;
    private boolean touchDown;
    private boolean intercepting;

    // Returns true while a downward drag starts or continues with the view scrolled to the top.
    private boolean shouldIntercept(MotionEvent e) {
        boolean result = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercepting = false;
                touchDown = true;
                Log.w("touch", "x:" + e.getX() + "y:" + e.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                Log.w("move", "x:" + e.getX() + "y:" + e.getY());
                // Once set, intercepting keeps every later move claimed until the next down or up
                // resets it. Example: at scrollY 0 with lastY 100, a move to y 112 gives 12 > 0
                // and starts intercepting.
                if (intercepting) {
                    result = true;
                }
                if (getScrollY() == 0 && e.getY() - lastY > 0) {
                    intercepting = true;
                    result = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
                Log.w("up", "x:" + e.getX() + "y:" + e.getY());
                break;
        }
        lastX = e.getX();
        lastY = e.getY();
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result;
        // An intercepted event is never passed to ScrollView, so it causes no scroll, and
        // returning false leaves it unconsumed.
        if (shouldIntercept(ev)) {
            result = false;
            Log.w("onTouchEvent", "false");
            lastEvent = ev;
        } else


            result = super.onTouchEvent(lastEvent = ev);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b = super.onInterceptTouchEvent(ev);
        Log.w("onInterceptTouchEventSuper", String.valueOf(b));
        if (shouldIntercept(ev)) {
            b = true;
            Log.w("onInterceptTouchEvent", "true");
        }
        return b;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    protected LazyScrollView() {
        super(null);
    }

    public LazyScrollView(Context context) {
        super(context);
    }

    public LazyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
