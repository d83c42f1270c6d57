/*
 * Holds base URL constants for the calendar backend and the weather service.
 */
package com.example.yinleme.wannianli.request;

public interface Api {

    String Base_Uri = "https://api.calendar-service.example/api/";
    String Weather_Uri = "https://api.seniverse.com/v3/";





}
