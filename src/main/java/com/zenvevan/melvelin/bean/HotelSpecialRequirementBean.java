/*
 * Gathers a guest's special requests into the Requirment list, either from one given string or
 * from the non-empty fields of another bean.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelSpecialRequirementBean implements Serializable {
    public List<String> Requirment;

    public String bedType;
    public String noSmoke;
    public String internet;
    public String other;

    public HotelSpecialRequirementBean() {
        Requirment = new ArrayList<>();
    }

    public HotelSpecialRequirementBean(String SpecialRequirement) {
        this.Requirment = new ArrayList<>();
        this.Requirment.add(SpecialRequirement);
    }

    /**
     * Replaces the list rather than appending, adding bedType, noSmoke, internet and other in that
     * order and skipping those StrUtil reports empty; with only noSmoke and other set, the list
     * holds two items. A null bean throws.
     */
    public void setRequirment(HotelSpecialRequirementBean bean) {
        this.Requirment = new ArrayList<>();
        if (StrUtil.isNotEmpty(bean.bedType)) {
            this.Requirment.add(bean.bedType);
        }
        if (StrUtil.isNotEmpty(bean.noSmoke)) {
            this.Requirment.add(bean.noSmoke);
        }
        if (StrUtil.isNotEmpty(bean.internet)) {
            this.Requirment.add(bean.internet);
        }
        if (StrUtil.isNotEmpty(bean.other)) {
            this.Requirment.add(bean.other);
        }
    }
}
