/*
 * Holds a bank's name, English name and image, copied once from a CreditCardResult when
 * constructed. The result's check status and error message are not carried over.
 */
package com.base.app.core.model.entity.hotel.book;

public class BankInfoEntity {
    private String BankName;
    private String BankNameEn;
    private String Image;

    /**
     * A null result leaves all three fields null instead of throwing, so callers may pass a
     * missing result directly.
     */
    public BankInfoEntity(CreditCardResult result){
        if(result != null){
            setBankName(result.getBankName());
            setBankNameEn(result.getBankNameEn());
            setImage(result.getImage());
        }
    }

    public String getBankName() {
        return BankName;
    }

    public String getBankNameEn() {
        return BankNameEn;
    }

    public String getImage() {
        return Image;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBankNameEn(String bankNameEn) {
        BankNameEn = bankNameEn;
    }

    public void setImage(String image) {
        Image = image;
    }
}
