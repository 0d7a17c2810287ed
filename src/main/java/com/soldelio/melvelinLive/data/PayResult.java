package com.soldelio.melvelinLive.data;

/**
 * Alipay's answer to PayTask.pay, read from its result string
 * ("resultStatus={9000};memo={...};result={...}"). Written from its caller (PayCenterActivity),
 * which reads only the status.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
