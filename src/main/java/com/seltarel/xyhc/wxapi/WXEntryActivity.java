package com.seltarel.xyhc.wxapi;

/**
 * This class has no members or superclass, so it carries no behavior.
 */
public class WXEntryActivity {

}
