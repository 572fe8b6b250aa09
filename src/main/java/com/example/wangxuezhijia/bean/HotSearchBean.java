package com.example.wangxuezhijia.bean;

/**
 * Reply of the hot-search platforms.
 */
public class HotSearchBean extends PageWelfareListBean {
}
