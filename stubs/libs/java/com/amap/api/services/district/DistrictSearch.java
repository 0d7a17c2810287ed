// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// District search. AMap's search server is not rebuilt: each search is answered, on the main
// thread, with no districts and error code 1806 (connection failed).
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAnsy() {
        handler.post(() -> {
            if (listener != null) {
                listener.onDistrictSearched(new DistrictResult(
                        new AMapException("no search server", AMapException.CODE_CONNECTION_FAILED)));
            }
        });
    }
}
