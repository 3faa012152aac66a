/*
 * Builds and shows an AlertDialog with a custom layout that lists ListItem rows, in one of two
 * modes. The constructors store their inputs and call init, which shows the dialog at once and
 * sizes its window. The caller then binds the views with initView, which keeps the two buttons and
 * reports to OnDialogClickListener, or with HomeView, which hides the buttons, adds a flow-laid
 * grid of people and reports to OnHomeDialogClickListener. Each callback reads its listener field
 * when the event fires, so a listener may be set before or after binding.
 */
package com.welnerix.appraisal_assistant.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.home.adapter.ListAlertAdapter;
import com.welnerix.appraisal_assistant.main.management.adapter.GroupPersonAdapter;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.List;

public class ListAlertDialog {

    private Context context;
    private AlertDialog alertDialog;
    private Window win;
    private String title;
    private int resLayout;
    private List<ListItem> listItems;
    /**
     * Read at click time by the callbacks initView installs; while null, those callbacks do
     * nothing.
     */
    public OnDialogClickListener onDialogClickListener;
    private List<DeptUserRes> personList;
    private GroupPersonAdapter groupPersonAdapter;
    /**
     * Assigned only in HomeView, so setShow needs HomeView to have run first.
     */
    private RecyclerView rvAudit;

    private ListAlertAdapter mListAlertAdapter;

    /**
     * Read at event time by the HomeView callbacks; while null, a row click neither reports nor
     * closes the dialog.
     */
    public OnHomeDialogClickListener onHomeDialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
    public void setOnHomeDialogClickListener(OnHomeDialogClickListener onHomeDialogClickListener) {
        this.onHomeDialogClickListener = onHomeDialogClickListener;
    }
    /**
     * The dialog is visible once this returns, but its views stay unbound until initView or
     * HomeView is called.
     */
    public ListAlertDialog(Context context, String title, int resLayout, List<ListItem> listItems) {
        this.context = context;
        this.title = title;
        this.resLayout = resLayout;
        this.listItems = listItems;

        init();
    }
    /**
     * Also keeps the person list that HomeView hands to GroupPersonAdapter.
     */
    public ListAlertDialog(Context context, String title, int resLayout, List<ListItem> listItems, List<DeptUserRes> personList) {
        this.context = context;
        this.title = title;
        this.resLayout = resLayout;
        this.listItems = listItems;
        this.personList = personList;

        init();
    }

    public void init() {
        alertDialog = new AlertDialog.Builder(context, R.style.dialogStyle).create();
        alertDialog.setCanceledOnTouchOutside(true);

        win = alertDialog.getWindow();
        // Showing first lets the dialog build its default content, which setContentView below then
        // replaces with resLayout; the width is applied to the shown window afterwards.
        alertDialog.show();
        // Clearing this flag lets text inputs in the custom layout raise the soft keyboard.
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setContentView(resLayout);
        WindowManager.LayoutParams params = win.getAttributes();
        // Width is 80% of the screen width in portrait, or of the screen height in landscape, with
        // integer division first: 1085 gives 1085 / 10 = 108, times 8 = 864.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            params.width = StringUtils.getScreenHeight(context) / 10 * 8;
        } else {
            params.width = StringUtils.getScreenWidth(context) / 10 * 8;
        }
        win.setAttributes(params);
    }

    /**
     * Binds list mode: row clicks, both buttons and a cancel of the dialog go to
     * onDialogClickListener, and the buttons pass the whole listItems list. None of these
     * callbacks dismisses the dialog.
     */
    public void initView() {
        RecyclerView recyclerList = win.findViewById(R.id.recyclerList);
        TextView tvTitle = win.findViewById(R.id.tvTitle);
        TextView cancelBtn = win.findViewById(R.id.cancel_btn);
        TextView confirmBtn = win.findViewById(R.id.confirm_btn);
        cancelBtn.setText("复制全部");
        confirmBtn.setText("仅流水号");

        tvTitle.setText(title);

        // The third argument is View.VISIBLE here and View.GONE in HomeView, the only argument
        // that differs between the two modes.
        ListAlertAdapter mListAlertAdapter = new ListAlertAdapter(context, listItems, View.VISIBLE);
        recyclerList.setLayoutManager(new LinearLayoutManager(context));
        recyclerList.setHasFixedSize(true);
        recyclerList.setNestedScrollingEnabled(false);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerList.setAdapter(mListAlertAdapter);

        mListAlertAdapter.setOnItemClickListener(new ListAlertAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListItem item) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onItemClick(item);
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancelClick(listItems);
                }
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirmBtnClick(listItems);
                }
            }
        });

        // Runs when the dialog is cancelled by the back key or an outside touch, not when dismiss
        // is called.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onItemCancelClick();
                }
            }
        });
    }

    /**
     * Binds home mode: hides the button row, forwards a row click and then closes, and lays
     * personList out in rvAudit with FlowLayoutManager.
     */
    public void HomeView() {
        RecyclerView recyclerList = win.findViewById(R.id.recyclerList);
        rvAudit = win.findViewById(R.id.rvAudit);
        TextView tvTitle = win.findViewById(R.id.tvTitle);
        LinearLayout llButton = win.findViewById(R.id.llButton);

        tvTitle.setText(title);
        llButton.setVisibility(View.GONE);
        mListAlertAdapter = new ListAlertAdapter(context, listItems, View.GONE);
        recyclerList.setLayoutManager(new LinearLayoutManager(context));
        recyclerList.setHasFixedSize(true);
        recyclerList.setNestedScrollingEnabled(false);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerList.setAdapter(mListAlertAdapter);

        mListAlertAdapter.setOnItemClickListener(new ListAlertAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListItem item) {
                if (onHomeDialogClickListener != null) {
                    onHomeDialogClickListener.onItemClick(item);
                    // The dialog closes only after a listener has taken the item.
                    alertDialog.dismiss();
                }
            }
        });
        groupPersonAdapter = new GroupPersonAdapter(personList);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(context, true);
        rvAudit.setLayoutManager(flowLayoutManager);
        rvAudit.setNestedScrollingEnabled(false);
        rvAudit.setAdapter(groupPersonAdapter);
        // Child-view clicks, not whole-row clicks, are forwarded as the adapter position.
        groupPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onHomeDialogClickListener != null) {
                    onHomeDialogClickListener.onItemPersonClick(position);
                }
            }
        });

    }
    public void setShow(int visibility){
        rvAudit.setVisibility(visibility);
    }


    /**
     * Does nothing until HomeView has created groupPersonAdapter.
     */
    public void refreshAdapter() {
        if (groupPersonAdapter != null) {
            groupPersonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog already shows on construction, so this is for showing it again after dismiss.
     */
    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    //接口回调
    public interface OnDialogClickListener {
        /**
         * Called from the two buttons in initView with the full list; onItemCancelClick comes from
         * the dialog being cancelled.
         */
        void onCancelClick(List<ListItem> listItems);

        void onConfirmBtnClick(List<ListItem> listItems);

        void onItemClick(ListItem item);

        void onItemCancelClick();
    }

    /**
     * Used only by HomeView: a row click, or the position of a person in the grid.
     */
    public interface OnHomeDialogClickListener {
        void onItemClick(ListItem item);
        void onItemPersonClick(int position);
    }

}
