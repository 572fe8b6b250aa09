package com.example.wangxuezhijia.bean;

/**
 * Reply of the policy/news articles of a column, one page.
 */
public class ZhengCeBean extends EducationListBean {
}
