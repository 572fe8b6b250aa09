/*
 * Forwards the detail screen's requests to one DetailsModel and passes each result to the view
 * given in the call. Each of the eight public methods builds a new map of string parameters and
 * hands it to a model method along with an anonymous callback. On success, the callback calls the
 * matching view method. Every failure path reports through detailsFailture, so the view receives
 * errors from all eight requests in one place. Calls share only the model, and the code needs them
 * in no particular order.
 */
package com.example.wangxuezhijia.mvp.presenter;

import android.util.Log;

import com.example.wangxuezhijia.base.BasePresenter;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.bean.DetailsBean;
import com.example.wangxuezhijia.bean.HaveNeviewBean;
import com.example.wangxuezhijia.bean.OrderListBean;
import com.example.wangxuezhijia.bean.ShareBean;
import com.example.wangxuezhijia.bean.VerifyCollectBean;
import com.example.wangxuezhijia.mvp.model.DetailsModel;
import com.example.wangxuezhijia.mvp.model.m_interfcae.CollectModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.DetailsModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.HaveNeviewModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.OrderListModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.ShareModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.UserRecortModel_Interface;
import com.example.wangxuezhijia.mvp.model.m_interfcae.VerifyCollectModel_Interface;
import com.example.wangxuezhijia.mvp.view.DetailsView_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsPresenter extends BasePresenter<DetailsView_Interface> {
    /**
     * Built once in the constructor and reused by every request; being final, it is never swapped
     * for another model.
     */
    private final DetailsModel detailsModel;

    //用户展示详情数据
    public DetailsPresenter() {
        detailsModel = new DetailsModel();
    }

    /**
     * Both arguments go into the map as they are, so a null pid or token is stored as a null map
     * value rather than as text.
     */
    public void getDetails(String pid, String token, DetailsView_Interface detailsViewInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("token", token);
        // The anonymous callback captures detailsViewInterface, so whichever view was passed to
        // this call receives the result when the model invokes the callback.
        detailsModel.getDetailsData(map, new DetailsModel_Interface() {
            @Override
            public void detailsSuccess(DetailsBean detailsBean) {
                detailsViewInterface.detailsSuccess(detailsBean);
            }

            @Override
            public void detailsFailture(Throwable throwable) {
                detailsViewInterface.detailsFailture(throwable);
            }
        });
    }

    //用户展示更多评论数据
    public void getHaveNeview(String pid, DetailsView_Interface detailsViewInterface) {
        // Only pid is sent, with no token; the success callback receives a list and hands that
        // same list to haveneviewSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        detailsModel.getHaveneviewData(map, new HaveNeviewModel_Interface() {
            @Override
            public void haveNeviewSuccess(List<HaveNeviewBean> haveNeviewBeanList) {
                detailsViewInterface.haveneviewSuccess(haveNeviewBeanList);
            }

            @Override
            public void haveNeviewFailture(Throwable throwable) {
                // This error goes to detailsFailture, the same view method the detail request
                // uses.
                detailsViewInterface.detailsFailture(throwable);
            }
        });
    }

    //用户添加收藏
    public void getInsertCollect(String pid, String token, DetailsView_Interface detailsViewInterface) {
        Map<String, String> map = new HashMap();
        // The "" + prefix changes nothing for a non-null String, but a null pid becomes the
        // four-letter text "null" instead of a null value.
        map.put("pid", "" + pid);
        map.put("token", token);
        detailsModel.getInsertCollectData(map, new CollectModel_Interface() {
            @Override
            public void collectSuccess(CollectBean collectBean) {
                detailsViewInterface.insertCollectSuccess(collectBean);
            }

            @Override
            public void collectFailture(Throwable throwable) {
                detailsViewInterface.detailsFailture(throwable);
            }
        });
    }

    //用户取消收藏
    public void getCancleCollect(String pid, String token, DetailsView_Interface detailsViewInterface) {
        Map<String, String> map = new HashMap();
        map.put("pid", "" + pid);
        map.put("token", token);
        // The map has the same shape as the add request, and success is reported through
        // insertCollectSuccess, the same view method the add path calls.
        detailsModel.getCancleCollectData(map, new CollectModel_Interface() {
            @Override
            public void collectSuccess(CollectBean collectBean) {
                detailsViewInterface.insertCollectSuccess(collectBean);
            }

            @Override
            public void collectFailture(Throwable throwable) {
                detailsViewInterface.detailsFailture(throwable);
            }
        });
    }

    //用户验证是否收藏
    public void getVerifyCollect(String pid,String token,DetailsView_Interface detailsViewInterface){
        Map<String,String> map = new HashMap<>();
        map.put("pid",""+pid);
        map.put("token",token);
        // On success the VerifyCollectBean is passed to the view unchanged; the presenter itself
        // does not read it.
        detailsModel.getVerifyCollectData(map, new VerifyCollectModel_Interface() {
            @Override
            public void verifyCollectSuccess(VerifyCollectBean verifyCollectBean) {
                    detailsViewInterface.verifyCollectSuccess(verifyCollectBean);
            }

            @Override
            public void verifyCollectFailture(Throwable throwable) {
                detailsViewInterface.detailsFailture(throwable);
            }
        });
    }

    //用户添加足迹
    public void getUserRecort(String token, String address, String paltName, String platUrl, String pid, DetailsView_Interface detailsViewInterface) {
        // Five values are sent under exactly these keys, including the spelling paltName; changing
        // a key string changes the request the model receives. Success comes back as a
        // CollectBean, the type the collect calls also return.
        Map<String, String> map = new HashMap();
        map.put("token", token);
        map.put("address", address);
        map.put("paltName", paltName);
        map.put("platUrl", platUrl);
        map.put("pid", pid);
        detailsModel.getUserRecortData(map, new UserRecortModel_Interface() {
            @Override
            public void userRecortSuccess(CollectBean collectBean) {
                detailsViewInterface.userRecortSuccess(collectBean);
            }

            @Override
            public void userFailture(Throwable throwable) {
                detailsViewInterface.detailsFailture(throwable);
            }
        });
    }

    //用户分享
    public void getShare(String token, int pid, DetailsView_Interface detailsViewInterface) {
        Map<String, String> map = new HashMap();
        map.put("token", token);
        // Here pid is an int, so it must be turned into text: pid 42 is sent as "42".
        map.put("pid", "" + pid);
        detailsModel.getShareData(map, new ShareModel_Interface() {
            @Override
            public void shareSuccess(ShareBean shareBean) {
                detailsViewInterface.shareSuccess(shareBean);
            }

            @Override
            public void shareFailture(Throwable throwable) {
                detailsViewInterface.detailsFailture(throwable);
            }
        });
    }

    //用户的订单列表
    public void getDetailsOrderList(String token, int pageNo, int pageSize, DetailsView_Interface detailsViewInterface) {
        // pageNo and pageSize are sent as decimal text with no range check: pageNo 1 and pageSize
        // 10 become "1" and "10".
        Map<String, String> map = new HashMap();
        map.put("token", token);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        detailsModel.getDetailsOrderListData(map, new OrderListModel_Interface() {
            @Override
            public void orderListSuccess(OrderListBean orderListBean) {
                detailsViewInterface.orderListSuccess(orderListBean);
            }

            @Override
            public void orderListFailture(Throwable throwable) {
                detailsViewInterface.detailsFailture(throwable);
                // Besides reaching the view, the error's string form is written to the info log; a
                // null throwable would log the text "null".
                Log.i("qqq", "" + throwable);
            }
        });
    }
}
