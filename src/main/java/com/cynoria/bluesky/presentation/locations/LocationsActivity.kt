/*
 * Locations screen: it wires a RecyclerView to the injected adapter and observes five LiveData
 * values of the view model: the device's weather, the list, a saved-coordinate event, an error
 * event and the error text. Device location updates are started with a LocationCallback that holds
 * the view model. A tapped row comes back through onLocationClick, which opens ReportActivity with
 * that report. A place chosen in the picker returns in onActivityResult and is saved through
 * InsertLatLongCoroutine. The companion functions give the observer and listener classes the view
 * model and adapter, and let them clear the error text or stop the spinner. The views those calls
 * touch are kept in viewCache.
 */
package com.cynoria.bluesky.presentation.locations

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bluesky.core.ViewIds
import app.bluesky.core.listener.OnLocationClickListener
import app.bluesky.presentation.locations.AddLocationClickListener
import app.bluesky.presentation.locations.InsertLatLongCoroutine
import app.bluesky.presentation.locations.LastLocationObserver
import app.bluesky.presentation.locations.LocationAddedObserver
import app.bluesky.presentation.locations.LocationCallback
import app.bluesky.presentation.locations.LocationErrorObserver
import app.bluesky.presentation.locations.LocationListObserver
import app.bluesky.presentation.locations.LocationsAdapter
import app.bluesky.presentation.locations.LocationsViewModel
import app.bluesky.presentation.locations.SwipeRefreshListener
import app.weather.model.WeatherReport
import com.cynoria.bluesky.R
import com.cynoria.bluesky.presentation.report.ReportActivity
import com.google.android.libraries.places.widget.Autocomplete
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import r.a.a.a.DeviceLocation

/**
 * The weather where the device is and at the one saved place, a row each; a row opens its report.
 */
class LocationsActivity : AppCompatActivity(), OnLocationClickListener {
    /**
     * Set in onCreate before any observer or listener that reads it through viewModelOf is
     * registered.
     */
    private lateinit var viewModel: LocationsViewModel
    /**
     * Injected lazily by Koin, so the first read, in onCreate, creates it.
     */
    val adapter: LocationsAdapter by inject()
    /**
     * Maps view ids to views already found. It is only filled by findCachedViewById and holds only
     * views of the layout set in onCreate.
     */
    private val viewCache = HashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_locations)
        viewModel = getViewModel()
        // The adapter reports row taps to this activity.
        adapter.listener = this
        val list = findViewById<RecyclerView>(R.id.locations)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val swipeToRefresh = findCachedViewById(ViewIds.swipeToRefresh) as SwipeRefreshLayout
        swipeToRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        // Spins until the first weather arrives.
        swipeToRefresh.isRefreshing = true
        findViewById<View>(R.id.add_location)!!.setOnClickListener(AddLocationClickListener(this))
        // Each observer is bound to this activity's lifecycle, so it only receives values while
        // the screen is started and is removed when the screen is destroyed.
        viewModel.currentLocation.observe(this, LocationAddedObserver<WeatherReport>(viewModel, this))
        viewModel.locationList.observe(this, LocationListObserver<List<WeatherReport>>(viewModel, this))
        viewModel.latLongSavedEvent.observe(this, LastLocationObserver<Unit>(viewModel, this))
        viewModel.errorEvent.observe(this, LocationErrorObserver<Unit>(this))
        // A new error text is shown and then the spinner is stopped through the same companion
        // function that the other classes can call.
        viewModel.errorMessage.observe(this, Observer { message ->
            (findCachedViewById(ViewIds.error_message) as TextView).text = message
            onLocationError(this)
        })
        // The device's positions reach the view model only through this callback.
        DeviceLocation.start(this, LocationCallback(viewModel))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the place picker that AddLocationClickListener opens.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            // The scope is created here on the main dispatcher and is not tied to this activity,
            // so the insert is not cancelled if the screen is destroyed while it runs.
            CoroutineScope(Dispatchers.Main).launch {
                InsertLatLongCoroutine(viewModel, place.latLng).execute()
            }
        }
    }

    override fun onLocationClick(report: WeatherReport) {
        // The report travels as a Parcelable extra under EXTRA_REPORT, the key ReportActivity
        // reads it back with.
        startActivity(Intent(this, ReportActivity::class.java).putExtra(ReportActivity.EXTRA_REPORT, report))
    }

    /**
     * Returns the cached view or finds it and caches it. A missing id gives null, which is not
     * cached, so it is searched for again on the next call.
     */
    fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    companion object {
        @JvmStatic
        fun viewModelOf(activity: LocationsActivity): LocationsViewModel = activity.viewModel

        @JvmStatic
        fun adapterOf(activity: LocationsActivity): LocationsAdapter = activity.adapter

        /** Weather arrived: the error state is cleared. */
        @JvmStatic
        fun onLocationReceived(activity: LocationsActivity) {
            (activity.findCachedViewById(ViewIds.error_message) as TextView).text = ""
        }

        /** No weather: the spinner stops. */
        @JvmStatic
        fun onLocationError(activity: LocationsActivity) {
            (activity.findCachedViewById(ViewIds.swipeToRefresh) as SwipeRefreshLayout).isRefreshing = false
        }
    }
}
