/*
 * Shows the signed-in user's profile header above a grouped contact list in a pull-to-refresh
 * RecyclerView, with the data fetched by a presenter. Each refresh resets pageno and asks the
 * presenter for user_contacts(1). The answer comes back through the contract's user_contacts
 * callback, which caches the user model, saves its fields in PreferencesManager, fills the header
 * widgets and hands the groups to ContactsGroupAdpter. The header built in initViews sends taps to
 * settings, profile, message, pay, attendance and analysis screens. A bottom search sheet filters
 * the contacts that user_contacts flattens into searchList. Results from the settings and profile
 * screens return through onActivityResult under request codes 1001 and 1002.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codingending.popuplayout.PopupLayout;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.login.LoginActivity;
import com.welnerix.appraisal_assistant.main.login.SettingActivity;
import com.welnerix.appraisal_assistant.main.management.BgAnalysisActivity;
import com.welnerix.appraisal_assistant.main.my.adapter.ContactsGroupAdpter;
import com.welnerix.appraisal_assistant.main.my.adapter.ContactsItemAdpter;
import com.welnerix.appraisal_assistant.main.my.entity.ContactsEntity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeKqInfoActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeStatisticsActivity;
import com.welnerix.appraisal_assistant.request.UserContactsRes;
import com.welnerix.appraisal_assistant.utils.InputTools;
import com.welnerix.appraisal_assistant.utils.NoDoubleClickListener;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.CustomClassicsHeader;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract View so the presenter can push results back, OnRefreshListener for the
 * pull gesture, and RequestLoadMoreListener for paging.
 */
public class MyFragment extends BaseFragment<MyFragmentContract.View, MyFragmentContract.Presenter> implements MyFragmentContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mSmartRefreshHead)
    CustomClassicsHeader mSmartRefreshHead;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mRecyclerView)
    WrapRecyclerView mRecyclerView;
    private ContactsGroupAdpter mAdapter;

    /**
     * The header widgets live in the separately inflated fragment_my_head layout, which is added
     * to the list as a header, so initViews looks each one up by id in that layout.
     */
    ImageView ivSetting, ivSex;
    TextView tvNickName, tvAccountValidity, tvKeyword, tvNoticeCount, tvTeamNum;
    RatingBar rbStar;
    RelativeLayout llMessage, llMyPay, llAttendance, llHoliday, llEditKq, rlbgAnalysis, searchBg;
    CircleImageView imgHead;
    CharAvatarView mCharAvatarView;

    int type;

    /**
     * Stores the id in the arguments bundle under the key "categoryid" before returning the new
     * fragment.
     */
    public static MyFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryid", id);
        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onRefresh resets pageno to 1, and onLoadMoreRequested compares pageno with pageTotal; both
     * start at 1.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public MyFragmentContract.Presenter createPresenter() {
        return new MyFragmentPresenter(mContext);
    }

    @Override
    public MyFragmentContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // Issues the first request straight away by calling onRefresh directly, without waiting
        // for a pull gesture.
        onRefresh(mSmartRefresh);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        // setHeaderHeight takes dp, so the 220 px are converted by screen density; at density 3
        // that is about 73 dp.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        // The adapter starts with no data. Groups arrive later through setNewData in
        // user_contacts.
        mAdapter = new ContactsGroupAdpter(null, role_key);

        mAdapter.setmContext(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        //添加头部视图
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_head, mRecyclerView, false);
        ivSetting = (ImageView) view.findViewById(R.id.ivSetting);
        tvNickName = (TextView) view.findViewById(R.id.tvNickName);
        tvAccountValidity = (TextView) view.findViewById(R.id.tvAccountValidity);
        llMessage = (RelativeLayout) view.findViewById(R.id.llMessage);
        ivSex = (ImageView) view.findViewById(R.id.ivSex);
        imgHead = (CircleImageView) view.findViewById(R.id.imgHead);
        mCharAvatarView = (CharAvatarView) view.findViewById(R.id.mCharAvatarView);
        rbStar = (RatingBar) view.findViewById(R.id.rbStar);
        tvTeamNum = (TextView) view.findViewById(R.id.tvTeamNum);
        llMyPay = (RelativeLayout) view.findViewById(R.id.llMyPay);
        llAttendance = (RelativeLayout) view.findViewById(R.id.llAttendance);
        llHoliday = (RelativeLayout) view.findViewById(R.id.llHoliday);
        llEditKq = (RelativeLayout) view.findViewById(R.id.llEditKq);
        rlbgAnalysis = (RelativeLayout) view.findViewById(R.id.rlbgAnalysis);
        tvKeyword = (TextView) view.findViewById(R.id.tvKeyword);
        searchBg = (RelativeLayout) view.findViewById(R.id.searchBg);
        tvNoticeCount = (TextView) view.findViewById(R.id.tvNoticeCount);

        mRecyclerView.addHeaderView(view);

        // userContactsRes is assigned only in user_contacts, so the avatar taps below need a
        // response to have arrived; before it, settings opens without the header extras.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                if (userContactsRes != null) {
                    intent.putExtra("head_portrait", userContactsRes.getHead_portrait());
                    intent.putExtra("real_name", userContactsRes.getReal_name());
                }
                // If settings returns RESULT_OK under 1001, onActivityResult logs out: it finishes
                // the host, clears preferences and opens login.
                startActivityForResult(intent, 1001);
            }
        });
        // The photo and the letter avatar share one handler because user_contacts makes exactly
        // one of them visible. Under request code 1002, a RESULT_OK reply re-fetches the contacts
        // so edited profile data shows up.
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userContactsRes == null) {
                    return;
                }
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("user", userContactsRes);
                intent.putExtra("type", "mine");
                startActivityForResult(intent, 1002);
            }
        });
        mCharAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userContactsRes == null) {
                    return;
                }
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("user", userContactsRes);
                intent.putExtra("type", "mine");
                startActivityForResult(intent, 1002);
            }
        });
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                intent.putExtra("notice", NoticeCount);
                startActivity(intent);
            }
        });
        llMyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyPayActivity.class);
            }
        });

        // The year and month are taken once, when the views are built. The month adds 1 because
        // Calendar counts months from 0, so March, which is 2, becomes "3". Nothing else assigns
        // mYear or mMonth, so the attendance and leave screens always open on the month in which
        // the view was created.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date(System.currentTimeMillis()));
        mYear = mCalendar.get(Calendar.YEAR) + "";
        mMonth = (mCalendar.get(Calendar.MONTH) + 1) + "";


        llAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OfficeStatisticsActivity.class);
                intent.putExtra("year", mYear);
                intent.putExtra("month", mMonth);
                startActivity(intent);
                // Passing 0, 0 turns off the open animation for this screen switch.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        llHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OfficeKqInfoActivity.class);
                intent.putExtra("year", mYear);
                intent.putExtra("month", mMonth);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        llEditKq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KqMessageListActivity.class);
            }
        });
        rlbgAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BgAnalysisActivity.class);
            }
        });

        tvKeyword.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                searchDialog();
            }
        });

        // onChecked ignores which group was tapped and toggles every group at once. With isFirst
        // true, the first tap calls select(true) and sets isFirst to false, and the next tap calls
        // select(false) and restores it. The adapter sees the new flags because user_contacts puts
        // the same ContactsRes objects into both contactsResList and the adapter.
        mAdapter.init(new ContactsGroupAdpter.OnClickListener() {
            @Override
            public void onChecked(UserContactsRes.ContactsRes group) {
                if (isFirst) {
                    select(true);
                    isFirst = false;
                } else {
                    select(false);
                    isFirst = true;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckedAfter(ContactsEntity user) {
            }

            @Override
            public void onAddNum(String id, String email) {
            }

            @Override
            public void onMinusNum(String id, String email) {
            }
        });
        // Load-more is switched off on the group adapter, so the list only reloads through
        // refreshes.
        mAdapter.setEnableLoadMore(false);
    }

    /**
     * Writes the same flag onto every group in contactsResList. The parameter hides the field of
     * the same name, so the isFirst field is left unchanged here.
     */
    public void select(boolean isFirst) {
        for (int i = 0; i < contactsResList.size(); i++) {
            contactsResList.get(i).setSelect(isFirst);
        }
    }

    /**
     * A tap on either placeholder reruns onRefresh, which resets pageno and requests page 1 again.
     */
    @Override
    public void initListeners() {
        //重新加载
        View.OnClickListener reLoadListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(reLoadListener);
        mNoDataView.setOnClickListener(reLoadListener);
    }

    /**
     * Ends load-more once pageno has reached pageTotal; because both start at 1, the first call
     * ends it. Otherwise it advances pageno and calls initList.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
    }

    /**
     * Replaced from the user model on every user_contacts response. Each search adapter created
     * later in searchDialog reads its value at that moment.
     */
    private String role_key = "";

    /**
     * The presenter receives 1 as the argument the contract calls isPage.
     */
    private void initList() {
        mPresenter.user_contacts(1);

    }

    /**
     * Toggle state for the group check callback: true means the next onChecked selects every
     * group.
     */
    boolean isFirst = true;

    /**
     * userContactsRes stays null until the first response, which is why the avatar handlers return
     * early when it is null. contactsResList takes each response's groups through addAll and is
     * the list that select walks.
     */
    private UserContactsRes.Usermodel userContactsRes;
    private int NoticeCount = 0;
    private List<UserContactsRes.ContactsRes> contactsResList = new ArrayList<>();
    @Override
    public void user_contacts(UserContactsRes res) {
        userContactsRes = res.getUsermodel();
        // Flattens the users of every group into searchList, which the search sheet filters.
        // searchList is refilled from each response.
        searchList.clear();
        for (int i = 0; i < res.getNewdatalist().size(); i++) {
            if (res.getNewdatalist().get(i).getUser_list().size() > 0) {
                for (int j = 0; j < res.getNewdatalist().get(i).getUser_list().size(); j++) {
                    searchList.add(res.getNewdatalist().get(i).getUser_list().get(j));
                }
            }
        }
        // The flattened list goes through StringUtils.removeContactsList before it is searched;
        // each search result list gets the same call.
        StringUtils.removeContactsList(searchList);
        // Each field is concatenated with "" before it is saved, so a null value is stored as the
        // text "null" rather than as null. The whole user model is also stored as JSON by Gson.
        PreferencesManager.getInstance(getActivity()).setPhone(res.getUsermodel().getPhone()+"");
        PreferencesManager.getInstance(getActivity()).setUserId(res.getUsermodel().getId()+"");
        PreferencesManager.getInstance(getActivity()).setWorkNo(res.getUsermodel().getWork_no()+"");
        PreferencesManager.getInstance(getActivity()).setUserName(res.getUsermodel().getReal_name()+"");
        PreferencesManager.getInstance(getActivity()).setUserInfo(new Gson().toJson(res.getUsermodel()));
        // A non-empty head_portrait is loaded by Picasso into the round photo, and the letter
        // avatar is hidden. Otherwise the launcher icon is loaded, the photo is hidden, and
        // CharAvatarView draws the real name instead.
        if(!TextUtils.isEmpty(res.getUsermodel().getHead_portrait())){
            Picasso.with(mContext).load(res.getUsermodel().getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            imgHead.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);
        }else{
            Picasso.with(mContext).load(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(imgHead);
            imgHead.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(res.getUsermodel().getReal_name());
        }
        tvNickName.setText(res.getUsermodel().getReal_name());
        // An empty account_times shows a fixed label. Otherwise the value is parsed as yyyy-MM-dd
        // and printed with %tF in the same yyyy-MM-dd form. A value with a trailing time part
        // still parses, because parse reads only the leading date.
        if(TextUtils.isEmpty(res.getUsermodel().getAccount_times())){
            tvAccountValidity.setText("永久使用");
        }else{
            String date_s = res.getUsermodel().getAccount_times();
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date=simpleDateFormat.parse(date_s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvAccountValidity.setText("有效期至："+String.format("%tF",date));
        }
        // Sets the bar to five stars; no rating is set here.
        rbStar.setNumStars(5);
        // Only the exact value "男" picks the first icon; any other value, including null, picks
        // the second.
        if (res.getUsermodel().getSex() != null && res.getUsermodel().getSex().equals("男")) {
            ivSex.setImageResource(R.drawable.ic_user_man);
        } else {
            ivSex.setImageResource(R.drawable.ic_user_girl);
        }
        // The same group objects go into contactsResList and into the adapter, so flags set by
        // select show up in the adapter.
        contactsResList.addAll(res.getNewdatalist());
        mAdapter.setNewData(res.getNewdatalist());
        mAdapter.notifyDataSetChanged();

        // role_key is updated after the group adapter was built, so it only reaches search
        // adapters created after this point.
        role_key = res.getUsermodel().getRole_key();
        // Closes the refresh header after a 2000 ms delay.
        mSmartRefresh.finishRefresh(2000);
    }

    @Override
    public void user_info(UserEntity user) {
    }

    @Override
    public void getError(int errno) {

    }

    /**
     * Returns the RxLifecycle transformer from bindToLifecycle, so streams composed with it stop
     * at the matching lifecycle event of this fragment.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only RESULT_OK replies are handled. For 1001, getActivity() is still usable after finish(),
     * because finishing is only scheduled, so the preferences can be cleared and login started
     * from the same activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    getActivity().finish();
                    PreferencesManager.getInstance(getActivity()).clear();
                    startActivity(LoginActivity.class);
                    break;
                case 1002:
                    mPresenter.user_contacts(1);
                    break;
            }

        }
    }


    /**
     * searchDialog replaces mSearchContactsAdpter each time it opens. userEntityList is cleared
     * and refilled on every search and handed to that adapter.
     */
    private ContactsItemAdpter mSearchContactsAdpter = null;
    private List<UserEntity> userEntityList = new ArrayList<>();   //搜索结果去重的集合
    private List<UserEntity> searchList = new ArrayList<>();    //全部联系人，供搜索
    private String mKeyword = "";

    /**
     * Builds a new bottom sheet on every call, sized to 60% of the screen height: 1200 px on a
     * display 2000 px tall.
     */
    public void searchDialog() {
        LinearLayout searchLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map_search, null);
        final PopupLayout popupLayout = PopupLayout.init(getActivity(), searchLayout);
        popupLayout.setHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.6), false);
        popupLayout.show(PopupLayout.POSITION_BOTTOM);
        popupLayout.show();
        EditText etKeyword = (EditText) searchLayout.findViewById(R.id.etKeyword);
        searchLayout.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputTools.HideKeyboard(etKeyword);
                popupLayout.dismiss();
            }
        });
        RecyclerView rvResult = (RecyclerView) searchLayout.findViewById(R.id.rvResult);
        mSearchContactsAdpter = new ContactsItemAdpter(null, role_key);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator) rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mSearchContactsAdpter);

        // Each tap on a result opens a confirm dialog, and only the confirm button dials.
        // callPhone receives mContext cast to Activity, so mContext has to be an Activity.
        mSearchContactsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final String phone = StringUtils.getString(mSearchContactsAdpter.getItem(position).getPhone());
                final InfoDialog infoDialog = new InfoDialog(mContext, "", "点击确定拨打电话？\r\n" + phone);
                infoDialog.setCancelButtonText("点错了");
                infoDialog.setConfirmButtonText("确定");
                infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        StringUtils.callPhone((Activity) mContext, phone);
                    }
                });
                infoDialog.show();
            }
        });
        etKeyword.setHint("请输入工号/姓名/电话检索");
        InputTools.showSoftInputFromWindow(getActivity(), etKeyword);

        // A contact matches when its name, phone or work number contains the keyword; the keyword
        // "138" matches any phone that contains 138. An empty keyword matches everyone, because
        // contains("") is true. When searchList is empty, nothing is refreshed and the previous
        // results stay on screen.
        searchLayout.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputTools.HideKeyboard(etKeyword);
                mKeyword = etKeyword.getText().toString();
                userEntityList.clear();
                if (searchList.size() > 0) {
                    for (int i = 0; i < searchList.size(); i++) {
                        if (StringUtils.getString(searchList.get(i).getReal_name()).contains(mKeyword) ||
                                StringUtils.getString(searchList.get(i).getPhone()).contains(mKeyword) ||
                                StringUtils.getString(searchList.get(i).getWork_no()).contains(mKeyword)) {
                            userEntityList.add(searchList.get(i));
                        }
                    }
                    StringUtils.removeContactsList(userEntityList);
                    mSearchContactsAdpter.setNewData(userEntityList);
                    mSearchContactsAdpter.notifyDataSetChanged();
                }
            }
        });
        // Runs the same filter as the search button. It returns true only for IME_ACTION_SEARCH,
        // so other editor actions keep their default handling.
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputTools.HideKeyboard(etKeyword);
                    mKeyword = etKeyword.getText().toString();
                    userEntityList.clear();
                    if (searchList.size() > 0) {
                        for (int i = 0; i < searchList.size(); i++) {
                            if (StringUtils.getString(searchList.get(i).getReal_name()).contains(mKeyword) ||
                                    StringUtils.getString(searchList.get(i).getPhone()).contains(mKeyword) ||
                                    StringUtils.getString(searchList.get(i).getWork_no()).contains(mKeyword)) {
                                userEntityList.add(searchList.get(i));
                            }
                        }
                        StringUtils.removeContactsList(userEntityList);
                        mSearchContactsAdpter.setNewData(userEntityList);
                        mSearchContactsAdpter.notifyDataSetChanged();
                    }
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * Set once in initViews and passed as extras to the attendance and leave screens.
     */
    private String mYear = "";
    private String mMonth = "";


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Both the pull gesture and the retry taps end up here, always restarting from page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageno = 1;
        initList();
    }

}
