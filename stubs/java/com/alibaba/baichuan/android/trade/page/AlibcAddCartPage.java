// Stand-in for the Alibaba Baichuan trade SDK's AlibcAddCartPage: the add-to-cart page of a product.
package com.alibaba.baichuan.android.trade.page;

public class AlibcAddCartPage extends AlibcBasePage {

    public AlibcAddCartPage(String itemId) {
    }
}
