/*
 * Builds a focusable popup window whose content is the fragment_filtrate_list layout, fixed at 800
 * pixels wide with a height that wraps the content. The constructor sets up the window through
 * init and only then keeps the given FiltrateEntity list.
 */
package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;

import java.util.List;

public class FiltratePopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Filter entries passed to the constructor; the reference is stored as given.
     */
    private List<FiltrateEntity> filtrateEntityList;
    FragmentActivity mFragment;
    int layoutRes;//布局文件
    Context mContext;
    PopupWindow popupWindow;
    private View popupWindow_view;
    private FiltrateAdapter mFiltrateAdapter;
    public FiltratePopupWindow(Context context, List<FiltrateEntity> filtrateEntityList) {
        super(context);
        init(context);
        // Stored after init returns, so nothing done in init can read this list.
        this.filtrateEntityList=filtrateEntityList;

    }
    /**
     * Inflates the filter layout as this window's content and looks up its controls.
     */
    private void init(Context context){
        // Inflated without a parent, so the popup's own setWidth and setHeight calls decide its
        // size.
        View popupWindow_view = View.inflate(context, R.layout.fragment_filtrate_list, null);
        // Width is fixed at 800 pixels and height wraps the content. Focusable, so the popup
        // receives touches and keys.
        setContentView(popupWindow_view);
        setWidth(800);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        TextView tv_custom=(TextView)popupWindow_view.findViewById(R.id.tv_custom);
        TextView tv_reset=(TextView)popupWindow_view.findViewById(R.id.tv_reset);
        TextView tv_confirm=(TextView)popupWindow_view.findViewById(R.id.tv_confirm);
        RecyclerView recyclerView=(RecyclerView) popupWindow_view.findViewById(R.id.recycler_person);

    }

    @Override
    public void onClick(View v) {

    }
}
