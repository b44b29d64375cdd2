/*
 * Draws the 27 index letters, A to Z then #, in equal slices down the view and maps a touch's
 * height to one of them; when the touched letter changes it tells the optional listener and shows
 * the letter in the optional TextView, while lifting or cancelling the touch hides that TextView
 * and clears the highlight.
 */
package com.baidu.waimai.instadelivery.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter strip beside the city list: touching a letter reports it to the listener and shows
 * it in the given TextView while the finger is down.
 */
public final class SideBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView textView;
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice: a view 540 px tall gives 540 / 27 = 20 px per letter.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(cell * 0.8F, getWidth() * 0.6F));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#FF2D4B") : Color.parseColor("#666666"));
            // The baseline sits a fifth of a slice above the slice's bottom, e.g. letter 0 at 20 -
            // 4 = 16 px.
            canvas.drawText(LETTERS[i], getWidth() / 2F, cell * (i + 1) - cell * 0.2F, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same mapping as drawing: y = 100 on a 540 px view gives 100 / 540 * 27 = 5, the letter
        // F. The int cast truncates toward zero, so a touch less than one slice above the top
        // still gives 0, the letter A.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index >= 0 && index < LETTERS.length && index != chosen) {
            // The listener fires only when the letter changes, not on every move inside one slice.
            chosen = index;
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true claims the gesture, so the moves and the final up also reach this view.
        return true;
    }
}
