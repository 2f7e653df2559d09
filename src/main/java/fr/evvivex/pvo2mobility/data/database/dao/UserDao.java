/*
 * Looks up user records with Sugar ORM; findUser returns the first row whose USER_ID equals the id
 * as a string, or null when none matches.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

import fr.evvivex.pvo2mobility.data.database.model.UserDb;

import java.util.List;

import javax.inject.Inject;

public class UserDao {

    @Inject
    public UserDao() {
    }

    public UserDb findUser(int userId) {
        List<UserDb> list = com.orm.SugarRecord.find(UserDb.class, "USER_ID =?", Integer.toString(userId));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
