/*
 * Shows a list of contact groups. Each row is a header with the group's name and an online/total
 * count, above a nested list of the group's members. For each bound group, convert builds a fresh
 * ContactsItemAdpter over the group's user list. A long press on a member opens the system
 * insert-contact screen prefilled with that member, and a tap asks for confirmation and then
 * places a call. A header tap collapses or expands the member list or, for an empty group, reports
 * the group to the listener set through init. The group's isSelect flag holds the collapsed state,
 * so rebinding a recycled row restores it.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.entity.ContactsEntity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.request.UserContactsRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsGroupAdpter extends BaseQuickAdapter<UserContactsRes.ContactsRes, BaseViewHolder> {
    /**
     * Context used for the layout manager, dialogs, drawables and starting activities. It is only
     * assigned by setmContext, so it must be set before rows are bound, and it must be an Activity
     * because the call handler casts it.
     */
    Context mContext;
    private List<UserEntity> userEntities = new ArrayList<>();
    private boolean mIsNew;
    private OnClickListener mListener;

    private String role_key = "";

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    public ContactsGroupAdpter(List<UserContactsRes.ContactsRes> data, String role_key) {
        super(R.layout.item_contacts_group2, data);
        this.role_key = role_key;
    }


    public List<UserEntity> getList() {
        return userEntities;
    }

    public void init(OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserContactsRes.ContactsRes item) {


        helper.setText(R.id.tvGroupName, item.getDept_name());
        // The count reads as online over total, so 3 online of 12 members shows "3/12".
        helper.setText(R.id.tvCount, item.getOnline() + "/" + item.getTotal());

        TextView tvCount = helper.getView(R.id.tvCount);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // A new child adapter is made on every bind, so member positions always index the list of
        // the group being bound. The role key passed down comes from PreferencesManager, not from
        // this adapter's role_key field.
        ContactsItemAdpter childAdpter = new ContactsItemAdpter(item.getUser_list(), PreferencesManager.getInstance().getRoleKey());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(childAdpter);

        // isSelect true means collapsed: the member list is hidden, and the header gets the up
        // arrow further below.
        if (item.isSelect()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }


        //长按添加到手机通讯录
        childAdpter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                UserEntity userEntity = item.getUser_list().get(position);

                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType("vnd.android.cursor.dir/person");
                // Intent.setType replaces any type set before it, so the intent goes out with the
                // RawContacts directory type.
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                intent.putExtra(ContactsContract.Intents.Insert.NAME, userEntity.getReal_name());
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, userEntity.getPhone());
                //职位、公司
                intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, userEntity.getJob());
                intent.putExtra(ContactsContract.Intents.Insert.COMPANY, item.getDept_name());

                mContext.startActivity(intent);

                // Returning true consumes the long press, so the item's click handler does not
                // also run when the finger is lifted.
                return true;
            }
        });


        //item点击事件
        childAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the tapped row in the child adapter, which was built over this same
                // user list, so it picks the matching member.
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("点击确定拨打电话？\n" + item.getUser_list().get(position).getPhone())
                        .setCancelText("点错了")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // The cast requires mContext to be an Activity.
                                // StringUtils.callPhone receives the member's phone number.
                                StringUtils.callPhone((Activity) mContext, item.getUser_list().get(position).getPhone());
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .show();
            }
        });


        // A group with no members has nothing to expand, so a header tap is passed to the listener
        // as onChecked instead of toggling.
        if (item.getUser_list().size() == 0) {
            helper.getView(R.id.rlGroup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onChecked(item);
                    }
                }
            });
        } else {

            helper.getView(R.id.rlGroup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the collapsed state in place. Hiding the list sets isSelect true
                    // with the up arrow, and showing it sets isSelect false with the down arrow.
                    // The flag is written back on the item so the next bind of this row restores
                    // the same state.
                    if (!item.isSelect()) {
                        recyclerView.setVisibility(View.GONE);
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.picture_icon_wechat_up);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // they are set to its minimum width and height.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvCount.setCompoundDrawables(null, null, drawable, null);
                        item.setSelect(true);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.picture_icon_wechat_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvCount.setCompoundDrawables(null, null, drawable, null);
                        item.setSelect(false);
                    }

                    if (item.getUser_list().size() == 0) {
                        tvCount.setCompoundDrawables(null, null, null, null);
                    }
                }
            });

        }

        // Sets the arrow for the freshly bound row by the same rules the tap handler uses: no icon
        // for an empty group, up when collapsed, down when expanded. A recycled view would
        // otherwise keep the previous group's icon.
        if (item.getUser_list().size() == 0) {
            tvCount.setCompoundDrawables(null, null, null, null);
        } else if (item.isSelect()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.picture_icon_wechat_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCount.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.picture_icon_wechat_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCount.setCompoundDrawables(null, null, drawable, null);
        }
    }



    /**
     * Callbacks supplied through init. In this adapter, only a header tap on an empty group calls
     * one of them, onChecked, with that group.
     */
    public interface OnClickListener {

        void onChecked(UserContactsRes.ContactsRes bean);

        void onCheckedAfter(ContactsEntity bean);

        void onAddNum(String gpId, String gpName);

        void onMinusNum(String gpId, String gpName);
    }


}
