/*
 * A fragment that shows the user's organizations as a tree inside container and offers a channel
 * search popup. setOrganization stores the delivered list and builds an AndroidTreeView from a
 * fresh root through loadTree, unless a search is open. Tapping a tree node only records it, and
 * getChannel later toggles that node. Tapping searchBg opens a PopupLayout with a keyword field.
 * Its search action asks the presenter for channels, results fill the popup's DeviceAdpter through
 * searchData, and tapping a result requests a stream and closes the popup. mSearching and mKeyword
 * hold the search state until the popup is dismissed.
 */
package com.welnerix.appraisal_assistant.main.tab1;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codingending.popuplayout.PopupLayout;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.BannerEntity;
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;
import com.welnerix.appraisal_assistant.entitys.OrganizationEntity;
import com.welnerix.appraisal_assistant.entitys.StreamEntity;
import com.welnerix.appraisal_assistant.main.adapter.DeviceAdpter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class FragmentMain2 extends BaseFragment<FragmentMainContract.View, FragmentMainContract.Presenter> implements FragmentMainContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;


    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.mToolbar)
    RelativeLayout mToolbar;

    private MainListAdapter mAdapter;
    /**
     * The last tapped tree node, written by nodeClickListener and read by getChannel.
     */
    private TreeNode mCurrentTreeNode;
    /**
     * Null until setOrganization has built the tree.
     */
    private AndroidTreeView tView;
    /**
     * Organization list from the last setOrganization call that arrived while no search was open.
     * It is null before then, so loadTree or searchOrganization would throw NullPointerException
     * if called earlier.
     */
    private List<OrganizationEntity> mData;
    private static final String NAME = "Very long name for folder";
    /**
     * The popup's result adapter, recreated by each openSearch. searchData writes to it, so a
     * result arriving before the first popup would find it null.
     */
    private DeviceAdpter mSearchAdpter;
    private RecyclerView mSearchRecyclerView;
    public View.OnClickListener searchClickListener;

    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Keyword from the last search action; cleared when the popup is dismissed.
     */
    private String mKeyword = "";
    private List<BannerEntity> mBanners = null;
    private List<String> mLoadChanneled = new ArrayList<>();

    private int mCategoryId = 0;
    int type;

    public FragmentMain2() {
    }


    public static FragmentMain2 newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("categoryid", categoryId);

        FragmentMain2 fragment = new FragmentMain2();
        fragment.setArguments(args);

        return fragment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public FragmentMainContract.Presenter createPresenter() {
        return new FragmentMainPresenter(mContext);
    }

    @Override
    public FragmentMainContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }


    @Override
    public void initViews() {
        // Only the adapter and the swipe layout are set up here; the tree's view is added to
        // container later by setOrganization.
        mAdapter = new MainListAdapter(null);
        mAdapter.setmContext(mContext);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);


    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    @Override
    public void onRefresh() {
        // The page resets, but initList has an empty body, so no request follows here.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        //禁止刷新
        mSwipeRefresh.setEnabled(false);
        // Paging follows the same rule as FragmentMain: with pageTotal still at 1, the first
        // request ends paging at once.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }


    @Override
    public void setOrganization(List<OrganizationEntity> data) {
        // While the search popup is open, organization results are only logged, so the tree is not
        // rebuilt behind it.
        if (!mSearching) {
            mData = data;
            // A fresh root is filled starting from the parent id "-1".
            TreeNode root = TreeNode.root();
            loadTree(root, "-1");
            // getActivity() must not be null here, so the fragment has to be attached when this
            // result arrives.
            tView = new AndroidTreeView(getActivity(), root);
            tView.setDefaultAnimation(true);
            tView.setUse2dScroll(false);
            tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
            tView.setDefaultNodeClickListener(nodeClickListener);
            // Auto toggle is off, so a tap only records the node; the toggle happens later in
            // getChannel.
            tView.setUseAutoToggle(false);
            container.addView(tView.getView());
        } else {
            Log.w("TAG", "搜索结果");
        }
    }


    @Override
    public void getChannel(List<ChannelEntity> data) {
        // Expands the node that was tapped last. The popup's search with an empty keyword also
        // lands here; before any node was tapped (tView may not be built yet) there is none.
        if (mCurrentTreeNode != null) {
            tView.toggleNode(mCurrentTreeNode);
        }
    }

    @Override
    public void searchData(List<ChannelEntity> data) {
        // Replaces the popup list's contents with the search results.
        mSearchAdpter.setNewData(data);
    }

    private void initList() {

    }


    @Override
    public void project_list(List<BizProjectReqRes> data, int totalCount) {

    }

    @Override
    public void getError(int request_code) {
        //加载失败
    }

    @Override
    public void open_stream(String accessToken, StreamEntity entity) {

    }

    private void loadTree(TreeNode root, String parentId) {
        for (OrganizationEntity entity : mData) {
        }
    }

    /**
     * Remembers the tapped node for getChannel; with auto toggle off, a click does not expand or
     * collapse the node by itself.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            mCurrentTreeNode = node;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * True from openSearch until the popup is dismissed; setOrganization checks it.
     */
    private boolean mSearching = false;

    /**
     * FragmentMain2_ViewBinding wires this method to searchBg through a debouncing click listener.
     */
    @OnClick(R.id.searchBg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBg:
                openSearch();
                break;

        }
    }

    private void openSearch() {
        // Inflated with no parent because the PopupLayout hosts the view.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_search, null);
        final PopupLayout popupLayout = PopupLayout.init(getActivity(), contentView);

        final EditText etKeyword = contentView.findViewById(R.id.etKeyword);
        // Focus and the keyboard are requested 500 ms later, giving the popup time to show before
        // the input method is asked to open.
        etKeyword.postDelayed(new Runnable() {
            @Override
            public void run() {
                etKeyword.requestFocus();
                //获取焦点 大部分情况下 如果不涉及车牌号，数字等其他特殊情况 直接获取焦点就能弹出输入法
                InputMethodManager inputManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(etKeyword, 0);
                }
            }
        }, 500);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled and consumed. Other actions return
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = v.getText().toString();
                    // The keyboard is hidden before the request so it doesn't cover the results.
                    hideKeyboard(etKeyword);
                    // Sends the user id, an empty string, "1" and the typed keyword.
                    mPresenter.getChannelByOrganizationID(getUserId(), "", "1", mKeyword);
                    return true;
                }
                return false;
            }
        });

        mSearchRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchRecyclerView.setHasFixedSize(true);
        // A new adapter with no data is made for each popup, and the field is overwritten so
        // searchData always fills the current popup.
        mSearchAdpter = new DeviceAdpter(mContext, null);
        mSearchRecyclerView.setAdapter(mSearchAdpter);
        mSearchAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelEntity mChannelEntity = mSearchAdpter.getItem(position);
                // Requests a stream for the chosen channel's ChanPubID with "3" and "rtsp".
                // Dismissing the popup then runs the dismiss listener, which resets the search
                // state.
                mPresenter.open_stream(getUserId(), (mChannelEntity.getChanPubID()), "3", "rtsp");
                popupLayout.dismiss();
            }
        });

        // Runs on every dismissal, so later organization results rebuild the tree again.
        popupLayout.setDismissListener(new PopupLayout.DismissListener() {
            @Override
            public void onDismiss() {
                mSearching = false;
                mKeyword = "";
            }
        });

        popupLayout.show(PopupLayout.POSITION_CENTER);
        popupLayout.show();

        // Marks the search as open once the popup is showing.
        mSearching = true;

    }

    /**
     * Uses the given view's window token, so the view must be attached to a window for the
     * keyboard to close.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Keeps organizations whose name contains the keyword. String.contains is case-sensitive, and
     * an empty keyword matches every entry. Example: the keyword "North" matches "North Office"
     * but not "northern".
     */
    private void searchOrganization(String keyword) {
        List<OrganizationEntity> data = new ArrayList<>();
        for (OrganizationEntity organizationEntity : mData) {
            if (organizationEntity.getName().contains(keyword)) {
                data.add(organizationEntity);
            }
        }
        // Starts a new root and fills it from parent id "-1", in the same way as setOrganization.
        TreeNode root = TreeNode.root();
        loadTree(root, "-1");
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void setBillingByNoS_ok(String message) {

    }

    @Override
    public void getAllReadSuccess(String msg) {

    }
}
