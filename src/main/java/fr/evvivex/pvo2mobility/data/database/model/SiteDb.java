/*
 * Persisted site settings (roles, margins, costs, countries, currency), also passed between
 * Android components as a Parcelable. Rights, clusters and plugins are not columns: each getter
 * queries the rows whose SITE column holds this record's id on first use and caches the list.
 * Secondary countries are kept as one comma-joined string and converted to and from a list by
 * their accessors. writeToParcel and the Parcel constructor must stay in the same field order, or
 * values land in the wrong fields on read.
 */
package fr.evvivex.pvo2mobility.data.database.model;

import com.orm.dsl.Ignore;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SiteDb extends SugarRecord implements Parcelable {

    protected String label;

    private String siteId;

    private boolean main;

    private String role;

    private String schema;

    private boolean state;

    private String make;

    private String tradeInReferenceValueLabel;

    private String professionalCost;

    private String fixedCosts;

    private String tradeInMarginValue;

    private Boolean influenceDeliveryDate;

    private boolean tradeInMargin;

    private String tradeInMarginPositive;

    private String tradeInMarginNegative;

    private boolean sellingMargin;

    private String sellingMarginPositive;

    private String sellingMarginNegative;

    private String country;

    private String dashSecondaryCountries;

    private String valuesOffer;

    private String currencyCode;

    private String countryCode;

    @Ignore
    private List<RightSiteDb> rights = null;

    @Ignore
    private List<ClusterSiteDb> clusters = null;

    @Ignore
    private List<PluginSiteDb> plugins = null;

    private boolean offerTradeInEntryDate;

    private boolean excludeExpertise;

    public List<RightSiteDb> getRights() {
        if (this.rights == null) {
            // Unlike the loaded case, this empty list is not cached, so a later call after saving
            // will query.
            if (getId() == null) {
                return new ArrayList<RightSiteDb>();
            }
            String[] params = {Long.toString(getId())};
            this.rights = SugarRecord.find(RightSiteDb.class, "SITE = ?", params);
        }
        return this.rights;
    }

    public List<ClusterSiteDb> getClusters() {
        if (this.clusters == null) {
            if (getId() == null) {
                return new ArrayList<ClusterSiteDb>();
            }
            String[] params = {Long.toString(getId())};
            this.clusters = SugarRecord.find(ClusterSiteDb.class, "SITE = ?", params);
        }
        return this.clusters;
    }

    public List<PluginSiteDb> getPlugins() {
        if (this.plugins == null) {
            if (getId() == null) {
                return new ArrayList<PluginSiteDb>();
            }
            String[] params = {Long.toString(getId())};
            this.plugins = SugarRecord.find(PluginSiteDb.class, "SITE = ?", params);
        }
        return this.plugins;
    }

    public SiteDb() {
    }

    // Stored as a comma-separated string
    public List<String> getDashSecondaryCountries() {
        if (dashSecondaryCountries == null) {
            return null;
        }

        return Arrays.asList(dashSecondaryCountries.split("\\s*,\\s*"));
    }

    /**
     * Joins the entries with commas, e.g. [FR, BE] becomes "FR,BE". An empty list leaves the
     * stored value as it was. A null list throws in the loop.
     */
    public void setDashSecondaryCountries(List<String> dashSecondaryCountriesList) {
        StringBuilder sb = new StringBuilder();

        for (String country : dashSecondaryCountriesList) {
            sb.append(country).append(",");
        }

        if (sb.length() > 0) {
            // Drops the trailing comma left by the loop.
            sb.deleteCharAt(sb.length() - 1);
            this.dashSecondaryCountries = sb.toString();
        }
    }

    /**
     * Takes an already-joined string as is, with no trimming.
     */
    public void setDashSecondaryCountries(String dashSecondaryCountries) {
        this.dashSecondaryCountries = dashSecondaryCountries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.siteId);
        // Booleans travel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.main ? (byte) 1 : (byte) 0);
        dest.writeString(this.role);
        dest.writeString(this.schema);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeString(this.make);
        dest.writeString(this.tradeInReferenceValueLabel);
        dest.writeString(this.professionalCost);
        dest.writeString(this.fixedCosts);
        dest.writeString(this.tradeInMarginValue);
        // writeValue is used because this Boolean may be null, which a byte cannot carry.
        dest.writeValue(this.influenceDeliveryDate);
        dest.writeByte(this.tradeInMargin ? (byte) 1 : (byte) 0);
        dest.writeString(this.tradeInMarginPositive);
        dest.writeString(this.tradeInMarginNegative);
        dest.writeByte(this.sellingMargin ? (byte) 1 : (byte) 0);
        dest.writeString(this.sellingMarginPositive);
        dest.writeString(this.sellingMarginNegative);
        dest.writeString(this.country);
        dest.writeString(this.dashSecondaryCountries);
        dest.writeString(this.valuesOffer);
        dest.writeString(this.currencyCode);
        dest.writeString(this.countryCode);
        // These write the cached lists as they stand, so lists never loaded through their getters
        // are written as null.
        dest.writeList(this.rights);
        dest.writeList(this.clusters);
        dest.writeList(this.plugins);
        dest.writeByte(this.offerTradeInEntryDate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.excludeExpertise ? (byte) 1 : (byte) 0);
    }

    protected SiteDb(Parcel in) {
        this.label = in.readString();
        this.siteId = in.readString();
        this.main = in.readByte() != 0;
        this.role = in.readString();
        this.schema = in.readString();
        this.state = in.readByte() != 0;
        this.make = in.readString();
        this.tradeInReferenceValueLabel = in.readString();
        this.professionalCost = in.readString();
        this.fixedCosts = in.readString();
        this.tradeInMarginValue = in.readString();
        // Read back as a Boolean so a null written above stays null.
        this.influenceDeliveryDate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.tradeInMargin = in.readByte() != 0;
        this.tradeInMarginPositive = in.readString();
        this.tradeInMarginNegative = in.readString();
        this.sellingMargin = in.readByte() != 0;
        this.sellingMarginPositive = in.readString();
        this.sellingMarginNegative = in.readString();
        this.country = in.readString();
        this.dashSecondaryCountries = in.readString();
        this.valuesOffer = in.readString();
        this.currencyCode = in.readString();
        this.countryCode = in.readString();
        // readList fills an existing list, so each list is created first. Because the lists are
        // then non-null, the getters return them without querying the database.
        this.rights = new ArrayList<RightSiteDb>();
        in.readList(this.rights, RightSiteDb.class.getClassLoader());
        this.clusters = new ArrayList<ClusterSiteDb>();
        in.readList(this.clusters, ClusterSiteDb.class.getClassLoader());
        this.plugins = new ArrayList<PluginSiteDb>();
        in.readList(this.plugins, PluginSiteDb.class.getClassLoader());
        this.offerTradeInEntryDate = in.readByte() != 0;
        this.excludeExpertise = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances, through the Parcel constructor, and to size arrays
     * when unparceling.
     */
    public static final Parcelable.Creator<SiteDb> CREATOR = new Parcelable.Creator<SiteDb>() {
        @Override
        public SiteDb createFromParcel(Parcel source) {
            return new SiteDb(source);
        }

        @Override
        public SiteDb[] newArray(int size) {
            return new SiteDb[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
