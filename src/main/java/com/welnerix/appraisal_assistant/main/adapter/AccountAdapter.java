/*
 * Binds each account record to an item_account row. The work number becomes the row's name. The
 * avatar area shows either a remote portrait loaded by Picasso or a character avatar built from
 * the real name. A check mark appears on the row whose work number matches the one stored in
 * PreferencesManager. Taps on the delete view go to the adapter's child-click callback, so the
 * host screen decides what a delete does.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountEntity, BaseViewHolder> {
    Context mContext;


    public AccountAdapter(Context mContext, List<AccountEntity> datas) {
        super(R.layout.item_account, datas);
        this.mContext = mContext;

    }


    @Override
    protected void convert(BaseViewHolder helper, AccountEntity item) {
        helper.setText(R.id.tvName, item.getWork_no());
        String url = item.getHead_portrait();
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.mIvCover);
        CharAvatarView txtAvatar = (CharAvatarView) helper.getView(R.id.mCharAvatarView);
        // A non-empty head_portrait URL shows the round image and hides the character avatar, with
        // the launcher icon as placeholder while the download runs.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(mContext).load(url).placeholder(R.mipmap.ic_launcher).into(imageView);
            imageView.setVisibility(View.VISIBLE);
            txtAvatar.setVisibility(View.GONE);
        } else {
            // With no URL, the round image still gets the launcher icon before it is hidden, which
            // replaces any portrait a recycled view held. The character avatar then shows the real
            // name instead.
            Picasso.with(mContext).load(R.mipmap.ic_launcher).into(imageView);
            imageView.setVisibility(View.GONE);
            txtAvatar.setVisibility(View.VISIBLE);
            txtAvatar.setText(item.getReal_name());

        }
        ImageView ivSelect=(ImageView)helper.getView(R.id.ivSelect);
        // Only the row whose work number equals the saved one shows the selection mark. Every
        // other row sets it to GONE, which also clears marks left on recycled views.
        ivSelect.setVisibility((PreferencesManager.getInstance().getWorkNo().equals(item.getWork_no()))?View.VISIBLE:View.GONE);
        ImageView ivSex=(ImageView)helper.getView(R.id.ivSex);
        // A sex value equal to the literal 女 selects the girl icon, and any other value gets the
        // man icon.
        ivSex.setImageResource(item.getSex().equals("女")?R.drawable.ic_girl:R.drawable.ic_man);
        helper.addOnClickListener(R.id.tvDelete);
    }


}
