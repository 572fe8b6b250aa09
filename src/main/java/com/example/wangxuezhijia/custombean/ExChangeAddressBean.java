/*
 * Carries one address picked for an exchange as a flag and five strings: the address id and the
 * entered name, phone, area and detail. Every value comes in through the constructor and can be
 * swapped through a setter. Nothing is validated, so the phone or id may be any string.
 */
package com.example.wangxuezhijia.custombean;

/**
 * The address chosen for an exchange; isData is 1 when one was chosen.
 */
public class ExChangeAddressBean {
    /**
     * The other fields mean something only when this flag is 1; any other value is stored as
     * given, so readers must compare it with 1.
     */
    private int isData;
    private String aid;
    private String editName;
    private String editPhone;
    private String editAddress;
    private String editDetailAddress;

    /**
     * Arguments follow field order, and all but the first are strings, so two swapped string
     * arguments still compile without any warning.
     */
    public ExChangeAddressBean(int isData, String aid, String editName, String editPhone, String editAddress, String editDetailAddress) {
        this.isData = isData;
        this.aid = aid;
        this.editName = editName;
        this.editPhone = editPhone;
        this.editAddress = editAddress;
        this.editDetailAddress = editDetailAddress;
    }

    public int getIsData() {
        return isData;
    }

    public void setIsData(int isData) {
        this.isData = isData;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getEditName() {
        return editName;
    }

    public void setEditName(String editName) {
        this.editName = editName;
    }

    public String getEditPhone() {
        return editPhone;
    }

    public void setEditPhone(String editPhone) {
        this.editPhone = editPhone;
    }

    public String getEditAddress() {
        return editAddress;
    }

    public void setEditAddress(String editAddress) {
        this.editAddress = editAddress;
    }

    public String getEditDetailAddress() {
        return editDetailAddress;
    }

    public void setEditDetailAddress(String editDetailAddress) {
        this.editDetailAddress = editDetailAddress;
    }
}
