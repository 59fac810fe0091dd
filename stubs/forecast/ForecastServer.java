/*
 * Stand-in for the forecast web service that NetworkModule names (it can't be had here): a small
 * HTTP server on 127.0.0.1 that answers WeatherApi's request, GET <base>/{latitude},{longitude}
 * ?units=&lang=&exclude=, with a forecast computed from the request: the coordinates, today's date
 * and the time zone of the longitude. Summaries are in English whatever lang asks for.
 * Run it alone with: java -cp <class path> forecast.ForecastServer [port]
 */
package forecast;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Locale;

public final class ForecastServer {
    private final HttpServer server;

    private ForecastServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at the given port; 0 takes a free one. */
    public static ForecastServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ForecastServer::handle);
        server.start();
        return new ForecastServer(server);
    }

    /** The base URL to point the app at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/forecast/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ForecastServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Forecast server at " + server.url());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            String[] coordinates = path.substring(path.lastIndexOf('/') + 1).split(",");
            String units = query(exchange.getRequestURI().getRawQuery(), "units");
            if (!"GET".equals(exchange.getRequestMethod()) || coordinates.length != 2) {
                throw new IllegalArgumentException("The request is GET <base>/{latitude},{longitude}.");
            }
            double latitude = Double.parseDouble(coordinates[0]);
            double longitude = Double.parseDouble(coordinates[1]);
            if (!(Math.abs(latitude) <= 90) || !(Math.abs(longitude) <= 180)) {
                throw new IllegalArgumentException("The given location is invalid.");
            }
            body = forecast(latitude, longitude, "us".equals(units));
        } catch (IllegalArgumentException e) {
            status = 400;
            body = "{\"code\":400,\"error\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String query(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    /** One day's weather at the coordinates, from the season, the latitude and the day. */
    private static final class Day {
        final double high, low, humidity, wind, rain;

        Day(double latitude, double longitude, LocalDate date) {
            double season = Math.cos(2 * Math.PI * (date.getDayOfYear() - 172) / 365.25) * latitude / 90;
            double swing = Math.sin(Math.toRadians(longitude) + date.getDayOfYear());
            high = 29 - 0.45 * Math.abs(latitude) + 15 * season + 3 * swing;
            low = high - 7 - 2 * Math.abs(swing);
            humidity = Math.min(0.95, Math.max(0.2, 0.6 + 0.3 * Math.cos(Math.toRadians(longitude * 3 + date.getDayOfYear() * 40))));
            wind = 2 + 8 * Math.abs(Math.cos(Math.toRadians(latitude * 2 + date.getDayOfYear() * 25)));
            rain = Math.max(0, (humidity - 0.5) * 2);
        }

        String icon(boolean daytime) {
            if (rain > 0.6) {
                return high < 1 ? "snow" : low < 1 ? "sleet" : "rain";
            }
            if (wind > 9) {
                return "wind";
            }
            if (rain > 0.4) {
                return "cloudy";
            }
            if (rain > 0.1) {
                return daytime ? "partly-cloudy-day" : "partly-cloudy-night";
            }
            return daytime ? "clear-day" : "clear-night";
        }
    }

    private static String summary(String icon) {
        switch (icon) {
            case "rain": return "Rain";
            case "snow": return "Snow";
            case "sleet": return "Sleet";
            case "wind": return "Windy";
            case "cloudy": return "Overcast";
            case "clear-day":
            case "clear-night": return "Clear";
            default: return "Partly cloudy";
        }
    }

    private static String forecast(double latitude, double longitude, boolean us) {
        int offset = (int) Math.round(longitude / 15);
        // Etc/GMT zones count west as positive: a longitude of 45 is three hours ahead, Etc/GMT-3.
        String zone = offset == 0 ? "Etc/GMT" : "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset);
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(zone));
        Day today = new Day(latitude, longitude, now.toLocalDate());
        double daylight = Math.max(0, Math.sin(Math.PI * (now.getHour() - 6) / 12));
        double temperature = today.low + (today.high - today.low) * daylight;
        String icon = today.icon(now.getHour() >= 6 && now.getHour() < 18);
        StringBuilder json = new StringBuilder();
        json.append(String.format(Locale.ROOT, "{\"latitude\":%s,\"longitude\":%s,\"timezone\":\"%s\",\"currently\":{", latitude, longitude, zone));
        json.append(String.format(Locale.ROOT, "\"temperature\":%.2f,\"apparentTemperature\":%.2f,\"icon\":\"%s\",\"summary\":\"%s\","
                        + "\"windSpeed\":%.2f,\"uvIndex\":%d,\"dewPoint\":%.2f,\"humidity\":%.2f},\"daily\":{\"data\":[",
                degrees(temperature, us), degrees(temperature - today.wind / 3, us), icon, summary(icon), speed(today.wind, us),
                Math.round(11 * daylight * (1 - today.rain)), degrees(temperature - (1 - today.humidity) * 20, us), today.humidity));
        for (int i = 0; i < 7; i++) {
            ZonedDateTime midnight = now.toLocalDate().plusDays(i).atStartOfDay(now.getZone());
            Day day = new Day(latitude, longitude, midnight.toLocalDate());
            String dayIcon = day.icon(true);
            json.append(i == 0 ? "{" : ",{");
            json.append(String.format(Locale.ROOT, "\"time\":%d,\"summary\":\"%s\",\"icon\":\"%s\",\"windSpeed\":%.2f,\"humidity\":%.2f,"
                            + "\"temperatureHigh\":%.2f,\"temperatureLow\":%.2f,\"apparentTemperatureMax\":%.2f,\"precipProbability\":%.2f",
                    midnight.toEpochSecond(), summary(dayIcon), dayIcon, speed(day.wind, us), day.humidity, degrees(day.high, us),
                    degrees(day.low, us), degrees(day.high - day.wind / 3, us), day.rain));
            if (day.rain > 0) {
                json.append(",\"precipType\":\"").append(day.high < 1 ? "snow" : day.low < 1 ? "sleet" : "rain").append('"');
            }
            json.append('}');
        }
        return json.append("]}}").toString();
    }

    private static double degrees(double celsius, boolean us) {
        return us ? celsius * 9 / 5 + 32 : celsius;
    }

    private static double speed(double metresPerSecond, boolean us) {
        return us ? metresPerSecond * 2.23694 : metresPerSecond;
    }
}
