/*
 * Splits the raw Alipay result string on semicolons and stores the brace-wrapped value of each
 * known key. Keys it does not know are ignored, and a key that appears twice keeps its last value.
 */
package com.cn.melvono.utils;

/**
 * Alipay's answer, "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            // With null input all three fields stay null.
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because "resultStatus" also starts with
            // "result"; in the other order the status would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result")) {
                result = valueOf(part);
            } else if (part.startsWith("memo")) {
                memo = valueOf(part);
            }
        }
    }

    /** The text between the braces of "key={value}". */
    private static String valueOf(String part) {
        int start = part.indexOf('{');
        int end = part.lastIndexOf('}');
        // Uses the last closing brace, so "memo={a{b}}" gives "a{b}"; a part with no braces gives
        // "".
        return start >= 0 && end > start ? part.substring(start + 1, end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
