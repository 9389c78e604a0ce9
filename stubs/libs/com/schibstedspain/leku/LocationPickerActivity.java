// Stand-in for Leku (location picker): not served by the registry, and the real one needs Maps/Places.
// No map UI: the activity returns the location it was started with.
package com.schibstedspain.leku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.schibstedspain.leku.locale.SearchZoneRect;

import java.util.Locale;

public class LocationPickerActivity extends Activity {

    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double latitude = getIntent().getDoubleExtra(LATITUDE, 0.0);
        double longitude = getIntent().getDoubleExtra(LONGITUDE, 0.0);
        Intent data = new Intent();
        data.putExtra(LATITUDE, latitude);
        data.putExtra(LONGITUDE, longitude);
        // There is no geocoder, so the address is a readable form of the coordinates.
        data.putExtra("location_address", String.format(Locale.US, "%.6f, %.6f", latitude, longitude));
        data.putExtra("zipcode", "");
        setResult(RESULT_OK, data);
        finish();
    }

    /** Only the start location is used; the other options have no effect without a map. */
    public static class Builder {
        private double latitude;
        private double longitude;

        public Builder() {
        }

        public Builder withLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            return this;
        }

        public Builder withGeolocApiKey(String apiKey) {
            return this;
        }

        public Builder withDefaultLocaleSearchZone() {
            return this;
        }

        public Builder shouldReturnOkOnBackPressed() {
            return this;
        }

        public Builder withSearchZone(String localeZone) {
            return this;
        }

        public Builder withSearchZone(SearchZoneRect zoneRect) {
            return this;
        }

        public Builder withGooglePlacesEnabled() {
            return this;
        }

        public Builder withGoogleTimeZoneEnabled() {
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, LocationPickerActivity.class);
            intent.putExtra(LATITUDE, latitude);
            intent.putExtra(LONGITUDE, longitude);
            return intent;
        }
    }
}
