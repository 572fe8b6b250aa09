/*
 * Carries the invite record as result, url, count and a list of DataBean entries, each a nickname
 * with its createTime. The types only store and return what their setters receive; they do no
 * checking or counting.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the invite record: share link, count and invited users.
 */
public class InviteBean {
    private String result;
    private String url;
    /**
     * count is set on its own and is not derived from data, so the two can differ; it reads 0 when
     * never set.
     */
    private int count;
    /**
     * null until set; getData() returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickname;
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
