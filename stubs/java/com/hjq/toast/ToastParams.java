/*
 * Stand-in for Toaster's ToastParams (com.hjq.toast): what one show call carries.
 */
package com.hjq.toast;

public class ToastParams {

    public CharSequence text;
}
