/*
 * Lets the user create or edit a report-numbering rule and shows a live sample number built from
 * the current form values. initViews wires the select lists, text watchers, checkbox pairs and a
 * digit-count dialog. Each change calls changeData, which rebuilds a throwaway ReportRulesEntity
 * from the widgets, applies the serial-reset rules against the current time and writes the result
 * into tvName. In edit mode the presenter loads the record by id and getIdSuccess fills the form.
 * The Save button validates required fields, builds an entity and passes it to the presenter's add
 * or edit, whose success callbacks set RESULT_OK and close the screen. The serial width is kept in
 * order_num, which the dialog, the preview and the save path all share.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.contract.ReportRulesAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.ReportRulesEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.ReportRulesAddPresenter;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * class: 报告编号规则添加或编辑
 *
 */
public class ReportRulesAddActivity extends BaseActivity<ReportRulesAddContract.View, ReportRulesAddContract.Presenter> implements ReportRulesAddContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.edGZMC)
    CaptionInputView edGZMC;
    @BindView(R.id.edBHQZ)
    CaptionInputView edBHQZ;
    @BindView(R.id.edBHLJ)
    CaptionInputView edBHLJ;
    @BindView(R.id.edBHHZ)
    CaptionInputView edBHHZ;
    @BindView(R.id.csBHNFWS)
    CaptionInputSelectView csBHNFWS;
    @BindView(R.id.csBHYFWS)
    CaptionInputSelectView csBHYFWS;
    @BindView(R.id.csNum)
    CaptionInputSelectView csNum;
    /**
     * Start value of the serial. Every preview and the save path parse its text with
     * StringUtils.toInt, and Save refuses it when it is empty.
     */
    @BindView(R.id.edXHQSZ)
    EditText edXHQSZ;
    @BindView(R.id.tvBHRQ)
    CaptionTextView tvBHRQ;
    /**
     * Shows the record's current serial number. It is made visible only in edit mode.
     */
    @BindView(R.id.edXHDQZ)
    CaptionTextView edXHDQZ;
    /**
     * chkYp and chkZp form an exclusive pair. Save stores type 0 when chkYp is checked, otherwise
     * 1.
     */
    @BindView(R.id.chkYp)
    CheckBox chkYp;
    @BindView(R.id.chkZp)
    CheckBox chkZp;
    /**
     * chkNoShow and chkShow form an exclusive pair that sets the day flag: chkNoShow checked gives
     * 0, otherwise 1.
     */
    @BindView(R.id.chkNoShow)
    CheckBox chkNoShow;
    @BindView(R.id.chkShow)
    CheckBox chkShow;

    /**
     * Year options, where item_id tells changeData how to format the year. 0 drops it, 2 keeps its
     * last two characters, and any other id (here 4) keeps it whole.
     */
    private List<ListItem> listItems1 = new ArrayList<>();
    /**
     * Month options: item_id 0 drops the month, 1 prints it without padding, and 2 pads it to two
     * digits.
     */
    private List<ListItem> listItems2 = new ArrayList<>();
    /**
     * Serial digit count, used as the zero-padding width in changeData and saved as order_number.
     * It starts at 2 and is changed only by the digit dialog or a loaded record.
     */
    private int order_num = 2;

    @Override
    public ReportRulesAddContract.Presenter createPresenter() {
        return new ReportRulesAddPresenter(mContext);
    }

    @Override
    public ReportRulesAddContract.View createView() {
        return this;
    }

    /**
     * Gives the presenter a transformer from bindToLifecycle so its streams can be bound to this
     * activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_rules_add;
    }

    @Override
    public void getError(int error) {

    }

    @Override
    public void initViews() {
        // Each option label shows the current year in the format that choice would produce.
        listItems1.add(new ListItem(0, "不显示"));
        listItems1.add(new ListItem(2, "后两位 例:" + DateUtils.getSystemDateYYYY().substring(2)));
        listItems1.add(new ListItem(4, "完  整 例:" + DateUtils.getSystemDateYYYY()));
        csBHNFWS.setDataTitleList(listItems1, "请选择");
        csBHNFWS.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem listItem) {
                // The vid keeps the chosen item_id as text; changeData and Save parse it back into
                // the format code.
                csBHNFWS.setVid(listItem.getItem_id()+"");
                csBHNFWS.setValue(listItem.getName());
                // Rebuilds the sample number. chkNoShow unchecked means the day flag passed in is
                // 1.
                tvName.setText(changeData(edGZMC, edBHQZ, edBHLJ, edBHHZ, csBHNFWS, csBHYFWS,
                        !chkNoShow.isChecked() ? 1 : 0, order_num, StringUtils.toInt(edXHQSZ.getText().toString())));
            }
        });

        listItems2.add(new ListItem(0, "不显示"));
        listItems2.add(new ListItem(1, "一位数 例：A（十月份）"));
        listItems2.add(new ListItem(2, "两位数 例：05（五月份）"));
        csBHYFWS.setDataTitleList(listItems2, "请选择");
        csBHYFWS.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem listItem) {
                csBHYFWS.setVid(listItem.getItem_id()+"");
                csBHYFWS.setValue(listItem.getName());
                tvName.setText(changeData(edGZMC, edBHQZ, edBHLJ, edBHHZ, csBHNFWS, csBHYFWS,
                        !chkNoShow.isChecked() ? 1 : 0, order_num, StringUtils.toInt(edXHQSZ.getText().toString())));
            }
        });

        // Opens the digit-count dialog seeded with the current order_num; the dialog writes the
        // result back into csNum and order_num.
        csNum.setSearchOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                serialNumberDialog("请选择序号位数", order_num, csNum);
            }
        });

        // Edit mode loads the record asynchronously and fills the form in getIdSuccess. Add mode
        // sets the defaults instead: first year and month options, two serial digits, start value
        // 1.
        if (getBundleValue("type").equals("edit")) {
            mPresenter.getByID(getBundleIntValue("id"));
            edXHDQZ.setVisibility(View.VISIBLE);
            tvBHRQ.setVisibility(View.VISIBLE);
        } else {
            csBHYFWS.setValue(listItems2.get(0).getName());
            csBHYFWS.setVid(listItems2.get(0).getId());

            csBHNFWS.setValue(listItems1.get(0).getName());
            csBHNFWS.setVid(listItems1.get(0).getId());

            csNum.setValue("2");
            edXHQSZ.setText("1");
            // The current number and its date belong to a saved record, so they stay hidden when
            // adding.
            edXHDQZ.setVisibility(View.GONE);
            tvBHRQ.setVisibility(View.GONE);

            // Until a field changes, the sample line shows the name passed in the extras rather
            // than a computed number.
            tvName.setText(getBundleValue("name"));
        }

        // Prefix, connector and suffix each recompute the sample after their text changes. The
        // rule name has no watcher because changeData leaves it out of the output.
        edBHQZ.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvName.setText(changeData(edGZMC, edBHQZ, edBHLJ, edBHHZ, csBHNFWS, csBHYFWS,
                        !chkNoShow.isChecked() ? 1 : 0, order_num, StringUtils.toInt(edXHQSZ.getText().toString())));
            }
        });

        edBHLJ.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvName.setText(changeData(edGZMC, edBHQZ, edBHLJ, edBHHZ, csBHNFWS, csBHYFWS,
                        !chkNoShow.isChecked() ? 1 : 0, order_num, StringUtils.toInt(edXHQSZ.getText().toString())));
            }
        });

        edBHHZ.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvName.setText(changeData(edGZMC, edBHQZ, edBHLJ, edBHHZ, csBHNFWS, csBHYFWS,
                        !chkNoShow.isChecked() ? 1 : 0, order_num, StringUtils.toInt(edXHQSZ.getText().toString())));
            }
        });

        // Each box sets its partner to the opposite state. The chain stops because setChecked only
        // notifies listeners on a real state change, so the partner's call back changes nothing.
        chkYp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkZp.setChecked(!isChecked);
            }
        });

        chkZp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkYp.setChecked(!isChecked);
            }
        });

        // Same exclusive-pair logic as above, plus a preview refresh, since the day flag changes
        // how the serial resets.
        chkNoShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkShow.setChecked(!isChecked);
                tvName.setText(changeData(edGZMC, edBHQZ, edBHLJ, edBHHZ, csBHNFWS, csBHYFWS,
                        !chkNoShow.isChecked() ? 1 : 0, order_num, StringUtils.toInt(edXHQSZ.getText().toString())));
            }
        });

        chkShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkNoShow.setChecked(!isChecked);
                tvName.setText(changeData(edGZMC, edBHQZ, edBHLJ, edBHHZ, csBHNFWS, csBHYFWS,
                        !chkNoShow.isChecked() ? 1 : 0, order_num, StringUtils.toInt(edXHQSZ.getText().toString())));
            }
        });

        // A plain EditText, so it uses addTextChangedListener directly; the start value feeds the
        // serial in the preview.
        edXHQSZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvName.setText(changeData(edGZMC, edBHQZ, edBHLJ, edBHHZ, csBHNFWS, csBHYFWS,
                        !chkNoShow.isChecked() ? 1 : 0, order_num, StringUtils.toInt(edXHQSZ.getText().toString())));
            }
        });
    }

    /**
     * Shows a seek-bar dialog for choosing the serial digit count, from 2 to 6. num is the
     * starting value. On confirm, the count goes to view, order_num and the preview; cancel leaves
     * all of them unchanged.
     */
    public void serialNumberDialog(String title, int num, CaptionInputSelectView view) {
        AlertDialog dialog_group_num;
        dialog_group_num = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialog_group_num.setCanceledOnTouchOutside(false);
        dialog_group_num.show();
        Window window = dialog_group_num.getWindow();
        // Clearing this flag lets the dialog window interact with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The custom layout is set after show() so it replaces the content the dialog installs
        // when it is shown.
        window.setContentView(R.layout.dialog_group_num);
        WindowManager.LayoutParams p = window.getAttributes();
        //获取屏幕的高宽
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            p.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(p);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        final TextView tvSeekBarCount = window.findViewById(R.id.tvSeekBarCount);
        SeekBar seekBar = window.findViewById(R.id.SeekBar);
        tvTitle.setText(title);
        // Progress 0..4 maps to 2..6 digits through an offset of 2; for example, num 3 starts at
        // progress 1.
        seekBar.setMax(4);
        seekBar.setProgress(num - 2);
        tvSeekBarCount.setText(num + "");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeekBarCount.setText((progress + 2) + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Confirm reads the count back from the label rather than the seek bar, so the label and
        // order_num stay equal.
        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setValue(tvSeekBarCount.getText().toString());
                order_num = StringUtils.toInt(tvSeekBarCount.getText().toString());
                tvName.setText(changeData(edGZMC, edBHQZ, edBHLJ, edBHHZ, csBHNFWS, csBHYFWS,
                        !chkNoShow.isChecked() ? 1 : 0, order_num, StringUtils.toInt(edXHQSZ.getText().toString())));
                dialog_group_num.dismiss();
            }
        });
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_group_num.dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Places the toolbar under the status bar and asks for light status-bar text.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same type extra that chose the mode in initViews picks the title.
        mTvTitle.setText(getBundleValue("type").equals("edit") ? "编辑编号规则" : "新增编号规则");

        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first empty field, so each tap shows at
                // most one toast.
                if (edGZMC.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请输入规则名称");
                    return;
                }

                if (edBHQZ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请输入编号前缀");
                    return;
                }

                if (edBHLJ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请输入编号连接");
                    return;
                }

                if (edBHHZ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请输入编号后缀");
                    return;
                }

                if (edXHQSZ.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("请输入编号序号起始值");
                    return;
                }

                ReportRulesEntity entity = new ReportRulesEntity();
                entity.setName(edGZMC.getValue());
                entity.setPrefix(edBHQZ.getValue());
                entity.setConnect(edBHLJ.getValue());
                entity.setSuffix(edBHHZ.getValue());
                // Year and month codes come from the select vids, which are set by the option
                // lists or by getIdSuccess.
                entity.setYear_number(StringUtils.toInt(csBHNFWS.getVid()));
                entity.setMonth_number(StringUtils.toInt(csBHYFWS.getVid()));
                entity.setDay_number(!chkNoShow.isChecked() ? 1 : 0);
                entity.setStart_number(StringUtils.toInt(edXHQSZ.getText().toString()));
                entity.setOrder_number(order_num);
                entity.setType(!chkYp.isChecked() ? 1 : 0);
                // Edit sends the id from the extras so the presenter updates that record; add
                // leaves the id unset.
                if (getBundleValue("type").equals("edit")) {
                    entity.setId(getBundleIntValue("id"));
                    mPresenter.edit(entity);
                } else {
                    mPresenter.add(entity);
                }
            }
        });
    }

    /**
     * Called by the presenter after a successful add; data is the message shown in the toast.
     */
    @Override
    public void add_success(String data) {
        ToastUtil.showShortToast(data);
        // RESULT_OK tells the caller the list changed.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Same exit as add_success, so the caller also gets RESULT_OK after an edit.
     */
    @Override
    public void edit_success(String data) {
        ToastUtil.showShortToast(data);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the form from a loaded record. The year and month selects get both their label,
     * through getName, and their vid, so the preview and Save read the loaded codes.
     */
    @Override
    public void getIdSuccess(ReportRulesEntity data) {
        edGZMC.setValue(data.getName());
        edBHQZ.setValue(data.getPrefix());
        edBHLJ.setValue(data.getConnect());
        edBHHZ.setValue(data.getSuffix());
        edXHQSZ.setText(data.getStart_number() + "");
        edXHDQZ.setValue(data.getCurrent_number() + "");
        tvBHRQ.setValue(data.getCurrent_number_date());
        getName(listItems1, data.getYear_number(), csBHNFWS);
        getName(listItems2, data.getMonth_number(), csBHYFWS);
        csBHYFWS.setVid(data.getMonth_number() + "");
        csBHNFWS.setVid(data.getYear_number() + "");
        // order_num is updated before the checkbox calls below, because the chkNoShow/chkShow
        // listeners refresh the preview using it.
        order_num = data.getOrder_number();
        csNum.setValue(data.getOrder_number() + "");
        // The date row is shown only when the record has a current-number date.
        tvBHRQ.setVisibility(data.getCurrent_number_date() == null ? View.GONE : View.VISIBLE);
        // Type 0 checks chkYp and day flag 0 checks chkNoShow, the same mapping Save uses in
        // reverse.
        chkYp.setChecked(data.getType() == 0);
        chkZp.setChecked(data.getType() == 1);
        chkNoShow.setChecked(data.getDay_number() == 0);
        chkShow.setChecked(data.getDay_number() == 1);
    }

    /**
     * Computes the sample number without saving anything. It builds a fresh entity from the
     * widgets. If that entity has no current-number date, the date is set to now and the current
     * number to start - 1, so the same-date branches below yield the start value itself. The
     * output is prefix + first four characters of the current time + connector + year + month +
     * day + zero-padded serial + suffix. The parameters shadow the fields of the same names.
     */
    public String changeData(CaptionInputView edGZMC, CaptionInputView edBHQZ, CaptionInputView edBHLJ, CaptionInputView edBHHZ,
                             CaptionInputSelectView csBHNFWS, CaptionInputSelectView csBHYFWS,
                             int day_number, int order_number, int start_number) {
        ReportRulesEntity entity = new ReportRulesEntity();
        entity.setName(edGZMC.getValue());
        entity.setPrefix(edBHQZ.getValue());
        entity.setConnect(edBHLJ.getValue());
        entity.setSuffix(edBHHZ.getValue());
        entity.setYear_number(StringUtils.toInt(csBHNFWS.getVid()));
        entity.setMonth_number(StringUtils.toInt(csBHYFWS.getVid()));
        entity.setOrder_number(order_number);
        entity.setStart_number(start_number);
        entity.setDay_number(day_number);

        // This string is sliced as year at 0-4, month at 5-7 and day at 8-10, both in the
        // comparisons and in the output.
        String currentTime = DateUtils.getSystemDateTime();

        if (entity.getCurrent_number_date() == null) {
            entity.setCurrent_number_date(currentTime);
            entity.setCurrent_number(entity.getStart_number() - 1);
        }

        String year = DateUtils.getSystemDateYYYY();
        String month = DateUtils.getSystemDateMM();
        String day = DateUtils.getSystemDateDD();

        // Year code 4 has no case and keeps the full year.
        switch (entity.getYear_number()) {
            case 0:
                year = "";
                break;
            case 2:
                year = year.substring(2);
                break;
        }

        // The day is printed whenever the year is and dropped along with it; the day flag does not
        // affect this.
        if (entity.getYear_number() == 0) {
            day = "";
        }

        // Each month case also decides the serial. If the stored date is in the same period, the
        // serial continues at current number + 1; in a new period it restarts at the start value.
        switch (entity.getMonth_number()) {
            case 0:
                month = "";
                // Without a month, only a change of year restarts the serial.
                if (entity.getCurrent_number_date().substring(0, 4).equals(currentTime.substring(0, 4))) {
                    entity.setCurrent_number(entity.getCurrent_number() + 1);
                } else {
                    entity.setCurrent_number(entity.getStart_number());
                }
                break;
            case 1:
                // Parsing drops the leading zero, e.g. month "05" becomes "5".
                month = String.valueOf(Integer.parseInt(month));
                if (entity.getCurrent_number_date().substring(0, 4).equals(currentTime.substring(0, 4))) {
                    // Within the same year and month, the same day continues. A different day
                    // continues only when the day flag is 0; otherwise the serial restarts at the
                    // start value.
                    if (entity.getCurrent_number_date().substring(5, 7).equals(currentTime.substring(5, 7))) {
                        if (entity.getCurrent_number_date().substring(8, 10).equals(currentTime.substring(8, 10))) {
                            entity.setCurrent_number(entity.getCurrent_number() + 1);
                        } else {
                            if (entity.getDay_number() == 0) {
                                entity.setCurrent_number(entity.getCurrent_number() + 1);
                            } else {
                                entity.setCurrent_number(entity.getStart_number());
                            }
                        }
                    } else {
                        entity.setCurrent_number(entity.getStart_number());
                    }
                } else {
                    entity.setCurrent_number(entity.getStart_number());
                }
                break;
            case 2:
                // Pads to two digits, e.g. month 5 gives "05". The reset rules below are the same
                // as in case 1.
                month = String.format("%02d", Integer.parseInt(month));
                if (entity.getCurrent_number_date().substring(0, 4).equals(currentTime.substring(0, 4))) {
                    if (entity.getCurrent_number_date().substring(5, 7).equals(currentTime.substring(5, 7))) {
                        if (entity.getCurrent_number_date().substring(8, 10).equals(currentTime.substring(8, 10))) {
                            entity.setCurrent_number(entity.getCurrent_number() + 1);
                        } else {
                            if (entity.getDay_number() == 0) {
                                entity.setCurrent_number(entity.getCurrent_number() + 1);
                            } else {
                                entity.setCurrent_number(entity.getStart_number());
                            }
                        }
                    } else {
                        entity.setCurrent_number(entity.getStart_number());
                    }
                } else {
                    entity.setCurrent_number(entity.getStart_number());
                }
                break;
        }

        // The width comes from order_number, e.g. order 3 and serial 7 give "007". A serial wider
        // than that, such as 1234 with order 3, prints in full.
        String current_number = String.format("%0" + entity.getOrder_number() + "d", entity.getCurrent_number());
        return entity.getPrefix() + currentTime.substring(0, 4) + entity.getConnect() + year + month + day + current_number + entity.getSuffix();
    }

    /**
     * Sets the select's label to the option whose item_id equals serial_number. With no match the
     * label stays as it was; if several match, the last one wins. The parameter name shadows a
     * field, but it receives whichever select the caller passes.
     */
    public void getName(List<ListItem> list, int serial_number, CaptionInputSelectView csBHNFWS) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItem_id() == serial_number) {
                csBHNFWS.setValue(list.get(i).getName());
            }
        }
    }

}
