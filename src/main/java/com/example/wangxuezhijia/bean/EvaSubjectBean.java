/*
 * Holds a course entry as two ints and a name, all set through the constructor.
 */
package com.example.wangxuezhijia.bean;

/**
 * One course of the course list (platform filters).
 */
public class EvaSubjectBean {
    private int id;
    private int kid;
    private String kname;

    /**
     * Takes id first, then kid; swapping the two ints still compiles, so callers must check the
     * order.
     */
    public EvaSubjectBean(int id, int kid, String kname) {
        this.id = id;
        this.kid = kid;
        this.kname = kname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
