/*
 * Only the expert_id of the followed expert is read.
 */
package com.seltarel.xyhc.user.bean;

/**
 * A followed expert.
 */
public class Guanzhu {

    private int expert_id;

    public int getExpert_id() {
        return expert_id;
    }
}
