// Stand-in for the Alibaba Baichuan trade SDK's AlibcTaokeParams: the affiliate ids sent with a shop page.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {

    public String pid;
    public String adzoneid;
    public Map<String, String> extraParams;
}
