/*
 * Filters a city list by zip-code prefix for CityAdapter. performFiltering builds a new list from
 * the constraint: either every city, or only those whose zip code starts with the lower-cased,
 * trimmed key. publishResults then copies that list into the adapter's displayed list and notifies
 * observers.
 */
package app.ui.customer;

import android.widget.Filter;

import fr.evvivex.pvo2mobility.data.app.model.City;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class CityFilter extends Filter {
    private final CityAdapter adapter;
    private final List<City> cities;

    public CityFilter(CityAdapter adapter, List<City> cities) {
        this.adapter = adapter;
        this.cities = cities;
    }

    @Override // android.widget.Filter
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        // A new list instance is built for every call and handed out as results.values, so a new
        // call never changes what an earlier result holds.
        ArrayList<City> filtered = new ArrayList<>();
        Filter.FilterResults results = new Filter.FilterResults();
        // A null, empty or exactly two-character constraint keeps every city. The length is
        // checked before trimming, so " 7" also keeps every city.
        if (constraint == null || constraint.length() == 0 || constraint.length() == 2) {
            filtered.addAll(this.cities);
        } else {
            String key = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            // Example: key "750" keeps zip "75001" and drops "69001". The match is a plain prefix
            // test on the zip code.
            List<City> filteredByZip = (List) this.cities.stream().filter(new ZipCodePredicate(key)).collect(Collectors.toList());
            filtered.addAll(filteredByZip);
        }
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override // android.widget.Filter
    protected void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        // Because the list is cleared first, null results leave the displayed list empty.
        this.adapter.getDisplayedCities().clear();
        if (!(results == null || results.values == null)) {
            this.adapter.getDisplayedCities().addAll((List) results.values);
        }
        this.adapter.notifyDataSetChanged();
    }

    private static boolean zipStartsWith(String key, City city) {
        return city.getZipCode().startsWith(key);
    }

    /**
     * Public entry point that ZipCodePredicate calls.
     */
    public static boolean matchesZip(String key, City city) {
        return zipStartsWith(key, city);
    }
}
