/*
 * Holds the share reply: result and errMsg as in the other replies, plus a separate msg string.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of a share; msg is shown on success.
 */
public class ShareBean {
    private String result;
    private String errMsg;
    /**
     * msg is independent of errMsg; both can be set, and each is null until its setter runs.
     */
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
