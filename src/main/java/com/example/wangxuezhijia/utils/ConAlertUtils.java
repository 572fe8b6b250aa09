/*
 * Builds three chained point-exchange dialogs. initExchange lets the user pick a quantity between
 * 1 and the stock count. Its exchange button compares the user's points with quantity times unit
 * price, then opens either the insufficient-points dialog or the confirmation dialog. Confirming
 * saves the item details through SpStorage and starts ExchangeShopActivity; the
 * insufficient-points dialog can open SignActivity. The quantity, its label and the listener are
 * static, so only one quantity dialog's state exists at a time.
 */
package com.example.wangxuezhijia.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.orderactivity.ExchangeShopActivity;
import com.example.wangxuezhijia.activity.otheractivity.SignActivity;

/**
 * 通用弹框工具类
 */
public class ConAlertUtils {
    /**
     * Current quantity. It is reset to 1 by each initExchange and read again when the confirmation
     * is accepted, so any change made before that tap alters what is saved.
     */
    public static int number=1;
    /**
     * Quantity label of the most recently opened quantity dialog; null until initExchange has run
     * once.
     */
    private static TextView shopNum;
    /**
     * Optional listener told of each quantity change made by the plus and minus buttons. It is not
     * called for the reset to 1 or by setNumber.
     */
    public static OnClick onClick;
    /**
     * 立即兑换
     */
    public static void initExchange(Context context,int shopPricenum,int userIntegral,String shopName, String images,int shopPrice,int shopInventory,int integral,int goodid) {
        AlertDialog exchangeDialog =new AlertDialog.Builder(context).create();
        exchangeDialog.setCanceledOnTouchOutside(false);
        // Shown before the window content is replaced: AlertDialog installs its default layout
        // when first shown, which would overwrite a layout set earlier.
        exchangeDialog.show();
        View view= LayoutInflater.from(context).inflate(R.layout.pop_exchange,null);
        Window window = exchangeDialog.getWindow();
        // Transparent window background, so only the inflated layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(window.getAttributes());
        ImageView reduceImage=view.findViewById(R.id.reduce_image);
        ImageView addImage=view.findViewById(R.id.add_image);
        shopNum=view.findViewById(R.id.shop_num);
        RelativeLayout exchangeLayout=view.findViewById(R.id.shop_exchange);
        number=1;
        shopNum.setText(number+"");
        exchangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the current quantity. For example, unit price 200 at quantity 3 needs 600,
                // so a balance of 500 opens the insufficient-points dialog and 600 or more opens
                // the confirmation.
                if ( userIntegral< number*shopPricenum){
                    initShopNoIntegral(context,userIntegral);
                }else {
                    // Passes the total cost as money. The quantity is not passed; it is read from
                    // the static field on confirmation.
                    initExchangeShop(context,number*shopPricenum,userIntegral,shopName,images,shopPrice,shopInventory,integral,goodid);
                }
                // Closes after either branch, so cancelling the next dialog does not return to
                // quantity selection.
                exchangeDialog.dismiss();
            }
        });
        reduceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity never drops below 1; at 1 only a toast is shown.
                if (number>1){
                    number=number-1;
                    shopNum.setText(number+"");
                    if (onClick!=null){
                        onClick.OnClickNumber(number);
                    }
                }else {
                    ToastUtils.showShort(AppliactionUtils.getApp(),"不能再少了");
                }
            }
        });
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper bound is shopInventory. With stock 5 the plus button stops at 5; with
                // stock 0 or less the quantity stays at 1.
                if (number>=shopInventory){
                    ToastUtils.showShort(context,"该商品库存不足！");
                }else {
                    number=number+1;
                    shopNum.setText(number+"");
                    if (onClick!=null){
                        onClick.OnClickNumber(number);
                    }
                }

            }
        });
        window.setContentView(view);
    }
    /**
     * 立即构建兑换
     */
    public static void initExchangeShop(Context context, int money, int userIntegral, String shopName, String images, int shopPrice, int shopInventory,int integral,int goodid) {
        // With a null context no dialog is shown.
        if (context!=null) {
            AlertDialog exchangeShopDialog = new AlertDialog.Builder(context).create();
            exchangeShopDialog.setCanceledOnTouchOutside(false);
            exchangeShopDialog.show();
            View view = LayoutInflater.from(context).inflate(R.layout.shop_pay, null);
            Window window = exchangeShopDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(window.getAttributes());
            TextView shopAllIntegral = view.findViewById(R.id.shop_integral_text);
            TextView shopBeforeIntegral = view.findViewById(R.id.shop_before_integral);
            RelativeLayout cancle = view.findViewById(R.id.shop_cancle);
            RelativeLayout sure = view.findViewById(R.id.shop_sure);
            shopAllIntegral.setText(money + "积分");
            shopBeforeIntegral.setText(userIntegral + "");
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exchangeShopDialog.dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ExchangeShopActivity.class);
                    // Every value is written through SpStorage as a string under the
                    // exchangShopDetailsBean group before the activity starts. Numbers are
                    // converted by string concatenation.
                    SpStorage.setStringValue(context, "exchangShopDetailsBean", "shopimages", images);
                    SpStorage.setStringValue(context, "exchangShopDetailsBean", "integral", integral + "");
                    SpStorage.setStringValue(context, "exchangShopDetailsBean", "shopPrice", shopPrice + "");
                    SpStorage.setStringValue(context, "exchangShopDetailsBean", "shopInventory", shopInventory + "");
                    SpStorage.setStringValue(context, "exchangShopDetailsBean", "shopName", shopName);
                    // number is the static quantity at the moment of the tap. allIntegral is the
                    // total computed when the exchange button was pressed.
                    SpStorage.setStringValue(context, "exchangShopDetailsBean", "number", number + "");
                    SpStorage.setStringValue(context, "exchangShopDetailsBean", "allIntegral", money + "");
                    SpStorage.setStringValue(context,"exchangShopDetailsBean","goodid",goodid+"");
                    context.startActivity(intent);
                    exchangeShopDialog.dismiss();
                }
            });
            window.setContentView(view);
        }
    }
    /**
     *积分不足
     */
    public static void initShopNoIntegral(Context context,int userintegral) {
        AlertDialog shopNoExchangeDialog =new AlertDialog.Builder(context).create();
        shopNoExchangeDialog.setCanceledOnTouchOutside(false);
        shopNoExchangeDialog.show();
        View view= LayoutInflater.from(context).inflate(R.layout.shop_no_pay,null);
        Window window = shopNoExchangeDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(window.getAttributes());
        TextView shopBeforeIntegral=view.findViewById(R.id.shop_nobefore_integral);
        TextView moreIntegralText=view.findViewById(R.id.more_integral_text);
        RelativeLayout sureLayout=view.findViewById(R.id.shop_nopay_sure);
        shopBeforeIntegral.setText(userintegral+"");
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopNoExchangeDialog.dismiss();
            }
        });
        moreIntegralText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, SignActivity.class);
                context.startActivity(intent);
                shopNoExchangeDialog.dismiss();
            }
        });
        window.setContentView(view);
    }

    /**
     * Returns the quantity last chosen or set; this is 1 right after a fresh initExchange.
     */
    public static int getNumber(){
        return number;
    }

    /**
     * Instance method that changes the shared static quantity and label. It needs initExchange to
     * have run first, since shopNum is null before that. It neither notifies onClick nor checks
     * the 1-to-stock bounds.
     */
    public void setNumber(int newNumber){
        number = newNumber;
        shopNum.setText(newNumber+"");
    }

    /**
     * Replaces any earlier listener. It is kept statically, so it stays set across dialogs until
     * replaced.
     */
    public static void setOnClick(OnClick listener){
        onClick=listener;
    }




    public interface OnClick{
        void OnClickNumber(int number);
    }

}
