/*
 * Shows the user's friend-invite record and lets them share an invite link through the share SDK.
 * initData reads the stored token, then one getInvite request of type 2 fills in the friend count,
 * the points earned, the share link and the invited-friends list. The share button does nothing
 * useful until that reply has set the link. When a share starts, the listener requests the same
 * data again but rebuilds only the list. The outcome of the share comes back through
 * onActivityResult, which passes it on to UMShareAPI.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.adapter.otheradapter.InviteAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.InviteBean;
import com.example.wangxuezhijia.bean.ShareBean;
import com.example.wangxuezhijia.mvp.presenter.InvitePresenter;
import com.example.wangxuezhijia.mvp.view.InviteView_Interface;
import com.example.wangxuezhijia.utils.SpStorage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * Views are bound in initView and data is loaded in initData. The fields below are shared by the
 * invite callbacks, the click handler and the share listener.
 */
public class InviteFriendsActivity extends Base_MVP_Activity<InviteView_Interface, InvitePresenter> implements View.OnClickListener {

    private TextView invitePeople;
    private TextView inviteIntegral;
    private TextView inviteText;
    private ImageView inviteBack;
    private RecyclerView inviteRecy;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Login token read from the "userInfo" store; it is sent with both invite requests in this
     * class.
     */
    private String token;
    private String platformId;
    //分享链接
    private String url;
    //朋友数量
    private int count;
    private ImageView inviteFriendsGone;

    @Override
    public InvitePresenter initPresenter() {
        return new InvitePresenter();
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        token = SpStorage.getStringValue(this, "userInfo", "token");
        platformId = SpStorage.getStringValue(this, "userInfo", "id");
        // One layout manager is created here. Both the first load and the refresh during sharing
        // hand this same instance to the RecyclerView on a successful reply.
        linearLayoutManager = new LinearLayoutManager(InviteFriendsActivity.this, RecyclerView.VERTICAL, false);
        //邀请好友信息
        initInviteData();
    }

    private void initInviteData() {
        // Type 2 is sent on both invite requests in this class. The failure and shareSuccess
        // callbacks are empty, so a failed request leaves the screen as it was.
        presenter.getInvite(token, 2, new InviteView_Interface() {
            @Override
            public void inviteSuccess(InviteBean bean) {
                // The callback writes to views bound in initView, so they must already be assigned
                // when the reply arrives.
                if (bean != null) {
                    if ("success".equals(bean.getResult())) {
                        // Until a success reply arrives, url stays null and the share button only
                        // shows the failure toast.
                        url = bean.getUrl();
                        Log.e("111","传"+url);
                        count = bean.getCount();
                        invitePeople.setText(count+"");
                        // Each invited friend counts as 50 points: a count of 3 displays 150.
                        inviteIntegral.setText(count * 50 + "");
                        List<InviteBean.DataBean> data = bean.getData();
                        // A missing or empty list shows the inviteFriends_gone placeholder instead
                        // of rows. A non-success result changes neither the placeholder nor the
                        // labels.
                        if (data != null&&data.size()>0) {
                            // The adapter is given both the list and the whole reply bean.
                            InviteAdapter inviteAdapter = new InviteAdapter(InviteFriendsActivity.this, data, bean);
                            inviteRecy.setLayoutManager(linearLayoutManager);
                            inviteRecy.setAdapter(inviteAdapter);
                            inviteFriendsGone.setVisibility(View.GONE);
                        }else {
                            inviteFriendsGone.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void inviteFailture(Throwable e) {

            }

            @Override
            public void shareSuccess(ShareBean bean) {

            }
        });
    }


    @Override
    protected void initView() {
        invitePeople = findViewById(R.id.invite_peopleNumber);
        inviteIntegral = findViewById(R.id.invite_integral);
        inviteText = findViewById(R.id.invite_text);
        inviteBack = findViewById(R.id.invite_back);
        inviteFriendsGone = findViewById(R.id.inviteFriends_gone);
        inviteText.setOnClickListener(this);
        inviteBack.setOnClickListener(this);
        inviteRecy = findViewById(R.id.invite_Recyclerview);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.invite_back) {//返回
            finish();
        } else if (id == R.id.invite_text) {//分享
            // The link comes with the invite data; without it there is nothing to share.
            if (url == null) {
                // This toast appears when no link has been received yet, for example before
                // loading finishes or after it failed.
                Toast.makeText(InviteFriendsActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
                return;
            }
            //图片加文字
            UMWeb web = new UMWeb(url);
            // The link is wrapped as a web card with the app logo as its thumbnail and a fixed
            // title and description. It is offered on four platforms, and progress and outcome are
            // reported to umShareListener.
            Log.e("111","分享"+url);
            //缩略图
            UMImage image = new UMImage(InviteFriendsActivity.this,R.mipmap.logoapp);
            //标题
            web.setTitle("送你一份福利，快来领！");//标题
            //缩略图
            web.setThumb(image);  //缩略图
            //描述
            web.setDescription("严选网课，精选福利，0元领好物");
            //分享样式
            new ShareAction(InviteFriendsActivity.this)
                    .withMedia(web)
                    //显示样式
                    .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .open();
        }
    }

    //分享监听
    UMShareListener umShareListener = new UMShareListener() {
        //开始分享
        @Override
        public void onStart(final SHARE_MEDIA share_media) {
            // Runs as sharing begins. It fetches the invite data again and rebuilds the list, but
            // url, count and the two labels keep the values from the first load.
            presenter.getInvite(token, 2, new InviteView_Interface() {
                @Override
                public void inviteSuccess(InviteBean bean) {

                    if (bean != null) {

                        if ("success".equals(bean.getResult())) {
                            List<InviteBean.DataBean> data = bean.getData();
                            if (data != null && data.size() > 0) {
                                InviteAdapter inviteAdapter = new InviteAdapter(InviteFriendsActivity.this, data, bean);
                                inviteRecy.setLayoutManager(linearLayoutManager);
                                inviteRecy.setAdapter(inviteAdapter);
                                inviteFriendsGone.setVisibility(View.GONE);
                            }else {
                                inviteFriendsGone.setVisibility(View.VISIBLE);
                            }
                        }else {
                                // Unlike the first load, a non-success reply here shows the empty
                                // placeholder.
                                inviteFriendsGone.setVisibility(View.VISIBLE);
                            }
                    }
                }

                @Override
                public void inviteFailture(Throwable e) {

                }

                @Override
                public void shareSuccess(ShareBean bean) {

                }
            });
        }

        //分享成功
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(InviteFriendsActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        //分享失败
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's text is appended so that the platform's error appears in the toast.
            Toast.makeText(InviteFriendsActivity.this, " 分享失败啦" + t.toString(), Toast.LENGTH_SHORT).show();
        }

        //分享取消
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(InviteFriendsActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    //重写onActivityResult()方法：
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK. The SDK uses them to finish shares that
        // return through another app and to report to umShareListener.
        UMShareAPI.get(InviteFriendsActivity.this).onActivityResult(requestCode, resultCode, data);

    }
}
