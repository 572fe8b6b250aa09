/*
 * Describes one tab as an id, a name and a url, all filled through setters after default
 * construction; the url is plain, unchecked text.
 */
package com.example.wangxuezhijia.bean;

/**
 * One evaluation tab of a platform.
 */
public class HaveNeviewBean {
    private int id;
    private String name;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
