/*
 * Fixed order type code for VIP orders, held as an int.
 */
package com.renbemex.circle.http.api.user;

public class OrderType {
    public static final int TYPE_VIP = 2;
}
