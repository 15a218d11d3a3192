/*
 * Checks 15- and 18-character ID numbers, chosen by length, for format, a two-digit province code
 * from the list, and a real birth date no later than today. The 18-character form also needs its
 * last character to match the weighted checksum of the first 17 digits.
 */
package cn.evrabex.mvp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 身份证号校验，支持15位和18位
 * 检查省份代码、出生日期，18位还检查最后一位校验码
 */
public class IDCardValidator {

    /**省级行政区代码*/
    private static final List<String> PROVINCE_CODES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91");

    /**前17位的加权因子*/
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**余数0-10对应的校验码*/
    private static final String CHECK_CODES = "10X98765432";

    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        if (idcard.length() == 15) {
            // The 15-digit form has a two-digit year at positions 6 to 11, so "19" is prefixed to
            // make yyyyMMdd.
            return idcard.matches("\\d{15}")
                    && PROVINCE_CODES.contains(idcard.substring(0, 2))
                    && isValidDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() == 18) {
            if (!idcard.matches("\\d{17}[0-9Xx]")
                    || !PROVINCE_CODES.contains(idcard.substring(0, 2))
                    || !isValidDate(idcard.substring(6, 14))) {
                return false;
            }
            // The regex above guarantees digits in the first 17 places, so charAt minus '0' is the
            // digit's value.
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
            }
            // sum % 11 picks the check character: remainder 0 needs '1' and remainder 2 needs 'X';
            // toUpperCase lets a lowercase x match.
            return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
        }
        return false;
    }

    /**yyyyMMdd格式的真实日期，且不晚于今天*/
    private boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates like 20000230 instead of rolling them over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
