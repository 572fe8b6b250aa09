/*
 * Validates and submits a child's profile. isNotEmptyChildren is a loose check of the form.
 * getInsertChildren then builds the request map, replacing each missing optional value with a
 * default so every key is present, and forwards the map to InsertChildrenModel. The model's result
 * is relayed unchanged to the view given in that call.
 */
package com.example.wangxuezhijia.mvp.presenter;

import android.text.TextUtils;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.InsertChildrenBean;
import com.example.wangxuezhijia.mvp.model.InsertChildrenModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.InsertChildrenModel_Interface;
import com.example.wangxuezhijia.mvp.view.InsertChildrenView_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:添加孩子(Presenter)
 */
public class InsertChildrenPresenter extends BasePresenter<InsertChildrenView_Interface> {
    private final InsertChildrenModel insertChildrenModel;
    public InsertChildrenPresenter(){
        insertChildrenModel=new InsertChildrenModel();
    }
    /**
     * Returns false only when all five inputs are missing at once: name, birthday, address and
     * school empty or null, and sex zero or negative. Any single filled field makes it true, e.g.
     * an empty name with sex 1 returns true.
     */
    public boolean isNotEmptyChildren(String name,int sex,String birthday,String address,String school){
          if (TextUtils.isEmpty(name)&&sex<=0&&TextUtils.isEmpty(birthday)&&TextUtils.isEmpty(address)&&TextUtils.isEmpty(school)){
              return false;
          }else {
              return true;
          }
    }
    public void getInsertChildren(String token, String name, int sex, String birthday, String address, String school, final InsertChildrenView_Interface insertChildrenViewInterface){
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        // name is put as given, even when null or empty, unlike the optional fields below.
        map.put("name",name);
        // A non-positive sex, e.g. -1 or 0, is sent as "0". A positive value goes as its decimal
        // text, e.g. 2 becomes "2".
        if (sex>0){
            map.put("sex",sex+"");
        }else{
            map.put("sex","0");
        }
        // A null or empty birthday is sent as "" so the key exists in every request. Address and
        // school follow the same rule below.
        if (!TextUtils.isEmpty(birthday)){
            map.put("birthday",birthday);
        }else{
            map.put("birthday","");
        }
        if (!TextUtils.isEmpty(address)){
            map.put("address",address);
        }else{
            map.put("address","");
        }
        if (!TextUtils.isEmpty(school)){
            map.put("school",school);
        }else{
            map.put("school","");
        }
        insertChildrenModel.getInsertChildrenData(map, new InsertChildrenModel_Interface() {
            @Override
            public void insertChildrenSuccess(InsertChildrenBean insertChildrenBean) {
                // The bean from the model is passed straight through, with no checks, to the view
                // given in this call.
                insertChildrenViewInterface.insertChildrenSuccess(insertChildrenBean);
            }

            @Override
            public void insertChildrenFailture(Throwable e) {
                insertChildrenViewInterface.insertChildrenFailture(e);
            }
        });
    }
}
