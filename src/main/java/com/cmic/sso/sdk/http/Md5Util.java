/*
 * Computes MD5 digests and formats them as lowercase hex, two characters per byte, so every
 * successful result is 32 characters. The two md5 overloads create a fresh MessageDigest per call
 * and return "" if hashing fails. updateDigest instead uses the one static digest created when the
 * class loads, so all its callers share that instance.
 */
package com.cmic.sso.sdk.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private static final char hexCharsLower[] = {
        '0', '1', '2', '3',
        '4', '5', '6', '7',
        '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'};

    protected static char hexDigits[] = {
        '0', '1', '2', '3', '4',
        '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f'
    };

    protected static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
        }
    }

    public static String md5(String text) {
        String md5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // Text is encoded as US-ASCII, so characters outside that range are replaced before
            // hashing, and two strings that differ only in such characters hash the same.
            byte[] bytes = messageDigest.digest(text.getBytes("US-ASCII"));
            md5 = toHexString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static String md5(byte[] bytes) {
        String md5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            bytes = messageDigest.digest(bytes);
            md5 = toHexString(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    private static String toHex(byte bytes[], int start, int nBytes) {
        StringBuffer sb = new StringBuffer(nBytes * 2);
        int end = start + nBytes;
        for (int i = start; i < end; i++) {
            appendHexByte(bytes[i], sb);
        }
        return sb.toString();
    }

    private static void appendHexByte(byte b, StringBuffer sb) {
        char highDigit = hexDigits[(b & 0xf0) >> 4];
        char lowDigit = hexDigits[b & 0x0f];
        sb.append(highDigit);
        sb.append(lowDigit);
    }

    public static String updateDigest(byte[] body) {
        digest.update(body);
        // digest() also resets the shared instance, so each call hashes only the body passed to
        // it.
        return hexOf(digest.digest());
    }

    private static String toHexString(byte buffers[]) {
        int len = buffers.length;
        char[] chars = new char[len * 2];
        for (int i = 0; i < len; i++) {
            // Each byte is split into its two 4-bit halves, e.g. 0xAB gives h = 10 and l = 11,
            // written as "ab".
            int l = buffers[i] & 0x0f;
            int h = (buffers[i] & 0xf0) >> 4;
            chars[i * 2] = hexCharsLower[h];
            chars[i * 2 + 1] = hexCharsLower[l];
        }
        return new String(chars);
    }

    private static String hexOf(byte[] buffer) {
        return toHex(buffer, 0, buffer.length);
    }
}
