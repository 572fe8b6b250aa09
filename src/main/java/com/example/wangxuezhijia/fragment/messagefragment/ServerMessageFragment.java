/*
 * Lists a second category of messages with the same paging scheme as the platform fragment,
 * sharing its layout, adapter and presenter call. initView binds the list, the empty-state image,
 * the row click and the pull listeners, and initData reads the token and loads the current page.
 * initServerMessage sends each request, and its callback loads a first page as fresh rows, appends
 * later pages, or shows the empty image. One page counter is shared by refresh (set to 1),
 * load-more (raised before the request) and the failure callback (lowered after a failed later
 * page). A tapped row opens MessageContentActivity with its content, title and creation time.
 */
package com.example.wangxuezhijia.fragment.messagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.messageactivity.MessageContentActivity;
import com.example.wangxuezhijia.adapter.messageadapter.MessageAdapter;
import com.example.wangxuezhijia.base.Base_MVP_Fragment;
import com.example.wangxuezhijia.bean.SystemBean;
import com.example.wangxuezhijia.mvp.presenter.MessagePresenter;
import com.example.wangxuezhijia.mvp.view.MessageView_Interface;
import com.example.wangxuezhijia.utils.AppliactionUtils;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ServerMessageFragment extends Base_MVP_Fragment<MessageView_Interface,MessagePresenter> {
    private RecyclerView serverRecyclerview;
    private MessageAdapter messageAdapter;
    private List<SystemBean.DataBean.ListBean> list;
    /**
     * The delayed pull runnables run on the looper of the thread that created this Handler, one
     * second after each gesture.
     */
    Handler handler= new Handler();
    /**
     * The page initData requests, 1 until a pull changes it.
     */
    private int page=1;
    private String token;
    private SmartRefreshLayout mSmartrefresh;
    /**
     * The last successfully reported total, which addData receives and the closing empty check
     * tests.
     */
    private int total;
    private ImageView messGone;


    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Neither inflater nor group is used; the token is not read here, so no request starts
        // until initData runs.
        View view = View.inflate(getActivity(),getLayoutId(),null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        // The view IDs and layout are the ones the platform fragment uses, so both screens have
        // the same view tree.
        serverRecyclerview = view.findViewById(R.id.plat_rv_list);
        messGone=view.findViewById(R.id.message_gone_image);
        mSmartrefresh=view.findViewById(R.id.platform_smartrefresh);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(AppliactionUtils.getApp(),RecyclerView.VERTICAL,false);
        serverRecyclerview.setLayoutManager(linearLayoutManager);
        messageAdapter=new MessageAdapter(getActivity());
        serverRecyclerview.setAdapter(messageAdapter);
        messageAdapter.setOnMessageOnclick(new MessageAdapter.OnMessageOnclick() {
            @Override
            public void OnmessageClick(View view, int position) {
                // The position is looked up in the list field, the first page's list that the
                // adapter shows and adds later pages to.
                String content=list.get(position).getContent();
                String createTime=list.get(position).getCreateTime();
                String title=list.get(position).getTitle();
                Intent intent=new Intent(getActivity(),MessageContentActivity.class);
                // The body is stored under "context"; these keys have to stay in step with
                // MessageContentActivity.
                intent.putExtra("context",content);
                intent.putExtra("title",title);
                intent.putExtra("createTime",createTime);
                startActivity(intent);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With page back at 1, the reply replaces every row and re-enables
                        // load-more.
                        page=1;
                        initServerMessage(page);
                        // The refresh indicator stops once the request has been issued, without
                        // waiting for its result.
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter goes up before the request; a failed page gives it back in
                        // messageFailture.
                        page++;
                        initServerMessage(page);
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });
    }

    @Override
    protected void initData() {
        // Every request from this fragment uses the token read here.
        token= SpStorage.getStringValue(getActivity(),"userInfo","token");
        initServerMessage(page);
    }
    //服务器消息
    private void initServerMessage(int page) {
        // 1 and 10 are passed as they stand; the platform fragment differs only in sending 2.
        presenter.getMessage(token, 1, page, 10, new MessageView_Interface() {
            @Override
            public void messageSuccess(SystemBean systemBean) {
                if (systemBean != null && "success".equals(systemBean.getResult())) {
                    // Shadows the list field, which is updated only when page is 1.
                    List<SystemBean.DataBean.ListBean> list=systemBean.getData().getList();
                    total=systemBean.getData().getTotal();
                    // An empty later page keeps the rows and only ends the load-more.
                    if(list!=null&&(list.size()>0||page>1)){
                        serverRecyclerview.setVisibility(View.VISIBLE);
                        messGone.setVisibility(View.GONE);
                        if(page==1){
                            ServerMessageFragment.this.list=list;
                            messageAdapter.setNewData(list);
                            // Lifts the no-more-data flag so load-more works again after a fresh
                            // first page.
                            mSmartrefresh.setNoMoreData(false);
                        }else {
                            if(list.size()==0){
                                mSmartrefresh.finishLoadMoreWithNoMoreData();
                            }else {
                                messageAdapter.addData(list,total);
                            }

                        }
                    }else {
                        messGone.setVisibility(View.VISIBLE);
                        serverRecyclerview.setVisibility(View.GONE);
                    }
                }
                // This runs after the success test too, so a failed result falls back to the total
                // of the last successful reply, 0 at first.
                if(total==0){
                    messGone.setVisibility(View.VISIBLE);
                    serverRecyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void messageFailture(Throwable e) {
                ToastUtils.showShort(AppliactionUtils.getApp(), "加载失败");
                // The test reads the parameter and the decrement hits the field: a failed page 2
                // puts the field back to 1 so the next pull retries 2, while a failed page 1 is
                // left at 1.
                if (page > 1) {
                    ServerMessageFragment.this.page--;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plartform_message;
    }
}
