// Stand-in for the China UMS unified pay plug-in (com.chinaums.pppay), which no Maven registry here serves.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
