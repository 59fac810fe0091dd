/*
 * RecyclerView adapter that shows one row per WeatherReport with its country, city, temperature
 * and weather icon. setLocations swaps the backing list and redraws every row. onCreateViewHolder
 * inflates location_item and gives each new holder the adapter's current listener.
 * onBindViewHolder fills the row and attaches a LocationItemClickListener.
 */
package app.bluesky.presentation.locations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.model.WeatherReport;
import app.bluesky.core.listener.OnLocationClickListener;

import com.cynoria.bluesky.R;

import java.util.List;

public final class LocationsAdapter extends RecyclerView.Adapter {

    /**
     * Read only when a holder is created, so assigning it after rows exist leaves those holders
     * with the earlier value.
     */
    public OnLocationClickListener listener;
    /**
     * Starts as an empty list, so the item count is zero until setLocations is called.
     */
    public List<WeatherReport> locations = kotlin.collections.EmptyList.INSTANCE;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Captured at construction; it is null if the adapter's listener was unset at that moment.
         */
        public final OnLocationClickListener listener;
        public final TextView countryText;
        public final ImageView iconView;
        public final TextView temperatureText;
        public final TextView cityText;

        public ViewHolder(View view, OnLocationClickListener listener) {
            super(view);

            this.listener = listener;
            View country = view.findViewById(R.id.country);
            this.countryText = (TextView) country;
            View icon = view.findViewById(R.id.icon);
            this.iconView = (ImageView) icon;
            View temperature = view.findViewById(R.id.temperature);
            this.temperatureText = (TextView) temperature;
            View city = view.findViewById(R.id.city);
            this.cityText = (TextView) city;
        }
    }

    /**
     * Keeps the given list by reference, and notifyDataSetChanged rebinds every row instead of
     * animating individual changes.
     */
    public final void setLocations(List<WeatherReport> list) {
        this.locations = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.locations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        WeatherReport weatherReport = this.locations.get(position);
        holder.countryText.setText(weatherReport.country);
        StringBuilder sb = new StringBuilder();
        // The temperature is printed as-is with a degree sign appended, so 21 becomes "21°".
        sb.append(weatherReport.currentWeather.temperature);
        sb.append("\u00b0");
        String temperature = sb.toString();
        holder.temperatureText.setText(temperature);
        holder.cityText.setText(weatherReport.city);
        // The icon value is used directly as a drawable resource id.
        holder.iconView.setImageResource(weatherReport.currentWeather.icon);
        // A fresh listener is created on every bind, so a recycled row always reports the
        // WeatherReport it currently shows.
        holder.itemView.setOnClickListener(new LocationItemClickListener(holder, weatherReport));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_item, viewGroup, false);
        return new ViewHolder(inflate, this.listener);
    }
}
