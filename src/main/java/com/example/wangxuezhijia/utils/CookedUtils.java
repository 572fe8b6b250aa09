package com.example.wangxuezhijia.utils;

/**
 * 手机号校验: a mainland mobile number has 11 digits and starts with 13 to 19.
 */
public class CookedUtils {

    public static boolean isMobileNO(String mobile) {
        // matches() tests the whole string, so a trailing space or a leading +86 fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
