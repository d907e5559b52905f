/*
 * Maps the device's default locale to one of eight supported languages, or to OTHER, by checking
 * the first two characters of the locale string. Each constant carries an int code from 0 to 7,
 * and OTHER carries -1.
 */
package com.ixtetro.ttqian.data.bean;

import java.util.Locale;

public enum Language {
    SIMPLIFIED_CHINESE(0),//简
    TRADITIONAL_CHINESE(1),//台&港
    English(2),//英
    KOREAN(3),//韩
    JAPANESE(4),//日
    ITALIAN(5),//意
    GERMAN(6),//德
    FRENCH(7),//法

    OTHER(-1);//其它

    /**
     * Each constant fixes its code in the constructor; the value cannot change afterwards.
     */
    private final int value;

    private Language(int value) {
        this.value = value;
    }

    /**
     * Reads Locale.getDefault() on every call, so the result follows any locale change made at
     * runtime.
     */
    public static Language fromLocale() {
        String locale = Locale.getDefault().toString();
        // Needs the locale string to have at least two characters, since substring(0, 2) throws
        // StringIndexOutOfBoundsException on a shorter one.
        String language = locale.substring(0, 2);

        if ("zh".equals(language)) {
            // For "zh_TW" or "zh_HK_..." the result is TRADITIONAL_CHINESE; any other zh form,
            // such as "zh_CN" or a bare "zh", gives SIMPLIFIED_CHINESE.
            if (locale.startsWith("zh_TW") || locale.startsWith("zh_HK")) {
                return TRADITIONAL_CHINESE;
            } else {
                return SIMPLIFIED_CHINESE;
            }
        }

        if ("en".equals(language)) {
            return English;
        }

        if ("ko".equals(language)) {
            return KOREAN;
        }

        if ("ja".equals(language)) {
            return JAPANESE;
        }

        if ("it".equals(language)) {
            return ITALIAN;
        }

        if ("de".equals(language)) {
            return GERMAN;
        }

        if ("fr".equals(language)) {
            return FRENCH;
        }

        // Any other prefix, such as "es" from "es_ES", falls through to OTHER.
        return OTHER;
    }
}
