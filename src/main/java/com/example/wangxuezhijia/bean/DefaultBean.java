/*
 * Reply of a default-address change as a result string and an error message, neither interpreted
 * here.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of setting the default address.
 */
public class DefaultBean {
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
