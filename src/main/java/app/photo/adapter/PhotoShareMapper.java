package app.photo.adapter;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.common.photo.share.PhotoSharePresenter;

import java.util.function.Function;

/** Maps a photo to the item that gets shared. */
public final class PhotoShareMapper implements Function {

  @Override
  public Object apply(Object photo) {
    // This is a raw Function, so any input that is not a Photo throws ClassCastException.
    return PhotoSharePresenter.getHdUrl((Photo) photo); }
}
