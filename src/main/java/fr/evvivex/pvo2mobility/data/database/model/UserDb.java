/*
 * Persisted user profile holding a numeric user id, label, login and photo, with Lombok-generated
 * accessors and string form.
 */
package fr.evvivex.pvo2mobility.data.database.model;

import com.orm.SugarRecord;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class UserDb extends SugarRecord {

    private int userId;

    private String label;

    private String login;

    private String photo;

    public UserDb() {
    }

}
