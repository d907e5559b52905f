/*
 * Holds one product's display data (type number, name, icon and image strings, and two prices) as
 * a JSON-convertible bean. It has only field accessors, with no checks or derived values, so
 * callers see exactly what was set or parsed. Its type number is an int, while FreeBuyInfo stores
 * its product type as a long.
 */
package com.ixtetro.ttqian.data.bean.product;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class Product implements IJsonable {
    int product_type;
    String icon;
    String name;
    String img;
    /**
     * Both prices are doubles, so arithmetic on them can carry binary rounding, for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    double price;
    double origin_price;

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public double getOrigin_price() {
        return origin_price;
    }

    public double getPrice() {
        return price;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin_price(double origin_price) {
        this.origin_price = origin_price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }
}
