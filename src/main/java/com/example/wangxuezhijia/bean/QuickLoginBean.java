package com.example.wangxuezhijia.bean;

/**
 * Reply of the code login.
 */
public class QuickLoginBean extends LoginBean {
}
