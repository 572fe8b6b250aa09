package com.example.wangxuezhijia.bean;

/**
 * Reply of the BianCheng request; nothing sends it or reads it.
 */
public class BianChengBean {
}
