/*
 * Lists the user's inspection tasks one page at a time, filtered by a period or calendar date, a
 * status tab and an inspector name. Every filter change goes through getTaskList, which refills
 * the shared request and either replaces the list from page 1 or appends the next page. Each
 * response also carries per-status counts, which rebuild the four tab titles unless the call came
 * from a tab change. Launch extras can preselect a period and a status, and they also say whether
 * the screen was opened from home, which widens the query for system administrators.
 */
package com.velvador.xg.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.velvador.xg.bean.entity.TabEntity;
import com.velvador.xg.bean.entity.TaskEntity;
import com.velvador.xg.bean.request.TaskHistoryRequest;
import com.velvador.xg.bean.response.TaskHistoryResponse;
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

/**
 * 功能描述: 查看巡检记录(任务列表)
 */
public class RecordTaskActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Titles of the four status tabs, rebuilt from the counts in each qualifying response.
     */
    private ArrayList<CustomTabEntity> mTabTask = new ArrayList<>();
    private BaseBindingAdapter<TaskEntity> mRecordTaskAdapter;
    private ActivityRecordTaskEventListBinding mViewBinding;
    protected CalendarPopwindow mCalendarPopwindow;
    /**
     * "1" 今日, "2" 本周, "3" 本月, 或日历选的日期
     */
    private String selectDate = "1";
    /**
     * "" 全部, "1" 待巡检, "2" 已完成, "3" 未完成 (同 tab 位置 0..3)
     */
    private String selectStatus = "";
    /**
     * Created on the first load and then reused, so every field is rewritten on each call.
     */
    private TaskHistoryRequest request;
    /**
     * A 1-based page number, reset to 1 for any new query and advanced only by load more.
     */
    private int mPage = 1;
    /**
     * True while the last page came back full, meaning another page may exist; it becomes false
     * after a short page or an error.
     */
    private boolean mUnLoadMore = true;
    /**
     * Makes sure the launch status is applied to the tabs only once, after the first tab rebuild.
     */
    private boolean isFirst = true;
    /**
     * The status from the launch extras (1 to 3), or -1 when absent; it also serves as the tab
     * position to select.
     */
    private int mStatus;
    /**
     * Together with the system-admin role and an empty name, this flag selects the company-wide
     * query.
     */
    private boolean isFromHome = false;

    /**
     * 启动
     *
     * @param isFromHome 是否是从首页跳进来
     */
    public static void startActivity(Context context, boolean isFromHome)
    {
        Intent intent = new Intent(context, RecordTaskActivity.class);
        intent.putExtra("key_intent_is_from_home", isFromHome);
        context.startActivity(intent);
    }

    /**
     * @param period 1 今日, 2 近七天, 3 近三十天, 4 今年
     * @param status 1 待巡检, 2 已完成, 3 未完成
     */
    public static void startActivity(Context context, int period, int status)
    {
        // This overload always marks the launch as coming from home.
        Intent intent = new Intent(context, RecordTaskActivity.class);
        intent.putExtra("key_intent_index", period);
        intent.putExtra("key_intent_status", status);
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
                .setTvBack("巡检记录")
                .builder();
        mCalendarPopwindow = new CalendarPopwindow(this, date -> {
            // The picked date replaces the period code, and index 0 matches none of the period
            // buttons 2 to 4, so tapping any of them afterwards reloads the list.
            selectDate = date;
            mViewBinding.setIndex(0);
            getTaskList(false, false);
        });
        mCalendarPopwindow.setArrowImageView(mViewBinding.ivCalenderStatus);
        mViewBinding.includeSrarch.ivSearch.setOnClickListener(this);
        mViewBinding.ivCalender.setOnClickListener(this);
        mViewBinding.ivCalenderStatus.setOnClickListener(this);
        // The first time button stays hidden, so only indexes 2 to 4 are used.
        mViewBinding.tvTaskTime1.setVisibility(View.GONE);
        mViewBinding.tvTaskTime2.setOnClickListener(this);
        mViewBinding.tvTaskTime3.setOnClickListener(this);
        mViewBinding.tvTaskTime4.setOnClickListener(this);
        // Index 2 is the "today" button, which matches the default selectDate "1".
        mViewBinding.setIndex(2);
        int period = getIntent().getIntExtra("key_intent_index", -1);
        mStatus = getIntent().getIntExtra("key_intent_status", -1);
        isFromHome = getIntent().getBooleanExtra("key_intent_is_from_home", false);
        if (period != -1 && mStatus != -1)
        {
            // 1 今日, 2 近七天 → 本周, 3 近三十天 → 本月; 4 今年没有按钮, 取最近的本月
            int index = Math.min(period, 3) + 1;
            // For example, period 2 gives index 3 and selectDate "2", while period 4 is capped and
            // gives index 4 and selectDate "3".
            selectDate = String.valueOf(index - 1);
            mViewBinding.setIndex(index);
            // 状态 1, 2, 3 与 tab 位置 1, 2, 3 的状态码相同
            selectStatus = String.valueOf(mStatus);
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
                selectStatus = position == 0 ? "" : String.valueOf(position);
                // Passes isTabTask as true so that the response leaves the tab titles as they are.
                getTaskList(true, false);
            }

            @Override
            public void onTabReselect(int position)
            {
            }
        });
        // A pull to refresh reloads page 1 behind the loading dialog and hides the swipe spinner
        // at once rather than waiting for the response.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            showDialog();
            getTaskList(false, false);
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
        });
        mRecordTaskAdapter = new BaseBindingAdapter<>(R.layout.item_task_layout, BR.taskEntity);
        mViewBinding.recyclerView.setAdapter(mRecordTaskAdapter);
        mViewBinding.recyclerView.setOnLoadMoreListener(() -> {
            // Once the last page was short or a request failed, the footer is closed without
            // sending another request.
            if (!mUnLoadMore)
            {
                mViewBinding.recyclerView.loadMoreComplete();
                return;
            }
            // The page is advanced before the call, and because isRefresh is true, getTaskList
            // keeps it instead of resetting it to 1.
            mPage++;
            getTaskList(true, true);
        });
        // The first load runs only after all listeners and the adapter exist, because the response
        // updates them.
        showDialog();
        getTaskList(false, false);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivCalender:
            case R.id.ivCalenderStatus:
                // Both calendar icons toggle the same popup, which is anchored to ivCalender.
                if (mCalendarPopwindow.isShowing())
                {
                    mCalendarPopwindow.dismiss();
                } else {
                    mCalendarPopwindow.showAsDropDown(mViewBinding.ivCalender);
                }
                break;
            case R.id.ivSearch:
                // Search reloads page 1 using the name currently in the text field.
                getTaskList(false, false);
                AppUtils.getInstance().hideIMM(this);
                break;
            case R.id.tvTaskTime2:
            case R.id.tvTaskTime3:
            case R.id.tvTaskTime4:
                //今日 / 本周 / 本月: index 2, 3, 4 对应 "1", "2", "3"
                int index = v.getId() == R.id.tvTaskTime2 ? 2 : v.getId() == R.id.tvTaskTime3 ? 3 : 4;
                // For example, tvTaskTime3 gives index 3 and selectDate "2"; tapping the period
                // that is already selected does nothing, which avoids a duplicate load.
                if (mViewBinding.getIndex() != index)
                {
                    selectDate = String.valueOf(index - 1);
                    mViewBinding.setIndex(index);
                    getTaskList(false, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取任务列表
     *
     * @param isTabTask 切换状态 tab 时不重建 tab 标题
     * @param isRefresh 加载更多(追加下一页)
     */
    private void getTaskList(boolean isTabTask, boolean isRefresh)
    {
        if (request == null)
        {
            request = new TaskHistoryRequest();
        }
        if (!isRefresh)
        {
            // Any call that does not append starts from the first page.
            mPage = 1;
        }
        request.setPage(mPage);
        request.setReportDates(selectDate);
        request.setUcode(AccountManager.getInstance().getUserCode());
        //搜索的是巡检人姓名；系统管理员从首页进来且没有搜索时，请求全公司的任务
        String name = mViewBinding.includeSrarch.etName.getText().toString();
        request.setName(name);
        // The company code is set to null in every other case, so a value from an earlier call on
        // the reused request does not linger.
        request.setCulturaCompanyCode(AccountManager.getInstance().isSysRoles() && isFromHome && name.isEmpty()
                ? AccountManager.getInstance().getUserTargetId() : null);
        request.setStatus(selectStatus);
        NetWorkManager.getInstance().getTaskHistoryList(request, new RxObserver<TaskHistoryResponse>()
        {
            @Override
            protected void onRequestSuccess(TaskHistoryResponse bean)
            {
                if (bean != null && bean.getList() != null)
                {
                    // Load more appends the rows; any other call replaces the list and shows or
                    // hides the empty view depending on whether the page has rows.
                    if (isRefresh)
                    {
                        mRecordTaskAdapter.addData(bean.getList());
                    } else {
                        mRecordTaskAdapter.setNewData(bean.getList());
                        if (bean.getList().size() == 0)
                        {
                            mViewBinding.recyclerView.setEmptyView(R.layout.view_empty_layout);
                        } else {
                            mViewBinding.recyclerView.setEmptyViewEnabled(false);
                        }
                    }
                    // A page that fills the request size means more rows may follow: if getSize is
                    // 10, a page of 10 rows keeps load more open and a page of 7 closes it.
                    mUnLoadMore = bean.getList().size() == request.getSize();
                } else {
                    // A null body or list shows the empty view only for a fresh query, so rows
                    // already loaded stay when an append fails.
                    if (!isRefresh)
                    {
                        mViewBinding.recyclerView.setEmptyView(R.layout.view_empty_layout);
                    }
                    mUnLoadMore = false;
                }
                if (!isTabTask && bean != null && bean.getMapstatus() != null && bean.getMapstatus().size() > 0)
                {
                    mTabTask.clear();
                    // The counts come from the first mapstatus entry and fill the titles for all,
                    // pending, completed and unfinished, in tab order 0 to 3.
                    TaskHistoryResponse.MapstatusBean mapstatusBean = bean.getMapstatus().get(0);
                    mTabTask.add(new TabEntity("全部(" + mapstatusBean.getSumCount() + ")"));
                    mTabTask.add(new TabEntity("待巡检(" + mapstatusBean.getNodealwith() + ")"));
                    mTabTask.add(new TabEntity("已完成(" + mapstatusBean.getCompleted() + ")"));
                    mTabTask.add(new TabEntity("未完成(" + mapstatusBean.getNotunfinished() + ")"));
                    mViewBinding.tabTaskStatus.setTabData(mTabTask);
                    // Only tab 0's title is set bold here.
                    mViewBinding.tabTaskStatus.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
                    //默认选中某个状态
                    if (isFirst && mStatus != -1)
                    {
                        isFirst = false;
                        // mStatus 1 to 3 is also the tab position, and selectStatus was already
                        // set from it in onCreate.
                        mViewBinding.tabTaskStatus.setCurrentTab(mStatus);
                    }
                }
                // Every successful response closes both the loading dialog and the load-more
                // footer.
                dissmiss();
                mViewBinding.recyclerView.loadMoreComplete();
            }

            @Override
            protected void onRequestError(Throwable e)
            {
                dissmiss();
                // A failure also ends load more, so further scrolling sends no request until a
                // later response returns a full page.
                mUnLoadMore = false;
                mViewBinding.recyclerView.loadMoreComplete();
                // As on success, a failed append keeps the rows already shown.
                if (!isRefresh)
                {
                    mViewBinding.recyclerView.setEmptyView(R.layout.view_empty_layout);
                }
            }
        });
    }
}
