/*
 * Carries one order record as mutable fields, each with a getter and setter and no checks. Most
 * fields carry a fastjson @JSONField whose name repeats the field name, tying each one to a
 * snake_case key; discard, duobao_no, reason, seckill_id and type have none. money, origin_price
 * and umoney are doubles, ids are longs, and status codes and counts are ints. The nested Express
 * and the Date are held by reference. Fields are package-private, so code in this package can read
 * or write them without the accessors.
 */
package com.ixtetro.ttqian.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.Date;

/**
 * 订单信息
 */

public class DuobaoOrder implements IJsonable {

    /**
     * The key is written out here, so renaming the Java field keeps the same JSON key as long as
     * this annotation keeps its name value.
     */
    @JSONField(name = "comment_id")
    long comment_id;
    /**
     * Unannotated and primitive, so it stays false unless set; it is read through isDiscard rather
     * than a get-prefixed method.
     */
    boolean discard;
    /**
     * A string, not a number, so any leading zeros or letters in the value are kept as they
     * arrive.
     */
    String duobao_no;
    // 物流信息
    @JSONField(name = "express")
    Express express;
    //物流单号
    @JSONField(name = "express_no")
    String express_no;

    /**
     * 物流状态
     */
    @JSONField(name = "express_status")
    int express_status;
    /**
     * 晒单反馈状态
     */
    @JSONField(name = "feedback")
    Integer feedback;
    /**
     * gold_return and golds are ints, unlike the double money fields, so they hold whole counts
     * only.
     */
    @JSONField(name = "gold_return")
    int gold_return;
    @JSONField(name = "golds")
    int golds;
    /**
     * A long, like order_id and comment_id, so it holds ids beyond the int range; 0 is the unset
     * default.
     */
    @JSONField(name = "goods_id")
    long goods_id;
    /**
     * 商品名称
     */
    @JSONField(name = "goods_name")
    String goods_name;

    @JSONField(name = "goods_pic")
    String goods_pic;

    @JSONField(name = "goods_tag")
    String goods_tag;
    /**
     * 已付款金额
     */
    @JSONField(name = "money")
    double money;

    /**
     * 商品数量
     */
    @JSONField(name = "num_of_goods")
    int num_of_goods;

    /**
     * 订单id
     */
    @JSONField(name = "order_id")
    long order_id;

    /**
     * Held separately from goods_name; both strings may be null until set.
     */
    @JSONField(name = "order_name")
    String order_name;
    /**
     * 商品原价
     */
    @JSONField(name = "origin_price")
    double origin_price;

    /**
     * 支付状态
     */
    @JSONField(name = "pay_status")
    int pay_status;

    /**
     * 支付方式
     */
    @JSONField(name = "pay_type")
    int pay_type;

    /**
     * 退款原因
     */
    String reason;
    /**
     * No annotation and a primitive long, so an order with no value here reads 0, which cannot be
     * told apart from an id of 0.
     */
    long seckill_id;
    //支付时间
    @JSONField(name = "time")
    Date time;
    /**
     * 订单类型
     */
    int type;
    /**
     * 支付过程抵扣掉的金币数
     */
    @JSONField(name = "umoney")
    double umoney;

    public long getComment_id() {
        return comment_id;
    }

    public String getDuobao_no() {
        return duobao_no;
    }

    /**
     * Returns the stored Express itself, so changes made through the returned object alter this
     * order.
     */
    public Express getExpress() {
        return express;
    }

    public String getExpress_no() {
        return express_no;
    }

    public int getExpress_status() {
        return express_status;
    }

    /**
     * Returns Integer, unlike the int status getters, so it is null when never set; unboxing it
     * into an int without a null check throws NullPointerException.
     */
    public Integer getFeedback() {
        return feedback;
    }

    public int getGold_return() {
        return gold_return;
    }

    public int getGolds() {
        return golds;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGoods_tag() {
        return goods_tag;
    }

    /**
     * money, origin_price and umoney are doubles, so a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004; round before comparing or showing amounts.
     */
    public double getMoney() {
        return money;
    }

    public int getNum_of_goods() {
        return num_of_goods;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public double getOrigin_price() {
        return origin_price;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getReason() {
        return reason;
    }

    public long getSeckill_id() {
        return seckill_id;
    }

    /**
     * Returns the stored Date, not a copy, so calling setTime on the returned object changes this
     * order's time.
     */
    public Date getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public double getUmoney() {
        return umoney;
    }

    public boolean isDiscard() {
        return discard;
    }

    public void setComment_id(long comment_id) {
        this.comment_id = comment_id;
    }

    public void setDiscard(boolean discard) {
        this.discard = discard;
    }

    public void setDuobao_no(String duobao_no) {
        this.duobao_no = duobao_no;
    }

    public void setExpress(Express express) {
        this.express = express;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public void setExpress_status(int express_status) {
        this.express_status = express_status;
    }

    public void setFeedback(Integer feedback) {
        this.feedback = feedback;
    }

    public void setGold_return(int gold_return) {
        this.gold_return = gold_return;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setGoods_tag(String goods_tag) {
        this.goods_tag = goods_tag;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNum_of_goods(int num_of_goods) {
        this.num_of_goods = num_of_goods;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public void setOrigin_price(double origin_price) {
        this.origin_price = origin_price;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSeckill_id(long seckill_id) {
        this.seckill_id = seckill_id;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUmoney(double umoney) {
        this.umoney = umoney;
    }
}
