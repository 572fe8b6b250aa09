/*
 * Confirms a points exchange for one product. It reads the product, quantity and points values
 * saved under "exchangShopDetailsBean" and the user token, fills the summary, and asks the
 * presenter for the default delivery address. The address id aid comes from that reply or from an
 * ExChangeAddressBean posted on EventBus. The exchange button sends token, goodid, aid, total
 * points and quantity. A "success" result posts a sticky ExchangeShopBean and opens
 * ExchangeSuccessActivity, and any other result opens ExchangeFailtureActivity. EventBus is
 * registered in initData and unregistered in onDestroy.
 */
package com.example.wangxuezhijia.activity.orderactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.addressactivity.AddressActivity;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.ExchangeShopSuccessBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;
import com.example.wangxuezhijia.custombean.ExChangeAddressBean;
import com.example.wangxuezhijia.custombean.ExchangeShopBean;
import com.example.wangxuezhijia.mvp.presenter.ExchangeShopPresenter;
import com.example.wangxuezhijia.mvp.view.ExchangeShopView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeShopActivity extends Base_MVP_Activity<ExchangeShopView_Interface, ExchangeShopPresenter> implements View.OnClickListener {

    private ImageView commitBack;
    private ImageView orderShopImage;
    private TextView orderShopName;
    private TextView orderShopIntegral;
    private TextView orderShopNum;
    private TextView areaName;
    private TextView areaMobile;
    private TextView areaDetails;
    private TextView integralAllShop;
    private TextView exchangeIntegral;
    private RelativeLayout areaRelative;
    private RelativeLayout exchangeRelative;
    /**
     * shopGoodid, token, shopNumber and shopAllIntegral are read once in initData and passed
     * unchanged to the exchange request.
     */
    private String shopGoodid;
    private String token;
    private String shopNumber;
    private String shopAllIntegral;
    /**
     * Current user points as read from storage: shown in the summary and written again under the
     * same key after a successful exchange.
     */
    private String userIntegral;
    /**
     * Address id sent with the exchange; it stays null until the default-address reply or an
     * ExChangeAddressBean supplies one.
     */
    private String aid;
    /**
     * Stock count as read from storage, forwarded in the sticky event so the success screen can
     * store the reduced stock.
     */
    private String shopInventory;
    /**
     * Placeholder panel shown instead of areaRelative when there is no address; every visibility
     * change in this class sets the two panels to opposite states.
     */
    private RelativeLayout areaDetaultRelative;

    @Override
    protected int initLayout() {
        return R.layout.activity_exchange_shop;
    }

    @Override
    public ExchangeShopPresenter initPresenter() {
        return new ExchangeShopPresenter();
    }

    /**
     * Writes to views bound in initView, so initView must already have run; the default-address
     * request fired at the end answers later through its callback.
     */
    @Override
    protected void initData() {
        //注册eventbus对象
        EventBus.getDefault().register(this);

        //接受数据
        String shopimages = SpStorage.getStringValue(this,"exchangShopDetailsBean","shopimages");
        userIntegral = SpStorage.getStringValue(this,"exchangShopDetailsBean","integral");
        String shopPrice = SpStorage.getStringValue(this,"exchangShopDetailsBean","shopPrice");
        shopInventory = SpStorage.getStringValue(this,"exchangShopDetailsBean","shopInventory");
        String shopName = SpStorage.getStringValue(this,"exchangShopDetailsBean","shopName");
        shopNumber = SpStorage.getStringValue(this,"exchangShopDetailsBean","number");
        shopAllIntegral = SpStorage.getStringValue(this,"exchangShopDetailsBean","allIntegral");
        shopGoodid = SpStorage.getStringValue(this, "exchangShopDetailsBean", "goodid");
        token = SpStorage.getStringValue(this,"userInfo","token");

        // The image list is comma-separated: the first entry is used unless it is empty, and then
        // the second if there is one. Example: ",b.jpg" splits to ["", "b.jpg"] and loads b.jpg,
        // while an empty string gives [""] and loads nothing.
        String[] imageArray = shopimages.split(",");
        String shopImageOne = imageArray[0];
        if(shopImageOne != null && !shopImageOne.isEmpty()){
            Glide.with(this).load(shopImageOne).into(orderShopImage);
        }else if((imageArray.length) >= 2){
            Glide.with(this).load(imageArray[1]).into(orderShopImage);
        }

        orderShopName.setText(shopName);
       orderShopIntegral.setText(shopPrice+"积分");
       orderShopNum.setText("数量："+shopNumber);
       integralAllShop.setText("积分金额："+shopAllIntegral);
       exchangeIntegral.setText("当前积分："+userIntegral);

        //获取默认收获地址
        initDefaultAddress();

    }

    /**
     * Requests the default address through the shared view interface; only selectDefaultSuccess is
     * given a body here.
     */
    private void initDefaultAddress() {
        presenter.getSelectDefault(token, new ExchangeShopView_Interface() {
            @Override
            public void exchangeSuccess(ExchangeShopSuccessBean exchangeShopSuccessBean) {

            }

            @Override
            public void exchangeFailture(Throwable throwable) {

            }

            @Override
            public void selectDefaultSuccess(SelectDefaultBean selectDefaultBean) {
                if(selectDefaultBean != null){
                    // Any result other than "success" leaves the visibility of both panels
                    // unchanged.
                    if("success".equals(selectDefaultBean.getResult())){
                        SelectDefaultBean.DataBean data = selectDefaultBean.getData();
                        if(data != null){
                            areaRelative.setVisibility(View.VISIBLE);
                            areaDetaultRelative.setVisibility(View.GONE);
                            // Storing aid here makes the default address the one sent with the
                            // exchange unless a picked address replaces it later.
                            aid = data.getAid();
                            String address = data.getAddress();
                            String detailAddress = data.getDetailAddress();
                            String mobilNo = data.getMobilNo();
                            String recipients = data.getRecipients();
                            areaName.setText(recipients);
                            areaMobile.setText(mobilNo);
                            areaDetails.setText(address + "  " + detailAddress);
                        }else{
                            areaRelative.setVisibility(View.GONE);
                            areaDetaultRelative.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        commitBack = findViewById(R.id.commit_back);
        orderShopImage = findViewById(R.id.order_shop_image);
        orderShopName = findViewById(R.id.order_shop_name);
        orderShopIntegral = findViewById(R.id.order_shop_integral);
        orderShopNum = findViewById(R.id.order_shop_num);
        areaName = findViewById(R.id.area_name);
        areaMobile = findViewById(R.id.area_mobile);
        areaDetails = findViewById(R.id.area_details);
        integralAllShop = findViewById(R.id.integralAll_shop);
        exchangeIntegral = findViewById(R.id.exchange_integral_text);
        areaRelative = findViewById(R.id.area_relative);
        exchangeRelative = findViewById(R.id.exchange_rr);
        areaDetaultRelative = findViewById(R.id.area_detault_relative);

        // Both the filled address panel and the placeholder respond to clicks and lead to the same
        // address picker.
        areaRelative.setOnClickListener(this);
        exchangeRelative.setOnClickListener(this);
        commitBack.setOnClickListener(this);
        areaDetaultRelative.setOnClickListener(this);

    }
    //接收收获地址的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExchangeAddress(ExChangeAddressBean exChangeAddressBean) {
        // Runs on the main thread, so the views are updated directly. An isData of 1 means the
        // event carries an address, and any other value switches back to the placeholder.
        if(exChangeAddressBean != null){

            if(exChangeAddressBean.getIsData() == 1) {

                areaRelative.setVisibility(View.VISIBLE);
                areaDetaultRelative.setVisibility(View.GONE);

                // Replaces aid, so the next exchange uses this address instead of the default one.
                aid =  exChangeAddressBean.getAid();
                Log.e("aaa","点击跳转返回id"+aid);

                areaName.setText(exChangeAddressBean.getEditName());
                areaMobile.setText(exChangeAddressBean.getEditPhone());
                areaDetails.setText(exChangeAddressBean.getEditAddress() + "  " + exChangeAddressBean.getEditDetailAddress());
            }else{
                areaDetaultRelative.setVisibility(View.VISIBLE);
               areaRelative.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in initData, so the bus stops holding this
        // activity once it is destroyed.
        super.onDestroy();
        //解绑eventbus对象
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.commit_back:
                finish();
                break;
            case R.id.area_relative:
                // Both panels pass the extra target=1. This screen stays registered while
                // AddressActivity is in front, so an ExChangeAddressBean posted in the meantime
                // reaches getExchangeAddress.
                Intent intent1 = new Intent(this,AddressActivity.class);
                intent1.putExtra("target",1);
                startActivity(intent1);
                break;
                case R.id.area_detault_relative:
                Intent intent2 = new Intent(this,AddressActivity.class);
                intent2.putExtra("target",1);

                startActivity(intent2);
                break;
            case R.id.exchange_rr:
                //立即兑换接口
                presenter.getExchangeShop(token, shopGoodid, aid, shopAllIntegral, shopNumber, new ExchangeShopView_Interface() {
                    @Override
                    public void exchangeSuccess(ExchangeShopSuccessBean exchangeShopSuccessBean) {

                       // errMsg is read before the check but only shown in the failure branch.
                       String errMsg = exchangeShopSuccessBean.getErrMsg();
                        if("success".equals(exchangeShopSuccessBean.getResult())){
                            Intent intent = new Intent(ExchangeShopActivity.this,ExchangeSuccessActivity.class);
                            //保存数据
                            SpStorage.setStringValue(ExchangeShopActivity.this,"exchangShopDetailsBean","integral",userIntegral);
                            // The bean carries quantity and stock as strings;
                            // ExchangeSuccessActivity parses them and stores stock minus quantity.
                            ExchangeShopBean exchangeShopBean = new ExchangeShopBean();
                            exchangeShopBean.setShopInventory(shopInventory);
                            exchangeShopBean.setShopNumber(shopNumber);

                            //发布粘性事件
                            EventBus.getDefault().postSticky(exchangeShopBean);

                            // The sticky post happens before the start because
                            // ExchangeSuccessActivity registers only in its initData, and sticky
                            // delivery hands it the last posted bean at that point.
                            startActivity(intent);
                            finish();
                        }else{
                            // A non-success result replaces this screen with the failure screen
                            // and shows the server's errMsg as a toast.
                            Intent intent = new Intent(ExchangeShopActivity.this,ExchangeFailtureActivity.class);
                            startActivity(intent);
                            ToastUtils.showShort(ExchangeShopActivity.this, errMsg);
                            finish();
                        }

                    }

                    @Override
                    public void exchangeFailture(Throwable throwable) {
                        // A request error only shows a toast and keeps this screen open, so the
                        // exchange can be tried again.
                        ToastUtils.showShort(ExchangeShopActivity.this, "兑换失败");
                    }

                    @Override
                    public void selectDefaultSuccess(SelectDefaultBean selectDefaultBean) {

                    }
                });


            break;

        }

    }
}
