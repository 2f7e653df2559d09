package fr.evvivex.pvo2mobility.data.database.model;

import com.orm.SugarRecord;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A cluster (group of sites) a site belongs to; value holds the cluster id as text.
 * Serializable so that SiteDb can write its clusters into a parcel.
 */
@Getter
@Setter
public class ClusterDb extends SugarRecord implements Serializable {

    private String label;

    private String value;

    public ClusterDb() {
    }
}
