package com.seltarel.xyhc.user.bean;

/**
 * One entry of the 我的 grid: a name, an icon resource and the activity it opens.
 */
public class IconJumpBean {

    public int mId;
    public String mName;
    public int mIconRes;
    public Class<?> mClass;

    public IconJumpBean(int id, String name, int iconRes, Class<?> clazz) {
        this.mId = id;
        this.mName = name;
        this.mIconRes = iconRes;
        this.mClass = clazz;
    }
}
