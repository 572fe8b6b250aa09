/*
 * Edits the user's profile. initData sends two requests, one for the profile and one for the
 * education choices, and they may return in either order. Both userinfoDetailSuccess and
 * insertEducationSuccess call showEducation, so the education label appears whichever reply comes
 * last. Sex and education are kept as codes and mirrored into the "userInfo" store as they change;
 * the other values are read from the views when saving. A picked gallery image is read into bytes
 * and uploaded as a multipart part.
 */
package com.example.wangxuezhijia.activity.otheractivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.activity.updateactivity.UpdateNameActivity;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.HeadPicBean;
import com.example.wangxuezhijia.bean.InsertEducationBean;
import com.example.wangxuezhijia.bean.UpdateUserInfoDetailBean;
import com.example.wangxuezhijia.bean.UserInfoDetailBean;
import com.example.wangxuezhijia.mvp.presenter.UserInfoDetailPresenter;
import com.example.wangxuezhijia.mvp.view.UserInfoDetailView_Interface;
import com.example.wangxuezhijia.utils.GetJsonDataUtil;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料: shows the profile, edits and saves it, uploads a head picture chosen from the
 * gallery, and opens UpdateNameActivity for the nickname.
 */
public class PersonalDataActivity extends Base_MVP_Activity<UserInfoDetailView_Interface, UserInfoDetailPresenter> implements View.OnClickListener, UserInfoDetailView_Interface {
    /**
     * Request code that links the gallery result back to onActivityResult.
     */
    private static final int PICK_HEAD = 1;
    private ImageView personalBack, personalHeadpic;
    private TextView personalName, personalPhone, personalSex, personalBirth, personalEducation, personalSave;
    private EditText personalArea, personalEmail, personalWork, personalProfession, personalPosition, personalIncome;
    private String token;
    /**
     * 1 for 男, 2 for 女, and 0 until known; sent as is when saving.
     */
    private int sex;
    /**
     * Holds the id of the chosen education entry, not its position in educations.
     */
    private int education;
    /**
     * Null until the education list arrives; before then the chooser and showEducation do nothing.
     */
    private List<InsertEducationBean> educations;

    @Override
    public UserInfoDetailPresenter initPresenter() {
        return new UserInfoDetailPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {
        personalBack = findViewById(R.id.personal_back);
        personalHeadpic = findViewById(R.id.personal_headpic);
        personalName = findViewById(R.id.personal_name);
        personalPhone = findViewById(R.id.personal_phone);
        personalSex = findViewById(R.id.personal_sex);
        personalBirth = findViewById(R.id.personal_birth);
        personalEducation = findViewById(R.id.personal_education);
        personalSave = findViewById(R.id.personal_save);
        personalArea = findViewById(R.id.personal_area);
        personalEmail = findViewById(R.id.personal_email);
        personalWork = findViewById(R.id.personal_work);
        personalProfession = findViewById(R.id.personal_profession);
        personalPosition = findViewById(R.id.personal_position);
        personalIncome = findViewById(R.id.personal_income);
        // Only these views take clicks. The EditTexts are typed into directly and read on save,
        // and the phone is display only.
        for (View v : new View[]{personalBack, personalHeadpic, personalName, personalSex, personalBirth, personalEducation, personalSave}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        token = SpStorage.getStringValue(this, "userInfo", "token");
        presenter.getUserInfoDetail(token, this);
        presenter.getInsertEducation(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UpdateNameActivity stores the new nickname.
        personalName.setText(SpStorage.getStringValue(this, "userInfo", "nickname"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_back:
                finish();
                break;
            case R.id.personal_headpic:
                // Any image type may be picked, and the choice comes back in onActivityResult
                // under PICK_HEAD.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_HEAD);
                break;
            case R.id.personal_name:
                startActivity(new Intent(this, UpdateNameActivity.class));
                break;
            case R.id.personal_sex:
                chooseSex();
                break;
            case R.id.personal_birth:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Formatted as zero-padded year-month-day; the type array shows only the
                        // year, month and day wheels.
                        personalBirth.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").build().show();
                break;
            case R.id.personal_education:
                chooseEducation();
                break;
            case R.id.personal_save:
                // The birthday is sent as the label's text, so an unchanged profile resends the
                // loaded value. Sex and education are sent as codes.
                presenter.getUpdateUserInfoDetail(token, sex, personalBirth.getText().toString(), text(personalArea), text(personalEmail),
                        text(personalWork), text(personalProfession), text(personalPosition), text(personalIncome), education, this);
                break;
        }
    }

    /**
     * Trims the text, so a field holding only spaces is sent as empty.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void chooseSex() {
        final String[] sexes = {"男", "女"};
        new AlertDialog.Builder(this).setItems(sexes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is 0 for 男 and 1 for 女, giving the codes 1 and 2.
                sex = which + 1;
                SpStorage.setStringValue(PersonalDataActivity.this, "userInfo", "sexInt", String.valueOf(sex));
                personalSex.setText(sexes[which]);
            }
        }).show();
    }

    private void chooseEducation() {
        if (educations == null) {
            return;
        }
        // The names are in list order, so the dialog's which indexes the same entry in educations.
        String[] names = new String[educations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = educations.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the entry's id, not which.
                education = educations.get(which).getId();
                SpStorage.setStringValue(PersonalDataActivity.this, "userInfo", "eid", String.valueOf(education));
                personalEducation.setText(educations.get(which).getName());
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and results without a URI.
        if (requestCode != PICK_HEAD || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            // The whole image is read into memory before the upload.
            byte[] picture = GetJsonDataUtil.readBytes(getContentResolver().openInputStream(uri));
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), picture);
            // Sent as the "file" form part named head.png, whatever format was picked. The reply
            // reaches headpicSuccess.
            presenter.getHeadPic(token, MultipartBody.Part.createFormData("file", "head.png", body), this);
        } catch (Exception e) {
            ToastUtils.showShort(this, "图片读取失败");
        }
    }

    @Override
    public void userinfoDetailSuccess(UserInfoDetailBean userInfoDetailBean) {
        UserInfoDetailBean.DataBean data = userInfoDetailBean.getData();
        // A failed result or missing data leaves the screen as first laid out.
        if (!"success".equals(userInfoDetailBean.getResult()) || data == null) {
            return;
        }
        sex = data.getSex();
        education = data.getEducation();
        // The presenter falls back on these when saving.
        SpStorage.setStringValue(this, "userInfo", "sexInt", String.valueOf(sex));
        SpStorage.setStringValue(this, "userInfo", "birthDate", data.getBirthday());
        SpStorage.setStringValue(this, "userInfo", "perArea", data.getArea());
        SpStorage.setStringValue(this, "userInfo", "eid", String.valueOf(education));
        personalName.setText(data.getNickname());
        personalPhone.setText(data.getLoginName());
        // Codes other than 1 and 2 show no sex.
        personalSex.setText(sex == 1 ? "男" : sex == 2 ? "女" : "");
        personalBirth.setText(data.getBirthday());
        personalArea.setText(data.getArea());
        personalEmail.setText(data.getEmail());
        personalWork.setText(data.getWork_on());
        personalProfession.setText(data.getProfession());
        personalPosition.setText(data.getPosition());
        personalIncome.setText(data.getYear_income());
        // Names the education only if the list has already arrived; otherwise
        // insertEducationSuccess does it later.
        showEducation();
        Glide.with(this).load(data.getHead()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(personalHeadpic);
    }

    private void showEducation() {
        if (educations == null) {
            return;
        }
        // No match leaves the label unchanged. The loop does not stop at the first match, so a
        // later entry with the same id wins.
        for (InsertEducationBean bean : educations) {
            if (bean.getId() == education) {
                personalEducation.setText(bean.getName());
            }
        }
    }

    @Override
    public void userinfoDetailFailture(Throwable e) {
    }

    @Override
    public void updateUserinfoDetailSuccess(UpdateUserInfoDetailBean updateUserInfoDetailBean) {
        // Success closes the screen; any other result shows the server's errMsg and keeps the
        // edits on screen.
        if ("success".equals(updateUserInfoDetailBean.getResult())) {
            ToastUtils.showShort(this, "保存成功");
            finish();
        } else {
            ToastUtils.showShort(this, updateUserInfoDetailBean.getErrMsg());
        }
    }

    @Override
    public void headpicSuccess(HeadPicBean headPicBean) {
        // Any other result shows no message, and the old picture stays.
        if ("success".equals(headPicBean.getResult())) {
            // MyFragment shows the stored head picture.
            SpStorage.setStringValue(this, "userInfo", "head", headPicBean.getData());
            Glide.with(this).load(headPicBean.getData()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(personalHeadpic);
            ToastUtils.showShort(this, "头像上传成功");
        }
    }

    @Override
    public void insertEducationSuccess(List<InsertEducationBean> insertEducationBeans) {
        educations = insertEducationBeans;
        showEducation();
    }
}
