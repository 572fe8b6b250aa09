/*
 * Shows the detail screen for one item whose int id arrives in the intent extra "id". initData
 * sends two requests through the presenter with the stored token: one for the details and one for
 * the collect state. The details callback fills the header, sums the grades into a score, posts
 * the details text as a sticky EventBus event, switches between no_fragment and have_fragment, and
 * builds coloured tag labels. Clicks re-check and toggle the collect state, record a visit and
 * then open DetailsWebviewActivity, or open the share panel, whose listener reports a successful
 * share back through the presenter. The fields id, token, name and platUrl are filled during
 * loading and read later by the click handlers, so name and platUrl stay null until the details
 * arrive.
 */
package com.example.wangxuezhijia.activity.detailsactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.CollectBean;
import com.example.wangxuezhijia.bean.DetailsBean;
import com.example.wangxuezhijia.bean.HaveNeviewBean;
import com.example.wangxuezhijia.bean.OrderListBean;
import com.example.wangxuezhijia.bean.ShareBean;
import com.example.wangxuezhijia.bean.VerifyCollectBean;
import com.example.wangxuezhijia.mvp.presenter.DetailsPresenter;
import com.example.wangxuezhijia.mvp.view.DetailsView_Interface;
import com.example.wangxuezhijia.utils.AppliactionUtils;
import com.example.wangxuezhijia.utils.FlowLayout;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each presenter call takes a fresh anonymous DetailsView_Interface in which only the method
 * matching that request has a body, so a response routed to any other method is silently ignored.
 */
public class DetailsActivity extends Base_MVP_Activity<DetailsView_Interface, DetailsPresenter> implements  View.OnClickListener{

    private ImageView qingImage;
    private TextView qingText;
    private TextView platformText;
    private ImageView detailsBack;
    private TextView fenText;
    private TextView guanText;
    private TextView gongsiDetailsText;
    private ImageView detailsCollect;
    private ImageView shareImage;
    /**
     * Copied from the details response; initContextView treats 0 as "no evaluation" and 1 as "has
     * evaluation", and any other value leaves both containers as the layout set them.
     */
    private int evaluatingStatus;
    /**
     * Ten fixed colours, filled by initColor in onCreate and indexed by tag position modulo the
     * list size.
     */
    private List<Integer> labelColors;
    private FlowLayout flowLayout;
    /**
     * Read from the "userInfo" preferences in initData and passed with every presenter request on
     * this screen.
     */
    private String token;
    /**
     * Falls back to -1 when the intent has no "id" extra; it is sent as a string to most requests
     * but as an int to getShare.
     */
    private int id;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set only inside detailsSuccess; the guan_text click sends it to getUserRecort, so a click
     * before the details load sends null.
     */
    private String name;
    /**
     * Also set in detailsSuccess; it is both reported to getUserRecort and passed to the web view
     * screen under the key "platurl".
     */
    private String platUrl;

    @Override
    public DetailsPresenter initPresenter() {
        return new DetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saves the current item id in shared preferences under "userInfo" before the layout's
        // fragments start, so HaveFragment and other screens can read the item last opened.
        SpStorage.setStringValue(DetailsActivity.this, "userInfo", "id", "" + getIntent().getIntExtra("id", -1));
        // The base class setup runs here, after the id has been stored, so anything it starts can
        // already read the saved id.
        super.onCreate(savedInstanceState);
        // The colour list is built after super.onCreate; detailsSuccess reads it when it creates
        // the tag labels.
        initColor();
    }

    /**
     * Fills labelColors in a fixed order, which sets the tag colours: tag 0 gets the first colour,
     * tag 9 the tenth, and tag 11 wraps around to the second (11 % 10 = 1).
     */
    private void initColor() {
        labelColors = new ArrayList<>();
        int sj=Color.parseColor("#59de75");
        int zs=Color.parseColor("#af6cf3");
        int hs=Color.parseColor("#15ed85");
        int js=Color.parseColor("#edbd15");
        int zg=Color.parseColor("#ed4d15");
        int qs=Color.parseColor("#319c91");
        int qw=Color.parseColor("#e4cc00");
        int hong=Color.parseColor("#0BC474");
        int gan=Color.parseColor("#DBD300");
        int ju=Color.parseColor("#E34D00");

        labelColors.add(sj);
        labelColors.add(zs);
        labelColors.add(hs);
        labelColors.add(js);

        labelColors.add(zg);
        labelColors.add(qs);
        labelColors.add(qw);
        labelColors.add(hong);
        labelColors.add(gan);
        labelColors.add(ju);


    }

    @Override
    protected void initData() {
        // The same extra is read again here because the value saved in onCreate is a string; -1
        // marks a missing extra.
        id = getIntent().getIntExtra("id", -1);
        token = SpStorage.getStringValue(DetailsActivity.this, "userInfo", "token");

        linearLayoutManager = new LinearLayoutManager(DetailsActivity.this, LinearLayoutManager.HORIZONTAL, false);


        // Loads the item's details; every view update below runs inside detailsSuccess, once the
        // response has arrived.
        presenter.getDetails("" + id, token, new DetailsView_Interface() {

            @Override
            @SuppressLint("SetTextI18n")
            public void detailsSuccess(DetailsBean bean) {
                DetailsBean.DataBean dataBean = bean.getData();
                DetailsBean.Data2Bean data2Bean = bean.getData2();
                List<DetailsBean.Data3Bean> data3s = bean.getData3();
                // Returns early when the main data part is missing, even if data2 or data3 came,
                // because everything below reads dataBean.
                if (dataBean == null){
                    return;
                }
                name = dataBean.getName();
                //头像
                Uri uri = Uri.parse(dataBean.getLogoUrl());
                // Glide is given the application context rather than the activity, so the load is
                // tied to the application and not to this screen's lifecycle.
                Glide.with(AppliactionUtils.getApp()).load(uri).into(qingImage);

                //名称
                qingText.setText(dataBean.getName());
                //分数
                if (data3s == null){
                    // With no grade list the score label is cleared rather than left showing the
                    // layout text.
                    fenText.setText("");
                }else {
                    double num = 0;
                    // Each grade string is parsed as a double and added to the total, which is
                    // cut to int only for the label, so grades 4.5 and 3.7 give 8. A
                    // grade that is not numeric throws NumberFormatException. The label is
                    // rewritten on every pass, so only the final total stays; an empty list leaves
                    // the text as the layout set it.
                    for (int i = 0; i < data3s.size(); i++) {
                        num = num + Double.parseDouble(data3s.get(i).getGrade());
                        fenText.setText("评分：" + (int) num+"分");
                    }
                }
                //跳转url
                platUrl = dataBean.getPlatUrl();
                //详情
                gongsiDetailsText.setText(dataBean.getBasicInfo());
                //评测信息
                String details = dataBean.getDetails();

                // Posted as sticky so that a subscriber registering later, such as a fragment in
                // this layout, still receives the latest String; a newer sticky String replaces
                // it.
                EventBus.getDefault().postSticky(details);

                //测评Status
                evaluatingStatus = dataBean.getEvaluatingStatus();
                // Called only after evaluatingStatus has been assigned on the line above, because
                // initContextView reads that field to choose which container to show.
                initContextView();
                //分割字符
                String labe = dataBean.getLabe();
                // Comma-separated tags become one label each: "a,b,c" gives three labels, a
                // trailing comma adds nothing because String.split drops trailing empty strings,
                // and "a,,b" gives an empty label in the middle.
                String[] split = labe.split(",");
                //循环添加标签
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // One params object is shared by every label, giving each 15 px of right margin
                // and 10 px of bottom margin so the tags wrap with gaps.
                mLayoutParams.setMargins(0,0, 15, 10);
                if (flowLayout!=null){
                    // Clears labels from an earlier response so that a repeated detailsSuccess
                    // does not add the tags twice.
                    flowLayout.removeAllViews();
                }
                for (int i = 0; i < split.length; i++) {
                    TextView label = new TextView(DetailsActivity.this);
                    label.setPadding(15,5,15,5);
                    label.setText(split[i]);
                    label.setMaxEms(10);
                    label.setTextSize(10);
                    label.setGravity(Gravity.CENTER);
                    label.setTextColor(Color.parseColor("#ffffff"));
                    label.setSingleLine();
                    // 标签多于颜色时循环使用颜色
                    label.setBackgroundColor(labelColors.get(i % labelColors.size()));
                    label.setLayoutParams(mLayoutParams);
                    // The params are passed again here, and it is the params given to addView that
                    // the FlowLayout receives for the child.
                    flowLayout.addView(label, mLayoutParams);
                }
            }

            @Override
            public void orderListSuccess(OrderListBean bean) {

            }

            @Override
            public void haveneviewSuccess(List<HaveNeviewBean> bean) {

            }
            @Override
            public void verifyCollectSuccess(VerifyCollectBean bean) {

            }

            @Override
            public void insertCollectSuccess(CollectBean bean) {

            }

            @Override
            public void shareSuccess(ShareBean bean) {

            }

            @Override
            public void userRecortSuccess(CollectBean bean) {

            }

            @Override
            public void detailsFailture(Throwable e) {

            }
        });
        // A separate request made at load time that only sets the collect icon, so the icon
        // matches the server state before any tap.
        presenter.getVerifyCollect("" + id, token, new DetailsView_Interface() {
            @Override
            public void detailsSuccess(DetailsBean bean) {

            }

            @Override
            public void orderListSuccess(OrderListBean bean) {

            }

            @Override
            public void haveneviewSuccess(List<HaveNeviewBean> bean) {

            }

            @Override
            public void verifyCollectSuccess( VerifyCollectBean bean) {
                // Status 0 shows the not-collected image and any other value shows the collected
                // image; the same status test decides insert or cancel in onClick.
                if (bean.getStatus() == 0){
                    detailsCollect.setBackgroundResource(R.mipmap.weishoucang);
                }else {
                    detailsCollect.setBackgroundResource(R.mipmap.yishoucang);
                }
            }

            @Override
            public void insertCollectSuccess(CollectBean bean) {

            }

            @Override
            public void shareSuccess(ShareBean bean) {

            }

            @Override
            public void userRecortSuccess(CollectBean bean) {

            }

            @Override
            public void detailsFailture(Throwable e) {

            }
        });


    }

    /**
     * Chooses which of the two containers is visible and the heading above it, based on
     * evaluatingStatus.
     */
    private void initContextView() {


        if (evaluatingStatus == 0){
            findViewById(R.id.no_fragment).setVisibility(View.VISIBLE);
            findViewById(R.id.have_fragment).setVisibility(View.GONE);
            platformText.setText("平台简介");
        }else if (evaluatingStatus == 1){

            findViewById(R.id.no_fragment).setVisibility(View.GONE);
            findViewById(R.id.have_fragment).setVisibility(View.VISIBLE);
            platformText.setText("平台评测信息");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        // Binds the views and sends four of them to onClick; the image and text views filled by
        // detailsSuccess take no clicks.
        qingImage = findViewById(R.id.qing_image);
        qingText = findViewById(R.id.qing_text);
        platformText = findViewById(R.id.platform_text);
        detailsBack = findViewById(R.id.details_back_text);
        fenText = findViewById(R.id.fen_text);
        guanText = findViewById(R.id.guan_text);
        gongsiDetailsText = findViewById(R.id.gongsi_detailsText);
        detailsCollect = findViewById(R.id.details_collect_image);
        shareImage = findViewById(R.id.share_image);
        flowLayout = findViewById(R.id.flow);

        guanText.setOnClickListener(this);
        detailsCollect.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        detailsBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; only the four views registered in initView
        // reach this method.
        switch (v.getId()){
            case R.id.details_back_text:
                finish();
                break;
            case R.id.details_collect_image:
                // Asks the server for the collect state again instead of trusting the icon, then
                // acts on that answer, so the toggle follows the server even if the icon is stale.
                presenter.getVerifyCollect("" + id, token, new DetailsView_Interface() {
                    @Override
                    public void detailsSuccess(DetailsBean bean) {

                    }

                    @Override
                    public void orderListSuccess(OrderListBean bean) {

                    }

                    @Override
                    public void haveneviewSuccess(List<HaveNeviewBean> bean) {

                    }

                    @Override
                    public void verifyCollectSuccess(VerifyCollectBean bean) {
                        String result = bean.getResult();
                        int status = bean.getStatus();
                        // Acts only when the check reports "success"; any other result leaves the
                        // icon unchanged and shows no message.
                        if ("success".equals(result)){
                            if (status == 0){
                                // Status 0 means the item is not collected yet, so this tap adds
                                // it.
                                presenter.getInsertCollect("" + id, token, new DetailsView_Interface() {
                                    @Override
                                    public void detailsSuccess(DetailsBean bean) {

                                    }

                                    @Override
                                    public void orderListSuccess(OrderListBean bean) {

                                    }

                                    @Override
                                    public void haveneviewSuccess(List<HaveNeviewBean> bean) {

                                    }

                                    @Override
                                    public void verifyCollectSuccess(VerifyCollectBean bean) {

                                    }

                                    @Override
                                    public void insertCollectSuccess(CollectBean bean) {
                                        String result = bean.getResult();
                                        String errMsg = bean.getErrMsg();
                                        if ("success".equals(result)){
                                            detailsCollect.setBackgroundResource(R.mipmap.yishoucang);
                                            ToastUtils.showShort(DetailsActivity.this,"收藏成功");
                                        }else {
                                            // The server error text is put in front of the fixed
                                            // failure message; a null errMsg shows as "null".
                                            ToastUtils.showShort(DetailsActivity.this,errMsg+"收藏失败");

                                        }
                                    }

                                    @Override
                                    public void shareSuccess(ShareBean bean) {

                                    }

                                    @Override
                                    public void userRecortSuccess(CollectBean bean) {

                                    }

                                    @Override
                                    public void detailsFailture(Throwable e) {

                                    }
                                });
                            }else {
                                // A non-zero status means the item is already collected, so this
                                // tap removes it; the cancel response is delivered to
                                // insertCollectSuccess of this callback, which is why that method
                                // holds the handling.
                                presenter.getCancleCollect("" + id, token, new DetailsView_Interface() {
                                    @Override
                                    public void detailsSuccess(DetailsBean bean) {

                                    }

                                    @Override
                                    public void orderListSuccess(OrderListBean bean) {

                                    }

                                    @Override
                                    public void haveneviewSuccess(List<HaveNeviewBean> bean) {

                                    }

                                    @Override
                                    public void verifyCollectSuccess(VerifyCollectBean bean) {

                                    }

                                    @Override
                                    public void insertCollectSuccess(CollectBean bean) {
                                        String result = bean.getResult();
                                        if ("success".equals(result)){
                                            detailsCollect.setBackgroundResource(R.mipmap.weishoucang);
                                            ToastUtils.showShort(DetailsActivity.this,"取消收藏");
                                        }else {
                                            ToastUtils.showShort(DetailsActivity.this,bean.getErrMsg());
                                        }
                                    }

                                    @Override
                                    public void shareSuccess(ShareBean bean) {

                                    }

                                    @Override
                                    public void userRecortSuccess(CollectBean bean) {

                                    }

                                    @Override
                                    public void detailsFailture(Throwable e) {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void insertCollectSuccess(CollectBean bean) {

                    }

                    @Override
                    public void shareSuccess(ShareBean bean) {

                    }

                    @Override
                    public void userRecortSuccess(CollectBean bean) {

                    }

                    @Override
                    public void detailsFailture(Throwable e) {

                    }
                });
                break;
                case R.id.guan_text:
                    // Records the visit, tagged "InstitutionalDetails", with the item name,
                    // address and id before leaving the screen; the web page opens only after the
                    // record succeeds, and a failure does nothing visible.
                    presenter.getUserRecort(token, "InstitutionalDetails", name,platUrl, "" + id, new DetailsView_Interface() {
                        @Override
                        public void detailsSuccess(DetailsBean bean) {

                        }

                        @Override
                        public void orderListSuccess(OrderListBean bean) {

                        }

                        @Override
                        public void haveneviewSuccess(List<HaveNeviewBean> bean) {

                        }

                        @Override
                        public void verifyCollectSuccess(VerifyCollectBean bean) {

                        }

                        @Override
                        public void insertCollectSuccess(CollectBean bean) {

                        }

                        @Override
                        public void shareSuccess(ShareBean bean) {

                        }

                        @Override
                        public void userRecortSuccess(CollectBean bean) {
                            Intent intent = new Intent(DetailsActivity.this, DetailsWebviewActivity.class);
                            // The key "platurl" must match the key DetailsWebviewActivity reads
                            // from its intent.
                            intent.putExtra("platurl", platUrl);
                            startActivity(intent);
                        }

                        @Override
                        public void detailsFailture(Throwable e) {

                        }
                    });
                    break;
                case R.id.share_image:
                    // Builds a web share card with a fixed address, this app's logo as thumbnail,
                    // and a fixed title and description.
                    UMWeb web = new UMWeb("https://news.portal.example/app/html/ingister.html?inviteCode=000000000000");
                    UMImage image = new UMImage(this, R.mipmap.logoapp);

                    web.setTitle("送你一份福利，快来领！");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("严选网课，精选福利，0元领好物");//描述

                    // Opens the share panel limited to four platforms; the result comes back
                    // through umShareListener.
                    new ShareAction(this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .open();
                    break;
            default:
                break;

        }
    }

    /**
     * Gets the outcome of the share panel: a success is reported to the server, and errors or
     * cancellations only show a toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // Reports the share for this item with the int id; the server's message is shown only
            // when the result is "success".
            presenter.getShare(token, id, new DetailsView_Interface() {
                @Override
                public void detailsSuccess(DetailsBean bean) {

                }

                @Override
                public void orderListSuccess(OrderListBean bean) {

                }

                @Override
                public void haveneviewSuccess(List<HaveNeviewBean> bean) {

                }

                @Override
                public void verifyCollectSuccess(VerifyCollectBean bean) {

                }

                @Override
                public void insertCollectSuccess(CollectBean bean) {

                }

                @Override
                public void shareSuccess(ShareBean bean) {
                    String result = bean.getResult();
                    String msg = bean.getMsg();
                    if ("success".equals(result)){
                        ToastUtils.showShort(DetailsActivity.this,msg);
                    }
                }

                @Override
                public void userRecortSuccess(CollectBean bean) {

                }

                @Override
                public void detailsFailture(Throwable e) {

                }
            });


            // This toast appears as soon as the share library reports success, without waiting for
            // the server report above.
            Toast.makeText(DetailsActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The throwable's text is appended so the user sees the platform's error.
            Toast.makeText(DetailsActivity.this, " 分享失败啦"+throwable.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(DetailsActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results returned by the platform apps that the share library started, so the
        // library can deliver them to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
