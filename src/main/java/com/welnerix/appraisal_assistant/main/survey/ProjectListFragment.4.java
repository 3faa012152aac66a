package com.welnerix.appraisal_assistant.main.survey;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.List;

/**
 * A fragment that acts as the view side of ProjectListContract. It also listens for
 * pull-to-refresh and for load-more requests from the list adapter.
 */
public class ProjectListFragment
        extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter>
        implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Writes one selection value into every entry of the list, using the setSelectN setter
     * whose number equals the given index.
     */
    public void setSelectData(int index, List<BizProjectReqRes> dataList, int select) {
        // Only index values 0 to 52 reach a setter. Any other index, including a negative one,
        // matches no branch, so the call returns without a change and without an error. Each
        // branch walks the whole list, so an empty list also leaves nothing changed. The list is
        // read only inside a matching branch: a null dataList with an out-of-range index returns
        // quietly, but with an index from 0 to 52 it fails on the size() call. The checks are
        // separate ifs rather than an else-if chain, so all 53 comparisons run on every call, yet
        // at most one can match, since index is a single value. To support a new slot, add a
        // branch with its own number and setter. Other slots are never touched.
        if (index == 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // The entries are changed in place. The list itself keeps its size and order. Any
                // holder of the same BizProjectReqRes objects sees the new value, and no copy is
                // made. Every entry gets the same select value, whatever it held before. For
                // example, index 0 with select 1 leaves each entry's slot 0 set to 1.
                dataList.get(i).setSelect0(select);
            }
        }
        if (index == 1) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect1(select);
            }
        }
        if (index == 2) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect2(select);
            }
        }
        if (index == 3) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect3(select);
            }
        }
        if (index == 4) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect4(select);
            }
        }
        if (index == 5) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect5(select);
            }
        }
        if (index == 6) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect6(select);
            }
        }
        if (index == 7) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect7(select);
            }
        }
        if (index == 8) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect8(select);
            }
        }
        if (index == 9) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect9(select);
            }
        }
        if (index == 10) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect10(select);
            }
        }
        if (index == 11) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect11(select);
            }
        }
        if (index == 12) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect12(select);
            }
        }
        if (index == 13) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect13(select);
            }
        }
        if (index == 14) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect14(select);
            }
        }
        if (index == 15) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect15(select);
            }
        }
        if (index == 16) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect16(select);
            }
        }
        if (index == 17) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect17(select);
            }
        }
        if (index == 18) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect18(select);
            }
        }
        if (index == 19) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect19(select);
            }
        }
        if (index == 20) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect20(select);
            }
        }
        if (index == 21) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect21(select);
            }
        }
        if (index == 22) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect22(select);
            }
        }
        if (index == 23) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect23(select);
            }
        }
        if (index == 24) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect24(select);
            }
        }
        if (index == 25) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect25(select);
            }
        }
        if (index == 26) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect26(select);
            }
        }
        if (index == 27) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect27(select);
            }
        }
        if (index == 28) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect28(select);
            }
        }
        if (index == 29) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect29(select);
            }
        }
        if (index == 30) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect30(select);
            }
        }
        if (index == 31) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect31(select);
            }
        }
        if (index == 32) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect32(select);
            }
        }
        if (index == 33) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect33(select);
            }
        }
        if (index == 34) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect34(select);
            }
        }
        if (index == 35) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect35(select);
            }
        }
        if (index == 36) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect36(select);
            }
        }
        if (index == 37) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect37(select);
            }
        }
        if (index == 38) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect38(select);
            }
        }
        if (index == 39) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect39(select);
            }
        }
        if (index == 40) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect40(select);
            }
        }
        if (index == 41) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect41(select);
            }
        }
        if (index == 42) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect42(select);
            }
        }
        if (index == 43) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect43(select);
            }
        }
        if (index == 44) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect44(select);
            }
        }
        if (index == 45) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect45(select);
            }
        }
        if (index == 46) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect46(select);
            }
        }
        if (index == 47) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect47(select);
            }
        }
        if (index == 48) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect48(select);
            }
        }
        if (index == 49) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect49(select);
            }
        }
        if (index == 50) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect50(select);
            }
        }
        if (index == 51) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect51(select);
            }
        }
        // Index 52 is the highest slot this method handles. Index 53 or above falls through every
        // branch and is ignored.
        if (index == 52) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect52(select);
            }
        }
    }
}
