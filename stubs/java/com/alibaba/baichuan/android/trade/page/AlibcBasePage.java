// Stand-in for the Alibaba Baichuan trade SDK's AlibcBasePage: common type of the shop pages AlibcTrade.show takes.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
