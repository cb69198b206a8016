/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets them add, edit,
 * delete or toggle the default address. When launched with intentType 100, tapping a row returns
 * that address to the caller instead. init picks one of two endpoint sets from
 * MyApplication.isParent() and binds the adapter to mData. getAddressList then posts the user
 * token and, on the UI thread, refills mData through parseData. Update, delete, an edit result and
 * event code 257 each end by calling getAddressList again, so the screen always redraws from a
 * fresh server list rather than patching rows locally.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.AddressBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.MsgDialog;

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
 * @Description: 地址管理页面
 */
public class AddressActivity extends BaseActivity2<LayoutRecyclerBinding> {
    /**
     * Log tag used by every network callback below, for both success and failure messages.
     */
    private static final String TAG = "AddressActivity";

    /**
     * The same list instance is handed to the adapter in bindAdapter. parseData clears and refills
     * it in place, so notifyDataSetChanged is enough to redraw, and every click handler indexes it
     * by adapter position.
     */
    private List<AddressBean.DataBean> mData;
    private BaseRecyclerAdapter<AddressBean.DataBean> mAdapter;

    /**
     * These three endpoints are set once in init and read by each request, so init must run before
     * any call to getAddressList, updateData or delAddress.
     */
    private String listUrl;
    private String updateUrl;
    private String delUrl;

    //意图标记:(100,选择地址并返回结果)
    private int intentType;

    /**
     * Setup order matters here: mData is created before bindAdapter, because the adapter keeps a
     * reference to that list.
     */
    @Override
    public void init() {
        super.init();
        setContentView(R.layout.layout_recycler);
        setTitle("地址管理");
        mData = new ArrayList<>();
        // The bottom text view serves as the add-address button; its click handler is attached a
        // few lines below.
        bindingView.tvBottom.setVisibility(View.VISIBLE);
        bindingView.tvNoData.setText("您还没有收货地址，快去添加地址吧~");
        // The empty-state icon is set only on API 21 and above, because getDrawable(int, Theme)
        // exists from that level; on older devices the empty text shows with no icon.
        if (Build.VERSION.SDK_INT >= 21) {
            Drawable drawable = getResources().getDrawable(R.mipmap.address, null);
            // setCompoundDrawables draws nothing unless bounds are set, so they come from the
            // drawable's intrinsic width and minimum height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            bindingView.tvNoData.setCompoundDrawables(null, drawable, null, null);
        }
        bindAdapter();
        bindingView.tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ten-address cap is checked against the last loaded list. With 9 rows the add
                // form opens; with 10 only the toast appears.
                if (mData.size() < 10) {
                    startActivity(new Intent(AddressActivity.this, AddAddressActivity.class));
                } else {
                    ToastUtil.show("地址最多保存10条哦~");
                }
            }
        });
        // Defaults to 0, so a plain launch never returns a result; only 100 makes a row tap hand
        // the address back.
        intentType = getIntent().getIntExtra("intentType", 0);
        // Both branches expose the same three operations (list, update, delete) and differ only in
        // the endpoint path.
        if (MyApplication.isParent()) {
            listUrl = "https://api.app.example/api/addressParent/addressList";
            updateUrl = "https://api.app.example/api/addressParent/addressUpdate";
            delUrl = "https://api.app.example/api/addressParent/addressDel";
        } else {
            listUrl = "https://api.app.example/api/address/addressList";
            updateUrl = "https://api.app.example/api/address/addressUpdate";
            delUrl = "https://api.app.example/api/address/addressDel";
        }
    }

    /**
     * Reloads each time the screen returns to the foreground, so an address added in
     * AddAddressActivity appears without any explicit result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressList();
    }

    /**
     * 获取地址列表
     */
    public void getAddressList() {
        // The spinner is turned off on the failure path, or on the UI thread once a parsed
        // response arrives.
        bindingView.swipeLayout.setRefreshing(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        // OkHttp runs these callbacks off the main thread, which is why every view and toast
        // update is wrapped in runOnUiThread.
        HttpUtils.doPost(listUrl, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "地址列表获取失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("地址列表获取失败");
                        bindingView.swipeLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                // An OkHttp response body can be read only once, so the text is kept in json and
                // reused by both JSONObject and parseData.
                final String json = response.body().string();
                L.e(TAG, "地址列表获取成功======" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    // optInt yields 0 when "code" is absent, so a reply without a code falls into
                    // the error branch.
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindingView.swipeLayout.setRefreshing(false);
                            // Code 1000 is treated as success; the raw json is parsed a second
                            // time by Gson inside parseData.
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                // Any other code goes to LoginUtil.respError with 257 and 258, the
                                // same two codes that receiveEvent switches on.
                                LoginUtil.respError(code, desc, 257, 258);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON is rerouted to onFailure, so the user sees the same failure
                    // toast and the spinner stops.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * 解析地址列表数据
     *
     * @param json
     */
    private void parseData(String json) {
        // A null data field leaves mData empty after the clear, which then shows the empty-state
        // text.
        AddressBean bean = new Gson().fromJson(json, AddressBean.class);
        mData.clear();
        if (bean.getData() != null) {
            mData.addAll(bean.getData());
        }
        mAdapter.notifyDataSetChanged();
        if (mData.size() > 0) {
            bindingView.tvNoData.setVisibility(View.GONE);
        } else {
            bindingView.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<AddressBean.DataBean>(bindingView.rvLayout, mData, R.layout.item_address) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, AddressBean.DataBean bean, boolean hasData) {
                holder.setText(R.id.tv_name, bean.getReceiveName());
                // The displayed number keeps characters 0–2 and 7–10 and masks the middle, e.g.
                // "12345678901" becomes "123****8901".
                holder.setText(R.id.tv_phone, bean.getMobile().substring(0, 3) + "****" + bean.getMobile().substring(7, 11));
                // The region line joins only the non-null parts with spaces. For example, province
                // "A", no city, district "C" and address "D" give "A C D".
                String region = "";
                if (bean.getProvinceName() != null) region = bean.getProvinceName() + " ";
                if (bean.getCityName() != null) region = region + bean.getCityName() + " ";
                if (bean.getDistrictName() != null) region = region + bean.getDistrictName() + " ";
                if (bean.getTownName() != null) region = region + bean.getTownName() + " ";
                if (bean.getAddress() != null) region = region + bean.getAddress();
                holder.setText(R.id.tv_region, region);
                // Status 1 marks the default address, per updateData's doc; it gets the selected
                // icon, and any other value gets the grey circle.
                if (bean.getStatus() == 1) {
                    holder.setBitmapImage(R.id.iv_set_default, R.mipmap.pay_icon_pre);
                } else {
                    holder.setBitmapImage(R.id.iv_set_default, R.drawable.circle_gray2);
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvLayout.setAdapter(mAdapter);
        bindingView.rvLayout.setLayoutManager(linearLayoutManager);
        // Pulling down runs the same getAddressList as onResume, so both paths share one spinner
        // and one error handling.
        bindingView.swipeLayout.setOnRefreshListener(onRefreshListener);
        mAdapter.setOnItemClickListener(itemClickListener);
        mAdapter.setonItemViewClickListener(itemViewClickListener);
    }

    BaseRecyclerAdapter.ItemClickListener itemClickListener = new BaseRecyclerAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Outside pick mode a row tap does nothing; the buttons inside the row are wired
            // separately in itemViewClickListener.
            if (intentType == 100) {
                Intent intent = new Intent();
                intent.putExtra("name", mData.get(position).getReceiveName());
                intent.putExtra("mobile", mData.get(position).getMobile());
                // Province and city are always concatenated, while district and town are added
                // only when non-null, each followed by a space.
                intent.putExtra("address", mData.get(position).getProvinceName() + " " + mData.get(position).getCityName() + " " +
                        (mData.get(position).getDistrictName() != null ? mData.get(position).getDistrictName() + " " : "") + (mData.get(position).getTownName() != null ? mData.get(position).getTownName() + " " : "") + mData.get(position).getAddress());
                intent.putExtra("addrId", mData.get(position).getId());
                // The result code is 100, the same number used for intentType; finish returns
                // control to the caller right away.
                setResult(100, intent);
                finish();
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getAddressList();
        }
    };

    //条目内删除、设为默认地址、编辑按钮的点击
    BaseRecyclerAdapter.OnItemViewClickListener itemViewClickListener = new BaseRecyclerAdapter.OnItemViewClickListener() {
        // Listeners are attached to the row's child views on each call, and each one captures this
        // position to index mData.
        @Override
        public void onItemViewClick(RecyclerViewHolder holder, final int position) {
            holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDelTipsPop(position);
                }
            });
            holder.getView(R.id.iv_set_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the default flag: a row with status 1 sends 0, and any other status
                    // sends 1. The text label below does exactly the same.
                    int status = 0;
                    if (mData.get(position).getStatus() == 1) {
                        status = 0;
                    } else {
                        status = 1;
                    }
                    updateData(position, status);
                }
            });
            holder.getView(R.id.tv_set_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int status = 0;
                    if (mData.get(position).getStatus() == 1) {
                        status = 0;
                    } else {
                        status = 1;
                    }
                    updateData(position, status);
                }
            });
            holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editData(position);
                }
            });
        }
    };

    //删除确认弹窗
    private void showDelTipsPop(final int position) {
        // Deletion happens only from the OK button; cancel just dismisses, so no request is sent
        // without confirmation.
        MsgDialog.Builder builder = new MsgDialog.Builder(this);
        builder.setMsg("是否删除该地址");
        builder.setOkBtnMsg("删除");
        builder.setOkBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delAddress(position);
                dialog.dismiss();
            }
        });
        builder.setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 编辑地址
     *
     * @param position
     */
    private void editData(int position) {
        // Passes thirteen strings in a fixed order: id, name, mobile, status, address, then
        // id/name pairs for province, city, district and town. Numeric fields are turned into
        // strings with + "".
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("data", new String[]{
                mData.get(position).getId() + "", mData.get(position).getReceiveName(), mData.get(position).getMobile(), mData.get(position).getStatus() + "",
                mData.get(position).getAddress(),
                mData.get(position).getProvinceId() + "", mData.get(position).getProvinceName(),
                mData.get(position).getCityId() + "", mData.get(position).getCityName(),
                mData.get(position).getDistrictId() + "", mData.get(position).getDistrictName(),
                mData.get(position).getTownId() + "", mData.get(position).getTownName()});
        // The request code 100 is not checked in onActivityResult; only a result code of 100
        // triggers the reload.
        startActivityForResult(intent, 100);
    }

    /**
     * 请求更新接口
     *
     * @param position
     * @param status   地址位置(1,是默认地址;0,不是默认地址)
     */
    private void updateData(int position, final int status) {
        // Sends only the address id and the new status. On success the whole list is reloaded, so
        // every row's default icon reflects what the server now holds.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("addressId", mData.get(position).getId());
        map.put("status", status);
        HttpUtils.doPost(updateUrl, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "设为默认地址失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure shows a toast only; mData is untouched, so the row keeps its
                        // previous icon.
                        ToastUtil.show("修改失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "设为默认地址成功======" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                // Reloading, rather than editing mData, avoids guessing how the
                                // server treats other addresses' status.
                                getAddressList();
                            } else {
                                LoginUtil.respError(code, desc, 257, 258);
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

    /**
     * 删除该地址
     *
     * @param position
     */
    private void delAddress(int position) {
        // Reads the id by position from mData, so the list must not change between the dialog
        // opening and OK being pressed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("addressId", mData.get(position).getId());
        HttpUtils.doPost(delUrl, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "地址删除失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("删除失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "地址删除成功======" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                // The toast is shown immediately, while the reload runs
                                // asynchronously and later removes the row.
                                getAddressList();
                                ToastUtil.show("删除成功");
                            } else {
                                LoginUtil.respError(code, desc, 257, 258);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen finishing with result code 100 triggers a reload, whatever the request code
        // was.
        if (resultCode == 100) {
            getAddressList();
        }
    }

    @Override
    protected void receiveEvent(EventBean bean) {
        // Code 257 reloads the list and 258 opens the phone login screen; any other code is
        // ignored.
        switch (bean.getCode()) {
            case 257:
                getAddressList();
                break;
            case 258:
                // Started with the application context rather than this activity.
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Finishes without calling setResult, so a caller in pick mode gets the default canceled
     * result and no address extras.
     */
    @Override
    protected void leftClick() {
        finish();
    }
}
