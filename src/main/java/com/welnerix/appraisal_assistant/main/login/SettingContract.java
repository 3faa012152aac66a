/*
 * SettingActivity implements View and creates the Presenter. Calling update_ok starts an update
 * check, and the result comes back through View.updateOk; bindLifecycle lets the presenter tie its
 * streams to the view.
 */
package com.welnerix.appraisal_assistant.main.login;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.UpdateEntity;

import io.reactivex.ObservableTransformer;

public interface SettingContract  {

    interface View extends BaseView {
        /**
         * 检测更新
         */
        void updateOk(UpdateEntity data);
        /**
         * 绑定生命周期
         */
        <T> ObservableTransformer<T, T> bindLifecycle();

        void file_ip_ok(String data);
    }

    abstract class Presenter extends BasePresenter<View>{
        /**
         * 检测更新
         */
        public abstract void update_ok();
        public abstract void FileIp(String ip);


    }
}
