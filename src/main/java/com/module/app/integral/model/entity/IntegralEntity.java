/*
 * Carries a single integer total, TotalIntegral, readable and writable through its getter and
 * setter.
 */
package com.module.app.integral.model.entity;

public class IntegralEntity {
    private int TotalIntegral;

    public int getTotalIntegral() {
        return TotalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        TotalIntegral = totalIntegral;
    }
}
