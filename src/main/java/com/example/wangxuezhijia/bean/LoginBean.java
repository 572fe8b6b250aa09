/*
 * Holds the password-login reply: result and errMsg, then token, loginName, head and nickname for
 * the signed-in user. QuickLoginBean and RegisterBean extend it without adding members, so any
 * field added or renamed here changes all three replies.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of the password login.
 */
public class LoginBean {
    private String result;
    private String errMsg;
    /**
     * Like every String here, token is null until its setter runs, so a reader has to treat null
     * as no token.
     */
    private String token;
    private String loginName;
    private String head;
    private String nickname;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
