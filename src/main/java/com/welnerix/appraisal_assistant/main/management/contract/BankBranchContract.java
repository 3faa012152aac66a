/*
 * Pairs a view of bank branch callbacks with a presenter that lists, edits and deletes branches.
 * Each presenter request answers through its matching view method, and bindLifecycle gives the
 * presenter a transformer to compose onto its streams.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.request.BankReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the bank branch list. GetBankList's boolean says whether the progress dialog shows.
 */
public interface BankBranchContract {
    /**
     * GetBankListSuccess gets a list of branches plus a separate total count. The edit and delete
     * callbacks only receive a message string.
     */
    interface View extends BaseView{
        /**获取银行列表*/
        void GetBankListSuccess(List<BankInfoRes> data,int total);
        /**编辑成功*/
        void EditBankListSuccess(String message);
        /**删除成功*/
        void DeleteBankListSuccess(String message);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    /**
     * EditBankList takes a BankReqRes, DeleteBankList an IdReqRes and GetBankList a KeywordReqRes.
     * Implementations extend BasePresenter typed to this View.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**获取银行列表*/
        public abstract void GetBankList(KeywordReqRes res, boolean start);
        /**编辑*/
        public abstract void EditBankList(BankReqRes res);
        /**删除*/
        public abstract void DeleteBankList(IdReqRes res);
    }
}
