/*
 * Turns address actions into token-keyed string maps, hands each map to one shared AddressModel
 * and passes the model's callbacks on to the SetView_Interface given with each call. There are
 * four requests: list addresses, set a default, read the default and delete one address. Each
 * success goes to its matching view method. Every failure, whatever the request, is reported
 * through addressFailture, so the view cannot tell from that callback alone which request failed.
 * The calls are independent of one another and need no order.
 */
package com.example.wangxuezhijia.mvp.presenter;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.AddressBean;
import com.example.wangxuezhijia.bean.DefaultBean;
import com.example.wangxuezhijia.bean.DeleteAddressBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;
import com.example.wangxuezhijia.mvp.model.AddressModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.AddressModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DefaultModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DeleteAddressModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.SelectDefaultModel_Interface;
import com.example.wangxuezhijia.mvp.view.SetView_Interface;

import java.util.HashMap;
import java.util.Map;

public class AddressPresenter extends BasePresenter<SetView_Interface> {
    /**
     * Created once in the constructor and reused by all four requests this presenter issues.
     */
    private final AddressModel addressModel;

    public AddressPresenter(){
        addressModel = new AddressModel();
    }

    public void getAddress(String token, SetView_Interface setViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        addressModel.getAddressData(map, new AddressModel_Interface() {
            @Override
            public void addressSuccess(AddressBean addressBean) {
                setViewInterface.addressSuccess(addressBean);
            }

            @Override
            public void addressFailture(Throwable throwable) {
                setViewInterface.addressFailture(throwable);
            }
        });
    }

    /**
     * Integer arguments are sent as decimal strings, so aid 12 and flag 1 become "12" and "1". The
     * flag is passed on as given, with no check of its range.
     */
    public void getDefault(String token,int aid, int flag, SetView_Interface setViewInterface){
        Map map = new HashMap<>();
        map.put("token",token);
        map.put("aid",aid+"");
        map.put("flag",flag+"");
        addressModel.getDefaultData(map, new DefaultModel_Interface() {
            @Override
            public void defaultSuccess(DefaultBean defaultBean) {
                setViewInterface.defaultSuccess(defaultBean);
            }

            @Override
            public void defaultFailture(Throwable throwable) {
                // The failure goes to addressFailture, the same view hook that getAddress uses,
                // not to a separate default-specific one.
                setViewInterface.addressFailture(throwable);
            }
        });
    }

    public void getSelectDefault(String token, SetView_Interface setViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        addressModel.getSelectDefaultData(map, new SelectDefaultModel_Interface() {
            @Override
            public void selectDefaultSuccess(SelectDefaultBean selectDefaultBean) {
                setViewInterface.selectDefaultSuccess(selectDefaultBean);
            }

            @Override
            public void selectDefaultFailture(Throwable throwable) {
                // Reading the default also reports its failure through addressFailture.
                setViewInterface.addressFailture(throwable);
            }
        });
    }

    public void getDeleteAddress(String token, int aid, SetView_Interface setViewInterface) {
        Map map = new HashMap<>();
        map.put("token",token);
        // The aid is converted to text before sending: aid 5 is sent as "5". The result comes back
        // through deleteAddressSuccess, and a failure again goes to addressFailture.
        map.put("aid",aid+"");
        addressModel.getDeleteAddressData(map, new DeleteAddressModel_Interface() {
            @Override
            public void deleteAddressSuccess(DeleteAddressBean deleteAddressBean) {
                setViewInterface.deleteAddressSuccess(deleteAddressBean);
            }

            @Override
            public void deleteAddressFailture(Throwable throwable) {
                setViewInterface.addressFailture(throwable);
            }
        });
    }
}
