/*
 * Converts between bytes and the standard Base64 alphabet with "=" padding. encode emits one
 * 4-character group per 3 input bytes and adds a space after every 15 groups. decode skips
 * whitespace at group boundaries, which is where encode puts it, then reads 4 characters at a time
 * through decodeChar and stops at the first padding character.
 */
package com.cmic.sso.sdk.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Util {

    private static final char[] ALPHABET =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encode(byte[] data) {
        int start = 0;
        int len = data.length;
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);

        int end = len - 3;
        int i = start;
        int n = 0;

        while (i <= end) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                | ((((int) data[i + 1]) & 0x0ff) << 8)
                | (((int) data[i + 2]) & 0x0ff);

            buf.append(ALPHABET[(d >> 18) & 0x3f]);
            buf.append(ALPHABET[(d >> 12) & 0x3f]);
            buf.append(ALPHABET[(d >> 6) & 0x3f]);
            buf.append(ALPHABET[d & 0x3f]);

            i += 3;

            // n counts groups since the last space; the check sees 14 on the 15th group, so a
            // space follows every 60 output characters.
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }

        // Handles one or two leftover bytes. Two bytes give three characters plus "=", e.g. 0x4D
        // 0x61 gives d = 0x4D6100, indexes 19, 22 and 4, so "TWE=". One byte gives two characters
        // plus "==". Empty input returns "".
        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                | ((((int) data[i + 1]) & 255) << 8);

            buf.append(ALPHABET[(d >> 18) & 0x3f]);
            buf.append(ALPHABET[(d >> 12) & 0x3f]);
            buf.append(ALPHABET[(d >> 6) & 0x3f]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;

            buf.append(ALPHABET[(d >> 18) & 0x3f]);
            buf.append(ALPHABET[(d >> 12) & 0x3f]);
            buf.append("==");
        }

        return buf.toString();
    }

    private static void decodeTo(String base64, OutputStream os) throws IOException {
        for (int i = 0; i < base64.length(); i += 4) {

            // Only characters at the start of a group are skipped, so whitespace inside a group
            // reaches decodeChar and throws. Once whitespace is removed, the text length must be a
            // multiple of 4, or charAt runs past the end.
            while (i < base64.length() && base64.charAt(i) <= ' ') {
                i++;
            }
            if (i == base64.length()) {
                break;
            }
            int n = (decodeChar(base64.charAt(i)) << 18)
                + (decodeChar(base64.charAt(i + 1)) << 12)
                + (decodeChar(base64.charAt(i + 2)) << 6)
                + (decodeChar(base64.charAt(i + 3)));
            os.write((n >> 16) & 0xff);
            // "=" decodes as 0 in n, so stopping here writes one byte for "xx==" and two bytes for
            // "xxx=".
            if (base64.charAt(i + 2) == '=') {
                break;
            }
            os.write((n >> 8) & 0xff);
            if (base64.charAt(i + 3) == '=') {
                break;
            }
            os.write(n & 0xff);
        }
    }

    public static byte[] decode(String base64) {
        byte[] bytes;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeTo(base64, bos);
        } catch (IOException e) {
            // The IOException is not attached as a cause; writes to a ByteArrayOutputStream do not
            // raise it.
            throw new RuntimeException();
        }

        bytes = bos.toByteArray();

        try {
            bos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }

        return bytes;
    }

    private static int decodeChar(char code) {
        if (code >= 'A' && code <= 'Z') {
            return code - 'A';
        }

        if (code >= 'a' && code <= 'z') {
            return 26 + code - 'a';
        }

        if (code >= '0' && code <= '9') {
            return 52 + code - '0';
        }

        switch (code) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                // Any other character throws an unchecked exception, which decode passes on to its
                // caller.
                throw new RuntimeException("unexpected code: " + code);
        }
    }
}
