/*
 * Robolectric shadow that answers geocoding with a static address list shared by all tests.
 */
package com.cynoria.bluesky.testing

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The device's geocoder for tests and runs: every Geocoder answers with the addresses set here.
 */
@Implements(Geocoder::class)
class ShadowDeviceGeocoder {

    /**
     * The coordinates are ignored. The answer is the first maxResults addresses, or an empty list
     * when none are set.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses.take(maxResults)

    companion object {
        @JvmStatic
        var addresses: List<Address> = emptyList()

        // Only the country, subLocality and adminArea are filled in; the tests expect the
        // subLocality as the city, or the adminArea when it is null.
        fun address(country: String, subLocality: String?, adminArea: String?) = Address(Locale.getDefault()).apply {
            countryName = country
            this.subLocality = subLocality
            this.adminArea = adminArea
        }
    }
}
