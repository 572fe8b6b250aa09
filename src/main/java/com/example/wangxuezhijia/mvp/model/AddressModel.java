/*
 * Sends four address requests, each a POST of the caller's parameter map to its own ConstantUrl
 * endpoint through ApiClient, and hands the parsed reply to a callback interface. Every method
 * follows one pattern. It subscribes a BaseObserver, parses the reply string in onNextData with
 * the shared Gson into that endpoint's bean, and calls the success method only if the callback is
 * non-null. onErrorData passes the Throwable to the failure method. The methods share only the
 * Gson instance, and no call order among them is required.
 */
package com.example.wangxuezhijia.mvp.model;

import com.example.wangxuezhijia.base.BaseObserver;
import com.example.wangxuezhijia.bean.AddressBean;
import com.example.wangxuezhijia.bean.DefaultBean;
import com.example.wangxuezhijia.bean.DeleteAddressBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;
import com.example.wangxuezhijia.mvp.model.m_interfcae.AddressModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DefaultModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DeleteAddressModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SelectDefaultModel_Interface;
import com.example.wangxuezhijia.utils.ApiClient;
import com.example.wangxuezhijia.utils.ConstantUrl;
import com.example.wangxuezhijia.utils.Gson_Utils;
import com.google.gson.Gson;

import java.util.Map;

public class AddressModel {

    /**
     * Taken from Gson_Utils once per model and reused for every reply this instance parses.
     */
    private final Gson gson;

    public AddressModel() {
        gson = Gson_Utils.getGson();
    }

    /**
     * The map goes out unchanged as the request's parameters; the reply becomes an AddressBean for
     * addressSuccess.
     */
    public void getAddressData(Map<String, String> map, final AddressModel_Interface addressModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.ADDRESS, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                AddressBean addressBean = gson.fromJson(string, AddressBean.class);
                if (addressModelInterface!=null){
                    addressModelInterface.addressSuccess(addressBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                // Unlike onNextData, this path has no null guard, so the callback must be non-null
                // whenever the request can fail.
                addressModelInterface.addressFailture(throwable);


            }
        });

    }
    /**
     * Same pattern against ConstantUrl.DEFAULT; the reply is parsed as DefaultBean and reported
     * through defaultSuccess or defaultFailture.
     */
    public void getDefaultData(Map<String, String> map, final DefaultModel_Interface defaultModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.DEFAULT, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                DefaultBean defaultBean = gson.fromJson(string, DefaultBean.class);
                if (defaultModelInterface!=null){
                    defaultModelInterface.defaultSuccess(defaultBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
               defaultModelInterface.defaultFailture(throwable);


            }
        });

    }
    /**
     * Same pattern against ConstantUrl.SELECTDEFAULTADDRESS; the reply becomes a SelectDefaultBean
     * for selectDefaultSuccess.
     */
    public void getSelectDefaultData(Map<String, String> map, final SelectDefaultModel_Interface  selectDefaultModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.SELECTDEFAULTADDRESS, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                SelectDefaultBean selectDefaultBean = gson.fromJson(string, SelectDefaultBean.class);
                if (selectDefaultModelInterface!=null){
                    selectDefaultModelInterface.selectDefaultSuccess(selectDefaultBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                selectDefaultModelInterface.selectDefaultFailture(throwable);


            }
        });

    }
    /**
     * Same pattern against ConstantUrl.DELETEADDRESS; the reply becomes a DeleteAddressBean for
     * deleteAddressSuccess.
     */
    public void getDeleteAddressData(Map<String, String> map, final DeleteAddressModel_Interface  deleteAddressModelInterface) {
        ApiClient.getInstance().postNetWorkMap(ConstantUrl.DELETEADDRESS, map).subscribe(new BaseObserver() {
            @Override
            public void onNextData(String string) {
                DeleteAddressBean deleteAddressBean = gson.fromJson(string, DeleteAddressBean.class);
                if (deleteAddressModelInterface!=null){
                    deleteAddressModelInterface.deleteAddressSuccess(deleteAddressBean);
                }

            }

            @Override
            public void onErrorData(Throwable throwable) {
                deleteAddressModelInterface.deleteAddressFailture(throwable);


            }
        });

    }
}
