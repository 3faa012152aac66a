package com.welnerix.appraisal_assistant.main.survey;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.FileChooseUtil;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.List;

public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View,
        ProjectAddContract.Presenter> implements ProjectAddContract.View {
    private String TAG = ProjectInfoFragment.class.getSimpleName();
    @BindView(R.id.chkSelf)
    CheckBox chkSelf;
    @BindView(R.id.chkCompany)
    CheckBox chkCompany;
    @BindView(R.id.ciID)
    CaptionInputView ciID;
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;
    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel;
    @BindView(R.id.llDy)
    LinearLayout llDy;
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;
    @BindView(R.id.ciName)
    CaptionInputView ciName;
    @BindView(R.id.ciJobName)
    CaptionInputView ciJobName;
    @BindView(R.id.ciBankName)
    CaptionInputView ciBankName;
    @BindView(R.id.ciJKAmount)
    CaptionInputView ciJKAmount;
    @BindView(R.id.ciWTRName)
    CaptionInputView ciWTRName;
    @BindView(R.id.ciWTRPhone)
    CaptionInputView ciWTRPhone;
    @BindView(R.id.csDKFS)
    CaptionSelectView csDKFS;
    @BindView(R.id.ciJKR)
    CaptionInputView ciJKR;
    @BindView(R.id.csDKCS)
    CaptionSelectView csDKCS;
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;
    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;
    @BindView(R.id.ciTaxNum)
    CaptionSearchView ciTaxNum;
    private BizProjectReqRes mRequest;
    private String MD5= "";
    private String location_id;
    private boolean isAdd;

    /**
     * This fills both the views and mRequest, which must already exist. For cjr, djr and the
     * pg_type fields, the request also gets names and ids. The other values only reach the views.
     */
    public void setData(BizProjectReqRes data) {
        mRequest.setCjr_type(data.getCjr_type());
        mRequest.setCjr(data.getCjr());
        mRequest.setCjr_id(data.getCjr_id());
        mRequest.setPg_type1(data.getPg_type1());
        mRequest.setPg_type2(data.getPg_type2());
        mRequest.setPg_type1_id(data.getPg_type1_id());
        mRequest.setPg_type2_id(data.getPg_type2_id());
        mRequest.setDjr(data.getDjr());
        mRequest.setDjr_id(data.getDjr_id());
        csCJR.setValue(data.getCjr());
        csDJR.setValue(data.getDjr());
        // A wtlx of 1 checks Self and 2 checks Company. Any other value leaves both unchecked.
        chkSelf.setChecked(data.getWtlx() == 1 ? true : false);
        chkCompany.setChecked(data.getWtlx() == 2 ? true : false);
        // This shows as "type1-type2", for example "A-B".
        csPJLX.setValue(data.getPg_type1() + "-" + data.getPg_type2());
        ciID.setValue(data.getId_card_no());
        ciName.setValue(data.getCpy_name());
        ciWTRName.setValue(data.getWtr());
        ciWTRPhone.setValue(data.getWtr_tel());
        ciJobName.setValue(data.getWtr_job());
        ciBankName.setValue(data.getBank_name());
        csCustomerName.setValue(data.getAccount_mgr());
        ciCustomerTel.setValue(data.getAccount_mgr_tel());
        ciJKR.setValue(data.getBorrower());
        ciJKAmount.setValue(data.getLoan_account());
        csYWLY.setValue(data.getBiz_source());
        csYWLX.setValue(data.getBiz_type_name());
        csYWLX.setVid(data.getBiz_type_id() + "");
        csDKFS.setValue(data.getLoan_type());
        csDKCS.setValue(data.getLoan_percent());

        // The llDy block is shown only when the pg_type2 text contains "抵押", and hidden otherwise.
        llDy.setVisibility(data.getPg_type2().contains("抵押")? View.VISIBLE : View.GONE);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                startActivity(MainActivity.class);
            } else if (requestCode == 1002) {
                Log.d(TAG, "onActivityResult: =======" + data.getStringExtra("name"));
                Intent intent = new Intent();
                csCJR.setValue(data.getStringExtra("name"));
                mRequest.setCjr(data.getStringExtra("name"));
                // The user id falls back to 0 when the extra is missing.
                mRequest.setCjr_id(data.getIntExtra("userid", 0));
                int type = data.getIntExtra("type", 0);
                // A "type" of 1 maps to cjr_type 2, and any other value maps to 1, including 0
                // when the extra is absent.
                mRequest.setCjr_type(type == 1 ? 2 : 1);
            } else if (requestCode == 1003) {
                Intent intent = new Intent();
                csDJR.setValue(data.getStringExtra("name"));
                mRequest.setDjr(data.getStringExtra("name"));
                mRequest.setDjr_id(data.getIntExtra("userid", 0));
            } else if (requestCode == 1004) {

                Uri uri = data.getData();
                FileChooseUtil fileChooseUtil = FileChooseUtil.getInstance(getActivity().getApplicationContext()); // 初始化FileChooseUtil
                String path = fileChooseUtil.getChooseFileResultPath(uri); // 把获取intent里的Uri路径，处理获得path
                File f = new File(path);
                // MD5 keeps the hash of the chosen file for later use by this fragment.
                MD5 = FileUtils.getFileMD51(f);
                String[] s = f.getName().split("\\.");
                // The name is split on dots into the first part and the last part. For example,
                // "a.b.pdf" gives base "a" and extension ".pdf". A name with no dot uses the whole
                // name for both.
                changeFileName(s[0], "."+ s[s.length-1], StringUtils.fileToBase64(f), location_id, isAdd, path);
            } else if (requestCode == 1005) {
                String barCode = data.getStringExtra("barcode");
                if (barCode.contains("uniscid=")) {
                    // This uses the same extraction as the 1010 branch. Barcodes without
                    // "uniscid=" leave the field unchanged.
                    ciID.setValue(barCode.substring(barCode.indexOf("uniscid=")).replace("uniscid=",""));
                }
            } else if (requestCode == 1010) {
                String barCode = data.getStringExtra("barcode");
                if (barCode.contains("uniscid=")) {
                    KeywordReqRes keywordReqRes = new KeywordReqRes();
                    // The keyword is the barcode text after the first "uniscid=", with every
                    // "uniscid=" removed. For example, "x?uniscid=91A&k=1" gives "91A&k=1". The
                    // trailing parameters are kept.
                    keywordReqRes.setKeyword(barCode.substring(barCode.indexOf("uniscid=")).replace("uniscid=",""));
                    mPresenter.GetScanInvoiceList(keywordReqRes);

                    ciTaxNum.setValue(barCode.substring(barCode.indexOf("uniscid=")).replace("uniscid=",""));
                }
            } else if (requestCode == 1006) {
                // The scanned text is sent as the content itself, with an empty name and path and
                // a ".string" extension.
                changeFileName("", ".string", data.getStringExtra("barcode"), location_id, isAdd, "");
            } else if (requestCode == 1007) {
                String json = data.getStringExtra("json");
                BizProjectReqRes mRequest = new Gson().fromJson(json, BizProjectReqRes.class);
                // The parsed object is a local. setData copies its fields into the view and into
                // the field mRequest. A null parse result is ignored.
                if (mRequest != null) setData(mRequest);
            } else if (requestCode == 1008) {
                getActivity().finish();
            } else if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                File fileUrl =null;
                for (LocalMedia media : list) {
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
                    // The real path is preferred. getPath is used when the real path is empty.
                    String path = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
                    // The image is read through getBitmapFromFile with 1024, 1024 and then sent as
                    // Base64.
                    String rawBase = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(path, 1024 , 1024));
                     fileUrl = new File(path);
                    String[] s = (TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(path) : media.getFileName()).split("\\.");
                    changeFileName(s[0], "."+ s[s.length-1], rawBase, location_id, isAdd, path);
                }
                // MD5 is taken after the loop, so it reflects only the last selected media item.
                MD5 = FileUtils.getFileMD51(fileUrl);
                Log.w("fileUri",  FileUtils.getFileMD51(fileUrl));
                Log.w("fileUri",  FileUtils.getFileMD51(fileUrl).length()+"");
            }
        }
    }
}
