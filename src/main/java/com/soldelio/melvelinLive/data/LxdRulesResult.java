/*
 * Holds one RuleInfoUrl string with a getter and setter.
 */
package com.soldelio.melvelinLive.data;

public class LxdRulesResult {

    private String RuleInfoUrl;

    public String getRuleInfoUrl() {
        return RuleInfoUrl;
    }

    public void setRuleInfoUrl(String ruleInfoUrl) {
        RuleInfoUrl = ruleInfoUrl;
    }
}
