/*
 * An empty type whose nested UserDataBean is empty as well.
 */
package com.seltarel.xyhc.user.bean;

public class UserDetails {

    public static class UserDataBean {
    }
}
