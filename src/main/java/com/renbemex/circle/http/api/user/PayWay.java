/*
 * Pay way codes ALI_PAY (1) and WE_PAY (2), the codes getSubscribeTypeName labels.
 */
package com.renbemex.circle.http.api.user;

public class PayWay {
    public static final int ALI_PAY = 1;
    public static final int WE_PAY = 2;
}
