/*
 * Holds one fare price entry for a given passenger count: face value, settlement and contract
 * prices, tax, Q charge, ET discount and rebate. Getters and setters hold no logic, and nothing
 * here computes one amount from another, so ContractPriceWithTax is not checked against
 * ContractPrice plus Tax.
 */
package com.zenvevan.melvelin.bean;

public class IntlFlightPrice {
    private boolean IsIt;//是否是ET产品
    private double FaceValue;//票价
    /**
     * Set and read apart from FaceValue; neither is derived from the other.
     */
    private double HSFaceValue;
    private double SettlementPrice;//结算价
    private boolean ShowContractPrice;//是否显示协议价
    private double ContractPrice;//协议价格
    private double ContractPriceWithTax;//带税价格
    private double Tax;
    /**
     * Held as an int, unlike the other double amounts, so callers must convert any fractional
     * charge before setting it.
     */
    private int QCharge;//Q价
    private int PassengerCount;//此价格对应的乘机人数
    private double EcoPrice;//ET折扣
    private double Rebate;//返点

    /**
     * Read through isIt and written through setIt, following the bean naming for booleans.
     */
    public boolean isIt() {
        return IsIt;
    }

    public void setIt(boolean it) {
        IsIt = it;
    }

    public double getFaceValue() {
        return FaceValue;
    }

    public void setFaceValue(double faceValue) {
        FaceValue = faceValue;
    }

    public double getHSFaceValue() {
        return HSFaceValue;
    }

    public void setHSFaceValue(double HSFaceValue) {
        this.HSFaceValue = HSFaceValue;
    }

    public double getSettlementPrice() {
        return SettlementPrice;
    }

    public void setSettlementPrice(double settlementPrice) {
        SettlementPrice = settlementPrice;
    }

    public boolean isShowContractPrice() {
        return ShowContractPrice;
    }

    public void setShowContractPrice(boolean showContractPrice) {
        ShowContractPrice = showContractPrice;
    }

    public double getContractPrice() {
        return ContractPrice;
    }

    public void setContractPrice(double contractPrice) {
        ContractPrice = contractPrice;
    }

    public double getContractPriceWithTax() {
        return ContractPriceWithTax;
    }

    public void setContractPriceWithTax(double contractPriceWithTax) {
        ContractPriceWithTax = contractPriceWithTax;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public int getQCharge() {
        return QCharge;
    }

    public void setQCharge(int QCharge) {
        this.QCharge = QCharge;
    }

    /**
     * 0 until set, which leaves the passenger count of this price undefined for callers.
     */
    public int getPassengerCount() {
        return PassengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        PassengerCount = passengerCount;
    }

    public double getEcoPrice() {
        return EcoPrice;
    }

    public void setEcoPrice(double ecoPrice) {
        EcoPrice = ecoPrice;
    }

    public double getRebate() {
        return Rebate;
    }

    public void setRebate(double rebate) {
        Rebate = rebate;
    }
}
