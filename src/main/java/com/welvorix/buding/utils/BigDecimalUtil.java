/*
 * Divides via BigDecimal.valueOf, so 0.1 keeps its decimal text; div(2, 3, 2) gives "0.67", and a
 * v2 of 0 throws ArithmeticException.
 */
package com.welvorix.buding.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil {
    /** v1 / v2 rounded half up to scale decimals. */
    public static String div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
