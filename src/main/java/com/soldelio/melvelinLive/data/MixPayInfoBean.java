/*
 * Pairs the two chosen mixed-payment entries, selectLxd and selectFld, both MixPayEntity values.
 * The constructor sets them, the setters replace them, and nothing here checks them for null.
 */
package com.soldelio.melvelinLive.data;

public class MixPayInfoBean {
    private MixPayEntity selectLxd;
    private MixPayEntity selectFld;

    public MixPayInfoBean(MixPayEntity selectLxd, MixPayEntity selectFld) {
        this.selectLxd = selectLxd;
        this.selectFld = selectFld;
    }

    public MixPayEntity getSelectFld() {
        return selectFld;
    }

    public MixPayEntity getSelectLxd() {
        return selectLxd;
    }

    public void setSelectFld(MixPayEntity selectFld) {
        this.selectFld = selectFld;
    }

    public void setSelectLxd(MixPayEntity selectLxd) {
        this.selectLxd = selectLxd;
    }
}
