package com.baidu.wallet.scancode.zxing;

import com.baidu.wallet.scancode.zxing.common.BitMatrix;
import com.baidu.wallet.scancode.zxing.oned.Code128Writer;
import com.baidu.wallet.scancode.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * Chooses a writer by format, with a new instance on each call.
 */
public final class BarcodeWriter implements Writer {
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws Exception {
        Writer writer;
        switch (format) {
            case CODE_128:
                writer = new Code128Writer();
                break;
            case QR_CODE:
                writer = new QRCodeWriter();
                break;
            default:
                // Only CODE_128 and QR_CODE are supported, and every other format throws.
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        return writer.encode(contents, format, width, height, hints);
    }
}
