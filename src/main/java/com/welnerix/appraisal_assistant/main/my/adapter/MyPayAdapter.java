package com.welnerix.appraisal_assistant.main.my.adapter;

import android.content.Context;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.entity.UserSalaryListEntity;

import java.util.List;

/**
 * Binds salary rows to item_my_pay: a label and an editable amount.
 */
public class MyPayAdapter extends BaseQuickAdapter<UserSalaryListEntity.DatalistDTO, BaseViewHolder> {

    Context mContext;
    int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Hands over the payslip record: each row whose value names a field of the record gets that
     * field's value (e.g. "sign_for_time" becomes the sign-for time). Call it after setNewData.
     */
    public void setData(UserSalaryListEntity.UserSalaryDTO data) {
        if (data == null) {
            return;
        }
        JsonObject record = new GsonBuilder().serializeNulls().create().toJsonTree(data).getAsJsonObject();
        for (UserSalaryListEntity.DatalistDTO row : getData()) {
            if (row.getValue() != null && record.has(row.getValue())) {
                JsonElement value = record.get(row.getValue());
                row.setValue(value.isJsonNull() ? "" : value.getAsString());
            }
        }
    }

    public MyPayAdapter(List<UserSalaryListEntity.DatalistDTO> lists) {
        super(R.layout.item_my_pay, lists);
        setType(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSalaryListEntity.DatalistDTO item) {
        EditText tvAmount = helper.getView(R.id.tvAmount);
        helper.setText(R.id.tvName, item.getDict_label());
        helper.setText(R.id.tvAmount, item.getValue());
        // getType() must not be null. An "uneditable" row loses focus and the hint; any other type
        // makes the (possibly recycled) field editable again and shows a hint built from the label.
        if (item.getType().equals("uneditable")) {
            tvAmount.setFocusable(false);
            tvAmount.setHint(null);
        } else {
            tvAmount.setFocusableInTouchMode(true);
            tvAmount.setHint("请输入" + item.getDict_label());

        }


    }
}
