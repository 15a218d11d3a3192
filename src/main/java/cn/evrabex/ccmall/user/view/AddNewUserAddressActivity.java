/*
 * Screen for adding or editing a delivery address. The intent's "type" picks the title, and an
 * optional address entry pre-fills the form. A task queued through TaskManager reads a province,
 * city and district tree from a bundled JSON asset into three parallel nested lists, which back a
 * three-level wheel picker for the region field. loadData seeds a parameter map with the type and
 * user id, and saveAddress checks the fields, adds the form values and posts the map. Any
 * successful response shows a toast and closes the screen.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.ProvinceInfo;
import cn.evrabex.ccmall.user.vo.UserAddressListVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.manager.TaskManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.utils.UIUtils;
import cn.evrabex.mvp.utils.ViewUtils;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddNewUserAddressActivity extends MvpActivity<MvpBasePresenter> {


    /**
     * Both values are sent as the "type" parameter. saveAddress posts only when type equals one of
     * these two.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_UPDATE = 4;
    @Bind(R.id.user_name_tv)
    EditText userNameTv;
    @Bind(R.id.user_phone_tv)
    EditText userPhoneTv;
    @Bind(R.id.user_address_tv)
    EditText userAddressTv;
    @Bind(R.id.user_detail_address_tv)
    EditText userDetailAddressTv;
    @Bind(R.id.user_address_info_layout)
    LinearLayout userAddressInfoLayout;
    @Bind(R.id.item_select_cb)
    CheckBox itemSelectCb;


    private int type;
    private List<ProvinceInfo> provinceInfos;
    /**
     * These three lists are parallel by index. totalCities.get(i) holds the cities of province i,
     * and totalArea.get(i).get(j) holds the districts of city j in province i.
     */
    private List<String> totalProvinces = new ArrayList<>();
    private List<List<String>> totalCities = new ArrayList<>();
    private List<List<List<String>>> totalArea = new ArrayList<>();

    private OptionsPickerView addressPickView;
    /**
     * These come from the passed entry or from the picker and are posted as separate fields. When
     * no entry is passed, they stay null until a region is picked.
     */
    private String province, city, area;
    private int userid;
    /**
     * Server id of the edited address, sent as recvID on update. It stays 0 when no entry is
     * passed.
     */
    private int id;

    /**
     * Created in loadData with type and userID, and then filled by saveAddress. Keys written by an
     * earlier save attempt are overwritten by the next one.
     */
    private ArrayMap<String, Serializable> params;

    @Override
    public int getViewLayout() {
        return R.layout.activity_add_new_user_adress;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        // A missing extra counts as an add. Any other value shows the edit title.
        type = intent.getIntExtra("type", TYPE_ADD);
        if (type == TYPE_ADD) {
            setTitle("新增地址");
        } else {
            setTitle("修改地址");
        }
        setMenuText("保存");
        // Without an entry the form starts empty. With one, the region text is province, city and
        // area joined with no separator.
        UserAddressListVo.AddressEntity addressEntity = intent.getParcelableExtra("addressEntity");
        if (addressEntity != null) {
            userNameTv.setText(addressEntity.getUserName());
            userPhoneTv.setText(addressEntity.getPhone());
            province = addressEntity.getProvince();
            city = addressEntity.getCity();
            area = addressEntity.getArea();
            id = addressEntity.getId();
            userid = addressEntity.getUserID();
            userAddressTv.setText(province + city + area);

            userDetailAddressTv.setText(addressEntity.getAddress());

            // Only an isDefault of exactly 1 checks the box.
            itemSelectCb.setChecked(addressEntity.getIsDefault() == 1);
        }

        // The picker in onClick reads the lists that this parse fills.
        TaskManager.getDefault().post(new Runnable() {
            @Override
            public void run() {
                parseAddressJsonInfo();
            }
        });

    }

    /**
     * Reads the whole asset, parses it with fastjson into ProvinceInfo objects, then flattens each
     * province into one entry of each of the three lists. On an IOException the trace is printed
     * and the lists keep whatever was added so far.
     */
    private void parseAddressJsonInfo() {

        try {
            InputStream in = UIUtils.getContext().getAssets().open("ChinaCity.json");
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line;
            StringBuffer buffer = new StringBuffer();
            // readLine drops line terminators, and joining the lines without them still gives
            // valid JSON text.
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
            }
            bufferedReader.close();
            provinceInfos = JSON.parseArray(buffer.toString(), ProvinceInfo.class);

            for (ProvinceInfo info : provinceInfos) {
                totalProvinces.add(info.getAreaName());
                List<ProvinceInfo.CitiesBean> cities = info.getCities();
                // cityNames is added before it is filled. That is fine because the same reference
                // is filled below.
                ArrayList<String> cityNames = new ArrayList<>();
                totalCities.add(cityNames);
                // Holds one district list per city, in the same order as cityNames, so a city
                // index selects its districts.
                List<List<String>> areaNamesByCity = new ArrayList<>();

                for (ProvinceInfo.CitiesBean cityBean : cities) {
                    cityNames.add(cityBean.getAreaName());
                    List<ProvinceInfo.CitiesBean.CountiesBean> counties = cityBean.getCounties();
                    List<String> areaNames = new ArrayList<>();
                    areaNamesByCity.add(areaNames);
                    // A city without counties gets one empty name so the third wheel still has an
                    // item at index 0, and picking that city sets area to "".
                    if (counties == null) {
                        areaNames.add("");
                    } else {
                        for (ProvinceInfo.CitiesBean.CountiesBean county : counties) {
                            areaNames.add(county.getAreaName());
                        }
                    }
                }
                totalArea.add(areaNamesByCity);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

        // Uses the type set in initView. Every value other than TYPE_ADD is stored as TYPE_UPDATE.
        params = new ArrayMap<>();
        if (type == TYPE_ADD) {
            params.put("type", TYPE_ADD);

        } else {
            params.put("type", TYPE_UPDATE);
        }
        // Falls back to 0 when no user id is stored in preferences.
        params.put("userID", PreferenceManager.getInt("userId", 0));
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // The url and response are not inspected, so any successful post ends the screen.
        ToastUtil.showShort("保存成功!");
        finish();
    }


    /**
     * The picker is built on the first tap and reused afterwards.
     */
    @OnClick(R.id.user_address_tv)
    public void onClick(View view) {
        UIUtils.hideKeyboard(userAddressTv);
        if (addressPickView == null) {
            addressPickView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    UIUtils.hideKeyboard(userAddressTv);
                    // The three options are positions in the three wheels. For example, 2, 0 and 1
                    // give totalProvinces.get(2), totalCities.get(2).get(0) and
                    // totalArea.get(2).get(0).get(1).
                    province = totalProvinces.get(options1);
                    city = totalCities.get(options1).get(options2);
                    area = totalArea.get(options1).get(options2).get(options3);
                    String addressText = province + city + area;
                    userAddressTv.setText(addressText);
                    addressPickView.dismiss();

                }
            }).setTitleText("城市选择")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.BLUE)//设置分割线的颜色
                    .setSelectOptions(0, 0, 0)//默认选中项
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.BLACK)
                    .setCancelColor(Color.LTGRAY)
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setSubmitColor(Color.BLUE)
                    .setTextColorCenter(Color.BLACK)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();
            // setPicker receives the same list objects that parseAddressJsonInfo fills in place.
            addressPickView.setPicker(totalProvinces, totalCities, totalArea);
        }
        addressPickView.show();
    }

    /**
     * The checks run in order, and the first empty field stops the save. The region field is
     * checked with TextUtils and its own toast.
     */
    @OnClick(R.id.menuView)
    public void saveAddress() {

        if (ViewUtils.isEmpty(userNameTv, "收货人不能为空")) {
            return;
        }
        if (ViewUtils.isEmpty(userPhoneTv, "手机号码不能为空!")) {
            return;
        }
        if (TextUtils.isEmpty(userAddressTv.getText().toString())) {
            ToastUtil.showShort("收货地址不能为空!");
            return;
        }
        if (ViewUtils.isEmpty(userDetailAddressTv, "详细地址不能为空!")) {
            return;
        }
        if (type == TYPE_ADD) {
            params.put("recvName", userNameTv.getText().toString());
            params.put("phone", userPhoneTv.getText().toString());
            params.put("province", province);
            params.put("city", city);
            params.put("area", area);
            params.put("address", userDetailAddressTv.getText().toString());
            // The default-address flag is sent as "key": 1 when checked, otherwise 0.
            params.put("key", itemSelectCb.isChecked() ? 1 : 0);

            presenter.postData(ApiConfig.API_USER_ADDRESS_ACTION, params);
        }
        if (type == TYPE_UPDATE) {
            // An update sends the same fields as an add, plus the address id under recvID.
            params.put("recvID", id);
            params.put("recvName", userNameTv.getText().toString());
            params.put("phone", userPhoneTv.getText().toString());
            params.put("province", province);
            params.put("city", city);
            params.put("area", area);
            params.put("address", userDetailAddressTv.getText().toString());
            params.put("key", itemSelectCb.isChecked() ? 1 : 0);

            presenter.postData(ApiConfig.API_USER_ADDRESS_ACTION, params);
        }
    }

}
