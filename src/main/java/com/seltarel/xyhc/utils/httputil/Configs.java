/*
 * Holds one public, mutable static int flag, set to 1 at class load.
 */
package com.seltarel.xyhc.utils.httputil;

public class Configs {

    public static int TEST_FLAG=1;

}
