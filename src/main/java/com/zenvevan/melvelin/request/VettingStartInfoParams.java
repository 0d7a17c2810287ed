/*
 * Wraps a list of VettingStartInfoBean for a request; the caller's list reference is kept, so
 * later changes to that list show up here.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.VettingStartInfoBean;

import java.util.List;

public class VettingStartInfoParams {
    public List<VettingStartInfoBean> VettingStartInfoList;

    public VettingStartInfoParams(List<VettingStartInfoBean> VettingStartInfoList){
        this.VettingStartInfoList = VettingStartInfoList;
    }
}
