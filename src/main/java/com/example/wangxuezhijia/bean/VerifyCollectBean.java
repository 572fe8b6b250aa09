/*
 * Holds the collected-check reply: result, errMsg and an int status.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of the collected check; status 0 means not collected.
 */
public class VerifyCollectBean {
    private String result;
    private String errMsg;
    /**
     * status reads 0 when never set, which is the same value as an explicit not-collected reply.
     */
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
