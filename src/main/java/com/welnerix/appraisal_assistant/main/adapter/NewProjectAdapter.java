/*
 * Binds project records to item_project rows inside an EasySwipeMenuLayout and tailors each row to
 * the bill stage passed as mAction. The stage sets the swipe flags, whether the transfer and type
 * labels show, what the type label says and which money fields appear. A tap on the row content is
 * buffered for 300 ms so that repeated taps on the same row are reported as one onClick or
 * onDoubleClick. Long presses and the edit view call onLongClick and onReissueClick directly. The
 * project number, expense and transfer views report through the adapter's child-click and
 * child-long-click callbacks.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class NewProjectAdapter extends BaseQuickAdapter<BizProjectReqRes, BaseViewHolder> {

    /**
     * Null until setOnItemClickListener is called. Every callback checks it, so taps before then
     * are dropped.
     */
    private OnButtonClickListener mListener;
    Context mContext;
    /**
     * Bill stage that selects the switch branch in convert. The two-argument constructor leaves it
     * at 0.
     */
    int mAction =0;


    public NewProjectAdapter(Context mContext, List<BizProjectReqRes> datas){
        super(R.layout.item_project,datas);

        this.mContext=mContext;
    }


    public NewProjectAdapter(Context mContext, List<BizProjectReqRes> datas,int mAction){
        super(R.layout.item_project,datas);

        this.mContext=mContext;
        this.mAction=mAction;
    }

    /**
     * Row-level callbacks. The single and double click callbacks come from the tap buffer, and the
     * others fire directly.
     */
    public interface OnButtonClickListener {
        void onClick(BizProjectReqRes b);
        void onDoubleClick(BizProjectReqRes b);
        void onLongClick(BizProjectReqRes b);
        void onReissueClick(BizProjectReqRes b);
    }

    public void setOnItemClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The counter and the handler belong to the adapter, not to a row; a tap on another row first
     * ends the pending burst of the previous row.
     */
    private int clickNum = 0;
    /**
     * Entity of the row whose tap burst is pending. It is compared by reference to detect a tap on
     * a different row.
     */
    private BizProjectReqRes clickItem;
    /**
     * A Handler bound to the looper of the thread that creates the adapter.
     * removeCallbacksAndMessages(null) on it cancels every pending tap timer of this adapter at
     * once.
     */
    private Handler handler = new Handler();


    @Override
    protected void convert(BaseViewHolder helper, final BizProjectReqRes item) {
        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.esLayout);

        helper.setText(R.id.tvTitle,item.getProject_name());
        helper.setText(R.id.tvDate,item.getInitial_time());
        helper.setText(R.id.tvProjectNo,"No."+item.getProject_no());
        TextView tvAddress=(TextView)helper.getView(R.id.tvAddress);
        TextView tvClientName=(TextView)helper.getView(R.id.tvClientName);
        RelativeLayout rlFinancial=(RelativeLayout)helper.getView(R.id.rlFinancial);
        tvAddress.setVisibility(View.GONE);
        TextView tvTransfer = helper.getView(R.id.tvTransfer);//转单
        TextView tvExpense=(TextView)helper.getView(R.id.tvExpense);
        TextView tvType = helper.getView(R.id.tvType);
        // A long press reports the row at once and returns true to consume the event, so the click
        // listener below does not also fire for it.
        helper.getView(R.id.content).setOnLongClickListener( new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClick(item);
                }
                return true;
            }
        });

        // 300ms 内点击次数区分单击与双击
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on a different row while a burst is pending settles that burst right away.
                // For example, one tap on row A then one on row B within 300 ms gives onClick(A)
                // immediately and onClick(B) 300 ms later.
                if (clickNum > 0 && clickItem != item) {
                    // Cancels the timers posted for the previous row so they cannot report it a
                    // second time.
                    handler.removeCallbacksAndMessages(null);
                    if (mListener != null) {
                        if (clickNum == 1) {
                            mListener.onClick(clickItem);
                        } else if (clickNum == 2) {
                            mListener.onDoubleClick(clickItem);
                        }
                    }
                    // Resetting before counting the new row keeps the old row's taps out of the
                    // new count.
                    clickNum = 0;
                }
                // Each tap adds another 300 ms timer without cancelling earlier ones, so a burst
                // is measured from its first tap. Two taps 100 ms apart are reported as a double
                // click at 300 ms.
                clickItem = item;
                clickNum++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The first timer to fire reports the count. A count of 1 or 2 maps to a
                        // callback, and any other count reports nothing and only resets.
                        if (clickNum == 1) {
                            if (mListener != null) {
                                mListener.onClick(item);
                            }
                        } else if (clickNum == 2) {
                            if (mListener != null) {
                                mListener.onDoubleClick(item);
                            }
                        }
                        // Clearing all callbacks drops the later timers posted by extra taps, so
                        // each burst is reported once.
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }
                }, 300);
            }
        });


        // The edit view skips the tap buffer and reports the reissue callback immediately.
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onReissueClick(item);
                }
            }
        });

        //是否为预评
        String type = "";
        // is_preview picks the prefix that the type label uses in the review, appraisal,
        // pending-charge and charged branches.
        if (item.isIs_preview()) {
            type = "预评";
        } else {
            type = "正评";
        }
        // Every branch that shows financial data writes the same three text slots, and the charged
        // branch changes what they mean.
        switch (mAction){
            case Constants.BillAction.初审:
            case Constants.BillAction.复审:
            case Constants.BillAction.终审:
                easySwipeMenuLayout.setCanRightSwipe(true);
                tvTransfer.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);
                // Reviewer layer 1 or 2 gets its own suffix. Any other layer, including 0, gets
                // the final-review suffix.
                if (item.getReviewer_layer() == 1) {
                    tvType.setText(type + "初审");
                } else if (item.getReviewer_layer() == 2) {
                    tvType.setText(type + "复审");
                } else {
                    tvType.setText(type + "终审");
                }
                tvClientName.setVisibility(View.VISIBLE);
                rlFinancial.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvClientName,"委托方："+StringUtils.getString(item.getClient_name()));
                helper.setText(R.id.tvCjr,"承接人："+StringUtils.getString(item.getProject_undertaker()));
                helper.setText(R.id.tvMoney,"应收金额："+String.format("%.02f",item.getReceivable_money())+"元");
                break;
            // The preview and formal appraisal stages show the prefix alone as the type label and
            // allow right swipe.
            case Constants.BillAction.预评:
            case Constants.BillAction.正评:
                easySwipeMenuLayout.setCanRightSwipe(true);
                tvType.setText(type);
                tvTransfer.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);
                tvClientName.setVisibility(View.VISIBLE);
                rlFinancial.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvClientName,"委托方："+StringUtils.getString(item.getClient_name()));
                helper.setText(R.id.tvCjr,"承接人："+StringUtils.getString(item.getProject_undertaker()));
                helper.setText(R.id.tvMoney,"应收金额："+String.format("%.02f",item.getReceivable_money())+"元");
                break;
            // Business-pending rows hide both labels. This branch, like the pending-charge and
            // charged branches, does not set the swipe flags.
            case Constants.BillAction.业务待完成:
                tvTransfer.setVisibility(View.GONE);
                tvType.setVisibility(View.GONE);
                tvClientName.setVisibility(View.VISIBLE);
                rlFinancial.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvClientName,"委托方："+StringUtils.getString(item.getClient_name()));
                helper.setText(R.id.tvCjr,"承接人："+StringUtils.getString(item.getProject_undertaker()));
                helper.setText(R.id.tvMoney,"应收金额："+String.format("%.02f",item.getReceivable_money())+"元");
                break;
            // Ready-to-issue rows allow right swipe and choose between archive and print text for
            // the type label.
            case Constants.BillAction.待出具:

                easySwipeMenuLayout.setCanRightSwipe(true);
                tvType.setVisibility(View.VISIBLE);
                // A to-do status of 3 plus a match between the archive user and the stored user id
                // shows the transfer label with archive text, and anything else shows print text.
                // The stored id goes through Integer.parseInt, which throws NumberFormatException
                // on a non-numeric value.
                boolean reviewerPass = item.getProject_to_do_status() == 3;
                boolean isYou = item.getArchive_user_id() == Integer.parseInt(PreferencesManager.getInstance(App.getContext()).getUserId());
                if (reviewerPass & isYou) {
                    tvTransfer.setVisibility(View.VISIBLE);
                    tvType.setText("归档");
                } else {
                    tvTransfer.setVisibility(View.GONE);
                    tvType.setText("打印");
                }
                tvClientName.setVisibility(View.VISIBLE);
                rlFinancial.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvClientName,"委托方："+StringUtils.getString(item.getClient_name()));
                helper.setText(R.id.tvCjr,"承接人："+StringUtils.getString(item.getProject_undertaker()));
                helper.setText(R.id.tvMoney,"应收金额："+String.format("%.02f",item.getReceivable_money())+"元");
                break;
            // Pending-charge rows hide the transfer label and set the prefix text but leave the
            // type label's visibility as it was.
            case Constants.BillAction.待收费:
                tvTransfer.setVisibility(View.GONE);
                tvType.setText(type);
                tvClientName.setVisibility(View.VISIBLE);
                rlFinancial.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvClientName,"委托方："+StringUtils.getString(item.getClient_name()));
                helper.setText(R.id.tvCjr,"承接人："+StringUtils.getString(item.getProject_undertaker()));
                helper.setText(R.id.tvMoney,"应收金额："+String.format("%.02f",item.getReceivable_money())+"元");
                break;
            // Charged rows show the expense view and forward clicks on its container. Because the
            // expense view is visible, the check at the end also registers the transfer container.
            case Constants.BillAction.已收费:
                tvTransfer.setVisibility(View.GONE);
                tvExpense.setVisibility(View.VISIBLE);
                tvType.setText(type);
                tvClientName.setVisibility(View.VISIBLE);
                rlFinancial.setVisibility(View.VISIBLE);
                // In this branch the client slot shows the undertaker, the undertaker slot shows
                // marketing expenses and the money slot shows net collection.
                helper.setText(R.id.tvClientName,"承接人："+StringUtils.getString(item.getProject_undertaker()));
                // The rate is multiplied by 100 and printed unformatted, while the expense gets
                // two decimals. For example, an expense of 200 at a rate of 0.5 shows 200.00 with
                // 50.0% in brackets.
                helper.setText(R.id.tvCjr,"营销费用："+String.format("%.02f",item.getMarketing_expenses())+"元"+"("+item.getMarketing_rates()*100+"%)");
                helper.setText(R.id.tvMoney,"净回款："+String.format("%.02f",item.getNet_collection())+"元");
                helper.addOnClickListener(R.id.linExpense);
                break;

           // Any other action disables swiping in both directions and hides both labels.
           default:
               easySwipeMenuLayout.setCanRightSwipe(false);
               easySwipeMenuLayout.setCanLeftSwipe(false);
               tvTransfer.setVisibility(View.GONE);
               tvType.setVisibility(View.GONE);

               break;

        }

        // These child registrations run for every stage. BaseQuickAdapter routes them to its
        // item-child click and long-click listeners.
        helper.addOnClickListener(R.id.tvProjectNo);
        helper.addOnClickListener(R.id.tvExpense);
        helper.addOnClickListener(R.id.tvTransfer);
        helper.addOnLongClickListener(R.id.tvTransfer);
        helper.addOnLongClickListener(R.id.tvProjectNo);
        // The transfer container takes clicks only when the transfer label or the expense view
        // ended up visible. For example, a default-branch row whose expense view is gone registers
        // nothing here.
        if(tvTransfer.getVisibility() == View.VISIBLE || tvExpense.getVisibility() == View.VISIBLE){
            helper.addOnClickListener(R.id.linTransfer);
            helper . addOnLongClickListener(R.id.linTransfer);
        }

    }
}
