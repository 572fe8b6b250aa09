/*
 * Shows one category of messages as a paged list, fetched through MessagePresenter, with
 * pull-to-refresh and pull-up load-more from a SmartRefreshLayout. initView wires the
 * RecyclerView, its adapter, the row click and the two pull listeners, and initData reads the
 * saved token and asks for the current page. Every request goes through initPlatMessage, whose
 * callback either replaces the rows (page 1) or appends them, and switches between the list and an
 * empty-state image. The page field is shared by refresh, load-more and the failure callback:
 * refresh sets it to 1, load-more raises it before asking, and a failed load lowers it again.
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

public class PlartformMessageFragment extends Base_MVP_Fragment<MessageView_Interface, MessagePresenter> {
    private RecyclerView platRecyclerview;
    private MessageAdapter messageAdapter;
    private List<SystemBean.DataBean.ListBean> list;
    private ImageView messageGone;
    /**
     * The Handler is bound to the looper of the thread that builds the fragment, and both pull
     * listeners post through it, so each request starts about one second after the gesture.
     */
    Handler handler = new Handler();
    /**
     * Starts at 1, so initData asks for the first page unless a pull has already changed the
     * counter.
     */
    private int page = 1;
    private String token;
    private SmartRefreshLayout mSmartrefresh;
    /**
     * Holds the total from the last successful reply, is passed to addData with every appended
     * page and decides the empty-state check at the end of messageSuccess.
     */
    private int total;

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // View.inflate is called with no parent, so inflater and group go unused; only the views
        // are wired here, and the token read and first request are left to initData.
        View view =View.inflate(getActivity(),getLayoutId(),null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        platRecyclerview=view.findViewById(R.id.plat_rv_list);
        messageGone=view.findViewById(R.id.message_gone_image);
        mSmartrefresh=view.findViewById(R.id.platform_smartrefresh);
        // The layout manager gets the application context from AppliactionUtils rather than the
        // activity.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(AppliactionUtils.getApp(),RecyclerView.VERTICAL,false);
        platRecyclerview.setLayoutManager(linearLayoutManager);
        messageAdapter=new MessageAdapter(getActivity());
        platRecyclerview.setAdapter(messageAdapter);
        messageAdapter.setOnMessageOnclick(new MessageAdapter.OnMessageOnclick() {
            @Override
            public void OnmessageClick(View view, int position) {
                // The position is looked up in the list field, the first page's list that the
                // adapter shows and adds later pages to.
                String content=list.get(position).getContent();
                String createTime=list.get(position).getCreateTime();
                String title=list.get(position).getTitle();
                Intent intent=new Intent(getActivity(),MessageContentActivity.class);
                // The content goes under the key "context", not "content", so these three keys
                // must match what MessageContentActivity reads.
                intent.putExtra("context",content);
                intent.putExtra("title",title);
                intent.putExtra("createTime",createTime);
                startActivity(intent);
            }
        });
        //刷新
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Going back to 1 sends the reply down the page==1 branch, which swaps in
                        // fresh rows and turns load-more back on.
                        page=1;
                        initPlatMessage(page);
                        // finishRefresh runs as soon as initPlatMessage returns, not when the
                        // reply to its request arrives.
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });
        //加载
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number goes up before the request is sent; a failed load gives
                        // it back in messageFailture.
                        page++;
                        initPlatMessage(page);
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });
    }

    @Override
    protected void initData() {
        // The token is read only here, so every later refresh and load-more sends this same value.
        token= SpStorage.getStringValue(getActivity(),"userInfo","token");
        initPlatMessage(page);
    }
    //平台消息
    private void initPlatMessage(int page) {
        // Apart from passing 2 where ServerMessageFragment passes 1, this is the same presenter
        // call, with 10 sent after the page number.
        presenter.getMessage(token, 2, page, 10, new MessageView_Interface() {
            @Override
            public void messageSuccess(SystemBean systemBean) {
                if(systemBean!=null&& "success".equals(systemBean.getResult())){
                    // This local list hides the field of the same name; only a first page is
                    // written back into the field.
                    List<SystemBean.DataBean.ListBean> list=systemBean.getData().getList();
                    total=systemBean.getData().getTotal();
                    // An empty later page keeps the rows and only ends the load-more.
                    if(list!=null&&(list.size()>0||page>1)){
                        platRecyclerview.setVisibility(View.VISIBLE);
                        messageGone.setVisibility(View.GONE);
                        if(page==1){
                            PlartformMessageFragment.this.list=list;
                            messageAdapter.setNewData(list);
                            // Clears a no-more-data state left by an earlier load-more, so pulling
                            // up works again after a refresh.
                            mSmartrefresh.setNoMoreData(false);
                        }else {
                            if(list.size()==0){
                                mSmartrefresh.finishLoadMoreWithNoMoreData();
                            }else {
                                messageAdapter.addData(list,total);
                            }
                        }
                    }else {
                        messageGone.setVisibility(View.VISIBLE);
                        platRecyclerview.setVisibility(View.GONE);
                    }
                }
                // This runs even when the result is not "success"; then total still holds the last
                // successful reply's value, or 0 if none has come yet.
                if(total==0){
                    messageGone.setVisibility(View.VISIBLE);
                    platRecyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void messageFailture(Throwable e) {
                ToastUtils.showShort(AppliactionUtils.getApp(), "加载失败");
                // page here is the requested number, the parameter, while the decrement changes
                // the field: if page 3 fails, the field drops from 3 to 2 and the next pull asks
                // for 3 again, and a failed first page changes nothing.
                if (page > 1) {
                    PlartformMessageFragment.this.page--;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // ServerMessageFragment inflates this same layout file.
        return R.layout.fragment_plartform_message;
    }
}
