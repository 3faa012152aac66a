/*
 * A quantity stepper: a LinearLayout with decrease and increase buttons around an EditText,
 * keeping the value at or below goods_storage. Button clicks change amount while the text watcher
 * is detached, then notify the listener once if the value moved. Typed text goes through
 * afterTextChanged, which parses it, clamps it to goods_storage and notifies. Sizes come from
 * styleable attributes that the constructor reads by index.
 */
package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welnerix.appraisal_assistant.R;

/**
 * 商品选择数量的自定义View
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AmountView";

    private Button btnDecrease;//减少按钮
    private Button btnIncrease;//增加按钮

    private EditText etAmount;//当前的数量

    /**
     * The last value set by a click or parsed from text; clicks step from this field, not from
     * getAmount().
     */
    private int amount = 1;//初始值

    /**
     * Upper bound for both increments and typed values.
     */
    private int goods_storage = 9999999;

    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);
        //为两个按钮设置事件
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        //监听EditText的内容改变事件
        etAmount.addTextChangedListener(this);

        //获取xml文件中定义的属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Attributes are read by position in R.styleable.AmountView, so indices 0 to 3 must match
        // the declaration order there. Defaults are WRAP_CONTENT button width, a text width of 80
        // px and sizes of 0, which leave the layout's own text size.
        int buttonWidth = typedArray.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        int textWidth = typedArray.getDimensionPixelSize(3, 80);
        int textSize = typedArray.getDimensionPixelSize(2, 0);
        int buttonTextSize = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();

        //设置按钮宽度
        LayoutParams btnLp = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnLp);
        btnIncrease.setLayoutParams(btnLp);
        //设置按钮字体大小
        if (buttonTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        //设置文本框宽度
        LayoutParams tvLp = new LayoutParams(textWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(tvLp);
        //设置文本框字体大小
        if (textSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }


    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * Does not re-check the current amount against the new bound.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * setText runs afterTextChanged, so the value is clamped and reported there. For example, with
     * storage 10, setAmount(15) writes "10", the watcher fires again, parses 10 and notifies with
     * 10.
     */
    public void setAmount(int amount) {
        etAmount.setText(amount + "");
    }

    /**
     * Parses the current text, so it throws NumberFormatException when the field is empty or not
     * numeric.
     */
    public int getAmount() {
        return Integer.parseInt(etAmount.getText().toString());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        int oldAmount = amount;
        // Detached so the setText below does not also notify through afterTextChanged, which would
        // report one click twice.
        etAmount.removeTextChangedListener(this);
        if (id == R.id.btnDecrease) {//按钮减
            // The lower bound of 1 is enforced only here; typed values of 0 or below are accepted
            // by afterTextChanged.
            if (amount > 1) {
                amount = amount - 1;
                etAmount.setText(amount + "");
            }
        } else if (id == R.id.btnIncrease) {//按钮加
            if (amount < goods_storage) {
                amount = amount + 1;
                etAmount.setText(amount + "");
            }
        }
        etAmount.addTextChangedListener(this);
        //输入框失去焦点
        etAmount.clearFocus();
        // At the bounds, e.g. amount 1 and decrease, amount equals oldAmount, so no callback is
        // made.
        if (mListener != null && amount != oldAmount) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field keeps the previous amount and sends no notification.
        if (s.toString().isEmpty()) {
            return;
        }
        try {
            amount = Integer.valueOf(s.toString());
        } catch (NumberFormatException e) {
            // Text that is not a valid int, such as a lone "-" or a number beyond int range,
            // becomes MAX_VALUE, which always exceeds goods_storage and is replaced below.
            amount = Integer.MAX_VALUE;
        }
        if (amount > goods_storage) {
            // This setText re-enters afterTextChanged with goods_storage itself, and that second
            // pass notifies, so a clamped entry reports the bound once.
            etAmount.setText(goods_storage + "");
        } else {
            if (mListener != null) {
                mListener.onAmountChange(this, amount);
            }
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
