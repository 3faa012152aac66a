/*
 * Shows the page named by the "url" extra in a WebView under a toolbar. The toolbar title comes
 * from the "title" extra, and its right button copies and shares that url. A WebChromeClient
 * drives the NumberProgressBar, and a Handler hides the bar 1.5 s after progress reaches 100;
 * MyWebViewClient shows it again when each new page starts. The activity registers itself as the
 * JavaScript object "android". Its two bridge methods act only while mTrustedPage is true, which
 * onPageStarted sets by comparing the host of the loading page with the host of mUrl. Results from
 * other screens and uploads are pushed back into the page by loading javascript: urls.
 */
package com.welnerix.appraisal_assistant.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.utils.ShareFileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.myprogressbar.NumberProgressBar;
import com.welnerix.appraisal_assistant.weight.myprogressbar.OnProgressBarListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

public class WebViewActivity extends BaseActivity<WebViewContract.View, WebViewContract.Presenter> implements WebViewContract.View, OnProgressBarListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.myProgressBar)
    NumberProgressBar bar;

    /**
     * Url from the launching intent, read in initViews and used by shouldOverrideUrlLoading and
     * isSameHost.
     */
    private String mUrl;

    /**
     * Set just before this activity loads a javascript: url, so the next shouldOverrideUrlLoading
     * call lets the WebView handle the load in place and clears the flag.
     */
    private boolean mLoading = false;

    /**
     * Written by onPageStarted and read by the bridge methods, which the WebView calls on a thread
     * of its own; volatile makes the latest value visible there.
     */
    private volatile boolean mTrustedPage = false;

    public WebViewActivity() {
    }

    @Override
    public WebViewContract.View createView() {
        return this;
    }

    @Override
    public WebViewContract.Presenter createPresenter() {
        return new WebViewPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        // The back arrow closes the screen instead of stepping back through the page history.
        mIvTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText(getBundleValue("title"));
        mTvConfirm.setText("分享");
        // Copies the launching url, not the current page's url, to the clipboard, shows a toast,
        // then passes the same url to ShareFileUtils.shareUrl.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.CopyToClip(getApplicationContext(), getBundleValue("url"));
                ToastUtil.showShortToast("已复制可选择分享");
                ShareFileUtils.shareUrl(WebViewActivity.this, getBundleValue("url"));
            }
        });
    }

    @Override
    public void initViews() {
        // 获取WebView相关设置
        mUrl = getIntent().getStringExtra("url");
        // Single-column layout and JavaScript are set before any load. The bridge is registered
        // under the name android, so page scripts reach it as window.android.
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持js
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "android");
        // 设置回退键
        webView.setOnKeyListener(new View.OnKeyListener() {
            // The back key steps back through the page history first, and falls through to the
            // activity only when there is no history left.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
        // 监听加载进度和标题
        webView.setWebChromeClient(new WebChromeClient() {
            // At 100 the hide message is posted for 1.5 s later; onPageStarted removes it, so a
            // page that starts within that time keeps the bar visible.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (newProgress == 100) {
                    bar.setProgress(newProgress);
                    mHandler.sendEmptyMessageDelayed(0, 1500);
                }
                bar.setProgress(newProgress);
            }

            // Ignores the page's own title and keeps the one from the extras.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTvTitle.setText(getBundleValue("title"));
            }
        });
        webView.setWebViewClient(new MyWebViewClient());

        // The title is set again here only when the titleflag extra is exactly "1".
        if (getBundleValue("titleflag").equals("1")) {
            mTvTitle.setText(getBundleValue("title"));
        }
    }

    /**
     * Loads nothing when there is no intent or the url extra is empty, which leaves the page
     * blank.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (!TextUtils.isEmpty(getBundleValue("url"))) {
            webView.loadUrl(intent.getStringExtra("url"));
        }
    }

    @Override
    public void initListeners() {

    }

    /**
     * Decides whether a url load stays in this WebView, and on each page start updates the bar and
     * the host check.
     */
    final class MyWebViewClient extends WebViewClient {
        public int count;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.w("url=", url);
            if (mLoading || !url.equals(mUrl)) {
                mLoading = false;
                return false;
            } else {
                Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Runs for each load: it recomputes mTrustedPage for the new url, cancels any pending hide
         * message and shows the bar again.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mTrustedPage = isSameHost(url);
            mHandler.removeMessages(0);
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void getError(int errno) {
    }

    /**
     * True only when both urls parse to a non-null host and the two hosts are equal, so scheme,
     * port and path are ignored. Opaque urls such as javascript: ones have no host and give false.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && mUrl != null && host.equals(Uri.parse(mUrl).getHost());
    }

    /**
     * Called from page script as android.androidAppCall(phone); it returns without doing anything
     * unless the current page passed isSameHost.
     */
    @JavascriptInterface
    public void androidAppCall(String phone) {
        if (!mTrustedPage) {
            return;
        }
        Log.w("phone=", phone);
        StringUtils.callPhone(this, phone);
    }

    /**
     * Applies the same host check as androidAppCall, then copies the given text to the clipboard
     * and shows a toast.
     */
    @JavascriptInterface
    public void AppCopy(String number) {
        if (!mTrustedPage) {
            return;
        }
        StringUtils.CopyToClip(getApplicationContext(), number);
        ToastUtil.showShortToast("已复制可选择分享");
    }

    /**
     * Once the bar reports that it has reached its maximum, it is reset to zero.
     */
    @Override
    public void onProgressChange(int curProgress, int maxProgress) {
        if (curProgress == maxProgress) {
            bar.setProgress(0);
        }
    }

    private final int MAX_PHOTO = 9;
    private int mUploadCount = 0;
    private List<String> mUploadImages = new ArrayList<>();
    /**
     * Any message hides the bar; only what 0 is posted here, and onPageStarted removes it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bar.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * The WebView is destroyed after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    /**
     * Results without data are ignored. For request 1002, the goodsid extra is passed to the
     * page's setComment function, with mLoading set first so the javascript: url is not diverted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        if (requestCode == 1002) {
            mLoading = true;
            webView.loadUrl("javascript:setComment('" + data.getStringExtra("goodsid") + "')");
        }
    }

    /**
     * Adds each upload result to the list. When the list size equals mUploadCount, it appends ";"
     * after every entry and passes the string to the page's setImg; for example, "a" and "b"
     * become "a;b;".
     */
    @Override
    public void imageUpload(String json) {
        mUploadImages.add(json);
        if (mUploadImages.size() == mUploadCount) {
            String imgUrls = "";
            for (String s : mUploadImages) {
                imgUrls += s + ";";
            }
            mLoading = true;
            webView.loadUrl("javascript:setImg('" + imgUrls + "')");
        }
    }

    /**
     * Lifecycle transformer for the presenter's requests, taken from the base activity.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.<T>bindToLifecycle();
    }
}
