package fr.evvivex.pvo2mobility.data.database.model;

import com.orm.SugarRecord;

import fr.evvivex.pvo2mobility.data.app.model.Referential;

import lombok.Getter;

/**
 * A country of the server's referential (GET country), kept for the country choosers.
 */
@Getter
public class CountryDb extends SugarRecord implements Referential {

    private String label;

    private String code;

    private Boolean active;

    public CountryDb() {
    }

    public CountryDb(String label, String code, Boolean active) {
        this.label = label;
        this.code = code;
        this.active = active;
    }

    @Override
    public String getCode() {
        return code;
    }

    /**
     * The label, as the country spinners show it.
     */
    public String toString() {
        return label;
    }
}
