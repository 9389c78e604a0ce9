// Stand-in for Leku (location picker): not served by the registry, and the real one needs Maps/Places.
package com.schibstedspain.leku.locale;

import com.google.android.gms.maps.model.LatLng;

public class SearchZoneRect {

    private final LatLng lowerLeft;
    private final LatLng upperRight;

    public SearchZoneRect(LatLng lowerLeft, LatLng upperRight) {
        this.lowerLeft = lowerLeft;
        this.upperRight = upperRight;
    }
}
