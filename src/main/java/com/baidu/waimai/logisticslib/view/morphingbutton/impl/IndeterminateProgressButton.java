/*
 * Button that, while indeterminate and not morphed, paints a looping pattern of growing coloured
 * circles over itself. onDraw builds a ProgressDrawer on the first such frame, gives it bounds, a
 * corner radius and four colours, and starts it. Every later frame calls drawFrame, which requests
 * the next frame itself, so drawing repeats while the drawer runs.
 */
package com.baidu.waimai.logisticslib.view.morphingbutton.impl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.baidu.waimai.logisticslib.view.morphingbutton.MorphingButton;

public class IndeterminateProgressButton extends MorphingButton {

    private boolean indeterminate;
    private int primaryColor;
    private int secondaryColor;
    private int tertiaryColor;
    private int quaternaryColor;
    private int cornerRadius;
    private ProgressDrawer drawer;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!morphed) {
            if (indeterminate) {
                if (drawer == null) {
                    drawer = new ProgressDrawer(this);

                    double height = getHeight();
                    // insetTop is zero when the laid-out height equals the measured height, so the
                    // bounds then span x from 0 to the measured width and y from 0 to the measured
                    // height.
                    int insetTop = (int) (getMeasuredHeight() - height);
                    drawer.setBounds(insetTop, getMeasuredWidth(), getMeasuredHeight(), cornerRadius);
                    drawer.setColors(primaryColor, secondaryColor, tertiaryColor, quaternaryColor);

                    drawer.start();
                }
                drawer.drawFrame(canvas);
            }
        }
    }

    public static final class ProgressDrawer {

        /**
         * Shared by all drawers, it eases the 0 to 1 growth fractions used for circle sizes and
         * for the stop reveal.
         */
        private static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        private final Paint paint = new Paint();
        private final RectF layerRect = new RectF();
        private RectF bounds = new RectF();
        private int cornerRadius = 0;

        private View view;

        private float progress;

        private boolean started;
        private long startTime;
        private long stopTime;
        private int firstColor;
        private int secondColor;
        private int thirdColor;
        private int fourthColor;

        public ProgressDrawer(View view) {
            this.view = view;
            this.firstColor = -1291845632;
            this.secondColor = Integer.MIN_VALUE;
            this.thirdColor = 1291845632;
            this.fourthColor = 436207616;
        }

        final void setColors(int primaryColor, int secondaryColor, int tertiaryColor, int quaternaryColor) {
            this.firstColor = primaryColor;
            this.secondColor = secondaryColor;
            this.thirdColor = tertiaryColor;
            this.fourthColor = quaternaryColor;
        }

        /**
         * Records the start time only once, because later calls do nothing while started is true;
         * postInvalidate requests the first frame from any thread.
         */
        final void start() {
            if (!started) {
                progress = 0f;
                startTime = AnimationUtils.currentAnimationTimeMillis();
                started = true;
                view.postInvalidate();
            }
        }

        /**
         * Clips to the rounded bounds and draws one frame of a 2000 ms cycle. While running or
         * fading out it picks a background and overlapping circles from the elapsed time;
         * otherwise it draws only a centre circle sized by progress.
         */
        final void drawFrame(Canvas canvas) {
            Path path = new Path();
            path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            int width = (int) bounds.width();
            int height = (int) bounds.height();
            int halfWidth = width / 2;
            int halfHeight = height / 2;

            int count;

            count = canvas.save();
            canvas.clipPath(path);
            if (started || stopTime > 0) {
                long time = AnimationUtils.currentAnimationTimeMillis();
                // index is milliseconds into the current cycle, ap is the count of finished
                // cycles, and rotate maps index onto 0 to just under 100; for example, 2600 ms
                // elapsed gives index 600, ap 1 and rotate 30.
                long index = (time - startTime) % 2000;
                long ap = (time - startTime) / 2000;

                float rotate = index / 20.0F;

                boolean useLayer = false;
                // Fading out after a stop: within 1000 ms of stopTime a layer is saved over a
                // centred strip whose half-width grows from 0 to halfWidth by the eased fraction,
                // so 500 ms gives a strip half the width. From 1000 ms on, stopTime is reset to 0
                // and the frame ends early.
                if (!started) {
                    if (time - stopTime >= 1000) {
                        stopTime = 0;
                        return;
                    }

                    long delta = (time - stopTime) % 1000;
                    float transition = delta / 10.0F / 100.0F;
                    float size = interpolator.getInterpolation(transition) * halfWidth;
                    layerRect.set(halfWidth - size, 0, halfWidth + size, height);
                    canvas.saveLayerAlpha(layerRect, 0, 0);
                    useLayer = true;
                }

                // background colour of the current quarter cycle
                if (ap == 0) {
                    // The whole first cycle uses firstColor; after that, rotate 30 for example
                    // falls in the 25 to 50 quarter, which also gives firstColor.
                    canvas.drawColor(firstColor);
                } else if ((rotate >= 0 && rotate < 25)) {
                    canvas.drawColor(fourthColor);
                } else if (rotate >= 25 && rotate < 50) {
                    canvas.drawColor(firstColor);
                } else if (rotate >= 50 && rotate < 75) {
                    canvas.drawColor(secondColor);
                } else {
                    canvas.drawColor(thirdColor);
                }

                // Circles are drawn in this order, so later colours cover earlier ones; at rotate
                // 30 the secondColor circle has scale 0.6 and the thirdColor circle 0.1, both
                // eased before scaling.
                if (rotate >= 0 && rotate <= 25) {
                    drawScaledCircle(canvas, halfWidth, halfHeight, firstColor, (50 + 2 * rotate) / 100);
                }

                if (rotate >= 0 && rotate <= 50) {
                    drawScaledCircle(canvas, halfWidth, halfHeight, secondColor, 2 * rotate / 100);
                }

                if (rotate >= 25 && rotate <= 75) {
                    drawScaledCircle(canvas, halfWidth, halfHeight, thirdColor, (2 * rotate - 50) / 100);
                }

                if (rotate >= 50 && rotate <= 100) {
                    drawScaledCircle(canvas, halfWidth, halfHeight, fourthColor, (2 * rotate - 100) / 100);
                }

                if (rotate >= 75 && rotate <= 100) {
                    drawScaledCircle(canvas, halfWidth, halfHeight, firstColor, (2 * rotate - 150) / 100);
                }

                // With the stop layer active and progress above zero, the layer is closed and the
                // centre circle is drawn on a fresh clipped save.
                if (progress > 0f && useLayer) {
                    canvas.restoreToCount(count);
                    count = canvas.save();
                    canvas.clipPath(path);
                    drawCenterCircle(canvas, halfWidth, halfHeight);
                }

                ViewCompat.postInvalidateOnAnimation(view);
            } else if (progress > 0f && progress <= 1f) {
                drawCenterCircle(canvas, halfWidth, halfHeight);
            }

            canvas.restoreToCount(count);
        }

        /**
         * The radius is halfWidth times progress, so a progress of 0.5 gives a circle half as wide
         * as the bounds.
         */
        private void drawCenterCircle(Canvas canvas, int halfWidth, int halfHeight) {
            paint.setColor(firstColor);
            canvas.drawCircle(halfWidth, halfHeight, halfWidth * progress, paint);
        }

        /**
         * Scales a circle of radius halfWidth about the centre by the eased scale, so a scale of 1
         * gives a circle as wide as the bounds.
         */
        private void drawScaledCircle(Canvas canvas, float halfWidth, float halfHeight, int color, float scale) {
            paint.setColor(color);

            canvas.save();
            canvas.translate(halfWidth, halfHeight);
            float transition = interpolator.getInterpolation(scale);
            canvas.scale(transition, transition);
            canvas.drawCircle(0, 0, halfWidth, paint);
            canvas.restore();
        }

        final void setBounds(int top, int right, int bottom, int cornerRadius) {
            this.bounds.left = 0;
            this.bounds.top = top;
            this.bounds.right = right;
            this.bounds.bottom = bottom;
            this.cornerRadius = cornerRadius;
        }

    }
}
