/*
 * Lays out one valuation block for a surveyed object and keeps its price and total consistent with
 * what the user enters. Up to six valuation-method checkboxes each show a result and weight pair.
 * Editing any pair recomputes the weighted unit price, and editing the area recomputes the total.
 * setValue must run first: it fills the condition slots, the field list adapter, the checked
 * methods and the stored numbers, and it keeps the source object that getValue later reads.
 * Callers get two position-based click callbacks and a listener that fires when the total changes,
 * and check() validates the block before it is saved.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.project.adapter.SwzkListAdapter;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.main.survey.SurveyObjectCalcActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_son_entity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_field_configEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All three constructors inflate the same layout, bind it and install the listeners, so every view
 * field below is usable once construction returns.
 */
public class ControlSwzkView extends LinearLayout {
    /**
     * Called when the header row is tapped, with a null adapter and the stored postion as
     * position.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    /**
     * Called when the delete icon is tapped, with the same null adapter and postion arguments as
     * the header callback.
     */
    private BaseQuickAdapter.OnItemClickListener onItemDelClickListener;
    private Context _context;
    private View mView;
    private Unbinder unbinder;
    /**
     * Index that the owner assigns through setPostion and that is reported back through both click
     * callbacks; it stays 0 until set.
     */
    private int postion;
    /**
     * Created only in setValue, so getSwzktValue must not be called before setValue.
     */
    private SwzkListAdapter swzkListAdapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.linTop)
    LinearLayout linTop;
    @BindView(R.id.recycler_swzk)
    RecyclerView recycler_swzk;
    /**
     * The 24 ciZK slots are filled either by list index in setValue or by "condition_N" key in
     * setZKFields; each of those methods hides all of them first.
     */
    @BindView(R.id.ciZK1)
    CaptionInputSelectView ciZK1;
    @BindView(R.id.ciZK2)
    CaptionInputSelectView ciZK2;
    @BindView(R.id.ciZK3)
    CaptionInputSelectView ciZK3;
    @BindView(R.id.ciZK4)
    CaptionInputSelectView ciZK4;
    @BindView(R.id.ciZK5)
    CaptionInputSelectView ciZK5;
    @BindView(R.id.ciZK6)
    CaptionInputSelectView ciZK6;
    @BindView(R.id.ciZK7)
    CaptionInputSelectView ciZK7;
    @BindView(R.id.ciZK8)
    CaptionInputSelectView ciZK8;
    @BindView(R.id.ciZK9)
    CaptionInputSelectView ciZK9;
    @BindView(R.id.ciZK10)
    CaptionInputSelectView ciZK10;
    @BindView(R.id.ciZK11)
    CaptionInputSelectView ciZK11;
    @BindView(R.id.ciZK12)
    CaptionInputSelectView ciZK12;

    @BindView(R.id.ciZK13)
    CaptionInputSelectView ciZK13;
    @BindView(R.id.ciZK14)
    CaptionInputSelectView ciZK14;
    @BindView(R.id.ciZK15)
    CaptionInputSelectView ciZK15;
    @BindView(R.id.ciZK16)
    CaptionInputSelectView ciZK16;
    @BindView(R.id.ciZK17)
    CaptionInputSelectView ciZK17;
    @BindView(R.id.ciZK18)
    CaptionInputSelectView ciZK18;
    @BindView(R.id.ciZK19)
    CaptionInputSelectView ciZK19;
    @BindView(R.id.ciZK20)
    CaptionInputSelectView ciZK20;
    @BindView(R.id.ciZK21)
    CaptionInputSelectView ciZK21;
    @BindView(R.id.ciZK22)
    CaptionInputSelectView ciZK22;
    @BindView(R.id.ciZK23)
    CaptionInputSelectView ciZK23;
    @BindView(R.id.ciZK24)
    CaptionInputSelectView ciZK24;

    /**
     * First of the six method checkboxes. Each one owns llMethodN, ciGJCSN and ciGJQZN with the
     * same N, in the order BJF, SYF, CBF, JSKFF, JZDJ, QTFF.
     */
    @BindView(R.id.chkBJF)
    CheckBox chkBJF;
    /**
     * First of seven checkboxes whose texts are joined, each followed by a comma, into the "pt"
     * string for the calculation screen and for saving.
     */
    @BindView(R.id.chkQTSS_KT)
    CheckBox chkQTSSKT;
    @BindView(R.id.chkQTSS_YXDS)
    CheckBox chkQTSSYXDS;
    @BindView(R.id.chkQTSS_GDMQ)
    CheckBox chkQTSSGDMQ;
    @BindView(R.id.chkQTSS_DH)
    CheckBox chkQTSSDH;
    @BindView(R.id.chkQTSS_KDWL)
    CheckBox chkQTSSKDWL;
    @BindView(R.id.chkQTSS_NQ)
    CheckBox chkQTSSNQ;
    @BindView(R.id.chkQTSS_WU)
    CheckBox chkQTSSWU;
    @BindView(R.id.ciPGFF)
    TextView ciPGFF;

    @BindView(R.id.chkQTFF)
    CheckBox chkQTFF;
    @BindView(R.id.chkSYF)
    CheckBox chkSYF;
    @BindView(R.id.chkCBF)
    CheckBox chkCBF;
    @BindView(R.id.chkJSKFF)
    CheckBox chkJSKFF;
    @BindView(R.id.chkJZDJ)
    CheckBox chkJZDJ;
    /**
     * Holds the result and weight inputs of the first method; its checkbox listener shows or hides
     * it.
     */
    @BindView(R.id.llMethod1)
    LinearLayout llMethod1;
    @BindView(R.id.ciGJCS1)
    CaptionInputView ciGJCS1;

    @BindView(R.id.ciGJQZ1)
    CaptionInputView ciGJQZ1;
    @BindView(R.id.llMethod2)
    LinearLayout llMethod2;
    @BindView(R.id.ciGJCS2)
    CaptionInputView ciGJCS2;
    @BindView(R.id.ciGJQZ2)
    CaptionInputView ciGJQZ2;
    @BindView(R.id.llMethod3)
    LinearLayout llMethod3;
    @BindView(R.id.ciGJCS3)
    CaptionInputView ciGJCS3;
    @BindView(R.id.ciGJQZ3)
    CaptionInputView ciGJQZ3;
    @BindView(R.id.llMethod4)
    LinearLayout llMethod4;
    @BindView(R.id.ciGJCS4)
    CaptionInputView ciGJCS4;
    @BindView(R.id.ciGJQZ4)
    CaptionInputView ciGJQZ4;
    @BindView(R.id.llMethod5)
    LinearLayout llMethod5;
    @BindView(R.id.ciGJCS5)
    CaptionInputView ciGJCS5;
    @BindView(R.id.ciGJQZ5)
    CaptionInputView ciGJQZ5;
    @BindView(R.id.llMethod6)
    LinearLayout llMethod6;
    @BindView(R.id.ciGJCS6)
    CaptionInputView ciGJCS6;
    @BindView(R.id.ciGJQZ6)
    CaptionInputView ciGJQZ6;

    /**
     * Free-text name of the "other" method; it is shown only while chkQTFF is checked, and check()
     * requires it then.
     */
    @BindView(R.id.ciQTFF)
    CaptionInputView ciQTFF;

    /**
     * Optional receiver of every edit to the total field; null means no notification.
     */
    private OnEventListener mListener;
    /**
     * Area input; each edit recomputes the total through calcTotalAmount.
     */
    @BindView(R.id.ciPGMJ)
    CaptionInputView ciPGMJ;
    /**
     * Unit price; it is written by calcPrice results and by setValue, and it is not edited
     * directly in this class.
     */
    @BindView(R.id.ctPGDJ)
    CaptionTextView ctPGDJ;
    /**
     * Total input; it is overwritten by calcTotalAmount, it can also be edited by hand, and its
     * watcher flags any manual difference.
     */
    @BindView(R.id.ctPGZJ)
    CaptionInputView ctPGZJ;
    /**
     * Opens the calculation screen with the checked methods and facilities.
     */
    @BindView(R.id.tvPGJS)
    TextView tvPGJS;
    @BindView(R.id.llCalc)
    LinearLayout llCalc;
    @BindView(R.id.csQTPTSS)
    TextView csQTPTSS;
    /**
     * Last computed total, kept at six decimals; the total field's watcher compares against it,
     * and getTotalValue returns it.
     */
    private double total;
    /**
     * Zero unless the three-argument constructor supplied it. getValue treats zero as "no existing
     * son id" and sends 0 instead of the stored id.
     */
    private int id;
    private String check_value;
    /**
     * Source object from setValue; getValue dereferences it for the project ids, so setValue has
     * to be called before getValue.
     */
    private bizObjectList.ProjectObjectSonListDTO bizObject;

    /**
     * Inflation constructor used from XML; id stays 0.
     */
    public ControlSwzkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        mView = LayoutInflater.from(context).inflate(R.layout.layout_control_swzk, this, true);
        unbinder = ButterKnife.bind(this, mView);
        initListeners();
    }

    /**
     * Programmatic constructor; id stays 0, so getValue will report a son id of 0.
     */
    public ControlSwzkView(Context context, Boolean isFirst) {
        super(context);
        _context = context;
        mView = LayoutInflater.from(context).inflate(R.layout.layout_control_swzk, this, true);
        unbinder = ButterKnife.bind(this, mView);
        initListeners();

    }

    /**
     * Programmatic constructor that also records id, which decides whether getValue copies the
     * stored son id.
     */
    public ControlSwzkView(Context context, Boolean isFirst, int id) {
        super(context);
        _context = context;
        this.id = id;

        mView = LayoutInflater.from(context).inflate(R.layout.layout_control_swzk, this, true);
        unbinder = ButterKnife.bind(this, mView);
        initListeners();
    }

    /**
     * Any change to one of the twelve result or weight inputs reruns calcPrice and writes the
     * result into the unit price field.
     */
    private void addTextChangedListener(CaptionInputView captionEditText) {
        captionEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full weighted sum is recomputed on every keystroke, not only the changed
                // pair, so the price always reflects all checked methods.
                double price = calcPrice();
                ctPGDJ.setValue(price + "");
            }
        });
    }

    /**
     * Sums result × weight / 100 over the checked methods only; unchecked methods contribute
     * nothing even if their fields hold numbers. Example: method 1 checked with 10000 at 60 and
     * method 2 checked with 8000 at 40 gives 6000 + 3200 = 9200.0.
     */
    private double calcPrice() {
        double tmp = 0;
        if (chkBJF.isChecked()) {
            tmp += StringUtils.parseDouble(ciGJCS1.getValue()) * (StringUtils.parseDouble(ciGJQZ1.getValue()) / 100);
        }
        if (chkSYF.isChecked()) {
            tmp += StringUtils.parseDouble(ciGJCS2.getValue()) * (StringUtils.parseDouble(ciGJQZ2.getValue()) / 100);
        }
        if (chkCBF.isChecked()) {
            tmp += StringUtils.parseDouble(ciGJCS3.getValue()) * (StringUtils.parseDouble(ciGJQZ3.getValue()) / 100);
        }
        if (chkJSKFF.isChecked()) {
            tmp += StringUtils.parseDouble(ciGJCS4.getValue()) * (StringUtils.parseDouble(ciGJQZ4.getValue()) / 100);
        }
        if (chkJZDJ.isChecked()) {
            tmp += StringUtils.parseDouble(ciGJCS5.getValue()) * (StringUtils.parseDouble(ciGJQZ5.getValue()) / 100);
        }
        if (chkQTFF.isChecked()) {
            tmp += StringUtils.parseDouble(ciGJCS6.getValue()) * (StringUtils.parseDouble(ciGJQZ6.getValue()) / 100);
        }
        // new BigDecimal(double) takes the exact binary value of tmp, and HALF_UP at three
        // decimals then trims float noise such as 9200.000000001 back to 9200.0.
        BigDecimal bg = new BigDecimal(tmp);
        tmp = bg.setScale(3, RoundingMode.HALF_UP).doubleValue();
        return tmp;

    }

    /**
     * Total = unit price × area / 10000, then rounded HALF_UP to six places and shown with five.
     * Example: price 9200 and area 120 give 1104000 / 10000 = 110.4, stored as 110.4 and displayed
     * as "110.40000".
     */
    private void calcTotalAmount() {
        total = StringUtils.parseDouble(ctPGDJ.getValue()) * StringUtils.parseDouble(ciPGMJ.getValue()) / 10000;
        // total keeps six decimals while the display keeps five; the total field's watcher
        // compares both in five-decimal form, so the extra digit does not by itself flag a manual
        // value.
        total = new BigDecimal(total).setScale(6, RoundingMode.HALF_UP).doubleValue();
        BigDecimal bg = new BigDecimal(total);
        Log.d("total", total + "");
        // Writing the field here also fires the total field's watcher, which clears the manual
        // caption and notifies mListener.
        ctPGZJ.setValue("" + String.format("%.5f", total));
    }

    /**
     * Wires the header and delete taps, the six method toggles, the result, weight, area and total
     * watchers, and the calculation button. The constructors call it right after ButterKnife.bind
     * because every view it touches must already be bound.
     */
    private void initListeners() {
        ivDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDelClickListener != null) {
                    // The adapter argument is null because this view is not an adapter item;
                    // receivers must rely on the view and the position only.
                    onItemDelClickListener.onItemClick(null, view, postion);
                }
            }
        });
        linTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, view, postion);
                }
            }
        });

        // Each method toggle shows or hides its input pair, renames both captions from the
        // checkbox text, and then redistributes the weights.
        chkBJF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llMethod1.setVisibility(VISIBLE);
                } else {
                    llMethod1.setVisibility(GONE);
                }
                // The captions are rebuilt from the checkbox's current text on every toggle, so
                // changing the checkbox label in the layout also changes these captions.
                ciGJCS1.setCaption(chkBJF.getText().toString() + "测算结果(元)：");
                ciGJQZ1.setCaption(chkBJF.getText().toString() + "权重(%)：");
                // calcWeightRatio overwrites the weight of every checked method with an equal
                // share, so hand-entered weights are reset whenever any method is toggled.
                calcWeightRatio();

            }
        });
        chkSYF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llMethod2.setVisibility(VISIBLE);
                } else {
                    llMethod2.setVisibility(GONE);
                }
                ciGJCS2.setCaption(chkSYF.getText().toString() + "测算结果(元)：");
                ciGJQZ2.setCaption(chkSYF.getText().toString() + "权重(%)：");
                calcWeightRatio();
            }
        });

        chkCBF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llMethod3.setVisibility(VISIBLE);
                } else {
                    llMethod3.setVisibility(GONE);
                }
                ciGJCS3.setCaption(chkCBF.getText().toString() + "测算结果(元)：");
                ciGJQZ3.setCaption(chkCBF.getText().toString() + "权重(%)：");
                calcWeightRatio();
            }
        });
        chkJSKFF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llMethod4.setVisibility(VISIBLE);
                } else {
                    llMethod4.setVisibility(GONE);
                }
                ciGJCS4.setCaption(chkJSKFF.getText().toString() + "测算结果(元)：");
                ciGJQZ4.setCaption(chkJSKFF.getText().toString() + "权重(%)：");
                calcWeightRatio();
            }
        });
        chkJZDJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llMethod5.setVisibility(VISIBLE);
                } else {
                    llMethod5.setVisibility(GONE);
                }
                ciGJCS5.setCaption(chkJZDJ.getText().toString() + "测算结果(元)：");
                ciGJQZ5.setCaption(chkJZDJ.getText().toString() + "权重(%)：");
                calcWeightRatio();
            }
        });
        // The "other" method also reveals ciQTFF, the name input that check() requires while this
        // box is checked.
        chkQTFF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ciQTFF.setVisibility(VISIBLE);
                    llMethod6.setVisibility(VISIBLE);
                } else {
                    ciQTFF.setVisibility(GONE);
                    llMethod6.setVisibility(GONE);
                }
                ciGJCS6.setCaption(chkQTFF.getText().toString() + "测算结果(元)：");
                ciGJQZ6.setCaption(chkQTFF.getText().toString() + "权重(%)：");
                calcWeightRatio();
            }
        });

        // Six result and six weight inputs share one watcher type, so any of the twelve triggers
        // the same full price recomputation.
        addTextChangedListener(ciGJCS1);
        addTextChangedListener(ciGJCS2);
        addTextChangedListener(ciGJCS3);
        addTextChangedListener(ciGJCS4);
        addTextChangedListener(ciGJCS5);
        addTextChangedListener(ciGJCS6);
        addTextChangedListener(ciGJQZ1);
        addTextChangedListener(ciGJQZ2);
        addTextChangedListener(ciGJQZ3);
        addTextChangedListener(ciGJQZ4);
        addTextChangedListener(ciGJQZ5);
        addTextChangedListener(ciGJQZ6);
        // Only area edits trigger calcTotalAmount; the total is derived from the unit price
        // already shown at that moment.
        ciPGMJ.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calcTotalAmount();
            }
        });
        // Watches the total field both for programmatic writes from calcTotalAmount or setValue
        // and for hand edits.
        ctPGZJ.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The caption is flagged as a manual value whenever the field value differs from
                // the last computed total, both in five-decimal form. An empty field leaves the caption
                // unchanged.
                String total2 = String.format("%.5f", total);
                if (!ctPGZJ.getValue().equals("")) {
                    // Example: after a computed total of 110.4 the reference is "110.40000";
                    // typing 110.4 matches and restores the plain caption, while typing 111 does
                    // not and adds the red manual-value marker.
                    if (!total2.equals(String.format("%.5f", StringUtils.parseDouble(ctPGZJ.getValue())))) {
                        ctPGZJ.setCaption("评估总价(万元)：" + "<font color = '#ff0000'><b>手工取值</b></font>");
                    } else {
                        ctPGZJ.setCaption("评估总价(万元)：");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener receives the raw field text after every change, including empty
                // text while the user clears the field.
                if (mListener != null) {
                    mListener.onTotalAmountChanged(ctPGZJ.getValue());
                }
            }
        });

        // Collects the checked method labels and facility labels and starts
        // SurveyObjectCalcActivity with them and this view's id.
        tvPGJS.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String type = "";
                if (chkBJF.isChecked()) {
                    type += chkBJF.getText().toString() + ",";
                }
                if (chkSYF.isChecked()) {
                    type += chkSYF.getText().toString() + ",";
                }
                if (chkCBF.isChecked()) {
                    type += chkCBF.getText().toString() + ",";
                }
                if (chkJSKFF.isChecked()) {
                    type += chkJSKFF.getText().toString() + ",";
                }
                if (chkJZDJ.isChecked()) {
                    type += chkJZDJ.getText().toString() + ",";
                }
                // The "other" method contributes its checkbox text with no trailing comma, unlike
                // the five before it. getValue uses the ciQTFF text instead, so the two strings
                // can differ.
                if (chkQTFF.isChecked()) {
                    type += chkQTFF.getText().toString();
                }
                // Same facility list and separator rule as in getValue: every checked label is
                // followed by a comma, so a non-empty pt always ends with one.
                String pt = "";
                if (chkQTSSKT.isChecked()) {
                    pt += chkQTSSKT.getText().toString() + ",";
                }
                if (chkQTSSYXDS.isChecked()) {
                    pt += chkQTSSYXDS.getText().toString() + ",";
                }
                if (chkQTSSGDMQ.isChecked()) {
                    pt += chkQTSSGDMQ.getText().toString() + ",";
                }
                if (chkQTSSDH.isChecked()) {
                    pt += chkQTSSDH.getText().toString() + ",";
                }
                if (chkQTSSKDWL.isChecked()) {
                    pt += chkQTSSKDWL.getText().toString() + ",";
                }
                if (chkQTSSNQ.isChecked()) {
                    pt += chkQTSSNQ.getText().toString() + ",";
                }
                if (chkQTSSWU.isChecked()) {
                    pt += chkQTSSWU.getText().toString() + ",";
                }

                // The extras are passed under the keys "calcType", "pt" and "id"; the receiving
                // activity reads them by those names.
                Intent intent = new Intent(getContext(), SurveyObjectCalcActivity.class);
                intent.putExtra("calcType", type);
                intent.putExtra("pt", pt);
                intent.putExtra("id", id);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Counts the checked methods and gives each the same share of 100, rounded HALF_UP to two
     * places, then refreshes the unit price. Example: three checked methods get 100/3 = 33.333…
     * shown as 33.33, and the sum of 99.99 still passes check() because Math.round gives 100.
     */
    private void calcWeightRatio() {
        int count = 0;
        if (chkBJF.isChecked()) {
            count = count + 1;
        }
        if (chkSYF.isChecked()) {
            count = count + 1;
        }
        if (chkCBF.isChecked()) {
            count = count + 1;
        }
        if (chkJSKFF.isChecked()) {
            count = count + 1;
        }
        if (chkJZDJ.isChecked()) {
            count = count + 1;
        }
        if (chkQTFF.isChecked()) {
            count = count + 1;
        }


        String value = "";
        // With no method checked, value stays empty and no weight field is written, because every
        // write below is guarded by its checkbox; the price then comes from an empty sum.
        if (count > 0) {
            // The share is computed in double and rounded to two places: 1 method gives 100.0, 2
            // give 50.0, 4 give 25.0 and 6 give 16.67.
            BigDecimal bg = new BigDecimal((double) 1 / count * 100);
            value = bg.setScale(2, RoundingMode.HALF_UP).doubleValue() + "";
        }
        if (chkBJF.isChecked()) {
            ciGJQZ1.setValue("" + value);
        }
        if (chkSYF.isChecked()) {
            ciGJQZ2.setValue("" + value);
        }
        if (chkCBF.isChecked()) {
            ciGJQZ3.setValue("" + value);
        }
        if (chkJSKFF.isChecked()) {
            ciGJQZ4.setValue("" + value);
        }
        if (chkJZDJ.isChecked()) {
            ciGJQZ5.setValue("" + value);
        }
        if (chkQTFF.isChecked()) {
            ciGJQZ6.setValue("" + value);
        }
        //计算单价
        ctPGDJ.setValue("" + calcPrice());

    }

    /**
     * Returns the last value computed by calcTotalAmount, not the field text; after a hand edit
     * this differs from getTotalAmount.
     */
    public String getTotalValue() {
        return total + "";
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Position previously set by the owner; it is reported unchanged in both click callbacks.
     */
    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public BaseQuickAdapter.OnItemClickListener getOnItemDelClickListener() {
        return onItemDelClickListener;
    }

    public void setOnItemDelClickListener(BaseQuickAdapter.OnItemClickListener onItemDelClickListener) {
        this.onItemDelClickListener = onItemDelClickListener;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Hides or shows only the delete icon; the delete callback stays registered.
     */
    public void setDelVisibility(boolean isVisibility) {
        ivDel.setVisibility(isVisibility ? VISIBLE : GONE);
    }


    /**
     * Returns a new list holding the adapter's current entities. The list is separate, but the
     * entity objects are the same ones the adapter edits, so later UI edits show through. It
     * requires that setValue has created the adapter.
     */
    public List<BaseFieldEntity> getSwzktValue() {
        List<BaseFieldEntity> list = new ArrayList<>();
        list.addAll(swzkListAdapter.getData());
        return list;
    }

    /**
     * Builds the save payload from the current UI state plus the ids kept from setValue, so
     * setValue must run first or bizObject is null.
     */
    public biz_object_son_entity.SonListDTO getValue() {
        biz_object_son_entity.SonListDTO son = new biz_object_son_entity.SonListDTO();
        // id of 0 marks a block with no existing son id, so 0 is sent instead of the stored
        // project_object_son_id.
        if (id == 0) {
            son.setProject_object_son_id(0);
        } else {
            son.setProject_object_son_id(bizObject.getProject_object_son_id());
        }
        son.setProject_id(bizObject.getProject_id());
        // The purpose text is always sent empty while its id is copied from the source object.
        son.setAppraisal_purpose("");
        son.setAppraisal_purpose_id(bizObject.getAppraisal_purpose_id());
        son.setProject_object_id(bizObject.getProject_object_id());
        String pt = "";
        if (chkQTSSKT.isChecked()) {
            pt += chkQTSSKT.getText().toString() + ",";
        }
        if (chkQTSSYXDS.isChecked()) {
            pt += chkQTSSYXDS.getText().toString() + ",";
        }
        if (chkQTSSGDMQ.isChecked()) {
            pt += chkQTSSGDMQ.getText().toString() + ",";
        }
        if (chkQTSSDH.isChecked()) {
            pt += chkQTSSDH.getText().toString() + ",";
        }
        if (chkQTSSKDWL.isChecked()) {
            pt += chkQTSSKDWL.getText().toString() + ",";
        }
        if (chkQTSSNQ.isChecked()) {
            pt += chkQTSSNQ.getText().toString() + ",";
        }
        if (chkQTSSWU.isChecked()) {
            pt += chkQTSSWU.getText().toString() + ",";
        }

        // Method labels are joined with commas in checkbox order; the "other" method appends the
        // typed ciQTFF name, which setValue later recognises as a token that matches no checkbox.
        String type = "";
        if (chkBJF.isChecked()) {
            type += chkBJF.getText().toString() + ",";
        }
        if (chkSYF.isChecked()) {
            type += chkSYF.getText().toString() + ",";
        }
        if (chkCBF.isChecked()) {
            type += chkCBF.getText().toString() + ",";
        }
        if (chkJSKFF.isChecked()) {
            type += chkJSKFF.getText().toString() + ",";
        }
        if (chkJZDJ.isChecked()) {
            type += chkJZDJ.getText().toString() + ",";
        }
        if (chkQTFF.isChecked()) {
            type += ciQTFF.getValue();
        }

        Log.w("calcType", type);

        son.setCalc_type(type);
        // All six amounts and rates are saved whether their methods are checked or not, so values
        // of hidden methods are kept on the next load.
        son.setCalc_amount_1(StringUtils.parseDouble(ciGJCS1.getValue()));
        son.setCalc_amount_2(StringUtils.parseDouble(ciGJCS2.getValue()));
        son.setCalc_amount_3(StringUtils.parseDouble(ciGJCS3.getValue()));
        son.setCalc_amount_4(StringUtils.parseDouble(ciGJCS4.getValue()));
        son.setCalc_amount_5(StringUtils.parseDouble(ciGJCS5.getValue()));
        son.setCalc_amount_6(StringUtils.parseDouble(ciGJCS6.getValue()));
        son.setCalc_rate_1(StringUtils.parseDouble(ciGJQZ1.getValue()));
        son.setCalc_rate_2(StringUtils.parseDouble(ciGJQZ2.getValue()));
        son.setCalc_rate_3(StringUtils.parseDouble(ciGJQZ3.getValue()));
        son.setCalc_rate_4(StringUtils.parseDouble(ciGJQZ4.getValue()));
        son.setCalc_rate_5(StringUtils.parseDouble(ciGJQZ5.getValue()));
        son.setCalc_rate_6(StringUtils.parseDouble(ciGJQZ6.getValue()));
        // Area, price and total are parsed from the field text, so a hand-edited total is saved as
        // typed rather than the computed one.
        son.setArea(StringUtils.parseDouble(ciPGMJ.getValue()));
        son.setPrice(StringUtils.parseDouble(ctPGDJ.getValue()));
        son.setCalc_total(StringUtils.parseDouble(ctPGZJ.getValue()));
        return son;
    }

    public void setCheckValue(String str) {
        this.check_value = str;
    }

    /**
     * Shows a list dialog of the given strings. A pick, by tap or by confirm, is written both to
     * the clicked select view and to the field entity, so the adapter data used by getSwzktValue
     * reflects the choice.
     */
    private void showSelectDialog(List<String> dataEntities, BaseFieldEntity item, CaptionSelectView tvSelect) {
        List<ListItem> items = new ArrayList<>();
        for (String bean : dataEntities) {
            items.add(new ListItem(0, bean));
        }
        String title = "";
        // The "danxuanshuru" ui_type selects the alternate title and enables the dialog's
        // free-input row; any other type gets a plain pick list.
        if (item.getUi_type().equals("danxuanshuru")) {
            title = "请选择或输入";
        } else {
            title = "请选择";
        }
        ListSelectDialog dialog = new ListSelectDialog(getContext(), title, items, false);
        if (item.getUi_type().equals("danxuanshuru")) {
            dialog.setInputVisibility(true);
        }
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping a row writes its name to both targets and closes the dialog at once.
                tvSelect.setValue(items.get(position).getName());
                item.setValue(items.get(position).getName());
                dialog.dismiss();

            }
        });

        dialog.setOnButtonClickListener(new ListSelectDialog.OnButtonClickListener() {
            @Override
            public void onConfirmButtonClick(List<ListItem> selectedItems) {
                // On confirm only the first selected item is used.
                tvSelect.setValue(selectedItems.get(0).getName());
                item.setValue(selectedItems.get(0).getName());
                dialog.dismiss();
            }

            @Override
            public void onImportClick() {

            }
        });
        dialog.show();
    }

    /**
     * Loads one saved object into the view. It installs the field list adapter, fills up to 24
     * condition slots by index, restores the checked methods from calc_type, and then writes the
     * stored numbers and input filters.
     */
    public void setValue(bizObjectList.ProjectObjectSonListDTO son) {
        // The adapter wraps the object's ShiWuList, and bizObject keeps the whole object for later
        // reads by getValue.
        swzkListAdapter = new SwzkListAdapter(getContext(), son.getShiWuList());
        bizObject = son;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_swzk.setLayoutManager(linearLayoutManager);
        // Stable ids let the RecyclerView keep item views matched to items across data changes.
        swzkListAdapter.setHasStableIds(true);
        recycler_swzk.setAdapter(swzkListAdapter);
        swzkListAdapter.notifyDataSetChanged();
        // Adapter callbacks route select taps to the list dialog and date taps to the date picker,
        // and write checkbox and text edits straight into the field entity.
        swzkListAdapter.setOnItemClickListener(new SwzkListAdapter.OnButtonClickListener() {
            @Override
            public void onClick(CaptionSelectView view, BaseFieldEntity item) {
                List<String> classList = item.getClassList();
                showSelectDialog(classList, item, view);
            }

            @Override
            public void onLongClick(CaptionSelectView view, BaseFieldEntity item) {

            }

            @Override
            public void onDateClick(CaptionSelectView view, BaseFieldEntity item) {
                showTimePicker(view, item);
            }

            @Override
            public void onCheckClick(boolean value, BaseFieldEntity item) {
                if (value) {
                    item.setValue("true");
                } else {
                    item.setValue("false");
                }
            }

            @Override
            public void onEditClick(String content, BaseFieldEntity item) {
                item.setValue(content);
            }

            @Override
            public void onReuseClick() {

            }

            @Override
            public void onReuseEditClick(String content, BaseFieldEntity item) {

            }
        });

        // All 24 slots are hidden first so that slots left over from an earlier call do not stay
        // visible.
        ciZK1.setVisibility(GONE);
        ciZK2.setVisibility(GONE);
        ciZK3.setVisibility(GONE);
        ciZK4.setVisibility(GONE);
        ciZK5.setVisibility(GONE);
        ciZK6.setVisibility(GONE);
        ciZK7.setVisibility(GONE);
        ciZK8.setVisibility(GONE);
        ciZK9.setVisibility(GONE);
        ciZK10.setVisibility(GONE);
        ciZK11.setVisibility(GONE);
        ciZK12.setVisibility(GONE);
        ciZK13.setVisibility(GONE);
        ciZK14.setVisibility(GONE);
        ciZK15.setVisibility(GONE);
        ciZK16.setVisibility(GONE);
        ciZK17.setVisibility(GONE);
        ciZK18.setVisibility(GONE);
        ciZK19.setVisibility(GONE);
        ciZK20.setVisibility(GONE);
        ciZK21.setVisibility(GONE);
        ciZK22.setVisibility(GONE);
        ciZK23.setVisibility(GONE);
        ciZK24.setVisibility(GONE);


        // The body does not depend on i, so every pass makes the same assignments; the result is
        // that slot N shows entry N-1 when that entry has a non-empty label. An empty list skips
        // the loop and leaves all slots hidden, and entries past the 24th get no slot.
        for (int i = 0; i < son.getShiWuList().size(); i++) {


            // The size guard keeps get(0)..get(23) in range; a blank label leaves the matching
            // slot hidden even when the entry exists.
            if (son.getShiWuList().size() >= 1 && !StringUtils.getString(son.getShiWuList().get(0).getLabel()).equals("")) {
                ciZK1.setVisibility(VISIBLE);
                ciZK1.setCaption(StringUtils.getString(son.getShiWuList().get(0).getLabel()));
                ciZK1.setValue(StringUtils.getString(son.getShiWuList().get(0).getValue()));
            }
            if (son.getShiWuList().size() >= 2 && !StringUtils.getString(son.getShiWuList().get(1).getLabel()).equals("")) {
                ciZK2.setVisibility(VISIBLE);
                ciZK2.setCaption(StringUtils.getString(son.getShiWuList().get(1).getLabel()));
                ciZK2.setValue(StringUtils.getString(son.getShiWuList().get(1).getValue()));
            }
            if (son.getShiWuList().size() >= 3 && !StringUtils.getString(son.getShiWuList().get(2).getLabel()).equals("")) {
                ciZK3.setVisibility(VISIBLE);
                ciZK3.setCaption(StringUtils.getString(son.getShiWuList().get(2).getLabel()));
                ciZK3.setValue(StringUtils.getString(son.getShiWuList().get(2).getValue()));
            }
            if (son.getShiWuList().size() >= 4 && !StringUtils.getString(son.getShiWuList().get(3).getLabel()).equals("")) {
                ciZK4.setVisibility(VISIBLE);
                ciZK4.setCaption(StringUtils.getString(son.getShiWuList().get(3).getLabel()));
                ciZK4.setValue(StringUtils.getString(son.getShiWuList().get(3).getValue()));
            }
            if (son.getShiWuList().size() >= 5 && !StringUtils.getString(son.getShiWuList().get(4).getLabel()).equals("")) {
                ciZK5.setVisibility(VISIBLE);
                ciZK5.setCaption(StringUtils.getString(son.getShiWuList().get(4).getLabel()));
                ciZK5.setValue(StringUtils.getString(son.getShiWuList().get(4).getValue()));
            }
            if (son.getShiWuList().size() >= 6 && !StringUtils.getString(son.getShiWuList().get(5).getLabel()).equals("")) {
                ciZK6.setVisibility(VISIBLE);
                ciZK6.setCaption(StringUtils.getString(son.getShiWuList().get(5).getLabel()));
                ciZK6.setValue(StringUtils.getString(son.getShiWuList().get(5).getValue()));
            }
            if (son.getShiWuList().size() >= 7 && !StringUtils.getString(son.getShiWuList().get(6).getLabel()).equals("")) {
                ciZK7.setVisibility(VISIBLE);
                ciZK7.setCaption(StringUtils.getString(son.getShiWuList().get(6).getLabel()));
                ciZK7.setValue(StringUtils.getString(son.getShiWuList().get(6).getValue()));
            }
            if (son.getShiWuList().size() >= 8 && !StringUtils.getString(son.getShiWuList().get(7).getLabel()).equals("")) {
                ciZK8.setVisibility(VISIBLE);
                ciZK8.setCaption(StringUtils.getString(son.getShiWuList().get(7).getLabel()));
                ciZK8.setValue(StringUtils.getString(son.getShiWuList().get(7).getValue()));
            }
            if (son.getShiWuList().size() >= 9 && !StringUtils.getString(son.getShiWuList().get(8).getLabel()).equals("")) {
                ciZK9.setVisibility(VISIBLE);
                ciZK9.setCaption(StringUtils.getString(son.getShiWuList().get(8).getLabel()));
                ciZK9.setValue(StringUtils.getString(son.getShiWuList().get(8).getValue()));
            }
            if (son.getShiWuList().size() >= 10 && !StringUtils.getString(son.getShiWuList().get(9).getLabel()).equals("")) {
                ciZK10.setVisibility(VISIBLE);
                ciZK10.setCaption(StringUtils.getString(son.getShiWuList().get(9).getLabel()));
                ciZK10.setValue(StringUtils.getString(son.getShiWuList().get(9).getValue()));
            }
            if (son.getShiWuList().size() >= 11 && !StringUtils.getString(son.getShiWuList().get(10).getLabel()).equals("")) {
                ciZK11.setVisibility(VISIBLE);
                ciZK11.setCaption(StringUtils.getString(son.getShiWuList().get(10).getLabel()));
                ciZK11.setValue(StringUtils.getString(son.getShiWuList().get(10).getValue()));
            }
            if (son.getShiWuList().size() >= 12 && !StringUtils.getString(son.getShiWuList().get(11).getLabel()).equals("")) {
                ciZK12.setVisibility(VISIBLE);
                ciZK12.setCaption(StringUtils.getString(son.getShiWuList().get(11).getLabel()));
                ciZK12.setValue(StringUtils.getString(son.getShiWuList().get(11).getValue()));
            }
            if (son.getShiWuList().size() >= 13 && !StringUtils.getString(son.getShiWuList().get(12).getLabel()).equals("")) {
                ciZK13.setVisibility(VISIBLE);
                ciZK13.setCaption(StringUtils.getString(son.getShiWuList().get(12).getLabel()));
                ciZK13.setValue(StringUtils.getString(son.getShiWuList().get(12).getValue()));
            }
            if (son.getShiWuList().size() >= 14 && !StringUtils.getString(son.getShiWuList().get(13).getLabel()).equals("")) {
                ciZK14.setVisibility(VISIBLE);
                ciZK14.setCaption(StringUtils.getString(son.getShiWuList().get(13).getLabel()));
                ciZK14.setValue(StringUtils.getString(son.getShiWuList().get(13).getValue()));
            }
            if (son.getShiWuList().size() >= 15 && !StringUtils.getString(son.getShiWuList().get(14).getLabel()).equals("")) {
                ciZK15.setVisibility(VISIBLE);
                ciZK15.setCaption(StringUtils.getString(son.getShiWuList().get(14).getLabel()));
                ciZK15.setValue(StringUtils.getString(son.getShiWuList().get(14).getValue()));
            }
            if (son.getShiWuList().size() >= 16 && !StringUtils.getString(son.getShiWuList().get(15).getLabel()).equals("")) {
                ciZK16.setVisibility(VISIBLE);
                ciZK16.setCaption(StringUtils.getString(son.getShiWuList().get(15).getLabel()));
                ciZK16.setValue(StringUtils.getString(son.getShiWuList().get(15).getValue()));
            }
            if (son.getShiWuList().size() >= 17 && !StringUtils.getString(son.getShiWuList().get(16).getLabel()).equals("")) {
                ciZK17.setVisibility(VISIBLE);
                ciZK17.setCaption(StringUtils.getString(son.getShiWuList().get(16).getLabel()));
                ciZK17.setValue(StringUtils.getString(son.getShiWuList().get(16).getValue()));
            }
            if (son.getShiWuList().size() >= 18 && !StringUtils.getString(son.getShiWuList().get(17).getLabel()).equals("")) {
                ciZK18.setVisibility(VISIBLE);
                ciZK18.setCaption(StringUtils.getString(son.getShiWuList().get(17).getLabel()));
                ciZK18.setValue(StringUtils.getString(son.getShiWuList().get(17).getValue()));
            }
            if (son.getShiWuList().size() >= 19 && !StringUtils.getString(son.getShiWuList().get(18).getLabel()).equals("")) {
                ciZK19.setVisibility(VISIBLE);
                ciZK19.setCaption(StringUtils.getString(son.getShiWuList().get(18).getLabel()));
                ciZK19.setValue(StringUtils.getString(son.getShiWuList().get(18).getValue()));
            }
            if (son.getShiWuList().size() >= 20 && !StringUtils.getString(son.getShiWuList().get(19).getLabel()).equals("")) {
                ciZK20.setVisibility(VISIBLE);
                ciZK20.setCaption(StringUtils.getString(son.getShiWuList().get(19).getLabel()));
                ciZK20.setValue(StringUtils.getString(son.getShiWuList().get(19).getValue()));
            }
            if (son.getShiWuList().size() >= 21 && !StringUtils.getString(son.getShiWuList().get(20).getLabel()).equals("")) {
                ciZK21.setVisibility(VISIBLE);
                ciZK21.setCaption(StringUtils.getString(son.getShiWuList().get(20).getLabel()));
                ciZK21.setValue(StringUtils.getString(son.getShiWuList().get(20).getValue()));
            }
            if (son.getShiWuList().size() >= 22 && !StringUtils.getString(son.getShiWuList().get(21).getLabel()).equals("")) {
                ciZK22.setVisibility(VISIBLE);
                ciZK22.setCaption(StringUtils.getString(son.getShiWuList().get(21).getLabel()));
                ciZK22.setValue(StringUtils.getString(son.getShiWuList().get(21).getValue()));
            }
            if (son.getShiWuList().size() >= 23 && !StringUtils.getString(son.getShiWuList().get(22).getLabel()).equals("")) {
                ciZK23.setVisibility(VISIBLE);
                ciZK23.setCaption(StringUtils.getString(son.getShiWuList().get(22).getLabel()));
                ciZK23.setValue(StringUtils.getString(son.getShiWuList().get(22).getValue()));
            }
            if (son.getShiWuList().size() >= 24 && !StringUtils.getString(son.getShiWuList().get(23).getLabel()).equals("")) {
                ciZK24.setVisibility(VISIBLE);
                ciZK24.setCaption(StringUtils.getString(son.getShiWuList().get(23).getLabel()));
                ciZK24.setValue(StringUtils.getString(son.getShiWuList().get(23).getValue()));
            }
        }

        // Rebuilds the method checkboxes from the comma-separated calc_type written by getValue.
        // Empty tokens from trailing commas are skipped. Example: "<BJF text>,<SYF text>,Foo"
        // checks BJF, SYF and the other method, and puts "Foo" into ciQTFF.
        if (!TextUtils.isEmpty(son.getCalc_type())) {
            String[] calcTypes = son.getCalc_type().split(",");
            for (String calcType : calcTypes) {
                if (!TextUtils.isEmpty(calcType)) {
                    if (calcType.equals(chkBJF.getText().toString())) {
                        chkBJF.setChecked(true);
                    } else if (calcType.equals(chkSYF.getText().toString())) {
                        chkSYF.setChecked(true);
                    } else if (calcType.equals(chkCBF.getText().toString())) {
                        chkCBF.setChecked(true);
                    } else if (calcType.equals(chkJSKFF.getText().toString())) {
                        chkJSKFF.setChecked(true);
                    } else if (calcType.equals(chkJZDJ.getText().toString())) {
                        chkJZDJ.setChecked(true);
                    } else if (calcType.equals(chkQTFF.getText().toString())) {
                        // A token equal to the other method's own label only checks the box; the
                        // name field is left as it was.
                        chkQTFF.setChecked(true);
                    } else {
                        // Any token that matches no label is taken as the custom name of the other
                        // method.
                        chkQTFF.setChecked(true);
                        ciQTFF.setValue(calcType);
                    }
                }

            }
        }

        // These writes come after the checkboxes are restored on purpose: checking a box runs
        // calcWeightRatio and replaces the weights with equal shares, so writing the stored rates
        // afterwards keeps the saved weights.
        ciGJCS1.setValue("" + son.getCalc_amount_1());
        ciGJCS2.setValue("" + son.getCalc_amount_2());
        ciGJCS3.setValue("" + son.getCalc_amount_3());
        ciGJCS4.setValue("" + son.getCalc_amount_4());
        ciGJCS5.setValue("" + son.getCalc_amount_5());
        ciGJCS6.setValue("" + son.getCalc_amount_6());
        ciGJQZ1.setValue("" + son.getCalc_rate_1());
        ciGJQZ2.setValue("" + son.getCalc_rate_2());
        ciGJQZ3.setValue("" + son.getCalc_rate_3());
        ciGJQZ4.setValue("" + son.getCalc_rate_4());
        ciGJQZ5.setValue("" + son.getCalc_rate_5());
        ciGJQZ6.setValue("" + son.getCalc_rate_6());
        // Area, price and total are written after the results and rates so that the stored price
        // and total, and not values recomputed by the watchers along the way, are what remain in
        // the fields.
        ciPGMJ.setValue("" + son.getArea());
        ctPGDJ.setValue("" + son.getPrice());
        ctPGZJ.setValue("" + son.getCalc_total());

        // The same filter arguments are applied to all fourteen numeric inputs: six results, six
        // weights, area and total.
        ciGJCS1.setNumFilters(999999999, 0, 2);
        ciGJCS2.setNumFilters(999999999, 0, 2);
        ciGJCS3.setNumFilters(999999999, 0, 2);
        ciGJCS4.setNumFilters(999999999, 0, 2);
        ciGJCS5.setNumFilters(999999999, 0, 2);
        ciGJCS6.setNumFilters(999999999, 0, 2);

        ciGJQZ1.setNumFilters(999999999, 0, 2);
        ciGJQZ2.setNumFilters(999999999, 0, 2);
        ciGJQZ3.setNumFilters(999999999, 0, 2);
        ciGJQZ4.setNumFilters(999999999, 0, 2);
        ciGJQZ5.setNumFilters(999999999, 0, 2);
        ciGJQZ6.setNumFilters(999999999, 0, 2);

        ciPGMJ.setNumFilters(999999999, 0, 2);
        ctPGZJ.setNumFilters(999999999, 0, 2);

    }

    /**
     * Shows only the condition slots whose "condition_N" key appears in the list, for N from 1 to
     * 24, with that entry's title and alternatives. Keys outside that range are ignored, and if a
     * key repeats, the later entry's title and data win.
     */
    public void setZKFields(List<sys_field_configEntity> list) {
        ciZK1.setVisibility(GONE);
        ciZK2.setVisibility(GONE);
        ciZK3.setVisibility(GONE);
        ciZK4.setVisibility(GONE);
        ciZK5.setVisibility(GONE);
        ciZK6.setVisibility(GONE);
        ciZK7.setVisibility(GONE);
        ciZK8.setVisibility(GONE);
        ciZK9.setVisibility(GONE);
        ciZK10.setVisibility(GONE);
        ciZK11.setVisibility(GONE);
        ciZK12.setVisibility(GONE);
        ciZK13.setVisibility(GONE);
        ciZK14.setVisibility(GONE);
        ciZK15.setVisibility(GONE);
        ciZK16.setVisibility(GONE);
        ciZK17.setVisibility(GONE);
        ciZK18.setVisibility(GONE);
        ciZK19.setVisibility(GONE);
        ciZK20.setVisibility(GONE);
        ciZK21.setVisibility(GONE);
        ciZK22.setVisibility(GONE);
        ciZK23.setVisibility(GONE);
        ciZK24.setVisibility(GONE);

        // Every entry is tested against all 24 keys, so the list may come in any order.
        for (sys_field_configEntity entity : list) {
            if (entity.getField_key().equals("condition_1")) {
                ciZK1.setVisibility(VISIBLE);
                ciZK1.setCaption(entity.getField_title());
                ciZK1.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_2")) {
                ciZK2.setVisibility(VISIBLE);
                ciZK2.setCaption(entity.getField_title());
                ciZK2.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_3")) {
                ciZK3.setVisibility(VISIBLE);
                ciZK3.setCaption(entity.getField_title());
                ciZK3.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_4")) {
                ciZK4.setVisibility(VISIBLE);
                ciZK4.setCaption(entity.getField_title());
                ciZK4.setData(entity.getAlternative());
            }

            if (entity.getField_key().equals("condition_5")) {
                ciZK5.setVisibility(VISIBLE);
                ciZK5.setCaption(entity.getField_title());
                ciZK5.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_6")) {
                ciZK6.setVisibility(VISIBLE);
                ciZK6.setCaption(entity.getField_title());
                ciZK6.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_7")) {
                ciZK7.setVisibility(VISIBLE);
                ciZK7.setCaption(entity.getField_title());
                ciZK7.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_8")) {
                ciZK8.setVisibility(VISIBLE);
                ciZK8.setCaption(entity.getField_title());
                ciZK8.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_9")) {
                ciZK9.setVisibility(VISIBLE);
                ciZK9.setCaption(entity.getField_title());
                ciZK9.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_10")) {
                ciZK10.setVisibility(VISIBLE);
                ciZK10.setCaption(entity.getField_title());
                ciZK10.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_11")) {
                ciZK11.setVisibility(VISIBLE);
                ciZK11.setCaption(entity.getField_title());
                ciZK11.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_12")) {
                ciZK12.setVisibility(VISIBLE);
                ciZK12.setCaption(entity.getField_title());
                ciZK12.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_13")) {
                ciZK13.setVisibility(VISIBLE);
                ciZK13.setCaption(entity.getField_title());
                ciZK13.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_14")) {
                ciZK14.setVisibility(VISIBLE);
                ciZK14.setCaption(entity.getField_title());
                ciZK14.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_15")) {
                ciZK15.setVisibility(VISIBLE);
                ciZK15.setCaption(entity.getField_title());
                ciZK15.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_16")) {
                ciZK16.setVisibility(VISIBLE);
                ciZK16.setCaption(entity.getField_title());
                ciZK16.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_17")) {
                ciZK17.setVisibility(VISIBLE);
                ciZK17.setCaption(entity.getField_title());
                ciZK17.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_18")) {
                ciZK18.setVisibility(VISIBLE);
                ciZK18.setCaption(entity.getField_title());
                ciZK18.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_19")) {
                ciZK19.setVisibility(VISIBLE);
                ciZK19.setCaption(entity.getField_title());
                ciZK19.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_20")) {
                ciZK20.setVisibility(VISIBLE);
                ciZK20.setCaption(entity.getField_title());
                ciZK20.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_21")) {
                ciZK21.setVisibility(VISIBLE);
                ciZK21.setCaption(entity.getField_title());
                ciZK21.setData(entity.getAlternative());
            }

            if (entity.getField_key().equals("condition_22")) {
                ciZK22.setVisibility(VISIBLE);
                ciZK22.setCaption(entity.getField_title());
                ciZK22.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_23")) {
                ciZK23.setVisibility(VISIBLE);
                ciZK23.setCaption(entity.getField_title());
                ciZK23.setData(entity.getAlternative());
            }
            if (entity.getField_key().equals("condition_24")) {
                ciZK24.setVisibility(VISIBLE);
                ciZK24.setCaption(entity.getField_title());
                ciZK24.setData(entity.getAlternative());
            }
        }
    }

    /**
     * Validates the block in a fixed order and stops at the first failure with a toast:
     * other-method name, weight sum, empty total, then zero area, price and total. It returns true
     * only when every check passes.
     */
    public boolean check() {

        // The other-method name is required only while its checkbox is checked.
        if (chkQTFF.isChecked()) {
            if (TextUtils.isEmpty(ciQTFF.getValue())) {
                ToastUtil.showShortToast("请输入其他方法名称");
                return false;
            }
        }


        // Only checked methods count towards the sum, so leftover weights of unchecked methods are
        // ignored.
        double weight = 0;
        if (chkBJF.isChecked()) {
            weight = weight + StringUtils.parseDouble(ciGJQZ1.getValue());
        }
        if (chkSYF.isChecked()) {
            weight = weight + StringUtils.parseDouble(ciGJQZ2.getValue());
        }
        if (chkCBF.isChecked()) {
            weight = weight + StringUtils.parseDouble(ciGJQZ3.getValue());
        }
        if (chkJSKFF.isChecked()) {
            weight = weight + StringUtils.parseDouble(ciGJQZ4.getValue());
        }
        if (chkJZDJ.isChecked()) {
            weight = weight + StringUtils.parseDouble(ciGJQZ5.getValue());
        }
        if (chkQTFF.isChecked()) {
            weight = weight + StringUtils.parseDouble(ciGJQZ6.getValue());
        }

        // Requires Math.round(sum) to equal 100. Example: 33.33 × 3 = 99.99 rounds to 100 and
        // passes; 50 + 49.4 = 99.4 rounds to 99 and fails; 99.5 rounds to 100 and passes.
        if (Math.round(weight) <= 100 && Math.round(weight) >= 100) {

        } else {
            ToastUtil.showShortToast(tvTitle.getText().toString() + ":评估方法权重合计必须等于100，请检查修改您权重分配");
            return false;
        }

        // An empty total fails here, before the numeric checks below are reached.
        if (ctPGZJ.getValue().isEmpty()) {
            ToastUtil.showShortToast(tvTitle.getText().toString() + ":评估总价不能为空");
            return false;
        }

        // Each numeric check sits in its own try: text that Double.parseDouble rejects is only
        // logged, and validation goes on to the next check instead of failing.
        try {
            if (Double.parseDouble(ciPGMJ.getValue()) == 0) {
                ToastUtil.showShortToast(tvTitle.getText().toString() + ":评估面积不能0");
                return false;
            }
        } catch (Exception e) {
            Log.d("error", e.getMessage());
        }
        try {
            if (Double.parseDouble(ctPGDJ.getValue()) == 0) {
                ToastUtil.showShortToast(tvTitle.getText().toString() + ":评估单价不能0");
                return false;
            }
        } catch (Exception e) {
            Log.d("error", e.getMessage());
        }
        try {
            if (Double.parseDouble(ctPGZJ.getValue()) == 0) {
                ToastUtil.showShortToast(tvTitle.getText().toString() + ":评估总价不能0");
                return false;
            }
        } catch (Exception e) {
            Log.d("error", e.getMessage());
        }
        return true;
    }

    /**
     * Opens a picker for year, month and day only, preset from the view's current text. The chosen
     * date is written as "yyyy-MM-dd" to both the select view and the field entity, the same form
     * that the preset is read back from.
     */
    private void showTimePicker(CaptionSelectView tvTime, BaseFieldEntity item) {
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
                item.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        // Confirming in the picker runs the OnTimeSelectListener above; cancelling leaves both
        // targets unchanged.
        pvTime.show();
    }

    /**
     * Parses the total field as shown, so a hand-edited total is returned here, unlike
     * getTotalValue.
     */
    public double getTotalAmount() {
        return StringUtils.parseDouble(ctPGZJ.getValue());
    }

    /**
     * Replaces any earlier listener; passing null stops the total notifications.
     */
    public void setOnEventListener(OnEventListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the total field's text after every change to it, whether the change came from a
     * recalculation, from setValue or from a hand edit.
     */
    public interface OnEventListener {
        void onTotalAmountChanged(String totalAmount);
    }
}
