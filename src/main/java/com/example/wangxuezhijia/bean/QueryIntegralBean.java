/*
 * Holds the points-balance reply: result, errMsg and the balance as an int.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of the points balance.
 */
public class QueryIntegralBean {
    private String result;
    private String errMsg;
    /**
     * An int, so the balance is a whole number and reads 0 when never set, which looks the same as
     * a true zero balance.
     */
    private int integral;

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

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
