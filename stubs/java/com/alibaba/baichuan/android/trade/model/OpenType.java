// Stand-in for the Alibaba Baichuan trade SDK's OpenType: open a shop page in the shop app or as a web page.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native, H5
}
