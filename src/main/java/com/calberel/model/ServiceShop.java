/*
 * Holds one shop item for the service lists, keyed by the hash of shopId, with a cps string that
 * can be read as a number.
 */
package com.calberel.model;

import com.calberel.base.BaseModel;

import java.util.Objects;

public class ServiceShop extends BaseModel {
    public String shopId;
    public String shopPrice;
    public String shopImg;
    public String shopTitle;
    public String cps;
    public boolean soldOut;

    @Override
    public int getUniqueId() {
        // Objects.hashCode gives 0 for a null shopId, so all items without an id share the unique
        // id 0.
        return Objects.hashCode(shopId);
    }

    /**
     * Parses cps as a double; null or non-numeric text prints the stack trace and yields 0, e.g.
     * "12.5" gives 12.5 and "abc" gives 0.
     */
    public double getCpsNum() {
        double result = 0;
        try {
            result = Double.parseDouble(cps);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

}
