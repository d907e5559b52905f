// Stand-in for the Alibaba Baichuan trade SDK's AlibcPage: a shop page by URL.
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {

    public AlibcPage(String url) {
    }
}
