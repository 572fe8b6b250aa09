/*
 * Shows exchange orders with a product image, name, quantity, price in points and delivery status.
 * Each row also has a detail block with order number, tracking number, time, recipient, phone and
 * address, which the user can expand or collapse. setNewData loads a fresh page and addData
 * appends later pages, each followed by a full redraw. Expanded rows are tracked in a set of order
 * numbers rather than in the views, so the state survives view recycling and is reapplied on every
 * bind.
 */
package com.example.wangxuezhijia.adapter.otheradapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.OrderListBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.Viewholder> {

    private Context mContext;
    private boolean flag = false;
    private List<OrderListBean.DataBean.ListBean> orderList;
    /**
     * Holds the order numbers of expanded rows. setNewData does not clear it, so a reloaded order
     * with the same number stays expanded, and orders sharing a number share one state.
     */
    private Set<String> expanded = new HashSet<>();

    public OrderListAdapter(Context mContext) {
        this.mContext = mContext;
        orderList = new ArrayList<>();
    }

    /*
    刷新
     */
    public void setNewData(List<OrderListBean.DataBean.ListBean> orderList) {
        if (null == orderList) {
            return;
        }
        // Keeps the caller's list itself, so later addData calls append into it.
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    /*
    加载
     */
    public void addData(List<OrderListBean.DataBean.ListBean> list, int count) {
        // count is the expected total; once that many rows are held the page is ignored.
        if (orderList.size() >= count) {
            return;
        }
        orderList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.orderlist_recy_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, int position) {
        OrderListBean.DataBean.ListBean listBean = orderList.get(position);
        String image = listBean.getImages();
        // images is a comma-separated list and must not be null. The first entry is used, or the
        // second when the first is empty: "a.jpg,b.jpg" loads a.jpg, ",b.jpg" loads b.jpg, and an
        // empty string splits to one empty entry, so nothing is loaded.
        String[] split = image.split(",");
        String url = split[0];
        if ((null==url||url.isEmpty())) {
            if (split.length >= 2) {
                Glide.with(mContext).load(split[1]).into(holder.orderImage);
            }
        } else {
            Glide.with(mContext).load(url).into(holder.orderImage);
        }
        holder.orderName.setText(listBean.getName());
        holder.orderNum.setText("数量："+listBean.getBuyNub());
        holder.orderPrice.setText(listBean.getPrice()+"积分");
        int status = listBean.getStatus();
        // Status codes 1, 2 and 3 map to the three labels, and codes 1 and 3 share the same
        // colour.
        if (status == 1) {
            holder.orderDeliver.setText("未发货");
            holder.orderDeliver.setTextColor(Color.parseColor("#FFFF0101"));
        } else if (status == 2) {
            holder.orderDeliver.setText("已发货");
            holder.orderDeliver.setTextColor(Color.parseColor("#33E204"));
        } else if (status == 3) {
            holder.orderDeliver.setText("提交失败");
            holder.orderDeliver.setTextColor(Color.parseColor("#FFFF0101"));
        }
        int isVirtual = listBean.getIsVirtual();
        // isVirtual 1 picks the shiwu badge and any other value the xuni badge.
        if (isVirtual == 1) {
            holder.shopStyle.setBackgroundResource(R.mipmap.shiwu);
        } else {
            holder.shopStyle.setBackgroundResource(R.mipmap.xuni);
        }
        holder.orderNumber.setText(listBean.getOrderIdentifier());
        holder.courierNumber.setText(listBean.getTrackingNumber());
        holder.exchangeTime.setText(listBean.getBuyTime());
        holder.consignee.setText(listBean.getRecipients());
        holder.mobile.setText(listBean.getMobilNo());
        // Address and detail address are joined with no separator between them.
        holder.receiverAddress.setText(listBean.getAddress()+listBean.getDetailAddress());

        // Expanding shows the detail block and hides the expand row; the up arrow reverses it.
        // The state is kept by order number, so a recycled view shows its own order's state.
        final String number = listBean.getOrderIdentifier();
        holder.detailsRR.setVisibility(expanded.contains(number) ? View.VISIBLE : View.GONE);
        holder.showRelative.setVisibility(expanded.contains(number) ? View.GONE : View.VISIBLE);
        // The handlers change the holder's views directly instead of notifying the adapter, so no
        // rebind happens. Each handler captures number, so it updates the set for the order that
        // was bound when the handler was attached.
        holder.showRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded.add(number);
                holder.detailsRR.setVisibility(View.VISIBLE);
                holder.showRelative.setVisibility(View.GONE);
            }
        });
        holder.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a number not in the set does nothing, so repeated taps on the up arrow
                // are harmless.
                expanded.remove(number);
                holder.detailsRR.setVisibility(View.GONE);
                holder.showRelative.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Finds every row view once, when the holder is created, so binding only sets values.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private final ImageView orderImage;
        private final TextView orderName;
        private final TextView orderNum;
        private final TextView orderPrice;
        private final TextView orderDeliver;
        private final RelativeLayout detailsRR;
        private final TextView orderNumber;
        private final TextView courierNumber;
        private final TextView exchangeTime;
        private final TextView consignee;
        private final TextView mobile;
        private final TextView receiverAddress;
        private final ImageView up;
        private final ImageView shopStyle;
        private final RelativeLayout showRelative;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            orderImage = itemView.findViewById(R.id.order_Image);
            orderName = itemView.findViewById(R.id.order_name);
            orderNum = itemView.findViewById(R.id.order_num);
            orderPrice = itemView.findViewById(R.id.order_price);
            orderDeliver = itemView.findViewById(R.id.order_deliver);
            detailsRR = itemView.findViewById(R.id.details_RR);
            orderNumber = itemView.findViewById(R.id.order_number);
            courierNumber = itemView.findViewById(R.id.courier_number);
            exchangeTime = itemView.findViewById(R.id.echange_time);
            consignee = itemView.findViewById(R.id.consignee);
            mobile = itemView.findViewById(R.id.mobile);
            receiverAddress = itemView.findViewById(R.id.receiver_address);
            up = itemView.findViewById(R.id.up_text);
            shopStyle = itemView.findViewById(R.id.shop_style);
            showRelative = itemView.findViewById(R.id.show_RR);
        }
    }
}
