/*
 * Checks the form of an ID number: 15-character numbers need only digits and a real 19xx birth
 * date, while 18-character ones also need the last character to match a weighted check sum.
 */
package com.example.wby.facaizhu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

//居民身份证号码校验
public class IdCardUtils {
    /**
     * Weight of each of the first 17 digits; the weighted sum mod 11 indexes CHECK_CODES.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValid(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lowercase x match 'X'.
        String id = idCard.trim().toUpperCase(Locale.US);
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[0-9X]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // A remainder of 0 expects '1' and a remainder of 2 expects 'X'.
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    //yyyyMMdd是否为存在的日期
    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects February 30 rather than rolling it into March.
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
