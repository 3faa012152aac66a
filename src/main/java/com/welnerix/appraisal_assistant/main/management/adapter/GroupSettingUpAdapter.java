/*
 * Shows one row per GroupSettingEntity using the nine process buttons of the item_process layout,
 * and highlights the button that matches the entity's group type. Before highlighting, convert
 * calls restoreDefault on every button. On the first bind this records each button's inflated
 * background and text colours in a view tag; on later binds it puts them back, so a recycled row
 * starts from the layout's look. Type 9 differs from the rest: it marks all nine buttons with the
 * selected shape and grey c_666 text, instead of one button with white text.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;

import java.util.List;

public class GroupSettingUpAdapter extends BaseQuickAdapter<GroupSettingEntity, BaseViewHolder> {
    /**
     * Context from the constructor, used only to read colour resources when highlighting.
     */
    private Context context;

    public GroupSettingUpAdapter(List<GroupSettingEntity> data, Context context) {
        super(R.layout.item_process, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSettingEntity item) {
        TextView tvZpCs = helper.getView(R.id.tvZpCs);
        TextView tvZX = helper.getView(R.id.tvZX);
        TextView tvYpCs = helper.getView(R.id.tvYpCs);
        TextView tvZpFs = helper.getView(R.id.tvZpFs);
        TextView tvCk = helper.getView(R.id.tvCk);
        TextView tvYpFs = helper.getView(R.id.tvYpFs);
        TextView tvZpZs = helper.getView(R.id.tvZpZs);
        TextView tvGd = helper.getView(R.id.tvGd);
        TextView tvYpZs = helper.getView(R.id.tvYpZs);
        // Every button is first put back to its layout look, so a recycled row keeps no earlier highlight.
        restoreDefault(tvZpCs);
        restoreDefault(tvZX);
        restoreDefault(tvYpCs);
        restoreDefault(tvZpFs);
        restoreDefault(tvCk);
        restoreDefault(tvYpFs);
        restoreDefault(tvZpZs);
        restoreDefault(tvGd);
        restoreDefault(tvYpZs);
        // Types outside 1..9 leave every button in its layout look.
        switch (item.getGroupType()) {
            case 1:
                tvCk.setBackgroundResource(R.drawable.shape_group_select);
                tvCk.setTextColor(context.getResources().getColor(R.color.white));
                break;
            // The write-area button alone uses shape_group_write_select. Types 1 and 3 to 8 use
            // shape_group_select with white text.
            case 2:
                tvZX.setBackgroundResource(R.drawable.shape_group_write_select);
                tvZX.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 3:
                tvYpCs.setBackgroundResource(R.drawable.shape_group_select);
                tvYpCs.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 4:
                tvYpFs.setBackgroundResource(R.drawable.shape_group_select);
                tvYpFs.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 5:
                tvYpZs.setBackgroundResource(R.drawable.shape_group_select);
                tvYpZs.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 6:
                tvZpCs.setBackgroundResource(R.drawable.shape_group_select);
                tvZpCs.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 7:
                tvZpFs.setBackgroundResource(R.drawable.shape_group_select);
                tvZpFs.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 8:
                tvZpZs.setBackgroundResource(R.drawable.shape_group_select);
                tvZpZs.setTextColor(context.getResources().getColor(R.color.white));
                break;
            // Type 9 restyles all nine buttons, tvGd included, with c_666 text. No other type
            // touches tvGd, so tvGd is highlighted only here.
            case 9:
                tvCk.setBackgroundResource(R.drawable.shape_group_select);
                tvCk.setTextColor(context.getResources().getColor(R.color.c_666));
                tvZX.setBackgroundResource(R.drawable.shape_group_select);
                tvZX.setTextColor(context.getResources().getColor(R.color.c_666));
                tvYpCs.setBackgroundResource(R.drawable.shape_group_select);
                tvYpCs.setTextColor(context.getResources().getColor(R.color.c_666));
                tvYpFs.setBackgroundResource(R.drawable.shape_group_select);
                tvYpFs.setTextColor(context.getResources().getColor(R.color.c_666));
                tvYpZs.setBackgroundResource(R.drawable.shape_group_select);
                tvYpZs.setTextColor(context.getResources().getColor(R.color.c_666));
                tvZpCs.setBackgroundResource(R.drawable.shape_group_select);
                tvZpCs.setTextColor(context.getResources().getColor(R.color.c_666));
                tvZpFs.setBackgroundResource(R.drawable.shape_group_select);
                tvZpFs.setTextColor(context.getResources().getColor(R.color.c_666));
                tvZpZs.setBackgroundResource(R.drawable.shape_group_select);
                tvZpZs.setTextColor(context.getResources().getColor(R.color.c_666));
                tvGd.setBackgroundResource(R.drawable.shape_group_select);
                tvGd.setTextColor(context.getResources().getColor(R.color.c_666));
                break;
            default:
                break;
        }
    }

    /**
     * On the first call for a view the tag is null, so the current background and ColorStateList
     * are saved and the view is left unchanged. Each later call reapplies the saved values. This
     * works only if the first call comes before anything restyles the view, and convert ensures
     * that by calling it first.
     */
    private void restoreDefault(TextView tv) {
        Object saved = tv.getTag(tv.getId());
        if (saved == null) {
            // The tag key is the view's own resource id, which meets setTag's rule that keys be
            // application resource ids. Both saved values sit together in one Object[] under that
            // single key.
            tv.setTag(tv.getId(), new Object[]{tv.getBackground(), tv.getTextColors()});
            return;
        }
        Object[] defaults = (Object[]) saved;
        // The saved Drawable object itself is set back, not a fresh one loaded from resources.
        tv.setBackgroundDrawable((Drawable) defaults[0]);
        tv.setTextColor((ColorStateList) defaults[1]);
    }
}
