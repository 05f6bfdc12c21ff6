// Stand-in for the app's recharge web service: draws the QR code (zxing) of a UPI link as a grey-scale PNG,
// and the plain one-colour PNG it serves as a biller's logo.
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
            return encode(w, h, 0, raw.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A square of one colour (0xRRGGBB), 64 pixels a side. */
    static byte[] solid(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] line = new byte[64 * 3 + 1]; // filter byte 0, then red, green, blue per pixel
                for (int x = 0; x < 64; x++) {
                    line[x * 3 + 1] = (byte) (rgb >> 16); line[x * 3 + 2] = (byte) (rgb >> 8); line[x * 3 + 3] = (byte) rgb;
                }
                for (int y = 0; y < 64; y++) z.write(line);
            }
            return encode(64, 64, 2, raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The PNG file of 8-bit rows already filtered and deflated; colour type 0 grey, 2 RGB. */
    private static byte[] encode(int w, int h, int colourType, byte[] idat) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream i = new DataOutputStream(ihdr);
        i.writeInt(w); i.writeInt(h); i.write(new byte[]{8, (byte) colourType, 0, 0, 0}); // 8-bit, no interlace
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", idat);
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        d.writeInt(data.length); d.write(t); d.write(data); d.writeInt((int) crc.getValue());
    }
}
