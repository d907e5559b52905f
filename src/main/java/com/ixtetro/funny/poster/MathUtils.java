/*
 * Clamps an int into an inclusive range: constrain(15, 0, 10) gives 10 and constrain(-3, 0, 10)
 * gives 0.
 */
package com.ixtetro.funny.poster;

public class MathUtils {

    public static int constrain(int amount, int low, int high) {
        if (amount < low) {
            amount = low;
        } else if (amount > high) {
            amount = high;
        }
        return amount;
    }

}
