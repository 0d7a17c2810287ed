/*
 * Sends an analytics event to Umeng's MobclickAgent, skipping keys that StrJavaUtil reports as
 * empty.
 */
package com.lib.app.core.tool

import android.content.Context

import com.custom.util.java.StrJavaUtil
import com.umeng.analytics.MobclickAgent

object EventUtils{
    //归因统计
    fun clickEvent(context:Context?, key:String?){
        if(StrJavaUtil.isNotEmpty(key)) {
            MobclickAgent.onEvent(context, key);
        }
    }

}
