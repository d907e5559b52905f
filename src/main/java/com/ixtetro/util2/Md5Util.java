/*
 * Computes an MD5 digest and formats it as 32 lowercase hex characters, two per digest byte.
 */
package com.ixtetro.util2;

import java.security.MessageDigest;

public class Md5Util {
    private static char[] hexDigits = {'0', '1', '2', '3','4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e','f'};

    public Md5Util() {
    }

    public static String digestMd5(byte[] data){
        try{
            // Any exception is printed and turned into a null result.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            byte[] digest = md.digest();
            char[] str = new char[digest.length * 2];
            int k = 0;

            for(int i = 0; i < digest.length; ++i) {
                byte byte0 = digest[i];
                // The shift runs before the mask: byte 0xA5 widens to 0xFFFFFFA5, >>> 4 then & 15
                // gives 10 ('a'), and the low mask gives 5, so "a5".
                str[k++] = hexDigits[byte0 >>> 4 & 15];
                str[k++] = hexDigits[byte0 & 15];
            }

            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String md5Hex(String src) {
        // getBytes uses the platform default charset, so non-ASCII text can hash differently
        // across devices.
        return digestMd5(src.getBytes());
    }
}
