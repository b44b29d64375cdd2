/*
 * Renders pay codes as Android bitmaps through one shared instance. It makes QR codes, optionally
 * with a logo over their centre, and Code 128 barcodes, optionally with the code text printed
 * below in groups of four. Both paths turn a ZXing BitMatrix into opaque black and white ARGB
 * pixels. For text, createTextBitmap must run before appendBelow, because it stores the measured
 * height in a field that appendBelow reads. Most failures surface as null returns rather than
 * exceptions.
 */
package com.baidu.wallet.scancode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Hashtable;

public class CodeBitmapGenerator {
    private static CodeBitmapGenerator instance;
    private final int paddingBottom;
    private final int paddingTop;
    /**
     * Height of the last text bitmap measured by createTextBitmap; 0 until any text has been
     * rendered.
     */
    private int textHeight;

    private CodeBitmapGenerator() {
        this.textHeight = 0;
        this.paddingTop = 10;
        this.paddingBottom = 20;
    }

    /**
     * Draws logo, scaled, over the centre of a copy of src. Returns null for a null or zero-size
     * src or a drawing failure, and src itself when logo is null or zero-size.
     */
    private static Bitmap overlayLogo(Bitmap src, Bitmap logo, String margin) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth != 0 && srcHeight != 0) {
            if (logoWidth == 0 || logoHeight == 0) {
                return src;
            }
            Bitmap result = null;
            float scaleSize = 0.0f;
            Integer marginInteger = Integer.valueOf(0);
            try {
                // A margin that is null or not a decimal integer stays 0.
                marginInteger = Integer.valueOf(margin);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // the logo is scaled relative to the code width, depending on the margin
            if (marginInteger.intValue() == 0) {
                scaleSize = (((float) srcWidth) * 5.0f) / 16.0f;
            } else {
                scaleSize = (((float) srcWidth) * 5.0f) / ((float) ((marginInteger.intValue() * 2) + 21));
            }
            scaleSize /= (float) logoWidth;
            result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(result);
                canvas.drawBitmap(src, 0.0f, 0.0f, null);
                // Scaling about the centre, then drawing at the unscaled centred offset, keeps the
                // scaled logo centred.
                canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
                canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
                canvas.save(31);
                canvas.restore();
            } catch (Exception e2) {
                e2.getStackTrace();
                result = null;
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Encodes with a margin hint of 21 and sizes the bitmap from the matrix's own dimensions
     * rather than from width and height.
     */
    protected static Bitmap encodeCode128(String contents, BarcodeFormat format, int width, int height) {
        BitMatrix bitMatrix = null;
        BarcodeWriter writer = new BarcodeWriter();
        try {
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, Integer.valueOf(21));
            bitMatrix = writer.encode(contents, format, width, height, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int width2 = bitMatrix.getWidth();
        int height2 = bitMatrix.getHeight();
        int[] pixels = new int[(width2 * height2)];
        for (int y = 0; y < height2; y++) {
            int offset = y * width2;
            for (int x = 0; x < width2; x++) {
                // Set bits become opaque black (0xFF000000), clear bits opaque white (-1).
                pixels[x + offset] = bitMatrix.get(x, y) ? -16777216 : -1;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2);
        return bitmap;
    }

    public static synchronized CodeBitmapGenerator getInstance() {
        if (instance == null) {
            instance = new CodeBitmapGenerator();
        }
        return instance;
    }

    // inserts two spaces before every group of four characters
    private String spaceEveryFour(String data) {
        // "12345678" becomes "1234  5678"; no separator goes before the first group.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        int i;
        char[] cc = data.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (i = 0; i < cc.length; i++) {
            if (i != 0 && i % 4 == 0) {
                sb.append("  ");
            }
            sb.append(cc[i]);
        }
        return sb.toString();
    }

    /**
     * Returns null on any Throwable. With withString, createTextBitmap is evaluated as an argument
     * before appendBelow runs, so textHeight is ready, and the text's top is placed at y = heigth.
     */
    public Bitmap createBarcodeBitmap(Context context, String code, int width, int heigth, boolean withString) {
        Bitmap ret = null;
        try {
            Bitmap bitmap = encodeCode128(code, BarcodeFormat.CODE_128, width, heigth);
            if (withString) {
                ret = appendBelow(bitmap, createTextBitmap(code, context), new PointF(0.0f, (float) heigth));
            } else {
                ret = bitmap;
            }
        } catch (Throwable e) {
            e.getStackTrace();
        }
        return ret;
    }

    /**
     * Rotates about the centre; createBitmap sizes the result to the rotated bounds, so 90 degrees
     * swaps width and height. Returns null on any failure, including a null input.
     */
    public Bitmap rotateBitmap(Bitmap originalBitmap, int rotateValue) {
        Bitmap bitmap = null;
        try {
            Matrix matrix = new Matrix();
            matrix.setRotate((float) rotateValue, ((float) originalBitmap.getWidth()) / 2.0f, ((float) originalBitmap.getHeight()) / 2.0f);
            bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    protected Bitmap appendBelow(Bitmap bitmap, Bitmap textBitmap, PointF point) {
        if (bitmap == null || textBitmap == null || point == null) {
            return null;
        }
        // The result is textHeight pixels taller than bitmap. The text is centred horizontally: a
        // 400-wide barcode and 200-wide text give x = 100.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + this.textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(textBitmap, ((bitmap.getWidth() + 0) / 2) - (textBitmap.getWidth() / 2), point.y, null);
        canvas.save(31);
        canvas.restore();
        return result;
    }

    /**
     * Returns null for null or empty text or on any Throwable; the margin string serves both as
     * the ZXing MARGIN hint and for logo scaling.
     */
    public Bitmap createQrBitmap(String text, int w, int h, String margin, Bitmap logo) {
        Bitmap bitmap;
        try {
            if (text == null || "".equals(text) || text.length() <= 0) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
            // Row-major layout: pixel (x, y) is at y*w + x, so with w = 3, (1, 2) is index 7.
            int[] pixels = new int[(w * h)];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        pixels[(y * w) + x] = -16777216;
                    } else {
                        pixels[(y * w) + x] = -1;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (logo != null) {
                bitmap = overlayLogo(bitmap, logo, margin);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Draws the spaced code in bold 26sp black with top and bottom padding, then measures it
     * unconstrained (mode 0) so it takes its natural size. It is captured through its drawing
     * cache, and the measured height is kept in textHeight.
     */
    protected Bitmap createTextBitmap(String code, Context context) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        tv.setLayoutParams(layoutParams);
        tv.setText(spaceEveryFour(code));
        // 1 is Gravity.CENTER_HORIZONTAL; the -1 and -2 above are MATCH_PARENT and WRAP_CONTENT.
        tv.setGravity(1);
        tv.setDrawingCacheEnabled(true);
        tv.setTextSize(26.0f);
        tv.setPadding(0, this.paddingTop, 0, this.paddingBottom);
        tv.getPaint().setFakeBoldText(true);
        tv.setTextColor(-16777216);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        this.textHeight = tv.getMeasuredHeight();
        tv.buildDrawingCache();
        return tv.getDrawingCache();
    }
}
