/*
 * Holds the free-buy state reported for one product type: an error code, an update time and a
 * free-buy flag, each set and read through plain accessors. The implemented interface marks the
 * class as convertible to and from JSON. The only derived value, isFreeSupport, combines the
 * stored flag and code with the device's current language.
 */
package com.ixtetro.ttqian.data.bean.freebuy;

import com.ixtetro.ttqian.data.bean.Language;
import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.Date;

public class FreeBuyInfo implements IJsonable {
    long product_type;
    int errcode;
    Date updateDate;
    /**
     * Starts false, so an object that never has setFreeBuy called counts as not free-bought.
     */
    boolean isFreeBuy = false;

    public int getErrcode() {
        return errcode;
    }

    public long getProduct_type() {
        return product_type;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public boolean isFreeBuy() {
        return isFreeBuy;
    }

    /**
     * True only when all three hold: not already free-bought, error code 0, and the current locale
     * maps to simplified Chinese. Example: flag false, code 0, simplified Chinese gives true,
     * while the same state with code 21036 or an English locale gives false.
     */
    public boolean isFreeSupport() {
        return !isFreeBuy() && getErrcode() == 0 && Language.fromLocale() == Language.SIMPLIFIED_CHINESE;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setFreeBuy(boolean freeBuy) {
        isFreeBuy = freeBuy;
    }

    public void setProduct_type(long product_type) {
        this.product_type = product_type;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
