package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.request.IdReqRes;

import io.reactivex.ObservableTransformer;

/**
 * Contract for the management tab. get_by_id reads the signed-in user's role, whose menus make
 * the grid.
 */
public interface ManagementContract {
    interface View extends BaseView{
        /**获取角色*/
        void get_by_id(SurveySearchEntity entity);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取角色*/
        public abstract void get_by_id(IdReqRes request);
    }
}
