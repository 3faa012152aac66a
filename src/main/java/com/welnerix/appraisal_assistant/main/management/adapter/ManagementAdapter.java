/*
 * Binds the entries of the management menu and shows only those allowed by the current role.
 * setRole_key must be called before any row is bound, because convert calls contains on Role_key
 * for every item. An item is visible when its remark occurs as a substring of Role_key. Otherwise
 * its row is collapsed to zero size and its extra RelativeLayout is hidden.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ManagementAdapter extends BaseQuickAdapter<ListItem,BaseViewHolder> {

    /**
     * Role text that each item's remark is checked against. It stays null until setRole_key is
     * called.
     */
    private String Role_key ;
    Context mContext;
    public ManagementAdapter(Context context, List<ListItem> data) {
        super(R.layout.item_management,data);
        mContext = context;
    }
    public void setRole_key(String Role_key){
        this.Role_key = Role_key;
    }
    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {
        ImageView ivManage = helper.getView(R.id.ivManage);
        LinearLayout linManagement = helper.getView(R.id.linManagement);
        RelativeLayout HideRelativeLayout = helper.getView(R.id.HideRelativeLayout);
        // The match is a plain substring test, so a remark also matches when it appears inside a
        // longer role name.
        if (Role_key.contains(item.getRemark())){
            // item_id is a drawable resource id, used both as the image to load and as the
            // placeholder shown while it loads.
            Picasso.with(mContext).load(item.getItem_id()).placeholder(item.getItem_id()).into(ivManage);
            helper.setText(R.id.tvManageName, StringUtils.getString(item.getName()));
            setVisibility(true,linManagement);
            HideRelativeLayout.setVisibility(View.VISIBLE);
        }else {
            setVisibility(false,linManagement);
            HideRelativeLayout.setVisibility(View.GONE);
        }

    }
    /**
     * Along with the visibility change, a new RecyclerView.LayoutParams of 0×0 is applied when
     * hiding, so the hidden view takes up no space in the list. Showing restores match-parent
     * width and wrap-content height.
     */
    public void setVisibility(boolean isChild, View v){
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isChild) {
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            v.setVisibility(View.VISIBLE);

        } else {
            v.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        v.setLayoutParams(param);
    }

}
