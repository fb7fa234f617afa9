package com.renbemex.circle.bean;

/**
 * One row of the rights table: the right, what a normal user gets and what a VIP gets.
 */
public class RightsData {
    private final String name;
    private final String normal;
    private final String vip;

    public RightsData(String name, String normal, String vip) {
        this.name = name;
        this.normal = normal;
        this.vip = vip;
    }

    public String getName() {
        return name;
    }

    public String getNormal() {
        return normal;
    }

    public String getVip() {
        return vip;
    }
}
