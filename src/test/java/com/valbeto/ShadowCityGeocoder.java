package com.valbeto;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's geocoder: answers every position with the address the test set (Robolectric's own
 * keeps one per Geocoder object, which the app creates itself).
 */
@Implements(Geocoder.class)
public class ShadowCityGeocoder {
    static List<Address> found = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return found;
    }

    @Resetter
    public static void reset() {
        found = new ArrayList<>();
    }
}
