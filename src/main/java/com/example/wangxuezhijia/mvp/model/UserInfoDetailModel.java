/*
 * Groups four unrelated profile requests: fetching user details, updating them, uploading a head
 * picture as a multipart part, and loading a list of education entries. Each method starts its
 * request through the ApiClient singleton and subscribes a BaseObserver. That observer parses the
 * delivered string with Gson and passes the typed result or the Throwable to the method's own
 * callback interface. The methods share only the Gson field and need no calling order between
 * them. Each call returns before its result arrives.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.HeadPicBean;
import com.example.wangxuezhijia.bean.InsertEducationBean;
import com.example.wangxuezhijia.bean.UpdateUserInfoDetailBean;
import com.example.wangxuezhijia.bean.UserInfoDetailBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HeadPicModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.InsertEducationModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UpdateUserInfoDetailModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UserInfoDetailModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class UserInfoDetailModel {

    /**
     * The shared parser from Gson_Utils, used by three of the four methods. The education-list
     * request builds its own default Gson instead.
     */
    private final Gson gson;


    public UserInfoDetailModel() {
        gson = Gson_Utils.getGson();
    }

    /**
     * Posts params to USERINFODETAIL and reports a UserInfoDetailBean, or the error, through the
     * callback.
     */
    public void getUserInfoDetailData(Map<String, String> params, UserInfoDetailModel_Interface userInfoDetailModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.USERINFODETAIL, params).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String s) {
                // If the JSON is malformed, this throws and userinfoDetailSuccess is not called.
                UserInfoDetailBean userInfoDetailBean = gson.fromJson(s, UserInfoDetailBean.class);
                if (userInfoDetailModelInterface != null) {
                    userInfoDetailModelInterface.userinfoDetailSuccess(userInfoDetailBean);
                }
            }

            @Override
            public void onErrorData(Throwable e) {
                userInfoDetailModelInterface.userinfoDetailFailture(e);
            }
        });
    }

    /**
     * Sends the edited fields in params to UPDATEUSERINFODETAIL and reports the parsed
     * UpdateUserInfoDetailBean through the callback.
     */
    public void getUpdateUserInfoDetailData(Map<String, String> params, UpdateUserInfoDetailModel_Interface updateUserInfoDetailModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.UPDATEUSERINFODETAIL, params).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String s) {
                UpdateUserInfoDetailBean updateUserInfoDetailBean = gson.fromJson(s, UpdateUserInfoDetailBean.class);
                if (updateUserInfoDetailModelInterface != null) {
                    updateUserInfoDetailModelInterface.updateUserinfoDetailSuccess(updateUserInfoDetailBean);
                }
            }

            @Override
            public void onErrorData(Throwable e) {
                updateUserInfoDetailModelInterface.updateUserinfoDetailFailture(e);
            }
        });
    }

    /**
     * Uses postNetWorkMapFile, so the text params and the workbook part go out in one request. The
     * caller must build that MultipartBody.Part, including its body, before calling.
     */
    public void getHeadPicData(Map<String, String> params, MultipartBody.Part workbook, HeadPicModel_Interface headPicModelInterface) {
        ApiClient.getInstance().postNetWorkMapFile(ConstantUrl.HEADPIC, params, workbook).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String s) {
                // The string delivered after the upload is parsed into a HeadPicBean.
                HeadPicBean headPicBean = gson.fromJson(s, HeadPicBean.class);
                if (headPicModelInterface != null) {
                    headPicModelInterface.headpicSuccess(headPicBean);
                }
            }

            @Override
            public void onErrorData(Throwable e) {
                headPicModelInterface.headpicFailture(e);
            }
        });
    }

    /**
     * Takes no parameters, so postNet sends nothing but the INSERTEDUCATION address.
     */
    public void getInsertEducationData(InsertEducationModel_Interface insertEducationModelInterface) {
        ApiClient.getInstance().postNet(ConstantUrl.INSERTEDUCATION).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String s) {
                // The anonymous TypeToken subclass keeps the List element type at run time, so
                // Gson builds InsertEducationBean items. The string must be a JSON array, or
                // fromJson throws. Any settings Gson_Utils gives the shared field do not apply to
                // this fresh Gson.
                List<InsertEducationBean> insertEducationBeans = new Gson().fromJson(s, new TypeToken<List<InsertEducationBean>>() {
                }.getType());
                if (insertEducationModelInterface != null) {
                    insertEducationModelInterface.insertEducationSuccess(insertEducationBeans);
                }
            }

            @Override
            public void onErrorData(Throwable e) {
                insertEducationModelInterface.insertEducationFailture(e);
            }
        });
    }

}
