/*
 * Holds one place's name, address and coordinates as four strings, with only getters and setters.
 */
package com.example.fiveseasons.entity;

/**
 * A place found near the map centre or by a search.
 */
public class LocationInfo {

    private String name;
    private String addrss;
    /**
     * Latitude and longitude are Strings, so any numeric use needs parsing, and Double.parseDouble
     * throws on null or non-numeric text.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddrss() {
        return addrss;
    }

    public void setAddrss(String addrss) {
        this.addrss = addrss;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
