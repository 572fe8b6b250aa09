/*
 * Collects a new child's name, sex, birth date, region and school, and sends them through the
 * presenter along with a stored token. initData reads the token, builds three parallel region
 * lists from the province.json asset and fills the two sex labels. initView binds the views and
 * sends every click to onClick. Each picker writes its choice into a field (sexInt, time,
 * childArea) and into its button's label. Save reads those fields and the two text boxes, requires
 * a non-empty name, and closes the screen only when the callback's result equals "success".
 */
package com.example.wangxuezhijia.activity.childrenactivity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.wangxuezhijia.R;
import com.example.wangxuezhijia.base.Base_MVP_Activity;
import com.example.wangxuezhijia.bean.InsertChildrenBean;
import com.example.wangxuezhijia.bean.JsonAddressBean;
import com.example.wangxuezhijia.mvp.presenter.InsertChildrenPresenter;
import com.example.wangxuezhijia.mvp.view.InsertChildrenView_Interface;
import com.example.wangxuezhijia.utils.ButtonUtils;
import com.example.wangxuezhijia.utils.GetJsonDataUtil;
import com.example.wangxuezhijia.utils.SpStorage;
import com.example.wangxuezhijia.utils.ToastUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public class InsertChildrenActivity extends Base_MVP_Activity<InsertChildrenView_Interface, InsertChildrenPresenter> implements View.OnClickListener {

    /**
     * Birth date as "yyyy-MM-dd", set only by the date picker; it stays null if no date was picked
     * and is sent as-is.
     */
    protected String time;
    /**
     * Region text joined as "province-city-area", set only by the region picker; null until a
     * region is chosen.
     */
    protected String childArea;
    private RelativeLayout childrenSexRR, childrenBirthRR, childrenAreaRR;
    private ImageView insertBack;
    private TextView insertSave;
    protected String token;
    protected Button insertSex, insertBirth, insertArea;
    /**
     * Sex code sent on save: 1 for 男, 2 for 女, and the int default 0 if no choice was made.
     */
    protected int sexInt;
    protected EditText children_nameEdit, childrenSchool;
    /**
     * First picker column, the parsed provinces; it is replaced wholesale in initJsonData.
     */
    private ArrayList<JsonAddressBean> options1Items = new ArrayList<>();
    /**
     * Index i holds the city names of province i, so it must stay aligned with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Index [i][c] holds the area names of city c in province i; each such list has at least one
     * entry.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Sex labels; the picker's selected index maps straight into this list.
     */
    private ArrayList<String> optionsItems = new ArrayList<>();

    /**
     * Appends both labels on every call, so the list grows if it is called more than once.
     */
    public void setItems() {
        optionsItems.add("男");
        optionsItems.add("女");
    }

    @Override
    public InsertChildrenPresenter initPresenter() {
        return new InsertChildrenPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Token kept under key "token" in the "userInfo" store; it is passed unchanged to the
        // presenter on save.
        token = SpStorage.getStringValue(this, "userInfo", "token");

        // Region lists must be filled before the area picker opens, because showPickerView indexes
        // them directly.
        initJsonData();
        setItems();
    }

    @Override
    protected void initView() {

        children_nameEdit = findViewById(R.id.consignee_edittext);
        childrenSchool = findViewById(R.id.schroll_edittext);

        childrenSexRR = findViewById(R.id.insert_childrenSexRR);
        childrenBirthRR = findViewById(R.id.insert_childrenBirthRR);
        childrenAreaRR = findViewById(R.id.insert_childrenAreaRR);

        insertSave = findViewById(R.id.insertChild_save);
        insertSex = findViewById(R.id.sex_btn);
        insertBirth = findViewById(R.id.selectBirth_btn);
        insertArea = findViewById(R.id.childrenArea_btn);
        insertBack = findViewById(R.id.inserchildren_back);


        insertSex.setOnClickListener(this);
        insertBirth.setOnClickListener(this);
        insertArea.setOnClickListener(this);
        insertSave.setOnClickListener(this);
        insertBack.setOnClickListener(this);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_insert_children;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.sex_btn:    //选择性别

                // Hides the cursor in the name box while the sex picker is shown.
                children_nameEdit.setCursorVisible(false);
                initSex();

                break;

            case R.id.selectBirth_btn:  //选择出生年月
                initBirthDate();

                break;

            case R.id.childrenArea_btn:    //选择地区
                showPickerView();

                break;

            case R.id.inserchildren_back:
                finish();
                break;


            case R.id.insertChild_save:

                // The helper is keyed by the save button id, so a quick second tap does not send a
                // duplicate insert.
                if (!ButtonUtils.isFastDoubleClick(R.id.insertChild_save)) {
                    initInsertChildren();
                }

                break;


        }
    }

    /**
     * Only the nickname is checked; school may be empty, and sex, time and area go out with
     * whatever the pickers set.
     */
    private void initInsertChildren() {
        String nickName = children_nameEdit.getText().toString().trim();
        String childSchool = childrenSchool.getText().toString().trim();

        // trim() runs first, so a name of only spaces is also rejected.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShort(InsertChildrenActivity.this, "昵称不能为空");
            return;
        }
        // The anonymous listener handles the presenter's outcome for this one request.
        presenter.getInsertChildren(token, nickName, sexInt, time, childArea, childSchool, new InsertChildrenView_Interface() {
            @Override
            public void insertChildrenSuccess(InsertChildrenBean insertChildrenBean) {
                String result = insertChildrenBean.getResult();
                // Constant-first equals avoids a null error when the result is missing; any other
                // value counts as failure.
                if ("success".equals(result)) {
                    ToastUtils.showShort(InsertChildrenActivity.this, "添加成功");
                    finish();
                } else {
                    ToastUtils.showShort(InsertChildrenActivity.this, "添加失败");
                }


            }


            @Override
            public void insertChildrenFailture(Throwable throwable) {
                ToastUtils.showShort(InsertChildrenActivity.this, "添加失败");
            }
        });


    }

    private void initSex() {

        // The picker gets one column here, so only the first index (i) is used.
        OptionsPickerView sexpvOptions = new OptionsPickerBuilder(InsertChildrenActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {

              // Index i selects from optionsItems, so 0 gives 男 and 1 gives 女.
              String tx = optionsItems.get(i);
                if (tx.equals("男")) {
                    sexInt = 1;
                    insertSex.setText("男");
                    insertSex.setTextColor(Color.parseColor("#000000"));

                } else if (tx.equals("女")) {
                    sexInt = 2;
                    insertSex.setText("女");
                    insertSex.setTextColor(Color.parseColor("#000000"));
                }

            }
        })
                .setCancelText("取消")         //取消按钮文字
                .setSubmitText("确定")           //确定按钮文字
                .isRestoreItem(false)           //切换时是否还原，设置默认选中第一项。
                .setSubmitColor(Color.parseColor("#000000")) //确定按钮文字颜色
                .setCancelColor(Color.GRAY) //取消按钮文字颜色
                .build();


        // Pre-selects the current label: 女 opens at 1; 男 or the untouched label opens at 0.
        int position = 0;
        if (insertSex.getText().equals("女")) {
            position = 1;
        }

        // The options must be set before the selection index, which refers to their positions.
        sexpvOptions.setPicker(optionsItems);
        sexpvOptions.setSelectOptions(position);
        sexpvOptions.show();
    }


    //出生年月的时间选择器
    private void initBirthDate() {

        TimePickerView pvTime; //时间选择器
        //时间选择器
        pvTime = new TimePickerBuilder(InsertChildrenActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // For example, a date of 7 March 2015 gives "2015-03-07".
                time = getTime(date);

                // Clears the label if formatting yields empty text; otherwise shows the date in
                // black.
                if (TextUtils.isEmpty(time)) {
                    insertBirth.setText("");
                } else {

                    insertBirth.setText(time);
                    insertBirth.setTextColor(Color.parseColor("#000000"));
                }

            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .isCenterLabel(false)
                .build();
        // A new picker is built on each tap, so it keeps no previous selection.
        pvTime.show();
    }

    private String getTime(Date date) {
        // A fresh formatter on each call; the pattern keeps year, month and day and drops the
        // time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(InsertChildrenActivity.this, new OnOptionsSelectListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.get(options1).getPickerViewText();

                // options2Items and options3Items are indexed with the province index, relying on
                // the alignment built in initJsonData.
                String opt2tx = options2Items.get(options1).get(options2);

                String opt3tx = options3Items.get(options1).get(options2).get(options3);


                // A city whose area list was padded with "" yields a trailing dash, for example
                // "P-C-".
                childArea = opt1tx + "-" + opt2tx + "-" + opt3tx;
                insertArea.setText(childArea);
                insertArea.setTextColor(Color.parseColor("#000000"));

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setTextColorOut(Color.BLACK)
                .setContentTextSize(18)
                .build();


        // All three levels go in together, and the library links each column to the one before by
        // index.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Each array element is turned back into a string and mapped by Gson to JsonAddressBean.
     */
    public ArrayList<JsonAddressBean> parseData(String result) {//Gson 解析
        ArrayList<JsonAddressBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; the resulting
                // exception ends the loop.
                JsonAddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonAddressBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            // Any parse error is only printed, so the caller gets the entries read so far,
            // possibly none.
            e.printStackTrace();
        }
        // Never null; bad or missing JSON gives an empty or partial list.
        return detail;
    }


    /**
     * Flattens the parsed provinces into the three aligned picker lists.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonAddressBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // One city list and one area list are added per province, keeping all three lists the same
        // length.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Each city adds one name to CityList and one list to Province_AreaList, so both stay
            // the same length.
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    // Example: a province with cities X (areas a, b) and Y (no areas) gives [X, Y]
                    // and [[a, b], [""]].
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                }
                // Appended at index c, matching the city's place in CityList.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }


}
