/*
 * Carries one snapshot of a master-center view. It holds banner links, a ranked list of Apprentice
 * entries, recent WithdrawRecord entries, sand counts for now and yesterday, several float money
 * totals, an invite code, rank, apprentice and unread counts, and flags for a referer and new-task
 * mode. There are no annotations: fields mix snake_case and camelCase and have matching accessors,
 * so changing a name changes the accessor names. All three lists are stored and returned by
 * reference.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class MasterCenterInfo implements IJsonable {
    /**
     * Null until setBanners is called; getBanners returns this same list, not a copy.
     */
    List<PageLinkItem> banners;
    /**
     * 已兑换的金额
     */
    float exchanged;
    /**
     * A primitive, so it is false until set; read through isHas_referer, with the underscore kept.
     */
    boolean has_referer;

    /**
     * A float like exchanged, tribute, umoney, todayIncome, will_exchange and withdrawed, so these
     * amounts are approximate and need rounding for display.
     */
    float rp;
    /**
     * 我的沙子数
     */
    int sand;
    /**
     * 昨日沙子数
     */
    int sand_yesterday;
    /**
     * 邀请码
     */
    String inviteCode;

    /**
     * 师傅排行榜
     */
    List<Apprentice> topMasters;
    /**
     * 贡献的沙子
     */
    float tribute;
    /**
     * 可兑换的收入 金币数
     */
    float umoney;


    /**
     * camelCase, unlike sand_yesterday and will_exchange beside it; its accessors are
     * getTodayIncome and setTodayIncome.
     */
    float todayIncome;
    /**
     * 未查看的收益数量
     */
    int unread;

    /**
     * 我的排名
     */
    int myRank;
    /**
     * 当前有多少徒弟
     */
    int prenticeCount;

    /**
     * 将要提现金额
     */
    float will_exchange;

    /**
     * 最近提现记录
     */
    List<WithdrawRecord> withdrawRecords;

    /**
     * 已提现总金额
     */
    float withdrawed;

    /**
     * 是否是新手任务模式
     */
    boolean inNewTask;

    public List<PageLinkItem> getBanners() {
        return banners;
    }

    public float getExchanged() {
        return exchanged;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    /**
     * Both myRank and prenticeCount are ints that read 0 when unset, so a rank of 0 may just mean
     * no value was given.
     */
    public int getMyRank() {
        return myRank;
    }

    public int getPrenticeCount() {
        return prenticeCount;
    }

    public float getRp() {
        return rp;
    }

    public int getSand() {
        return sand;
    }

    public int getSand_yesterday() {
        return sand_yesterday;
    }

    public float getTodayIncome() {
        return todayIncome;
    }

    /**
     * Typed as Apprentice entries although the field is named topMasters; null until setTopMasters
     * is called.
     */
    public List<Apprentice> getTopMasters() {
        return topMasters;
    }

    /**
     * tribute is a float while sand and sand_yesterday are ints, so only tribute can hold a
     * fractional amount.
     */
    public float getTribute() {
        return tribute;
    }

    public float getUmoney() {
        return umoney;
    }

    /**
     * A count read as-is; nothing here decreases it or resets it.
     */
    public int getUnread() {
        return unread;
    }

    public float getWill_exchange() {
        return will_exchange;
    }

    /**
     * Returns the stored list by reference; an empty list and a null one are both possible and are
     * kept distinct.
     */
    public List<WithdrawRecord> getWithdrawRecords() {
        return withdrawRecords;
    }

    public float getWithdrawed() {
        return withdrawed;
    }

    public boolean isHas_referer() {
        return has_referer;
    }

    /**
     * Defaults to false until setInNewTask is called.
     */
    public boolean isInNewTask() {
        return inNewTask;
    }

    public void setBanners(List<PageLinkItem> banners) {
        this.banners = banners;
    }

    public void setExchanged(float exchanged) {
        this.exchanged = exchanged;
    }

    public void setHas_referer(boolean has_referer) {
        this.has_referer = has_referer;
    }

    public void setInNewTask(boolean inNewTask) {
        this.inNewTask = inNewTask;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public void setPrenticeCount(int prenticeCount) {
        this.prenticeCount = prenticeCount;
    }

    public void setRp(float rp) {
        this.rp = rp;
    }

    public void setSand(int sand) {
        this.sand = sand;
    }

    public void setSand_yesterday(int sand_yesterday) {
        this.sand_yesterday = sand_yesterday;
    }

    public void setTodayIncome(float todayIncome) {
        this.todayIncome = todayIncome;
    }

    public void setTopMasters(List<Apprentice> topMasters) {
        this.topMasters = topMasters;
    }

    public void setTribute(float tribute) {
        this.tribute = tribute;
    }

    public void setUmoney(float umoney) {
        this.umoney = umoney;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setWill_exchange(float will_exchange) {
        this.will_exchange = will_exchange;
    }

    public void setWithdrawRecords(List<WithdrawRecord> withdrawRecords) {
        this.withdrawRecords = withdrawRecords;
    }

    public void setWithdrawed(float withdrawed) {
        this.withdrawed = withdrawed;
    }
}
