package fr.evvivex.pvo2mobility.ui.base;

import fr.evvivex.pvo2mobility.data.app.enumeration.PhotoPathFullCategory;

import java.util.function.Function;

/**
 * Maps a photo category to the label shown in the category dialog.
 */
final class PhotoPathFullCategoryMapper implements Function<PhotoPathFullCategory, String> {
    @Override
    public String apply(PhotoPathFullCategory category) {
        return category.getLabel();
    }
}
