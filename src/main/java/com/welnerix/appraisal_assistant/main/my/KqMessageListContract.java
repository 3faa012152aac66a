/*
 * Pairs a list screen's callbacks with an abstract presenter that loads KqMessageEntity lists,
 * either with a page request or without one, and deletes an entry by id. Results flow back through
 * the view methods, each list callback carrying a total count.
 */
package com.welnerix.appraisal_assistant.main.my;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.my.entity.KqMessageEntity;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface KqMessageListContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void getKqListSuccess(List<KqMessageEntity> list,int count);

        /**
         * Answers the no-argument getKqList, while getKqListSuccess answers the paged form.
         */
        void getListSuccess(List<KqMessageEntity> list,int count);

        void delete(String message);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getKqList(PageReqRes pageReqRes);

        public abstract void getKqList();

        public abstract void deleteKqList(int id);

    }
}
