/*
 * Shows a user's learned lessons (type 0) or collected lessons (any other type) for one subject as
 * a two-level list, where each unit row expands into a nested RecyclerView of its lessons.
 * loadLessonsData posts to the server. On a code-1000 reply, parseData rebuilds the shared units
 * list on the UI thread, wrapping the real units between blank placeholder entries, or hands off
 * to filterSubData when a grade or version filter has arrived through the event bus. Tapping a
 * lesson opens its detail screen. In manage mode, taps instead toggle selection flags, which
 * showDeletePop gathers into an id list for removeLessons, and a successful removal reloads the
 * list.
 */
package com.evvevex.mxx.fragment;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.first_point.LessonDetailActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseFragment2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.HaveLessonsBean;
import com.evvevex.mxx.databinding.FragmentWrongExerciseBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.BgMsgDialog;
import com.evvevex.mxx.widget.dialog.CustomMsgPopView;
import com.evvevex.mxx.widget.layout.SwipeMenuLayout;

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
 * @Todo: 已学课程与收藏课程
 */

public class HaveLessonsFragment extends BaseFragment2<FragmentWrongExerciseBinding> implements View.OnClickListener{

    private static final String TAG = "HaveLessonsFragment";
    /**
     * Page number sent as pageNo; a pull-to-refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Backing list of the outer adapter. After a load it always starts with a blank DataBean,
     * whose row is hidden, and ends with another blank one, so a size above 2 means at least one
     * real unit is present.
     */
    private ArrayList<HaveLessonsBean.DataBean> units = new ArrayList<>();
    /**
     * Units from the latest successful response, kept so a later grade or version filter can be
     * applied locally without another request.
     */
    private List<HaveLessonsBean.DataBean> mData;
    private String mDataJson;
    /**
     * Subject id from the arguments; it is sent with every load and compared against incoming
     * filter events.
     */
    private int mSub = 0;
    /**
     * 0 selects the learned-lesson endpoints, messages and delete ids; any other value selects the
     * collection ones.
     */
    private int type = 0;
    /**
     * When true, parseData drops the trailing placeholder and appends the new page instead of
     * replacing the list.
     */
    private boolean isLoadingMore = false;
    private BaseRecyclerAdapter<HaveLessonsBean.DataBean> mAdapter;
    /**
     * Manage mode: selectors are shown, lesson taps toggle selection instead of opening details,
     * and swipe menus are disabled.
     */
    private boolean isManage;
    /**
     * -1 means no filter. Only positive version and book values are sent to the server, and a
     * grade or version of 0 or more switches parseData to local filtering.
     */
    private int mGrade = -1, mBookId = -1, mVersion = -1;
    /**
     * Select-all state: 0 is neutral, 1 means every lesson of the expanded units was selected, and
     * 2 means the next child bind clears each lesson's selection.
     */
    private int allSelectStatus = 0;
    /**
     * Unit ids, as strings, of the expanded units, so expansion survives a reload in parseData;
     * filterSubData empties it.
     */
    private List<String> expandList  = new ArrayList<>();

    /**
     * Stores both values as boxed Integers; init reads them back with getInt, which works because
     * Bundle holds them as Integer.
     */
    public static HaveLessonsFragment newInstance(int type, int subject){
        HaveLessonsFragment fragment = new HaveLessonsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type",type);
        bundle.putSerializable("subject",subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marks the method as using API 23 calls, such as View.setOnScrollChangeListener below; there
     * is no runtime version check around that call.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void init(View view) {
        super.init(view);
        Bundle bundle = getArguments();
        // Without arguments nothing is bound or loaded, and the click and scroll listeners stay
        // unset.
        if(bundle == null){
            return;
        }
        mSub = bundle.getInt("subject");
        type = bundle.getInt("type");
        // The adapter must exist before loadLessonsData, because the response path calls
        // mAdapter.notifyDataSetChanged.
        bindAdapter();
        initSwipe();
        loadLessonsData();

        if(type == 0){
            bindingView.tvNoData.setText("你还没有已学课程");
        }else{
            bindingView.tvNoData.setText("你还没有收藏课程");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Drawable drawable= getResources().getDrawable(R.mipmap.collection,null);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set from its intrinsic width first.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                bindingView.tvNoData.setCompoundDrawables(null,drawable,null,null);
            }

        }
        bindingView.ivAllSelect.setOnClickListener(this);
        bindingView.tvAllSelect.setOnClickListener(this);
        bindingView.tvCancel.setOnClickListener(this);
        bindingView.tvRemove.setOnClickListener(this);

        bindingView.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull-to-refresh is allowed only while the scroll view is at its top, so
                // scrolling back up through the list does not start a refresh midway.
                bindingView.swipeLayout.setEnabled(scrollY <= 0);
            }
        });

    }


    /**
     * @Todo: 初始化下拉刷新
     */
    private void initSwipe() {
        bindingView.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.swipeLayout.setBackgroundColor(Color.WHITE);
        bindingView.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        bindingView.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 in replace mode, so parseData clears units rather
                // than appending.
                mPage =1;
                isLoadingMore = false;
                bindingView.swipeLayout.setRefreshing(true);
                loadLessonsData();
            }
        });
    }

    /**
     * @Todo: adapter
     */
    private void bindAdapter() {
      mAdapter=new BaseRecyclerAdapter<HaveLessonsBean.DataBean>(bindingView.rvLayout,units,R.layout.item_wrong_unit) {
          @Override
          public void bindConvert(RecyclerViewHolder holder, final int position, HaveLessonsBean.DataBean bean, boolean isScrolling) {
              // The row is left untouched unless the adapter reports isScrolling as true.
              if(!isScrolling){
                  return;
              }

              // Placeholder entries have no lesson list: the one at position 0 is hidden entirely,
              // and the trailing one shows an empty row without the expand icon.
              if(bean.getLearns() == null){
                  if(position == 0){
                      holder.setVisibility(R.id.rl_item,View.GONE);
                      holder.setVisibility(R.id.rv_que_detail,View.GONE);
                  }else{
                      holder.setVisibility(R.id.iv_expand,View.INVISIBLE);
                      holder.setText(R.id.tv_unit_name,"");
                      holder.setText(R.id.tv_eg_count,"");
                      holder.setVisibility(R.id.rv_que_detail,View.GONE);
                  }
              }else{
                  holder.setVisibility(R.id.iv_expand,View.VISIBLE);
                  holder.setText(R.id.tv_unit_name,bean.getTypeName());
                  final List<HaveLessonsBean.DataBean.LearnsBean> wsBeans = bean.getLearns();
                  // Shows the lesson count of the unit, for example "共3课" for a unit with three
                  // lessons.
                  holder.setText(R.id.tv_eg_count,"共"+wsBeans.size()+"课");

                  RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_que_detail);
                  if(!bean.isExpand()){
                      rv.setVisibility(View.GONE);
                      holder.setBitmapImage(R.id.iv_expand,R.mipmap.catalog_ic_collapse);
                  } else {
                      rv.setVisibility(View.VISIBLE);
                      holder.setBitmapImage(R.id.iv_expand,R.mipmap.catalog_ic_expand);
                  }
                  // A new child adapter is built on every bind of the unit row, so
                  // notifyItemChanged or notifyDataSetChanged on the outer adapter rebuilds the
                  // nested lists from the current selection flags.
                  final BaseRecyclerAdapter<HaveLessonsBean.DataBean.LearnsBean> wsAdapter = new BaseRecyclerAdapter<HaveLessonsBean.DataBean.LearnsBean>(rv,wsBeans,R.layout.item_have_lesson_detail) {
                      @Override
                      public void bindConvert(RecyclerViewHolder holder, final int itemPosition, HaveLessonsBean.DataBean.LearnsBean wsBean, boolean isScrolling) {
                          // Lessons with status 1 are labelled with sname, others with title.
                          if (wsBean.getStatus() == 1) {
                              holder.setText(R.id.tv_lesson_name, wsBean.getSname());
                          } else {
                              holder.setText(R.id.tv_lesson_name, wsBean.getTitle());
                          }
                          ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
                          if(isManage){
                              ivSelect.setVisibility(View.VISIBLE);
                              // State 2 comes from un-selecting all: each lesson clears its own
                              // flag when it is bound, so the clear reaches only rows that get
                              // rebound.
                              if(allSelectStatus == 2){
                                  wsBean.setSelect(false);
                                  ivSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                              }
                              if(wsBean.isSelect()){
                                  ivSelect.setImageResource(R.mipmap.wrong_ic_selectall_pre);
                              }else{
                                  ivSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                              }
                          }else{
                              // Leaving manage mode also drops the lesson's selection, so a later
                              // manage session starts with nothing selected.
                              ivSelect.setVisibility(View.GONE);
                              ivSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                              wsBean.setSelect(false);
                          }
                      }
                  };
                  wsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                      @Override
                      public void onItemClick(View view, int childPosition) {
                          childItemClick(wsBeans,wsAdapter,childPosition);
                      }
                  });
                  wsAdapter.setonItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
                      @Override
                      public void onItemViewClick(final RecyclerViewHolder h, final int pos) {
                          h.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  childItemClick(wsBeans,wsAdapter,pos);
                              }
                          });
                          final SwipeMenuLayout menuLayout =(SwipeMenuLayout)h.getView(R.id.swipe_layout);
                          // Parent accounts and manage mode cannot swipe a row open, so the delete
                          // button cannot be reached in those states.
                          if(MyApplication.isParent() || isManage) {
                              menuLayout.setSwipeEnable(false);
                          }
                          h.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  // Closes the menu before entering manage mode, so the row is not
                                  // left swiped open behind the selectors.
                                  menuLayout.quickClose();
                                  childItemLongClick(wsBeans,pos);
                              }
                          });
                      }
                  });
                  LinearLayoutManager wsManager = new LinearLayoutManager(HaveLessonsFragment.this.getContext(),LinearLayoutManager.VERTICAL,false);
                  rv.setAdapter(wsAdapter);
                  rv.setLayoutManager(wsManager);
              }

          }
      };
      // Toggles a unit's expansion and records it in expandList by unit id.
      mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
              if(units.get(position).isExpand()){
                  units.get(position).setExpand(false);
                  expandList.remove(""+units.get(position).getUnitId());

                  // Collapsing while managing clears that unit's selections, because hidden
                  // lessons should not be deleted, then updates the remove button.
                  if(isManage){
                      for (int i = 0; i < units.get(position).getLearns().size(); i++) {
                          units.get(position).getLearns().get(i).setSelect(false);
                      }
                      canRemove();
                  }
              }else {
                  units.get(position).setExpand(true);
                  expandList.add(""+units.get(position).getUnitId());
              }
              // Any expand toggle in manage mode resets select-all to neutral, since the set of
              // visible lessons has changed.
              if(isManage){
                  allSelectStatus = 0;
                  bindingView.ivAllSelect.setImageResource(R.mipmap.login_ic_switch_nor);
              }
              // Rebinding this single row reapplies the expand icon and the visibility of its
              // nested list.
              mAdapter.notifyItemChanged(position);

          }
      });
      LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
      bindingView.rvLayout.setAdapter(mAdapter);
      bindingView.rvLayout.setLayoutManager(manager);
      ((SimpleItemAnimator) bindingView.rvLayout.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Reached from a row's delete button. It enters manage mode with that lesson preselected and
     * the remove button fully opaque; while already managing, it does nothing.
     */
    private void childItemLongClick(List<HaveLessonsBean.DataBean.LearnsBean> wsBeans,int position) {
        if(!isManage){
            isManage = true;
            allSelectStatus = 0;
            wsBeans.get(position).setSelect(true);
            mAdapter.notifyDataSetChanged();
            bindingView.rlBottomBar.setVisibility(View.VISIBLE);
            setRemoveTv(true);
        }
    }

    /**
     * Scans every unit's lessons for any selected flag and dims the remove button when none is
     * found. The break only leaves the inner loop, so scanning continues over the remaining units.
     */
    private void canRemove() {
        if(!isManage){
            return;
        }
        boolean have = false;
        for (int i = 0; i < units.size(); i++) {
            if(units.get(i).getLearns() != null){
                for (int j = 0; j < units.get(i).getLearns().size(); j++) {
                    if(units.get(i).getLearns().get(j).isSelect()){
                        have =true;
                        break;
                    }
                }
            }
        }
        setRemoveTv(have);
    }

    /**
     * Only the opacity changes: 1.0 when something is selected, 0.5 otherwise. The button stays
     * clickable, and showDeletePop reports an empty selection itself.
     */
    private void setRemoveTv(boolean have){
        if(have){
            bindingView.tvRemove.setAlpha(1.0f);
        }else{
            bindingView.tvRemove.setAlpha(0.5f);
        }
    }

    /**
     * Parent accounts only get a tip. Otherwise a tap opens the lesson's detail screen or, in
     * manage mode, flips its selection.
     */
    private void childItemClick(List<HaveLessonsBean.DataBean.LearnsBean> wsBeans, BaseRecyclerAdapter<HaveLessonsBean.DataBean.LearnsBean> wsAdapter, int childPosition) {
        if(MyApplication.isParent()){
            showTips();
            return;
        }
        if(!isManage){

            // Passes the lesson's ids, title, image and status to LessonDetailActivity, with
            // status sent as videoType.
            Intent intent = new Intent(getActivity(), LessonDetailActivity.class);
            intent.putExtra("mLessonId", wsBeans.get(childPosition).getLesson_id());
            intent.putExtra("title", wsBeans.get(childPosition).getSname());
            intent.putExtra("imgUrl", wsBeans.get(childPosition).getImgUrl());
            intent.putExtra("typeId", wsBeans.get(childPosition).getLession_type_id_res());
            intent.putExtra("subject", wsBeans.get(childPosition).getSubject());
            intent.putExtra("unitId", wsBeans.get(childPosition).getLession_type_id_unit());
            intent.putExtra("versionId", wsBeans.get(childPosition).getVersion_id());
            intent.putExtra("bookId", wsBeans.get(childPosition).getBook_id());
            intent.putExtra("videoType", wsBeans.get(childPosition).getStatus());
            startActivity(intent);
        } else {
            // Picking a single lesson by hand takes select-all out of its all-selected or cleared
            // state.
            allSelectStatus = 0;
            if(wsBeans.get(childPosition).isSelect()){
                wsBeans.get(childPosition).setSelect(false);
            }else{
                wsBeans.get(childPosition).setSelect(true);
            }
            wsAdapter.notifyDataSetChanged();
            canRemove();
        }
    }

    /**
     * Shows a centred pop-up with one button that dismisses it. The screen is dimmed while it is
     * open and brightened again on dismiss; both steps check getActivity, since the fragment may
     * already be detached.
     */
    private void showTips() {
        CustomMsgPopView.Builder builder = new CustomMsgPopView.Builder(getActivity());
        builder.setBtnTxt("我知道了");
        builder.setMsg("如有需要，请登录学生端查看");
        builder.setTitleMsg("家长端无法观看该视频");
        final CustomMsgPopView mPop = builder.create();
        builder.setOnItemClickListener(new CustomMsgPopView.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {
                switch (view.getId()){
                    case R.id.tv_commit:
                        mPop.dismiss();
                        break;
                }
            }
        });
        mPop.setFocusable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(getActivity() != null){
                    ScreenUtil.lighton(getActivity());
                }
            }
        });
        mPop.showAtLocation(bindingView.rlMain, Gravity.CENTER,0,0);
        if(getActivity() != null){
            ScreenUtil.lightoff(getActivity());
        }
    }

    /**
     * @Todo: 加载已学课程或收藏
     */
    private void loadLessonsData() {
        HashMap<String ,Object> params = new HashMap<>();
        // The request always carries token, subject and page. versionId and bookId are added only
        // when positive, so the default of -1 and also 0 are left out.
        params.put("token",SpUtil.getUserToken());
        params.put("subject",mSub);
        params.put("pageNo",mPage);
        if (mVersion > 0) {
            params.put("versionId",mVersion);
        }

        if (mBookId > 0) {
            params.put("bookId",mBookId);
        }
        String url;
        // Four endpoints are chosen from two flags: type 0 or not, and parent account or student
        // account.
        if (type == 0) {
            if(MyApplication.isParent()){
                url = "https://api.lessons.example/api/parent/my/v1.5.5";
            }else{
                url = "https://api.lessons.example/api/lesson/my/v1.5.5";
            }
        } else {
            if(MyApplication.isParent()){
                url = "https://api.lessons.example/api/parent/collectList/v1.5.5";
            }else{
                url = "https://api.lessons.example/api/lesson/collectList/v1.5.5";
            }
        }

        L.e(TAG, "loadExerciseData param=======" + params);

        HttpUtils.doPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "loadLessonsData onFailure=======" + e.getMessage());
                if(getActivity() == null){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取错题本失败");
                        bindingView.swipeLayout.setRefreshing(false);
                    }
                });

            }

            /**
             * @Todo: 成功回调
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed off the UI thread; only the result handling is
                // posted to the UI thread.
                if(response.body() == null){
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "loadLessonsData ok======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    if(getActivity() == null){
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1000 counts as success. Other codes reach
                            // LoginUtil.respError only when mSub is 0, and in every case the
                            // refresh spinner stops.
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                if(mSub == 0){
                                    LoginUtil.respError(code,desc,273,274);
                                }
                            }
                            bindingView.swipeLayout.setRefreshing(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparsable JSON is handled like a network failure, which shows the failure
                    // toast and stops the spinner.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * @Todo: 解析数据
     */
    private void parseData(String json) {
        // Runs on the UI thread because it mutates units and touches views.
        HaveLessonsBean lessonBean = new Gson().fromJson(json,HaveLessonsBean.class);
        mData = lessonBean.getData();
        if(mData.size() > 0){
            // Event 64 is sent only when this page holds at least one unit.
            EventBusUtil.sendEvent(new EventBean<>(64));
        }
        // With a grade or version filter active, the list is rebuilt from mData by filterSubData,
        // and the placeholder and expansion handling below is skipped.
        if(mVersion >= 0 || mGrade >= 0 ){//已选年级或版本时按其筛选
            filterSubData();
            mDataJson = json;
            return;
        }
        if(!isLoadingMore){
            units.clear();
            units.add(new HaveLessonsBean.DataBean());
        }else{
            // When appending, the trailing placeholder is removed first, so the list keeps exactly
            // one placeholder at each end; for example [blank, A, B, blank] plus page [C] becomes
            // [blank, A, B, C, blank].
            if(units.size() > 0){
                units.remove(units.get(units.size()-1));
            }
        }

        units.addAll(mData);
        units.add(new HaveLessonsBean.DataBean());
        // Re-expands units whose ids were expanded before the reload; new DataBean objects
        // otherwise start collapsed.
        for (int i =0;i<units.size();i++){
            if(expandList.contains(""+units.get(i).getUnitId())){
                units.get(i).setExpand(true);
            }
        }
        // More than the two placeholders means at least one real unit, so the empty-state text is
        // hidden.
        if(units.size() > 2){
            bindingView.tvNoData.setVisibility(View.GONE);
        }else{
            bindingView.tvNoData.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
        mDataJson = json;
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_wrong_exercise;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers with the event bus so filter events with code 57 reach receiveEvent.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_all_select:
            case R.id.tv_all_select:
                // From neutral or cleared, this selects every lesson of the expanded units only;
                // collapsed units stay unselected.
                if(allSelectStatus == 0 || allSelectStatus == 2){
                    bindingView.ivAllSelect.setImageResource(R.mipmap.wrong_ic_selectall_pre);
                    allSelectStatus = 1;
                    for (int i = 0; i < units.size(); i++) {
                        if(units.get(i).isExpand() && units.get(i).getLearns() != null){
                            for (int j = 0; j < units.get(i).getLearns().size(); j++) {
                                units.get(i).getLearns().get(j).setSelect(true);
                            }
                        }
                    }
                    setRemoveTv(true);
                }else if(allSelectStatus == 1){
                    bindingView.ivAllSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                    allSelectStatus = 2;
                    setRemoveTv(false);
                }

                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel:
                // The redraw makes each child bind hide its selector and clear its selection,
                // because isManage is now false.
                isManage = false;
                mAdapter.notifyDataSetChanged();
                allSelectStatus = 0;
                bindingView.ivAllSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                bindingView.rlBottomBar.setVisibility(View.GONE);
                break;
            case R.id.tv_remove:
                showDeletePop();
                break;
            default:
                break;

        }
    }

    private void showDeletePop() {
        // Collects the selected lessons' ids with a leading comma each. For example, ids 12 and 15
        // give ",12,15", and substring(1) turns that into "12,15". Type 0 sends each lesson's id,
        // other types send its lesson_id.
        String ids = "";
        for (int i = 0; i < units.size(); i++) {
            if(units.get(i).getLearns() != null){
                for (int j = 0; j < units.get(i).getLearns().size(); j++) {
                    if(units.get(i).getLearns().get(j).isSelect()){
                        ids+=","+(type == 0 ? units.get(i).getLearns().get(j).getId() : units.get(i).getLearns().get(j).getLesson_id());
                    }
                }
            }
        }
        // A length below 2 means no id was appended, so nothing is selected.
        if(ids.length() >= 2){
            final String finalIds = ids.substring(1);
            BgMsgDialog.Builder builder = new BgMsgDialog.Builder(getActivity());
            builder.setMsg(type == 0 ? "此操作不可恢复，是否确认从已学课程中删除课程？" : "此操作不可恢复，是否确认从收藏课程中移出课程？");
            builder.setTitle("删除");
            builder.setBg(R.mipmap.delete);
            // Only the two buttons close the dialog; removal starts only from the OK button.
            builder.setCancelOutside(false);
            builder.setCancelBtn(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setOkBtn(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    removeLessons(finalIds);
                    dialogInterface.dismiss();
                }
            });
            BgMsgDialog dialog =  builder.create();
            dialog.show();


        }else{
            ToastUtil.show("请选择要删除的课程");
        }
    }

    /**
     * Posts the comma-separated ids to the delete endpoint for the current type. Non-JSON replies
     * and codes other than 1000 are routed through onFailure, which shows the failure toast.
     */
    private void removeLessons(String ids){
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",SpUtil.getUserToken());
        params.put("ids",ids);
        L.e(TAG,"removeLessons param======" + params);
        HttpUtils.doPost(type == 0 ? "https://api.lessons.example/api/lesson/rmmylession/v1.5.5" : "https://api.lessons.example/api/lesson/removeCollect/v1.5.5", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"removeLessons fail=======" + e.getMessage());
                if(getActivity() == null){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("删除课程失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                L.e(TAG,"removeLessons succ======" + json);
                if(json == null){
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(jsonObject == null){
                    onFailure(call, new IOException("not json: " + json));
                    return;
                }
                int code = jsonObject.optInt("code");
                if(code != 1000){
                    onFailure(call, new IOException("code " + code));
                    return;
                }
                if(getActivity() == null){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After a successful removal, manage mode is left, select-all is reset,
                        // and the list is cleared and redrawn before the reload refills it with
                        // the current page number.
                        isManage = false;
                        bindingView.rlBottomBar.setVisibility(View.GONE);
                        ToastUtil.show("删除成功");
                        allSelectStatus = 0;
                        bindingView.ivAllSelect.setImageResource(R.mipmap.login_ic_switch_nor);
                        units.clear();
                        mAdapter.notifyDataSetChanged();
                        loadLessonsData();

                    }
                });

            }
        });
    }


    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        // Event 57 carries an int array of subject, version and grade in that order; events for
        // other subjects are ignored.
        if(event.getCode() == 57){
            int[] gradeVersion = (int[]) event.getData();
            if(gradeVersion[0] == mSub){
                mVersion = gradeVersion[1];
                mGrade = gradeVersion[2];
                L.e(TAG,"ver = " + mVersion + ", gra = " + mGrade);
                // Before any data has loaded, the filter is applied through a fresh load, where
                // parseData sees the new values; otherwise the cached mData is filtered locally
                // with no request.
                if(mData == null){
                    loadLessonsData();
                }else{
                    filterSubData();
                }
            }
        }

    }

    /**
     * Rebuilds units from mData between the two placeholders and clears remembered expansions.
     * With no grade and no version, every unit is kept.
     */
    private void filterSubData(){
        units.clear();
        units.add(new HaveLessonsBean.DataBean());
        expandList.clear();
        if(mGrade < 0 && mVersion < 0 ){
            units.addAll(mData);
        }else{
            // Each unit becomes a new DataBean with the same id and name. It is kept when at least
            // one lesson matches the active filters: book id equal to mGrade, version id equal to
            // mVersion, or both when both are set. For example, with mGrade 3 and no version, a
            // unit whose lessons have book ids 2 and 3 is kept.
            for (int i = 0; i < mData.size(); i++) {
                HaveLessonsBean.DataBean bean = new HaveLessonsBean.DataBean();
                bean.setUnitId(mData.get(i).getUnitId());
                bean.setTypeName(mData.get(i).getTypeName());
                for (int j = 0; j < mData.get(i).getLearns().size(); j++) {
                        if(mGrade >= 0 && mVersion >= 0){
                            if(mData.get(i).getLearns().get(j).getBook_id() == mGrade && mData.get(i).getLearns().get(j).getVersion_id() == mVersion){
                                // The kept copy receives the unit's complete lesson list, not only
                                // the matching lessons.
                                bean.setLearns(mData.get(i).getLearns());
                            }
                        }else{
                            if(mGrade >= 0 ){
                                if(mData.get(i).getLearns().get(j).getBook_id() == mGrade){
                                    bean.setLearns(mData.get(i).getLearns());
                                }
                            }else{
                                if(mVersion >= 0 ){
                                    if(mData.get(i).getLearns().get(j).getVersion_id() == mVersion){
                                        bean.setLearns(mData.get(i).getLearns());
                                    }
                                }
                            }
                        }
                }
                // Units with no matching lesson never get a lesson list and are left out, which
                // keeps placeholder-style rows out of the middle of the list.
                if(bean.getLearns() != null){
                    units.add(bean);
                }
            }
        }
        units.add(new HaveLessonsBean.DataBean());
        // As in parseData, a size of 2 means only the placeholders remain, so the empty-state text
        // is shown.
        if(units.size() > 2){
            bindingView.tvNoData.setVisibility(View.GONE);
        }else{
            bindingView.tvNoData.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }


}
