/*
 * Shows the result screen after a successful points exchange and updates the stored stock count.
 * Registering on EventBus in initData delivers at once the sticky ExchangeShopBean that
 * ExchangeShopActivity posted before starting this screen. getMessage then writes the new stock
 * under "exchangShopDetailsBean", and onDestroy unregisters. The buttons close the screen, open
 * ShopDetailsActivity, or open OrderListActivity and close.
 */
package com.example.wangxuezhijia.activity.orderactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.shopactivity.ShopDetailsActivity;
import com.example.wangxuezhijia.base.BaseActivity;
import com.example.wangxuezhijia.custombean.ExchangeShopBean;
import com.example.wangxuezhijia.utils.SpStorage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeSuccessActivity extends BaseActivity implements View.OnClickListener{

    private ImageView successBack;
    private Button successDetails;
    private Button lookOrder;


    @Override
    protected int initLayout() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        //注册eventbus对象
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        successBack = findViewById(R.id.success_back);
        successDetails = findViewById(R.id.success_details_btn);
        lookOrder = findViewById(R.id.look_order_btn);
        successBack.setOnClickListener(this);
        successDetails.setOnClickListener(this);
        lookOrder.setOnClickListener(this);

    }
    //接收兑换界面传递过来的数据
    //接收数据
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessage(ExchangeShopBean exchangeShopBean){
        // Both strings must be plain integers, or Integer.parseInt throws NumberFormatException.
        // Example: quantity "2" and stock "10" store "8" as the new shopInventory.
        if(exchangeShopBean != null){
           int shopNum = Integer.parseInt(exchangeShopBean.getShopNumber());
           int shopInventory = Integer.parseInt(exchangeShopBean.getShopInventory());
           SpStorage.setStringValue(this,"exchangShopDetailsBean","shopInventory",(shopInventory-shopNum)+"");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑eventbus对象
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.success_back:
                finish();
                break;
            case R.id.success_details_btn:
                // Unlike the other two buttons, this one keeps the success screen open underneath.
                startActivity(new Intent(this,ShopDetailsActivity.class));
                break;
            case R.id.look_order_btn:
                //查看订单的按钮
                startActivity(new Intent(this,OrderListActivity.class));
                finish();
                break;
        }
    }

}
