/*
 * Runs the screen that creates a new delivery address or edits an existing one. init uses the
 * optional "data" string-array extra to choose edit or create mode, prefills the fields in edit
 * mode, and picks the add and update endpoints. loadData fetches the region tree, which
 * parseCityData flattens into three parallel picker lists. Confirming a region in the three-level
 * picker sets province, city and district ids and names, then triggers getTownList, whose result
 * feeds the one-level town picker. rightClick validates the form and posts it. Every OkHttp
 * callback returns to the UI thread before it touches views or the shared lists.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.CityBean;
import com.evvevex.mxx.bean.CityPickerJsonBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.TownBean;
import com.evvevex.mxx.databinding.ActivityAddAddressBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.PwdCheckUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseActivity2 to call init, loadData, rightClick, leftClick and receiveEvent, and to
 * provide bindingView.
 */
public class AddAddressActivity extends BaseActivity2<ActivityAddAddressBinding> {

    private static final String TAG = "AddAddressActivity";
    private String[] intentData;//0-id，1-收货人，2-手机，3-是否为默认，4-详细地址，5-省份id，6-省份名字，7-城市id，8-城市名字，9-地区id，10-地区名字,11-街道id，12-街道名字
    private String receiveName;//收货人姓名
    private String mobile;//联系人手机
    private String address;//详细地址
    /**
     * Decides between updateUrl with addressId in the request and addUrl without it, and picks the
     * toast wording.
     */
    private boolean isUpdate=false;//是否编辑
    /**
     * Sent unchanged on save and never edited here, so create mode sends the long default 0.
     */
    private long status;//是否默认
    private long addressId;//收货地址id
    /**
     * Names start as "" rather than null, so the equals() matching in the parsers and the region
     * text built from them stay safe.
     */
    private String pName="",cName="",dName="",tName="";//省份，城市，地区名称,街道名称
    /**
     * 0 means not chosen, which rightClick checks. dId is -1 when the chosen city has no
     * districts.
     */
    private long pId=0,cId=0,dId=0,tId=0;//省份，城市，地区id,街道id
    /**
     * Starting wheel positions for the pickers, found by matching the current names during
     * parsing. They default to 0, the first entry.
     */
    private int selectP=0,selectC=0,selectD=0,selectT=0;
    private String addUrl;//添加地址
    private String updateUrl;//修改地址

    /**区域**/
    private List<CityBean.DataBean> provinceList=new ArrayList<>();//地区数据
    private List<CityBean.DataBean.ProvinceBean.CitiesBean> citiesList=new ArrayList<>();
    private List<CityBean.DataBean.ProvinceBean.CitiesBean.DistrictsBean> districtsList=new ArrayList<>();
    /**
     * pickerListP, pickerListC and pickerListA are parallel: entry i of each belongs to the same
     * province. pickerListC.get(i).get(j) is that province's city j, and pickerListA.get(i).get(j)
     * holds that city's district names.
     */
    private ArrayList<CityPickerJsonBean> pickerListP=new ArrayList<>();//省份数据
    private ArrayList<ArrayList<String>> pickerListC=new ArrayList<>();//城市数据
    private ArrayList<ArrayList<ArrayList<String>>> pickerListA=new ArrayList<>();//地区数据
    /**
     * Town entries reuse CityPickerJsonBean, with pid holding the town id.
     */
    private ArrayList<CityPickerJsonBean> townList=new ArrayList<>();//乡镇数据

    @Override
    public void init() {
        setContentView(R.layout.activity_add_address);
        setRightTitle("保存");
        // A missing extra gives null, which means create mode.
        intentData=getIntent().getStringArrayExtra("data");
        if (intentData!=null){
            isUpdate=true;
            setTitle("修改地址");
            // Each numeric slot goes through Integer.parseInt, so a null or non-numeric value
            // throws NumberFormatException. A caller without a town must still pass a number such
            // as 0, which this screen treats as no town.
            addressId=Integer.parseInt(intentData[0]);//收货地址id
            receiveName=intentData[1];//收货人
            mobile=intentData[2];//联系人手机
            status=Integer.parseInt(intentData[3]);//是否默认
            address=intentData[4];//详细地址
            pId=Integer.parseInt(intentData[5]);//省份id
            // Null names become "" so they can be concatenated and compared.
            pName=intentData[6]==null?"":intentData[6];//省份名字
            cId=Integer.parseInt(intentData[7]);//城市id
            cName=intentData[8]==null?"":intentData[8];//城市名字
            dId=Integer.parseInt(intentData[9]);//地区id
            dName=intentData[10]==null?"":intentData[10];//地区名字
            tId=Integer.parseInt(intentData[11]);//街道id
            tName=intentData[12]==null?"":intentData[12];//街道名字

            bindingView.etName.setText(receiveName);
            bindingView.etAdd.setText(address);
            bindingView.etPhone.setText(mobile);

            //地区赋值
            String temp=pName+" "+cName+" "+dName;
            bindingView.etRegion.setText(temp);
            bindingView.tvTown.setText(tName);

            // Loads the towns for the stored area so the town picker has entries and rightClick's
            // town check can use them.
            getTownList();
        }else {
            isUpdate=false;
            setTitle("新建收货地址");

        }

        // The endpoint pair is fixed once here from MyApplication.isParent().
        if (MyApplication.isParent()){
            addUrl= "https://api.mall.example/api/addressParent/addressAdd";
            updateUrl= "https://api.mall.example/api/addressParent/addressUpdate";
        }else {
            addUrl= "https://api.mall.example/api/address/addressAdd";
            updateUrl= "https://api.mall.example/api/address/addressUpdate";
        }
    }

    @Override
    protected void rightClick() {
        // Reads the fields again on every save. The checks run in order and stop at the first
        // failure with a toast.
        mobile=bindingView.etPhone.getText().toString();
        address=bindingView.etAdd.getText().toString();
        receiveName=bindingView.etName.getText().toString();
        // Rejects input that is only whitespace. The length checks below count untrimmed
        // characters, so " a " (length 3) passes.
        if (receiveName.trim().isEmpty()){
            ToastUtil.show("收货人姓名请输入2~25个字符");
            return;
        }
        if (receiveName.length()>25){
            ToastUtil.show("您输入的姓名过长");
            return;
        }
        if (receiveName.length()<2){
            ToastUtil.show("您输入的姓名过短");
            return;
        }

        if (mobile.length()!=11||!PwdCheckUtil.isPhone(mobile)){
            ToastUtil.show("请输入正确的手机号码");
            return;
        }

        // No district is required, because a city without districts leaves dId at -1.
        if (pId==0||cId==0){
            ToastUtil.show("请选择省市区");
            return;
        }

        // A town is required only when the last town fetch returned at least one entry. If that
        // fetch failed or came back empty, saving goes ahead without a town.
        if (tId==0&&townList.size()>0){
            ToastUtil.show("请选择街道");
            return;
        }

        if (address.isEmpty()){
            ToastUtil.show("请填写详细地址");
            return;
        }
        if (address.length()<5){
            ToastUtil.show("您输入的地址信息过短");
            return;
        }
        if (address.length()>120){
            ToastUtil.show("您输入的地址信息过长");
            return;
        }

        HashMap<String,Object> map=new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("receiveName",receiveName);//收件人
        map.put("mobile",mobile);//手机号
        map.put("provinceid",pId);//所在省份id
        map.put("provincename",pName);//所在省份名字
        map.put("cityid",cId);//所在城市id
        map.put("cityname",cName);//所在城市名字
        // A dId of 0 or -1 leaves both district keys out of the request.
        if (dId>0){
            map.put("districtid",dId);//所在地区id
            map.put("districtname",dName);//所在地区名字
        }
        if (tId>0){
            map.put("townId",tId);//街道id
            map.put("townName",tName);//街道名字
        }

        map.put("address",address);//详细地址
        map.put("status",status);//是否设置为默认收货地址
        // Starts from the add endpoint and switches to update only in edit mode.
        String url=addUrl;
        if (isUpdate){
            map.put("addressId",addressId);//收货地址ID
            url=updateUrl;
        }
        //日志中不输出token
        HashMap<String,Object> logMap=new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG,"新建收货地址map======="+logMap);

        // OkHttp calls these methods on a background thread, so every UI step below goes through
        // runOnUiThread.
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"新建收货地址失败======="+e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isUpdate){
                            ToastUtil.show("修改失败");
                        }else {
                            ToastUtil.show("保存失败");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body returns without any toast, and the screen stays open.
                if (response.body() == null) return;
                // string() uses up the body, so it can be read only once.
                String json= response.body().string();
                L.e(TAG, "新建收货地址成功======" + json);
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int code=jsonObject.optInt("code");
                    String desc=jsonObject.optString("desc");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 1000 means success: the toast shows and finish closes the
                            // screen. Any other code goes to LoginUtil.respError with 273 and 274,
                            // the same codes receiveEvent switches on.
                            if (code==1000){
                                if (isUpdate){
                                    ToastUtil.show("修改成功");
                                }else {
                                    ToastUtil.show("保存成功");
                                }
                                finish();
                            }else {
                                LoginUtil.respError(code,desc,273, 274);
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply goes through the same path as a network error, so it shows
                    // the same failure toast. onFailure posts to the UI thread itself, so calling
                    // it from here is fine.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    @Override
    public void loadData() {
        // This runs again whenever receiveEvent gets 273, which refreshes the region list.
        super.loadData();
        //获取城市列表
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",SpUtil.getUserToken());
        HttpUtils.doPost("https://api.mall.example/api/city/getCityList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"获取地区列表失败======="+e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取地区列表失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                String json= response.body().string();
                L.e(TAG, "获取地区列表成功======" + json);
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int code=jsonObject.optInt("code");
                    String desc=jsonObject.optString("desc");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing on the UI thread means the picker lists only change on the
                            // thread that reads them.
                            if (code==1000){
                                //解析三级城市列表
                                parseCityData(json);
                            }else {
                                LoginUtil.respError(code,desc,273, 274);
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    //解析三级城市列表
    private void parseCityData(String json) {
        // Parses the full reply again with Gson; the JSONObject step only read code and desc.
        // Every list is cleared first, so a reload does not add duplicates.
        CityBean cityBean=new Gson().fromJson(json,CityBean.class);
        provinceList.clear();
        citiesList.clear();
        districtsList.clear();
        pickerListP.clear();
        pickerListC.clear();
        pickerListA.clear();
        provinceList.addAll(cityBean.getData());
        // These two lines need at least one province and a first city. An empty data array makes
        // get(0) throw.
        citiesList.addAll(cityBean.getData().get(0).getProvince().getCities());
        districtsList.addAll(cityBean.getData().get(0).getProvince().getCities().get(0).getDistricts());
        for(int i=0;i<provinceList.size();i++){//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();//该省的的地区列表（第三极）
            CityPickerJsonBean provinceBean = new CityPickerJsonBean();
            provinceBean.setName(provinceList.get(i).getProvince().getName());//添加省份名称
            provinceBean.setPid((int) provinceList.get(i).getProvince().getProvinceId());//添加省份Id
            // Matches the stored province name before the empty-city check below.
            if (pName.equals(provinceBean.getName())){
                selectP=i;
            }

            // A province without cities is removed from provinceList itself and i is stepped back,
            // so the next province, now shifted into slot i, is not skipped. Example: A, B (no
            // cities), C. At i=1 B is removed and i drops to 0, then the loop's ++ makes it 1, so
            // C is handled at index 1. This keeps provinceList aligned with pickerListP, which the
            // region listener needs.
            if(provinceList.get(i).getProvince().getCities() == null || provinceList.get(i).getProvince().getCities().size() == 0){
                //添加城市数据为空的处理，不然APP会在选择到该城市时Crash
                provinceList.remove(i);
                i--;
                continue;//该省没有市级，跳过该省
            }
            List<CityPickerJsonBean.CityBean> city_AreaList = new ArrayList<>();//该省的所有地区数据（最外层）
            for(int c=0; c<provinceList.get(i).getProvince().getCities().size(); c++){//遍历该省份的所有城市
                CityPickerJsonBean.CityBean cityBean2 = new CityPickerJsonBean.CityBean();
                String cityName = provinceList.get(i).getProvince().getCities().get(c).getName();//添加城市
                int cityId=(int) provinceList.get(i).getProvince().getCities().get(c).getCityId();//添加城市id
                cityBean2.setName(cityName);
                cityBean2.setCid(cityId);
                cityList.add(cityName);//添加该省城市名称
                // selectC is a city index within its province. It is set in any province that has
                // a city with this name.
                if (cName.equals(cityBean2.getName())){
                    selectC=c;
                }

                //该城市的所有地区列表
                ArrayList<String> city_AreaList2 = new ArrayList<>();

                //如果无地区数据，建议添加空字符串，防止数组越界
                if(provinceList.get(i).getProvince().getCities().get(c).getDistricts() == null
                        || provinceList.get(i).getProvince().getCities().get(c).getDistricts().size() == 0){
                    // The "" placeholder keeps the third wheel from being empty. The region
                    // listener checks the raw districts and takes its else branch for such a city.
                    city_AreaList2.add("");
                }else {
                    for (int d=0; d<provinceList.get(i).getProvince().getCities().get(c).getDistricts().size(); d++){
                        //该城市对应地区所有数据
                        String AreaName = provinceList.get(i).getProvince().getCities().get(c).getDistricts().get(d).getName();
                        city_AreaList2.add(AreaName);
                        if (dName.equals(AreaName)){
                            selectD=d;
                        }
                    }
                }
                //添加地区列表数据
                areaList.add(city_AreaList2);
                // The picker's areaList and the bean's area list hold the same list object.
                cityBean2.setArea(city_AreaList2);
                city_AreaList.add(cityBean2);
            }
            provinceBean.setCityList(city_AreaList);

            // All three lists get one entry per kept province, in the same order, which keeps them
            // parallel.
            pickerListC.add(cityList);
            pickerListA.add(areaList);
            pickerListP.add(provinceBean);

        }
    }

    //选择省市区
    public void EtRegionClick(View view) {
        // The region list is still empty if loading has not finished or has failed.
        if (provinceList.size()<1){
            ToastUtil.show("获取地区数据失败");
            return;
        }

        showCityPickerView();
    }

    //获取乡镇
    private void getTownList() {
        HashMap<String,Object> map=new HashMap<>();
        // With no district chosen, or a city without districts (dId -1), the city id is sent under
        // the districtId key. This request carries no token, unlike the other calls.
        if (dId<=0){
            map.put("districtId",cId);
        }else {
            map.put("districtId",dId);
        }
        L.e(TAG,"获取乡镇map======="+map);
        HttpUtils.doPost("https://api.mall.example/api/city/getTowns", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"获取乡镇失败======="+e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取乡镇失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                String json= response.body().string();
                L.e(TAG, "获取乡镇成功======" + json);
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int code=jsonObject.optInt("code");
                    String desc=jsonObject.optString("desc");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A successful reply replaces townList. On any other outcome the
                            // previous list stays.
                            if (code==1000){
                                //解析乡镇列表
                                parseTownData(json);
                            }else {
                                LoginUtil.respError(code,desc,273, 274);
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
            }
        });
    }
    //解析乡镇列表
    private void parseTownData(String json) {
        // Clears old towns so the entries of a previously chosen area do not stay. If tName
        // matches no town, selectT keeps its earlier value.
        TownBean townBean=new Gson().fromJson(json,TownBean.class);
        townList.clear();
        for(int i=0;i<townBean.getData().size();i++){//遍历乡镇
            CityPickerJsonBean bean = new CityPickerJsonBean();
            bean.setName(townBean.getData().get(i).getName());//添加街道名字
            bean.setPid(townBean.getData().get(i).getId());//添加街道id
            townList.add(bean);
            if (tName.equals(bean.getName())){
                selectT=i;
            }
        }
    }

    //选择街道
    public void EtTownClick(View view) {
        // Create mode needs a region first. A district-less city sets dId to -1, which passes this
        // check.
        if (dId==0&&intentData==null){
            ToastUtil.show("请先选择城市");
            return;
        }

        // Empty when the fetch has not finished, has failed, or the area has no towns.
        if (townList.size()==0){
            ToastUtil.show("无街道信息");
            return;
        }

        showTownPickerView();
    }

    //显示所有街道选择框
    private void showTownPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Only option1 counts, because this picker has a single wheel.
                tName = townList.get(option1).getName();
                tId=townList.get(option1).getPid();

                bindingView.tvTown.setText(tName);
            }
        }).setTitleText("")//标题文字
                .setTextColorCenter(getResources().getColor(R.color.text_color_33))//设置选中项的颜色
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(getResources().getColor(R.color.text_color_66))
                .setSubmitColor(getResources().getColor(R.color.text_color_ff33))
                .setDividerColor(getResources().getColor(R.color.btn_enable_gray))//分割线颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setSubmitText("确认").setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setSelectOptions(selectT)//设置选择的值
                .build();
        // One list means a one-level picker, using each entry's name as its label.
        pvOptions.setPicker(townList);//一级选择器
        //收起软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard so it does not cover the wheel. Both pickers use etRegion's window
        // token for this.
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(bindingView.etRegion.getWindowToken(),0);
        }
        pvOptions.show();
    }

    //显示所有城市选择框
    private void showCityPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // option1, option2 and option3 index the parallel lists built by parseCityData, so
                // the raw provinceList and the picker lists must share the same indexes.
                pName = pickerListP.get(option1).getPickerViewText();
                cName = pickerListC.get(option1).get(option2);
                pId=pickerListP.get(option1).getPid();
                cId=pickerListP.get(option1).getCityList().get(option2).getCid();
                // Cleared here and refilled below for this lookup only.
                districtsList.clear();


                // A city with a null or empty district list gets dId -1 and an empty name. That keeps the
                // district out of the save request and makes getTownList query by city id.
                if (provinceList.get(option1).getProvince().getCities().get(option2).getDistricts()!=null
                        && provinceList.get(option1).getProvince().getCities().get(option2).getDistricts().size()>0){
                    districtsList.addAll(provinceList.get(option1).getProvince().getCities().get(option2).getDistricts());

                    // The district name comes from the third wheel. Its id is then found by
                    // scanning the raw districts by name, and the loop bound equals the raw count
                    // whenever districts exist. If no name matches, dId keeps its previous value.
                    dName = pickerListA.get(option1).get(option2).get(option3);
                    for (int i=0;i<pickerListP.get(option1).getCityList().get(option2).getArea().size();i++){
                        if (dName.equals(districtsList.get(i).getName())){
                            dId=districtsList.get(i).getDistrictId();
                        }
                    }
                }else {
                    dId=-1;
                    dName="";
                }

                // Debug log of the three chosen ids only.
                String id=pId+" "+cId+" "+dId;
                L.e(TAG,"id = "+id);
                String tx = pName + " " + cName + " " + dName;//省份城市区县
                // A new region clears the chosen town. Choosing the same text again, for example
                // the prefilled region, keeps it.
                if (!tx.equals(bindingView.etRegion.getText().toString())){
                    bindingView.tvTown.setText("请选择街道");
                    tId=0;
                    tName="";
                }

                bindingView.etRegion.setText(tx);//设置地区

                // Town data is fetched again on every confirm, even if the region is unchanged.
                getTownList();
            }
        }).setTitleText("")//标题文字
                .setTextColorCenter(getResources().getColor(R.color.text_color_33))//设置选中项的颜色
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(getResources().getColor(R.color.text_color_66))
                .setSubmitColor(getResources().getColor(R.color.text_color_ff33))
                .setDividerColor(getResources().getColor(R.color.btn_enable_gray))//分割线颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setSubmitText("确认").setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setSelectOptions(selectP,selectC,selectD)//设置选择的值
                .build();
        // Three lists give a linked three-level picker.
        pvOptions.setPicker(pickerListP, pickerListC, pickerListA);//三级选择器
        //收起软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(bindingView.etRegion.getWindowToken(),0);
        }
        pvOptions.show();
    }

    @Override
    protected void leftClick() {
        // The back button closes the screen without saving.
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Lets BaseActivity2 deliver EventBus events to receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(EventBean event) {
        // 273 reloads the region list and 274 opens PhoneLoginActivity. Any other code is ignored.
        switch (event.getCode()){
            case 273:
                loadData();
                break;
            case 274:
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;
        }
    }
}
