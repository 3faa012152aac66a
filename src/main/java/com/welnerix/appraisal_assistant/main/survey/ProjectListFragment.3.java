package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.TableEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectListContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectListLeftContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectSelectCustomAdapter;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment listing projects in two linked lists, with a dialog where each entry of tableEntityList
 * toggles one selectN field across every row of the content list.
 */
public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter>
        implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
  
  @BindView(R.id.mRecyclerViewContent)
  RecyclerView mRecyclerViewContent;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  private ProjectSelectCustomAdapter mProjectSelectCustomAdapter;
  
  /**
   * Each entry's index is its column number for setSelectData, so the order of this list must
   * match the select0 to select52 fields; index 0 drives select0, index 52 drives select52.
   */
  private List<TableEntity> tableEntityList = new ArrayList<>();
  private ProjectListLeftContentAdapter mProjectListLeftContentAdapter;
  private ProjectListContentAdapter mProjectListContentAdapter;
  
  
  /**
   * The bound view can still be null when this is called before binding or after the view is gone,
   * so the scroll is skipped then.
   */
  public void jumpToTheTop() {
    if (mRecyclerView != null) {
      mRecyclerView.smoothScrollToPosition(0);
    }
  }
  
  
  /**
   * Kept as a field rather than a local so the "select all" checkbox reopens in the state it was
   * last left in.
   */
  boolean isSelect = true;
  
  public void customDialog(String title) {
    
    // The dialog is shown before its window content is set, because AlertDialog installs its own
    // layout when first shown and would otherwise replace dialog_custom.
    final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
    downloadDialog.setCanceledOnTouchOutside(false);
    downloadDialog.show();
    Window window = downloadDialog.getWindow();
    // AlertDialog sets this flag when it finds no text field, which keeps the soft keyboard from
    // appearing; clearing it lets inputs in dialog_custom take text.
    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    window.setContentView(R.layout.dialog_custom);
    WindowManager.LayoutParams params = window.getAttributes();
    // Integer division runs first, so the width is truncated to a multiple of the tenth. In
    // landscape, height 1085 gives 108 * 12 = 1296 px, wider than the screen height. In portrait,
    // width 1080 gives 108 * 8 = 864 px, about 80 percent.
    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      params.width = (StringUtils.getScreenHeight(getActivity()) / 10) * 12;
    } else {
      params.width = (StringUtils.getScreenWidth(getActivity()) / 10) * 8;
    }
    
    window.setAttributes(params);
    RecyclerView mRecyclerViewDialog = window.findViewById(R.id.recycler_list);
    TextView tvTitle = window.findViewById(R.id.tvTitle);
    CheckBox chkSelect = window.findViewById(R.id.chkSelect);
    tvTitle.setText(title);
    // The initial state is applied before the listener is attached, so opening the dialog does not
    // trigger the bulk reset below.
    chkSelect.setChecked(isSelect);
    // Checked sets every entry and its column to 0, unchecked sets them all to 1. Any long-press
    // state 2 is overwritten either way. The listener reads mProjectSelectCustomAdapter when it
    // fires, by which time the assignment further down has run.
    chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isSelected) {
        isSelect = isSelected;
        if (isSelected) {
          for (int i = 0; i < tableEntityList.size(); i++) {
            tableEntityList.get(i).setSelect(0);
            setSelectData(i, mProjectListContentAdapter, 0);
          }
        } else {
          for (int i = 0; i < tableEntityList.size(); i++) {
            tableEntityList.get(i).setSelect(1);
            setSelectData(i, mProjectListContentAdapter, 1);
          }
        }
        mProjectSelectCustomAdapter.setNewData(tableEntityList);
        mProjectSelectCustomAdapter.notifyDataSetChanged();
      }
    });
    mProjectSelectCustomAdapter = new ProjectSelectCustomAdapter(mContext, tableEntityList);
    // Entries are laid out five per row.
    mRecyclerViewDialog.setLayoutManager(new GridLayoutManager(mContext, 5));
    mRecyclerViewDialog.setAdapter(mProjectSelectCustomAdapter);
    mProjectSelectCustomAdapter.notifyDataSetChanged();
    mProjectSelectCustomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the tvText child count. State 1 becomes 0; any other state, including the
        // long-press state 2, becomes 1. The entry, the dialog adapter's item and the column on
        // every content row are all updated, so they stay in step.
        if (view.getId() == R.id.tvText) {
          if (mProjectSelectCustomAdapter.getData().get(position).getSelect() == 1) {
            tableEntityList.get(position).setSelect(0);
            mProjectSelectCustomAdapter.getData().get(position).setSelect(0);
            setSelectData(position, mProjectListContentAdapter, 0);
          } else {
            tableEntityList.get(position).setSelect(1);
            mProjectSelectCustomAdapter.getData().get(position).setSelect(1);
            setSelectData(position, mProjectListContentAdapter, 1);
          }
          mProjectSelectCustomAdapter.notifyDataSetChanged();
        }
      }
    });
    
    // A long press marks an entry as state 2. Returning false leaves the long press unconsumed.
    mProjectSelectCustomAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
      @Override
      public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvText) {
          mProjectSelectCustomAdapter.getData().get(position).setSelect(2);
          tableEntityList.get(position).setSelect(2);
          setSelectData(position, mProjectListContentAdapter, 2);
          mProjectSelectCustomAdapter.notifyDataSetChanged();
        }
        return false;
      }
    });
    
    (window.findViewById(R.id.tvConfirm)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Load-more is ended before the loop; any entry still at 0 then marks loading as complete
        // again, so the last such call decides the footer state.
        mProjectListContentAdapter.loadMoreEnd();
        for (int i = 0; i < tableEntityList.size(); i++) {
          if (tableEntityList.get(i).getSelect() == 0) {
            mProjectListContentAdapter.loadMoreComplete();
            mProjectListLeftContentAdapter.notifyDataSetChanged();
          } else if (tableEntityList.get(i).getSelect() == 2) {
            setSelectData(i, mProjectListContentAdapter, 2);
            mProjectListLeftContentAdapter.setNewData(mProjectListContentAdapter.getData());
            mProjectListLeftContentAdapter.notifyDataSetChanged();
            // The content list may be unbound once the view is gone, so the scroll is guarded.
            if (mRecyclerViewContent != null) {
              mRecyclerViewContent.smoothScrollToPosition(0);
            }
          } else if (tableEntityList.get(i).getSelect() == 1) {
            setSelectData(i, mProjectListContentAdapter, 1);
          }
        }
        // The loop only changes row data, so a single refresh here redraws every changed column at
        // once.
        mProjectListContentAdapter.notifyDataSetChanged();
        downloadDialog.dismiss();
      }
    });
    (window.findViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        downloadDialog.dismiss();
      }
    });
  }
  
  
  /**
   * Writes check into the selectN field named by position on every row of the given adapter.
   * Positions 0 to 52 each map to one field, and any other position changes nothing. With no rows
   * the call has no effect. A bulk toggle over n entries therefore visits n times the number of
   * rows.
   */
  public void setSelectData(int position, ProjectListContentAdapter mProjectListContentAdapter, int check) {
    if (position == 0) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect0(check);
      }
    }
    if (position == 1) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect1(check);
      }
    }
    
    if (position == 2) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect2(check);
      }
    }
    
    if (position == 3) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect3(check);
      }
    }
    if (position == 4) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect4(check);
      }
    }
    if (position == 5) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect5(check);
      }
    }
    if (position == 6) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect6(check);
      }
    }
    
    if (position == 7) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect7(check);
      }
    }
    if (position == 8) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect8(check);
      }
    }
    if (position == 9) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect9(check);
      }
    }
    
    if (position == 10) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect10(check);
      }
    }
    
    if (position == 11) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect11(check);
      }
    }
    
    if (position == 12) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect12(check);
      }
    }
    
    if (position == 13) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect13(check);
      }
    }
    
    if (position == 14) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect14(check);
      }
    }
    
    if (position == 15) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect15(check);
      }
    }
    
    if (position == 16) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect16(check);
      }
    }
    
    if (position == 17) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect17(check);
      }
    }
    
    if (position == 18) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect18(check);
      }
    }
    
    if (position == 19) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect19(check);
      }
    }
    if (position == 20) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect20(check);
      }
    }
    if (position == 21) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect21(check);
      }
    }
    if (position == 22) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect22(check);
      }
    }
    if (position == 23) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect23(check);
      }
    }
    
    if (position == 24) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect24(check);
      }
    }
    
    if (position == 25) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect25(check);
      }
    }
    
    if (position == 26) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect26(check);
      }
    }
    
    if (position == 27) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect27(check);
      }
    }
    
    if (position == 28) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect28(check);
      }
    }
    
    if (position == 29) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect29(check);
      }
    }
    
    if (position == 30) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect30(check);
      }
    }
    
    if (position == 31) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect31(check);
      }
    }
    
    if (position == 32) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect32(check);
      }
    }
    
    if (position == 33) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect33(check);
      }
    }
    
    if (position == 34) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect34(check);
      }
    }
    
    if (position == 35) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect35(check);
      }
    }
    
    if (position == 36) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect36(check);
      }
    }
    
    if (position == 37) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect37(check);
      }
    }
    
    if (position == 38) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect38(check);
      }
    }
    
    if (position == 39) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect39(check);
      }
    }
    
    if (position == 40) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect40(check);
      }
    }
    
    if (position == 41) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect41(check);
      }
    }
    
    if (position == 42) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect42(check);
      }
    }
    
    if (position == 43) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect43(check);
      }
    }
    
    if (position == 44) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect44(check);
      }
    }
    
    if (position == 45) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect45(check);
      }
    }
    
    if (position == 46) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect46(check);
      }
    }
    
    if (position == 47) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect47(check);
      }
    }
    
    if (position == 48) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect48(check);
      }
    }
    
    if (position == 49) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect49(check);
      }
    }
    
    if (position == 50) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect50(check);
      }
    }
    
    if (position == 51) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect51(check);
      }
    }
    
    if (position == 52) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect52(check);
      }
    }
    
  }
  
}
