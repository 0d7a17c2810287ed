/*
 * Collects free-baggage entries keyed by segment sort, fare rules parsed from JSON and a price
 * breakdown for an international booking. addFreeBaggage and addRule append entries. setPrice
 * copies adult and child amounts from an IntlFlightFareInfo into a lazily created
 * IntlFlightPriceDetail. IntlFlightBookInfo.setRuleAndFreeBaggage reads the baggage list and
 * getAdtRules back out.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntlFlightBookInit {

    private List<FreeBaggage> FreeBaggageList;
    public List<Rule> IntRuleList;
    private IntlFlightPriceDetail priceDetail;

    public IntlFlightBookInit() {
        super();
        FreeBaggageList = new ArrayList<>();
        IntRuleList = new ArrayList<Rule>();

    }

    /**
     * A null fare, or a null adult or child price, skips that part. The sales price fields receive
     * the contract price, not the taxed one. Every getPriceDetail call after the first returns the
     * same object.
     */
    public void setPrice(IntlFlightFareInfo fareInfo) {
        if (fareInfo != null) {
            IntlFlightPrice adultPrice = fareInfo.getAdultPrice();
            if (adultPrice != null) {
                getPriceDetail().AdultQCharge = adultPrice.getQCharge();
                getPriceDetail().AdultTax = adultPrice.getTax();
                getPriceDetail().AdultSalesPrice = adultPrice.getContractPrice();
            }

            IntlFlightPrice childPrice = fareInfo.getChildPrice();
            if (childPrice != null) {
                getPriceDetail().ChildQCharge = childPrice.getQCharge();
                getPriceDetail().ChildTax = childPrice.getTax();
                getPriceDetail().ChildSalesPrice = childPrice.getContractPrice();
            }
        }
    }

    /**
     * FreeBaggage is a non-static inner class, so entries are created here with this instance as
     * their enclosing object. A null list left by setFreeBaggageList is replaced first.
     */
    public void addFreeBaggage(int Sort, String Name, String Info) {
        if (FreeBaggageList == null) {
            FreeBaggageList = new ArrayList<>();
        }

        FreeBaggageList.add(new FreeBaggage(Sort, Name, Info));
    }

    public IntlFlightPriceDetail getPriceDetail() {
        if (priceDetail == null) {
            priceDetail = new IntlFlightPriceDetail();
        }
        return priceDetail;
    }

    public void setPriceDetail(IntlFlightPriceDetail priceDetail) {
        this.priceDetail = priceDetail;
    }

    public List<IntlFlightBookInit.Rule> getIntRuleList() {
        return IntRuleList;
    }

    public void setIntRuleList(List<IntlFlightBookInit.Rule> intRuleList) {
        IntRuleList = intRuleList;
    }

    public List<IntlFlightBookInit.FreeBaggage> getFreeBaggageList() {
        if (FreeBaggageList == null) {
            FreeBaggageList = new ArrayList<>();
        }
        return FreeBaggageList;
    }

    public void setFreeBaggageList(List<IntlFlightBookInit.FreeBaggage> freeBaggageList) {
        FreeBaggageList = freeBaggageList;
    }

    /**
     * 解析成人/儿童规则并加入规则列表
     */
    public void addRule(JSONObject ruleObject) {
        // Every non-null object adds exactly one Rule, even when both arrays are absent or empty.
        // A non-string or missing element reads as "", and entries StrUtil.isNotEmpty rejects are
        // dropped.
        if (ruleObject != null) {
            Rule rule = new Rule();
            JSONArray adtRuleArr = ruleObject.optJSONArray("AdtRule");
            if (adtRuleArr != null && adtRuleArr.length() > 0) {
                for (int j = 0; j < adtRuleArr.length(); j++) {
                    String adtRuleStr = adtRuleArr.optString(j, "");
                    if (StrUtil.isNotEmpty(adtRuleStr)) {
                        rule.AdtRule.add(adtRuleStr);
                    }
                }
            }
            JSONArray chdRuleArr = ruleObject.optJSONArray("ChdRule");
            if (chdRuleArr != null && chdRuleArr.length() > 0) {
                for (int j = 0; j < chdRuleArr.length(); j++) {
                    String ruleStr = chdRuleArr.optString(j, "");
                    if (StrUtil.isNotEmpty(ruleStr)) {
                        rule.ChdRule.add(ruleStr);
                    }
                }
            }
            IntRuleList.add(rule);
        }
    }

    /**
     * 成人规则rule
     */
    public List<String> getAdtRules() {
        // Returns a new list copied from the first Rule's AdtRule only. Later Rules and all child
        // rules are not read, and an empty rule list gives an empty result.
        List<String> rules = new ArrayList<>();

        if (IntRuleList != null && IntRuleList.size() > 0) {
            IntlFlightBookInit.Rule rule = IntRuleList.get(0);
            if (rule != null && rule.AdtRule != null) {
                rules.addAll(rule.AdtRule);
            }
        }
        return rules;
    }

    /**
     * Package-private inner class holding one parsed rule set. Its lists start empty so addRule
     * can append to them directly.
     */
    class Rule {
        public List<String> AdtRule = new ArrayList<>();
        public List<String> ChdRule = new ArrayList<>();

        public Rule() {
            super();
        }
    }

    /**
     * One baggage line for the segment whose sort equals Sort; setRuleAndFreeBaggage formats it as
     * Name:Info.
     */
    public class FreeBaggage {

        private int Sort;
        private String Name;
        private String Info;

        public FreeBaggage() {
            super();
        }

        public FreeBaggage(int Sort, String Name, String Info) {
            this.Sort = Sort;
            this.Name = Name;
            this.Info = Info;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String info) {
            Info = info;
        }
    }

}
