// Stand-in for the Alibaba Baichuan trade SDK's AlibcDetailPage: a product's detail page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {

    public AlibcDetailPage(String itemId) {
    }
}
