package com.example.yinleme.wannianli.widget.weatherHour;

/**
 * Weather cache. WeatherNoNewsFragment only declares a field of this type and never uses it.
 */
public class AcaChes {
}
