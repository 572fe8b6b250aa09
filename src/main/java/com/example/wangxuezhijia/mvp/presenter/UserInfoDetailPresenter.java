/*
 * Runs four user-detail requests through one UserInfoDetailModel: loading the detail record,
 * saving edits, sending a head picture part and fetching the education list. Each method builds a
 * string parameter map, hands it with an anonymous callback to the model, and forwards the result
 * to the view given in that call. Successes reach their matching view methods, while failures of
 * all four requests arrive at userinfoDetailFailture. The update path merges caller input with
 * values read back from SpStorage's "userInfo" store.
 */
package com.example.wangxuezhijia.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.HeadPicBean;
import com.example.wangxuezhijia.bean.InsertEducationBean;
import com.example.wangxuezhijia.bean.UpdateUserInfoDetailBean;
import com.example.wangxuezhijia.bean.UserInfoDetailBean;
import com.example.wangxuezhijia.mvp.model.UserInfoDetailModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HeadPicModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.InsertEducationModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdateUserInfoDetailModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UserInfoDetailModel_Interface;
import com.example.wangxuezhijia.mvp.view.UserInfoDetailView_Interface;
import com.example.wangxuezhijia.utils.AppliactionUtils;
import com.example.wangxuezhijia.utils.SpStorage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class UserInfoDetailPresenter extends BasePresenter<UserInfoDetailView_Interface> {

    /**
     * Created in the constructor and shared by all four request methods.
     */
    private final UserInfoDetailModel userInfoDetailModel;

    public UserInfoDetailPresenter(){
        userInfoDetailModel = new UserInfoDetailModel();
    }

    public void getUserInfoDetail(String token, UserInfoDetailView_Interface userInfoDetailViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        userInfoDetailModel.getUserInfoDetailData(map, new UserInfoDetailModel_Interface() {
            @Override
            public void userinfoDetailSuccess(UserInfoDetailBean userInfoDetailBean) {
                userInfoDetailViewInterface.userinfoDetailSuccess(userInfoDetailBean);
            }

            @Override
            public void userinfoDetailFailture(Throwable e) {
                userInfoDetailViewInterface.userinfoDetailFailture(e);
            }
        });
    }
    /**
     * Only non-empty strings or positive ints are sent, so a blank field leaves its key out of the
     * request instead of sending an empty value.
     */
    public void getUpdateUserInfoDetail(String token,int sex,String birthday,String area,String email,String workOn,String profession,String position,String yearIncome,int education, UserInfoDetailView_Interface userInfoDetailViewInterface){
        Map<String, String> map = new HashMap<>();
        map.put("token",token);
        // sex is sent only when a stored sexInt exists: a sex above 0 wins, otherwise a stored
        // value above 0 is used. For example, sex 0 with stored "2" sends "2", and sex 1 sends
        // "1"; with nothing stored no sex key is sent even when sex is 1. Stored text must parse
        // as an int, or parseInt throws NumberFormatException.
        String sexInt = SpStorage.getStringValue(AppliactionUtils.getApp(), "userInfo", "sexInt");
        if(!TextUtils.isEmpty(sexInt)){
            int sexNum = Integer.parseInt(sexInt);
            if( sex > 0){
                map.put("sex",""+sex);
            }else if(sexNum > 0){
                map.put("sex",String.valueOf(sexNum));
            }
        }
        // birthday and area fall back on their own: a non-empty argument wins, else the stored
        // birthDate or perArea, else the key is left out.
        String birthDate = SpStorage.getStringValue(AppliactionUtils.getApp(), "userInfo", "birthDate");
        if(!TextUtils.isEmpty(birthday)){
            map.put("birthday",birthday);
        }else if(!TextUtils.isEmpty(birthDate)){
            map.put("birthday",birthDate);
        }
        String perArea = SpStorage.getStringValue(AppliactionUtils.getApp(), "userInfo", "perArea");
        if(!TextUtils.isEmpty(area)){
            map.put("area",area);
        }else if(!TextUtils.isEmpty(perArea)){
            map.put("area",perArea);
        }
        // These four fields have no stored fallback; note the request keys work_on and year_income
        // differ from the parameter names.
        if(!TextUtils.isEmpty(email)){
            map.put("email",email);
        }
        if(!TextUtils.isEmpty(workOn)){
            map.put("work_on",workOn);
        }
        if(!TextUtils.isEmpty(profession)){
            map.put("profession",profession);
        }
        if(!TextUtils.isEmpty(position)){
            map.put("position",position);
        }
        if(!TextUtils.isEmpty(yearIncome)){
            map.put("year_income",yearIncome);
        }
        // education follows the same rule as sex against the stored eid: education 0 with stored
        // "3" sends "3", education 2 sends "2", and no stored eid means no education key.
        String eid = SpStorage.getStringValue(AppliactionUtils.getApp(), "userInfo", "eid");
        if(!TextUtils.isEmpty(eid)){
            int eidInt = Integer.parseInt(eid);
            if (education > 0) {
                map.put("education",""+education);
            }else if (eidInt > 0){
                map.put("education",String.valueOf(eidInt));
            }
        }


        userInfoDetailModel.getUpdateUserInfoDetailData(map, new UpdateUserInfoDetailModel_Interface() {
            @Override
            public void updateUserinfoDetailSuccess(UpdateUserInfoDetailBean updateUserInfoDetailBean) {
                userInfoDetailViewInterface.updateUserinfoDetailSuccess(updateUserInfoDetailBean);
            }

            @Override
            public void updateUserinfoDetailFailture(Throwable e) {
                // Update errors reach the same view method as detail-load errors.
                userInfoDetailViewInterface.userinfoDetailFailture(e);
            }
        });
    }
    public void getHeadPic(String token, MultipartBody.Part part, UserInfoDetailView_Interface userInfoDetailViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        // The token travels in the map while the picture travels as the separate multipart part.
        userInfoDetailModel.getHeadPicData(map, part, new HeadPicModel_Interface() {
            @Override
            public void headpicSuccess(HeadPicBean headPicBean) {
                userInfoDetailViewInterface.headpicSuccess(headPicBean);
            }
            @Override
            public void headpicFailture(Throwable e) {
                // Reports to the view first, then logs the throwable under the tag "mmm".
                userInfoDetailViewInterface.userinfoDetailFailture(e);
                Log.i("mmm",""+e);
            }
        });
    }
    public void getInsertEducation(UserInfoDetailView_Interface userInfoDetailViewInterface){
        // No token or parameter map is passed; the model is called with only the callback.
        userInfoDetailModel.getInsertEducationData( new InsertEducationModel_Interface() {
            @Override
            public void insertEducationSuccess(List<InsertEducationBean> insertEducationBeans) {
                userInfoDetailViewInterface.insertEducationSuccess(insertEducationBeans);
            }
            @Override
            public void insertEducationFailture(Throwable e) {
                userInfoDetailViewInterface.userinfoDetailFailture(e);
            }
        });
    }
}
