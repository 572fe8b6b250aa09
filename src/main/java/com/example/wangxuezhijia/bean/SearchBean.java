package com.example.wangxuezhijia.bean;

/**
 * Reply of a platform search, one page.
 */
public class SearchBean extends EvaluatingBean {
}
