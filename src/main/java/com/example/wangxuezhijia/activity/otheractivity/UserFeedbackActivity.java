/*
 * Collects a feedback text and submits it with the saved login token. initView adds input filters
 * to the EditText that reject emoji-range characters and cap the length at 200, and it keeps the
 * cursor hidden until the field is first touched. On submit, the trimmed text is checked by
 * presenter.isFeedBack. Valid text goes to getUserFeedback, whose callback closes the page on a
 * "success" result and otherwise shows a failure toast.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.UserFeedbackBean;
import com.example.wangxuezhijia.mvp.presenter.UserFeedbackPresenter;
import com.example.wangxuezhijia.mvp.view.UserFeedbackView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户反馈页
 */
public class UserFeedbackActivity extends Base_MVP_Activity<UserFeedbackView_Interface, UserFeedbackPresenter> implements View.OnClickListener {
    private EditText feedEdit;
    private TextView feedSave;
    private ImageView userFeedBack;
    private String token;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public UserFeedbackPresenter initPresenter() {
        return new UserFeedbackPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Can be null if no token was stored; it is passed to the presenter as is.
        token = SpStorage.getStringValue(this, "userInfo", "token");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        feedEdit = (EditText) findViewById(R.id.feed_edittext);
        feedSave = (TextView) findViewById(R.id.feed_save);
        userFeedBack = (ImageView) findViewById(R.id.userFeed_back_image);
        userFeedBack.setOnClickListener(this);
        feedSave.setOnClickListener(this);


        // 光标在触摸输入框后才显示
        feedEdit.setCursorVisible(false);
        // Returning false lets the EditText still handle the touch itself (focus, keyboard); only
        // ACTION_DOWN turns the cursor on.
        feedEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    feedEdit.setCursorVisible(true);
                }

                return false;
            }
        });

        // The high-surrogate pairs match supplementary-plane pictographs, and the last range
        // matches BMP symbols U+2600–U+27FF. setFilters runs this filter before LengthFilter(200),
        // so rejected text never counts toward the limit.
        InputFilter emoj = new InputFilter() {
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                            // 需要屏蔽的组合表情
                            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // find() scans all of source, not just start..end, so one match anywhere blocks
                // the whole chunk; pasting "ok😀" inserts nothing. Returning "" drops the
                // insertion, and null accepts it unchanged.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtils.showShort(UserFeedbackActivity.this, "不支持输入表情");
                    return "";
                }
                return null;
            }
        };


        // 不能输入表情，并且限制输入长度
        feedEdit.setFilters(new InputFilter[]{
                emoj,
                new InputFilter.LengthFilter(200)
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_save:
                // Trimming turns whitespace-only input into an empty string before the presenter
                // check; when isFeedBack rejects the text, nothing is sent.
                String trim = feedEdit.getText().toString().trim();
                if (!presenter.isFeedBack(trim)) {
                    ToastUtils.showShort(this, "反馈内容不能为空");
                } else {
                    presenter.getUserFeedback(token, trim, new UserFeedbackView_Interface() {
                        @Override
                        public void userfeedbackSuccess(UserFeedbackBean userFeedbackBean) {
                            // Only a "success" result closes the page. Any other result, or a
                            // Throwable in userfeedbackFailture, keeps the text in place for
                            // another try.
                            if ("success".equals(userFeedbackBean.getResult())) {
                                ToastUtils.showShort(UserFeedbackActivity.this, "反馈成功");
                                feedEdit.setCursorVisible(false);
                                finish();
                            } else {
                                ToastUtils.showShort(UserFeedbackActivity.this, "反馈失败");
                            }
                        }

                        @Override
                        public void userfeedbackFailture(Throwable t) {
                            ToastUtils.showShort(UserFeedbackActivity.this, "反馈失败");
                        }
                    });
                }
                break;
            case R.id.userFeed_back_image:
                finish();
                break;
            default:
                break;
        }
    }
}
