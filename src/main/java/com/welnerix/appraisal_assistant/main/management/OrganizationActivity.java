/*
 * Shows one level of the department tree as a swipeable list and lets the user add, edit, delete
 * or open a department. initViews asks the presenter for the list under the department given by
 * the "dept_id" bundle value (0 at the top), and the presenter answers through dept_list_ok, which
 * replaces the adapter contents. Add and edit open OrganizationAddActivity with request code 1001;
 * a RESULT_OK return, like a successful delete, reloads the list. onLeftClick opens a new
 * OrganizationActivity for the chosen department and extends the "level" path text.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.we.swipe.helper.WeSwipe;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.OrganizationAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.OrganizationContract;
import com.welnerix.appraisal_assistant.main.management.prsesnter.OrganizationPresenter;
import com.welnerix.appraisal_assistant.request.DeptListRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class OrganizationActivity extends BaseActivity<OrganizationContract.View, OrganizationContract.Presenter>
    implements OrganizationContract.View, OrganizationAdapter.DeletedItemListener,
    OrganizationAdapter.OnclickItemListener, OrganizationAdapter.EditOnclickItemListener {
  @BindView(R.id.mToolbar)
  Toolbar mToolbar;
  @BindView(R.id.mTvTitle)
  TextView mTvTitle;
  @BindView(R.id.mIvTitle)
  ImageView mIvTitle;
  @BindView(R.id.mTvConfirm)
  TextView mTvConfirm;

  @BindView(R.id.recycler_dept)
  RecyclerView mRecyclerDept;
  /**
   * Page sent with every dept_list request; nothing here changes it, so each load asks for page 1.
   */
  private int pageno = 1;
  private int pageTotal = 1;
  /**
   * Department whose children are listed; stays 0 at the top level unless initList finds a nonzero
   * "dept_id".
   */
  private int mDepartmentId = 0;

  OrganizationAdapter mOrganizationAdapter;

  /**
   * Parent id used for add and edit when no nonzero "parent_id" bundle value exists; nothing here
   * changes it.
   */
  private int parent_id = 0;

  @Override
  public OrganizationContract.Presenter createPresenter() {
    return new OrganizationPresenter(mContext);
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    // Fits the toolbar under the status bar and keeps light status-bar icons for the dark title
    // bar.
    mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();

    mIvTitle.setVisibility(View.VISIBLE);
    mIvTitle.setImageResource(R.drawable.back_white);
    mIvTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mTvTitle.setText("组织架构");

    mTvConfirm.setText("新增");
    mTvConfirm.setVisibility(View.VISIBLE);
    mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
    mTvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The parent id and level text for the new department come from this screen's bundle. At
        // the top level there are no values, so id is 0, level_id is 0 and the level label is
        // "无上级".
        Intent addChild = new Intent(OrganizationActivity.this, OrganizationAddActivity.class);
        addChild.putExtra("type", "add");
        if (getBundleIntValue("parent_id") != 0) {
          addChild.putExtra("id", getBundleIntValue("parent_id"));
        } else {
          addChild.putExtra("id", parent_id);
        }
        if (getBundleIntValue("level_id") == 0) {
          addChild.putExtra("level", "无上级");
        } else {
          addChild.putExtra("level", getBundleValue("level"));
        }
        addChild.putExtra("level_id", getBundleIntValue("level_id"));
        // 1001 is the request code onActivityResult checks before reloading.
        startActivityForResult(addChild, 1001);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_organization;
  }

  @Override
  public void initListeners() {

  }

  @Override
  public void initData() {

  }

  @Override
  public void initViews() {
    initList();
  }

  private void initList() {
    // Only a nonzero dept_id replaces the default 0, so a missing extra keeps the top-level list.
    if (getBundleIntValue("dept_id") != 0) {
      mDepartmentId = getBundleIntValue("dept_id");
    }
    mPresenter.dept_list(mDepartmentId, pageno);
    mOrganizationAdapter = new OrganizationAdapter(this);
    mOrganizationAdapter.setDelectedItemListener(this);
    mOrganizationAdapter.setOnclickItemListener(this);
    mOrganizationAdapter.setEditOnclickItemListener(this);
    mRecyclerDept.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerDept.setHasFixedSize(true);
    // The cast relies on the RecyclerView's default animator; disabling change animations stops
    // rows from cross-fading when they are rebound.
    SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mRecyclerDept.getItemAnimator();
    simpleItemAnimator.setSupportsChangeAnimations(false);
    mRecyclerDept.setAdapter(mOrganizationAdapter);

    // The same WeSwipe instance attached to the list is handed to the adapter.
    WeSwipe weSwipe = WeSwipe.attach(mRecyclerDept).setType(2);
    mOrganizationAdapter.setWeSwipe(weSwipe);
  }

  @Override
  public void getError(int code) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a confirmed return from the add/edit screen triggers a reload; a cancelled one leaves
    // the list as it is.
    if (resultCode == RESULT_OK && requestCode==1001){
      mPresenter.dept_list(mDepartmentId, pageno);
    }
  }


  @Override
  public void dept_list_ok(DeptListRes.DataDTO res) {
    // Replaces the whole list and redraws every row, since no per-item changes are reported.
    mOrganizationAdapter.setList(res.getData());
    mOrganizationAdapter.notifyDataSetChanged();
  }

  @Override
  public void getDeleteSuccess(String res) {
    ToastUtil.showShortToast(res);
    // Reloads the same level so the deleted row disappears.
    mPresenter.dept_list(mDepartmentId, pageno);
  }

  @Override
  public OrganizationContract.View createView() {
    return this;
  }

  @Override
  public <T> ObservableTransformer<T, T> bindLifecycle() {
    // Hands the presenter a transformer that ties its observables to this activity's lifecycle.
    return bindToLifecycle();
  }

  @Override
  public void deleted(final int position) {

    // Deletion waits for the user to confirm in a warning dialog; cancelling only dismisses it.
    SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
    dialog.setTitleText("请确认是否删除该信息！")
        .setConfirmText("确定")
        .setCancelText("取消")
        .showCancelButton(true)
        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
          @Override
          public void onClick(SweetAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismiss();

          }
        })
        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
          @Override
          public void onClick(SweetAlertDialog sweetAlertDialog) {
            // The row is read by position when the user confirms, so it refers to whatever the
            // adapter holds at that moment.
            final DeptListRes.DataDTO.DeptList DatasListBean = mOrganizationAdapter.getData().get(position);
            mPresenter.deleteId(DatasListBean.getId());
            sweetAlertDialog.dismiss();
          }
        })
        .show();


  }

  @Override
  public void onclick(int position) {

  }

  @Override
  public void onLeftClick(int position) {
    // The child screen gets the row's id as both dept_id and parent_id, so it lists that
    // department's children and adds new ones under it.
    DeptListRes.DataDTO.DeptList DatasListBean = mOrganizationAdapter.getData().get(position);
    Intent intent = new Intent(OrganizationActivity.this, OrganizationActivity.class);
    intent.putExtra("dept_id", DatasListBean.getId());
    intent.putExtra("parent_id", DatasListBean.getId());
    intent.putExtra("level_id", DatasListBean.getLevel());
    // A level-1 row starts the path with its own name; deeper rows append " - name" to this
    // screen's level, e.g. "A" plus "B" gives "A - B".
    if (DatasListBean.getLevel() == 1) {
      intent.putExtra("level", DatasListBean.getDept_name());
    } else if (DatasListBean.getLevel() == 2) {
      intent.putExtra("level", getBundleValue("level") + " - " + DatasListBean.getDept_name());
    } else {
      intent.putExtra("level", getBundleValue("level") + " - " + DatasListBean.getDept_name());
    }
    startActivity(intent);
  }

  @Override
  public void editContent(int position) {
    // dept_id names the department being edited, while id and level describe its parent exactly as
    // in the add flow.
    Intent edit = new Intent(OrganizationActivity.this, OrganizationAddActivity.class);
    DeptListRes.DataDTO.DeptList deptList = mOrganizationAdapter.getData().get(position);
    edit.putExtra("level_id", deptList.getLevel());
    edit.putExtra("dept_id", deptList.getId());

    if (getBundleIntValue("parent_id") != 0) {
      edit.putExtra("id", getBundleIntValue("parent_id"));
    } else {
      edit.putExtra("id", parent_id);
    }
    if (getBundleIntValue("level_id") == 0) {
      edit.putExtra("level", "无上级");
    } else {
      edit.putExtra("level", getBundleValue("level"));
    }
    edit.putExtra("type", "edit");
    startActivityForResult(edit, 1001);
  }
}
