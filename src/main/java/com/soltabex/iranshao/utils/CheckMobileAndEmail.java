package com.soltabex.iranshao.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks a user name typed as a phone number or an e-mail address.
 */
public class CheckMobileAndEmail {
    // 11 digits starting with 1 and a second digit 3 to 9, e.g. 13812345678.
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // name@domain.tld, where the name may hold letters, digits and . _ % + -
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isMobileNO(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && MOBILE.matcher(mobiles).matches();
    }

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
