package com.welnerix.appraisal_assistant.weight.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 继承JPushMessageReceiver的接收器
 * 用于接收消息事件
 */
public class JpushMessageReceiver extends JPushMessageReceiver{
}
