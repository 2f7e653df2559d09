package fr.evvivex.pvo2mobility.data.database.model;

import com.orm.SugarRecord;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A right of the user on a site: its name (e.g. TRADEIN.LIST) and its value ("YES" when granted).
 * Serializable so that SiteDb can write its rights into a parcel.
 */
@Getter
@Setter
public class RightDb extends SugarRecord implements Serializable {

    private String name;

    private String value;

    public RightDb() {
    }
}
