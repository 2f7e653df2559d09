package fr.evvivex.pvo2mobility.data.database.dao;

import fr.evvivex.pvo2mobility.data.app.model.DamagePhotoView;
import fr.evvivex.pvo2mobility.data.database.model.DamagePhotoViewDb;

import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommonDataDao {

    @Inject
    public CommonDataDao() {
    }

    // Public entry point to the mapping, used from outside this class
    public static DamagePhotoView mapToDamagePhotoView(DamagePhotoViewDb damagePhotoViewDb) {
        return toDamagePhotoView(damagePhotoViewDb);
    }

    /**
     * Returns all stored damage photo views sorted by label. Any exception while loading, mapping
     * or sorting gives an empty list, so callers never get null. This includes a null label
     * reaching the comparator.
     */
    public List<DamagePhotoView> getAllDamagePhotoViews() {
        try {
            return com.orm.SugarRecord.listAll(DamagePhotoViewDb.class).stream()
                    .map(CommonDataDao::toDamagePhotoView)
                    .sorted(Comparator.comparing(DamagePhotoView::getLabel))
                    .collect(Collectors.toList());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Only the key and the label are copied into the app model.
     */
    private static DamagePhotoView toDamagePhotoView(DamagePhotoViewDb damagePhotoViewDb) {
        return new DamagePhotoView(
                damagePhotoViewDb.getKey(),
                damagePhotoViewDb.getLabel()
        );
    }


}
