/*
 * Runs a daily check-in screen. It reads the saved login token, asks the presenter for reward-task
 * status and past check-in records, and shows them in text views and as marks on a SignCalendar.
 * Each presenter request gets its own anonymous SignView_Interface, and only the callback method
 * that matches that request has a body. Tapping the check-in button or its row sends a check-in,
 * then reloads the calendar marks and the streak count. The reward buttons query status again and
 * either send the user to a profile or children page or grey the button out.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.childrenactivity.ChildrenActivity;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.IntegralBean;
import com.example.wangxuezhijia.bean.SignBean;
import com.example.wangxuezhijia.bean.SignDetailsBean;
import com.example.wangxuezhijia.custombean.JumpPtCustomBean;
import com.example.wangxuezhijia.custombean.ResultJumpPtBean;
import com.example.wangxuezhijia.mvp.presenter.SignPresenter;
import com.example.wangxuezhijia.mvp.view.SignView_Interface;
import com.example.wangxuezhijia.utils.ButtonUtils;
import com.example.wangxuezhijia.utils.SignCalendar;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到页
 */
public class SignActivity extends Base_MVP_Activity<SignView_Interface, SignPresenter> implements View.OnClickListener {
    /**
     * getDay is the check-in button, signDay shows the streak count, signAdd shows the points per
     * check-in, and sginYearMoth is the year-month header above the calendar.
     */
    private TextView getPlatform, getFriends, getPersonal, getDay, signDay, getChildren, signAdd, sginYearMoth;
    private SignCalendar picker;
    /**
     * month holds the zero-based Calendar.MONTH value, and date holds today as yyyy-MM-dd;
     * initSignCalendar sets all three.
     */
    private int month, year;
    private String date;
    private ImageView signBack;
    private RelativeLayout signRR;
    /**
     * Read once in initData from the "userInfo" preferences; every network call in this class
     * passes it through unchanged.
     */
    private String token;

    @Override
    public SignPresenter initPresenter() {
        return new SignPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initData() {
        // When the token is null or empty, neither the status request nor the details request is
        // sent, but the month header is still filled in.
        token = SpStorage.getStringValue(this, "userInfo", "token");
        if (!TextUtils.isEmpty(token)) {
            // The callback writes views that initView looks up, so it relies on initView having
            // already run.
            presenter.getPerfect(token, new SignView_Interface() {
                @Override
                public void signRenwu(IntegralBean integralBean) {
                    int count = integralBean.getCount();
                    int grade = integralBean.getGrade();
                    int childrenInfo = integralBean.getChildrenInfo();
                    int customerInfo = integralBean.getCustomerInfo();
                    // Stored in the field declared further down; a value of 1 greys the check-in
                    // button and labels it as already checked in.
                    signStatus = integralBean.getSignStatus();
                    // For example, a count of 7 shows "7天", and a grade of 5 shows "签到+5分".
                    signDay.setText(count + "天");
                    signAdd.setText("签到+" + grade + "分");
                    if(signStatus == 1){
                        getDay.setBackgroundResource(R.drawable.sign_get_reward_gray);
                        getDay.setText("已签到");
                    }
                    // The get_children click uses the same test: a childrenInfo of 0 there
                    // redirects the user to fill in children info.
                    if (childrenInfo != 0) {
                        getChildren.setText("已领取");
                        getChildren.setBackgroundResource(R.drawable.sign_get_reward_gray);
                    }
                    // customerInfo 1 is the value the get_personal click treats as an incomplete
                    // profile; any other value greys the button as already claimed.
                    if (customerInfo != 1) {
                        getPersonal.setText("已领取");
                        getPersonal.setBackgroundResource(R.drawable.sign_get_reward_gray);
                    }
                }

                @Override
                public void signFailture(Throwable t) {

                }

                @Override
                public void signDetailsSuccess(SignDetailsBean signDetailsBean) {

                }

                @Override
                public void signSuccess(SignBean signBean) {

                }
            });
            // Sent right after the status request without waiting for it, so the two responses can
            // arrive in either order; the calendar marks come only from this one.
            initSignDetailsDate();
        }
        initSignCalendar();
    }

    /**
     * Takes year and month from the current time; Calendar.MONTH counts from 0, so a MONTH of 2
     * shows as "3月".
     */
    private void initSignCalendar() {
        month = Calendar.getInstance().get(Calendar.MONTH);
        year = Calendar.getInstance().get(Calendar.YEAR);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        //  month + 1 当前显示代表月 比下标大 1
        sginYearMoth.setText(year + "年" + (month + 1) + "月");
    }

    /**
     * Fetches check-in records. On a "success" result, each DataBean's content goes to
     * picker.addMark along with its list index. A null or empty list adds nothing, and any other
     * result changes nothing. Called from initData and again after each successful check-in.
     */
    private void initSignDetailsDate() {
        presenter.getSignDetails(token, new SignView_Interface() {
            @Override
            public void signSuccess(SignBean signBean) {

            }

            @Override
            public void signRenwu(IntegralBean integralBean) {

            }

            @Override
            public void signFailture(Throwable t) {

            }

            @Override
            public void signDetailsSuccess(SignDetailsBean signDetailsBean) {
                if ("success".equals(signDetailsBean.getResult())) {
                    // 加入标记
                    List<SignDetailsBean.DataBean> data = signDetailsBean.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            String content = data.get(i).getContent();
                            picker.addMark(content, i);
                        }
                    }

                }
            }
        });

    }

    /**
     * Looks up every view and wires clicks to onClick; the callbacks from initData depend on these
     * fields being set.
     */
    @Override
    protected void initView() {
        getPlatform = (TextView) findViewById(R.id.get_platform);
        getFriends = (TextView) findViewById(R.id.get_friends);
        getPersonal = (TextView) findViewById(R.id.get_personal);
        getDay = (TextView) findViewById(R.id.get_day);
        signDay = (TextView) findViewById(R.id.sign_day);
        getChildren = (TextView) findViewById(R.id.get_children);
        signAdd = (TextView) findViewById(R.id.sign_add);
        picker = (SignCalendar) findViewById(R.id.sign_calendar);
        sginYearMoth = (TextView) findViewById(R.id.sign_year_month_text);
        signBack = (ImageView) findViewById(R.id.sign_back_image);
        signRR = (RelativeLayout) findViewById(R.id.sign_rr);
        getPlatform.setOnClickListener(this);
        getFriends.setOnClickListener(this);
        getPersonal.setOnClickListener(this);
        getDay.setOnClickListener(this);
        getChildren.setOnClickListener(this);
        signBack.setOnClickListener(this);
        signRR.setOnClickListener(this);

        // EventBus only accepts a registered class that has at least one @Subscribe method, which
        // getResultJumpData supplies; onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
    }

    /**
     * Written only by the status callback in initData.
     */
    private int signStatus;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Posted as sticky so that a subscriber that registers after this activity finishes
            // still receives the event.
            case R.id.get_platform:
                JumpPtCustomBean jumpPtCustomBean = new JumpPtCustomBean();
                EventBus.getDefault().postSticky(jumpPtCustomBean);
                finish();
                break;

            case R.id.get_friends:
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;

            // Queries status again on each tap instead of reusing the value from initData. A
            // customerInfo of 1 shows a prompt, opens PersonalDataActivity and closes this page;
            // otherwise the button is greyed as claimed.
            case R.id.get_personal:
                if (token != null) {
                    presenter.getPerfect(token, new SignView_Interface() {
                        @Override
                        public void signRenwu(IntegralBean integralBean) {
                            int customerInfo = integralBean.getCustomerInfo();
                            if (customerInfo == 1) {
                                ToastUtils.showShort(SignActivity.this, "请完善个人信息后再领取");
                                Intent intent = new Intent(SignActivity.this, PersonalDataActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                getPersonal.setText("已领取");
                                getPersonal.setBackgroundResource(R.drawable.sign_get_reward_gray);
                            }
                        }

                        @Override
                        public void signFailture(Throwable t) {

                        }

                        @Override
                        public void signDetailsSuccess(SignDetailsBean signDetailsBean) {

                        }

                        @Override
                        public void signSuccess(SignBean signBean) {

                        }
                    });

                }
                break;

            case R.id.get_day:
                // The tap is ignored when ButtonUtils.isFastDoubleClick reports a quick repeat for
                // this id, so one burst of taps sends one check-in.
                if (!ButtonUtils.isFastDoubleClick(R.id.get_day)) {
                    initSignDat();
                }
                break;

            // Same flow as get_personal, but keyed on childrenInfo: a value of 0 prompts the user
            // and opens ChildrenActivity, and any other value greys the button.
            case R.id.get_children:
                if (token != null) {
                    presenter.getPerfect(token, new SignView_Interface() {
                        @Override
                        public void signRenwu(IntegralBean integralBean) {
                            int childrenInfo = integralBean.getChildrenInfo();
                            if (childrenInfo == 0) {
                                ToastUtils.showShort(SignActivity.this, "请完善子女信息后再领取");
                                Intent intent = new Intent(SignActivity.this, ChildrenActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                getChildren.setText("已领取");
                                getChildren.setBackgroundResource(R.drawable.sign_get_reward_gray);
                            }
                        }

                        @Override
                        public void signFailture(Throwable t) {

                        }

                        @Override
                        public void signDetailsSuccess(SignDetailsBean signDetailsBean) {

                        }

                        @Override
                        public void signSuccess(SignBean signBean) {

                        }
                    });
                }
                break;

            case R.id.sign_back_image:
                finish();
                break;

            case R.id.sign_rr:
                // The sign_rr row starts the same check-in as get_day, with its own double-click
                // key.
                if (!ButtonUtils.isFastDoubleClick(R.id.sign_rr)) {
                    initSignDat();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends the check-in. On a "success" result it greys the button, reloads the calendar marks
     * and queries status again to refresh the streak count. Any other result shows the
     * already-checked-in toast. With a null token nothing is sent.
     */
    private void initSignDat() {
        if (token != null) {
            presenter.getSign(token, new SignView_Interface() {
                @Override
                public void signSuccess(SignBean signBean) {
                    if ("success".equals(signBean.getResult())) {
                        getDay.setText("已签到");
                        getDay.setBackgroundResource(R.drawable.sign_get_reward_gray);
                        ToastUtils.showShort(SignActivity.this, "签到成功");
                        initSignDetailsDate();
                        presenter.getPerfect(token, new SignView_Interface() {
                            @Override
                            public void signRenwu(IntegralBean integralBean) {
                                int count = integralBean.getCount();
                                signDay.setText(count + "天");
                            }

                            @Override
                            public void signFailture(Throwable t) {

                            }

                            @Override
                            public void signDetailsSuccess(SignDetailsBean signDetailsBean) {

                            }

                            @Override
                            public void signSuccess(SignBean signBean) {

                            }
                        });
                    } else {
                        ToastUtils.showShort(SignActivity.this, "今日已签到");
                    }
                }

                @Override
                public void signFailture(Throwable t) {

                }

                @Override
                public void signRenwu(IntegralBean integralBean) {

                }

                @Override
                public void signDetailsSuccess(SignDetailsBean signDetailsBean) {

                }

            });
        }
    }


    /**
     * Receives ResultJumpPtBean events on the main thread; its presence is what lets the EventBus
     * registration succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultJumpData(ResultJumpPtBean resultJumpPtBean) {

    }
}
