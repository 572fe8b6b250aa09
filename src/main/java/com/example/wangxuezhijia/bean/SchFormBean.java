/*
 * Pairs an int id with a display name for a teaching form. Unlike the reply beans, it is built
 * through its two-argument constructor.
 */
package com.example.wangxuezhijia.bean;

/**
 * One teaching form.
 */
public class SchFormBean {
    private int id;
    private String name;

    /**
     * There is no no-argument constructor, so every instance needs both values up front.
     */
    public SchFormBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
