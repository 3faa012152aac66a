/*
 * Shows a project's status record. On start and on each swipe refresh it asks the presenter for
 * the record of the project id in its arguments. When the view callback delivers the record, it
 * fills in the project number, person and remark, hands the status list to an OnRefreshListener
 * and passes the person name to the host activity's CallBackValue. Double-tapping the code area
 * opens a dialog with a QR code built from the project number. From that dialog the image can be
 * saved to the gallery or the linked page opened in WebViewActivity.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_project_status_recordEntity;
import com.welnerix.appraisal_assistant.utils.ImageUtil;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectTimeFragment extends BaseFragment<ProjectTimeContract.View, ProjectTimeContract.Presenter> implements ProjectTimeContract.View {

    @Override
    public ProjectTimeContract.Presenter createPresenter() {
        return new ProjectTimePresenter(mContext);
    }

    @Override
    public ProjectTimeContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * mProjectId and mStatus are filled from the arguments in initViews; mProjectId is the id sent
     * with every presenter request, both on the first load and on each swipe refresh.
     */
    private int mProjectId = 0;
    private int mStatus = 0;
    private String mStatusName = "";


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tvProjectNo)
    TextView tvProjectNo;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;


    /**
     * It must be set by whoever adds the fragment before the first record arrives, because
     * project_time_record calls it without a null check.
     */
    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh(List<biz_project_status_recordEntity.ReturnList> statusDatas);

        void onRefreshWithActionName(String statusName);
    }

    @Override
    public void initViews() {
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        // Both keys are put by newInstance; getInt gives 0 for a key that is absent.
        mProjectId = getArguments().getInt("project_id");
        mStatus = getArguments().getInt("status");
        initData();
    }

    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void initData() {
        tvProjectNo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), tvProjectNo.getText().toString());
                ToastUtil.showShortToast("已复制到剪切板");
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view still runs after the copy.
                return false;
            }
        });


        // The reply comes back later through project_time_record(biz_project_status_recordEntity),
        // not as a return value.
        mPresenter.project_time_record(mProjectId);//拿到数据

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the reply arrives, so it never
                // stays visible while the request runs.
                mSwipeRefresh.setRefreshing(false);
                mPresenter.project_time_record(mProjectId);
            }
        });
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public void project_time_record(biz_project_status_recordEntity demoEntity) {


        // The status list goes out before the text views are filled, so the listener sees each
        // refresh's data first.
        onRefreshListener.onRefresh(demoEntity.getReturnList());

        tvProjectNo.setText(demoEntity.getPj_no());
        tv_person.setText(demoEntity.getCzr_name());

        // The host activity assigned in onAttach gets the person name on every delivered record.
        callBackValue.SendMessageValue(demoEntity.getCzr_name());

        // When the remark is null the remark view keeps its layout visibility; otherwise each '|'
        // becomes a line break, so "a|b" shows as two lines, a and b.
        if (demoEntity.getNo_remark() != null) {
            String replace = demoEntity.getNo_remark().replace("|", "\n");
            tvRemark.setText(StringUtils.getString(replace));
            tvRemark.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_card;
    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    /**
     * project_no is stored here but only read later, when the QR dialog builds its URL.
     */
    public static ProjectTimeFragment newInstance(int project_id, int status, String project_no) {
        ProjectTimeFragment fragment = new ProjectTimeFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("project_id", project_id);
        args.putString("project_no", project_no);
        fragment.setArguments(args);
        return fragment;
    }


    CallBackValue callBackValue;

    public interface CallBackValue {
        void SendMessageValue(String strValue);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //宿主Activity需实现CallBackValue
        callBackValue = (ProjectTimeFragment.CallBackValue) getActivity();
    }


    /****
     * 二维码
     */

    Unbinder unbinder;

    private String url;
    private ImageView imageView;

    private Bitmap bit;
    // 二维码长和宽
    private int width = 300;
    private int height = 300;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the @BindView fields from the inflated layout and
        // wires rl_code's click; the Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the rl_code click listener; calling unbind twice
        // throws.
        unbinder.unbind();
    }


    private static final long CLICK_INTERVAL_TIME = 300;  //双击判定的时间间隔
    /**
     * It is static, so the last tap time is shared by every instance of this fragment.
     */
    private static long lastClickTime = 0;

    @OnClick({R.id.rl_code})
    public void onClick() {
        long currentTime = SystemClock.uptimeMillis();
        // Two taps at 1000 ms and 1200 ms are 200 ms apart, which is under 300, so the dialog
        // opens; taps at 1000 ms and 1400 ms do not open it.
        if (currentTime - lastClickTime < CLICK_INTERVAL_TIME) {
            modifyCode();
        }
        // It is updated on every tap, so a third quick tap after a double tap opens another
        // dialog.
        lastClickTime = currentTime;
    }

    private int mCategoryId = 0;


    /**
     * 二维码
     */
    public void modifyCode() {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        //点击dialog框外可关闭dialog
        downloadDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before setContentView so that the AlertDialog's own content,
        // installed on first show, does not replace code_dialog.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.code_dialog);

        WindowManager.LayoutParams params = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The division happens before the multiplication, so a 1085 px side gives 1085 / 10 =
            // 108, then 108 * 8 = 864.
            params.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            // 获取屏幕宽度
            params.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(params);
        imageView = (ImageView) window.findViewById(R.id.iv_code);

        // The sn parameter is the value getBundleValue returns for "project_no", passed twice
        // through StringUtils.getMD5Str.
        url = "http://api.appraisal.example/Assess/InquireResult.html?companycode=company0&sn=" + StringUtils.getMD5Str(StringUtils.getMD5Str(getBundleValue("project_no")));
        Log.d("url", "" + url);
        // This call also stores the generated bitmap in bit, which the save button below reads.
        getCode(url, imageView);

        //保存二维码
        TextView tv_save_code = (TextView) window.findViewById(R.id.tv_save_code);
        tv_save_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏软键盘
                InputMethodManager service =
                        (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                View focus = downloadDialog.getCurrentFocus();
                if (focus != null) {
                    service.hideSoftInputFromWindow(
                            focus.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Saves the bitmap from the most recent getCode call, which belongs to the dialog
                // just shown.
                saveImg(bit);
                downloadDialog.dismiss();
            }
        });

        TextView tv_jump = (TextView) window.findViewById(R.id.tv_jump);
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // Rebuilds the same URL as above before handing it to WebViewActivity with a title
                // extra.
                url = "http://api.appraisal.example/Assess/InquireResult.html?companycode=company0&sn=" + StringUtils.getMD5Str(StringUtils.getMD5Str(getBundleValue("project_no")));
                intent.putExtra("url", url);
                intent.putExtra("title", "示例评估");
                startActivity(intent);
                downloadDialog.dismiss();
            }
        });

    }


    /**
     * Encodes url into a width by height QR matrix with a UTF-8 character set hint, turns each
     * module into a black or white pixel and shows the result; the bitmap is kept in bit for
     * saving.
     */
    private void getCode(String url, ImageView imageView) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();

        Map<EncodeHintType, String> hints = new HashMap<EncodeHintType, String>();
        // 设置二维码字符集编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix encode = null;
        try {
            encode = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        int[] pixels = new int[width * height];

        // The array is filled row by row with i as column and j as row, so pixel (i=5, j=2) lands
        // at index 300 * 2 + 5 = 605.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // 黑白像素点
                if (encode.get(i, j)) {
                    pixels[width * j + i] = Color.BLACK;
                } else {
                    pixels[width * j + i] = Color.WHITE;
                }
            }
        }
        // RGB_565 has no alpha channel, which is enough for pure black and white pixels.
        bit = Bitmap.createBitmap(pixels, width, height,
                Bitmap.Config.RGB_565);
        imageView.setImageBitmap(bit);
    }

    private void saveImg(Bitmap bitmap) {
        // The millisecond timestamp gives each save its own file name.
        String fileName = "qr_" + System.currentTimeMillis() + ".jpg";
        boolean result = ImageUtil.saveImageToGallery(getActivity(), bitmap, fileName);
        if (result) {
            ToastUtil.showShortToast("图片已保存至本地");
        } else {
            ToastUtil.showShortToast("保存图片失败，请稍后重试");
        }
    }

}
