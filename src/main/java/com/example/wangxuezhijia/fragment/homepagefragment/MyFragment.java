/*
 * Profile screen that shows the stored user's nickname, login name, round head image and current
 * points, and opens other account screens from its rows and icons. Nickname, login name, head
 * image URL and token come from stored "userInfo" values, and the token is sent to
 * getQueryIntegral, whose success result sets the points line. initData and onResume both run this
 * load, and pull-to-refresh reruns onResume after one second. The contact row confirms in a
 * dialog, then places a call, first asking for CALL_PHONE when it is missing and dialing from
 * onRequestPermissionsResult once it is granted.
 */
package com.example.wangxuezhijia.fragment.homepagefragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.messageactivity.MessageActivity;
import com.example.wangxuezhijia.activity.orderactivity.OrderListActivity;
import com.example.wangxuezhijia.activity.otheractivity.CollectListActivity;
import com.example.wangxuezhijia.activity.otheractivity.DisCloseActivity;
import com.example.wangxuezhijia.activity.otheractivity.IntegralRecordActivity;
import com.example.wangxuezhijia.activity.otheractivity.InviteFriendsActivity;
import com.example.wangxuezhijia.activity.otheractivity.SetActivity;
import com.example.wangxuezhijia.activity.otheractivity.SignActivity;
import com.example.wangxuezhijia.activity.otheractivity.UserFeedbackActivity;
import com.example.wangxuezhijia.activity.webviewactivity.ServiceActivity;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.bean.HeadPicBean;
import com.example.wangxuezhijia.bean.QueryIntegralBean;
import com.example.wangxuezhijia.mvp.presenter.MyPresenter;
import com.example.wangxuezhijia.mvp.view.MyView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyFragment extends Base_MVP_Fragment<MyView_Interface, MyPresenter> implements View.OnClickListener {
    private RelativeLayout integeralOrderR1;
    private RelativeLayout integeralRecordRl;
    private RelativeLayout collectRl;
    private RelativeLayout inviteRl;
    private RelativeLayout discloseRl;
    private RelativeLayout contactUsRl;
    private RelativeLayout feedbackRl;
    private TextView MyIntegral;
    private TextView MySign;
    private ImageView MyService;
    private ImageView MySet;
    private ImageView myHeadpic;
    private TextView myName;
    private TextView myMobile;
    private ImageView MyMessage;
    private ImageView MyBackImage;
    /**
     * Filled only in initData; onResume reads its own local copies, so these fields keep the
     * values from that first load.
     */
    private String token;
    private String head;
    private String nickname;
    private String loginName;
    private SmartRefreshLayout myRefresh;
    /**
     * Runs the delayed refresh; its pending callbacks are dropped in onDestroy.
     */
    Handler handler = new Handler();

    @Override
    public MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs here, so the views are bound and their listeners set as soon as the view
        // exists.
        View inflate = View.inflate(getActivity(), getLayoutId(), null);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored values are read again on every resume, so values saved while this screen was
        // hidden show up when it comes back; these locals shadow the fields of the same names.
        String head = SpStorage.getStringValue(getContext(), "userInfo", "head");
        String nickname = SpStorage.getStringValue(getContext(), "userInfo", "nickname");
        String loginName = SpStorage.getStringValue(getContext(), "userInfo", "loginName");
        String token = SpStorage.getStringValue(getActivity(), "userInfo", "token");
        myName.setText(nickname);
        myMobile.setText(loginName);
        // Glide.with(this) ties the load to this fragment's lifecycle, and CircleCrop makes the
        // head image round.
        Glide.with(this).load(head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHeadpic);
        // The points line changes only for a non-null bean with a "success" result; a failure
        // keeps whatever text was shown before.
        presenter.getQueryIntegral(token, new MyView_Interface() {
            @Override
            public void queryIntegralSuccess(QueryIntegralBean queryIntegralBean) {
                if (queryIntegralBean != null) {
                    String result = queryIntegralBean.getResult();
                    int integral = queryIntegralBean.getIntegral();
                    if ("success".equals(result)) {
                        MyIntegral.setText("当前积分：" + integral);
                        Log.e("my", "resume：当前积分" + integral);
                    }
                }
            }

            @Override
            public void queryIntegralFailture(Throwable e) {

            }

            @Override
            public void headpicSuccess(HeadPicBean headPicBean) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {
        integeralOrderR1 = view.findViewById(R.id.integralOrder_rl);
        integeralRecordRl = view.findViewById(R.id.integralRecord_rl);
        collectRl = view.findViewById(R.id.collect_rl);
        inviteRl = view.findViewById(R.id.invite_rl);
        feedbackRl = view.findViewById(R.id.feedback_rl);
        discloseRl = view.findViewById(R.id.disclose_rl);
        contactUsRl = view.findViewById(R.id.contactUs_rl);
        myHeadpic = view.findViewById(R.id.my_headpic);
        myName = view.findViewById(R.id.my_name);
        myMobile = view.findViewById(R.id.my_mobile);
        MyMessage = view.findViewById(R.id.my_message);
        MySet = view.findViewById(R.id.my_set);
        MyService = view.findViewById(R.id.my_service);
        MySign = view.findViewById(R.id.my_sign);
        MyIntegral = view.findViewById(R.id.my_integral);
        MyBackImage = view.findViewById(R.id.my_back_image);
        myRefresh = view.findViewById(R.id.my_refresh);
        integeralOrderR1.setOnClickListener(this);
        integeralRecordRl.setOnClickListener(this);
        collectRl.setOnClickListener(this);
        inviteRl.setOnClickListener(this);
        discloseRl.setOnClickListener(this);
        feedbackRl.setOnClickListener(this);
        contactUsRl.setOnClickListener(this);
        MyService.setOnClickListener(this);
        MySign.setOnClickListener(this);
        MySet.setOnClickListener(this);
        MyBackImage.setOnClickListener(this);
        MyMessage.setOnClickListener(this);
        // Pulling down waits 1000 ms and then reruns onResume, which reloads text, image and
        // points; finishRefresh runs once those requests are sent, not when they return.
        myRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        myRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onResume();
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initData() {
        // Same load as onResume, but the values are kept in fields.
        token = SpStorage.getStringValue(getActivity(), "userInfo", "token");
        head = SpStorage.getStringValue(getContext(), "userInfo", "head");
        nickname = SpStorage.getStringValue(getContext(), "userInfo", "nickname");
        loginName = SpStorage.getStringValue(getContext(), "userInfo", "loginName");
        myName.setText(nickname);
        myMobile.setText(loginName);
        presenter.getQueryIntegral(token, new MyView_Interface() {
            @Override
            public void queryIntegralSuccess(QueryIntegralBean queryIntegralBean) {
                if (queryIntegralBean != null) {
                    String result = queryIntegralBean.getResult();
                    int integral = queryIntegralBean.getIntegral();
                    if ("success".equals(result)) {
                        MyIntegral.setText("当前积分：" + integral);
                        Log.e("my", "data：当前积分" + integral);
                    }
                }
            }

            @Override
            public void queryIntegralFailture(Throwable e) {

            }

            @Override
            public void headpicSuccess(HeadPicBean headPicBean) {

            }
        });
        // Here the image load is tied to the host activity's lifecycle rather than to the
        // fragment's.
        Glide.with(getActivity()).load(head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHeadpic);

    }

    @Override
    public void onClick(View v) {
        // Each row or icon id opens its own screen, except the back image, which finishes the host
        // activity and takes this fragment with it.
        switch (v.getId()) {
            case R.id.integralOrder_rl:
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.integralRecord_rl:
                startActivity(new Intent(getActivity(), IntegralRecordActivity.class));
                break;
            case R.id.collect_rl:
                startActivity(new Intent(getActivity(), CollectListActivity.class));
                break;
            case R.id.invite_rl:
                //邀请好友
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;
            case R.id.disclose_rl:
                startActivity(new Intent(getActivity(), DisCloseActivity.class));
                break;
            case R.id.feedback_rl:
                startActivity(new Intent(getActivity(), UserFeedbackActivity.class));
                break;
            case R.id.contactUs_rl:
                //联系我们
                final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                // The same number is written in three places, the message and the two dial URIs.
                // Change them together.
                dialog.setTitle("确定要打电话吗？").setMessage("400-555-0100").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL dials without asking. It needs the CALL_PHONE permission, or
                        // startActivity throws a SecurityException, so it is asked for first and
                        // the call is made once it is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 is the only one this class uses; once the user
                            // answers, onRequestPermissionsResult dials the same number if the
                            // permission was granted.
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-555-0100"));
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog and places no call.
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            //客服界面
            case R.id.my_service:
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                break;
            case R.id.my_sign:
                //签到界面
                startActivity(new Intent(getActivity(), SignActivity.class));
                break;
            case R.id.my_set:
                //设置界面
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.my_back_image:
                getActivity().finish();
                break;
            case R.id.my_message:
                //消息界面
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked: a grant of the first requested permission places the call,
        // while a denial or an empty result from a cancelled request does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-555-0100")));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A refresh still waiting for its second would otherwise run onResume on a fragment that
        // has left its activity.
        handler.removeCallbacksAndMessages(null);
    }
}
