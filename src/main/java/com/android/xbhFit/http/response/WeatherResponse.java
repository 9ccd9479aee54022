/*
 * Payload of the weather reply, found in the data field of the BaseResponseXbh<WeatherResponse>
 * returned by WeatherApi.getWeatherAll. It holds daily entries, hourly values as plain strings,
 * and the current temperature as text. Because the class itself extends
 * BaseResponseXbh<WeatherResponse>, it also inherits code, errorMessage, host and a data slot of
 * its own type. Those inherited fields are filled only if the payload JSON itself carries those
 * keys.
 */
package com.android.xbhFit.http.response;

import java.util.ArrayList;
import java.util.List;

public class WeatherResponse extends BaseResponseXbh<WeatherResponse> {

    /**
     * Declared as ArrayList but returned through getDaily as a List, while setDaily still requires
     * an ArrayList.
     */
    public ArrayList<DailyEntity> daily;
    /**
     * Each hourly entry stays a raw string; nothing here parses it into times or numbers.
     */
    public ArrayList<String> hourly;
    public String realTimeTemp;

    public List<DailyEntity> getDaily() {
        return daily;
    }

    public List<String> getHourly() {
        return hourly;
    }

    public String getRealTimeTemp() {
        return realTimeTemp;
    }

    public void setDaily(ArrayList<DailyEntity> daily) {
        this.daily = daily;
    }

    public void setHourly(ArrayList<String> hourly) {
        this.hourly = hourly;
    }

    public void setRealTimeTemp(String realTimeTemp) {
        this.realTimeTemp = realTimeTemp;
    }

    /**
     * Prints only the payload fields; the inherited code, errorMessage and host are left out.
     */
    @Override
    public String toString() {
        return "WeatherResponse{" +
                "daily=" + daily +
                ", hourly=" + hourly +
                ", realTimeTemp='" + realTimeTemp + '\'' +
                '}';
    }

    /**
     * A non-static inner class, so each daily entry holds a reference to an enclosing
     * WeatherResponse and cannot be built without one.
     */
    public class DailyEntity {

        public String airQuality;
        public String day;
        public String humidity;
        public String iconDay;
        /**
         * Month and day are separate strings with no year, so ordering entries across a year end
         * cannot rely on these fields alone.
         */
        public String month;
        public String pressure;
        /**
         * Temperatures are strings as sent, so parse them before comparing, for example "9" sorts
         * after "10" as text.
         */
        public String tempMax;
        public String tempMin;
        public String windDirDay;
        public String windScaleDay;

        public String getAirQuality() {
            return airQuality;
        }

        public String getDay() {
            return day;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getMonth() {
            return month;
        }

        public String getPressure() {
            return pressure;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public String getWindDirDay() {
            return windDirDay;
        }

        public String getWindScaleDay() {
            return windScaleDay;
        }

        public void setAirQuality(String airQuality) {
            this.airQuality = airQuality;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setIconDay(String iconDay) {
            this.iconDay = iconDay;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public void setTempMax(String tempMax) {
            this.tempMax = tempMax;
        }

        public void setTempMin(String tempMin) {
            this.tempMin = tempMin;
        }

        public void setWindDirDay(String windDirDay) {
            this.windDirDay = windDirDay;
        }

        public void setWindScaleDay(String windScaleDay) {
            this.windScaleDay = windScaleDay;
        }
    }
}
