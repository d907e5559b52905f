/*
 * Wraps a RedPacketPassword with a copy count and a copy time in milliseconds. Ordering compares
 * only the wrapped password's priority, so sorting a list puts lower priorities first.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class RedPacket implements IJsonable, Comparable<RedPacket> {
    private RedPacketPassword redPacketPwd;
    // 红包被复制多少次
    private long copyCount;
    // 被复制的时间 msecond
    private long copyTime;

    /**
     * Priorities 1 and 3 give 1 - 3 = -2, so the first packet sorts ahead. If either redPacketPwd
     * is null, this throws NullPointerException. The subtraction needs priorities whose difference
     * fits in an int.
     */
    @Override
    public int compareTo(RedPacket o) {
        return getRedPacketPwd().getPriority() - o.getRedPacketPwd().getPriority();
    }

    public long getCopyCount() {
        return copyCount;
    }

    public long getCopyTime() {
        return copyTime;
    }

    public RedPacketPassword getRedPacketPwd() {
        return redPacketPwd;
    }

    public void setCopyCount(long copyCount) {
        this.copyCount = copyCount;
    }

    public void setCopyTime(long copyTime) {
        this.copyTime = copyTime;
    }

    public void setRedPacketPwd(RedPacketPassword redPacketPwd) {
        this.redPacketPwd = redPacketPwd;
    }

}
