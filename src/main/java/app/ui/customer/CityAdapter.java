/*
 * ArrayAdapter over a caller-owned list of cities that draws each row as zip code and city name.
 * addCities and clear change that list in place and notify observers. getFilter builds a
 * CityFilter over the same list, and the filter's results land in the separate displayed list.
 */
package app.ui.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter<City> {
    /**
     * Written by CityFilter.publishResults, which clears it and then refills it.
     */
    private List<City> displayed = new ArrayList();
    private List<City> allCities;

    public CityAdapter(Context context, List<City> allCities) {
        super(context, 0, allCities);
        this.allCities = allCities;
    }

    public List<City> getDisplayedCities() {
        return this.displayed;
    }

    /**
     * Appends to the very list the constructor received, so the caller's list grows as well.
     */
    public void addCities(List<City> cities) {
        this.allCities.addAll(cities);
        notifyDataSetChanged();
    }

    /**
     * Empties allCities and notifies observers. The superclass clear is not called.
     */
    @Override // android.widget.ArrayAdapter
    public void clear() {
        this.allCities.clear();
        notifyDataSetChanged();
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public Filter getFilter() {
        // A new filter is built on each call, over the same list object rather than a copy.
        return new CityFilter(this, this.allCities);
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the end of allCities returns convertView unchanged, and that value may
        // be null.
        if (position < this.allCities.size()) {
            City city = this.allCities.get(position);
            // Example: zip Z and city C give the label "Z C".
            String text = city.getZipCode() + " " + city.getCity();
            // A fresh row is inflated on every call, so convertView is never reused.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_country, parent, false);
            ((TextView) convertView.findViewById(R.id.label)).setText(text);
        }
        return convertView;
    }
}
