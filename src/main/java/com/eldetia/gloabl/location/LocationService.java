package com.eldetia.gloabl.location;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 定位服务 (前台服务): 按服务器下发的 GPSInterval(秒) 更新位置, 最新经纬度存到 "latitude" / "longitude" 并上报服务器
 */
public class LocationService extends Service implements LocationListener {
    private static final String CHANNEL_ID = "location";
    private LocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "定位服务", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("定位服务运行中")
                .build());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long interval = MApplication.mSharedPref.getSharePrefInteger("GPSInterval", 0) * 1000L;
        try {
            locationManager.removeUpdates(this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, 0, this);
        } catch (SecurityException | IllegalArgumentException e) {
            // 没有定位权限或设备不支持网络定位
            e.printStackTrace();
        }
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        MApplication.mSharedPref.putSharePrefString("latitude", String.valueOf(location.getLatitude()));
        MApplication.mSharedPref.putSharePrefString("longitude", String.valueOf(location.getLongitude()));
        // 上报位置
        Map<String, Object> map = new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("Latitude", location.getLatitude());
        map.put("Longitude", location.getLongitude());
        MyXUtil.post(Util.addTokenForUrl(NewUrls.UploadLocation), map, new MyHttpCallBack<String>() {
        });
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
