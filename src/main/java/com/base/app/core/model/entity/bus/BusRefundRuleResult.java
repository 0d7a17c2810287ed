/*
 * Holds a refund statement together with the list of bus refund rules it covers.
 */
package com.base.app.core.model.entity.bus;

import java.util.List;

public class BusRefundRuleResult
{
    private String Declare;//	String	--退票声明
    /**
     * There is no default value, so this stays null when the JSON omits it. This differs from the
     * lists in BusQueryResult, which are created on demand.
     */
    private List<BusRefundRuleEntity> Rules;

    public String getDeclare()
    {
        return Declare;
    }

    public void setDeclare(String declare)
    {
        Declare = declare;
    }

    public List<BusRefundRuleEntity> getRules()
    {
        return Rules;
    }

    public void setRules(List<BusRefundRuleEntity> rules)
    {
        Rules = rules;
    }


}
