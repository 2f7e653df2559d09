// Stand-in for the page analytics tracker's configuration (an outside analytics service), under the
// name the code gives it: the collect domain and site number events would go to.
package tracking;

public final class TrackerConfiguration {
    private final String collectDomain;
    private final int site;

    private TrackerConfiguration(String collectDomain, int site) {
        this.collectDomain = collectDomain;
        this.site = site;
    }

    public String getCollectDomain() {
        return collectDomain;
    }

    public static final class Builder {
        private String collectDomain;
        private int site;

        public Builder withCollectDomain(String collectDomain) {
            this.collectDomain = collectDomain;
            return this;
        }

        public Builder withSite(int site) {
            this.site = site;
            return this;
        }

        public TrackerConfiguration build() {
            return new TrackerConfiguration(collectDomain, site);
        }
    }
}
