package com.android.xbhFit.http.param;

/**
 * Request body for /app/weather/all. Nothing in the app fills in a query yet, so it is sent empty.
 */
public class WeatherParam {
}
