// Stand-in for the AMap search SDK's GeocodeResult (the search service is a remote server); only
// named by OnGeocodeSearchListener, as no caller asks for forward geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
