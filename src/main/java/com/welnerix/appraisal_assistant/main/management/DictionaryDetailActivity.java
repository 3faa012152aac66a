/*
 * Shows one level of a data dictionary as a swipeable list, or of page settings when the page_type
 * extra is "page", and opens editors and deeper levels from it. Loading goes through the
 * presenter: initViews, a successful add or edit result and each confirmed delete all call
 * detailId with either the string type extra or the int id extra. The presenter answers through
 * getDetailSuccess or getListSuccess, and both replace the adapter's rows. Tapping a row's left
 * action opens another instance of this activity for that row's children, so a chain of these
 * screens walks down the levels. The delete, edit and navigation callbacks all find their row by
 * position in the adapter's data.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.we.swipe.helper.WeSwipe;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.DictionaryListRecAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.DictionaryDetailContract;
import com.welnerix.appraisal_assistant.main.management.entity.DictionaryDetailEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.DictionaryDetailPresenter;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.Iterator;
import java.util.List;

public class DictionaryDetailActivity extends BaseActivity<DictionaryDetailContract.View, DictionaryDetailContract.Presenter> implements DictionaryDetailContract.View, DictionaryListRecAdapter.OnclickItemListener, DictionaryListRecAdapter.DeletedItemListener, DictionaryListRecAdapter.EditOnclickItemListener{

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;//列表
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    /**
     * Created in initData; its rows are what the callbacks index by position, and the add button
     * also reads its first row.
     */
    private DictionaryListRecAdapter mDictionaryAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dictionary_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式状态栏
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the exact value "page" selects page-configuration mode; here and in the add and
        // edit handlers, any other value uses the data dictionary screens.
        if(getBundleValue("page_type").equals("page")){
            mTvTitle.setText("页面配置详情");
        }else{
            mTvTitle.setText("数据字典详情");
        }
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getBundleValue("page_type").equals("page")){
                    Intent intent = new Intent(DictionaryDetailActivity.this, PageSettingAddActivity.class);
                    // A new item goes beside the rows already shown, so its parent id and level
                    // are copied from the first row; with no rows they come from the extras this
                    // screen was opened with.
                    if(mDictionaryAdapter.getData().size() > 0){
                        intent.putExtra("parent_id",mDictionaryAdapter.getData().get(0).getParent_id());
                        intent.putExtra("level",mDictionaryAdapter.getData().get(0).getLevel());
                    }
                    else{
                        intent.putExtra("parent_id",getBundleIntValue("next_parent_id"));
                        intent.putExtra("level",getBundleIntValue("level"));
                    }
                    intent.putExtra("dict_type",getBundleValue("next_dict_type"));
                    intent.putExtra("dict_name",getBundleValue("dict_name"));
                    intent.putExtra("type","add");
                    // Request code 1001 is the one onActivityResult reloads on, for both add and
                    // edit.
                    startActivityForResult(intent,1001);
                }else{
                    Intent intent = new Intent(DictionaryDetailActivity.this, DictionaryAddActivity.class);
                    if(mDictionaryAdapter.getData().size() > 0){
                        intent.putExtra("parent_id",mDictionaryAdapter.getData().get(0).getParent_id());
                        intent.putExtra("level",mDictionaryAdapter.getData().get(0).getLevel());
                    }
                    else{
                        intent.putExtra("parent_id",getBundleIntValue("next_parent_id"));
                        // On a child screen (dict_type "type") the level extra is the tapped
                        // parent's level, so an item added to an empty list goes one deeper. For
                        // example, opened from a level 0 row it adds at level 1. The page branch
                        // above passes the level extra unchanged.
                        intent.putExtra("level",getBundleValue("dict_type").equals("type") ? getBundleIntValue("level") + 1 : getBundleIntValue("level"));
                    }
                    intent.putExtra("dict_type",getBundleValue("next_dict_type"));
                    intent.putExtra("dict_name",getBundleValue("dict_name"));
                    intent.putExtra("type","add");
                    startActivityForResult(intent,1001);
                }
            }
        });
    }

    @Override
    public DictionaryDetailContract.Presenter createPresenter() {
        return new DictionaryDetailPresenter(mContext);
    }

    @Override
    public DictionaryDetailContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // Top screens load by the type extra as a string, while child screens, marked by dict_type
        // "type" from onLeftClick, load by the parent row's int id. The same choice is repeated
        // after an add, edit or delete.
        if(!getBundleValue("dict_type").equals("type")){
            mPresenter.detailId(getBundleValue("type"));
        }else{
            mPresenter.detailId(getBundleIntValue("id"));
        }

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Registers this activity for the adapter's delete, row click and edit callbacks.
        mDictionaryAdapter = new DictionaryListRecAdapter(this);
        mDictionaryAdapter.setDelectedItemListener(this);
        mDictionaryAdapter.setOnclickItemListener(this);
        mDictionaryAdapter.setEditOnclickItemListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mDictionaryAdapter);
        // Swipe handling is attached to the list, and the same WeSwipe instance is handed to the
        // adapter.
        WeSwipe weSwipe = WeSwipe.attach(mRecyclerView)
                .setType(2);
        mDictionaryAdapter.setWeSwipe(weSwipe);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add or edit screen with request 1001 reloads; any
        // other result leaves the list as it is.
        if(resultCode ==  RESULT_OK){
            if(requestCode==1001){
                if(!getBundleValue("dict_type").equals("type")){
                    mPresenter.detailId(getBundleValue("type"));
                }else{
                    mPresenter.detailId(getBundleIntValue("id"));
                }
            }
        }
    }

    /**
     * 删除数据
     *
     * @param position
     */
    @Override
    public void deleted(int position) {
        // This only asks the presenter to delete by id; the row stays in the adapter until
        // getDeleteSuccess reloads the list.
        DictionaryDetailEntity detailEntity = mDictionaryAdapter.getData().get(position);
        mPresenter.deleteId(detailEntity.getId());
    }

    @Override
    public void onLeftClick(int position) {
        // Opens this same screen one level down. dict_type "type" makes the new screen load by id,
        // and the tapped row's id serves as both that id and the parent id for items added there.
        // The row's dict_type becomes the type for new children.
        DictionaryDetailEntity detailEntity = mDictionaryAdapter.getData().get(position);
        Intent intent = new Intent(this, DictionaryDetailActivity.class);
        intent.putExtra("page_type",getBundleValue("page_type"));
        intent.putExtra("dict_type","type");
        intent.putExtra("level",detailEntity.getLevel());
        intent.putExtra("id",detailEntity.getId());
        intent.putExtra("next_dict_type",detailEntity.getDict_type());
        intent.putExtra("next_parent_id",detailEntity.getId());
        // The title passed down starts fresh at level 0 and otherwise appends the row label to the
        // current name; for example, "Colors" with label "Red" gives "Colors- Red".
        if(detailEntity.getLevel() == 0){
            intent.putExtra("dict_name",detailEntity.getDict_label());
        }else if(detailEntity.getLevel() == 1){
            intent.putExtra("dict_name",getBundleValue("dict_name")+"- "+detailEntity.getDict_label());
        }else{
            intent.putExtra("dict_name",getBundleValue("dict_name")+"- "+detailEntity.getDict_label());
        }
        startActivity(intent);
    }

    /**
     * 编辑
     *
     * @param position
     */
    @Override
    public void editContent(int position) {
        // The row's fields, id and level go to the editor with type "edit". Both branches send the
        // same extras and differ only in the target screen.
        if(getBundleValue("page_type").equals("page")){
            DictionaryDetailEntity detailEntity = mDictionaryAdapter.getData().get(position);
            Intent intent = new Intent(this,PageSettingAddActivity.class);
            intent.putExtra("parent_id",detailEntity.getParent_id());
            intent.putExtra("dict_type",detailEntity.getDict_type());
            intent.putExtra("dict_label",detailEntity.getDict_label());
            intent.putExtra("css_class",detailEntity.getCss_class());
            intent.putExtra("list_class",detailEntity.getList_class());
            intent.putExtra("is_default",detailEntity.getIs_default());
            intent.putExtra("remark",detailEntity.getRemark());
            intent.putExtra("status",detailEntity.getStatus());
            intent.putExtra("id",detailEntity.getId());
            intent.putExtra("preview_rule_id",detailEntity.getPreview_rule_id());
            intent.putExtra("dict_value",detailEntity.getDict_value());
            intent.putExtra("rule_id",detailEntity.getRule_id());
            intent.putExtra("dict_name",getBundleValue("dict_name"));
            intent.putExtra("dict_sort",detailEntity.getDict_sort());
            intent.putExtra("level",detailEntity.getLevel());
            intent.putExtra("type","edit");
            startActivityForResult(intent,1001);
        }else{
            DictionaryDetailEntity detailEntity = mDictionaryAdapter.getData().get(position);
            Intent intent = new Intent(this,DictionaryAddActivity.class);
            intent.putExtra("parent_id",detailEntity.getParent_id());
            intent.putExtra("dict_type",detailEntity.getDict_type());
            intent.putExtra("dict_label",detailEntity.getDict_label());
            intent.putExtra("css_class",detailEntity.getCss_class());
            intent.putExtra("list_class",detailEntity.getList_class());
            intent.putExtra("is_default",detailEntity.getIs_default());
            intent.putExtra("remark",detailEntity.getRemark());
            intent.putExtra("status",detailEntity.getStatus());
            intent.putExtra("id",detailEntity.getId());
            intent.putExtra("preview_rule_id",detailEntity.getPreview_rule_id());
            intent.putExtra("dict_value",detailEntity.getDict_value());
            intent.putExtra("rule_id",detailEntity.getRule_id());
            intent.putExtra("dict_name",getBundleValue("dict_name"));
            intent.putExtra("dict_sort",detailEntity.getDict_sort());
            intent.putExtra("level",detailEntity.getLevel());
            intent.putExtra("type","edit");
            startActivityForResult(intent,1001);
        }
    }

    @Override
    public void onclick(int position) {

    }

    /**
     * 详情ID
     *
     * @param list
     */
    @Override
    public void getDetailSuccess(List<DictionaryDetailEntity> list) {
        // Keeps only rows whose parent_id is 0, removing through the iterator so the list can
        // shrink while it is walked; parent ids [0, 7, 0] leave two rows. The list passed in is
        // changed in place before the adapter takes it.
        for (Iterator<DictionaryDetailEntity> itr = list.iterator(); itr.hasNext(); ) {
            if (itr.next().getParent_id() != 0) {
                itr.remove();
            }
        }
        mDictionaryAdapter.setList(list);
        mDictionaryAdapter.notifyDataSetChanged();
    }

    /**
     * 下级
     *
     * @param list
     */
    @Override
    public void getListSuccess(List<DictionaryDetailEntity> list) {
        // Rows are shown exactly as received, without the parent_id filter that getDetailSuccess
        // applies.
        mDictionaryAdapter.setList(list);
        mDictionaryAdapter.notifyDataSetChanged();
    }

    /**
     * 删除
     *
     * @param msg
     */
    @Override
    public void getDeleteSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        // Reloads with the same id-or-type choice as initViews, so the deleted row disappears from
        // the list.
        if(!getBundleValue("dict_type").equals("type")){
            mPresenter.detailId(getBundleValue("type"));
        }else{
            mPresenter.detailId(getBundleIntValue("id"));
        }
    }

    @Override
    public void getError(int resultCode) {

    }

    /**
     * Gives the presenter this activity's bindToLifecycle transformer, so streams composed with it
     * are tied to the activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

}
