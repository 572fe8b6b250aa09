/*
 * Pairs a grade's cid with its cname. There is no no-argument constructor, so each instance gets
 * both values in code.
 */
package com.example.wangxuezhijia.bean;

/**
 * One grade of the grade list.
 */
public class EvaEducationBean {
    private int cid;
    private String cname;

    public EvaEducationBean(int cid, String cname) {
        this.cid = cid;
        this.cname = cname;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
