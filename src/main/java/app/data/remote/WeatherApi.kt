/*
 * Retrofit interface for the forecast service: a single GET whose path is the latitude and
 * longitude joined by a comma, with units, language and excluded blocks sent as query parameters.
 */
package app.data.remote

import com.cynoria.bluesky.data.remote.model.LocationBodyResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WeatherApi {

  @GET("{latitude},{longitude}")
  suspend fun fetchForecast(@Path("latitude") latitude: Double,
                       @Path("longitude") longitude: Double,
                       @Query("units") units: String,
                       @Query("lang") lang: String,
                       @Query("exclude") exclude: String): Response<LocationBodyResponse>

}
