package com.soltabex.iranshao;

/**
 * Written by hand in the form the data-binding compiler generates: the ids of the layouts'
 * variables, _all first and then alphabetical, as the checked-in Binding classes use them.
 */
public class BR {
    public static final int _all = 0;
    public static final int address = 1;
    public static final int birthday = 2;
    public static final int bloodType = 3;
    public static final int cardNumber = 4;
    public static final int city = 5;
    public static final int country = 6;
    public static final int email = 7;
    public static final int gender = 8;
    public static final int isDefaultUser = 9;
    public static final int item = 10;
    public static final int name = 11;
    public static final int passportFirstName = 12;
    public static final int passportLastName = 13;
    public static final int passportNumber = 14;
    public static final int phone = 15;
    public static final int runSetting = 16;
    public static final int shirtMode = 17;
    public static final int sosName = 18;
    public static final int sosPhone = 19;
    public static final int wechat = 20;
}
