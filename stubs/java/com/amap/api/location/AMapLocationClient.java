// Stand-in for the AMap location SDK (not served by any registry). Location is the device's: the
// last known fix from Android's LocationManager, with the city from Android's Geocoder (which has
// no city codes, so the city name stands for the code; the POI search takes either). Without a
// fix it reports error 12.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, unlike AMap's client, which applies it (for example locating
     * once or continuously, and the mode) to the locating that follows.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * Each call reports one cached device fix, or the error, once; AMap's client works out a fresh
     * position itself and keeps reporting until stopped unless it is set to locate once.
     */
    public void startLocation() {
        final Location fix = lastKnownLocation();
        final Handler main = new Handler(Looper.getMainLooper());
        if (fix == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationChanged(new AMapLocation(12, "没有获取到设备的位置"));
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String city = null;
                String address = null;
                try {
                    List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        city = found.get(0).getLocality();
                        address = found.get(0).getAddressLine(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final AMapLocation location = new AMapLocation(fix, city, city, address);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocationChanged(location);
                    }
                });
            }
        }).start();
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
