/*
 * Sends a user's disclosure, made of a name and a text body, to the server with the stored token,
 * and closes the screen once the server reports success. initData reads the token, and initView
 * wires the save and back buttons and keeps each input's cursor hidden until that field is first
 * touched. onClick trims both inputs and lets the presenter decide whether they are filled; only
 * then does it call getDisclose. A "success" result hides both cursors, shows a toast and finishes
 * the activity. Any other result, or a request failure, shows the failure toast and keeps the
 * typed text for another try.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.DiscloseBean;
import com.example.wangxuezhijia.mvp.presenter.DisclosePresenter;
import com.example.wangxuezhijia.mvp.view.DiscloseView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

public class DisCloseActivity extends Base_MVP_Activity<DiscloseView_Interface, DisclosePresenter> implements View.OnClickListener {

    private EditText disName, disContext;
    private TextView saveText;
    private ImageView disBack;
    /**
     * Read from the "userInfo" store in initData and passed unchanged with every submission.
     */
    private String token;

    @Override
    public DisclosePresenter initPresenter() {
        return new DisclosePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        token = SpStorage.getStringValue(DisCloseActivity.this, "userInfo",
                "token");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        disName = findViewById(R.id.disname_edittext);
        disContext = findViewById(R.id.discontext_edittext);
        saveText = findViewById(R.id.save_Text);
        disBack = findViewById(R.id.dis_back);
        saveText.setOnClickListener(this);
        disBack.setOnClickListener(this);
        disName.setTextColor(Color.parseColor("#000000"));//设置文字颜色
        disName.setCursorVisible(false);//将光标隐藏
        // The listener returns false so the EditText still handles the touch itself (focus, caret
        // placement, keyboard); it only switches the cursor on at ACTION_DOWN.
        disName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取TOUCH的状态
                int action = event.getAction();
                //若为按下状态
                if (action == MotionEvent.ACTION_DOWN) {
                    //显示光标
                    disName.setCursorVisible(true);
                }
                return false;
            }
        });
        disContext.setCursorVisible(false);//将光标隐藏
        disContext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取TOUCH的状态
                int action = event.getAction();
                //若为按下状态
                if (action == MotionEvent.ACTION_DOWN) {
                    //显示光标
                    disContext.setCursorVisible(true);
                }
                return false;
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_Text:
                // Trimming means input made only of spaces reaches the emptiness check as an empty
                // string.
                String name = disName.getText().toString().trim();
                String context = disContext.getText().toString().trim();
                // True means the presenter judged the content and name acceptable to send; false
                // shows the empty-input message.
                boolean filled = presenter.isNotEmptyClose(context, name);
                if (filled) {
                    // The presenter takes the content before the name, the reverse of the order on
                    // screen.
                    presenter.getDisclose(token, context, name, new DiscloseView_Interface() {
                        @Override
                        public void discloseSuccess(DiscloseBean bean) {
                            if ("success".equals(bean.getResult())) {
                                // The cursors are hidden again before finish; the screen closes
                                // right after the toast is queued.
                                disName.setCursorVisible(false);
                                disContext.setCursorVisible(false);
                                ToastUtils.showShort(DisCloseActivity.this, "爆料成功");
                                finish();
                            } else {
                                ToastUtils.showShort(DisCloseActivity.this, "抱歉！爆料失败");
                            }
                        }

                        @Override
                        public void discloseFailture(Throwable e) {
                            // A failed request shows the same toast as a rejected submission and,
                            // unlike success, leaves the screen open with both inputs filled.
                            ToastUtils.showShort(DisCloseActivity.this, "抱歉！爆料失败");
                        }
                    });
                } else {
                    ToastUtils.showShort(DisCloseActivity.this, "输入内容不能为空");

                }
                break;
            case R.id.dis_back:
                finish();
                break;
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_dis_close;
    }
}
