/*
 * Four distinct int request codes, named for the location, camera, phone-call and external-storage
 * permissions.
 */
package com.example.wangxuezhijia.utils;

/**
 * 参数常量类
 */
public class Constants {

    /**
     * 控制权限常量
     */

    public static final int LOCATION = 10;
    public static final int CAMERA = 12;
    public static final int CALL_PHONE = 67;
    public static  final int WRITE_EXTERNAL_STORAGE = 458;
}
