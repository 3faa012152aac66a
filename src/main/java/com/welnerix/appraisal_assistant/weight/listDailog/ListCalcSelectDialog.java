/*
 * Shows a caller-supplied list of ListItem objects in a dialog that is 80% of the activity's
 * display width, in either single-select or multi-select mode, with an optional free-text input
 * row. Selection state lives on the shared ListItem objects themselves. Single-select marks the
 * tapped item by name and forwards the tap to the item click listener. Multi-select toggles items
 * by id and reports all selected items through OnButtonClickListener when confirm_btn is pressed.
 * The input row's confirm button wraps the typed text in a new ListItem, passes it to the same
 * listener and then dismisses. setInputVisibility and setInputValue take effect through onCreate,
 * while showConfirmButton, setInputCaption and getInputValue use views that exist only after
 * onCreate has run.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ListCalcSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Cast to Activity in onCreate and in the adapter, so it must be an Activity.
     */
    Context context;
    private List<ListItem> list;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private OnButtonClickListener buttonClickListener;
    /**
     * Read only in onCreate, so changing it after the dialog is created has no effect on the input
     * row.
     */
    private boolean inputVisibile = false;
    /**
     * Buffers a value given before the views exist; onCreate copies it into etContent.
     */
    private String mInputValue = "";
    int layoutRes;
    private Button confirmBtn;
    /**
     * Reassigned by every getView call, so it refers to the row view bound most recently.
     */
    private EditText textViewName;
    private TextView tv_add;
    private String title = "";
    private String mKeyword = "";
    private RelativeLayout llInput;
    private EditText etContent;
    private Button btnConfirm;
    private TextView tvInputCaption;

    /**
     * 多选
     */
    private boolean isMultiple = false;

    public ListCalcSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ListCalcSelectDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public ListCalcSelectDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public ListCalcSelectDialog(Context context, String title, List<ListItem> list, int layoutRes) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = layoutRes;
        this.title = title;
        this.list = list;
    }

    /**
     * 多选
     */
    public ListCalcSelectDialog(Context context, String title, List<ListItem> list, boolean isMultiple) {
        super(context, R.style.dialogStyle);
        this.context = context;
        // Always uses R.layout.layout_list, unlike the other constructors, which take the layout
        // from the caller.
        this.layoutRes = R.layout.layout_list;
        this.title = title;
        this.list = list;
        this.isMultiple = isMultiple;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
    }

    /**
     * The content layout must contain every id looked up below, because the results are used
     * without null checks.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        final ListView lstItem = (ListView) findViewById(R.id.lstItem);
        // The adapter wraps the same list object, so selection flags set in the click handlers are
        // what getView reads.
        final ListItemAdapter adapterItem = new ListItemAdapter(((Activity) context), list, lstItem);
        lstItem.setAdapter(adapterItem);
        lstItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Single mode matches by name, so all items sharing the tapped name become
                // selected: for names [A, B, A], tapping index 0 selects items 0 and 2.
                if (!isMultiple) {
                    itemClickListener.onItemClick(parent, view, position, id);
                    for (ListItem item : list) {
                        if (item.getName().equals(adapterItem.getItem(position).getName())) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }
                } else {
                    // Multi mode flips only the items whose id equals the tapped one, then redraws
                    // so the checkbox state is re-read.
                    for (ListItem item : list) {
                        if (item.getId().equals(adapterItem.getItem(position).getId())) {
                            item.setSelected(!item.isSelected());
                        }
                    }
                    adapterItem.notifyDataSetChanged();
                }
            }
        });
        lstItem.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Always returns true, so the long press is consumed and no regular click follows
                // it.
                itemLongClickListener.onItemLongClick(parent, view, position, id);
                return true;
            }
        });

        LinearLayout llButton = (LinearLayout) findViewById(R.id.llButton);
        // The confirm/cancel bar is shown only in multi-select mode.
        llButton.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        // An empty title leaves the layout's own title text in place.
        if (!title.equals("")) {
            this.<TextView>findViewById(R.id.textViewTitle).setText(title);

        }
        this.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Collects selected items in list order; if none are selected, an empty list is
                // passed. The dialog stays open afterwards.
                if (buttonClickListener != null) {
                    List<ListItem> listItems = new ArrayList<>();
                    for (ListItem item : list) {
                        if (item.isSelected()) {
                            listItems.add(item);
                        }
                    }
                    buttonClickListener.onConfirmButtonClick(listItems);
                }
            }
        });

        this.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llInput = (RelativeLayout) findViewById(R.id.llInput);
        tv_add= (TextView)findViewById(R.id.tv_add);
        // The input row's visibility is fixed from the flag at creation time.
        llInput.setVisibility(inputVisibile ? View.VISIBLE : View.GONE);

        etContent = (EditText) findViewById(R.id.etContent);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        tvInputCaption = (TextView) findViewById(R.id.tvInputCaption);

         tv_add.setVisibility(View.GONE);
         tv_add.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

             }
         });
              btnConfirm.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // The typed text becomes both constructor arguments of a new unselected
                      // ListItem; empty text is still sent as a one-item list.
                      String content=etContent.getText().toString();
                      if (buttonClickListener != null) {
                          InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                          imm.hideSoftInputFromWindow(etContent.getWindowToken(),
                                  InputMethodManager.HIDE_NOT_ALWAYS);
                          List<ListItem> listItems = new ArrayList<ListItem>();
                          listItems.add(new ListItem(content, content, false));
                          buttonClickListener.onConfirmButtonClick(listItems);

                      }
                      // Dismisses whether or not a listener is registered.
                      dismiss();
                  }
              });

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080-pixel-wide display gives a dialog width of 864 pixels.
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        window.setAttributes(lp);

        adapterItem.notifyDataSetChanged();

        // Applies any value buffered by setInputValue before the view existed.
        etContent.setText(mInputValue);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed: it stores the keyword and hides the keyboard
                // without dismissing. Other actions return false and fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = etContent.getText().toString();

                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    public interface OnButtonClickListener {
        public void onConfirmButtonClick(List<ListItem> list);
    }

    public void setInputVisibility(boolean inputVisibile){
        this.inputVisibile = inputVisibile;
    }

    /**
     * Before onCreate the value is only buffered; afterwards it is written to the field
     * immediately as well.
     */
    public void setInputValue(String inputValue){
        mInputValue = inputValue;
        if (etContent != null){
            etContent.setText(inputValue);
        }
    }

    /**
     * A hint set before onCreate is dropped, because nothing buffers it.
     */
    public void setInputHint(String hint){
        if (etContent != null){
            etContent.setHint(hint);
        }
    }

    /**
     * Reads the live field, so it needs onCreate to have run.
     */
    public String getInputValue(){
       return etContent.getText().toString();
    }

    /**
     * Needs onCreate to have run, since btnConfirm is assigned there.
     */
    public void showConfirmButton(boolean isVisibile){
        btnConfirm.setVisibility(isVisibile ? View.VISIBLE : View.GONE);
    }

    /**
     * Also makes the caption visible; it needs onCreate to have run.
     */
    public void setInputCaption(String inputCaption){
        tvInputCaption.setText(inputCaption);
        tvInputCaption.setVisibility(View.VISIBLE);

    }

    /**
     * Row adapter over the dialog's shared list; it reads each item's selected flag and name to
     * build a row.
     */
    public class ListItemAdapter extends ArrayAdapter<ListItem> {

        Activity activity = null;
        boolean mIsMultiple = false;
        List<ListItem> mlist = null;
        List<ListItem> mItemList = null;

        public ListItemAdapter(Activity activity, List<ListItem> data, ListView listView) {
            super(activity, 0, data);
            this.mlist = data;
            mItemList = data;
            // Takes a snapshot of the dialog's isMultiple when the adapter is constructed.
            mIsMultiple = isMultiple;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The adapter's context is the Activity passed in by onCreate, so this cast holds.
            activity = (Activity) getContext();
            View view = convertView;
            // Inflates item_select_dialog only when there is no recycled row to reuse.
            if (view == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                view = inflater.inflate(R.layout.item_select_dialog, null);
            }
            textViewName = ((EditText) view.findViewById(R.id.lblText));
            ImageView chkSelect = (ImageView) view.findViewById(R.id.chkSelect);




            // The checkbox image still tracks the selected flag, but the view stays hidden.
            chkSelect.setVisibility(View.GONE);
            chkSelect.setImageResource(
                    getItem(position).isSelected() ? R.mipmap.ui_common_checkbox_pressed : R.mipmap.ui_common_checkbox_normal
            );
            String stringData[] = { };
            // Only names containing '#' get visible text; every other row hides its text view.
            if(getItem(position).getName().contains("#")){
                textViewName.setVisibility(View.VISIBLE);

                // The name is split and reassembled through several StringUtils helper calls, and
                // their results feed showStringData.
                stringData= StringUtils.stringAnalytical(getItem(position).getName(), ",");

               String text= StringUtils.embody(stringData,"");

                String[] EstateFixeditems1 = StringUtils.stringAnalytical(text, ",");



                String beforeEstateFixedData= StringUtils.indexBefore(EstateFixeditems1,"");


                String[] beforeEstateFixed=StringUtils.stringAnalytical(beforeEstateFixedData,",");
                String[] afterEstateFixed=StringUtils.stringAnalytical(StringUtils.indexAfter(EstateFixeditems1,""), ",");

                String[] copyStringData=new String[0];


                String showData=StringUtils.mergeData(beforeEstateFixed,copyStringData,afterEstateFixed,"");

                final String[] showStringData=StringUtils.stringAnalytical(showData, ",");

                String[] modulesItems1 = StringUtils.stringAnalytical(StringUtils.indexBefore(EstateFixeditems1,"").replace("|", ","), ",");




                // Each pass overwrites the text, so the row ends up showing only the last element;
                // an empty array leaves the text untouched.
                for(int i=0;i<showStringData.length;i++){

                    textViewName.setText(showStringData[i]);
                }
            }else if(!getItem(position).getName().contains("#")){//无需计算,隐藏此行
                textViewName.setVisibility(View.GONE);
            }




            notifyDataSetChanged();

            return view;

        }

    }

}
