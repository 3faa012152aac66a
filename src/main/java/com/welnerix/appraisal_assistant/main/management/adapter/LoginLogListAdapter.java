/*
 * Binds login-log entries to list rows, showing the user name, login name, time, IP address and
 * location as text. The row also shows a network label derived from the internet_access code and
 * an online/offline badge. Only one of three badge views is made visible, chosen by the os code,
 * and its background reflects whether status equals 1.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.LoginLogEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class LoginLogListAdapter extends BaseQuickAdapter<LoginLogEntity,BaseViewHolder> {
    Context mContext;

    public LoginLogListAdapter(Context context, List<LoginLogEntity> data) {
        super( R.layout.item_log_list, data);
        mContext = context;
    }

    /**
     * Every view's text and visibility is set on each bind, so recycled rows never keep an earlier
     * entry's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, LoginLogEntity item) {
        helper.setText(R.id.tvName, StringUtils.getString(item.getUser_name()));
        helper.setText(R.id.tvWorkNo, StringUtils.getString(item.getLogin_name()));
        helper.setText(R.id.tvLoginTime, StringUtils.getString(item.getCreate_time()));
        helper.setText(R.id.tvLoginIp, StringUtils.getString(item.getIpaddr()));
        helper.setText(R.id.tvLoginAddress, StringUtils.getString(item.getLogin_location()));
        // flIp is shown when the location is a non-empty string and hidden when it is null or empty.
        if (item.getLogin_location() != null){
            if (!item.getLogin_location().equals("")){
                helper.setGone(R.id.flIp,true);
            }else {
                helper.setGone(R.id.flIp,false);
            }
        }else {
            helper.setGone(R.id.flIp,false);
        }
        // Network code 1 maps to WIFI and 2 to mobile data. Any other value, including 0, falls
        // through to the wired-network label.
        if (item.getInternet_access() == 1){
            helper.setText(R.id.tvLoginNetwork,"WIFI");
        }else if (item.getInternet_access() == 2){
            helper.setText(R.id.tvLoginNetwork,"移动流量");
        }else {
            helper.setText(R.id.tvLoginNetwork,"网线");
        }
        // All three badge views get the same online/offline text, so whichever one the os check
        // below reveals already reads correctly.
        helper.setText(R.id.tvAndroidOnline,item.getStatus() == 1 ? "在线" : "离线");
        helper.setText(R.id.tvOsOnline,item.getStatus() == 1 ? "在线" : "离线");
        helper.setText(R.id.tvPcOnline,item.getStatus() == 1 ? "在线" : "离线");
        // os 1 reveals tvPcOnline, 2 reveals tvAndroidOnline, and any other value reveals
        // tvOsOnline. Only the revealed badge gets a background: the normal drawable when status
        // is 1, the unused drawable otherwise.
        if (item.getOs() == 1){
            helper.setGone(R.id.tvPcOnline,true);
            helper.setGone(R.id.tvAndroidOnline,false);
            helper.setGone(R.id.tvOsOnline,false);
            helper.setBackgroundRes(R.id.tvPcOnline, item.getStatus() == 1 ? R.drawable.button_normal_blue2 : R.drawable.button_unusd_blue2);

        }else if (item.getOs() == 2){//Android
            helper.setGone(R.id.tvAndroidOnline,true);
            helper.setGone(R.id.tvPcOnline,false);
            helper.setGone(R.id.tvOsOnline,false);
            helper.setBackgroundRes(R.id.tvAndroidOnline, item.getStatus() == 1 ? R.drawable.button_normal_blue2 : R.drawable.button_unusd_blue2);
        }else {
            helper.setGone(R.id.tvOsOnline,true);
            helper.setGone(R.id.tvAndroidOnline,false);
            helper.setGone(R.id.tvPcOnline,false);
            helper.setBackgroundRes(R.id.tvOsOnline, item.getStatus() == 1 ? R.drawable.button_normal_blue2 : R.drawable.button_unusd_blue2);

        }

    }
}
