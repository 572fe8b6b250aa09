package com.example.wangxuezhijia.bean;

/**
 * Reply of the registration.
 */
public class RegisterBean extends LoginBean {
}
