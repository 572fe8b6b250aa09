/*
 * Manages the signed-in user's delivery addresses on one screen. initData reads the stored token
 * and the "target" extra, then loadAddress asks AddressPresenter for the list, and addressSuccess
 * rebuilds one inflated row per address. Adding and editing share one form, and editAid decides
 * whether saving goes to InsertAddressPresenter or EditAddressPresenter. After each successful
 * save, delete or default change, loadAddress runs again so the list is redrawn from the server.
 * When target is 1, tapping a row posts an ExChangeAddressBean on EventBus and closes the screen,
 * and leaving with an empty list posts an empty one.
 */
package com.example.wangxuezhijia.activity.addressactivity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.AddressBean;
import com.example.wangxuezhijia.bean.DefaultBean;
import com.example.wangxuezhijia.bean.DeleteAddressBean;
import com.example.wangxuezhijia.bean.EditAddressBean;
import com.example.wangxuezhijia.bean.InsertAddressBean;
import com.example.wangxuezhijia.bean.SelectDefaultBean;
import com.example.wangxuezhijia.custombean.ExChangeAddressBean;
import com.example.wangxuezhijia.mvp.presenter.AddressPresenter;
import com.example.wangxuezhijia.mvp.presenter.EditAddressPresenter;
import com.example.wangxuezhijia.mvp.presenter.InsertAddressPresenter;
import com.example.wangxuezhijia.mvp.view.EditAddressView_Interface;
import com.example.wangxuezhijia.mvp.view.InsertAddressView_Interface;
import com.example.wangxuezhijia.mvp.view.SetView_Interface;
import com.example.wangxuezhijia.utils.CookedUtils;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: lists the user's addresses, adds and edits them in the form below the list, sets the
 * default and deletes. With "target" 1 (from an exchange) tapping an address hands it to
 * ExchangeShopActivity as an ExChangeAddressBean and closes the screen.
 */
public class AddressActivity extends Base_MVP_Activity<SetView_Interface, AddressPresenter> implements View.OnClickListener, SetView_Interface {
    /**
     * These two presenters sit beside the base class's AddressPresenter, so each of their calls
     * passes its own anonymous callback instead of this activity.
     */
    private final EditAddressPresenter editAddressPresenter = new EditAddressPresenter();
    private final InsertAddressPresenter insertAddressPresenter = new InsertAddressPresenter();
    private LinearLayout addressList, addressForm;
    private TextView addressEmpty, addressAdd, addressSave;
    private EditText recipientsEdit, mobileEdit, areaEdit, detailEdit;
    private CheckBox defaultCheck;
    private ImageView addressBack;
    /**
     * Read once in initData and sent with every request on this screen.
     */
    private String token;
    /**
     * Defaults to 2 when the extra is missing. Only the value 1 changes behaviour: rows become
     * selectable and the back button reports an empty list.
     */
    private int target;
    /**
     * The address in the form; 0 while a new one is being added.
     */
    private int editAid;
    /**
     * Holds the last list from the server. It starts empty so the back-button check works before
     * the first reply, and it is never null because addressSuccess replaces a null list with an
     * empty one.
     */
    private List<AddressBean.DataBean> addresses = new ArrayList<>();

    @Override
    public AddressPresenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        addressList = findViewById(R.id.address_list);
        addressForm = findViewById(R.id.address_form);
        addressEmpty = findViewById(R.id.address_empty);
        addressAdd = findViewById(R.id.address_add);
        addressSave = findViewById(R.id.address_save);
        recipientsEdit = findViewById(R.id.address_recipients);
        mobileEdit = findViewById(R.id.address_mobile);
        areaEdit = findViewById(R.id.address_area);
        detailEdit = findViewById(R.id.address_detail);
        defaultCheck = findViewById(R.id.address_default);
        addressBack = findViewById(R.id.address_back);
        addressAdd.setOnClickListener(this);
        addressSave.setOnClickListener(this);
        addressBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        token = SpStorage.getStringValue(this, "userInfo", "token");
        target = getIntent().getIntExtra("target", 2);
        loadAddress();
    }

    /**
     * Every refresh after a change goes through here, and the result arrives in addressSuccess.
     */
    private void loadAddress() {
        presenter.getAddress(token, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_add:
                showForm(null);
                break;
            case R.id.address_save:
                saveAddress();
                break;
            case R.id.address_back:
                // Going back from an exchange with no address left tells it there is none.
                if (target == 1 && addresses.isEmpty()) {
                    EventBus.getDefault().post(new ExChangeAddressBean(0, null, null, null, null, null));
                }
                finish();
                break;
        }
    }

    /**
     * With a null bean the form opens for a new address, clearing every field and the default box.
     * Otherwise it is filled from bean and keeps its aid, so saveAddress sends an edit; for
     * example, editing an address whose status is 1 ticks the default box.
     */
    private void showForm(AddressBean.DataBean bean) {
        addressForm.setVisibility(View.VISIBLE);
        editAid = bean == null ? 0 : bean.getAid();
        recipientsEdit.setText(bean == null ? "" : bean.getRecipients());
        mobileEdit.setText(bean == null ? "" : bean.getMobilNo());
        areaEdit.setText(bean == null ? "" : bean.getAddress());
        detailEdit.setText(bean == null ? "" : bean.getDetailAddress());
        defaultCheck.setChecked(bean != null && bean.getStatus() == 1);
    }

    /**
     * Checks the trimmed fields before any request: recipients and both address parts through
     * isNotEmptyInsert, then the phone through CookedUtils.isMobileNO. Either failure shows a
     * toast and sends nothing.
     */
    private void saveAddress() {
        String recipients = recipientsEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String area = areaEdit.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();
        // A ticked box makes this address the default (status 1); otherwise status is 0.
        int status = defaultCheck.isChecked() ? 1 : 0;
        if (!insertAddressPresenter.isNotEmptyInsert(area, detail, recipients)) {
            ToastUtils.showShort(this, "收货人和地址不能为空");
            return;
        }
        if (!CookedUtils.isMobileNO(mobile)) {
            ToastUtils.showShort(this, "请输入正确的手机号");
            return;
        }
        // editAid is 0 only when the form was opened by the add button.
        if (editAid == 0) {
            insertAddressPresenter.getInsertAddress(token, area, detail, mobile, recipients, status, new InsertAddressView_Interface() {
                @Override
                public void insertAddressSuccess(InsertAddressBean insertAddressBean) {
                    saved(insertAddressBean.getResult(), insertAddressBean.getErrMsg());
                }

                @Override
                public void insertAddressFailture(Throwable e) {
                }
            });
        } else {
            // Only editAddressSuccess is acted on; the interface's other callbacks do nothing
            // here.
            editAddressPresenter.getEditAddress(token, area, detail, mobile, recipients, editAid, 2, status, new EditAddressView_Interface() {
                @Override
                public void editAddressSuccess(EditAddressBean editAddressBean) {
                    saved(editAddressBean.getResult(), editAddressBean.getErrMsg());
                }

                @Override
                public void selectDefaultSuccess(SelectDefaultBean selectDefaultBean) {
                }

                @Override
                public void deleteAddressSuccess(DeleteAddressBean deleteAddressBean) {
                }

                @Override
                public void editAddressFailture(Throwable e) {
                }
            });
        }
    }

    /**
     * Shared by insert and edit. On result "success" it hides the form and reloads the list. Any
     * other result shows the server's errMsg and leaves the form open with its input, so the user
     * can correct it and save again.
     */
    private void saved(String result, String errMsg) {
        if ("success".equals(result)) {
            ToastUtils.showShort(this, "保存成功");
            addressForm.setVisibility(View.GONE);
            loadAddress();
        } else {
            ToastUtils.showShort(this, errMsg);
        }
    }

    @Override
    public void addressSuccess(AddressBean addressBean) {
        // A null data list is treated as no addresses, which also shows the empty text.
        addresses = addressBean.getData() == null ? new ArrayList<AddressBean.DataBean>() : addressBean.getData();
        // Rows are rebuilt from scratch on each reply, so rows from an earlier load never remain.
        addressList.removeAllViews();
        addressEmpty.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
        // bean is final so that each row's listeners capture their own address.
        for (final AddressBean.DataBean bean : addresses) {
            // Inflated with attachToRoot false so the row keeps its layout params; it is added
            // explicitly at the end of the loop.
            View item = LayoutInflater.from(this).inflate(R.layout.address_recy_item, addressList, false);
            ((TextView) item.findViewById(R.id.addressItem_name)).setText(bean.getRecipients() + "  " + bean.getMobilNo());
            ((TextView) item.findViewById(R.id.addressItem_detail)).setText(bean.getAddress() + "  " + bean.getDetailAddress());
            TextView defaultText = item.findViewById(R.id.addressItem_default);
            // Status 1 marks the current default; the other rows offer to become the default.
            defaultText.setText(bean.getStatus() == 1 ? "默认地址" : "设为默认");
            defaultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply arrives in defaultSuccess, which reloads the list so the labels
                    // move to the new default.
                    presenter.getDefault(token, bean.getAid(), 1, AddressActivity.this);
                }
            });
            item.findViewById(R.id.addressItem_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showForm(bean);
                }
            });
            item.findViewById(R.id.addressItem_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(bean.getAid());
                }
            });
            // Only when the screen was opened with target 1 does tapping the row itself choose the
            // address.
            if (target == 1) {
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The leading 1 here and the 0 posted from the back button let the
                        // receiver tell a chosen address from none. The aid is sent as text.
                        EventBus.getDefault().post(new ExChangeAddressBean(1, String.valueOf(bean.getAid()), bean.getRecipients(),
                                bean.getMobilNo(), bean.getAddress(), bean.getDetailAddress()));
                        finish();
                    }
                });
            }
            addressList.addView(item);
        }
    }

    /**
     * Asks before deleting. The negative button has no listener, so it only closes the dialog; the
     * positive one sends the delete, whose reply reaches deleteAddressSuccess.
     */
    private void confirmDelete(final int aid) {
        new AlertDialog.Builder(this)
                .setMessage("确定删除该地址吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.getDeleteAddress(token, aid, AddressActivity.this);
                    }
                })
                .show();
    }

    @Override
    public void addressFailture(Throwable e) {
    }

    @Override
    public void selectDefaultSuccess(SelectDefaultBean selectDefaultBean) {
    }

    @Override
    public void deleteAddressSuccess(DeleteAddressBean deleteAddressBean) {
        // Reloads only on success; any other result leaves the list as it was and shows no
        // message.
        if ("success".equals(deleteAddressBean.getResult())) {
            ToastUtils.showShort(this, "删除成功");
            loadAddress();
        }
    }

    @Override
    public void defaultSuccess(DefaultBean defaultBean) {
        // Reloading redraws which row reads 默认地址.
        if ("success".equals(defaultBean.getResult())) {
            ToastUtils.showShort(this, "设置成功");
            loadAddress();
        }
    }
}
