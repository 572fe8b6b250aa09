/*
 * Holds one course as an id and name pair; both are given to the constructor and can be replaced
 * later through the setters, with no checks on either.
 */
package com.example.wangxuezhijia.bean.subject;

/**
 * One course of the course list.
 */
public class SubjectBean {
    private int kid;
    private String kname;

    public SubjectBean(int kid, String kname) {
        this.kid = kid;
        this.kname = kname;
    }

    public int getKid() {
        return kid;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public String getKname() {
        return kname;
    }

    public void setKname(String kname) {
        this.kname = kname;
    }
}
