/*
 * Holds passenger strings, reason-code beans and an isNeed flag; both lists start empty rather
 * than null.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainNeedReasonCodeBean implements Serializable {
    public List<String> passengers = new ArrayList<>();
    public List<TrainReasonCodeBean> reasonCodes = new ArrayList<>();
    public boolean isNeed;

}
