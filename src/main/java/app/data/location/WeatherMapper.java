/*
 * Turns a weather service response into the app's WeatherReport. It reverse-geocodes the
 * response's coordinates into country and place names and converts the current conditions and each
 * daily forecast through WeatherConverter and the icon lookup. It then picks a background drawable
 * from the local hour. iconForSummary serves both the current and daily parts, so one icon key
 * always maps to the same drawable. Geocoder IOExceptions are rethrown unchecked through
 * sneakyThrow, so callers of mapWeather see them without a throws clause.
 */
package app.data.location;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;

import com.cynoria.bluesky.R;
import com.cynoria.bluesky.data.remote.model.CurrentWeatherBodyResponse;
import com.cynoria.bluesky.data.remote.model.ForecastListBodyResponse;
import com.cynoria.bluesky.data.remote.model.ForecastResponse;
import com.cynoria.bluesky.data.remote.model.LocationBodyResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.weather.model.CurrentWeather;
import app.weather.model.ForecastDay;
import app.weather.model.WeatherReport;
import app.weather.core.util.WeatherConverter;

public final class WeatherMapper {

    public final Application application;

    public final WeatherConverter converter;

    /**
     * Maps an icon key to a drawable resource id. Unknown keys give 0, and fog and cloudy share
     * one drawable. A null key throws NullPointerException, because switching on a null String
     * does.
     */
    public final int iconForSummary(String summary) {
        int converted;
        switch (summary) {
            case "clear-day":
                converted = R.drawable.sun050;
                break;
            case "clear-night":
                converted = R.drawable.moon028_e;
                break;
            case "rain":
                converted = R.drawable.rain_010_3;
                break;
            case "snow":
                converted = R.drawable.snow042;
                break;
            case "sleet":
                converted = R.drawable.snowflake018;
                break;
            case "wind":
                converted = R.drawable.wind_001_1;
                break;
            case "fog":
                converted = R.drawable.clouds049;
                break;
            case "cloudy":
                converted = R.drawable.clouds049;
                break;
            case "partly-cloudy-day":
                converted = R.drawable.cloudy005_3;
                break;
            case "partly-cloudy-night":
                converted = R.drawable.cloud009;
                break;
            default:
                converted = 0;
        }

        return converted;
    }

    public final WeatherReport mapWeather(LocationBodyResponse locationBodyResponse) {
        try {
            String country;
            String location;
            double latitude = locationBodyResponse.latitude;
            double longitude = locationBodyResponse.longitude;
            // At most one result is needed for the country, and with no address or no country name
            // the placeholder text is used.
            List<Address> addresses = (new Geocoder(application.getApplicationContext(), Locale.getDefault())).getFromLocation(latitude, longitude, 1);
            if (!addresses.isEmpty() && addresses.get(0).getCountryName() != null) {
                country = addresses.get(0).getCountryName();
            } else {
                country = "Country not available";
            }

            // The second lookup asks for up to five addresses so the sub-locality search below has
            // more candidates than the first result alone.
            addresses = (new Geocoder(application.getApplicationContext(), Locale.getDefault())).getFromLocation(latitude, longitude, 5);
            // First address with a sub-locality, otherwise the admin area of the first address;
            // with no address (e.g. over open sea) or no admin area, a placeholder like the country's
            location = null;
            if (!addresses.isEmpty()) {
                for (Address address : addresses) {
                    CharSequence subLocality = address.getSubLocality();
                    if (subLocality != null && subLocality.length() != 0) {
                        location = address.getSubLocality();
                        break;
                    }
                }
            }
            if (location == null) {
                location = addresses.isEmpty() || addresses.get(0).getAdminArea() == null ? "City not available" : addresses.get(0).getAdminArea();
            }

            CurrentWeatherBodyResponse currently = locationBodyResponse.currently;
            // Temperatures and humidity go through the converter, while wind speed, UV index and
            // dew point pass through unchanged.
            int temp = this.converter.convertTemperature(currently.temperature);
            int feelsLike = this.converter.convertTemperature(currently.apparentTemperature);
            int icon = this.iconForSummary(currently.icon);
            String summary = currently.summary;
            float windSpeed = currently.windSpeed;
            float uvIndex = currently.uvIndex;
            float dewPoint = currently.dewPoint;
            int humidity = this.converter.toPercentage(currently.humidity);
            CurrentWeather currentWeather = new CurrentWeather(temp, feelsLike, icon, summary, windSpeed, uvIndex, dewPoint, humidity);

            ForecastListBodyResponse daily = locationBodyResponse.daily;
            ArrayList<ForecastDay> forecastDays = new ArrayList<>();
            for (ForecastResponse forecast : daily.forecastList) {
                // forecast.time is in seconds, so it is scaled to milliseconds. The day name uses
                // the device's default locale and time zone and is then uppercased with
                // Locale.ROOT, so a day formatted as Mon becomes MON.
                Date date = new Date(forecast.time * 1000L);
                String dayName = new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
                String day = dayName.toUpperCase(Locale.ROOT);
                int dayIcon = this.iconForSummary(forecast.icon);
                int lowTemp = this.converter.convertTemperature(forecast.temperatureMin);
                String daySummary = forecast.summary;
                int highTemp = this.converter.convertTemperature(forecast.temperatureMax);
                String precipType = forecast.precipType;
                // A missing or empty precipitation type becomes the literal text null, not a null
                // reference.
                String precipTypeText = (precipType == null || precipType.length() == 0) ? "null" : precipType;
                int dayHumidity = this.converter.toPercentage(forecast.humidity);
                float dayWindSpeed = forecast.windSpeed;
                Float precipProbability = forecast.precipProbability;
                // A missing precipitation probability counts as 0 before conversion.
                int chanceOfRain = this.converter.toPercentage(precipProbability != null ? precipProbability.floatValue() : 0.0F);
                forecastDays.add(new ForecastDay(day, dayIcon, lowTemp, daySummary, dayHumidity, precipTypeText, chanceOfRain, dayWindSpeed, highTemp));
            }

            // Background picked from the hour of day in the response's time zone
            int hour = Calendar.getInstance(TimeZone.getTimeZone(locationBodyResponse.timezone)).get(Calendar.HOUR_OF_DAY);
            // Hours 6 to 16 give ceu_limpo. Otherwise hours 17 and 18 give por_do_sol and every
            // other hour gives noite_limpa. For example, hour 17 falls outside 6 to 16, passes
            // neither 17 > hour nor 18 < hour, and so gets por_do_sol. An unknown time zone ID
            // falls back to GMT in TimeZone.getTimeZone.
            int background = 6 > hour || 16 < hour ? 17 > hour || 18 < hour ? R.drawable.noite_limpa : R.drawable.por_do_sol
                    : R.drawable.ceu_limpo;
            return new WeatherReport(country, location, background, currentWeather, forecastDays);
        } catch (IOException e) {
            // sneakyThrow itself throws, so its return value is never used. Writing throw lets the
            // compiler treat this branch as ending the method.
            throw sneakyThrow(e);
        }
    }

    public WeatherMapper(Application app) {

        this.application = app;
        this.converter = new WeatherConverter();
    }

    // Rethrows a checked exception, such as the geocoder's, without declaring it
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the checked
        // IOException. The cast is unchecked and erased, so the original exception object is
        // thrown as is.
        throw (T) thrown;
    }
}
