/*
 * Shows one subject's wrong-question book as a two-level list: each unit row expands into a nested
 * list of its questions, with an empty placeholder row kept at the top and bottom of the units.
 * loadExerciseData posts the subject, page and parent flag. parseData then either rebuilds units
 * directly or, when a grade or version filter has arrived through receiveEvent, hands off to
 * filterSubData, which filters the cached mData. Tapping a question opens ExercisesActivity with
 * the raw response. The swipe menu's delete button instead enters manage mode, where taps toggle
 * selection, all-select cycles allSelectStatus, and remove asks for confirmation, posts the
 * selected ids and reloads.
 */
package com.evvevex.mxx.fragment;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.first_point.ExercisesActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseFragment2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.WrongListBean;
import com.evvevex.mxx.databinding.FragmentWrongExerciseBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.BgMsgDialog;
import com.evvevex.mxx.widget.layout.SwipeMenuLayout;
import com.evvevex.mxx.widget.richtext.RichText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WrongExerciseFragment extends BaseFragment2<FragmentWrongExerciseBinding> implements View.OnClickListener {

    private static final String TAG = "WrongExerciseFragment";
    /**
     * Page number sent as pageNo; pull-to-refresh resets it to 1.
     */
    private int mPage = 1;
    private BaseRecyclerAdapter<WrongListBean.DataBean> mAdapter;
    /**
     * Rows of the outer list: index 0 is an empty header bean and the last entry is an empty
     * footer bean, both with null ws, and real units sit between them. A size above 2 therefore
     * means at least one unit.
     */
    private ArrayList<WrongListBean.DataBean> units = new ArrayList<>();
    /**
     * Subject id from the arguments; it is sent with each request and compared with the first
     * entry of a code 57 event.
     */
    private int mSub = 0;
    private boolean isLoadingMore = false;

    /**
     * Filter values from the code 57 event. A negative value means that dimension is not filtered,
     * and while both are negative parseData shows every unit unfiltered.
     */
    private int mGrade = -1;
    private int mVersion = -1;

    /**
     * Units from the latest response, each given an orderId equal to its index. filterSubData
     * rebuilds units from this cache without a new request.
     */
    private List<WrongListBean.DataBean> mData;
    /**
     * Raw body of the latest parsed response, handed unchanged to ExercisesActivity as the data
     * extra.
     */
    private String mDataJson;

    /**
     * True while manage mode is on: question rows show a selection icon and the bottom bar is
     * visible.
     */
    private boolean isManage;

    /**
     * All-select state. 0 is neutral, 1 means every question of each expanded unit was selected,
     * and 2 means all were deselected. State 2 clears each question's selection lazily, as its row
     * is next bound.
     */
    private int allSelectStatus = 0;

    /**
     * Unit ids, as strings, of expanded units, so parseData can expand them again after a reload.
     */
    private List<String> expandList = new ArrayList<>();

    /**
     * Stores the subject as a boxed Integer via putSerializable; getInt in init can still read it
     * back because the stored object is an Integer.
     */
    public static WrongExerciseFragment newInstance(int sub) {
        WrongExerciseFragment fragmentFirst = new WrongExerciseFragment();
        Bundle args = new Bundle();
        args.putSerializable("subject", sub);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * API 23 is needed for View.setOnScrollChangeListener used below.
     */
    @TargetApi(23)
    @Override
    protected void init(View view) {
        super.init(view);
        Bundle data = getArguments();
        // Without arguments no adapter is bound, no listeners are set and no data is requested.
        if (data == null) return;
        mSub = data.getInt("subject");
        bindAdapter();
        initSwipe();
        loadExerciseData();

        bindingView.ivAllSelect.setOnClickListener(this);
        bindingView.tvAllSelect.setOnClickListener(this);
        bindingView.tvCancel.setOnClickListener(this);
        bindingView.tvRemove.setOnClickListener(this);

        // Pull-to-refresh is enabled only while the scroll view is at its top, so scrolling back
        // up through the list does not start a refresh.
        bindingView.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                bindingView.swipeLayout.setEnabled(scrollY <= 0 ? true : false);
            }
        });
    }

    private void initSwipe() {
        bindingView.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.swipeLayout.setBackgroundColor(Color.WHITE);
        bindingView.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        bindingView.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and the load-more flag makes parseData clear units and
                // rebuild from the first page.
                mPage = 1;
                isLoadingMore = false;
                bindingView.swipeLayout.setRefreshing(true);
                loadExerciseData();
            }
        });
    }

    private void bindAdapter() {

        // Outer adapter over units. Each time a unit row is bound, its question list gets a fresh
        // nested adapter, so notifyItemChanged on a unit rebuilds its questions from the current
        // flags.
        mAdapter = new BaseRecyclerAdapter<WrongListBean.DataBean>(bindingView.rvLayout, units, R.layout.item_wrong_unit) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, final int unitPos, final WrongListBean.DataBean bean, boolean flag) {
                // Binding is skipped entirely when the adapter passes false.
                if (!flag) return;

                // A bean without questions is a placeholder. At position 0 the header row is
                // hidden. Anywhere else (the footer, or a unit whose ws is null) the row stays but
                // shows empty text, no expand icon and no question list.
                if (bean.getWs() == null) {
                    if (unitPos == 0) {
                        holder.setVisibility(R.id.rl_item, View.GONE);
                        holder.setVisibility(R.id.rv_que_detail, View.GONE);
                    } else {
                        holder.setVisibility(R.id.iv_expand, View.INVISIBLE);
                        holder.setText(R.id.tv_unit_name, "");
                        holder.setText(R.id.tv_eg_count, "");
                        holder.setVisibility(R.id.rv_que_detail, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.iv_expand, View.VISIBLE);
                    holder.setText(R.id.tv_unit_name, bean.getName());
                    final List<WrongListBean.DataBean.WsBean> wsBeans = bean.getWs();
                    // The count label uses the list size, e.g. five questions give 共5题.
                    holder.setText(R.id.tv_eg_count, "共" + wsBeans.size() + "题");
                    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_que_detail);
                    // Collapsed units hide their question list and show the collapse icon;
                    // expanded units show both the list and the expand icon.
                    if (!bean.isExpand()) {
                        recyclerView.setVisibility(View.GONE);
                        holder.setBitmapImage(R.id.iv_expand, R.mipmap.catalog_ic_collapse);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        holder.setBitmapImage(R.id.iv_expand, R.mipmap.catalog_ic_expand);
                    }

                    final BaseRecyclerAdapter<WrongListBean.DataBean.WsBean> wsAdapter = new BaseRecyclerAdapter<WrongListBean.DataBean.WsBean>(recyclerView,
                            wsBeans,
                            R.layout.item_wrong_unit_detail) {

                        @Override
                        public void bindConvert(RecyclerViewHolder holder, int pos, WrongListBean.DataBean.WsBean itemBean, boolean isLoadingMore) {
                            RichText richText = (RichText) holder.getView(R.id.tv_que_content);
                            if (itemBean.getQuestionInfo() != null) {
                                richText.setRichText(itemBean.getQuestionInfo());
                            }

                            ImageView view = (ImageView) holder.getView(R.id.iv_select);
                            // In manage mode the selection icon is shown. With allSelectStatus 2
                            // the question is deselected here before its icon is chosen, so the
                            // isSelect check that follows draws it unselected.
                            if (isManage) {
                                view.setVisibility(View.VISIBLE);
                                if (allSelectStatus == 2) {
                                    itemBean.setSelect(false);
                                    view.setImageResource(R.mipmap.login_ic_switch_nor);
                                }
                                if (itemBean.isSelect()) {
                                    view.setImageResource(R.mipmap.wrong_ic_selectall_pre);
                                } else {
                                    view.setImageResource(R.mipmap.login_ic_switch_nor);
                                }
                            } else {
                                // Outside manage mode each question's selection is dropped as its
                                // row rebinds, so leaving manage mode resets them.
                                view.setVisibility(View.GONE);
                                view.setImageResource(R.mipmap.login_ic_switch_nor);
                                itemBean.setSelect(false);
                            }
                        }
                    };
                    // Taps on the row, on its content and on rl_content all go through
                    // childItemClick, which either opens the exercise or toggles selection.
                    wsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            childItemClick(wsBeans, wsAdapter, position, unitPos);
                        }
                    });

                    wsAdapter.setonItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
                        @Override
                        public void onItemViewClick(RecyclerViewHolder holder1, final int position) {
                            holder1.getView(R.id.tv_que_content).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    childItemClick(wsBeans, wsAdapter, position, unitPos);
                                }
                            });
                            holder1.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    childItemClick(wsBeans, wsAdapter, position, unitPos);
                                }
                            });
                            // The swipe menu is switched off for parent accounts and during manage
                            // mode.
                            final SwipeMenuLayout menuLayout = (SwipeMenuLayout) holder1.getView(R.id.swipe_layout);
                            // parents and manage mode cannot swipe to delete
                            if (MyApplication.isParent() || isManage) {
                                menuLayout.setSwipeEnable(false);
                            }
                            // The delete button closes the menu first. It then enters manage mode
                            // with this question preselected rather than deleting it directly.
                            holder1.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuLayout.quickClose();
                                    childItemLongClick(wsBeans, position);
                                }
                            });
                        }
                    });

                    final LinearLayoutManager manager = new LinearLayoutManager(WrongExerciseFragment.this.getContext(), LinearLayoutManager.VERTICAL,
                            false);

                    recyclerView.setAdapter(wsAdapter);
                    recyclerView.setLayoutManager(manager);
                }
            }
        };
        // Tapping a unit row toggles its expansion and records the change in expandList. In manage
        // mode, collapsing also deselects every question in that unit and rechecks the remove
        // button, and any toggle resets the all-select state and icon.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (units.get(i).isExpand()) {
                    units.get(i).setExpand(false);
                    expandList.remove(units.get(i).getUnitId() + "");

                    if (isManage && units.get(i).getWs() != null) {
                        for (int j = 0; j < units.get(i).getWs().size(); j++) {
                            units.get(i).getWs().get(j).setSelect(false);
                        }
                        canRemove();
                    }
                } else {
                    units.get(i).setExpand(true);
                    expandList.add(units.get(i).getUnitId() + "");

                }
                if (isManage) {
                    allSelectStatus = 0;
                    bindingView.ivAllSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                }
                // Only this row is rebound, which recreates its nested adapter with the new expand
                // state.
                mAdapter.notifyItemChanged(i);
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        bindingView.rvLayout.setAdapter(mAdapter);
        // Change animations are switched off right after, so rebinding a unit row with
        // notifyItemChanged updates it in place without a crossfade.
        bindingView.rvLayout.setLayoutManager(manager);
        ((SimpleItemAnimator) bindingView.rvLayout.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Reached from a question's swipe-menu delete button. It starts manage mode with that question
     * selected, shows the bottom bar and gives the remove button its active look. If manage mode
     * is already on, nothing changes.
     */
    private void childItemLongClick(List<WrongListBean.DataBean.WsBean> wsBeans, int position) {
        if (!isManage) {
            isManage = true;
            allSelectStatus = 0;
            wsBeans.get(position).setSelect(true);
            // A full refresh is needed because every nested adapter must redraw its selection
            // icons.
            mAdapter.notifyDataSetChanged();
            bindingView.rlBottomBar.setVisibility(View.VISIBLE);
            setRemoveTv(true);
        }
    }

    /**
     * Sets the remove button's look from whether any question in any unit is selected. The break
     * leaves only the inner loop, which is enough because remove only ever turns true.
     */
    private void canRemove() {
        if (!isManage) return;
        boolean remove = false;
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).getWs() != null) {
                for (int j = 0; j < units.get(i).getWs().size(); j++) {
                    if (units.get(i).getWs().get(j).isSelect()) {
                        remove = true;
                        break;
                    }
                }
            }
        }
        setRemoveTv(remove);
    }

    /**
     * Only the opacity changes: 1.0 when something is selected, 0.5 otherwise. tvRemove stays
     * clickable, and showDeletePop checks the selection itself.
     */
    private void setRemoveTv(boolean canClick) {
        if (canClick) {
            bindingView.tvRemove.setAlpha(1.0f);
        } else {
            bindingView.tvRemove.setAlpha(0.5f);
        }
    }

    /**
     * Outside manage mode this opens ExercisesActivity with the whole latest response, the unit
     * id, the unit's orderId (its index in the response) and the question's position within the
     * unit. In manage mode it flips the question's selection, notifies only this unit's nested
     * adapter and rechecks the remove button. allSelectStatus returns to 0 so a later rebind does
     * not clear the new selection.
     */
    private void childItemClick(List<WrongListBean.DataBean.WsBean> wsBeans, BaseRecyclerAdapter<WrongListBean.DataBean.WsBean> adapter, int pos, int unitPos) {
        if (!isManage) {
            Intent intent = new Intent(getActivity(), ExercisesActivity.class);
            intent.putExtra("data", mDataJson);
            intent.putExtra("isWrong", true);
            intent.putExtra("unitId", units.get(unitPos).getUnitId());
            intent.putExtra("unitPos", units.get(unitPos).getOrderId());
            intent.putExtra("wrongPos", pos);
            startActivity(intent);
        } else {
            allSelectStatus = 0;
            if (wsBeans.get(pos).isSelect()) {
                wsBeans.get(pos).setSelect(false);
            } else {
                wsBeans.get(pos).setSelect(true);
            }
            adapter.notifyDataSetChanged();
            canRemove();
        }
    }

    /**
     * Posts the token, subject, page and identity (1 for a parent account, 0 otherwise). OkHttp
     * runs the callbacks off the main thread, so every UI change is posted through runOnUiThread.
     */
    private void loadExerciseData() {
        HashMap map = new HashMap();
        map.put("token", SpUtil.getUserToken());
        map.put("subject", mSub);
        map.put("pageNo", mPage);
        map.put("identity", MyApplication.isParent() ? 1 : 0);
        L.e(TAG, "loadExerciseData param=======subject=" + mSub + ", pageNo=" + mPage);
        HttpUtils.doPost("https://api.example/api/example/wrongList", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取错题本失败=======" + e.getMessage());
                // The fragment may be detached by the time the request ends; without an activity
                // the result is dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取错题本失败");
                        bindingView.swipeLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A null body ends the callback without touching the UI.
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "获取错题本成功======" + json);

                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1000 leads to parseData. Other codes are passed to
                            // LoginUtil.respError, and only when mSub is 0. The refresh spinner
                            // stops in every case.
                            if (code == 1000) {
                                parseData(json);
                            } else if (mSub == 0) {
                                LoginUtil.respError(code, desc, 273, 274);
                            }
                            bindingView.swipeLayout.setRefreshing(false);
                        }
                    });


                } catch (final JSONException e) {
                    // A body that is not JSON is handled like a network failure: a toast is shown
                    // and the spinner stops.
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
            }
        });
    }


    /**
     * Gson maps the body to WrongListBean. Each unit's orderId is set to its index here, and
     * childItemClick later sends it as unitPos.
     */
    private void parseData(String json) {
        mData = new Gson().fromJson(json, WrongListBean.class).getData();

        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setOrderId(i);
        }

        if (mData.size() > 0) {
            // Event 64 is sent only when the response has at least one unit.
            EventBusUtil.sendEvent(new EventBean<>(64));
        }

        // With no grade or version filter, units is rebuilt here. A fresh load clears it and adds
        // the header; a load-more drops the trailing footer so new units follow the earlier ones.
        // A new footer is then appended. Example: three units give header, three units, footer,
        // size 5, so tvNoData hides; an empty response gives size 2 and shows it.
        if (mVersion < 0 && mGrade < 0) {
            if (!isLoadingMore) {
                units.clear();
                // empty header placeholder
                units.add(new WrongListBean.DataBean());
            } else {
                if (units.size() > 0)
                    units.remove(units.get(units.size() - 1));
            }
            units.addAll(mData);

            // empty footer placeholder
            units.add(new WrongListBean.DataBean());
            // Units whose ids were expanded before the reload are expanded again.
            for (int i = 0; i < units.size(); i++) {
                if (expandList.contains(units.get(i).getUnitId() + "")) {
                    units.get(i).setExpand(true);
                }
            }
            if (units.size() > 2) {
                bindingView.tvNoData.setVisibility(View.GONE);
            } else {
                bindingView.tvNoData.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // An active filter is applied to the new mData instead.
            filterSubData();
        }

        // Stored after the list is built, so childItemClick sends the body of the response that
        // produced the current list.
        mDataJson = json;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_select:
            case R.id.iv_all_select:
                // From state 0 or 2, all-select selects every question in expanded units only;
                // collapsed units keep their current selections. From state 1 it switches to 2,
                // which deselects questions as their rows are rebound by the notifyDataSetChanged
                // below. The remove look is set directly here instead of through canRemove.
                if (allSelectStatus == 0 || allSelectStatus == 2) {//全选
                    bindingView.ivAllSelect.setImageResource(R.mipmap.wrong_ic_selectall_pre);
                    allSelectStatus = 1;
                    for (int i = 0; i < units.size(); i++) {
                        if (units.get(i).isExpand() && units.get(i).getWs() != null) {
                            for (int j = 0; j < units.get(i).getWs().size(); j++) {
                                units.get(i).getWs().get(j).setSelect(true);
                            }
                        }
                    }
                    setRemoveTv(true);

                } else if (allSelectStatus == 1) {//取消全选
                    bindingView.ivAllSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                    allSelectStatus = 2;
                    setRemoveTv(false);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel:
                // Cancel leaves manage mode; the rebind hides the selection icons and clears each
                // bound question's selection.
                isManage = false;
                mAdapter.notifyDataSetChanged();
                allSelectStatus = 0;
                bindingView.ivAllSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                bindingView.rlBottomBar.setVisibility(View.GONE);
                break;
            case R.id.tv_remove:
                showDeletePop();
                break;
        }
    }

    /**
     * Joins the wid of each selected question with a leading comma, e.g. wids 5 and 12 give
     * ",5,12". Fewer than 2 characters means nothing was selected, so a toast is shown and no
     * dialog opens. Otherwise the first comma is dropped ("5,12"), and a confirmation dialog that
     * cannot be dismissed by tapping outside calls removeExercises on OK.
     */
    private void showDeletePop() {

        String ids = "";
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).getWs() != null) {
                for (int j = 0; j < units.get(i).getWs().size(); j++) {
                    if (units.get(i).getWs().get(j).isSelect()) {
                        ids += "," + units.get(i).getWs().get(j).getWid();
                    }
                }
            }
        }
        if (ids.length() < 2) {
            ToastUtil.show("请选择要删除的错题");
            return;
        }
        final String finalIds = ids.substring(1);
        BgMsgDialog.Builder builder = new BgMsgDialog.Builder(getActivity());
        builder.setMsg("此操作不可恢复，是否确认从错题本中移出错题？");
        builder.setTitle("删除");
        builder.setBg(R.mipmap.delete);
        builder.setCancelOutside(false);
        builder.setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOkBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeExercises(finalIds);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Posts the comma-separated ids. Only a JSON reply with code 1000 changes the UI: it leaves
     * manage mode, resets the all-select state, empties the list and requests the data again with
     * the current page.
     */
    private void removeExercises(String ids) {
        HashMap map = new HashMap();
        map.put("token", SpUtil.getUserToken());
        map.put("ids", ids);
        L.e(TAG, "删除错题param======ids=" + ids);
        HttpUtils.doPost("https://api.example/api/example/mistake/delete", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "删除错题本失败=======" + e.getMessage());
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("删除错题本失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                L.e(TAG, "删除错题本成功======" + json);

                if (json == null) return;
                JSONObject object = null;
                int code = -1;
                try {
                    object = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // This is reported as a failure; object stays null, so the check below
                    // returns.
                    onFailure(call, new IOException(e));
                }
                if (object == null) return;
                code = object.optInt("code");
                if (code != 1000) return;
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isManage = false;
                        bindingView.rlBottomBar.setVisibility(View.GONE);
                        ToastUtil.show("移出成功");
                        allSelectStatus = 0;
                        bindingView.ivAllSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                        // units is emptied before the reload, and loadExerciseData then refills it
                        // through parseData or filterSubData.
                        units.clear();
                        mAdapter.notifyDataSetChanged();
                        loadExerciseData();
                    }
                });
            }
        });
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_wrong_exercise;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventBean bean) {
        super.receiveEvent(bean);
        if (bean.getCode() == 57) {
            // data holds subject, version and grade
            int[] ver_gra = (int[]) bean.getData();

            // Events for a subject other than mSub are ignored.
            if (ver_gra[0] != mSub) return;

            mVersion = ver_gra[1];
            mGrade = ver_gra[2];
            L.e(TAG, "ver = " + mVersion + ", gra = " + mGrade);
            // Before any response has arrived, the stored filter is applied by parseData once the
            // data loads. Otherwise the cached mData is filtered without a request.
            if (mData == null) {
                loadExerciseData();
            } else {
                filterSubData();
            }
        }
    }

    /**
     * Rebuilds units from mData with a header and a footer, and forgets every recorded expansion.
     * With a filter, each unit is copied into a new bean and kept only if at least one question
     * matches; the kept bean carries the unit's full question list, not only the matches. Example:
     * grade 3 with version -1 keeps units that have any question of bookId 3, while grade 3 with
     * version 2 needs a question with bookId 3 and versionId 2.
     */
    private void filterSubData() {
        units.clear();
        units.add(new WrongListBean.DataBean());
        expandList.clear();
        if (mGrade < 0 && mVersion < 0) {
            // Without a filter the original beans are reused, so they keep their own expand flags.
            units.addAll(mData);
        } else {
            for (int i = 0; i < mData.size(); i++) {
                WrongListBean.DataBean bean = new WrongListBean.DataBean();
                bean.setUnitId(mData.get(i).getUnitId());
                bean.setName(mData.get(i).getName());
                for (int j = 0; j < mData.get(i).getWs().size(); j++) {
                    boolean sel = false;

                    if (mGrade < 0 || mVersion < 0) {
                        if (mGrade >= 0) {
                            sel = mData.get(i).getWs().get(j).getBookId() == mGrade;
                        } else if (mVersion >= 0) {
                            sel = mData.get(i).getWs().get(j).getVersionId() == mVersion;
                        }
                    } else {
                        sel = mData.get(i).getWs().get(j).getBookId() == mGrade
                                && mData.get(i).getWs().get(j).getVersionId() == mVersion;
                    }

                    if (sel) {
                        bean.setWs(mData.get(i).getWs());
                        bean.setOrderId(mData.get(i).getOrderId());
                    }
                }
                if (bean.getWs() != null)
                    units.add(bean);
            }
        }
        units.add(new WrongListBean.DataBean());

        // Same rule as parseData: more than the two placeholders hides the empty view.
        if (units.size() > 2) {
            bindingView.tvNoData.setVisibility(View.GONE);
        } else {
            bindingView.tvNoData.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }
}
