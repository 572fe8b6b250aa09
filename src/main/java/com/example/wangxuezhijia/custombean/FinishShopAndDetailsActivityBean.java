/*
 * Empty class with no fields or methods of its own.
 */
package com.example.wangxuezhijia.custombean;

public class FinishShopAndDetailsActivityBean {
}
