/*
 * Avatar-upload reply: a result string, an error message and a data string holding the new image
 * address.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of the avatar upload; data is the new avatar URL.
 */
public class HeadPicBean {
    private String result;
    private String errMsg;
    /**
     * A plain String, not a nested object; null until setData runs.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
