package app.data.remote;

import com.cynoria.bluesky.data.remote.model.LocationBodyResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit declaration of the forecast endpoint, written as a Kotlin suspend function seen from
 * Java: the trailing Continuation receives the Response when the call completes.
 */
public interface WeatherApi {

  /**
   * Latitude and longitude fill one path segment, joined by a comma, so the order of the two
   * arguments decides the request path.
   */
  @GET("{latitude},{longitude}")
  Object fetchForecast(@Path("latitude") double latitude,
                       @Path("longitude") double longitude,
                       @Query("units") String units,
                       @Query("lang") String lang,
                       @Query("exclude") String exclude,
                       Continuation<? super Response<LocationBodyResponse>> continuation);

}
