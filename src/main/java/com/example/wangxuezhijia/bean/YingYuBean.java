package com.example.wangxuezhijia.bean;

/**
 * Reply of the YingYu request; nothing sends it or reads it.
 */
public class YingYuBean {
}
