// Stand-in for the Alibaba Baichuan trade SDK's AlibcShowParams: how a shop page is to be shown.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean clientTypeUnspecified) {
    }
}
