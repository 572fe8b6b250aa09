/*
 * Shows shop items as rows with an image, a name and a price in points, and reports taps through
 * an optional listener. The list comes in through the constructor and is read as given, so its
 * owner must notify the adapter after changing it.
 */
package com.example.wangxuezhijia.adapter.otheradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.bean.ShopBean;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.Viewholder> {

    private Context mContext;
    /**
     * Used directly rather than copied, and must not be null.
     */
    private List<ShopBean.DataBean.ListBean> shopList;
    private onShopItemClickListener mOnshopItemClick;

    public ShopListAdapter(Context mContext, List<ShopBean.DataBean.ListBean> shopList) {
        this.mContext = mContext;
        this.shopList = shopList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_recy_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        ShopBean.DataBean.ListBean listBean = shopList.get(position);
        viewholder.hotName.setText(listBean.getName());
        viewholder.hotIntegral.setText(listBean.getPrice()+"积分");
        String image = listBean.getImages();
        // Uses the first comma-separated image and falls back to the second when the first is
        // empty: ",b.jpg" loads b.jpg, while an empty images string loads nothing.
        String[] split = image.split(",");
        String url = split[0];
        if (null==url||url.isEmpty()) {
            if (split.length>=2) {
                Glide.with(mContext).load(split[1]).into(viewholder.hotImageitem);
            }
        } else {
            Glide.with(mContext).load(url).into(viewholder.hotImageitem);
        }
        // The position is fixed at bind time; with no listener set, the tap is ignored.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mOnshopItemClick) {
                    return;
                }
                mOnshopItemClick.onShopClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        private final ImageView hotImageitem;
        private final TextView hotName;
        private final TextView hotIntegral;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            hotImageitem = itemView.findViewById(R.id.shop_hot_image);
            hotName = itemView.findViewById(R.id.shop_hot_name);
            hotIntegral = itemView.findViewById(R.id.shop_hot_integral);
        }
    }

    /**
     * Can be set or replaced at any time, because each click reads the field when it happens.
     */
    public void setOnshopItemClickListener(onShopItemClickListener onshopItemClick) {
        mOnshopItemClick = onshopItemClick;
    }
    public interface onShopItemClickListener {
        void onShopClick(View v, int position);
    }
}
