/*
 * Persisted reference value with a code, label, offer and type, plus a default flag. It is stored
 * and loaded through SugarRecord, and Lombok generates its constructors and string form.
 */
package fr.evvivex.pvo2mobility.data.database.model;

import com.orm.SugarRecord;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ArgusValueDb extends SugarRecord {

    private Long id;

    @Getter
    @Setter
    private String code;

    @Getter
    @Setter
    private String label;

    private Boolean isDefault;

    @Getter
    @Setter
    private String offer;

    @Getter
    @Setter
    private String type;

    /**
     * The flag's getter and setter are written by hand as getDefault and setDefault, not
     * generated, so callers use these names.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

}
