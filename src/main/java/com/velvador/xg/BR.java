/*
 * Holds the integer ids of binding variables, which are compared by value. No two names may share
 * a number, and _all at 0 is kept apart from every real variable.
 */
package com.velvador.xg;

/**
 * 绑定变量的 id（布局与适配器按这些数字设值）
 */
public class BR {
    public static final int _all = 0;
    public static final int eventEntity = 1;
    public static final int typeEntity = 2;
    public static final int weekEntity = 3;
    public static final int phone = 4;
    public static final int imageUrl = 6;
    public static final int index = 7;
    public static final int todayTaskEntity = 8;
    public static final int sevendaysTaskEntity = 9;
    public static final int thirtysdayTaskEntity = 10;
    public static final int yearsTaskEntity = 11;
    public static final int sevendaysEventEntity = 12;
    public static final int thirtysdayEventEntity = 13;
    public static final int yearsEventEntity = 14;
    public static final int taskEntity = 15;
    public static final int listBean = 19;
    public static final int audioEntity = 21;
}
