// Stand-in for the Alibaba Baichuan trade SDK's pay result held by AlibcTradeResult.payResult.
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

public class AlibcPayResult {

    public List<String> paySuccessOrders;
}
