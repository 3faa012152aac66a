/*
 * Implements a pull-up panel header that sizes itself and its nested scroll view, animates an
 * expand indicator and the scroll content as the pull distance grows, and hosts a searchable,
 * sortable list of record cards. setData writes the list to preferences as JSON and builds the
 * adapter. The search and clear handlers re-read that JSON, so each filter starts from the full
 * list. The sort flag mSort is shared by the sort button, search, clear and setData, and each of
 * them reverses a list in place when it is 1. A long press opens a dialog with a QR code for an
 * inquiry URL built from the work number and project number, which can be saved or opened in a web
 * view.
 */
package com.welnerix.appraisal_assistant.weight.pullextend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.entitys.AppraiserProjectRecordEntity;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.home.entity.ServerIpEntity;
import com.welnerix.appraisal_assistant.main.project.adapter.NewTimeCardAdapter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.Global;
import com.welnerix.appraisal_assistant.utils.ImageUtil;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 上拉面板类
public class ExtendListHeader extends ExtendLayout {
    // 内容初始展示高度，要根据界面具体控件的draw xml文件进行修改
    float containerHeight = Global.dip2px(60);
    // 是否到达ListView最大高度标记位
    boolean arrivedListHeight = false;
    /**
     * Context from the constructor, used for layout managers, dialogs, adapters and starting
     * activities.
     */
    private Context context;
    // listView初始高度，指listView完整展示内容时的高度值，用于做设置ListView高度动画时使用
    float listHeight;

    /**
     * Holds the single listener fired by the refresh icon; a later call replaces the earlier one,
     * and null turns the callback off.
     */
    public void setRefreshListener(OnRefreshClickListener listener) {
        this.mListener = listener;
    }

    private OnRefreshClickListener mListener;

    public ExtendListHeader(Context context) {
        super(context);
        init(context);
    }

    public ExtendListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Until restListSize supplies a real value, listHeight is the full screen height in pixels,
     * and getListSize reports that height.
     */
    private void init(Context context) {
        this.context = context;
        listHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Records the new height and applies it to this panel and to the nested scroll view on the
     * next global layout pass.
     */
    @Override
    public void restListSize(int size) {
        super.restListSize(size);
        this.listHeight = size;

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // 重新修改控件高度，这下面的笔记内容布局面板
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = (int) listHeight;
                setLayoutParams(lp);

                // The scroll view gets the same height so the list fills the whole panel.
                ViewGroup.LayoutParams lvLp = mNestedScrollView.getLayoutParams();
                lvLp.height = (int) listHeight;
                mNestedScrollView.setLayoutParams(lvLp);

                // Removing the listener inside its own callback makes each resize one-shot, so
                // later layout passes keep the heights; each restListSize call adds a fresh
                // listener.
                getViewTreeObserver().removeOnGlobalLayoutListener(
                        this);
            }
        });
    }

    // 上拉时显示的展开指示控件
    private ExpendPoint mExpendPoint;
    private RecyclerView mRecyclerView1;
    private EditText etKeyword;
    private ImageView upIV;
    private NestedScrollView mNestedScrollView;
    private TextView tvSearch;
    private NewTimeCardAdapter mNewTimeCardAdapter;
    private ImageView ivRefresh;
    private ImageView ivSort;
    private TextView tvPr, tvCzr;
    /**
     * List handed to the adapter after a search or clear; it is cleared and refilled in place.
     */
    private List<AppraiserProjectRecordEntity> appraiserRecordList = new ArrayList<>();
    /**
     * Full record list re-parsed from preferences on every search or clear.
     */
    private List<AppraiserProjectRecordEntity> appraiserSearchRecordList = new ArrayList<>();
    private BizProjectReqRes mBizProjectReqRes = new BizProjectReqRes();

    /**
     * Starts at 2, which matches the order passed to setData and the sort_down icon set in
     * bindView.
     */
    private int mSort = 2; //排序  1正序  2倒序
    private RelativeLayout RlUp;
    @Override
    protected void bindView(View contentView) {
        mExpendPoint = findViewById(R.id.expend_point);
        etKeyword = findViewById(R.id.tvKeyword);
        tvSearch = findViewById(R.id.tvSearch);
        mRecyclerView1 = findViewById(R.id.timeRecyclerView);
        upIV = findViewById(R.id.upIV);
        RlUp = findViewById(R.id.RlUp);
        ivRefresh = findViewById(R.id.ivRefresh);
        ivSort = findViewById(R.id.ivSort);
        tvPr = findViewById(R.id.tvPr);
        tvCzr = findViewById(R.id.tvCzr);
        ivSort.setImageResource(R.mipmap.sort_down);
        ivSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between 1 and 2 and reverses the adapter's current data without re-reading
                // it, e.g. A,B,C becomes C,B,A after one tap and A,B,C after a second.
                mSort = mSort == 1 ? 2 : 1;

                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                //倒转列表顺序
                Collections.reverse(mNewTimeCardAdapter.getData());

                mNewTimeCardAdapter.notifyDataSetChanged();
            }
        });
        ivRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onRefreshClick();
                }
            }
        });
        upIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the resetLayout callback inherited from ExtendLayout to collapse the panel;
                // nothing happens if it is unset.
                if (null != resetLayout) {
                    resetLayout.onRest();
                }
            }
        });
        //长按显示二维码
        RlUp.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                modifyCode();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        mNestedScrollView = findViewById(R.id.mNestedScrollView);
        // This layout manager is replaced when setData runs.
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an empty box triggers work: clearing the text restores the full stored
                // list, reversed when mSort is 1. Non-empty text waits for the search button.
                if (charSequence.toString().isEmpty()) {
                    Gson gson1 = new Gson();
                    Type type = new TypeToken<List<AppraiserProjectRecordEntity>>() {
                    }.getType();
                    appraiserSearchRecordList = gson1.fromJson(PreferencesManager.getInstance().getTimeCardList(), type);
                    appraiserRecordList.clear();
                    appraiserRecordList.addAll(appraiserSearchRecordList);
                    if (mSort == 1) Collections.reverse(appraiserRecordList);
                    // No adapter exists before setData, so clearing the box earlier only refills
                    // the lists.
                    if (mNewTimeCardAdapter != null) {
                        mNewTimeCardAdapter.setNewData(appraiserRecordList);
                        mNewTimeCardAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-parses the stored JSON so filtering always starts from the full list, and
                // applies the current sort before filtering.
                String s = etKeyword.getText().toString();
                Gson gson1 = new Gson();
                Type type = new TypeToken<List<AppraiserProjectRecordEntity>>() {
                }.getType();
                appraiserSearchRecordList = gson1.fromJson(PreferencesManager.getInstance().getTimeCardList(), type);
                if (mSort == 1) Collections.reverse(appraiserSearchRecordList);
                appraiserRecordList.clear();
                if (s != null && !s.equals("")) {
                    //根据关键字筛选
                    for (int i = 0; i < appraiserSearchRecordList.size(); i++) {
                        // The non-short-circuit | evaluates all three contains calls. A record
                        // matches when any of content, creation time or status name contains the
                        // keyword, case-sensitively; e.g. keyword "ab" matches a status name of
                        // "xab".
                        boolean flag = appraiserSearchRecordList.get(i).getContent().contains(s)
                                | appraiserSearchRecordList.get(i).getCreate_time().contains(s)
                                | appraiserSearchRecordList.get(i).getStatus_name().contains(s);
                        if (flag) appraiserRecordList.add(appraiserSearchRecordList.get(i));
                    }
                    mNewTimeCardAdapter.setNewData(appraiserRecordList);
                    mNewTimeCardAdapter.notifyDataSetChanged();
                } else {
                    // An empty keyword shows the whole stored list in the current sort order.
                    appraiserRecordList.addAll(appraiserSearchRecordList);
                    mNewTimeCardAdapter.setNewData(appraiserRecordList);
                    mNewTimeCardAdapter.notifyDataSetChanged();
                }
            }
        });
        // Points ExtendLayout's childScrollView at the nested scroll view, so onPull and onReset
        // translate it.
        childScrollView = mNestedScrollView;
    }
    private String url;
    public void modifyCode() {
        // Builds the QR dialog. In landscape its width is eight tenths of StringUtils' screen
        // height, in portrait of the screen width, divided before multiplying, e.g. 1080/10*8 =
        // 864.
        AlertDialog codeDialog = new AlertDialog.Builder(context, R.style.dialogStyle)
                .create();
        codeDialog.setCanceledOnTouchOutside(true);
        codeDialog.show();
        Window window = codeDialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.code_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏了
            params.width = StringUtils.getScreenHeight(context) / 10 * 8;
        } else {//竖屏了
            params.width = StringUtils.getScreenWidth(context) / 10 * 8;
        }

        window.setAttributes(params);
        ImageView iv_code = window.findViewById(R.id.iv_code);
        // The server preference holds either one of two fixed addresses as a plain string or a
        // JSON ServerIpEntity, whose domain is taken.
        if (PreferencesManager.getInstance().getServerIP().equals("https://api.appraisal.example") || PreferencesManager.getInstance().getServerIP().equals("https://consulting.appraisal.example")) {
            url = PreferencesManager.getInstance().getServerIP();
        } else {
            Gson gson = new Gson();
            ServerIpEntity entity = gson.fromJson(PreferencesManager.getInstance().getServerIP(), ServerIpEntity.class);
            url = entity.getDomain();
        }
        // The QR text is Api.HOST plus an inquiry path, with companycode set to the first five
        // characters of the work number and sn set to the MD5 of the MD5 of the project number;
        // the jump button builds the same URL.
        getCode(Api.HOST+"/Assess/InquireResult.html?companycode=" +
                StringUtils.getString(PreferencesManager.getInstance().getWorkNo()).substring(0, 5)
                + "&sn=" + StringUtils.getMD5Str(StringUtils.getMD5Str(mBizProjectReqRes.getProject_no())), iv_code);

        TextView tvTJump = window.findViewById(R.id.tv_jump);
        tvTJump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",Api.HOST+"/Assess/InquireResult.html?companycode=" +
                        StringUtils.getString(PreferencesManager.getInstance().getWorkNo()).substring(0, 5) +
                        "&sn=" + StringUtils.getMD5Str(StringUtils.getMD5Str(mBizProjectReqRes.getProject_no())));
                intent.putExtra("title", "示例机构");
                context.startActivity(intent);
                codeDialog.dismiss();
            }
        });
        TextView tvSaveCode = window.findViewById(R.id.tv_save_code);
        tvSaveCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存图片至本地
                saveImg(bit);

                codeDialog.dismiss();
            }
        });
    }

    /**
     * Both sides of the QR bitmap in pixels, shared by the encoder and the pixel loop.
     */
    private int width = 300; // 二维码的宽度
    private int height = 300; // 二维码的高度
    /**
     * Most recent QR bitmap, overwritten by every getCode call.
     */
    private Bitmap bit;

    //生成二维码
    private void getCode(String text, ImageView QCodeImag) {

        // Encodes the text as a UTF-8 QR matrix, turns each module into an opaque black or white
        // pixel, builds the bitmap, shows it and keeps it in bit.
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
        BitMatrix matrix = null;
        try {
            // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数；
            matrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height,
                    hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // 按二维码矩阵逐点生成图片像素
        int[] pixels = new int[width * height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (matrix.get(x, y)) {
                    // Row-major index: x=5, y=2 lands at 300*2+5 = 605.
                    pixels[width * y + x] = 0xff000000;
                } else {
                    pixels[width * y + x] = 0xffffffff;
                }

            }
        }
        // RGB_565 is enough because only opaque black and white pixels are written.
        bit = Bitmap.createBitmap(pixels, width, height,
                Bitmap.Config.RGB_565);
        QCodeImag.setImageBitmap(bit);

    }

    private void saveImg(Bitmap bitmap) {

        // The millisecond timestamp gives each save a new file name.
        String picName = "qr_" + System.currentTimeMillis() + ".jpg";
        if (ImageUtil.saveImageToGallery(context, bitmap, picName)) {
            ToastUtil.showShortToast("图片已保存至本地");
        } else {
            ToastUtil.showShortToast("保存图片失败，请稍后重试");
        }

    }

    /**
     * Stores the project, persists the list and builds a fresh adapter over it, then fills the
     * progress and operator labels.
     */
    public void setData(Context context,List<AppraiserProjectRecordEntity> list, BizProjectReqRes project) {
        mBizProjectReqRes = project;

        // The JSON is written before any reversal, so the stored copy keeps the caller's order;
        // search and clear reverse their own parsed copies when mSort is 1.
        PreferencesManager.getInstance().setTimeCardList(new Gson().toJson(list));
        mNewTimeCardAdapter = new NewTimeCardAdapter(context, list);
        if (mSort == 1) Collections.reverse(mNewTimeCardAdapter.getData());
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView1.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView1.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView1.setAdapter(mNewTimeCardAdapter);

        // The label starts from a preview or formal prefix. Status 2 appends the review layer for
        // 1, 2 or 3 and shows the reviewer. Status 3 appends the pending-issue label and shows the
        // archive user. Status -1 replaces the whole label but keeps the author.
        if (null != project) {
            String person = project.getAuthor();
            String operates = project.isIs_preview() ? "预评" : "正评";
            if (project.getProject_to_do_status() == 2) {
                //[1初审, 2复审, 3终审]
                if (project.getReviewer_layer() == 1) {
                    operates = operates + "初审";
                } else if (project.getReviewer_layer() == 2) {
                    operates = operates + "复审";
                } else if (project.getReviewer_layer() == 3) {
                    operates = operates + "终审";
                }
                person = project.getReviewer();
            } else if (project.getProject_to_do_status() == 3) {
                operates = operates + "待出具";
                person = project.getArchive_user();
            }  else if (project.getProject_to_do_status() == -1) {
                operates = "已终止";
            }
            tvPr.setText("项目进度:" + operates);
            tvCzr.setText("操作人:" + person);
        }
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        // Supplies the inflated panel layout to ExtendLayout.
        return LayoutInflater.from(context).inflate(R.layout.extend_header, null);
    }

    @Override
    public int getContentSize() {
        // Collapsed visible height, 60dp converted to pixels and truncated to an int.
        return (int) containerHeight;
    }

    @Override
    public int getListSize() {
        // Screen height until restListSize sets the real list height.
        return (int) listHeight;
    }

    /**
     * These pull states need no visuals here; the panel reacts through onPull, onReset and
     * onArrivedListHeight.
     */
    @Override
    protected void onPullToRefresh() {

    }

    @Override
    protected void onReleaseToRefresh() {

    }

    @Override
    protected void onRefreshing() {

    }

    @Override
    protected void onReset() {
        // Restores the indicator to fully visible and untranslated and moves the content back, so
        // the next pull animates from the start.
        mExpendPoint.setVisibility(View.VISIBLE);
        mExpendPoint.setAlpha(1.0f);
        mExpendPoint.setTranslationY(0);
        childScrollView.setTranslationY(0);
        // Clearing the flag lets onPull run its expand animation again.
        arrivedListHeight = false;
        upIV.setVisibility(GONE);
        if (stateLayout != null) {
            stateLayout.onStateChange(State.RESET);
        }
    }

    @Override
    protected void onArrivedListHeight() {
        // Marks the panel fully expanded and shows the collapse arrow.
        arrivedListHeight = true;
        upIV.setVisibility(View.VISIBLE);
        // Zero means no position is recorded yet, so the first full expansion stores the scroll
        // view's screen top; a view really at top 0 is measured again each time.
        if (nestedScrollViewTop == 0) {
            //获得mNestedScrollView到屏幕顶部距离
            int[] location = new int[2];
            mNestedScrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];//控件顶部在屏幕中的Y位置
        }
        int[] location = new int[2];
        mNestedScrollView.getLocationOnScreen(location);
        // Offset of the scroll view from its recorded top, e.g. recorded 400 and now 520 gives
        // 120, used as both the fling velocity and the scrollBy distance.
        int mCurrentPosition = location[1] - nestedScrollViewTop;
        Log.e("gdy", "当前位置：" + mCurrentPosition);
        mNestedScrollView.fling(mCurrentPosition);
        mNestedScrollView.scrollBy(0, mCurrentPosition);//瞬间滚动
        if (stateLayout != null) {
            stateLayout.onStateChange(State.arrivedListHeight);
        }
    }

    /**
     * Screen Y of the scroll view at its first full expansion; 0 until then.
     */
    private int nestedScrollViewTop;

    @Override
    public void onPull(int scrollY) {
        // While not expanded, pulls up to containerHeight scale the indicator by the fraction
        // pulled and move it with half the pull distance, keeping the content raised by
        // containerHeight.
        if (!arrivedListHeight) {
            mExpendPoint.setVisibility(View.VISIBLE);

            float percentage = Math.abs(scrollY) / containerHeight;

            int diff = Math.abs(scrollY) - (int) containerHeight;

            if (percentage <= 1) {
                //mExpendPoint 的缩放0-1
                mExpendPoint.setPercent(percentage);
                //mExpendPoint 跟着上下拉正比例移动
                mExpendPoint.setTranslationY(-Math.abs(scrollY) / 2 + mExpendPoint.getHeight()/2);
                //childScrollView 在到达最大高度前不展开，所以得向上移动
                childScrollView.setTranslationY(-containerHeight);
            } else {
                //微调的处理因子
                float interfaction = Math.min(1, diff / (listHeight - containerHeight));

                // The int division halves the container first: 180 gives -90 + half the indicator
                // height + 180*0.5/2 = 45 at interfaction 0.5.
                float ty = -(int) containerHeight / 2
                        + mExpendPoint.getHeight()/2
                        //跟着列表向上移动容器高度一半的距离
                        + (int) containerHeight * interfaction / 2;
                mExpendPoint.setTranslationY(ty);
                mExpendPoint.setPercent(1);
                // The indicator is fully faded at interfaction 0.5, when 1-0.5*2 = 0, while the
                // content's upward offset shrinks linearly to 0 at interfaction 1, e.g. -90 at
                // 0.5.
                mExpendPoint.setAlpha(Math.max(1 - interfaction * 2, 0));
                childScrollView.setTranslationY(-(1 - interfaction) * containerHeight);
            }
        }
        // Runs even after expansion: past listHeight the indicator hides and the content rises by
        // half the overshoot, e.g. scrollY 1200 with listHeight 1080 gives -60.
        if (Math.abs(scrollY) >= listHeight) {
            mExpendPoint.setVisibility(View.GONE);
            childScrollView.setTranslationY(-(Math.abs(scrollY) - listHeight) / 2);

        }
    }
    /**
     * Callback fired by the refresh icon; the implementer decides what refreshing means.
     */
    public interface OnRefreshClickListener{
        void onRefreshClick();
    }
}
