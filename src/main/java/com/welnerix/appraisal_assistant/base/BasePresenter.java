/*
 * Holds the attached view between attachView and detachView, and offers helpers that read fields
 * out of a JSON response envelope with the keys Code, Message and Data. After detachView, getView
 * returns null, so callbacks that outlive the activity must check it.
 */
package com.welnerix.appraisal_assistant.base;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter基类
 */
public abstract class BasePresenter<V extends BaseView>{

    public V mView;
    public JsonParser mJsonParser = new JsonParser();

    public V getView(){
        return mView;
    }

    /**
     * 绑定
     * @param view
     */
    public void attachView(V view){
        mView = view;
    }

    /**
     * 解除绑定
     */
    public void detachView(){
        mView = null;
    }


    /**
     * Any parse exception is printed and null is returned.
     */
    public <T> T getObject(String result, Type data){
        Gson gson = new Gson();
        T object = null;
        try {
            object = gson.fromJson(result, data);

        } catch (Exception e){
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Returns the element's JSON text, so a numeric 200 gives 200 while a string "200" keeps its
     * quotes.
     */
    public String getCode(String result){
        JsonElement parse = mJsonParser.parse(result);
        JsonObject asJsonObject = parse.getAsJsonObject();
        JsonElement code = asJsonObject.get("Code");
        return code.toString();
    }

    public String getMessage(String result){
        JsonElement parse = mJsonParser.parse(result);
        JsonObject asJsonObject = parse.getAsJsonObject();
        JsonElement message = asJsonObject.get("Message");
        // Removes every double quote, including any inside the message text.
        return message.toString().replace("\"", "");
    }

    /**
     * Returns "" when Data is missing. Otherwise it returns the JSON text, so an object comes back
     * as JSON and a string comes back quoted.
     */
    public String getData(String result){
        JsonElement parse = mJsonParser.parse(result);
        JsonObject asJsonObject = parse.getAsJsonObject();
        JsonElement data = asJsonObject.get("Data");
        if(data == null){
            return "";
        }
        return data.toString();
    }

    public String getData(String result,String keys){
        JsonElement parse = mJsonParser.parse(result);
        JsonObject asJsonObject = parse.getAsJsonObject();
        JsonElement data = asJsonObject.get(keys);
        if(data == null){
            return "";
        }
        return data.toString();
    }


    /**
     * Parses Data as nested object text and returns the string under keys, or "" when that value
     * is null. Any JSONException along the way also gives "".
     */
    public String getJson(String result, String keys){
        try {
            JSONObject jobj = new JSONObject(result);
            String dataJson = jobj.getString("Data");
            Log.w("dataJson: ", dataJson);
            JSONObject json = new JSONObject(dataJson);
            Log.w("dataJson: ", json.getString(keys));
            if(!json.isNull(keys)){
                return json.getString(keys);
            } else {
                return "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }



}
