package app.ui.customer;

import android.widget.Filter;

import fr.evvivex.pvo2mobility.data.database.model.CountryDb;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Filters countries by label prefix. It keeps the adapter's own list, so later additions to that
 * list are seen by this filter.
 */
public class CountryFilter extends Filter {
    private final CountryAdapter adapter;
    private final List<CountryDb> countries;

    public CountryFilter(CountryAdapter adapter, List<CountryDb> countries) {
        this.adapter = adapter;
        this.countries = countries;
    }

    @Override // android.widget.Filter
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        // A new list instance is built for every call and handed out as results.values, so a new
        // call never changes what an earlier result holds.
        ArrayList<CountryDb> filtered = new ArrayList<>();
        Filter.FilterResults results = new Filter.FilterResults();
        if (constraint == null || constraint.length() == 0 || constraint.length() == 2) {
            filtered.addAll(this.countries);
        } else {
            String key = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            List<CountryDb> filteredByLabel = (List) this.countries.stream().filter(new CountryLabelPredicate(key)).collect(Collectors.toList());
            filtered.addAll(filteredByLabel);
        }
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override // android.widget.Filter
    protected void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        // results.values is read with no null check; performFiltering always sets it to a new
        // list.
        this.adapter.getDisplayedCountries().clear();
        this.adapter.getDisplayedCountries().addAll((List) results.values);
        this.adapter.notifyDataSetChanged();
    }

    // The key is lower-cased, so the label is compared in lower case as well
    private static boolean labelStartsWith(String key, CountryDb country) {
        return country.getLabel().toLowerCase(Locale.getDefault()).startsWith(key);
    }

    public static boolean matchesLabel(String key, CountryDb country) {
        return labelStartsWith(key, country);
    }
}
