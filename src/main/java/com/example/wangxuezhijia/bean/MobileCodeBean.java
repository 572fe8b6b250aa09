/*
 * Holds the phone-code reply as two strings, result and errMsg, each null until its setter is
 * called; there is no other state or logic.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of the phone-code request.
 */
public class MobileCodeBean {
    private String result;
    private String errMsg;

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
}
