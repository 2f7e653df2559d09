/*
 * Maps a fixed set of two-letter country codes to localized names through string resources. The
 * lookup table is built once, when the class is initialized. getCountryName resolves the resource
 * through the application instance, so that instance must exist. Unknown, differently cased or
 * null codes give an empty string.
 */
package app.util;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;

import java.util.HashMap;
import java.util.Map;

public abstract class CountryNameResolver {
    private static Map<String, Integer> countryNames = buildCountryNames();

    public static String getCountryName(String code) {
        String countryName = "";
        Integer nameIdx = countryNames.get(code);
        if (nameIdx != null) {
            countryName = Pvo2Application.instance.getString(nameIdx);
        }
        return countryName;
    }

    private static Map<String, Integer> buildCountryNames() {
        Map<String, Integer> result = new HashMap<>();
        result.put("BE", R.string.belgium);
        result.put("FR", R.string.france);
        result.put("PT", R.string.portugal);
        result.put("RO", R.string.romania);
        result.put("ES", R.string.spain);
        result.put("MA", R.string.morocco);
        result.put("CN", R.string.china);
        result.put("DE", R.string.germany);
        result.put("UK", R.string.united_kingdom);

        return result;
    }

}
