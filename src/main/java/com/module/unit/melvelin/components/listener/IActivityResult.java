package com.module.unit.melvelin.components.listener;

import android.content.Intent;

/**
 * Note the order: resultCode comes before requestCode, the reverse of Activity.onActivityResult.
 */
public interface IActivityResult {
    /**
     * 处理返回数据
     *
     * @param resultCode  返回码
     * @param requestCode 请求码
     * @param data        返回数据
     */
    void onActivityResult(int resultCode, int requestCode, Intent data);
}
