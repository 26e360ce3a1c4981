/*
 * Parses a signed integer string into its magnitude and a flag saying whether the string held a
 * minus sign anywhere.
 */
package com.soltabex.iranshao.customviews;

public class ColorSignPace {
    public int paceInt;
    public boolean hasNega;

    public ColorSignPace(String pace) {
        hasNega = checkSign(pace);
        paceInt = Math.abs(Integer.parseInt(pace));
    }

    private boolean checkSign(String paceStr) {
        return paceStr.indexOf("-") >= 0;
    }

}
