/*
 * Shows one survey picture in a zoomable PhotoView, loaded by Picasso from the "url" argument, and
 * lets the user move that picture to another sort position. newInstance packs the group name,
 * type, url, id, survey id, picture count and current index into the arguments, which initViews
 * and the dialogs read back later. Two clicks within 300 ms on a picture whose type is not "head"
 * open changeNumInput; confirming a new position there builds a GroupListReq and hands it to the
 * presenter. The changeGroupList view callback then shows a toast, closes the activity and posts a
 * refresh event. The static helpers download, scale, name and save bitmaps on external storage
 * without touching any fragment state.
 */
package com.welnerix.appraisal_assistant.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.event.RefreshEvent;
import com.welnerix.appraisal_assistant.main.survey.PicturePreviewContract;
import com.welnerix.appraisal_assistant.main.survey.PicturePreviewPresenter;
import com.welnerix.appraisal_assistant.request.GroupListReq;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class PicturePreviewFragment extends BaseFragment<PicturePreviewContract.View, PicturePreviewContract.Presenter> implements PicturePreviewContract.View {

    @BindView(R.id.zoom_view)
    PhotoView zoomView;

    /**
     * Detects horizontal flings and maps them to prePicture or nextPicture.
     */
    private GestureDetector gestureDetector;
    private Context ctx;
    /**
     * Upper bound, in milliseconds, on the gap between two clicks for them to count as a double
     * click.
     */
    private static final long CLICK_INTERVAL_TIME = 300;
    /**
     * Static, so one timestamp is shared by every instance of this fragment; it starts at 0, so
     * the first click after process start always yields a large gap.
     */
    private static long lastClickTime;

    /**
     * The interact parameter is stored under the key "index" and path under "url"; id and
     * survey_id are stored as strings and parsed to int only when the reorder dialog opens, so
     * both must hold decimal integers.
     */
    public static PicturePreviewFragment newInstance(String group_name,String type,String path, String id,int count,int interact,String survey_id) {
        PicturePreviewFragment picPreviewFragment = new PicturePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_name", group_name);
        bundle.putString("type", type);
        bundle.putString("url", path);
        bundle.putString("id", id);
        bundle.putString("survey_id",survey_id);
        bundle.putInt("count", count);
        bundle.putInt("index", interact);
        picPreviewFragment.setArguments(bundle);
        return picPreviewFragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_preview;
    }

    @Override
    public PicturePreviewContract.Presenter createPresenter() {
        return new PicturePreviewPresenter(this.mContext);
    }

    @Override
    public PicturePreviewContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // The application context is kept because it outlives the activity.
        ctx = getActivity().getApplicationContext();
        // Only "head" pictures get zooming turned on; every other type has it turned off, and only
        // those other types react to the double click below.
        if (getBundleValue("type").equals("head")){
            zoomView.enable();
        }else {
            zoomView.disenable();
        }
        PhotoView.getImageViewInfo(zoomView);
        zoomView.setMaxScale(4);
        // 这里可以设置具体的最大值
        String picPath = getArguments().getString("url");
        getActivity().getIntent().getStringExtra("smallPath");
        getActivity().getIntent().getIntExtra("indentify",-1);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;

        // A null or empty url skips loading entirely, so the view keeps whatever drawable its
        // layout gives it and shows no placeholder.
        if (!TextUtils.isEmpty(picPath)) {
            Picasso.with(getActivity()).load(picPath).placeholder(R.mipmap.icon_default).into(zoomView);
        }
        this.zoomView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // uptimeMillis is used because it never jumps when the wall clock changes. The
                // timestamp is updated on every click, so a third quick click also counts against
                // the second.
                long currentClickTime = SystemClock.uptimeMillis();
                long elapsedTime = currentClickTime - lastClickTime;// 两次点击的间隔时间
                lastClickTime = currentClickTime;
                // Example: clicks at 1000 ms and 1250 ms give an elapsed time of 250, which is
                // below 300, so the dialog opens; a gap of 300 or more does nothing.
                if (elapsedTime < CLICK_INTERVAL_TIME && !getBundleValue("type").equals("head")) {
                    // Integer.parseInt throws NumberFormatException here if the "id" or
                    // "survey_id" argument is missing or not numeric.
                    changeNumInput("请修改图片序号",getBundleIntValue("index"),Integer.parseInt(getArguments().getString("id")),Integer.parseInt(getArguments().getString("survey_id")));
                }
            }
        });
        gestureDetector = new GestureDetector(getActivity(),new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                // Only the horizontal distance matters: a positive value (finger moved right) goes
                // to the previous picture and a negative one to the next; zero does neither, and
                // the fling is reported as handled in every case.
                float change = e2.getX() - e1.getX();
                if (change > 0) {
                    prePicture();
                }
                else if (change < 0) {
                    nextPicture();
                }
                return true;
            }
        });

    }
    protected void nextPicture() {
    }
    protected void prePicture() {
    }
    /**
     * Free-text variant of the reorder dialog. It sends only the id, the sort value and type 1,
     * without the survey id or group name that changeNumInput adds.
     */
    public void changeNum(String showTitle,int id) {
        final AlertDialog downloadAppDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadAppDialog.setCanceledOnTouchOutside(false);
        downloadAppDialog.show();

        Window window = downloadAppDialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText inside the
        // dialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);


        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        tvTitle.setText(showTitle);
        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        // The number input type restricts the keyboard to digits, but it does not bound the size
        // of the value.
        editResult.setInputType(InputType.TYPE_CLASS_NUMBER);
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editResult, 0);

        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and leaves the dialog open for another try.
                if (TextUtils.isEmpty(editResult.getText().toString())) {
                    ToastUtil.showShortToast("序号不等于空");
                    return;
                }
                GroupListReq req= new GroupListReq();
                // A digit string larger than Integer.MAX_VALUE makes parseInt throw
                // NumberFormatException.
                req.setImg_sort(Integer.parseInt(editResult.getText().toString()));
                req.setType(1);
                req.setId(id);
                mPresenter.changeGroupList(req);
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadAppDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadAppDialog.dismiss();
            }
        });
        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadAppDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadAppDialog.dismiss();
            }
        });
    }
    /**
     * The index parameter is 0-based, while the value shown and sent is 1-based.
     */
    public void changeNumInput(String showTitle,final int index,int id,int survey_id) {
        final Dialog downloadAppDialog = new Dialog(getActivity(), R.style.dialogStyle);
        downloadAppDialog.setCanceledOnTouchOutside(false);
        downloadAppDialog.show();

        final Window window = downloadAppDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_group_num);
        WindowManager.LayoutParams lp = window.getAttributes();

        // In landscape the screen height is used instead of the width, so the dialog stays 80% of
        // the value the helper returns for the other axis.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){//横屏
            // The division happens before the multiplication, so the remainder is dropped first: a
            // value of 1085 gives 1085 / 10 = 108, then 108 * 8 = 864 pixels.
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        }else {
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);


        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        final TextView tvNum = (TextView) window.findViewById(R.id.tvSeekBarCount);
        final SeekBar seekBar = (SeekBar) window.findViewById(R.id.SeekBar);
        // The seek bar covers positions 0 to count-1. For example, count 5 gives a max of 4, and
        // index 2 is shown as "3".
        seekBar.setMax(getArguments().getInt("count")-1);
        seekBar.setProgress(index);
        tvNum.setText((index+1)+"");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvNum.setText((i+1)+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tvTitle.setText(showTitle);

        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the position unchanged shows the success toast and closes the dialog
                // without any request.
                if (seekBar.getProgress() == index){
                    ToastUtil.showShortToast("修改成功");
                    downloadAppDialog.dismiss();
                    return;
                }
                GroupListReq req= new GroupListReq();
                // The sort value is read back from the label, which onProgressChanged keeps at
                // progress + 1. For example, progress 0 sends img_sort 1.
                req.setImg_sort(Integer.parseInt(tvNum.getText().toString()));
                req.setType(1);
                req.setSurvey_id(survey_id);
                req.setGroup_name(getBundleValue("group_name"));
                req.setId(id);
                // The dialog is dismissed right after the call, without waiting for the
                // presenter's result.
                mPresenter.changeGroupList(req);
                downloadAppDialog.dismiss();
            }
        });
        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                downloadAppDialog.dismiss();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 回收当前显示的bitmap
     */
    public void recycle() {
        // Calling this is safe before the view is bound; once the bitmap is recycled, the view
        // must not draw it again.
        if (this.zoomView !=null) {
            BitmapDrawable zooming_bmpDrawable = null;
            if (this.zoomView.getDrawable() != null) {
                // The cast assumes the view holds a BitmapDrawable, which is what Picasso and the
                // mipmap placeholder set.
                zooming_bmpDrawable = (BitmapDrawable) this.zoomView.getDrawable();
                // The isRecycled check makes repeated calls harmless.
                if (zooming_bmpDrawable != null && zooming_bmpDrawable.getBitmap() != null && !zooming_bmpDrawable.getBitmap().isRecycled()) {
                    zooming_bmpDrawable.getBitmap().recycle();
                }
            }
        }
    }

    /**
     * 获取网络图片bitmap原图
     * @param url
     * @return 返回bitmap,网络请求出错返回null
     */
    public Bitmap getBitMapFromUrl(String url) {
        URL fileUrl = null;
        Bitmap bitmap = null;
        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            // The connection does blocking network I/O, so callers must run this off the main
            // thread.
            fileUrl = new URL(url);
            conn = (HttpURLConnection) fileUrl.openConnection();
            is = conn.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, which halves
            // memory but drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable=true;
            options.inInputShareable=true;
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            // Every failure, including a malformed URL or an undecodable stream, ends here and
            // leaves bitmap null.
            e.printStackTrace();
        } finally {
            // The stream and the connection are closed in finally, whether or not decoding
            // succeeded.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }
    /**
     * 按比例缩放图片，使其落在指定宽高之内
     * @param bitmap
     * @param width
     * @param height
     * @return Bitmap
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // A null bitmap is returned as is; any failure while scaling returns null.
        if(bitmap == null) return bitmap;
        Bitmap newbmp=null;
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The smaller of the two ratios is used for both axes, so the image keeps its aspect
            // ratio and fits inside the box. Example: 800×600 into 400×400 gives ratios 0.5 and
            // 0.667, and 0.5 yields 400×300.
            float scaleWidht = ((float) width / w);
            float scaleHeight = ((float) height / h);
            if (scaleWidht < scaleHeight)
                matrix.postScale(scaleWidht, scaleWidht);
            else
                matrix.postScale(scaleHeight, scaleHeight);
            // The last argument, true, enables bilinear filtering while scaling.
            newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix,
                    true);
            return newbmp;
        } catch (Exception e) {
            return null;
        }
    }
    public static String getLocalPath(String url) {
        // This name is used when url is null, or when a url has no slash and is itself empty.
        String string = "temp.png";

        if (url != null) {

            // Keeps only the text after the last slash, then strips every "&" and "%". For
            // example, ".../pic&1%2.png" becomes "pic12.png".
            if (url.contains("/"))
                string = url.substring(url.lastIndexOf("/") + 1, url.length());

            if (string != null && string.contains("&"))
                string = string.replaceAll("&", "");

            if (string != null && string.contains("%"))
                string = string.replaceAll("%", "");
        }

        // The file always sits directly in the external storage root; two urls with the same
        // cleaned last segment map to the same path.
        return Environment.getExternalStorageDirectory() + "/" + string;
    }
    /**
     * 检查SD卡是否可用
     *
     * @return boolean
     */
    public static boolean checkSDCardAvailable() {
        // Only the MEDIA_MOUNTED state counts as available; read-only mounts return false.
        return (android.os.Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED));
    }
    /**
     * 保存图片
     *
     * @param bitmap
     * @param picPath
     */
    public static void savePhotoToSDCard(Bitmap bitmap, String picPath) {

        // Nothing is written, and no error is reported, when storage is not mounted or the bitmap
        // is null.
        if (checkSDCardAvailable()) {
            if (bitmap == null) {
                return;
            }
            // The parent directories are created first, because FileOutputStream cannot create
            // missing directories.
            File f = new File(picPath);
            // 如果父目录不存在,就创建
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }


            File file = new File(picPath);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 has no effect. The stream is
                // flushed only when compress reports success.
                if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream))
                    fileOutputStream.flush();
            } catch (FileNotFoundException e) {
                // If opening or writing the file fails, the partial file is deleted so no
                // truncated image is left behind.
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null)
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }

        }

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void changeGroupList() {
        // The hosting activity finishes before the event is posted; subscribers receive the
        // "image_refresh" tag.
        ToastUtil.showShortToast("修改成功");
        getActivity().finish();
        EventBus.getDefault().post(new RefreshEvent("image_refresh"));
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorCode) {

    }
}
