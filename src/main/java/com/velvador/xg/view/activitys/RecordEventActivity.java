/*
 * Shows the signed-in user's reported events as a paged list, filtered by a date choice, a status
 * tab and an optional person name typed in the search box. Every reload goes through getEventList,
 * which fills one reused request from the fields selectDate, selectStatus and mPage and the search
 * text. The response either replaces the list or is appended to it, and it can also rebuild the
 * four status tabs with their counts. Date buttons, the calendar popup, tab taps, pull-to-refresh,
 * load-more, search and an event-bus message all trigger it. Tapping a row opens
 * RecordEventDetailActivity.
 */
package com.velvador.xg.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.velvador.xg.BR;
import com.velvador.xg.R;
import com.velvador.xg.XGApplication;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.bean.entity.TabEntity;
import com.velvador.xg.bean.request.EventHistoryRequest;
import com.velvador.xg.bean.response.EventListResponse;
import com.velvador.xg.databinding.ActivityRecordTaskEventListBinding;
import com.velvador.xg.manager.AccountManager;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.utils.AppUtils;
import com.velvador.xg.utils.ScreenUtils;
import com.velvador.xg.view.adapter.BaseBindingAdapter;
import com.velvador.xg.view.widget.CommonNavigationBar;
import com.velvador.xg.view.widget.calendar.CalendarPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 查看事件列表
 */

public class RecordEventActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Labels for the four status tabs. They are cleared and rebuilt from the first status-count
     * entry after each successful request made with isTabTask false.
     */
    private ArrayList<CustomTabEntity> mTabTask = new ArrayList<>();
    private BaseBindingAdapter<EventListResponse.ListBean> mRecordTaskAdapter;
    private ActivityRecordTaskEventListBinding mViewBinding;
    protected CalendarPopwindow mCalendarPopwindow;
    /**
     * Date filter sent as reportDates. "1", "2" and "3" go with the today, week and month buttons
     * (binding index 2, 3, 4); the calendar popup can put any string it returns here.
     */
    private String selectDate = "1";
    /**
     * Status filter sent with each request; empty means the "all" tab.
     */
    private String selectStatus = "";
    /**
     * Created on first use and reused for every request, so a field set once, such as the company
     * code, stays on later requests unless it is overwritten.
     */
    private EventHistoryRequest request;
    List<EventListResponse.ListBean> mEventList;
    private String personName = "";
    /**
     * Page number starting at 1. It is reset to 1 for every request that replaces the list and is
     * only raised by load-more.
     */
    private int mPage = 1;
    /**
     * True while the last page came back full. When it is false, load-more just ends its spinner
     * without a request.
     */
    private boolean mUnLoadMore = true;
    /**
     * Makes the intent's preselected tab apply only on the first tab rebuild, so later rebuilds
     * keep the user's own choice.
     */
    private boolean isFirst = true;
    /**
     * Status from the intent, or -1 when absent. It is also passed as a tab position, because
     * status 1, 2, 3 and tab positions 1, 2, 3 set the same filter values.
     */
    private int mStatus;
    private boolean isSearch;
    private boolean isFromHome = false;

    @Override
    protected boolean isRegisterEventBus()
    {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    /**
     * 启动
     *
     * @param isFromHome 是否是从首页跳进来
     */
    public static void startActivity(Context context, boolean isFromHome)
    {
        Intent intent = new Intent(context, RecordEventActivity.class);
        intent.putExtra("key_intent_is_from_home", isFromHome);
        context.startActivity(intent);
    }

    /**
     * Opens with a preset date button (index 2 to 4) and a preset status (1 to 3), and always
     * counts as opened from home.
     */
    public static void startActivity(Context context, int index, int selectStatus)
    {
        Intent intent = new Intent(context, RecordEventActivity.class);
        intent.putExtra("key_intent_index", index);
        intent.putExtra("key_intent_status", selectStatus);
        intent.putExtra("key_intent_is_from_home", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_record_task_event_list);
        ImmersionBar.with(this)
                .titleBar(R.id.action_bar)
                .statusBarDarkFont(true)
                .init();
        CommonNavigationBar.with(this)
                .setNavigationView(mViewBinding.llRoot)
                .setTvBack("我的上报事件")
                .setTvRightTwo("一键求助")
                .setTvRightOne("事件上报")
                .builder();
        //如果是系统管理员(项目人员账号)和普通项目人员才显示
        if (AccountManager.getInstance().isSysRoles())
        {
            mViewBinding.includeSrarch.rlSearch.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.includeSrarch.rlSearch.setVisibility(View.VISIBLE);
        }
        //获取是否是从首页跳转进来的
        isFromHome = getIntent().getBooleanExtra("key_intent_is_from_home", false);
        // A date picked in the calendar replaces the date filter. Binding index 0 leaves none of
        // the preset buttons selected, and the tabs are rebuilt because isTabTask is false.
        mCalendarPopwindow = new CalendarPopwindow(this, date -> {
            //保存选择的时间 根据选择的日期查询事件
            selectDate = date;
            //切换到自定义日期
            mViewBinding.setIndex(0);
            //请求数据
            getEventList(false, false);
        });
        mCalendarPopwindow.setArrowImageView(mViewBinding.ivCalenderStatus);
        mViewBinding.includeSrarch.ivSearch.setOnClickListener(this);
        mViewBinding.ivCalender.setOnClickListener(this);
        mViewBinding.ivCalenderStatus.setOnClickListener(this);
        // The first time button stays hidden. The screen starts on index 2 with selectDate "1",
        // the today preset.
        mViewBinding.tvTaskTime1.setVisibility(View.GONE);
        mViewBinding.tvTaskTime2.setOnClickListener(this);
        mViewBinding.tvTaskTime3.setOnClickListener(this);
        mViewBinding.tvTaskTime4.setOnClickListener(this);
        mViewBinding.setIndex(2);
        int index = getIntent().getIntExtra("key_intent_index", -1);
        mStatus = getIntent().getIntExtra("key_intent_status", -1);
        // Presets apply only when both extras are present, as the second startActivity supplies
        // them. For example, index 3 and status 2 give selectDate "2" and selectStatus "2". An
        // index outside 2 to 4 keeps date "1" but is still set as the binding index.
        if (index != -1 && mStatus != -1)
        {
            //设置自定义日期
            switch (index)
            {
                case 2:
                    selectDate = "1";
                    break;
                case 3:
                    selectDate = "2";
                    break;
                case 4:
                    selectDate = "3";
                    break;
                default:
                    break;
            }
            mViewBinding.setIndex(index);
            // Status 1, 2, 3 becomes "0", "2", "1", the same values the tab listener gives for
            // positions 1, 2, 3. Keep the two mappings in step.
            switch (mStatus)
            {
                case 1:
                    selectStatus = "0";
                    break;
                case 2:
                    selectStatus = "2";
                    break;
                case 3:
                    selectStatus = "1";
                    break;
                default:
                    break;
            }
        }
        mViewBinding.tabTaskStatus.setTextSelectColor(ContextCompat.getColor(XGApplication.getInstances(), R.color.bbt_color_333333));
        mViewBinding.tabTaskStatus.setTextUnselectColor(ContextCompat.getColor(XGApplication.getInstances(), R.color.bbt_color_aaaaaa));
        mViewBinding.tabTaskStatus.setIndicatorColor(ContextCompat.getColor(XGApplication.getInstances(), R.color.colorPrimary));
        mViewBinding.tabTaskStatus.setIndicatorHeight(ScreenUtils.dip2px(1));
        mViewBinding.tabTaskStatus.setIndicatorWidth(ScreenUtils.dip2px(1));
        mViewBinding.tabTaskStatus.setIndicatorCornerRadius(ScreenUtils.dip2px(2));
        mViewBinding.tabTaskStatus.setTextBold(2);
        mViewBinding.tabTaskStatus.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                if (position == 0)
                {
                    selectStatus = "";
                } else if (position == 1)
                {
                    selectStatus = "0";
                } else if (position == 2)
                {
                    selectStatus = "2";
                } else if (position == 3)
                {
                    selectStatus = "1";
                }
                // isTabTask is true, so the response does not rebuild the tab bar and the tab just
                // chosen stays selected.
                getEventList(true, false);
            }

            @Override
            public void onTabReselect(int position)
            {
            }
        });
        // The swipe spinner is stopped right after the request is sent. The dialog shows progress
        // instead, and both callbacks dismiss it.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            //清除原来的数据，重新设置新数据
            showDialog();
            getEventList(false, false);
            if (mViewBinding.swipeRefreshLayout.isRefreshing())
            {
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        mRecordTaskAdapter = new BaseBindingAdapter<EventListResponse.ListBean>(R.layout.item_record_enent, BR.listBean);
        mViewBinding.recyclerView.setAdapter(mRecordTaskAdapter);
        // Ignores a position at or past the end of the adapter data.
        mViewBinding.recyclerView.setOnItemClickListener((v, position) -> {
            //跳转事件详情
            if (mRecordTaskAdapter.getData() != null && mRecordTaskAdapter.getData().size() > position)
            {
                RecordEventDetailActivity.startActivity(RecordEventActivity.this, mRecordTaskAdapter.getData().get(position));
            }
        });
        mViewBinding.recyclerView.setOnLoadMoreListener(() -> {
            if (!mUnLoadMore)
            {
                mViewBinding.recyclerView.loadMoreComplete();
                return;
            }
            // The page is raised before the request. getEventList keeps it because isRefresh is
            // true, so the new rows are appended and the tabs are left alone.
            mPage++;
            getEventList(true, true);
        });
        //请求数据
        showDialog();
        getEventList(false, false);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivCalender:
            case R.id.ivCalenderStatus:
                //自定义日历
                if (mCalendarPopwindow.isShowing())
                {
                    mCalendarPopwindow.dismiss();
                } else {
                    mCalendarPopwindow.showAsDropDown(mViewBinding.ivCalender);
                }
                break;
            case R.id.ivSearch:
                // Search reloads from page 1 using whatever the name field holds now. An empty
                // field falls back to the user's own account.
                getEventList(false, false);
                AppUtils.getInstance().hideIMM(this);
                break;
            case R.id.tvTaskTime2:
                //今日
                if (mViewBinding.getIndex() != 2)
                {
                    selectDate = "1";
                    mViewBinding.setIndex(2);
                    getEventList(false, false);
                }
                break;
            case R.id.tvTaskTime3:
                //本周
                if (mViewBinding.getIndex() != 3)
                {
                    selectDate = "2";
                    mViewBinding.setIndex(3);
                    getEventList(false, false);
                }
                break;
            case R.id.tvTaskTime4:
                //本月
                if (mViewBinding.getIndex() != 4)
                {
                    selectDate = "3";
                    mViewBinding.setIndex(4);
                    getEventList(false, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取事件列表，
     */
    private void getEventList(boolean isTabTask, boolean isRefresh)
    {
        // isRefresh here means appending the next page; false replaces the list starting at page
        // 1. isTabTask true skips the tab rebuild.
        if (request == null)
        {
            request = new EventHistoryRequest();
        }
        if (!isRefresh)
        {
            mPage = 1;
        }
        // Typed text is sent as the report person. With no text, the user's own account is used
        // instead.
        if (!TextUtils.isEmpty(mViewBinding.includeSrarch.etName.getText().toString()))
        {
            personName = mViewBinding.includeSrarch.etName.getText().toString();
            isSearch = true;
        } else {
            personName = AccountManager.getInstance().getUserAccount();
            isSearch = false;
        }
        request.setPage(mPage);
        request.setReportDates(selectDate);
        // A system-role user who opened the screen from home, and is not searching, queries by
        // company code with no person set, so everyone's events come back.
        if (isSearch)
        {
            request.setReportperson(personName);
        } else {
            //如果是系统管理员并且是从首页跳转进来的，请求所有人的事件
            if (AccountManager.getInstance().isSysRoles() && isFromHome)
            {
                request.setCulturaCompanyCode(AccountManager.getInstance().getUserTargetId());
                request.setReportperson(null);
            } else {
                request.setReportperson(personName);
            }
        }
        request.setStatus(selectStatus);
        NetWorkManager.getInstance().getEventList(request, new RxObserver<EventListResponse>()
        {
            @Override
            protected void onRequestSuccess(EventListResponse bean)
            {
                if (bean != null && bean.getList() != null)
                {
                    mEventList = bean.getList();
                    // Appending keeps the rows already shown. Replacing also switches on the empty
                    // view when the page has no rows.
                    if (isRefresh)
                    {
                        mRecordTaskAdapter.addData(mEventList);
                    } else {
                        mRecordTaskAdapter.setNewData(mEventList);
                        if (bean.getList().size() == 0)
                        {
                            mViewBinding.recyclerView.setEmptyView(R.layout.view_empty_layout);
                        } else {
                            mViewBinding.recyclerView.setEmptyViewEnabled(false);
                        }
                    }
                    // More pages are assumed only when this page is full. For example, with a size
                    // of 10, a page of 10 rows allows load-more and a page of 7 stops it.
                    mUnLoadMore = mEventList.size() == request.getSize();
                } else {
                    // A missing list shows the empty view only when replacing, so an appended page
                    // never blanks rows that are already shown.
                    if (!isRefresh)
                    {
                        mViewBinding.recyclerView.setEmptyView(R.layout.view_empty_layout);
                    }
                    mUnLoadMore = false;
                }
                // The tab labels carry the total, pending, in-progress and done counts from the
                // first status-count entry, in tab positions 0 to 3.
                if (!isTabTask)
                {
                    if (bean != null && bean.getMapstatus() != null && bean.getMapstatus().size() > 0)
                    {
                        mTabTask.clear();
                        //设置tabTask数据
                        EventListResponse.MapstatusBean mapstatusBean = bean.getMapstatus().get(0);
                        mTabTask.add(new TabEntity("全部(" + mapstatusBean.getSumCount() + ")"));
                        mTabTask.add(new TabEntity("待处理(" + mapstatusBean.getNodealwith() + ")"));
                        mTabTask.add(new TabEntity("处理中(" + mapstatusBean.getIngdealwith() + ")"));
                        mTabTask.add(new TabEntity("已处理(" + mapstatusBean.getIsdealwith() + ")"));
                        mViewBinding.tabTaskStatus.setTabData(mTabTask);
                        mViewBinding.tabTaskStatus.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
                        //默认选中某个状态
                        if (isFirst && mStatus != -1)
                        {
                            // The intent status is used as the tab position to select, once only.
                            isFirst = false;
                            mViewBinding.tabTaskStatus.setCurrentTab(mStatus);
                        }
                    }
                }
                // Both the dialog and the load-more spinner are ended whether or not rows arrived.
                dissmiss();
                mViewBinding.recyclerView.loadMoreComplete();
            }

            @Override
            protected void onRequestError(Throwable e)
            {
                dissmiss();
                // After a failure load-more is stopped until a later request succeeds and sets the
                // flag again.
                mUnLoadMore = false;
                mViewBinding.recyclerView.loadMoreComplete();
                if (!isRefresh)
                {
                    mViewBinding.recyclerView.setEmptyView(R.layout.view_empty_layout);
                }
            }
        });
    }

    @Override
    public void onEventBusMain(EventBusEntity event)
    {
        super.onEventBusMain(event);
        // Event code 273 reloads from page 1 with the current filters and rebuilds the tabs.
        if (event.getCode() == 273)
        {
            getEventList(false, false);
        }
    }
}
