/*
 * Groups a list of RedPacket entries with an int copy count, an int indexOfCopy and a long
 * gotTime. Its copyCount is an int, while RedPacket's is a long. There is no logic.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class RedPacketGroup implements IJsonable {
    int copyCount;
    long gotTime;
    int indexOfCopy;
    /**
     * Null until set and returned by reference, so sorting the returned list reorders this group's
     * list.
     */
    List<RedPacket> redPacketList;

    public int getCopyCount() {
        return copyCount;
    }

    public long getGotTime() {
        return gotTime;
    }

    public int getIndexOfCopy() {
        return indexOfCopy;
    }

    public List<RedPacket> getRedPacketList() {
        return redPacketList;
    }

    public void setCopyCount(int copyCount) {
        this.copyCount = copyCount;
    }

    public void setGotTime(long gotTime) {
        this.gotTime = gotTime;
    }

    public void setIndexOfCopy(int indexOfCopy) {
        this.indexOfCopy = indexOfCopy;
    }

    public void setRedPacketList(List<RedPacket> redPacketList) {
        this.redPacketList = redPacketList;
    }
}
