/*
 * A compound LinearLayout that inflates eight checkboxes and converts between them and a
 * comma-separated string. ButterKnife binds the checkbox fields in the constructor, and every
 * other method relies on that binding. check(int) applies a preset by level, setChecked(String)
 * marks boxes from fixed label strings, and getCheckValue() joins the displayed text of the
 * checked boxes. The two string methods round-trip only if the layout's checkbox texts equal the
 * strings setChecked compares against.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnerix.appraisal_assistant.R;

public class ControDevelopLevelView extends LinearLayout {
    private Context _context;
    private View mView;
    private Unbinder unbinder;
    public ControDevelopLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        mView = LayoutInflater.from(context).inflate(R.layout.layout_develop_level, this, true);
        // Binding must come after inflation because the annotated ids are looked up inside mView.
        unbinder = ButterKnife.bind(this, mView);

    }
    @BindView(R.id.chkTL) CheckBox chkTL;
    @BindView(R.id.chkTD) CheckBox chkTD;
    @BindView(R.id.chkGS) CheckBox chkGS;
    @BindView(R.id.chkPS) CheckBox chkPS;
    @BindView(R.id.chkTX) CheckBox chkTX;
    @BindView(R.id.chkTQ) CheckBox chkTQ;
    @BindView(R.id.chkTN) CheckBox chkTN;
    @BindView(R.id.chkDMPZ) CheckBox chkDMPZ;
    /**
     * Starts from a cleared state: level 3 or 4 checks TL, TD and GS, level 5 also checks PS and
     * TX, and anything below 3 leaves all boxes unchecked. TQ, TN and DMPZ are never set here.
     */
    public void check(int level){
        clear();
        if (level >= 3) {
            chkTL.setChecked(true);
            chkTD.setChecked(true);
            chkGS.setChecked(true);
        }
        if (level == 5) {
            chkPS.setChecked(true);
            chkTX.setChecked(true);
        }
    }
    private void clear(){
        chkTL.setChecked(false);
        chkTD.setChecked(false);
        chkGS.setChecked(false);
        chkPS.setChecked(false);
        chkTX.setChecked(false);
        chkTQ.setChecked(false);
        chkTN.setChecked(false);
        chkDMPZ.setChecked(false);
    }
    /**
     * Only adds checks, so boxes that are already checked stay checked. Tokens are not trimmed, so
     * in "a, b" the second token keeps its leading space and matches nothing. Unknown tokens are
     * ignored.
     */
    public void setChecked(String value){
        if (TextUtils.isEmpty(value))return;
        String[] vals = value.split(",");
        for (String val:vals) {
            if (val.equals("通路"))chkTL.setChecked(true);
            else if (val.equals("通电"))chkTD.setChecked(true);
            else if (val.equals("供水"))chkGS.setChecked(true);
            else if (val.equals("排水"))chkPS.setChecked(true);
            else if (val.equals("通讯"))chkTX.setChecked(true);
            else if (val.equals("通气"))chkTQ.setChecked(true);
            else if (val.equals("通暖"))chkTN.setChecked(true);
            else if (val.equals("场地平整"))chkDMPZ.setChecked(true);
        }

    }
    /**
     * A comma is added only once sr is non-empty, so with TL and GS checked the result is TL's
     * text, a comma, then GS's text. With nothing checked the result is the empty string. TD is
     * read before TL.
     */
    public String getCheckValue(){
        String sr = "";
        if (chkTD.isChecked())sr+=chkTD.getText().toString();
        if (chkTL.isChecked())sr+=((sr.equals("")?chkTL.getText().toString():("," + chkTL.getText().toString())));
        if (chkGS.isChecked())sr+=((sr.equals("")?chkGS.getText().toString():("," + chkGS.getText().toString())));
        if (chkPS.isChecked())sr+=((sr.equals("")?chkPS.getText().toString():("," + chkPS.getText().toString())));
        if (chkTX.isChecked())sr+=((sr.equals("")?chkTX.getText().toString():("," + chkTX.getText().toString())));
        if (chkTQ.isChecked())sr+=((sr.equals("")?chkTQ.getText().toString():("," + chkTQ.getText().toString())));
        if (chkTN.isChecked())sr+=((sr.equals("")?chkTN.getText().toString():("," + chkTN.getText().toString())));
        if (chkDMPZ.isChecked())sr+=((sr.equals("")?chkDMPZ.getText().toString():("," + chkDMPZ.getText().toString())));
        return sr;
    }
}
