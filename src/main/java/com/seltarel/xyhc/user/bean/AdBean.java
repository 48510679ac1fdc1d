/*
 * A response holding the ad images list in result.
 */
package com.seltarel.xyhc.user.bean;

import java.util.List;

public class AdBean {

    private List<Adv2DataList> result;

    public List<Adv2DataList> getResult() {
        return result;
    }
}
