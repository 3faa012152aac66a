/*
 * Collects a handwritten signature on a LinePathView, uploads it if needed and hands back the
 * image URL. Pressing submit encodes the drawing as base64 and sends its MD5 to the presenter, and
 * the answer arrives in get_md5. That method either uploads the image, with the answer arriving in
 * upload_ok, or reuses the URL the server already has. An empty "action" bundle value selects
 * survey mode. In that mode the pad gets a time-and-address watermark from the location client,
 * and the URL is first saved against "survey_id" before UpdateSurveySig() returns it. Any other
 * action returns the URL at once. The base64 and sign_url fields carry state between the click and
 * these callbacks.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragmentActivity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizSurveySigReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.BitmapUtils;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.LinePathView;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 勘察签名
 */
public class SurveySignActivity extends BaseFragmentActivity<SurveySignContract.View, SurveySignContract.Presenter> implements SurveySignContract.View {


    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.pathview)
    LinePathView pathview;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.ivSign)
    ImageView ivSign;
    /**
     * The signature encoded by the last submit press; get_md5 sends this same string as the upload
     * content, so it must be set before the MD5 check is started.
     */
    private String base64 ="";
    /**
     * The URL saved with the survey record, kept until UpdateSurveySig() puts it in the result
     * intent; only survey mode assigns it.
     */
    private String sign_url="";
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    /**
     * Created on the first onLocation call and reused afterwards, so its listener is registered
     * once however often re-sign asks for a location.
     */
    private LocationClient mLocationClient;
    @Override
    public SurveySignContract.Presenter createPresenter() {
        return new SurveySignPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar and sets light status-bar text.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mTvHint.setVisibility(View.VISIBLE);
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("签名");
        mTvConfirm.setText("重签");
        mTvConfirm.setVisibility(View.VISIBLE);
        // Re-sign hides any previously loaded signature image and clears the pad. In survey mode
        // it also starts a new location request, so the watermark shows the time and place of the
        // new signature.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSign.setVisibility(View.GONE);
                pathview.clear();
                // An empty "action" value marks survey mode; the same test picks the flow in
                // initViews, get_md5 and upload_ok.
                if(getBundleValue("action").equals(""))
                onLocation();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up every @BindView field in the window's views; the fields stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter passes this transformer to every model request it makes.
        return bindToLifecycle();
    }


    @Override
    public SurveySignContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        pathview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so it still reaches the
                // LinePathView's own touch handling and the stroke is drawn.
                v.performClick();
                return false;
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing is encoded, written to a file only to compute its MD5, and checked
                // as a one-element list; for this reason get_md5 reads only index 0.
                base64=BitmapUtils.getImageBase64(pathview.getBitMap());
                String md5= FileUtils.getMD5(BitmapUtils.base64ToFile(base64));
                List<String> multiFileMD5 = new ArrayList<>();
                multiFileMD5.add(md5);
                FileCheckReq fileCheckReq=new FileCheckReq();
                fileCheckReq.setMultiFileMD5(multiFileMD5);
                mPresenter.CheckFileMD5(fileCheckReq);

            }
        });
            // When a signature URL is passed in, the saved image is shown over the pad and no
            // location is requested. With no URL, survey mode starts locating and any other action
            // gets a plain pad.
            if(!TextUtils.isEmpty(getBundleValue("signUrl"))) {
                Picasso.with(mContext).load(getBundleValue("signUrl")).into(ivSign);
                ivSign.setVisibility(View.VISIBLE);
            }else if(getBundleValue("action").equals(""))
                onLocation();

    }

    /**
     * Sets up the client on the first call (GPS on, bd09ll coordinates, address lookup) and then
     * starts it; each later call only restarts it.
     */
    private void onLocation() {
        if(mLocationClient==null){
            try{
                mLocationClient = new LocationClient(this);
            }catch (Exception e){
                e.printStackTrace();
            }

            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            //设置是否打开Gps定位模式
            option.setCoorType("bd09ll");
            // Asks for a fix every 1000 ms, but the listener stops the client on its first result,
            // so each start yields one watermark update.
            option.setScanSpan(1000);
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override public void onReceiveLocation(BDLocation location) {
                    progressDismiss();
                    // Stopping here keeps later periodic fixes from rewriting the watermark while
                    // the user signs.
                    mLocationClient.stop();
                    // The watermark text is the current date-time, a space, and then the city,
                    // district, town and street joined with no separators.
                    pathview.setWatermark(DateUtils.getSystemDateTime()
                            +" "+StringUtils.getString(location.getCity())+StringUtils.getString(location.getDistrict())
                            +StringUtils.getString(location.getTown())+StringUtils.getString(location.getStreet()));
                    // Latitude and longitude are handed over as strings made by concatenating them
                    // with "".
                    pathview.setLoction(location.getLatitude()+"",location.getLongitude()+"");
                    // This text is written only to the log; nothing else reads it.
                    StringBuffer sb = new StringBuffer(256);
                    sb.append("time : ");
                    sb.append(location.getTime());
                    sb.append("\nlocType : ");// 定位类型
                    sb.append(location.getLocType());
                    sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                    sb.append(location.getLocTypeDescription());
                    sb.append("\nlatitude : ");// 纬度
                    sb.append(location.getLatitude());
                    sb.append("\nlongtitude : ");// 经度
                    sb.append(location.getLongitude());
                    sb.append("\nradius : ");// 半径
                    sb.append(location.getRadius());
                    sb.append("\nCountryCode : ");// 国家码
                    sb.append(location.getCountryCode());
                    sb.append("\nProvince : ");// 省名
                    sb.append(location.getProvince());
                    sb.append("\nCountry : ");// 国家名称
                    sb.append(location.getCountry());
                    sb.append("\ncitycode : ");// 城市编码
                    sb.append(location.getCityCode());
                    sb.append("\ncity : ");// 城市
                    sb.append(location.getCity());
                    sb.append("\nDistrict : ");// 区
                    sb.append(location.getDistrict());
                    sb.append("\nTown : ");// 乡镇
                    sb.append(location.getTown());
                    sb.append("\nStreet : ");// 街道
                    sb.append(location.getStreet());
                    sb.append("\naddr : ");// 地址信息
                    sb.append(location.getAddrStr());
                    sb.append("\nStreetNumber : ");// 街道门牌号码
                    sb.append(location.getStreetNumber());
                    sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                    sb.append(location.getUserIndoorState());
                    sb.append("\nDirection(not all devices have value): ");
                    sb.append(location.getDirection());// 方向
                    sb.append("\nlocationdescribe: ");
                    sb.append(location.getLocationDescribe());// 位置语义化信息
                    sb.append("\nadcode : ");
                    sb.append(location.getAdCode());// 获取adcode
                    sb.append("\nPoi: ");// POI信息
                    // The extra fields depend on the fix type: GPS adds speed, satellites,
                    // altitude and accuracy status, and network adds altitude when present and
                    // operator. The other types add only a description.
                    if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                        sb.append("\nspeed : ");
                        sb.append(location.getSpeed());// 速度，单位km/h
                        sb.append("\nsatellite : ");
                        sb.append(location.getSatelliteNumber());// 卫星数目
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 海拔高度，单位米
                        sb.append("\ngps status : ");
                        sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                        sb.append("\ndescribe : ");
                        sb.append("gps定位成功");
                    } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                        if (location.hasAltitude()) {// *****如果有海拔高度*****
                            sb.append("\nheight : ");
                            sb.append(location.getAltitude());// 单位：米
                        }
                        sb.append("\noperationers : ");// 运营商信息
                        sb.append(location.getOperators());
                        sb.append("\ndescribe : ");
                        sb.append("网络定位成功");
                    } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                        sb.append("\ndescribe : ");
                        sb.append("离线定位成功，离线定位结果也是有效的");
                    } else if (location.getLocType() == BDLocation.TypeServerError) {
                        sb.append("\ndescribe : ");
                        sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                        sb.append("\ndescribe : ");
                        sb.append("网络不同导致定位失败，请检查网络是否通畅");
                    } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                        sb.append("\ndescribe : ");
                        sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    }

                    Log.w("location",sb.toString());
                }
            });
        }
        mLocationClient.start();
    }

    @Override
    public void UpdateSurveySig() {
        ToastUtil.showShortToast("签名保存成功");
        Intent intent = new Intent();
        intent.putExtra("url", sign_url);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void initListeners() {

    }


    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {
        //判断是否存在 不存在则上传文件
        if(data.get(0).getFile_url()==null) {
            List<AllFileUploadReq.MultiFileDTO> multiFile = new ArrayList<>();
            // Survey mode uploads with type 2, named "<project_object_no>_sign.png", together with
            // project_no and project_object_no. Other actions use type 4 and "<workno>_sign.png".
            // For example, a project_object_no of "A1" gives "A1_sign.png".
            if(getBundleValue("action").equals(""))
            multiFile.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(data.get(0).getMD5()),
                    2,getBundleValue("project_object_no")+"_sign.png",base64,getBundleValue("project_no"),getBundleValue("project_object_no")));
            else
                multiFile.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(data.get(0).getMD5()),
                        4,getBundleValue("workno")+"_sign.png",base64));
            AllFileUploadReq request = new AllFileUploadReq();
            request.setMultiFile(multiFile);
            mPresenter.upload(request);
        }else
        {if(getBundleValue("action").equals("")){
            // Same follow-up as upload_ok, but using the URL of the file the server already holds.
            sign_url=data.get(0).getFile_url();
            BizSurveySigReqRes bizSurveySigReqRes=new BizSurveySigReqRes();
            bizSurveySigReqRes.setSurvey_id(getBundleIntValue("survey_id"));
            bizSurveySigReqRes.setSig_image_url(data.get(0).getFile_url());
            mPresenter.UpdateSurveySig(bizSurveySigReqRes);
        }else {
            // Outside survey mode no survey record is updated; the URL goes straight back to the
            // caller.
            Intent intent = new Intent();
            intent.putExtra("url", data.get(0).getFile_url());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {
        if(getBundleValue("action").equals("")){
            sign_url=data.get(0).getFile_url();
            BizSurveySigReqRes bizSurveySigReqRes=new BizSurveySigReqRes();
            bizSurveySigReqRes.setSurvey_id(getBundleIntValue("survey_id"));
            bizSurveySigReqRes.setSig_image_url(data.get(0).getFile_url());
            mPresenter.UpdateSurveySig(bizSurveySigReqRes);
        }else {
            Intent intent = new Intent();
            intent.putExtra("url", data.get(0).getFile_url());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
