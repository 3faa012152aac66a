/*
 * Computes an appraisal fee. The user enters an appraised value, picks a fee standard from a
 * dictionary list and then a discount, and the screen shows a server-computed standard fee next to
 * a tiered breakdown built locally. The chosen standard's remark string drives initList, which
 * spreads the value across bands and applies a per-mille rate to each band. Choosing a standard in
 * showSFBZDialog sends a request through the presenter. The reply comes back in getChargeCalculate
 * and feeds calcYSJE, which turns the standard fee and the discount into the receivable. The
 * fields pgjg, remark, jsgc and charge hold the state these paths share.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.ChargeCalculationAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ChargeCalculationAdapter1;
import com.welnerix.appraisal_assistant.main.survey.entity.ChargeCalculationEntity;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity acts as its own presenter view: createView returns this, and the presenter answers
 * through get_dict and getChargeCalculate.
 */
public class ChargeCalculationActivity extends BaseActivity<ChargeCalculationContract.View, ChargeCalculationContract.Presenter>
        implements ChargeCalculationContract.View {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    //评估价格
    @BindView(R.id.ctPGJG)
    CaptionInputView ctPGJG;
    //收费标准
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;
    //标准收费
    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;
    //最低收费
    @BindView(R.id.ciMin)
    CaptionInputView ciMin;
    //折扣方式
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    //应收金额
    @BindView(R.id.ciYSJE)
    CaptionSelectView ciYSJE;
    //计算过程
    @BindView(R.id.ciJSGC)
    TextView ciJSGC;
    //单位
    @BindView(R.id.chkMyriad)
    CheckBox chkMyriad;
    @BindView(R.id.chkElement)
    CheckBox chkElement;
    @BindView(R.id.tvCharge)
    TextView tvCharge;
    @BindView(R.id.linEvaluation)
    LinearLayout linEvaluation;
    @BindView(R.id.mEvaluationRecycler1)
    RecyclerView mEvaluationRecycler1;
    @BindView(R.id.mEvaluationRecycler2)
    RecyclerView mEvaluationRecycler2;
    @BindView(R.id.mEvaluationRecycler3)
    RecyclerView mEvaluationRecycler3;

    @BindView(R.id.mEvaluationRecycler4)
    RecyclerView mEvaluationRecycler4;

    @BindView(R.id.mEvaluationRecycler5)
    RecyclerView mEvaluationRecycler5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvBilling)
    TextView tvBilling;
    /**
     * Five parallel lists, one per recycler column. Index k in each one describes the same band:
     * its sequence number, its range, its rate, the amount of the value inside it, and the fee for
     * it.
     */
    private List<ChargeCalculationEntity> chargeCalculationList1,chargeCalculationList2,chargeCalculationList3,chargeCalculationList4,chargeCalculationList5;
    private ChargeCalculationAdapter mChargeCalculationAdapter1;
    private ChargeCalculationAdapter1 mChargeCalculationAdapter2;
    private ChargeCalculationAdapter1 mChargeCalculationAdapter3;
    private ChargeCalculationAdapter1 mChargeCalculationAdapter4;
    private ChargeCalculationAdapter1 mChargeCalculationAdapter5;
    /**
     * The appraised value in units of ten thousand yuan. When the yuan box is checked instead, the
     * typed number is divided by 10000 before it is stored here.
     */
    private double pgjg;
    /**
     * The calculation process text. It stays null until a bundle prefill or a server reply sets
     * it, and both copy handlers do nothing while it is null.
     */
    private String jsgc;
    /**
     * Running total of the band fees, truncated to an int. It is reset to 0 at the start of every
     * initList.
     */
    private int charge =0;
    /**
     * Fee-standard definition parsed by initList: band bounds before the "|" and per-mille rates
     * after it. It starts empty and is replaced when a standard is chosen.
     */
    private String remark = "";
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar view gets light text, and keyboardEnable lets the layout make room for
        // the soft keyboard.
        mImmersionBar.statusBarView(R.id.bar_0_view).statusBarDarkFont(false, 0.2f) .keyboardEnable(true).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("收费计算");
    }

    public int getLayoutId() {
        return R.layout.activity_charge_calculation;
    }

    public void initData() {

    }

    @Override
    public ChargeCalculationContract.Presenter createPresenter() {
        return new ChargeCalculationPresenter(mContext);
    }

    public void initListeners() {
    }

    @Override
    public void initViews() {
        // When opened with pr_type "project", a previous calculation is restored from the extras.
        // remark is read before initList runs because initList parses it.
        if(getBundleValue("pr_type").equals("project")){
            linEvaluation.setVisibility(View.VISIBLE);
            remark = getBundleValue("remark");
            ctPGJG.setValue(getBundleValue("pgjg"));
            csSFBZ.setValue(getBundleValue("sfbz"));
            csSFBZ.setVid(getBundleValue("sfbz_id"));
            ctBZSF.setValue(getBundleValue("bzsf"));
            csZKFS.setValue(getBundleValue("fl"));
            csZKFS.setVid(getBundleValue("fl_id"));
            ciYSJE.setValue(getBundleValue("ysje"));
            jsgc = getBundleValue("process");
            ciJSGC.setText(jsgc);
            // The extra pgjg string is passed as is, so it is treated as ten-thousand-yuan units
            // whatever the unit boxes show.
            initList(StringUtils.parseDouble(getBundleValue("pgjg")),getBundleValue("pgjg"));
        }
        ciMin.setNumValue();
        // The two boxes act as a pair: checking one unchecks the other. The echo from the other
        // listener sets this box to the value it already holds, so no further change fires and the
        // calls stop there.
        chkMyriad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkElement.setChecked(!isChecked);
                setHint(chkMyriad.isChecked());
            }
        });

        chkElement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkMyriad.setChecked(!isChecked);
                setHint(chkMyriad.isChecked());
            }
        });

       //计算过程复制
        ciJSGC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Copying is offered only after a process text exists, from the bundle or from the
               // server reply.
               if(jsgc != null) {
                   StringUtils.CopyToClip(ChargeCalculationActivity.this, ciJSGC.getText().toString());
                   ToastUtil.showShortToast("已复制到剪切板");
               }
            }
        });
        //收费依据复制
        csSFBZ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press copies the raw fee-standard remark. It is enabled under the same
                // jsgc condition as the process copy.
                if(jsgc != null) {
                    StringUtils.CopyToClip(ChargeCalculationActivity.this, remark);
                    ToastUtil.showShortToast("已复制到剪切板");
                }
                return true;
            }
        });

        //评估结果变化时重新计算列表
        ctPGJG.setNumValue();
        ctPGJG.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with yuan checked, typing 500000 stores pgjg = 50. With ten-thousand
                // yuan checked, 50 is stored directly.
                if(chkMyriad.isChecked()){
                    pgjg = StringUtils.parseDouble(s.toString());
                }else {
                    pgjg = StringUtils.parseDouble(s.toString())/10000.0;
                }
                // The whole breakdown is rebuilt on every text change, and the raw text is shown
                // as the billing base.
                initList(pgjg,s.toString());
            }
        });
        // Tapping the fee-standard selector asks the presenter for the "Charging_Standard"
        // dictionary. The list dialog opens only when get_dict delivers the entries.
        addDictDataListener(csSFBZ, "Charging_Standard");
        csZKFS.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("1", "一口价", false));
                items.add(new ListItem("2", "费率", false));
                items.add(new ListItem("3", "三折", false));
                items.add(new ListItem("4", "五折", false));
                items.add(new ListItem("5", "七折", false));
                final ListSelectDialog dialog = new ListSelectDialog(ChargeCalculationActivity.this, "请选择", items, false);
                dialog.setInputVisibility(false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Id "2" ("费率") asks for a custom percentage in a second dialog, while the
                        // other ids apply at once.
                        if (items.get(position).getId().equals("2")) {
                            final AlertDialog downloadDialog = new AlertDialog.Builder(ChargeCalculationActivity.this, R.style.dialogStyle).create();
                            downloadDialog.setCanceledOnTouchOutside(false);
                            downloadDialog.show();
                            final Window window = downloadDialog.getWindow();
                            //设置输入法弹出
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            window.setContentView(R.layout.dialog_nickname);
                            WindowManager.LayoutParams lay = window.getAttributes();
                            int s;
                            int orientation = ChargeCalculationActivity.this.getResources().getConfiguration().orientation;
                            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                                s = StringUtils.getScreenHeight(ChargeCalculationActivity.this);
                            } else {
                                s = StringUtils.getScreenWidth(ChargeCalculationActivity.this);
                            }
                            // The dialog is 80% of the screen's short side, using integer
                            // division. For example, 1080 / 10 * 8 = 864 pixels.
                            lay.width = s / 10 * 8;
                            window.setAttributes(lay);

                            TextView tvTitle1 = (TextView) window.findViewById(R.id.tvTitle);
                            tvTitle1.setText("输入费率(%)");

                            final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
                            editResult.setFocusable(true);
                            editResult.setFocusableInTouchMode(true);
                            editResult.requestFocus();
                            //打开软键盘，否则不会弹出输入法面板
                            InputMethodManager InputManager = (InputMethodManager) ChargeCalculationActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            InputManager.showSoftInput(editResult, 0);

                            TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
                            tvSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InputMethodManager imm = (InputMethodManager) ChargeCalculationActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // The label shows the text, and the vid holds the bare
                                    // percentage number that calcYSJE multiplies by.
                                    csZKFS.setValue("费率" + editResult.getText().toString()+"%");
                                    csZKFS.setVid( editResult.getText().toString());
                                    calcYSJE();
                                    downloadDialog.dismiss();
                                    dialog.dismiss();
                                }
                            });
                            TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
                            tvcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InputMethodManager imm = (InputMethodManager) ChargeCalculationActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // Cancel closes only the rate dialog, so the discount list
                                    // stays open for another choice.
                                    downloadDialog.dismiss();
                                }
                            });

                        } else if(items.get(position).getId().equals("3")) {
                            // The preset discounts 30%, 50% and 70% store their percentage in the
                            // vid just as the custom rate does.
                            csZKFS.setValue("费率30%");
                            csZKFS.setVid( "30");
                            calcYSJE();
                            dialog.dismiss();
                        }else if(items.get(position).getId().equals("4")) {
                            csZKFS.setValue("费率50%");
                            csZKFS.setVid( "50");
                            calcYSJE();
                            dialog.dismiss();
                        }else if(items.get(position).getId().equals("5")) {
                            csZKFS.setValue("费率70%");
                            csZKFS.setVid( "70");
                            calcYSJE();
                            dialog.dismiss();
                        } else {
                            // The fixed price sets the label and recalculates the receivable.
                            csZKFS.setValue(items.get(position).getName());
                            // The vid is left at its previous value. calcYSJE recognises "一口价" by
                            // the label and ignores the vid in that case.
                            calcYSJE();
                            dialog.dismiss();
                        }

                    }

                });
                dialog.show();
            }
        });

    }

    /**
     * Rebuilds the band breakdown for value pgjg, given in ten-thousand yuan, from the current
     * remark. It refills all five lists, sums charge, and attaches fresh adapters to the five
     * recyclers. s is used only as the displayed billing text.
     */
    public void initList(double pgjg,String s){
        tvBilling.setText(s);
        chargeCalculationList1 = new ArrayList<>();
        chargeCalculationList2 = new ArrayList<>();
        chargeCalculationList3 = new ArrayList<>();
        chargeCalculationList4 = new ArrayList<>();
        chargeCalculationList5 = new ArrayList<>();
        charge = 0;
        // "|" is a regex alternation, so it is wrapped in a character class to split on the
        // literal bar. Segment 0 holds the band bounds and segment 1 the rates, and later segments
        // are ignored.
        String a[]  = remark.split("[|]");
        for(int i = 0;i<a.length;i++){
            if(i == 0) {
                List<String> ls = Arrays.asList(StringUtils.stringAnalytical(a[i], ","));
                // The loop has no update clause. The ++j inside the body advances it and numbers
                // the rows 1 to n.
                for(int j=0;j<ls.size();){
                    chargeCalculationList1.add(new ChargeCalculationEntity(++j));
                }
            }
            if(i ==0){
                List<String> ls1 = Arrays.asList(StringUtils.stringAnalytical(a[i], ","));
                for(int j=0;j<ls1.size();j++){
                    // Each bound is paired with the next one to make a range, and the last bound
                    // gets an open range. For example, bounds 0,100,500 give "0-100", "100-500"
                    // and "500-∞".
                    if(j<ls1.size()-1){
                        chargeCalculationList2.add(new ChargeCalculationEntity(ls1.get(j)+"-"+ls1.get(j+1)));
                    }else {
                        chargeCalculationList2.add(new ChargeCalculationEntity(ls1.get(j)+"-∞"));
                    }
                }
                // For each range this stores the part of pgjg that falls inside it. With ranges
                // 0-100, 100-500, 500-∞ and pgjg = 300, the amounts are 100 (whole band), 200 (300
                // − 100) and 0 (300 is below 500).
                for(int k = 0;k<chargeCalculationList2.size();k++) {
                    String st = chargeCalculationList2.get(k).getName();
                    String name1 = st.substring(0, st.indexOf("-"));
                    String st1 = chargeCalculationList2.get(k).getName();
                    // The upper bound is everything after the first "-". For the open band this is
                    // "∞", which sends it to the else branch.
                    String name2 = st1.substring(st1.substring(0, st1.indexOf("-")).length() + 1, st1.length());
                    if (k < chargeCalculationList2.size() && !st1.contains("∞")) {
                        if (StringUtils.parseDouble(name2) > pgjg) {
                            if(pgjg - StringUtils.parseDouble(name1) <0){
                                chargeCalculationList4.add(new ChargeCalculationEntity("0"));
                            }else{
                                chargeCalculationList4.add(new ChargeCalculationEntity(StringUtils.getString(pgjg - StringUtils.parseDouble(name1))));
                            }
                        } else {
                            chargeCalculationList4.add(new ChargeCalculationEntity(StringUtils.getString(StringUtils.parseDouble(name2) - StringUtils.parseDouble(name1))));
                        }
                    } else {
                        // The lower bound of the open band goes through Integer.parseInt, so it
                        // must be whole-number text or parsing throws NumberFormatException.
                        int min = Integer.parseInt(name1);
                        if(pgjg - min <0){
                            chargeCalculationList4.add(new ChargeCalculationEntity("0"));
                        }else{
                            chargeCalculationList4.add(new ChargeCalculationEntity(StringUtils.getString(pgjg - StringUtils.parseDouble(name1))));
                        }
                    }
                }
            }

            // Each rate reads the band amount at the same index. Segment 1 must therefore have no
            // more entries than segment 0, and each entry must contain "‰".
            if(i == 1){
                List<String> ls2 = Arrays.asList(StringUtils.stringAnalytical(a[i], ","));
                for(int j=0;j<ls2.size();j++){
                    chargeCalculationList3.add(new ChargeCalculationEntity(ls2.get(j)));
                    String s1 = ls2.get(j);
                    // The factor of 10 turns ten-thousand yuan at a per-mille rate into yuan:
                    // amount × 10000 × rate / 1000. For example, 5‰ on 100 gives 5 × 100 × 10 =
                    // 5000.
                    double c = Double.parseDouble(s1.substring(0,s1.indexOf("‰")))*Double.parseDouble(chargeCalculationList4.get(j).getName())*10;
                    // The cast truncates after each band is added, so fractions of a yuan are
                    // dropped band by band, while the per-band column keeps them.
                    charge = (int) (charge + c);
                    // The pattern has no grouping and up to eleven fraction digits with trailing
                    // zeros dropped, so 5000.0 shows as "5000" and 12.5 as "12.5".
                    DecimalFormat fmt = new DecimalFormat("###################.###########");
                    chargeCalculationList5.add(new ChargeCalculationEntity(fmt.format(c)));
                }
            }
        }

        //计算结果
        DecimalFormat fmt1 = new DecimalFormat("###################.###########");
        tvCharge.setText(fmt1.format(charge));

        // New adapters and layout managers are created on every call instead of updating the
        // existing ones.
        mChargeCalculationAdapter1 = new ChargeCalculationAdapter(mContext, chargeCalculationList1);
        mEvaluationRecycler1.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        mEvaluationRecycler1.setAdapter(mChargeCalculationAdapter1);

        mChargeCalculationAdapter2 = new ChargeCalculationAdapter1(mContext, chargeCalculationList2);
        mEvaluationRecycler2.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        mEvaluationRecycler2.setAdapter(mChargeCalculationAdapter2);

        mChargeCalculationAdapter3 = new ChargeCalculationAdapter1(mContext, chargeCalculationList3);
        mEvaluationRecycler3.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        mEvaluationRecycler3.setAdapter(mChargeCalculationAdapter3);

        mChargeCalculationAdapter4 = new ChargeCalculationAdapter1(mContext, chargeCalculationList4);
        mEvaluationRecycler4.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        mEvaluationRecycler4.setAdapter(mChargeCalculationAdapter4);

        mChargeCalculationAdapter5 = new ChargeCalculationAdapter1(mContext, chargeCalculationList5);
        mEvaluationRecycler5.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        mEvaluationRecycler5.setAdapter(mChargeCalculationAdapter5);
    }

    /**
     * Only the caption and hint change here. The stored pgjg is recomputed at the next text change
     * or standard selection.
     */
    public void setHint(boolean isMyriad){
        if(isMyriad){
            ctPGJG.setCaption("评估结果(万元)");
            ctPGJG.setHint("请输入评估结果(万元)");
        }else {
            ctPGJG.setCaption("评估结果(元)");
            ctPGJG.setHint("请输入评估结果(元)");
        }
    }

    /**
     * The click does not open a dialog directly. It starts a dictionary request whose result comes
     * back through get_dict.
     */
    private void addDictDataListener(final CaptionSelectView view, final String dict_type) {
        view.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.get_dict(dict_type);
            }
        });
    }

    /**
     * Lists the fee standards, each carrying its remark, with an input prefilled from the current
     * appraised value. Picking an entry validates the input, stores the standard, requests the
     * server calculation, and builds the local breakdown.
     */
    private void showSFBZDialog(List<DictEntity> dictEntityList) {
        List<ListItem> items = new ArrayList<>();
        for (DictEntity entity : dictEntityList) {
            items.add(new ListItem(entity.getId() + "", entity.getDict_label(), entity.getRemark(), false));
        }
        final ListSelectDialog dialog = new ListSelectDialog(this, "请选择", items, false);
        dialog.setInputVisibility(true);
        dialog.setInputValue(ctPGJG.getValue());
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty value stops the selection before any state changes, so the previous
                // standard stays in place.
                if (TextUtils.isEmpty(dialog.getInputValue())){
                    ToastUtil.showShortToast("注意！！！，你还没有输入评估总额，请确认：0 ＜ 输入值 ≤ 9999999900000");
                    return;
                }
                // The minimum fee must parse as an int. An empty or non-integer value, zero or a
                // negative value is rejected.
                int nummin;
                // Blank or non-integer text falls back to 0, which the check below then rejects
                // along with negative values.
                try {
                    nummin = Integer.parseInt(ciMin.getValue());
                } catch (NumberFormatException e) {
                    nummin = 0;
                }
                if(nummin<=0){
                    ToastUtil.showShortToast("最低收费不能小于0");
                    return;
                }
                // remark must be set before initList below, because initList parses it into bands
                // and rates.
                remark = items.get(position).getRemark();
                csSFBZ.setValue(items.get(position).getName());
                csSFBZ.setVid(items.get(position).getId());
                // A new standard resets the discount to 100%, so the receivable starts equal to
                // the standard fee.
                csZKFS.setValue("费率100%");
                csZKFS.setVid("100");
                ctPGJG.setValue(dialog.getInputValue());
                ChargeCalculateReqRes res = new ChargeCalculateReqRes();
                // Both branches send the assess total in ten-thousand yuan. For example, 500000
                // entered in yuan is sent as 50.
                if(chkMyriad.isChecked()){
                    res.setAssessTotal(StringUtils.parseDouble(dialog.getInputValue()));
                    pgjg = StringUtils.parseDouble(dialog.getInputValue());
                }else {
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    // 设置为非分组显示
                    numberFormat.setGroupingUsed(false);
                    pgjg = StringUtils.parseDouble(dialog.getInputValue())/10000.0;
                    res.setAssessTotal(pgjg);
                }
                res.setCharges(items.get(position).getRemark());
                res.setNummin(ciMin.getValue());
                // The request is asynchronous. The standard fee and the process text arrive later
                // in getChargeCalculate, while the local breakdown is shown at once.
                mPresenter.getChargeCalculate(res);
                linEvaluation.setVisibility(View.VISIBLE);
                tvTitle.setText(items.get(position).getName());
                // ctPGJG has just been set to the dialog input, so the billing text and pgjg
                // describe the same value.
                initList(pgjg,ctPGJG.getValue());
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.showConfirmButton(false);
        dialog.setInputHint("请输入计费基准");
        // The caption names the unit currently checked, which is the unit the input is converted
        // from above.
        if(chkMyriad.isChecked()){
            dialog.setInputCaption("计费基准(万元)：");
        }else {
            dialog.setInputCaption("计费基准(元)：");
        }

        dialog.setNumValue();
    }

    /**
     * Derives the receivable from the standard fee. With "一口价" the fee text is copied unchanged.
     * Otherwise the fee is scaled by the vid percentage and rounded half-up to two decimals.
     */
    private void calcYSJE() {
        double ZJE = 0;
        if (csZKFS.getValue().equals("一口价")) {
            ZJE = StringUtils.parseDouble(ctBZSF.getValue());
            ciYSJE.setValue(ctBZSF.getValue());

        } else {
            ZJE = StringUtils.parseDouble(ctBZSF.getValue());
            if (!TextUtils.isEmpty(csZKFS.getVid())) {
                // Example: a fee of 1000 with vid 70 gives 1000 × 0.7 = 700. An empty vid leaves
                // the fee unscaled.
                double discountRate = ZJE * (StringUtils.parseDouble(csZKFS.getVid()) / 100);
                ZJE = new BigDecimal(discountRate).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            // The double is concatenated to a string, so whole results show with a trailing ".0",
            // as in "700.0".
            ciYSJE.setValue(ZJE + "");
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the lifecycle transformer supplied by the base activity, for use on
        // its request streams.
        return bindToLifecycle();
    }

    @Override
    public void getChargeCalculate(String charge_remarks, String charge_process) {
        jsgc = charge_process;
        ctBZSF.setValue(charge_remarks);
        ciJSGC.setText(charge_process);
        calcYSJE();
    }

    @Override
    public void get_dict(String dict_type, List<DictEntity> dictDataList) {
        showSFBZDialog(dictDataList);
    }

    @Override
    public ChargeCalculationContract.View createView() {
        return this;
    }

    @Override
    public void getError(int errorCode) {

    }
}
