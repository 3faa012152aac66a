package com.welnerix.appraisal_assistant.weight.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 继承JCommonService的服务
 * 用于接收服务事件
 */
public class JpushCommonService extends JCommonService{
}
