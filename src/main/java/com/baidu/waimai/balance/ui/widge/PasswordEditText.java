/*
 * Password field drawn as a row of dotCount equal cells with one filled dot per typed character.
 * The constructor takes colors and sizes from resources as defaults, lets XML attributes override
 * them, and sets up the two paints. onTextChanged stores the text length and invalidates; onDraw
 * then draws the background, cell separators and dots from that length. onDraw does not call
 * super, so the typed characters themselves are not drawn.
 */
package com.baidu.waimai.balance.ui.widge;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.EditText;

import com.baidu.waimai.balance.ui.BalanceResources;

/**
 * 密码输入框
 */
public class PasswordEditText extends EditText {
    /**
     * Number of characters typed; onDraw draws this many dots. It is set only in onTextChanged.
     */
    private int textLength;
    private final int unitWidth = 1;
    private final int unitHeight = 1;
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int borderColor;
    private int dotColor;
    /**
     * Number of cells; onDraw divides by it, so it must be at least 1.
     */
    private int dotCount;

    private float borderWidth;
    private float cornerRadius;
    private float dotRadius;
    private float dotMargin;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        int border_color_res = res.getColor(BalanceResources.Colors.passwordBorder);
        float border_width_res = res.getDimension(BalanceResources.Dimens.passwordBorderWidth);
        float corner_radius_res = res.getDimension(BalanceResources.Dimens.passwordCornerRadius);
        int dotCount_res = res.getInteger(BalanceResources.Integers.passwordLength);
        int dot_color_res = res.getColor(BalanceResources.Colors.passwordDot);
        float dot_radius_res = res.getDimension(BalanceResources.Dimens.passwordDotRadius);
        float dot_margin_res = res.getDimension(BalanceResources.Dimens.passwordDotMargin);

        // Each XML attribute wins over the resource value read above, which serves only as its
        // fallback; the TypedArray is recycled in finally even if a read throws.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, BalanceResources.Styleables.PasswordEditText, 0, 0);
        try {
            borderColor = attributes.getColor(BalanceResources.Styleables.PasswordEditText_borderColor, border_color_res);
            borderWidth = attributes.getDimension(BalanceResources.Styleables.PasswordEditText_borderWidth, border_width_res);
            cornerRadius = attributes.getDimension(BalanceResources.Styleables.PasswordEditText_cornerRadius, corner_radius_res);
            dotCount = attributes.getInt(BalanceResources.Styleables.PasswordEditText_passwordLength, dotCount_res);
            dotColor = attributes.getColor(BalanceResources.Styleables.PasswordEditText_dotColor, dot_color_res);
            dotRadius = attributes.getDimension(BalanceResources.Styleables.PasswordEditText_dotRadius, dot_radius_res);
            dotMargin = attributes.getDimension(BalanceResources.Styleables.PasswordEditText_dotMargin, dot_margin_res);
        } finally {
            attributes.recycle();
        }
        borderPaint.setStrokeWidth(1.0F);
        borderPaint.setColor(borderColor);
        // circlePaint uses FILL style, so the dot size comes from the radius passed to drawCircle,
        // not from this stroke width.
        circlePaint.setStrokeWidth(dotRadius);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(dotColor);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        int unitW = getWidth();
        int unitH = getHeight();

        RectF rect = new RectF(0, 0, unitW, unitH);
        // The rectangle is inset 1px on every side so the rounded shape stays inside the view
        // bounds.
        RectF srcRect = new RectF(rect.left + 1.0F, rect.top + 1.0F,
                rect.right - 1.0F, rect.bottom - 1.0F);

        // borderPaint keeps Paint's default FILL style, so this fills a white rounded background;
        // the color is switched back to borderColor below for the separators.
        borderPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(srcRect, cornerRadius, cornerRadius, borderPaint);

        // separators between the digit cells
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(1.0F);
        // Draws dotCount - 1 vertical lines. With width 300 and 6 cells, x = 300 * i / 6 gives
        // lines at 50, 100, 150, 200 and 250. Multiplying before dividing keeps integer rounding
        // small.
        for (int i = 1; i < dotCount; i++) {
            int coordinateX = unitW * i / dotCount;
            canvas.drawLine(coordinateX, 0, coordinateX, unitH, borderPaint);
        }

        // one dot centered in each filled cell
        int coordinateY = unitH / 2;
        // Half a cell width. With width 300 and 6 cells this is 25, so the dots sit at x = 25, 75,
        // 125 and so on, the centers of the cells.
        int coordinateBeginX = unitW / dotCount / 2;
        for (int i = 0; i < textLength; i++) {
            int reallyX = coordinateBeginX + unitW * i / dotCount;
            canvas.drawCircle(reallyX, coordinateY, dotRadius, circlePaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The new length decides how many dots onDraw paints, and invalidate schedules that
        // redraw.
        textLength = text.toString().length();
        invalidate();
    }

}
