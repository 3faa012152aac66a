/*
 * Shows a PDF loaded from the "url" extra and lets the user share a file named by the "path"
 * extra. The base activity drives the hooks: initImmersionBar fills the toolbar with a back icon,
 * a title and a share action, and initViews hands the url to the PdfView. No presenter or view
 * contract backs this screen, so both factory methods return null.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.utils.ShareFileUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.zjy.pdfview.PdfView;

public class PdfWebViewActivity extends BaseActivity {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.pdf_view)
    PdfView pdfView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads the toolbar below the status bar; statusBarDarkFont(false, 0.2f) keeps
        // light status-bar icons.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        // Back only finishes the activity; unlike other screens it sets no result.
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("盖章文件预览");
        mTvConfirm.setText("分享");
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "path" extra shared here is read separately from the "url" extra shown in
                // the viewer. The toast is shown right after shareFile returns, whatever the share
                // does.
                ShareFileUtils.shareFile(PdfWebViewActivity.this , getBundleValue("path"));
                ToastUtil.showShortToast("分享");
            }
        });
    }
    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_webview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initViews() {
        // The viewer only ever receives the "url" extra; nothing reloads it later in this class.
        pdfView.loadPdf(getBundleValue("url"));
    }
}
