/*
 * Wraps one server reply: a code, a message and a typed payload T, plus a count, an update record,
 * custom filters and a token. The fields are public, so accessors and direct field access read the
 * same values.
 */
package com.welnerix.appraisal_assistant.entitys;

import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;

import java.util.List;

public class ResultEntity<T> {

    public int Code;
    public String Message;
    public T Data;
    public int Count;
    /**
     * lst has two accessor pairs: getUpdateEntity/setUpdateEntity and getLst/setLst both read and
     * write this same field.
     */
    public LoginUpdateEntity lst;

    public LoginUpdateEntity getUpdateEntity() {
        return lst;
    }

    public void setUpdateEntity(LoginUpdateEntity updateEntity) {
        lst = updateEntity;
    }

    public List<FiltrateEntity> FilterCustom;
    public TokenEntity token;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public void setToken(TokenEntity token) {
        // Does not store the token.
    }

    /**
     * Because setToken drops its argument, this returns only a value written directly to the
     * public token field, or null otherwise.
     */
    public TokenEntity getToken() {
        return token;
    }

    public void setCount(int count){
        this.Count = count;
    }

    public int getCount(){
        return this.Count;
    }

    public LoginUpdateEntity getLst() {
        return lst;
    }

    public void setLst(LoginUpdateEntity lst) {
        this.lst = lst;
    }

    public List<FiltrateEntity> getFilterCustom() {
        return FilterCustom;
    }

    public void setFilterCustom(List<FiltrateEntity> filterCustom) {
        FilterCustom = filterCustom;
    }
}
