/*
 * Shows the saved logins so the user can switch to another account, delete one, or add a new one.
 * initViews turns the saved-account JSON from PreferencesManager into an AccountAdapter list.
 * Tapping a row other than the current account picks a server address from its work number, keeps
 * the old address and the row's MD5 password in fields, and asks the presenter to log in. The
 * presenter answers through loginResult, isMustUpdate or login_err. loginResult writes the new
 * session into preferences and returns RESULT_OK; login_err puts the old address back. Deletes go
 * through a confirmation dialog and rewrite the saved list, and the Add button's result from
 * LoginActivity is passed on through onActivityResult.
 */
package com.welnerix.appraisal_assistant.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.LoginUpdateEntity;
import com.welnerix.appraisal_assistant.entitys.TokenEntity;
import com.welnerix.appraisal_assistant.event.ChangeUserEvent;
import com.welnerix.appraisal_assistant.main.adapter.AccountAdapter;
import com.welnerix.appraisal_assistant.main.login.LoginActivity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PlayerUtil;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeAccountActivity extends BaseActivity<SplashContract.View, SplashContract.Presenter> implements SplashContract.View {

    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    private AccountAdapter mAdapter;
    /**
     * Set on each row tap and read by loginResult, which stores it; it stays empty until a row is
     * tapped.
     */
    private String password = "";
    /**
     * Server address that was in effect before the last row tap, kept so login_err can restore it
     * if the switch fails.
     */
    private String serverIP = "";
    /**
     * Shared by the code that reads the saved account list and the code that writes it back after
     * a delete.
     */
    Gson gson = new Gson();

    @Override
    public SplashContract.Presenter createPresenter() {
        // The presenter gets the activity context; initViews later calls changeLogin on it.
        return new SplashPresenter(mContext);
    }

    @Override
    public SplashContract.View createView() {
        // The activity implements SplashContract.View itself, so it serves as the view that
        // receives loginResult, isMustUpdate and login_err.
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is used as the immersion title bar, with light status-bar icons; the back
        // image then simply closes this screen.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("账号切换");
        // The confirm text view is turned into a visible white Add button.
        mTvConfirm.setText("添加");
        mTvConfirm.setTextColor(Color.WHITE);
        mTvConfirm.setVisibility(View.VISIBLE);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加操作
                Intent intent = new Intent(ChangeAccountActivity.this, LoginActivity.class);
                // LoginActivity is started with action 1 and request code 1001; onActivityResult
                // matches that code to pass a successful add back to this screen's caller.
                intent.putExtra("action", 1);
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_account;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // 读取已保存的账号列表
        String userInfosJson = PreferencesManager.getInstance().getLoginUsers();
        // The TypeToken keeps the full List<AccountEntity> type, so Gson builds AccountEntity
        // elements rather than generic maps.
        List<AccountEntity> users = gson.fromJson(userInfosJson, new TypeToken<List<AccountEntity>>(){}.getType());
        // 将 users 列表提供给 mAdapter 作为数据源
        mAdapter = new AccountAdapter(ChangeAccountActivity.this, users);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Marks the RecyclerView's size as independent of the adapter's content, so item changes
        // do not force it to be measured again.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setAdapter(mAdapter);

        // 设置列表项的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the account already in use does nothing: no login call is made and the
                // server address is left as it is.
                if(mAdapter.getItem(position).getWork_no().equals(PreferencesManager.getInstance().getWorkNo())){
                    return;
                }

                // The current address is captured before it is overwritten, so login_err can put
                // it back if the switch fails.
                serverIP = PreferencesManager.getInstance().getServerIP();
                // A work number containing "yjzx" selects the first address; any other work number
                // selects the second.
                if(mAdapter.getItem(position).getWork_no().contains("yjzx")){
                    PreferencesManager.getInstance(ChangeAccountActivity.this).setServerIP("https://consulting.appraisal.example");
                }else{
                    PreferencesManager.getInstance(ChangeAccountActivity.this).setServerIP("https://api.appraisal.example");
                }
                AccountEntity clickedUser = mAdapter.getItem(position);
                // The MD5 form is both sent with the login call and, held in this field, stored by
                // loginResult later.
                password = clickedUser.getMd5Password();
                // The call only starts the login; the outcome arrives later through loginResult,
                // isMustUpdate or login_err.
                mPresenter.changeLogin(clickedUser.getWork_no(), clickedUser.getMd5Password());
            }
        });

        // 设置子组件的点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tvDelete child view reacts; taps on other child views are ignored.
                if (view.getId() == R.id.tvDelete) {
                    // 在这里处理删除功能
                    if(mAdapter.getItem(position).getWork_no().equals(PreferencesManager.getInstance().getWorkNo())){
                        ToastUtil.showShortToast("当前账号不允许删除!");
                    } else{
                        // Nothing is removed until Confirm is pressed. Confirm removes the row and
                        // writes the adapter's remaining data back as JSON, so the saved list and
                        // the screen stay in step. Cancel only closes the dialog.
                        SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
                        pDialog.setTitleText("确定要删除选择的账号吗？")
                                .setCancelText("取消")
                                .setConfirmText("确认")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // 删除指定项
                                        mAdapter.remove(position);
                                        mAdapter.notifyDataSetChanged();
                                        // 更新保存的账号列表
                                        PreferencesManager.getInstance().setLoginUsers(gson.toJson(mAdapter.getData()));
                                        sDialog.dismiss();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                    }
                                })
                                .show();
                    }
                }
            }
        });

        // 设置列表项的长按事件
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // 长按删除账号
                if(mAdapter.getItem(position).getWork_no().equals(PreferencesManager.getInstance().getWorkNo())){
                    ToastUtil.showShortToast("当前账号不允许删除!");
                }else{
                    SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
                    pDialog.setTitleText("确定要删除选择的账号吗？")
                            .setCancelText("取消")
                            .setConfirmText("确认")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // 删除指定项
                                    mAdapter.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                    // 更新保存的账号列表
                                    PreferencesManager.getInstance().setLoginUsers(gson.toJson(mAdapter.getData()));
                                    sDialog.dismiss();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            })
                            .show();
                }
                // Returning true consumes the long press, so no item click follows on release.
                return true;
            }
        });
    }

    @Override
    public void initListeners() {
        // Both placeholder views get listeners with empty bodies, so tapping them does nothing on
        // this screen.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void getError(int size) {

    }

    /**
     * Only negative statuses react. Any negative value plays the push sound. -1 also shows a
     * clock-in toast with the name, the system date and workTime, and -2 shows a clock-off toast
     * with offWorkTime; both then beep and vibrate. For example, kqStatus -1 gives the sound, the
     * clock-in toast and the vibration, while 0 or above does nothing.
     */
    public void officeStatus(int kqStatus, String name, String workTime, String offWorkTime) {
        if (kqStatus < 0) {
            PlayerUtil.playPush(R.raw.kq);
            if (kqStatus == -1) {
                ToastUtil.showShortToast(name + " " + DateUtils.getSystemDate() + " " + workTime + " 上班极速打卡成功");
                PlayerUtil.playBeepSoundAndVibrate(this);
            } else if (kqStatus == -2) {
                ToastUtil.showShortToast(name + " " + DateUtils.getSystemDate() + " " + offWorkTime + " 下班极速打卡成功");
                PlayerUtil.playBeepSoundAndVibrate(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PlayerUtil is released after the base teardown, pairing with the sounds officeStatus may
        // have started.
        PlayerUtil.onDestroy();
    }


    @Override
    public void loginResult(AccountEntity accountEntity, TokenEntity token, LoginUpdateEntity entity) {
        ToastUtil.showShortToast("切换账号成功");
        // The clock status is acted on first, using the new account's data, before any preference
        // is rewritten.
        officeStatus(accountEntity.getOfficeKqStatus(), accountEntity.getReal_name(), accountEntity.getWorkTime(), accountEntity.getOffWorkTime());
        // The push alias becomes the new work number followed by Constants.registration_id, so
        // pushes follow the switched account.
        JPushInterface.setAlias(getApplicationContext(), 0, accountEntity.getWork_no() + Constants.registration_id);
        PreferencesManager.getInstance(ChangeAccountActivity.this).setCurrentTime(accountEntity.getLastlogin_time());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setPhone(accountEntity.getPhone());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setUserId(accountEntity.getId());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setActiveTime(accountEntity.getActive_time());
        // The password is the MD5 one captured at tap time, not a value from accountEntity.
        PreferencesManager.getInstance(ChangeAccountActivity.this).setPassword(password);
        PreferencesManager.getInstance(ChangeAccountActivity.this).setHeadPortrait(accountEntity.getHead_portrait());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setIsAdmin(accountEntity.isIs_admin());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setStartTime(accountEntity.getStarttime());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setWorkNo(accountEntity.getWork_no());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setWorkTime(accountEntity.getWorkTime());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setOffWorkTime(accountEntity.getOffWorkTime());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setIsWorkDay(accountEntity.isIsweekdays());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setUserName(accountEntity.getReal_name());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setAppUserId(accountEntity.getId());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setToken(token.getAccess_token());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setExpireTime(token.getExpires_in());
        // Besides the separate fields, the whole entity is kept as JSON under user info.
        PreferencesManager.getInstance(ChangeAccountActivity.this).setUserInfo(new Gson().toJson(accountEntity));
        PreferencesManager.getInstance(ChangeAccountActivity.this).setRoleId(accountEntity.getRole_id());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setRoleKey(accountEntity.getRole_key());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setStatus(accountEntity.getStatus());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setKqStatus(accountEntity.getOfficeKqStatus());
        PreferencesManager.getInstance(ChangeAccountActivity.this).setAccountDay(accountEntity.getAccount_times_day());
        // When the account has no office group, an empty string is stored instead of JSON.
        PreferencesManager.getInstance(ChangeAccountActivity.this).setOfficeKqGroup(
                accountEntity.getOfficeKqGroupModel() != null ? new Gson().toJson(accountEntity.getOfficeKqGroupModel()) : ""
        );

        if (accountEntity.getOfficeKqGroupModel() != null) {
            // Work and off-work times come from the office group when there is one; otherwise
            // fixed defaults of 08:00 and 18:00 are stored.
            PreferencesManager.getInstance(ChangeAccountActivity.this).setWorkDate(accountEntity.getOfficeKqGroupModel().getWork_time());
            PreferencesManager.getInstance(ChangeAccountActivity.this).setWorkOffDate(accountEntity.getOfficeKqGroupModel().getWork_off_time());
        } else {
            PreferencesManager.getInstance(ChangeAccountActivity.this).setWorkDate("08:00");
            PreferencesManager.getInstance(ChangeAccountActivity.this).setWorkOffDate("18:00");
        }

        // Subscribers learn of the switch through ChangeUserEvent, which carries the new account's
        // admin flag.
        EventBus.getDefault().post(new ChangeUserEvent(accountEntity.isIs_admin()));

        // 通知调用方账号已切换
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void isMustUpdate(LoginUpdateEntity loginUpdateEntity) {
        // Opens MainActivity with the update entity, info set to true and is_update set to false,
        // then closes this screen without setting a result.
        Intent intent = new Intent(ChangeAccountActivity.this, MainActivity.class);
        intent.putExtra("entity", loginUpdateEntity);
        intent.putExtra("info", true);
        intent.putExtra("is_update", false);
        startActivity(intent);
        finish();
    }

    @Override
    public void login_err(String msg) {
        // The session was not replaced, so the server address goes back to the current account's.
        PreferencesManager.getInstance(ChangeAccountActivity.this).setServerIP(serverIP);
        Api.getLoginApiService();//按恢复的地址重建接口
        ToastUtil.showShortToast(msg);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter this activity's lifecycle binding, so its Rx streams are tied to the
        // screen.
        return bindToLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001, the Add button, closes this screen with RESULT_OK. A
        // cancelled add leaves the list showing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


}
