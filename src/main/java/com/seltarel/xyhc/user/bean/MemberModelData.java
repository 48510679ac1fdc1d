/*
 * An empty type with no members, so it carries no data.
 */
package com.seltarel.xyhc.user.bean;

public class MemberModelData {
}
