package com.cn.melvono.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public final class CheckUtils {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private CheckUtils() {
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
