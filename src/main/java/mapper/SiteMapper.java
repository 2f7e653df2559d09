package mapper;

import fr.evvivex.pvo2mobility.data.app.model.Referential;
import fr.evvivex.pvo2mobility.data.app.model.Site;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The countries a vehicle of a site can be registered in: the site's own country and its
 * secondary countries.
 */
public final class SiteMapper {

    private SiteMapper() {
    }

    /**
     * The entries of countries (Referential items, in their order) whose code is one of the
     * site's countries.
     */
    public static List toSiteItems(Site site, List countries) {
        return (List) countries.stream()
                .filter(country -> isSiteCountry(site, ((Referential) country).getCode()))
                .collect(Collectors.toList());
    }

    private static boolean isSiteCountry(Site site, String code) {
        return code.equalsIgnoreCase(site.getDashCountry())
                || (site.getDashSecondaryCountries() != null && site.getDashSecondaryCountries().contains(code));
    }
}
