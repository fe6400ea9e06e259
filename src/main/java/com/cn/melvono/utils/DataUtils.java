/*
 * Formats a money amount to two decimal places by cutting a four-decimal string.
 */
package com.cn.melvono.utils;

import java.text.DecimalFormat;

public class DataUtils {

    public static String getMoney(double money){
        // For example, 12.3456789 formats to 12.3457 and the cut keeps 12.34. 0.5 formats to .5000
        // because # drops the leading zero, which the check below turns into 0.50.
        DecimalFormat df = new DecimalFormat("#.0000");
        String formatted = df.format(money);
        if(".".equals(formatted.substring(0, 1))){
            return "0" + formatted.substring(0, 3);
        }
        int index;
        index = getIndex(formatted , '.');
        // A -1 index means the formatted text has no '.', as under a locale with another decimal
        // separator; then 0.0 is returned.
        if(index == -1){
            return "0.0";
        }else{
            return formatted.substring(0, index+3);
        }
    }

    public  static int getIndex(String s, char c) {
        int index = -1;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == c) {
                index = i;
                break;
            }
        }
        return index;
    }
}
