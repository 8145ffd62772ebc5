// STAND-IN for the app's API host, which is not available: used by the Robolectric tests and by the
// README's start (run alone with BackendServer.main). Not the real service.
// This file: draws the PNG files the seed data names (avatars, logos, the customer-service QR
// code) so that every image URL it hands out can be downloaded.
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** A small grey-scale PNG whose QR-like pattern is derived from a name. */
final class Png {

    private static final int MODULES = 21;
    private static final int SCALE = 4;
    private static final int QUIET = 2;

    private Png() {
    }

    static byte[] pattern(String name) {
        int size = (MODULES + 2 * QUIET) * SCALE;
        // The modules are pseudo-random, seeded from name.hashCode(), so equal names always give
        // identical images; apart from the three finder squares the pattern encodes no data, so a
        // QR scanner finds nothing to decode.
        Random random = new Random(name.hashCode());
        boolean[][] dark = new boolean[MODULES][MODULES];
        for (int y = 0; y < MODULES; y++) {
            for (int x = 0; x < MODULES; x++) {
                dark[y][x] = random.nextBoolean();
            }
        }
        finder(dark, 0, 0);
        finder(dark, MODULES - 7, 0);
        finder(dark, 0, MODULES - 7);
        byte[] raw = new byte[size * (size + 1)];
        for (int y = 0; y < size; y++) {
            raw[y * (size + 1)] = 0;
            for (int x = 0; x < size; x++) {
                int my = y / SCALE - QUIET;
                int mx = x / SCALE - QUIET;
                boolean on = my >= 0 && mx >= 0 && my < MODULES && mx < MODULES && dark[my][mx];
                raw[y * (size + 1) + 1 + x] = (byte) (on ? 0 : 255);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, size);
        putInt(header, 4, size);
        header[8] = 8;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", deflate(raw));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void finder(boolean[][] dark, int left, int top) {
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                boolean ring = x == 0 || y == 0 || x == 6 || y == 6;
                boolean core = x >= 2 && x <= 4 && y >= 2 && y <= 4;
                dark[top + y][left + x] = ring || core;
            }
        }
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.writeBytes(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.writeBytes(sum);
    }

    private static void putInt(byte[] into, int at, int value) {
        into[at] = (byte) (value >>> 24);
        into[at + 1] = (byte) (value >>> 16);
        into[at + 2] = (byte) (value >>> 8);
        into[at + 3] = (byte) value;
    }
}
