/*
 * Draws a filled water area with a moving wave edge by painting through a repeating bitmap shader.
 * buildWaveShader renders two offset sine waves into a bitmap the size of the view whenever the
 * size or colors change. onDraw then scales and shifts that shader with a matrix built from
 * amplitudeRatio, horizontalScale, waveShiftRatio and waterLevel, and fills the view's shape with
 * it. Nothing is drawn until startAnimation has set running and a shader exists.
 */
package com.baidu.waimai.cashier.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ShiftWaveView extends View {

    public enum ShapeType {
        CIRCLE, SQUARE
    }

    /**
     * Translucent white defaults; setWaveColors replaces them.
     */
    public static final int FIRST_WAVE_COLOR = Color.parseColor("#28FFFFFF");
    public static final int SECOND_WAVE_COLOR = Color.parseColor("#3CFFFFFF");
    public static final ShapeType DEFAULT_SHAPE = ShapeType.SQUARE;

    // 波形的振幅比例
    private float amplitudeRatio = 0.05f;
    // 波形的水平缩放倍率
    private float horizontalScale = 1f;
    // 水位比例
    private float waterLevel = 0.5f;
    // 水波波形偏移的比例：值X表示偏移X个波形
    private float waveShiftRatio = 0;
    // 第一个形填充的颜色
    private int  firstWaveFill = FIRST_WAVE_COLOR;
    // 第二个形填充的颜色(混合)
    private int  secondWaveFill = SECOND_WAVE_COLOR;
    // 显示形状的类型
    private ShapeType    shape = DEFAULT_SHAPE;


    private Paint            wavePaint;
    private Paint            borderPaint;
    private BitmapShader     waveShader;
    private Matrix           shaderMatrix;
    private boolean          running;
    private double angularFrequency;
    private float  amplitude;
    private float  waveCenterY;
    private float  waveWidth;

    public ShiftWaveView(Context context) {
        super(context);
        initPaints();
    }

    public ShiftWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ShiftWaveView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initPaints();
    }

    /**
     * 初始化画笔，Paint的信息移到了类的字段中为了避免频繁的反复创建
     */
    private void initPaints() {
        shaderMatrix = new Matrix();

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
    }

    /**
     * 将水位比例设为0.1
     */
    public final void resetWaterLevel() {
        // Invalidates only on a change. A level of 0.1 makes the water fill the bottom tenth of
        // the view.
        if (waterLevel != 0.1F) {
            this.waterLevel = 0.1F;
            invalidate();
        }

    }

    /**
     * 修改{@link #running}
     */
    public final void startAnimation() {
        running = true;
    }

    /**
     * 设置水波颜色，并重新生成水波贴图
     *
     * @param firstColor  第一个波的颜色
     * @param secondColor 第二个波的颜色
     */
    public final void setWaveColors(int firstColor, int secondColor) {
        this.firstWaveFill = firstColor;
        this.secondWaveFill = secondColor;
        // Cleared first, so if the rebuild fails onDraw finds no shader and draws nothing rather
        // than the old colors.
        this.waveShader = null;
        buildWaveShader();
        invalidate();
    }

    @Override
    protected void onSizeChanged (int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        // The shader bitmap is tied to the view size, so it is rebuilt whenever the size changes.
        buildWaveShader();
    }

    /**
     * 创建{@link #wavePaint波形paint}的图形着色器BitmapShader，
     * 两个波形画在同一张位图上
     */
    private void buildWaveShader() {
        try {
            // One full sine period spans the view width, so shifting the shader by a whole width
            // repeats seamlessly. A zero width or height makes createBitmap throw; that is caught
            // and the old shader is kept.
            angularFrequency = 2 * (Math.PI) / getWidth();
            amplitude = getHeight() * 0.05f;
            waveCenterY = getHeight() * 0.5f;
            waveWidth = getWidth();

            Bitmap bitmap = Bitmap.createBitmap(getWidth(),
                    getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas waveCanvas = new Canvas(bitmap);
            Paint tmpPaint = new Paint();
            tmpPaint.setStrokeWidth(2.0f);
            tmpPaint.setAntiAlias(true);

            // The local shadows the field and is one pixel wider than the view, so a column is
            // drawn at x equal to the width too; bottom likewise runs one past the last row.
            int waveWidth = getWidth() + 1;
            int bottom = getHeight() + 1;

            float[] waves = new float[waveWidth];


            tmpPaint.setColor(firstWaveFill);
            // 画第一个波形
            for (int x = 0; x < waveWidth; x++) {
                // amplitude * Math.sin(angularFrequency * x) 是波形的方程，x为横坐标
                float y = (float) (waveCenterY + amplitude * Math.sin(angularFrequency * x));
                // Each column is filled from the wave line down past the bottom, so the area under
                // the curve is solid.
                waveCanvas.drawLine(x, y, x, bottom, tmpPaint);
                waves[x] = y;
            }


            // 第二个波形复用第一个波形的数组，向左偏移四分之一宽度
            tmpPaint.setColor(secondWaveFill);

            float wX = this.waveWidth / 4f;
            // The shift is a quarter of the field width, with wrap-around. Example: width 200
            // gives an offset of 50, and x 180 reads waves[230 % 201], which is waves[29].
            int wOffset = (int) wX;
            // 画第二个波形
            for (int x = 0; x < waveWidth; x++) {
                float y = waves[(x + wOffset) % waveWidth];
                waveCanvas.drawLine(x, y, x, bottom, tmpPaint);
            }

            // REPEAT tiles the bitmap across for the shift animation; CLAMP stretches the edge
            // rows when the water level moves the shader up or down.
            waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.CLAMP);
            wavePaint.setShader(waveShader);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix scales the wave about its center by amplitudeRatio/0.05, the amplitude baked
        // into the bitmap. It then moves the wave down by (0.5 - waterLevel) times the height.
        // With waterLevel 0.1 and height 200, the center moves from 100 to 180, leaving water in
        // the bottom 20 pixels. When stopped, or with no shader, nothing is drawn.
        if (!running || waveShader == null) {
            wavePaint.setShader(null);
        } else {
            // 如果wavePaint的shader已被清除，那么就重新设置shader。
            if (wavePaint.getShader() == null) {
                // Reattaches the shader that the stopped branch detached.
                wavePaint.setShader(waveShader);
            }

            // 缩放波形
            shaderMatrix.setScale(
                    horizontalScale / 1,
                    amplitudeRatio / 0.05f,
                    0,
                    waveCenterY
            );
            // 在缩放的基础上再次平移波形
            shaderMatrix.postTranslate(
                    waveShiftRatio * getWidth(),
                    (0.5f - waterLevel) * getHeight()
            );

            // 设置水波Paint的图形着色器的本地坐标系的变换
            waveShader.setLocalMatrix(shaderMatrix);


            // borderPaint为null时borderWidth为0
            float borderWidth = borderPaint == null ? 0 : borderPaint.getStrokeWidth();
            // borderWidth is subtracted so the wave fill sits inside the border; with no border
            // paint it fills the whole view. The shape starts as SQUARE.
            switch (shape) {
                case CIRCLE:
                    if (borderWidth > 0) {
                        canvas.drawCircle(
                                getWidth() / 2f,
                                getHeight() / 2f,
                                (getWidth() - borderWidth) / 2f - 1f,
                                borderPaint
                        );
                    }
                    // The radius comes from the width alone, so a circle assumes a square view.
                    float radius = getWidth() / 2f - borderWidth;
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, wavePaint);
                    break;
                case SQUARE:
                    if (borderWidth > 0) {
                        canvas.drawRect(
                                borderWidth / 2f,
                                borderWidth / 2f,
                                getWidth() - borderWidth / 2f - 0.5f,
                                getHeight() - borderWidth / 2f - 0.5f,
                                borderPaint
                        );
                    }
                    canvas.drawRect(
                            borderWidth,
                            borderWidth,
                            getWidth() - borderWidth,
                            getHeight() - borderWidth,
                            wavePaint
                    );
                    break;
            }
        }
    }
}
