package com.example.wangxuezhijia.event;

public class TabIntentEventBus {
    /**
     * Boxed, so the no-arg constructor leaves it null.
     */
    private Integer tabId;
    //普通的set方法
    public void setTabId(int tabId){
        this.tabId=tabId;
    }
    //普通的get方法
    public int getTabId(){
        return tabId;
    }

    /**
     * 下面这个带参数的构造方法，仅用于在向EventBus发送事件时，
     * 设置事件的属性而使用。
     * 这样就可以直接使用 new TabIntentEventBus(position); 这样的代码来创建并初始化实例了。
     * 而不必 new 出来后，再拿另一个set方法，调用set方法 来做赋值。
     */
    public TabIntentEventBus(){

    }

    public TabIntentEventBus(int tabId){
        this.tabId=tabId;
    }
}
