/*
 * A ZXing Writer that picks the encoder from the requested format, creating a new one per call:
 * CODE_128 uses Code128Writer and QR_CODE uses QRCodeWriter. Any other format throws
 * IllegalArgumentException rather than WriterException. The four-argument overload delegates with
 * null hints.
 */
package com.baidu.wallet.scancode.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public final class BarcodeWriter implements Writer {
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        Writer writer;
        switch (format) {
            case CODE_128:
                writer = new Code128Writer();
                break;
            case QR_CODE:
                writer = new QRCodeWriter();
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        return writer.encode(contents, format, width, height, hints);
    }
}
