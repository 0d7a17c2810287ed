/*
 * Empty subclass of the JPush library's JCommonService; all its behavior is inherited.
 */
package com.lib.app.push;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
