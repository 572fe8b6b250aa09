package com.example.wangxuezhijia.bean;

/**
 * Reply of the home ads: images and the pages they open.
 */
public class ADBean extends SlideShowBean {
}
