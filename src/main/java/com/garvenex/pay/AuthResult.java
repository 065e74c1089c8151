/*
 * Reads the fields of an Alipay auth result map. resultStatus is copied as it is. The result_code
 * value is taken from the "&"-joined result string. A null map or a null result leaves the fields
 * that were not reached as null.
 */
package com.garvenex.pay;

import java.util.Map;

/**
 * Result map of an Alipay auth: resultStatus, and in result a "k=v&k=v" string whose result_code
 * is "200" on success. With removeBrackets the quotes around the values are dropped.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Every pair is checked, so if result_code appears twice the later one wins.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                // For example, result_code="200" gives "200" with the quotes still on until the
                // check below.
                resultCode = pair.substring("result_code=".length());
                // The length check stops a lone quote from being taken as both the opening and the
                // closing quote.
                if (removeBrackets && resultCode.length() >= 2 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
