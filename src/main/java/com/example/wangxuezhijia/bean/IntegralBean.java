/*
 * Holds the reward-task reply as a result string beside five flat ints: count, grade, signStatus,
 * childrenInfo and customerInfo. This class interprets none of them and each defaults to 0 when
 * unset, so a missing value reads the same as a real 0.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of the reward tasks: sign-in streak, points per sign-in and task states.
 */
public class IntegralBean {
    private String result;
    /**
     * count and grade are independent ints; neither is derived from the other here.
     */
    private int count;
    private int grade;
    /**
     * signStatus, childrenInfo and customerInfo are int codes to which this class assigns no
     * meaning.
     */
    private int signStatus;
    private int childrenInfo;
    private int customerInfo;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public int getChildrenInfo() {
        return childrenInfo;
    }

    public void setChildrenInfo(int childrenInfo) {
        this.childrenInfo = childrenInfo;
    }

    public int getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(int customerInfo) {
        this.customerInfo = customerInfo;
    }
}
