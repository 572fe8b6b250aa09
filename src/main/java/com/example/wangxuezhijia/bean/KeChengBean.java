package com.example.wangxuezhijia.bean;

/**
 * Reply of the course grades request.
 */
public class KeChengBean {
    /**
     * Only field; this reply has no errMsg and no data.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
