/*
 * Holds one bus refund rule as a rule text and a description of its condition.
 */
package com.base.app.core.model.entity.bus;

public class BusRefundRuleEntity
{
    private String Rule;//	String?	退票规则
    private String Desc;//	String?	退票条件描述

    public String getRule()
    {
        return Rule;
    }

    public void setRule(String rule)
    {
        Rule = rule;
    }

    public String getDesc()
    {
        return Desc;
    }

    public void setDesc(String desc)
    {
        Desc = desc;
    }
}
