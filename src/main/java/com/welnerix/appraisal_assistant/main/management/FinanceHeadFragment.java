/*
 * Shows a card of four finance amounts for a period chosen by category: 1 is cumulative, 2 is one
 * month and 4 is one year. The period and a user filter held in mSelectUserIds go into a
 * HomeReqRes that the presenter sends with getFinanceList; the result comes back in
 * getFinanceListSuccess. The filter is picked from a list dialog on tvAllDays: self, chosen users,
 * or all. Choosing users opens StatisticsDepartmentSelectorActivity, and onActivityResult reads
 * the choice from App.SelectData. onRefrsh may arrive before the views are bound; it then sets
 * mRefreshPending, and initViews performs the load.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.management.contract.FinanceHeadContract;
import com.welnerix.appraisal_assistant.main.management.entity.FinanceEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.FinanceHeadPresenter;
import com.welnerix.appraisal_assistant.main.office.activity.StatisticsDepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.HomeReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.ListAlertDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FinanceHeadFragment extends BaseFragment<FinanceHeadContract.View, FinanceHeadContract.Presenter>
    implements FinanceHeadContract.View {

  /**
   * Static, so one selected-user list is shared by every instance of this fragment and outlives
   * any one of them; while the dialog is open, index 0 holds a placeholder with id -1.
   */
  public static List<DeptUserRes> deptSelectUserRes = new ArrayList<>();

  /**
   * The two values are stored as fragment arguments and read back in initViews; only categories 1,
   * 2 and 4 set a title there.
   */
  public static FinanceHeadFragment newInstance(int category_id, boolean isHasDialog) {
    Bundle bundle = new Bundle();
    bundle.putInt("category", category_id);
    bundle.putBoolean("isHasDialog", isHasDialog);
    FinanceHeadFragment f = new FinanceHeadFragment();
    f.setArguments(bundle);
    return f;
  }

  @BindView(R.id.tvCategory)
  TextView tvCategory;
  @BindView(R.id.tvAllDays)
  TextView tvAllDays;
  @BindView(R.id.tvCQDays)
  TextView tvCQDays;
  @BindView(R.id.tvCDDays)
  TextView tvCDDays;
  @BindView(R.id.tvZTDays)
  TextView tvZTDays;
  @BindView(R.id.tvQJDays)
  TextView tvQJDays;
  @BindView(R.id.llCard)
  LinearLayout llCard;

  private int mCategory = 0;
  /** Set when onRefrsh comes before the pager has built this page; initViews then loads it. */
  private boolean mRefreshPending = false;

  private String mYear = "";
  private String mMonth = "";

  /**
   * "0" means all users, "" means self (dialog item 1), and any other value is comma-joined user
   * ids, such as "12,15" for users 12 and 15.
   */
  private String mSelectUserIds = "0";

  /**
   * Date-picker bounds: from the start time in preferences to the current system time; both are
   * computed once, when the fragment object is created.
   */
  Calendar startTime = DateUtils.getStringToCalendarType(
      PreferencesManager.getInstance(getActivity()).getStartTime());
  Calendar endTime = DateUtils.getStringToCalendarType(DateUtils.getSystemDateTime());

  @Override
  public int getLayoutId() {
    return R.layout.layout_finance_head;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
  }

  @Override
  public void initViews() {
    // Needs the arguments bundle that newInstance sets.
    mCategory = getArguments().getInt("category");
    Calendar c = Calendar.getInstance();
    c.setTime(new Date(System.currentTimeMillis()));
    mYear = c.get(Calendar.YEAR) + "";
    // Calendar.MONTH counts from zero, hence +1; mMonth has no leading zero here, so in March it
    // is "3" and initList sends year + "-3-01".
    mMonth = (c.get(Calendar.MONTH) + 1) + "";
    switch (mCategory) {
      case 1:
        tvCategory.setText("累计");
        break;
      case 2:
        // The title pads the month to two digits, such as "03月"; showMonth later parses this text
        // back, so its "yyyy年MM月" shape matters.
        tvCategory.setText(c.get(Calendar.YEAR) + "年" + String.format("%02d", Integer.parseInt(mMonth)) + "月");
        break;
      case 4:
        tvCategory.setText(mYear + "年");
        break;
    }
    tvAllDays.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        List<ListItem> dataList = new ArrayList<>();
        dataList.add(new ListItem("1", "本人", false));
        dataList.add(new ListItem("2", "用户", false));
        dataList.add(new ListItem("3", "全部", false));
        // Ensures the -1 placeholder sits at index 0: it is added to an empty list, or put in
        // front when the first entry is a real user.
        if (deptSelectUserRes.size() == 0) {
          deptSelectUserRes.add(0, new DeptUserRes(-1));
        }
        if (deptSelectUserRes.size() > 0 && deptSelectUserRes.get(0).getId() != -1) {
          deptSelectUserRes.add(0, new DeptUserRes(-1));
        }
        ListAlertDialog alertDialog = new ListAlertDialog(getActivity(), "请选择", R.layout.dialog_list_alert,
            dataList, deptSelectUserRes);
        alertDialog.HomeView();
        // With only the placeholder present, no user has been chosen, so the people row is hidden.
        alertDialog.setShow(deptSelectUserRes.size() <= 1 ? View.GONE : View.VISIBLE);
        alertDialog.setOnHomeDialogClickListener(new ListAlertDialog.OnHomeDialogClickListener() {
          @Override
          public void onItemClick(ListItem item) {
            tvAllDays.setText(item.getName());
            // Item "2" clears the shared App.SelectData and opens the selector with request code
            // 1001; the result is handled in onActivityResult.
            if (item.getId().equals("2")) {
              if(null != App.SelectData) {
                App.SelectData.clear();
              }
              Intent intent = new Intent(getActivity(), StatisticsDepartmentSelectorActivity.class);
              intent.putExtra("user_id", mSelectUserIds);
              intent.putExtra("list", (Serializable) deptSelectUserRes);
              intent.putExtra("chooseMode", true);
              startActivityForResult(intent, 1001);
            } else if (item.getId().equals("3")) {
              deptSelectUserRes.clear();
              mSelectUserIds = "0";
              initList();
            } else {
              deptSelectUserRes.clear();
              mSelectUserIds = "";
              initList();
            }
          }

          @Override
          public void onItemPersonClick(int i) {
            // i indexes the list including the placeholder, so index 0 is the entry that opens the
            // selector.
            DeptUserRes data = deptSelectUserRes.get(i);
            if (data.getId() == -1) { //用户
              if(null != App.SelectData) {
                App.SelectData.clear();
              }
              Intent intent = new Intent(getActivity(), StatisticsDepartmentSelectorActivity.class);
              intent.putExtra("user_id", mSelectUserIds);
              intent.putExtra("list", (Serializable) deptSelectUserRes);
              intent.putExtra("chooseMode", true);
              startActivityForResult(intent, 1001);
              alertDialog.dismiss();
            } else {
              InfoDialog infoDialog = new InfoDialog(mContext, "", "删除点击的内容吗？");
              infoDialog.setCancelButtonText("取消");
              infoDialog.setConfirmButtonText("确认");
              infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              });
              infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  // Removes the first entry whose id matches the tapped user; the break stops the
                  // loop right after the removal, so iteration does not go on over the changed
                  // list.
                  for (DeptUserRes entity : deptSelectUserRes) {
                    if (entity.getId() == data.getId()) {
                      deptSelectUserRes.remove(entity);
                      break;
                    }
                  }
                  alertDialog.refreshAdapter();
                }
              });
              infoDialog.show();
            }
          }
        });
      }
    });
    // Performs a refresh requested before the views were bound.
    if (mRefreshPending) {
      mRefreshPending = false;
      onRefrsh(false);
    }
  }

  @Override
  public void initListeners() {

  }

  /**
   * Builds the request from the current period and filter; category 1 sets no time, and every
   * request asks for page 1 with 10 rows.
   */
  public void initList() {
    HomeReqRes home = new HomeReqRes();
    switch (mCategory) {
      case 2:
        home.setTime(mYear + "-" + mMonth + "-01");
        break;
      case 4:
        home.setTime(mYear + "-01-01");
        break;
    }
    home.setPage(1);
    home.setPagesize(10);
    home.setKeyword("");
    home.setType(mCategory);
    home.setDept_ids(mSelectUserIds);
    home.setApp_code(StringUtils.getVersion(getActivity()));
    mPresenter.getFinanceList(home, true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Rebuilds both the shared list and the id string from App.SelectData; for users 12 then 15
    // the loop gives "12" and then "12,15".
    if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
      deptSelectUserRes.clear();
      mSelectUserIds = "";
      for(DeptUserRes userRes : App.SelectData){
        mSelectUserIds = mSelectUserIds + (mSelectUserIds.equals("") ? userRes.getId() : ","+userRes.getId());
        deptSelectUserRes.add(userRes);
      }
      initList();
    }
  }

  @Override
  public FinanceHeadContract.Presenter createPresenter() {
    return new FinanceHeadPresenter(mContext);
  }

  @Override
  public void getError(int api_num) {

  }

  /**
   * Only categories 4 and 2 open a picker, for a year and a month respectively; in category 1 the
   * click does nothing.
   */
  @OnClick({R.id.tvCategory})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.tvCategory) {
      if (mCategory == 4) {
        showYear(tvCategory);
      }

      if (mCategory == 2) {
        showMonth(tvCategory);
      }
    }
  }

  /**
   * Year-only picker whose initial value is parsed from the title text before "年"; choices are
   * limited to startTime..endTime, and a pick updates mYear and reloads with time year + "-01-01",
   * keeping the current user filter.
   */
  private void showYear(TextView tvTime) {
    TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        tvTime.setText(DateUtils.formatDate(date, "yyyy年"));
        mYear = DateUtils.formatDate(date, "yyyy");
        HomeReqRes home = new HomeReqRes();
        home.setType(mCategory);
        home.setTime(mYear + "-01-01");
        home.setPage(1);
        home.setPagesize(10);
        home.setKeyword("");
        home.setDept_ids(mSelectUserIds);
        home.setApp_code(StringUtils.getVersion(getActivity()));
        mPresenter.getFinanceList(home, true);

      }
    }).setType(new boolean[] { true, false, false, false, false, false })
        .setLabel(
        "年", "月", "日", "", "", "").isCenterLabel(false).setDividerColor(Color.GRAY)
        .setTextColorCenter(Color.BLACK)
        .setDate(DateUtils.StringToYYYY(tvTime.getText().toString().substring(0, tvTime.getText().toString().indexOf("年"))))
        .setLineSpacingMultiplier(2.0f)  //设置条目之间的距离
        .setRangDate(startTime, endTime).setCancelColor(Color.GRAY)//设置取消按钮的字体颜色
        .setSubmitColor(Color.RED)//设置确定按钮的字体颜色
        .setTitleColor(Color.WHITE)//title 字体颜色
        .setTitleBgColor(0xFF02458C)//设置title的背景色
        .setTitleText("选择日期").setDecorView(null).build();
    pvTime.show();
  }

  /**
   * Year-and-month picker; a title like "yyyy年03月" is cut before "月", and "年" becomes "-", giving
   * "yyyy-03" for StringToYYYYMM. The picked month is formatted as "MM", so from then on mMonth is
   * zero-padded.
   */
  private void showMonth(TextView tvTime) {
    TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        tvTime.setText(DateUtils.formatDate(date, "yyyy年MM月"));
        mYear = DateUtils.formatDate(date, "yyyy");
        mMonth = DateUtils.formatDate(date, "MM");
        HomeReqRes home = new HomeReqRes();
        home.setType(mCategory);
        home.setTime(mYear + "-" + mMonth + "-01");
        home.setPage(1);
        home.setPagesize(10);
        home.setKeyword("");
        home.setDept_ids(mSelectUserIds);
        home.setApp_code(StringUtils.getVersion(getActivity()));
        mPresenter.getFinanceList(home, true);
      }
    }).setType(new boolean[] { true, true, false, false, false, false })
        .setLabel(
        "年", "月", "日", "", "", "").isCenterLabel(false).setDividerColor(Color.GRAY)
        .setTextColorCenter(Color.BLACK)
        .setDate(
        DateUtils.StringToYYYYMM(tvTime.getText().toString().substring(0, tvTime.getText().toString().indexOf("月")).
            replace("年","-")))
        .setLineSpacingMultiplier(2.0f)  //设置条目之间的距离
        .setRangDate(startTime, endTime).setCancelColor(Color.GRAY)//设置取消按钮的字体颜色
        .setSubmitColor(Color.RED)//设置确定按钮的字体颜色
        .setTitleColor(Color.WHITE)//title 字体颜色
        .setTitleBgColor(0xFF02458C)//设置title的背景色
        .setTitleText("选择日期").setDecorView(null).build();
    pvTime.show();
  }

  /**
   * Resets the shown choice to 全部 and mSelectUserIds with it ("0", as item 3 sets them).
   */
  public void onRefrsh(boolean showLoading) {
    // tvAllDays is null until view binding has run.
    if (tvAllDays == null) {
      mRefreshPending = true;
      return;
    }
    deptSelectUserRes.clear();
    tvAllDays.setText("全部");
    mSelectUserIds = "0";
    // A NullPointerException while building or sending the request is logged and not rethrown.
    try {
      HomeReqRes home = new HomeReqRes();
      home.setType(mCategory);
      switch (mCategory) {
        case 2:
          home.setTime(mYear + "-" + mMonth + "-01");
          break;
        case 4:
          home.setTime(mYear + "-01-01");
          break;
      }
      home.setPage(1);
      home.setPagesize(10);
      home.setKeyword("");
      home.setDept_ids(mSelectUserIds);
      home.setApp_code(StringUtils.getVersion(getActivity()));
      mPresenter.getFinanceList(home, showLoading);
    } catch (NullPointerException e) {
      Log.d("error","officeHeadFragment"+ e.getMessage());
    }
  }

  @Override
  public void getFinanceListSuccess(FinanceEntity entity) {
    // The values are revenue, project cost, amortization costs and net profit from the entity,
    // each formatted by StringUtils.compareNum; the view names do not describe them.
    tvCQDays.setText(StringUtils.compareNum(entity.getTotaRevenue()));
    tvCDDays.setText(StringUtils.compareNum(entity.getProjectCost()));
    tvZTDays.setText(StringUtils.compareNum(entity.getAmortizationCosts()));
    tvQJDays.setText(StringUtils.compareNum(entity.getNetProfit()));
  }

  /**
   * Gives the presenter the transformer from bindToLifecycle, so its streams can follow this
   * fragment's lifecycle.
   */
  @Override
  public <T> ObservableTransformer<T, T> bindLifecycle() {
    return bindToLifecycle();
  }

  @Override
  public FinanceHeadContract.View createView() {
    return this;
  }

}
