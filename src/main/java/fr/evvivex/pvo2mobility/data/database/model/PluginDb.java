package fr.evvivex.pvo2mobility.data.database.model;

import com.orm.SugarRecord;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A plugin enabled on a site, looked up by category and label.
 * Serializable so that SiteDb can write its plugins into a parcel.
 */
@Getter
@Setter
public class PluginDb extends SugarRecord implements Serializable {

    private String category;

    private String value;

    private String label;

    public PluginDb() {
    }
}
