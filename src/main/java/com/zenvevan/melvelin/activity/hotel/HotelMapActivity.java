package com.zenvevan.melvelin.activity.hotel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenvevan.melvelin.util.ToastUtils;

/**
 * Written from its callers (HotelDetailInfoActivity, AbroadHotelDetailInfoActivity): shows a
 * hotel's place on a map. It hands the "Latitude"/"Longitude" extras (and the hotel "Name", when
 * given) to the device's map app as a geo: address and closes; with no map app it says so.
 */
public class HotelMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String latitude = getIntent().getStringExtra("Latitude");
        String longitude = getIntent().getStringExtra("Longitude");
        String name = getIntent().getStringExtra("Name");
        String point = latitude + "," + longitude;
        String query = name == null ? point : point + "(" + name + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + Uri.encode(query)));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("暂无地图数据");
        }
        finish();
    }
}
