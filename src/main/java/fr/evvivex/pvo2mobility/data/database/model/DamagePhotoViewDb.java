package fr.evvivex.pvo2mobility.data.database.model;

import com.orm.SugarRecord;

import lombok.Getter;
import lombok.Setter;

/**
 * A view (side of the car) a damage photo can be taken from, with its localized label.
 */
@Getter
@Setter
public class DamagePhotoViewDb extends SugarRecord {

    private String key;

    private String label;

    public DamagePhotoViewDb() {
    }

    public DamagePhotoViewDb(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
