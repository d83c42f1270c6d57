/*
 * Holds one location's weather summary as plain mutable state: an int location value plus
 * temperature, address and condition text. Each is read and written only through its own getter
 * and setter pair, with no checks.
 */
package com.example.yinleme.wannianli.bean;

public class AddressWeatherBean {
    /**
     * Starts at 0, and every String field starts at null until its setter runs.
     */
    private int defaultLocation;
    private String tem;
    private String address;
    private String temCondition;

    public int getDefaultLocation() {
        return defaultLocation;
    }

    public void setDefaultLocation(int defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTemCondition() {
        return temCondition;
    }

    public void setTemCondition(String temCondition) {
        this.temCondition = temCondition;
    }
}
