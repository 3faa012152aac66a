package com.welnerix.appraisal_assistant.main.office.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;

import java.util.List;

/**
 * The readers of a notice as name chips (sys_notice_status_list; each entry also carries the read
 * time). setShowOnlyThree(true) folds the list to its first three names, false shows all.
 */
public class ReadPersonAdapter extends BaseQuickAdapter<MessageEntity.SysNoticeStatusDTO, BaseViewHolder> {

    private boolean showOnlyThree = false;

    public ReadPersonAdapter(List<MessageEntity.SysNoticeStatusDTO> data) {
        super(R.layout.item_person, data);
    }

    public void setShowOnlyThree(boolean showOnlyThree) {
        this.showOnlyThree = showOnlyThree;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (showOnlyThree && mData.size() > 3) {
            return getHeaderLayoutCount() + 3;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.SysNoticeStatusDTO item) {
        helper.setText(R.id.mTvText, item.getReal_name());
    }
}
