package com.seltarel.xyhc.user.activity;

import com.seltarel.xyhc.share.activity.KaiJiHaoInfoActivity;

/**
 * The web page viewer: the same data URI and "titlename", "articleid", "userid" extras as
 * KaiJiHaoInfoActivity, which does the work.
 */
public class BrowserActivity extends KaiJiHaoInfoActivity {
}
