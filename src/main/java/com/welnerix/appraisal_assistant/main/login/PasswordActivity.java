/*
 * Lets the user change a password. It checks the three input fields, hashes the old and new values
 * with md5, and passes them to PasswordPresenter.ChangePassword, which calls updateUI on success.
 * The bundle value "type" selects the mode. With "management", an id from the bundle is sent with
 * the request and the stored local password is left alone; otherwise the new hash is saved to
 * preferences after success.
 */
package com.welnerix.appraisal_assistant.main.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.request.UpdatePwdReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class PasswordActivity extends BaseActivity<PasswordContract.View, PasswordContract.Presenter> implements PasswordContract.View {
	@BindView(R.id.mIvTitle)
	ImageView mIvTitle;
	@BindView(R.id.mTvTitle)
	TextView mTvTitle;
	@BindView(R.id.mTvConfirm)
	TextView mTvConfirm;
	@BindView(R.id.mToolbar)
	Toolbar mToolbar;
	@BindView(R.id.mLayTitle)
	LinearLayout mLayTitle;
	@BindView(R.id.tvOldPassword)
	EditText tvOldPassword;
	@BindView(R.id.tvPassword)
	EditText tvPassword;
	@BindView(R.id.tvPasswordConfirm)
	EditText tvPasswordConfirm;
	@BindView(R.id.btnSubmit)
	Button btnSubmit;

	@Override
	public PasswordContract.Presenter createPresenter() {
		return new PasswordPresenter(mContext);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_password;
	}

	@Override
	public void initData() {

	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		// Marks mToolbar as the title bar so its layout allows for the status bar, and keeps the
		// status bar text light.
		mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void initViews() {
		mToolbar.setNavigationIcon(R.drawable.back_white);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				finish();
			}
		});

		mTvTitle.setText("修改密码");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick({R.id.btnSubmit})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.btnSubmit) {
			String oldpassword = tvOldPassword.getText().toString();
			String newpassword = tvPassword.getText().toString();
			String newpassword_confirm = tvPasswordConfirm.getText().toString();

			// The checks run in order and stop at the first failure with a toast. The old password
			// only has to be non-empty.
			if (TextUtils.isEmpty(oldpassword)) {
				ToastUtil.showShortToast("请输入旧密码");
				return;
			}

			if (TextUtils.isEmpty(newpassword)) {
				ToastUtil.showShortToast("请输入新密码");
				return;
			}
			// Because the comparison runs before the pattern check, a mismatch is reported even
			// when both entries are too weak.
			if (!newpassword.equals(newpassword_confirm)) {
				ToastUtil.showShortToast("两次输入的密码不一致，请检查您的输入");
				return;
			}

			// The lookaheads require at least one digit, one uppercase letter and one lowercase
			// letter, and .{8,} requires at least eight characters. For example, Abcdefg1 matches,
			// abcdefg1 fails for lack of an uppercase letter, and Abc1 fails on length.
			String strPattern = "^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).{8,}$";
			boolean isVliad = newpassword.matches(strPattern);

			if (!isVliad) {
				ToastUtil.showShortToast("密码最少8位，并且包含大写字母、小写字母、数字");
				return;
			}

			// The request carries md5 hashes rather than the typed text.
			UpdatePwdReqRes res = new UpdatePwdReqRes();
			res.setOldpassword(StringUtils.md5(oldpassword));
			res.setNewpassword(StringUtils.md5(newpassword));

			if (getBundleValue("type").equals("management")) {
				res.setId(getBundleIntValue("id"));
			}

			mPresenter.ChangePassword(res);
		}
	}

	@Override
	public void getError(int ErrCode) {

	}

	@Override
	public PasswordContract.View createView() {
		return this;
	}

	@Override
	public <T> ObservableTransformer<T, T> bindLifecycle() {
		return bindToLifecycle();
	}

	@Override
	public void updateUI() {
		ToastUtil.showShortToast("设置成功");
		setResult(RESULT_OK);
		// The hash is taken from the confirm field, which equals the new password because the
		// click handler compared the two before sending.
		if (!getBundleValue("type").equals("management")) PreferencesManager.getInstance(this).setPassword(StringUtils.md5(tvPasswordConfirm.getText().toString()));
		finish();
	}
}
