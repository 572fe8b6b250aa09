package com.example.wangxuezhijia.bean;

/**
 * Reply of the products of the hot-search area.
 */
public class HotSearchIdBean extends PageWelfareBean {
}
