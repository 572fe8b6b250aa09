package com.example.wangxuezhijia.bean;

/**
 * Reply of the phone check; data is 1 when the phone is registered, 0 when not.
 */
public class VerifyPhoneBean {
    private String result;
    private String errMsg;
    /**
     * Primitive, so a missing value reads 0, the same as not registered.
     */
    private int data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
