// Stand-in for the Alibaba Baichuan trade SDK's AlibcMyOrdersPage: the user's order list page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {

    public AlibcMyOrdersPage(int status, boolean allOrder) {
    }
}
