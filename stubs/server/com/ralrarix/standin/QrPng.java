// Stand-in for the app's recharge web service: draws the QR code (zxing) of a UPI link as a grey-scale PNG.
package com.ralrarix.standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class QrPng {
    private static final int SCALE = 6;

    static byte[] png(String text) {
        try {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0); // modules with a 4-module quiet zone
            int w = qr.getWidth() * SCALE, h = qr.getHeight() * SCALE;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] line = new byte[w + 1]; // filter byte 0, then one grey byte per pixel
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) line[x + 1] = (byte) (qr.get(x / SCALE, y / SCALE) ? 0 : 255);
                    z.write(line);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream i = new DataOutputStream(ihdr);
            i.writeInt(w); i.writeInt(h); i.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit grey, no interlace
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        d.writeInt(data.length); d.write(t); d.write(data); d.writeInt((int) crc.getValue());
    }
}
