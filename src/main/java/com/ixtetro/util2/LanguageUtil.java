/*
 * Maps the default locale to a numeric language code, with -1 for any language not listed.
 */
package com.ixtetro.util2;

import java.util.Locale;

public class LanguageUtil {


    public static int getLang() {
        String locale = Locale.getDefault().toString();
        // Needs a locale string of at least two characters; zh_TW or zh_HK gives 1, any other zh
        // such as zh_CN gives 0.
        String lang = locale.substring(0, 2);

        if ("zh".equals(lang)) {
            if (locale.startsWith("zh_TW") || locale.startsWith("zh_HK")) {
                return 1;
            }//繁体
            return 0;//中文简体
        }

        if ("en".equals(lang)) return 2;//英文

        if ("ko".equals(lang)) return 6;//韩语

        if ("ja".equals(lang)) return 7;//日语

        if ("it".equals(lang)) return 5;//意大利语

        if ("de".equals(lang)) return 4;//德语

        if ("fr".equals(lang)) return 3;//法语

        return -1;
    }
}
