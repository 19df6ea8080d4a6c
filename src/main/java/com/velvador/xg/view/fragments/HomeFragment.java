/*
 * Shows a home screen with statistic counters, a two-tab task list (today and the coming week) and
 * shortcut icons, all fed by a presenter that calls back through IHomeView. onCreateView inflates
 * the binding, shows or hides the counter blocks by account role, sets up the two adapters and
 * routes every icon and counter click to onClick. onActivityCreated then starts the first load and
 * wires the tab, day and task listeners. Task lists return in onTaskListSuccess tagged with the
 * key they were requested for ("4" or a week date), and isWeek plus selectWeekDate decide which
 * list is drawn. Becoming visible and two event-bus codes request fresh data, and tapping a today
 * task starts an external scan whose result opens the punch-card screen.
 */
package com.velvador.xg.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.velvador.xg.Constants;
import com.velvador.xg.BR;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseFragment;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.bean.entity.TabEntity;
import com.velvador.xg.bean.entity.TaskEntity;
import com.velvador.xg.bean.response.StatisticsResponse;
import com.velvador.xg.bean.response.TaskResponse;
import com.velvador.xg.databinding.FragmentHomeLayoutBinding;
import com.velvador.xg.manager.AccountManager;
import com.velvador.xg.presenter.HomePresenter;
import com.velvador.xg.presenter.iview.IHomeView;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.activitys.PunchCardQRActivity;
import com.velvador.xg.view.activitys.RecordEventActivity;
import com.velvador.xg.view.activitys.RecordTaskActivity;
import com.velvador.xg.view.activitys.ReportEventActivity;
import com.velvador.xg.view.adapter.TaskAdapter;
import com.velvador.xg.view.adapter.UniversalAdapter;
import com.velvador.xg.view.dialog.HelpPhoneDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<IHomeView, HomePresenter> implements IHomeView, View.OnClickListener {
    /**
     * Request code that links the result in onActivityResult to the scan started by a tap on a
     * today task.
     */
    private static final int REQUEST_SCAN = 1;
    private FragmentHomeLayoutBinding mViewBinding;
    /**
     * Last today list received; also consulted to decide whether a tapped row is a today task that
     * may be scanned.
     */
    private List<TaskEntity> todayTasks;
    private List<TaskEntity> weekTasks;
    /**
     * Upcoming days for the week tab, set by onTaskWeekSuccess; later deliveries are ignored once
     * this holds items.
     */
    private List<TaskResponse.FutureweeksMapBean> weeks;
    private UniversalAdapter<TaskResponse.FutureweeksMapBean> mTimeAdapter;
    private TaskAdapter mTaskAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Date key of the chosen week day; it stays empty until the week tab opens (which takes the
     * first day of weeks) or a day is tapped.
     */
    private String selectWeekDate = "";
    /**
     * Tab titles are built only for the first non-null task list, so the count shown in the first
     * title comes from that list and is not updated afterwards.
     */
    private boolean isFirst = true;
    /**
     * True while the week tab is selected; it decides which incoming list is drawn and which key a
     * visibility refresh requests.
     */
    private boolean isWeek = false;
    /**
     * Created on first need in callPhone and reused afterwards.
     */
    private HelpPhoneDialog mPhoneDialog;
    //扫码打卡的今日任务
    private TaskEntity mScanTask;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the root view returned
        // below.
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_layout, container, false);
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        // Both counter blocks appear only when isSysRoles is true; statistics are requested under
        // the same check in refreshUI, onHiddenChanged and onEventBusMain.
        if (AccountManager.getInstance().isSysRoles()) {
            mViewBinding.includeTask.rlTask.setVisibility(View.VISIBLE);
            mViewBinding.includeEvent.rlEvent.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.includeTask.rlTask.setVisibility(View.GONE);
            mViewBinding.includeEvent.rlEvent.setVisibility(View.GONE);
        }
        // Single-select adapter for the horizontal day strip; each item binds to the weekEntity
        // layout variable.
        mTimeAdapter = new UniversalAdapter<>(UniversalAdapter.SELECT_SINGLE, R.layout.item_week_layout, BR.weekEntity);

        mViewBinding.includeTaskList.rvWeekTime.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.includeTaskList.rvWeekTime.setAdapter(mTimeAdapter);

        mTaskAdapter = new TaskAdapter(R.layout.item_task_layout, BR.taskEntity, false);
        mViewBinding.includeTaskList.rvInspectionTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinding.includeTaskList.rvInspectionTask.setAdapter(mTaskAdapter);
        // Nested scrolling is off so the task list moves with the outer page instead of scrolling
        // on its own.
        mViewBinding.includeTaskList.rvInspectionTask.setNestedScrollingEnabled(false);

        // Re-requests statistics and today's list, then clears the spinner at once rather than
        // when responses arrive. Today's list is requested even when the week tab is open, in
        // which case it is stored but not drawn.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshUI();
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Every icon and counter shares onClick, which dispatches by view id.
        mViewBinding.tvReportIcon.setOnClickListener(this);
        mViewBinding.tvHelpIcon.setOnClickListener(this);
        mViewBinding.tvInspectionIcon.setOnClickListener(this);
        mViewBinding.tvTaskIcon.setOnClickListener(this);

        mViewBinding.includeTask.llTodayCompleted.setOnClickListener(this);
        mViewBinding.includeTask.llTodayNodealwith.setOnClickListener(this);
        mViewBinding.includeTask.llTodayNotunfinished.setOnClickListener(this);
        // Each seven-day, thirty-day and year counter has two views, plain and "1"-suffixed, and
        // onClick sends both to the same screen.
        mViewBinding.includeTask.tvSevendaysCompleted.setOnClickListener(this);
        mViewBinding.includeTask.tvSevendaysCompleted1.setOnClickListener(this);
        mViewBinding.includeTask.tvSevendaysNodealwith.setOnClickListener(this);
        mViewBinding.includeTask.tvSevendaysNodealwith1.setOnClickListener(this);
        mViewBinding.includeTask.tvSevendaysNotunfinished.setOnClickListener(this);
        mViewBinding.includeTask.tvSevendaysNotunfinished1.setOnClickListener(this);
        mViewBinding.includeTask.tvThirtysdayCompleted.setOnClickListener(this);
        mViewBinding.includeTask.tvThirtysdayCompleted1.setOnClickListener(this);
        mViewBinding.includeTask.tvThirtysdayNodealwith.setOnClickListener(this);
        mViewBinding.includeTask.tvThirtysdayNodealwith1.setOnClickListener(this);
        mViewBinding.includeTask.tvThirtysdayNotunfinished.setOnClickListener(this);
        mViewBinding.includeTask.tvThirtysdayNotunfinished1.setOnClickListener(this);
        mViewBinding.includeTask.tvYearsCompleted.setOnClickListener(this);
        mViewBinding.includeTask.tvYearsCompleted1.setOnClickListener(this);
        mViewBinding.includeTask.tvYearsNodealwith.setOnClickListener(this);
        mViewBinding.includeTask.tvYearsNodealwith1.setOnClickListener(this);
        mViewBinding.includeTask.tvYearsNotunfinished.setOnClickListener(this);
        mViewBinding.includeTask.tvYearsNotunfinished1.setOnClickListener(this);

        mViewBinding.includeEvent.tvSevendaysNodealwithEvent.setOnClickListener(this);
        mViewBinding.includeEvent.tvSevendaysNodealwith1Event.setOnClickListener(this);
        mViewBinding.includeEvent.tvSevendaysIsdealwithEvent.setOnClickListener(this);
        mViewBinding.includeEvent.tvSevendaysIsdealwith1Event.setOnClickListener(this);
        mViewBinding.includeEvent.tvSevendaysIngdealwithEvent.setOnClickListener(this);
        mViewBinding.includeEvent.tvSevendaysIngdealwith1Event.setOnClickListener(this);
        mViewBinding.includeEvent.tvThirtysdayNodealwithEvent.setOnClickListener(this);
        mViewBinding.includeEvent.tvThirtysdayNodealwith1Event.setOnClickListener(this);
        mViewBinding.includeEvent.tvThirtysdayIsdealwithEvent.setOnClickListener(this);
        mViewBinding.includeEvent.tvThirtysdayIsdealwith1Event.setOnClickListener(this);
        mViewBinding.includeEvent.tvThirtysdayIngdealwithEvent.setOnClickListener(this);
        mViewBinding.includeEvent.tvThirtysdayIngdealwith1Event.setOnClickListener(this);
        mViewBinding.includeEvent.tvYearsNodealwithEvent.setOnClickListener(this);
        mViewBinding.includeEvent.tvYearsNodealwith1Event.setOnClickListener(this);
        mViewBinding.includeEvent.tvYearsIsdealwithEvent.setOnClickListener(this);
        mViewBinding.includeEvent.tvYearsIsdealwith1Event.setOnClickListener(this);
        mViewBinding.includeEvent.tvYearsIngdealwithEvent.setOnClickListener(this);
        mViewBinding.includeEvent.tvYearsIngdealwith1Event.setOnClickListener(this);
        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, once the presenter exists; refreshUI also calls showDialog.
        refreshUI();
        mViewBinding.includeTaskList.tabTimeTask.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected tab title is drawn at size 17 and the rest at 16.
                for (int i = 0; i < mViewBinding.includeTaskList.tabTimeTask.getTabCount(); i++) {
                    if (i == position) {
                        mViewBinding.includeTaskList.tabTimeTask.getTitleView(position).setTextSize(17);
                    } else {
                        mViewBinding.includeTaskList.tabTimeTask.getTitleView(i).setTextSize(16);
                    }
                }
                // Position 0 hides the day strip and asks for today's list. Position 1 shows the
                // strip and asks for the chosen day, falling back to the first day in weeks when
                // none has been chosen yet.
                if (position == 0) {
                    mViewBinding.includeTaskList.rvWeekTime.setVisibility(View.GONE);
                    mTaskAdapter.setWeeks(false);
                    isWeek = false;
                    mPresenter.getTaskList("4");
                } else if (position == 1) {
                    mViewBinding.includeTaskList.rvWeekTime.setVisibility(View.VISIBLE);
                    mTaskAdapter.setWeeks(true);
                    isWeek = true;
                    if (TextUtils.isEmpty(selectWeekDate) && weeks != null && weeks.size() > 0) {
                        selectWeekDate = weeks.get(0).getDatetime();
                    }
                    mPresenter.getTaskList(selectWeekDate);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTimeAdapter.setOnItemClickListener((view, position, data) -> {
            // Tapping the day already chosen does nothing. selectWeekDate is updated before the
            // request so the list that comes back passes the date check in onTaskListSuccess.
            if (!selectWeekDate.equals(data.getDatetime())) {
                selectWeekDate = data.getDatetime();
                mPresenter.getTaskList(selectWeekDate);
            }
        });
        //今日任务：扫描点位二维码（内容为点位 id）后打卡
        mTaskAdapter.setOnItemClickListener((view, position, data) -> {
            // Only rows found in todayTasks (matched by TaskEntity equality) start a scan, so rows
            // on the week tab are ignored. The row is kept in mScanTask for use when the result
            // returns.
            if (todayTasks != null && todayTasks.contains(data)) {
                mScanTask = data;
                startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCAN);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes do nothing. The scanned text from the
        // SCAN_RESULT extra is passed on with the remembered task's id and route id and the
        // default coordinates from Constants.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            PunchCardQRActivity.startActivity(getActivity(), mScanTask.getId(), mScanTask.getRouteId(),
                    data.getStringExtra("SCAN_RESULT"), Constants.sDefaultLatLng);
        }
    }

    @Override
    public void onTaskListSuccess(List<TaskEntity> tasks, String date) {
        // A null list is ignored entirely, leaving the stored lists, tabs and screen unchanged.
        if (tasks != null) {
            // The echoed key tells which list this is: "4" fills todayTasks, and any other key
            // fills weekTasks.
            if ("4".equals(date)) {
                todayTasks = tasks;
            } else {
                weekTasks = tasks;
            }
            if (isFirst) {
                isFirst = false;
                mTabEntities.clear();
                // Example: if the first list received has 5 items, the first title ends in "(5)"
                // and keeps that count on later refreshes, because isFirst is now false.
                mTabEntities.add(new TabEntity("今日任务(" + tasks.size() + ")"));
                mTabEntities.add(new TabEntity("未来一周任务"));
                mViewBinding.includeTaskList.tabTimeTask.setTabData(mTabEntities);
            }
            // A late list for another tab or date is kept but not shown.
            if (isWeek ? date.equals(selectWeekDate) : "4".equals(date)) {
                // Example: with the week tab open on day B, a list tagged day A is stored in
                // weekTasks but skipped here; only a list tagged B reaches refreshTask.
                refreshTask(tasks);
            }
        }
    }

    @Override
    public void onTaskWeekSuccess(List<TaskResponse.FutureweeksMapBean> weeks) {
        // The first non-empty delivery is kept and later calls return early, so the day selection
        // and labels set below are not reset.
        if (this.weeks != null && this.weeks.size() > 0) {
            return;
        }
        this.weeks = weeks;
        // The first day is preselected and relabelled "明天". It matches the default that
        // onTabSelect takes from weeks.get(0), so the highlighted day and the requested date
        // agree. The caller's list is stored and modified in place.
        weeks.get(0).setSelect(true);
        weeks.get(0).setDate("明天");
        mTimeAdapter.putOrNotifyItemDatas(weeks);
    }

    private void refreshTask(List<TaskEntity> tasks) {
        // An empty list switches on the empty layout, a non-empty one switches it off, and either
        // way setNewData replaces the rows.
        if (tasks.size() == 0) {
            mViewBinding.includeTaskList.rvInspectionTask.setEmptyView(R.layout.view_empty_layout);
        } else {
            mViewBinding.includeTaskList.rvInspectionTask.setEmptyViewEnabled(false);
        }
        mTaskAdapter.setNewData(tasks);
    }

    @Override
    public void onStatisticsSuccess(StatisticsResponse infos) {

        // Each block binds only the first element of its list; a null or empty list leaves that
        // block's previous binding in place.
        if (infos.getMapTodaysPatrolTask() != null && infos.getMapTodaysPatrolTask().size() > 0) {
            mViewBinding.setTodayTaskEntity(infos.getMapTodaysPatrolTask().get(0));
        }
        if (infos.getMapSevendaysPatrolTask() != null && infos.getMapSevendaysPatrolTask().size() > 0) {
            mViewBinding.setSevendaysTaskEntity(infos.getMapSevendaysPatrolTask().get(0));
        }
        if (infos.getMapThirtysPatrolTask() != null && infos.getMapThirtysPatrolTask().size() > 0) {
            mViewBinding.setThirtysdayTaskEntity(infos.getMapThirtysPatrolTask().get(0));
        }
        if (infos.getMapYearsPatrolTask() != null && infos.getMapYearsPatrolTask().size() > 0) {
            mViewBinding.setYearsTaskEntity(infos.getMapYearsPatrolTask().get(0));
        }
        if (infos.getMapSevendaysPatrolIncident() != null && infos.getMapSevendaysPatrolIncident().size() > 0) {
            mViewBinding.setSevendaysEventEntity(infos.getMapSevendaysPatrolIncident().get(0));
        }
        if (infos.getMapThirtysPatrolIncident() != null && infos.getMapThirtysPatrolIncident().size() > 0) {
            mViewBinding.setThirtysdayEventEntity(infos.getMapThirtysPatrolIncident().get(0));
        }
        if (infos.getMapYearssPatrolIncident() != null && infos.getMapYearssPatrolIncident().size() > 0) {
            mViewBinding.setYearsEventEntity(infos.getMapYearssPatrolIncident().get(0));
        }
    }

    @Override
    public void onGetPhoneCodeSuccess(String code) {
        // The single number is wrapped in a list so that callPhone dials it directly; the dialog
        // path there needs two or more numbers.
        List<String> phone = new ArrayList<>();
        phone.add(code);
        callPhone(phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvReportIcon:
                ReportEventActivity.startActivity(getActivity());
                break;
            case R.id.tvHelpIcon:
                // Call permission is requested on every tap. Denial shows a toast, and a grant
                // asks the presenter for the number, which comes back through
                // onGetPhoneCodeSuccess.
                new RxPermissions(this)
                        .request(Constants.CALLPHONEPERMS)
                        .subscribe(aBoolean -> {
                            if (!aBoolean) {
                                ToastUtils.showShortToast("请在设置中开启打电话权限");
                            } else {
                                mPresenter.getPhoneCode();
                            }
                        });
                break;
            case R.id.tvInspectionIcon:
                // Both shortcut icons launch their record screens with the single true argument,
                // unlike the counters below.
                RecordTaskActivity.startActivity(getActivity(), true);
                break;
            case R.id.tvTaskIcon:
                RecordEventActivity.startActivity(getActivity(), true);
                break;
            // For task counters, the first argument is the same for every id with the same prefix
            // (today 1, sevendays 2, thirtysday 3, years 4). The second depends on the suffix:
            // completed 2, nodealwith 1, notunfinished 3.
            case R.id.ll_today_completed:
                RecordTaskActivity.startActivity(getActivity(), 1, 2);
                break;
            case R.id.ll_today_nodealwith:
                RecordTaskActivity.startActivity(getActivity(), 1, 1);
                break;
            case R.id.ll_today_notunfinished:
                RecordTaskActivity.startActivity(getActivity(), 1, 3);
                break;
            case R.id.tv_sevendays_completed:
            case R.id.tv_sevendays_completed1:
                RecordTaskActivity.startActivity(getActivity(), 2, 2);
                break;
            case R.id.tv_sevendays_nodealwith:
            case R.id.tv_sevendays_nodealwith1:
                RecordTaskActivity.startActivity(getActivity(), 2, 1);
                break;
            case R.id.tv_sevendays_notunfinished:
            case R.id.tv_sevendays_notunfinished1:
                RecordTaskActivity.startActivity(getActivity(), 2, 3);
                break;
            case R.id.tv_thirtysday_completed:
            case R.id.tv_thirtysday_completed1:
                RecordTaskActivity.startActivity(getActivity(), 3, 2);
                break;
            case R.id.tv_thirtysday_nodealwith:
            case R.id.tv_thirtysday_nodealwith1:
                RecordTaskActivity.startActivity(getActivity(), 3, 1);
                break;
            case R.id.tv_thirtysday_notunfinished:
            case R.id.tv_thirtysday_notunfinished1:
                RecordTaskActivity.startActivity(getActivity(), 3, 3);
                break;
            case R.id.tv_years_completed:
            case R.id.tv_years_completed1:
                RecordTaskActivity.startActivity(getActivity(), 4, 2);
                break;
            case R.id.tv_years_nodealwith:
            case R.id.tv_years_nodealwith1:
                RecordTaskActivity.startActivity(getActivity(), 4, 1);
                break;
            case R.id.tv_years_notunfinished:
            case R.id.tv_years_notunfinished1:
                RecordTaskActivity.startActivity(getActivity(), 4, 3);
                break;

            // Event counters use the same first argument per prefix, but their second follows a
            // different suffix order: nodealwith 1, ingdealwith 2, isdealwith 3.
            case R.id.tv_sevendays_nodealwith_event:
            case R.id.tv_sevendays_nodealwith1_event:
                RecordEventActivity.startActivity(getActivity(), 2, 1);
                break;
            case R.id.tv_sevendays_isdealwith_event:
            case R.id.tv_sevendays_isdealwith1_event:
                RecordEventActivity.startActivity(getActivity(), 2, 3);
                break;
            case R.id.tv_sevendays_ingdealwith_event:
            case R.id.tv_sevendays_ingdealwith1_event:
                RecordEventActivity.startActivity(getActivity(), 2, 2);
                break;
            case R.id.tv_thirtysday_nodealwith_event:
            case R.id.tv_thirtysday_nodealwith1_event:
                RecordEventActivity.startActivity(getActivity(), 3, 1);
                break;
            case R.id.tv_thirtysday_isdealwith_event:
            case R.id.tv_thirtysday_isdealwith1_event:
                RecordEventActivity.startActivity(getActivity(), 3, 3);
                break;
            case R.id.tv_thirtysday_ingdealwith_event:
            case R.id.tv_thirtysday_ingdealwith1_event:
                RecordEventActivity.startActivity(getActivity(), 3, 2);
                break;
            case R.id.tv_years_nodealwith_event:
            case R.id.tv_years_nodealwith1_event:
                RecordEventActivity.startActivity(getActivity(), 4, 1);
                break;
            case R.id.tv_years_isdealwith_event:
            case R.id.tv_years_isdealwith1_event:
                RecordEventActivity.startActivity(getActivity(), 4, 3);
                break;
            case R.id.tv_years_ingdealwith_event:
            case R.id.tv_years_ingdealwith1_event:
                RecordEventActivity.startActivity(getActivity(), 4, 2);
                break;
        }
    }

    private void callPhone(List<String> phones) {
        if (phones.size() == 1) {
            String phoneNum = phones.get(0);
            // ACTION_DIAL opens the dialer with the number filled in and leaves it to the user to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (phones.size() > 1) {
            // The dialog is shown if it is not already visible, and setDatas then loads the
            // numbers into it, whether or not it was already open.
            if (mPhoneDialog == null) {
                mPhoneDialog = new HelpPhoneDialog(getActivity());
            }
            if (!mPhoneDialog.isShowing()) {
                mPhoneDialog.show();
            }
            mPhoneDialog.setDatas(phones);
        } else {
            // An empty list shows a toast instead of dialing.
            ToastUtils.showShortToast("暂无求助电话，请联系管理人员");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, the banner restarts and the current tab's list is requested again:
        // the chosen day when the week tab has a date, otherwise today. When hidden, the banner
        // stops. The mPresenter check skips the requests if the presenter is not yet set.
        if (!hidden) {
            mViewBinding.tvBanner.startViewAnimator();
            if (mPresenter != null) {
                if (isWeek && !TextUtils.isEmpty(selectWeekDate)) {
                    mPresenter.getTaskList(selectWeekDate);
                } else {
                    mPresenter.getTaskList("4");
                }
                if (AccountManager.getInstance().isSysRoles()) {
                    mPresenter.getStatisticsInfo();
                }
            }
        } else {
            mViewBinding.tvBanner.stopViewAnimator();
        }
    }

    @Override
    public void onEventBusMain(EventBusEntity event) {
        super.onEventBusMain(event);
        // Either of the two codes resets the screen to the today tab with the same steps as
        // onTabSelect(0), then refreshes statistics for isSysRoles accounts.
        if (event.getCode() == 546 || event.getCode() == 2184) {
            if (mPresenter != null) {
                mViewBinding.includeTaskList.tabTimeTask.setCurrentTab(0);
                mViewBinding.includeTaskList.rvWeekTime.setVisibility(View.GONE);
                mTaskAdapter.setWeeks(false);
                isWeek = false;
                mPresenter.getTaskList("4");
                if (AccountManager.getInstance().isSysRoles()) {
                    mPresenter.getStatisticsInfo();
                }
            }
        }
    }

    /**
     * Called from onActivityCreated and from pull-to-refresh. Unlike onHiddenChanged, it does not
     * check mPresenter for null, so it relies on the presenter already being set.
     */
    private void refreshUI() {

        if (AccountManager.getInstance().isSysRoles()) {
            mPresenter.getStatisticsInfo();
        }
        // "4" requests today's task list
        mPresenter.getTaskList("4");
        showDialog();
    }
}
