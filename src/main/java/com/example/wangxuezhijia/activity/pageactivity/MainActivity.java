/*
 * Shows a splash screen that counts down three one-second Handler ticks before opening
 * LoginActivity, and stores TIME = 0 in the "person" preferences once the countdown finishes. On
 * later launches initData sees TIME == 0 and routes at once, to LoginActivity when the stored
 * token is empty or to HomePagerActivity otherwise, finishing itself either way.
 */
package com.example.wangxuezhijia.activity.pageactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.loginactivity.LoginActivity;
import com.example.wangxuezhijia.base.BaseActivity;
import com.example.wangxuezhijia.utils.SpStorage;

public class MainActivity extends BaseActivity {
    private ImageView image;
    private TextView time;
    //SharedPreferences持久化
    private SharedPreferences pref;
    private int tickWhat = 0;
    /**
     * Seconds left; 3 gives ticks at about 1 s, 2 s and 3 s.
     */
    private int start_time = 3;
    private MyHandler handler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
    }

    @SuppressLint({"HandlerLeak", "WrongConstant"})
    @Override
    protected void initData() {
        pref = getSharedPreferences("person", Context.MODE_APPEND);
        // The first tick is queued before the TIME check, so even when routing happens at once a
        // tick stays pending until onDestroy removes it.
        handler.sendEmptyMessageDelayed(tickWhat, 1000);
        // The default of 1 means a first launch, with no key stored, skips early routing and lets
        // the countdown run.
        int launchFlag = pref.getInt("TIME", 1);
        if (launchFlag == 0) {
            String token = SpStorage.getStringValue(MainActivity.this, "userInfo", "token");
            if ("".equals(token) ){
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            }else {
                startActivity(new Intent(MainActivity.this, HomePagerActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        image = findViewById(R.id.image);
        time = findViewById(R.id.time);

    }

    //用handler实现秒数的变化
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Worked count: 3→2 and 2→1 each queue another tick; 1→0 ends the countdown.
            start_time--;
            if (start_time == 0) {
                // 透传数据or标记位
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("TIME", 0);
                editor.commit();
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            } else {
                handler.sendEmptyMessageDelayed(tickWhat, 1000);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so handleMessage cannot start LoginActivity after this activity is
        // gone.
        handler.removeMessages(tickWhat);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

}
