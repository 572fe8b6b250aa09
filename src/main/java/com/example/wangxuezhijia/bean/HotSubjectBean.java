package com.example.wangxuezhijia.bean;

/**
 * Reply of a subject's platform list, one page.
 */
public class HotSubjectBean extends EvaluatingBean {
}
