/*
 * Clips whatever image is set to the outline of a shape image and lays an optional border image
 * over it, drawing the result in place of normal ImageView rendering. Every set-image override
 * turns its input into sourceBitmap and calls applyShape. applyShape scales source, shape and
 * border to one square side, composites them with Porter-Duff modes into resultBitmap and posts a
 * redraw; onDraw only paints resultBitmap. The shape image and imageSize come from XML attributes
 * and both must be present, or applyShape throws.
 */
package com.baidu.waimai.cashier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.baidu.waimai.cashier.CashierResIds;

/**
 * 可以设置图形区域和图形边框效果的imageview
 *
 */
public class AnyShapeImageView extends ImageView {

    private Bitmap sourceBitmap;
    private Bitmap shapeBitmap;
    private Bitmap borderBitmap;
    private Bitmap resultBitmap;
    private int measuredWidth;
    private int measuredHeight;
    private int imageSize;
    /**
     * Stays false until the constructor has read the XML attributes. applyShape returns early
     * while it is false, because the superclass constructor can call the set-image overrides
     * before shapeBitmap and imageSize are known.
     */
    private boolean constructed;

    public AnyShapeImageView(Context context) {
        this(context, null, 0);
    }

    public AnyShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnyShapeImageView(Context context, AttributeSet attrs, int bindStyle) {
        super(context, attrs, bindStyle);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, CashierResIds.styleable.AnyShapeImageView);
            Drawable shapeDrawable = a.getDrawable(CashierResIds.styleable.AnyShapeImageView_shapeImage);
            Drawable borderDrawable = a.getDrawable(CashierResIds.styleable.AnyShapeImageView_borderImage);
            // Read before the drawables are converted, because drawableToBitmap uses imageSize as
            // the fallback size for drawables with no intrinsic size.
            imageSize = a.getDimensionPixelSize(CashierResIds.styleable.AnyShapeImageView_imageSize, imageSize);

            if (shapeDrawable != null) {
                shapeBitmap = drawableToBitmap(shapeDrawable);

            }

            if (borderDrawable != null) {
                borderBitmap = drawableToBitmap(borderDrawable);
            }
            a.recycle();
        }
        constructed = true;
        // Picks up an image the superclass constructor stored before the guard was lifted.
        if (sourceBitmap != null) {
            applyShape();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measured result is stored; applyShape sizes the result bitmap
        // from it.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ImageView's own drawing is skipped entirely; with no result bitmap the view draws
        // nothing.
        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap, 0, 0, null);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        sourceBitmap = bm;
        applyShape();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        sourceBitmap = drawableToBitmap(drawable);
        applyShape();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        sourceBitmap = drawableToBitmap(getDrawable());
        applyShape();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        sourceBitmap = drawableToBitmap(getDrawable());
        applyShape();
    }

    /**
     * 检查属性设置并生成显示的图形
     *
     */
    private void applyShape() {
        if (!constructed) {
            return;
        }
        // Both checks run on every call, so any image set after construction fails with
        // IllegalArgumentException unless shapeImage and a non-zero imageSize were given.
        if (shapeBitmap == null) {
            throw new IllegalArgumentException(String.format(
                    "attr shapeImage must be set " + "or you can use setShapeDrawable()"));
        } else if (imageSize == 0) {
            throw new IllegalArgumentException(String.format(
                    "attr imageSize must be set " + "or you can use setImageSize()"));
        }

        if (sourceBitmap != null && shapeBitmap != null) {
            Bitmap rsBitmap;
            Canvas rsCanvas;

            // Example: a measured size of 120x80 gives a side of 80; before the first measure both
            // are 0, so imageSize is used instead.
            int imageSide = Math.min(measuredWidth, measuredHeight);

            // 处于minheight和minwidth状态下，按imageSize计算
            if (imageSide == 0) {
                imageSide = imageSize;
            }
            // 只要给shapeBitmap和sourceBitmap加上border的bitmap进行缩放，不用对canvas进行放大缩小了
            Bitmap scaledShape = Bitmap.createScaledBitmap(shapeBitmap, imageSide, imageSide, false);
            // The scaled source copy replaces its field; shape and border keep their originals.
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, imageSide, imageSide, false);

            Bitmap scaledBorder = null;
            if (borderBitmap != null) {
                scaledBorder = Bitmap.createScaledBitmap(borderBitmap, imageSide, imageSide,
                        false);
            }

            Paint paint = new Paint();
            paint.setAntiAlias(true);// 设置抗锯齿，否则图片有毛边

            // 创建规定size的canvas，用于绘制resultBitmap
            rsBitmap = Bitmap.createBitmap(Math.max(measuredWidth, imageSide),
                    Math.max(measuredHeight, imageSide), Bitmap.Config.ARGB_8888);
            // The bitmap takes the larger of the measured box and the side. For 120x80, the 80x80
            // composite sits at the top-left and the rest stays transparent.
            rsCanvas = new Canvas(rsBitmap);

            // 绘制shapeBitmap
            rsCanvas.drawBitmap(scaledShape, 0, 0, paint);

            // 设置交集模式，绘制sourceBitmap图片
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // SRC_IN keeps source pixels only where the shape has painted, weighted by the shape's
            // alpha.
            rsCanvas.drawBitmap(sourceBitmap, 0, 0, paint);

            // 设置并集模式，绘制borderBitmap边框
            if (scaledBorder != null) {
                // SRC_OVER draws the border on top of the clipped image without clipping the
                // border.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                rsCanvas.drawBitmap(scaledBorder, 0, 0, paint);
            }
            resultBitmap = rsBitmap;

            // invalidate界面
            postInvalidate();
        } else {
            // Reached when the source is null, as with a null drawable or a failed conversion, so
            // the old result is cleared.
            resultBitmap = null;
            postInvalidate();
        }

    }

    /**
     * drawable转bitmap
     *
     * @param drawable
     * @return
     */
    private Bitmap drawableToBitmap(Drawable drawable) {

        Bitmap bitmap = null;

        // Side effect on every conversion: the ImageView scale type is forced to CENTER_CROP.
        super.setScaleType(ScaleType.CENTER_CROP);

        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned as is, at its own size; applyShape scales it
            // later.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            // Drawables that report no intrinsic size, such as a plain color, are drawn at
            // imageSize, or at 1 pixel if imageSize is still 0.
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(imageSize, 1);
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(imageSize, 1);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (OutOfMemoryError e) {
        }

        // Null after an OutOfMemoryError; for the source image applyShape then clears the result.
        return bitmap;
    }
}
