/*
 * Shows two MessageListFragment lists in a ViewPager. The user switches between them by swiping or
 * by tapping the radio group, and both paths set the same tab text sizes, send-button visibility
 * and count toasts. The "type" bundle value picks the starting page and decides which fragment's
 * refresh listener shows a toast at first. On start the presenter is asked for role data by the
 * stored role id, and the reply arrives in get_by_id. There the role key is stored, and it decides
 * whether the send button, which opens MessageAddActivity, is shown. Most contract callbacks are
 * left empty here.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view through createView returning this, so presenter results come back
 * as the contract callbacks below.
 */
public class MessageListActivity extends BaseActivity<MessageListContract.View, MessageListContract.Presenter> implements MessageListContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.button_rg)
    MultiLineRadioGroup buttonRg;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    /**
     * The order of this list fixes the page indexes: surveyListFragment1 is page 0 and
     * surveyListFragment2 is page 1. The page-change and radio switches below depend on this
     * order.
     */
    private List<Fragment> mList = new ArrayList<>();
    private MessageListFragment surveyListFragment1;
    private MessageListFragment surveyListFragment2;
    TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.tvRadioNum0)
    TextView radioCount0;
    @BindView(R.id.tvRadioNum1)
    TextView radioCount1;
    @BindView(R.id.tvSend)
    TextView tvSend;
    /**
     * Starts empty, so every "15" check fails and the send button stays hidden until get_by_id
     * stores a role key.
     */
    private String key_word = "";

    @Override
    public MessageListContract.Presenter createPresenter() {
        return new MessageListPresenter(mContext);
    }

    @Override
    public MessageListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //单独指定状态栏部分的颜色
        mImmersionBar.statusBarView(bar0View).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Only ivBack is routed to this handler, so the default branch does nothing.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Each field holds the last list size reported by the refresh listener of fragment 1 or 2.
     * Each is 0 until that fragment first reports, so an early toast shows a total of 0.
     */
    private int countStatusNum1 = 0;
    private int countStatusNum2 = 0;

    @Override
    public void initViews() {
        // The stored role id is sent through the presenter, and the view receives the role data in
        // get_by_id.
        IdReqRes idReqRes = new IdReqRes();
        idReqRes.setId(PreferencesManager.getInstance().getRoleId());
        mPresenter.get_by_id(idReqRes);
        //消息列表
        surveyListFragment1 = MessageListFragment.newInstance("1", getBundleValue("type"));
        //公告列表
        surveyListFragment2 = MessageListFragment.newInstance("0", getBundleValue("type"));
        mList.add(surveyListFragment1);
        mList.add(surveyListFragment2);
        // The non-short-circuit | evaluates both comparisons and is true for "management" or
        // "notice". In that case only fragment 2's refreshes toast their total and fragment 1 only
        // records its count; otherwise the roles are swapped. For example, with type "notice", a
        // refresh of 7 items toasts "公告总数7".
        if (getBundleValue("type").equals("management") | getBundleValue("type").equals("notice")) {
            surveyListFragment2.setOnRefreshListener(new MessageListFragment.OnRefreshListener() {
                @Override
                public void onRefreshWithSize(int size) {
                    countStatusNum2 = size;
                    ToastUtil.showShortToast("公告总数" + countStatusNum2);
                }
            });
            surveyListFragment1.setOnRefreshListener(new MessageListFragment.OnRefreshListener() {
                @Override
                public void onRefreshWithSize(int size) {
                    countStatusNum1 = size;
                }
            });
        } else {
            surveyListFragment1.setOnRefreshListener(new MessageListFragment.OnRefreshListener() {
                @Override
                public void onRefreshWithSize(int size) {
                    countStatusNum1 = size;
                    ToastUtil.showShortToast("消息总数" + countStatusNum1);
                }
            });
            surveyListFragment2.setOnRefreshListener(new MessageListFragment.OnRefreshListener() {
                @Override
                public void onRefreshWithSize(int size) {
                    countStatusNum2 = size;
                }
            });
        }
        // The adapter receives mList as built, so its order decides which fragment sits at each
        // position.
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewpager.setAdapter(mTabFragmentPagerAdapter);
        // The tab badge comes from the int bundle value "notice". It is hidden at 0, and otherwise
        // shows the number, so 3 displays "3".
        radioCount1.setVisibility(getBundleIntValue("notice") == 0 ? View.GONE : View.VISIBLE);
        radioCount1.setText("" + getBundleIntValue("notice"));
        // The start page is 1 for "notice" or "management" and 0 for any other type, and the
        // selected tab gets 20-size text while the other gets 14. The page listener is added only
        // after this, so the initial setCurrentItem does not run the onPageSelected branch.
        boolean isManage = getBundleValue("type").equals("management");
        //公告
        if (getBundleValue("type").equals("notice") | isManage) {
            viewpager.setCurrentItem(1);
            radio0.setTextSize(14);
            radio1.setTextSize(20);
        } else {
            viewpager.setCurrentItem(0);
            radio0.setTextSize(20);
            radio1.setTextSize(14);
        }

        // Runs when the pager settles on a new page by swipe or by setCurrentItem.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Keeps the radio group in step with the page that was swiped to.
                        itemSelect(radio0);
                        radio0.setTextSize(20);
                        radio1.setTextSize(14);
                        tvSend.setVisibility(View.GONE);
                        // Shows fragment 1's current total and replaces its listener so later
                        // refreshes also toast.
                        toastAutoRefresh("消息总数");
                        break;
                    case 1:
                        itemSelect(radio1);
                        radio0.setTextSize(14);
                        radio1.setTextSize(20);
                        // The send button appears only when the role key contains "15". This
                        // branch never hides it, and only the page-0 branch does.
                        if (key_word.contains("15")) {
                            tvSend.setVisibility(View.VISIBLE);
                            tvSend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MessageListActivity.this, MessageAddActivity.class);
                                    // Starts MessageAddActivity with request code 1001.
                                    startActivityForResult(intent, 1001);
                                }
                            });
                        }
                        toastRefresh("公告总数");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is assigned directly to the group's public field. This tap path repeats the
        // swipe path above, with the pager move coming first.
        buttonRg.mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radio0:
                        viewpager.setCurrentItem(0);
                        radio0.setTextSize(20);
                        radio1.setTextSize(14);
                        tvSend.setVisibility(View.GONE);
                        toastAutoRefresh("消息总数");
                        break;

                    case R.id.radio1:
                        viewpager.setCurrentItem(1);
                        radio0.setTextSize(14);
                        radio1.setTextSize(20);
                        if (key_word.contains("15")) {
                            tvSend.setVisibility(View.VISIBLE);
                            tvSend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MessageListActivity.this, MessageAddActivity.class);
                                    startActivityForResult(intent, 1001);
                                }
                            });
                        }

                        toastRefresh("公告总数");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Clears both buttons before checking the given one, so exactly one of the two stays checked.
     */
    private void itemSelect(RadioButton button) {
        radio0.setChecked(false);
        radio1.setChecked(false);
        button.setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void checkFilSuccess(List<UploadMd5Entity.DataDTO> dataDTOList) {

    }

    @Override
    public void getError(int type) {

    }

    @Override
    public void pushByIdOk(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void deleteByIdOk() {

    }

    @Override
    public void clearByIdOk() {

    }

    @Override
    public void get_by_id(SurveySearchEntity data) {
        // A null response is caught and only logged. A null role key is kept as empty. In both
        // cases the send button is not shown.
        try {
            // A null role key becomes "", so the contains check below works on it.
            key_word = data.getRole_key() == null ? "" : data.getRole_key();
            // Also copied into the static Constants.KEY_WORD.
            Constants.KEY_WORD = key_word;
            // Shows the send button only for the types that start on page 1.
            if (getBundleValue("type").equals("management") | getBundleValue("type").equals("notice")) {
                if (key_word.contains("15")) {
                    tvSend.setVisibility(View.VISIBLE);
                    tvSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MessageListActivity.this, MessageAddActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    });
                }
            }
        } catch (NullPointerException e) {
            // Logs the exception message under the tag "error".
            Log.d("error", e.getMessage());
        }
    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> dataDTOList) {

    }

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> dataDTOList) {

    }

    @Override
    public void dept_user_list(List<DeptUserRes> bean) {

    }

    @Override
    public void GetNoticeList(List<MessageEntity> list, int num) {

    }

    @Override
    public void edit_notice() {

    }

    @Override
    public void getNoticeByGetByID_ok(MessageEntity messageEntity) {

    }

    @Override
    public void getNoticeByGetByID_error(String msg) {

    }

    @Override
    public void UpdateNoticeStatus() {

    }

    /**
     * Toasts the prefix plus fragment 1's last total, for example "消息总数" with 5 gives "消息总数5". It
     * then replaces that fragment's refresh listener with one that updates the count and toasts
     * with the same prefix. This overrides the quiet listener that initViews set for non-notice
     * types.
     */
    public void toastAutoRefresh(String PushString) {
        ToastUtil.showShortToast(PushString + countStatusNum1);
        surveyListFragment1.setOnRefreshListener(new MessageListFragment.OnRefreshListener() {
            @Override
            public void onRefreshWithSize(int size) {
                countStatusNum1 = size;
                ToastUtil.showShortToast(PushString + countStatusNum1);
            }
        });
    }

    /**
     * Does the same for fragment 2 and countStatusNum2, for example "公告总数" with 4 gives "公告总数4".
     */
    public void toastRefresh(String PushString) {
        ToastUtil.showShortToast(PushString + countStatusNum2);
        surveyListFragment2.setOnRefreshListener(new MessageListFragment.OnRefreshListener() {
            @Override
            public void onRefreshWithSize(int size) {
                countStatusNum2 = size;
                ToastUtil.showShortToast(PushString + countStatusNum2);
            }
        });
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Delegates to the base class's bindToLifecycle, so Rx streams passed through this
        // transformer follow this activity's lifecycle.
        return bindToLifecycle();
    }
}
