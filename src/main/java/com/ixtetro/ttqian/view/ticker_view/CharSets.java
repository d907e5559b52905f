/*
 * Supplies two fixed character sets as strings: the ten decimal digits and the 52 ASCII letters,
 * lower case first.
 */
package com.ixtetro.ttqian.view.ticker_view;

public class CharSets {
    public static String getDigits() {
        return "0123456789";
    }

    public static String getLetters() {
        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    }
}
