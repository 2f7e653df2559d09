/*
 * ArrayAdapter over a caller-owned list of countries that draws each row as the country label.
 * addCountries and clear change that list in place and notify observers. getFilter builds a
 * CountryFilter over the same list, whose results are copied into the separate displayed list.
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
import fr.evvivex.pvo2mobility.data.database.model.CountryDb;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends ArrayAdapter<CountryDb> {
    /**
     * Written by CountryFilter.publishResults, which clears it and then refills it.
     */
    private List<CountryDb> displayed = new ArrayList();
    private List<CountryDb> countries;

    public CountryAdapter(Context context, List<CountryDb> countries) {
        super(context, 0, countries);
        this.countries = countries;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it skip
     * notifyDataSetChanged.
     */
    public List<CountryDb> getCountries() {
        return this.countries;
    }

    public List<CountryDb> getDisplayedCountries() {
        return this.displayed;
    }

    /**
     * Appends to the list the constructor received, so the caller's list grows as well.
     */
    public void addCountries(List<CountryDb> countries) {
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    /**
     * Empties countries and notifies observers. The superclass clear is not called.
     */
    @Override // android.widget.ArrayAdapter
    public void clear() {
        this.countries.clear();
        notifyDataSetChanged();
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public Filter getFilter() {
        // A new filter is built on each call, over the same list object.
        return new CountryFilter(this, this.countries);
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the end returns convertView unchanged, and that value may be null.
        if (position < this.countries.size()) {
            String label = this.countries.get(position).getLabel();
            // A new row is inflated on each call, so convertView is not reused.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_country, parent, false);
            ((TextView) convertView.findViewById(R.id.label)).setText(label);
        }
        return convertView;
    }
}
