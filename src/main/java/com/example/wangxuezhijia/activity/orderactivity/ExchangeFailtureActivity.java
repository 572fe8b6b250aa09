/*
 * Shows the result screen for a failed points exchange and offers two ways out: the back icon only
 * closes it, while the details button opens ShopDetailsActivity and then closes this screen.
 * initView binds both views and sends their clicks to onClick, and initData and onCreate add
 * nothing beyond the base class.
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

public class ExchangeFailtureActivity extends BaseActivity implements View.OnClickListener{

    private ImageView failtureBack;
    private Button failtureDetails;

    @Override
    protected int initLayout() {
        return R.layout.activity_exchange_failture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        failtureBack = findViewById(R.id.failture_back);
        failtureDetails = findViewById(R.id.failture_details_btn);
        failtureBack.setOnClickListener(this);
        failtureDetails.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.failture_back:
                finish();
                break;
            case R.id.failture_details_btn:
                // Calling finish after the start removes this failure screen, so pressing back
                // from the product page does not return here.
                startActivity(new Intent(this,ShopDetailsActivity.class));
                finish();
                break;
        }
    }
}
