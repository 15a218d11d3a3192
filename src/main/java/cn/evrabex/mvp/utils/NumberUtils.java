/*
 * Arithmetic and parsing helpers for double values.
 */
package cn.evrabex.mvp.utils;

import java.math.BigDecimal;

/**
 * 金额计算用BigDecimal，避免double的误差
 */
public class NumberUtils {

    public static double add(double a, double b) {
        // BigDecimal.valueOf uses each double's shortest decimal text, so add(0.1, 0.2) returns
        // 0.3 rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**不是数字时返回defValue*/
    public static double parseDouble(String value, double defValue) {
        try {
            // Surrounding spaces are trimmed, so " 12.5 " gives 12.5 while "abc" gives defValue.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
