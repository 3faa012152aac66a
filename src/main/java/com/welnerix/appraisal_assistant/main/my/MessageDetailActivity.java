/*
 * Shows one notice in detail and, when the bundle's is_edit is 0, lets the user edit it. initViews
 * sets up the read and unread lists and, through initPhotoAdapter, builds the recipient and
 * attachment grids in either view or edit form. initData refreshes, which asks the presenter for
 * the notice by the bundle id; getNoticeByGetByID_ok then fills those grids, so the adapters must
 * already exist. In edit mode a picked file goes through an MD5 check and is uploaded only when
 * the server returns no URL for it, with the fields file_name, file_base64 and MD5 carrying the
 * file into those callbacks. Saving packs title, content, attachments and recipients into a
 * MessageEntity for edit_notice, while view mode opens or downloads attachments and offers
 * clearing of read marks.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.activity.PhotoShowActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.ImageGridAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.PersonAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.ReadPersonAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.UnReadPersonAdapter;
import com.welnerix.appraisal_assistant.main.office.entity.ImageInfoEntity;
import com.welnerix.appraisal_assistant.main.office.entity.OfficeAttachmentEntity;
import com.welnerix.appraisal_assistant.main.survey.PhotoActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.FileChooseUtil;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.GridSpacingItemDecoration;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionSheetDialog;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as its own MVP view: createView returns this activity, and the presenter answers through
 * the callback methods below.
 */
public class MessageDetailActivity extends BaseActivity<MessageListContract.View, MessageListContract.Presenter> implements MessageListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Override
    public MessageListContract.View createView() {
        return this;
    }

    @Override
    public MessageListContract.Presenter createPresenter() {
        return new MessageListPresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void GetNoticeList(List<MessageEntity> data, int total) {

    }

    @Override
    public void deleteByIdOk() {

    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void UpdateNoticeStatus() {
        // Marks the result as OK so the activity that started this screen can see that the notice
        // status changed.
        setResult(RESULT_OK);
    }

    @Override
    public void clearByIdOk() {
        // Hides the button after a successful clear, so the same notice cannot be cleared twice
        // from this screen.
        ToastUtil.showShortToast("清除已读");
        mTvConfirm.setVisibility(View.GONE);
    }

    /**
     * Fills the screen from the loaded notice. Attachments are appended to mDataList, so in edit
     * mode they follow the add tile already at index 0, and the person adapters get the read-by,
     * read-status and unread lists.
     */
    @Override
    public void getNoticeByGetByID_ok(MessageEntity data) {

        // In view mode the recipient row is shown only when the notice has at least one read-by
        // entry.
        if (getBundleIntValue("is_edit")==1){//0为修改  1 为查看
            if (data.getRead_by_list().size()>0){
                mLinRead.setVisibility(View.VISIBLE);
            }else {
                mLinRead.setVisibility(View.GONE);
            }
        }


        // The attachment area stays visible in edit mode even with no attachments, so the add tile
        // can still be reached.
        if ((data.getAttachment_list().size()>0) | (getBundleIntValue("is_edit")==0)) {
            image_ll.setVisibility(View.VISIBLE);
        }else {
            image_ll.setVisibility(View.GONE);
        }



        // Converts each server attachment into a grid entry, keeping index, creator, time, delete
        // flag and type so the save handler can send them back unchanged while isADD is false.
        for (OfficeAttachmentEntity val:data.getAttachment_list()
            ) {
            ImageInfoEntity info=new ImageInfoEntity();
            info.setMD5(val.getMD5());
            info.setIndex(val.getIndex());
            info.setCreate_by(val.getCreate_by());
            info.setCreate_time(val.getCreate_time());
            info.setSource_image(val.getFile_url());
            info.setDel_flag(val.getDel_flag());
            info.setFilename(val.getFile_name());
            info.setOffice_id(data.getId());
            info.setType(val.getType());
            // The file type is the text after the last dot of the URL: ".../files/report.pdf"
            // gives "pdf". With no dot, lastIndexOf returns -1 and the whole URL is used.
            info.setFile_type(val.getFile_url().substring(val.getFile_url().lastIndexOf(".") + 1));
            mDataList.add(info);
        }
        tvMessageTitle.setText(data.getTitle());
        tvcreateTime.setText(data.getCreate_time());
        tvContent.setText(data.getContent());
        tvcreateName.setText(data.getCreate_by());
        mImageGridAdapter.notifyDataSetChanged();
        // The update row is shown when either the updater or the update time is present; it
        // otherwise keeps its layout visibility.
        if ((data.getUpdate_by()!=null) | (data.getUpdate_time()!=null)){
            rlUpdate.setVisibility(View.VISIBLE);
            tvUpdatePerson.setText(data.getUpdate_by());
            tvUpdateTime.setText(data.getUpdate_time());
        }
        // The read-by list is appended to whatever the person adapter already holds, which in edit
        // mode is the plus tile.
        mPersonAdapter.addData(data.getRead_by_list());
        mPersonAdapter.notifyDataSetChanged();

        mReadPersonAdapter.addData(data.getSys_notice_status_list());
        mReadPersonAdapter.notifyDataSetChanged();

        mUnReadPersonAdapter.addData(data.getUnread_by_list());
        mUnReadPersonAdapter.notifyDataSetChanged();

        // The expand and collapse toggle appears only above 10 readers. The flag starts false,
        // meaning all are shown, so the label starts with the collapse hint: 12 readers give
        // "共12人/点击收起".
        if(data.getSys_notice_status_list().size() > 10) {
            mReadPersonAdapter.setShowOnlyThree(mReadIsShowOnlyThree);
            showAllRead.setVisibility(View.VISIBLE);
            tvShowRead.setText("共"+data.getSys_notice_status_list().size() +"人/点击收起");
        } else {
            showAllRead.setVisibility(View.GONE);
        }
        // Same rule as the read list, using the unread flag and its own toggle row.
        if(data.getUnread_by_list().size() > 10) {
            mUnReadPersonAdapter.setShowOnlyThree(mUnReadIsShowOnlyThree);
            showAllUnRead.setVisibility(View.VISIBLE);
            tvShowUnRead.setText("共"+data.getUnread_by_list().size() +"人/点击收起");
        } else {
            showAllUnRead.setVisibility(View.GONE);
        }
        // A null list counts as zero people, so the header reads "共有0人" instead of failing.
        tvRead.setText(data.getSys_notice_status_list() == null ? "共有0人":"共有"+data.getSys_notice_status_list().size()+"人");
        tvNoRead.setText(data.getUnread_by_list() != null ? "共有"+data.getUnread_by_list().size()+"人" :"共有0人" );

    }

    @Override
    public void getNoticeByGetByID_error(String msgRes) {
        ToastUtil.showShortToast(msgRes);
    }

    /**
     * Answer to initDeptList. An empty or null department list stops here with a retry toast;
     * otherwise the list is kept for later plus-tile taps and the selector opens under request
     * 1003.
     */
    @Override
    public void dept_user_list(List<DeptUserRes> data) {
        if(data == null || data.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
            return;
        }
        deptList = data;
        Intent intent=new Intent(this,DepartmentSelectorActivity.class);
        intent.putExtra("deptList",(Serializable)deptList);
        intent.putExtra("chooseMode",true);
        intent.putExtra("type", 3);
        intent.putExtra("is_leader", false);

        startActivityForResult(intent,1003);
    }

    @Override
    public void pushByIdOk(String msgRes) {

    }

    @Override
    public void get_by_id(SurveySearchEntity data) {

    }

    @Override
    public void edit_notice() {
        ToastUtil.showShortToast("编辑成功");
        // Closes the screen right after a successful save.
        finish();
    }

    /**
     * Expects at least one entry, since data.get(0) is read without a size check. A null file URL
     * means the server has no file with that MD5, so the base64 kept in file_base64 is uploaded.
     * Otherwise the existing URL is reused and no upload happens.
     */
    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {
        if(data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFiles = new ArrayList<>();
            multiFiles.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(data.get(0).getMD5()), 6, file_name, file_base64));
            AllFileUploadReq allFileUploadReq=new AllFileUploadReq();
            allFileUploadReq.setMultiFile(multiFiles);
            mPresenter.upload(allFileUploadReq);

        } else {
            // Once set, the save handler rebuilds every attachment, old ones included, from MD5,
            // filename and URL only.
            isADD = true;
                ImageInfoEntity imageInfoEntity = new ImageInfoEntity();
                // A random id gives the new tile an identity that the delete handler can match on.
                imageInfoEntity.setId(UUID.randomUUID().toString());
                imageInfoEntity.setMD5(data.get(0).getMD5());
                imageInfoEntity.setAddButton(false);
                imageInfoEntity.setImgUrl(data.get(0).getFile_url());
                imageInfoEntity.setSource_image(data.get(0).getFile_url());
                imageInfoEntity.setFilename(file_name);
                imageInfoEntity.setFile_type(data.get(0).getFile_url().substring(data.get(0).getFile_url().lastIndexOf(".") + 1));
                mDataList.add(imageInfoEntity);
                mImageGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same decision as get_md5, but the upload takes the MD5 field computed when the file was
     * picked and the name derived from the path field.
     */
    @Override
    public void checkFilSuccess(List<UploadMd5Entity.DataDTO> data) {
        if(data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFiles = new ArrayList<>();
            multiFiles.add(new AllFileUploadReq.MultiFileDTO(MD5, 4, StringUtils.getFileName(path), file_base64));
            AllFileUploadReq allFileUploadReq=new AllFileUploadReq();
            allFileUploadReq.setMultiFile(multiFiles);
            mPresenter.upload(allFileUploadReq);

        } else {
            isADD = true;
                ImageInfoEntity imageInfoEntity = new ImageInfoEntity();
                imageInfoEntity.setId(UUID.randomUUID().toString());
                imageInfoEntity.setAddButton(false);
                imageInfoEntity.setMD5(data.get(0).getMD5());
                imageInfoEntity.setImgUrl(data.get(0).getFile_url());
                imageInfoEntity.setSource_image(data.get(0).getFile_url());
                imageInfoEntity.setFilename(file_name);
                imageInfoEntity.setFile_type(data.get(0).getFile_url().substring(data.get(0).getFile_url().lastIndexOf(".") + 1));
                mDataList.add(imageInfoEntity);
                mImageGridAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Runs after an upload finishes and adds the uploaded file to the grid the same way as a
     * reused URL. file_name is the value held at callback time, not the one from the response.
     */
    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {
        isADD = true;
            ImageInfoEntity imageInfoEntity = new ImageInfoEntity();
            imageInfoEntity.setId(UUID.randomUUID().toString());
            imageInfoEntity.setAddButton(false);
            imageInfoEntity.setMD5(data.get(0).getMD5());
            imageInfoEntity.setImgUrl(data.get(0).getFile_url());
            imageInfoEntity.setSource_image(data.get(0).getFile_url());
            imageInfoEntity.setFilename(file_name);
            imageInfoEntity.setFile_type(data.get(0).getFile_url().substring(data.get(0).getFile_url().lastIndexOf(".") + 1));
            mDataList.add(imageInfoEntity);
            mImageGridAdapter.notifyDataSetChanged();
    }

    /**
     * Log tag for the picker result dump; it takes PhotoActivity's simple name, so these lines are
     * filed under that tag.
     */
    private static final String TAG = PhotoActivity.class.getSimpleName();

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.image_ll)
    LinearLayout image_ll;


    @BindView(R.id.rvImages)
    RecyclerView rvImages;//图片列表

    @BindView(R.id.rvAudit)
    RecyclerView rvAudit;


    /**
     * An EditText that stays read-only until edit mode turns on touch focus.
     */
    @BindView(R.id.tvMessageTitle)
    EditText tvMessageTitle;

    @BindView(R.id.tvcreateTime)
    TextView tvcreateTime;

    @BindView(R.id.tvcreateName)
    TextView tvcreateName;

    @BindView(R.id.tvContent)
    EditText tvContent;

    @BindView(R.id.recycler_person_read)
    RecyclerView mRecyclerPersonRead;

    @BindView(R.id.recycler_unread)
    RecyclerView mRecyclerPersonUnRead;

    @BindView(R.id.ivDeleteAudit)
    ImageView ivDeleteAudit;

    @BindView(R.id.tvRead)
    TextView tvRead;
    @BindView(R.id.tvNoRead)
    TextView tvNoRead;

    @BindView(R.id.tv_read)
    TextView tvShowRead;

    @BindView(R.id.layout_read)
    LinearLayout showAllRead;

    @BindView(R.id.tv_un_read)
    TextView tvShowUnRead;

    @BindView(R.id.layout_un_read)
    LinearLayout showAllUnRead;

    /**
     * Read and unread adapters; setShowOnlyThree switches them between three entries and the full
     * list.
     */
    private ReadPersonAdapter mReadPersonAdapter;
    private UnReadPersonAdapter mUnReadPersonAdapter;
    /**
     * Both start false, so the full lists show until a toggle is tapped.
     */
    private boolean mReadIsShowOnlyThree = false;
    private boolean mUnReadIsShowOnlyThree = false;

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    private PersonAdapter mPersonAdapter;
    private ImageGridAdapter mImageGridAdapter;
    @BindView(R.id.lin_read)
    LinearLayout mLinRead;
    /**
     * Department tree used by the selector; while empty, a plus-tile tap fetches it first instead
     * of opening the selector.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * Backs the attachment grid. In edit mode index 0 is the add tile and files follow it; it is
     * created in initPhotoAdapter, so it is null before initViews.
     */
    private List<ImageInfoEntity> mDataList = null; //保存当前的图片
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;//最近一次修改人
    @BindView(R.id.tv_update_person)
    TextView tvUpdatePerson;//最近一次修改人姓名
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;//最近一次修改时间
    /**
     * Turns true as soon as any new attachment is added and never resets while the screen lives.
     */
    private boolean isADD = false;
    /**
     * file_base64, file_name, path and MD5 describe the last picked file. onActivityResult writes
     * them and the MD5 and upload callbacks read them.
     */
    private String file_base64 = "";
    private String file_name = "";
    private String path = "";
    private String MD5 = "";
    private int mSelectCount = 0;
    /**
     * Recipients for edit mode, starting with the plus tile (id -2). It is only created in edit
     * mode, and the save loop reads it.
     */
    private List<DeptUserRes> mPersonList;
    int type;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the status bar over the toolbar with light icons, then sets up the back arrow and
        // title.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("消息详情");
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Builds the read and unread lists, fills title, time and content from the bundle so the
     * screen is not blank before loading, and wires the confirm button for edit or view mode.
     */
    @Override
    public void initViews() {
        // true-显示3个，false-全部显示
        mReadPersonAdapter = new ReadPersonAdapter(null);
        mUnReadPersonAdapter = new UnReadPersonAdapter(null);

        mRecyclerPersonRead.setLayoutManager(new FlowLayoutManager(mContext, true));
        mRecyclerPersonRead.setNestedScrollingEnabled(false);
        mRecyclerPersonRead.setAdapter(mReadPersonAdapter);
        // Tapping a reader shows when that person read the notice.
        mReadPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showShortToast("已读时间:" + mReadPersonAdapter.getData().get(position).getCreate_time());
            }
        });

        mRecyclerPersonUnRead.setLayoutManager(new FlowLayoutManager(mContext, true));
        mRecyclerPersonUnRead.setNestedScrollingEnabled(false);
        mRecyclerPersonUnRead.setAdapter(mUnReadPersonAdapter);

        showAllRead.setOnClickListener(new View.OnClickListener() {//已读
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and passes it on: true shows three with a down arrow and
                // the expand hint, false shows everyone with an up arrow and the collapse hint.
                mReadIsShowOnlyThree = !mReadIsShowOnlyThree;
                mReadPersonAdapter.setShowOnlyThree(mReadIsShowOnlyThree);
                Drawable drawable = getResources().getDrawable(mReadIsShowOnlyThree ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the arrow does not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowRead.setCompoundDrawables(null, null, drawable, null);
                // The count comes from the adapter's data, so it matches what was loaded, for
                // example "共12人/点击展开" when collapsed.
                tvShowRead.setText("共"+mReadPersonAdapter.getData().size() +"人" + (mReadIsShowOnlyThree ? "/点击展开" : "/点击收起"));
            }
        });

        showAllUnRead.setOnClickListener(new View.OnClickListener() {//未读
            @Override
            public void onClick(View view) {
                mUnReadIsShowOnlyThree = !mUnReadIsShowOnlyThree;
                mUnReadPersonAdapter.setShowOnlyThree(mUnReadIsShowOnlyThree);
                Drawable drawable = getResources().getDrawable(mUnReadIsShowOnlyThree ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowUnRead.setCompoundDrawables(null, null, drawable, null);
                tvShowUnRead.setText("共"+mUnReadPersonAdapter.getData().size() +"人" + (mUnReadIsShowOnlyThree ? "/点击展开" : "/点击收起"));
            }
        });


        tvMessageTitle.setText(getBundleValue("title"));
        tvcreateTime.setText(getBundleValue("create_time"));
        tvContent.setText(getBundleValue("content"));
        // Turning off touch focus keeps both fields read-only; edit mode turns it back on below.
        tvContent.setFocusableInTouchMode(false);
        tvMessageTitle.setFocusableInTouchMode(false);


        // Must run before the first load, because the load callback uses the adapters and
        // mDataList created here.
        initPhotoAdapter();
        if (getBundleIntValue("is_edit")==0) { //is_edit值为0表示可以进行点击编辑
            tvContent.setFocusableInTouchMode(true);
            tvMessageTitle.setFocusableInTouchMode(true);
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setText("编辑完成");
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Title and content are checked in that order; an empty one shows a toast and
                    // nothing is sent.
                    String title = tvMessageTitle.getText().toString();
                    String content = tvContent.getText().toString();
                    if (title.equals("")) {
                        ToastUtil.showShortToast("请输入标题");
                        return;
                    }
                    if (content.equals("")) {
                        ToastUtil.showShortToast("请输入内容");
                        return;
                    }
                    MessageEntity entity = new MessageEntity();
                    entity.setTitle(title);
                    entity.setContent(content);
                    entity.setId(getBundleIntValue("id"));
                    List<OfficeAttachmentEntity> list = new ArrayList<>();
                    // Only entries with a non-empty source image are sent, so entries without one,
                    // such as the add tile, are left out.
                    for (ImageInfoEntity bean : mDataList) {
                        if (!TextUtils.isEmpty(bean.getSource_image())) {
                            // While no new file was added, each attachment keeps its original
                            // index, creator, time, delete flag, office id and type; after an
                            // addition all of them are sent in the short form.
                            if(isADD) {
                                list.add(new OfficeAttachmentEntity(bean.getMD5(),bean.getFilename(),bean.getSource_image()));
                            } else {
                                list.add(new OfficeAttachmentEntity(bean.getMD5(), bean.getIndex(), bean.getCreate_by(), bean.getCreate_time(), bean.getDel_flag(), bean.getFilename(), bean.getSource_image(), bean.getOffice_id(),bean.getType()));
                            }
                        }
                    }
                    entity.setAttachment_list(list);

                    String userBys = "";
                    String deptBys = "";
                    // Builds comma lists from the recipients. The plus tile (-2) and the "none
                    // selected" placeholder (-1) are skipped, and type 1 goes to departments,
                    // everything else to users. Example: users 5 and 7 plus department 3 give
                    // read_by "5,7" and dept_by "3".
                    for(DeptUserRes item : mPersonList) {
                        if(item.getId() == -2 || item.getId() == -1) continue;
                        if(item.getType() == 1) {
                            //部门
                            deptBys = deptBys + item.getId()+",";
                        } else {
                            //用户
                            userBys = userBys + item.getId()+",";
                        }
                    }
                    // Removes the trailing comma: "5,7," becomes "5,7". An empty string is left as
                    // is.
                    if(!userBys.equals("")) {
                        userBys = userBys.substring(0,userBys.length()-1);
                    }
                    if(!deptBys.equals("")) {
                        deptBys = deptBys.substring(0,deptBys.length()-1);
                    }


                    entity.setRead_by(userBys);
                    entity.setDept_by(deptBys);

                    // Both strings must be checked; the save is refused only when neither a user
                    // nor a department remains.
                    if(userBys.equals("") & deptBys.equals("")) {
                        ToastUtil.showShortToast("接收人不能为空");
                        return;
                    }

                    // The read-status list goes back exactly as loaded, with no changes made on
                    // this screen.
                    entity.setSys_notice_status_list(mReadPersonAdapter.getData());
                    mPresenter.edit_notice(entity);
                }
            });
        }else {
            // In view mode the button clears read marks for this notice and shows only when the
            // bundle's key_word contains "15".
            mTvConfirm.setText("清除已读");
            if (getBundleValue("key_word").contains("15")){
                mTvConfirm.setVisibility(View.VISIBLE);
            }
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.clearById(getBundleIntValue("id"));
                }
            });
        }
    }



    /**
     * Downloads a non-image attachment into the AppJnp folder on external storage and opens it
     * when done. The second argument is the saved file name, which the caller sets to the URL's
     * extension, so ".../report.pdf" is saved as a file named "pdf".
     */
    private void downloadFile(String downLoadAddress, String mtype) {
        String storePath = Environment.getExternalStorageDirectory().getPath() + "/AppJnp/";
        File file1 = new File(storePath);
        // mkdir creates only the last folder level and its result is not checked.
        if (!file1.exists()) {
            file1.mkdir();
        }
        // The read timeout is 180000 ms, three minutes. The start, pause, cancel and progress
        // listeners do nothing.
        PRDownloader.download(downLoadAddress, storePath, mtype).setReadTimeout(180000)
                .build()
                //非必须
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                }).setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                OpenFileUtils.openFile(MessageDetailActivity.this,new File(storePath+ "//"+ mtype));
                ToastUtil.showShortToast("下载成功");
            }

            @Override
            public void onError(com.downloader.Error error) {
                ToastUtil.showShortToast("下载地址无法访问，保存失败");
            }
        });
    }
    /**
     * Resets mDataList and builds a three-column attachment grid, then sets up recipients and
     * attachments either read-only (is_edit 1) or editable (any other value).
     */
    private void initPhotoAdapter() {

        mDataList = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(manager);
        // The count check keeps a second call from stacking another spacing decoration on the
        // grid.
        if (rvImages.getItemDecorationCount() == 0) {
            rvImages.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        }
        if (getBundleIntValue("is_edit")==1){ //is_edit值为1表示不能进行点击编辑

            ivDeleteAudit.setVisibility(View.GONE);
            mLinRead.setVisibility(View.VISIBLE);
            // In view mode mPersonList is still null here; the adapter gets its entries from the
            // load callback.
            mPersonAdapter = new PersonAdapter(mPersonList);
            rvAudit.setLayoutManager(new FlowLayoutManager(mContext, true));
            rvAudit.setNestedScrollingEnabled(false);
            rvAudit.setAdapter(mPersonAdapter);
            mImageGridAdapter = new ImageGridAdapter(MessageDetailActivity.this, mDataList, new ImageGridAdapter.OnButtonClickListener() {
                @Override
                public void onDeleteButtonClick(ImageInfoEntity bean) {
                }
            });
            rvImages.setAdapter(mImageGridAdapter);

            mImageGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Joins every source URL with ";" and passes the tapped position, so the photo
                    // viewer opens at that file: entries a.jpg and b.png with position 1 give
                    // "a.jpg;b.png" and index 1.
                    ImageInfoEntity entity =  mDataList.get(position);
                    String url = "";
                    for (ImageInfoEntity bean:mDataList) {
                        url = url + (url.equals("") ? bean.getSource_image():(";" + bean.getSource_image()));
                    }
                    // Types are matched with contains, so "docx" and "xlsx" are already covered by
                    // "doc" and "xls". These types download; any other type, such as jpg or png,
                    // opens the photo viewer.
                    if (entity.getFile_type().contains("doc") | entity.getFile_type().contains("docx") | entity.getFile_type().contains("pdf") |
                            entity.getFile_type().contains("xls") | entity.getFile_type().contains("xlsx") | entity.getFile_type().contains("zip")| entity.getFile_type().contains("rar")){//不是图片
                        downloadFile(StringUtils.getString(entity.getSource_image()),StringUtils.getString(entity.getSource_image().substring(entity.getSource_image().lastIndexOf(".")+1)));
                    }else {
                        Intent intent = new Intent(MessageDetailActivity.this, PhotoShowActivity.class);
                        intent.putExtra("url",url);
                        intent.putExtra("index",position);
                        intent.putExtra("type", "head");
                        startActivity(intent);
                    }
                }
            });
        }else {
            //接收人
            mLinRead.setVisibility(View.VISIBLE);
            // Edit mode starts the recipient list with only the plus tile; the load callback
            // appends the read-by list after it.
            mPersonList = new ArrayList<>();
            mPersonList.add(new DeptUserRes(-2));//加号
            mPersonAdapter = new PersonAdapter(mPersonList);
            rvAudit.setLayoutManager(new FlowLayoutManager(mContext, true));
            rvAudit.setNestedScrollingEnabled(false);
            rvAudit.setAdapter(mPersonAdapter);
            mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Id -2 is the plus tile, -1 the "none selected" placeholder, which ignores
                    // taps, and any other id asks whether to remove that recipient.
                    if(mPersonAdapter.getItem(position).getId() == -2) {
                        if (App.SelectData!=null){
                            // Clears the shared selection before opening the selector. It can be
                            // null here because the 1003 result handler sets it to null.
                            App.SelectData.clear();
                        }

                        // Without a department tree the tap only sends the request; dept_user_list
                        // opens the selector when the answer arrives, so a second tap is not
                        // needed.
                        if (deptList == null || deptList.size() == 0) {
                            initDeptList();
                            return;
                        }

                        //添加
                        Intent intent=new Intent(MessageDetailActivity.this,DepartmentSelectorActivity.class);
                        intent.putExtra("deptList",(Serializable)deptList);
                        intent.putExtra("chooseMode",true);
                        intent.putExtra("type", 3);
                        intent.putExtra("is_leader", false);

                        startActivityForResult(intent,1003);

                    } else if (mPersonAdapter.getItem(position).getId() == -1) {
                        //一个都没选
                    } else {
                        InfoDialog dialog=new InfoDialog(mContext,"","删除点击的内容吗？");
                        dialog.setCancelButtonText("取消");
                        dialog.setConfirmButtonText("确认");
                        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Removes the first recipient with the tapped id, then stops
                                // looping at once so the list is not iterated after the removal.
                                for (DeptUserRes item:mPersonList
                                     ) {
                                    if (item.getId() == mPersonAdapter.getItem(position).getId()){
                                        mPersonList.remove(item);
                                        break;
                                    }
                                }
                                mPersonAdapter.notifyDataSetChanged();
                            }
                        });
                        dialog.show();
                    }
                }
            });

            // Resets recipients to the plus tile plus the "none selected" placeholder; the save
            // handler skips both, so saving right after this is refused for lacking recipients.
            ivDeleteAudit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPersonList.clear();
                    mPersonList.add(new DeptUserRes(-2));
                    mPersonList.add(new DeptUserRes(-1));
                    mPersonAdapter.notifyDataSetChanged();
                }
            });
            // The add tile goes in first, so it stays at index 0 and uploaded files are appended
            // after it.
            mDataList.add(new ImageInfoEntity(true));
            mImageGridAdapter = new ImageGridAdapter(MessageDetailActivity.this, mDataList, new ImageGridAdapter.OnButtonClickListener() {
                @Override
                public void onDeleteButtonClick(ImageInfoEntity bean) {
                        // At 9 entries a new add tile is appended before the removal, unless the
                        // first entry already is one.
                        if (mDataList.size()==9 && !mDataList.get(0).isAddButton()){
                            mDataList.add(new ImageInfoEntity(true));
                        }
                        // Removes the entry whose id matches and leaves the loop right away, so
                        // the iteration never continues over a changed list.
                        for (ImageInfoEntity v:mDataList
                             ) {
                            if (v.getId().equals(bean.getId())){
                                mDataList.remove(bean);
                                break;
                            }
                        }

                        mImageGridAdapter.notifyDataSetChanged();
                }
            },true);
            rvImages.setAdapter(mImageGridAdapter);
            // Only the add tile reacts to taps in edit mode; it opens the upload choices.
            mImageGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ImageInfoEntity bean = mImageGridAdapter.getItem(position);
                    if (bean.isAddButton()) {
                        //添加
                        showFileUpload();
                        return;
                    }
                }
            });
        }



    }



    /**
     * Picks the image format constant the picker expects for the running Android version.
     */
    private String getImageFormat() {
        // Android Q 及以上返回 MIME 类型，否则返回文件后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return PictureMimeType.PNG_Q;
        }
        return PictureMimeType.PNG;
    }


    @Override
    public void initListeners() {
        // One retry listener serves both the error and the no-data views, and it reloads the
        // notice.
        View.OnClickListener retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(retryClickListener);
        mNoDataView.setOnClickListener(retryClickListener);
    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        initList();
    }

    /**
     * Shows the progress indicator and requests the notice for the bundle id; the answer arrives
     * in getNoticeByGetByID_ok or getNoticeByGetByID_error.
     */
    private void initList() {
        showProgressTime(1000);
        int id = getBundleIntValue("id");
        mPresenter.getNoticeByGetByID(id);
    }

    private void initDeptList() {
        // Requests the top-level department list: parent 0, first page, no keyword, type 1.
        DeptReq req=new DeptReq();
        req.setParent_id(0);
        req.setPage(1);
        req.setKeyword("");
        req.setType(1);
        mPresenter.dept_user_list(req);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the called screen returned RESULT_OK; cancelled pickers
        // change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                onRefresh();
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {//图片
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data); //返回已选择的图片数据
                mSelectCount = result.size();

                for (LocalMedia media : result) {
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.i(TAG, "Size: " + media.getSize());
                    Log.i(TAG, "真实路径: " + media.getRealPath());
                    // The real path is preferred; the picker path is used only when the real one
                    // is empty.
                    String path = "";
                    if (TextUtils.isEmpty(media.getRealPath())) {
                        path = media.getPath();
                    } else {
                        path = media.getRealPath();
                    }
                    // The image is decoded within 1024 by 1024 before being base64 encoded, while
                    // the MD5 is taken from the file on disk.
                    file_base64 = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(path, 1024, 1024));
                    file_name = TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(path) : media.getFileName();
                    MD5 = FileUtils.getFileMD51(new File(path));
                    List<String> multiFileMD5 = new ArrayList<>();
                    multiFileMD5.add(MD5);
                    FileCheckReq fileCheckReq=new FileCheckReq();
                    fileCheckReq.setMultiFileMD5(multiFileMD5);
                    mPresenter.CheckFileMD5(fileCheckReq);

                }
            } else if(requestCode ==1003){
                // Merges the selector's result into the recipients. A candidate is skipped when
                // its name equals one of the current names. App.SelectData is set to null
                // afterwards, which is why the plus-tile handler null-checks it.
                if (data.getBooleanExtra("selectMode",false)){
                    // lastId ends as the id of the last current recipient seen, and it stays 0
                    // only when the selection is empty or that id is 0. When it is not 0, any
                    // "none selected" placeholder (-1) is removed so the new recipients replace
                    // it.
                    List<String> checkId = new ArrayList<>();
                    int lastId = 0;
                    for(DeptUserRes items:App.SelectData) {
                        for (int i =0;i<mPersonList.size();i++){
                            checkId.add(mPersonList.get(i).getName());
                            lastId = mPersonList.get(i).getId();
                        }
                        if(!checkId.contains(items.getName())){
                            DeptUserRes val=new DeptUserRes();
                            val.setId(items.getId());
                            val.setHead_portrait(items.getHead_portrait());
                            val.setCount(items.getCount());
                            val.setName(items.getName());
                            val.setType(items.getType());
                            mPersonList.add(val);
                        }
                    }
                    if (lastId != 0) {
                        for (int i =0;i<mPersonList.size();i++){
                            if (mPersonList.get(i).getId() == -1) {
                                mPersonList.remove(i);
                            }
                        }

                    }

                    App.SelectData = null;
                    mPersonAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 1004) {//文件
                Uri fileUri = data.getData();
                // Turns the content URI into a file path through FileChooseUtil; the MD5 and
                // base64 are then taken from that file and sent to CheckFile.
                path = FileChooseUtil.getInstance(getApplicationContext()).getChooseFileResultPath(fileUri);
                String uriString = fileUri.toString();
                Log.w("fileUri", path);
                Log.w("fileUri", path);
                File myFile = new File(path);
                Log.w("fileUri", "onActivityResult" + myFile.getAbsolutePath() +" ==== "+ myFile.getName());
                Log.w("fileUri", FileUtils.getFileMD51(myFile));
                Log.w("fileUri", FileUtils.getFileMD51(myFile).length() + "");
                // The display name keeps only the part before the first dot: "report.v2.pdf" gives
                // "report".
                String[] name = myFile.getName().split("\\.");
                MD5 = FileUtils.getFileMD51(myFile);
                file_base64 = StringUtils.fileToBase64(myFile);
                List<String> multiFileMD5 = new ArrayList<>();
                multiFileMD5.add(MD5);
                FileCheckReq fileCheckReq=new FileCheckReq();
                fileCheckReq.setMultiFileMD5(multiFileMD5);
                mPresenter.CheckFile(fileCheckReq);
                file_name = name[0];
            }
        }
    }



    /**
     * Offers three ways to add an attachment: image picker with camera, file chooser under request
     * 1004, and QR scan under request 1006.
     */
    private void showFileUpload() {
        new ActionSheetDialog(MessageDetailActivity.this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Allows one to nine images with camera capture, PNG output and
                        // compression quality 50; the selection returns under
                        // PictureConfig.CHOOSE_REQUEST.
                        PictureSelector.create(MessageDetailActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isUseCustomCamera(false)
                                .isWithVideoImage(false)//图片和视频是否可以同时选择，只在ofAll模式下有效
                                .maxSelectNum(9)
                                .minSelectNum(1)
                                .maxVideoSelectNum(1)
                                .imageSpanCount(4)
                                .isReturnEmpty(false)
                                .closeAndroidQChangeWH(true)
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                .setRequestedOrientation(-1)
                                .selectionMode(1)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .imageFormat(getImageFormat())
                                .compressQuality(50)
                                .synOrAsy(false)//同步false或异步true
                                .recordVideoSecond(60)
                                .cutOutQuality(90)
                                .minimumCompressSize(100)
                                .videoQuality(1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                })
                .addSheetItem("文件上传", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // GET_CONTENT with type "*/*" lets the picker offer any file. The
                        // result comes back under request 1004.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/AppJnp/");
                        intent.setDataAndType(uri, "*/*");
                        startActivityForResult(Intent.createChooser(intent, "Open folder"), 1004);

                    }
                })
                .addSheetItem("扫一扫", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Opens the QR scanner for result under request code 1006.
                        Intent intent = new Intent(MessageDetailActivity.this, QRCodeScanActivity.class);
                        startActivityForResult(intent, 1006);
                    }
                })
                .show();
    }
}
