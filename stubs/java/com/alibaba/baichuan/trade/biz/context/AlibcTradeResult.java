// Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeResult: the outcome of a successful trade (never produced
// by the stand-in, whose trades fail).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {

    public AlibcResultType resultType;
    public AlibcPayResult payResult;
}
