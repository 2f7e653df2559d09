package gallery;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.data.app.model.PhotoPath;

import java.util.List;

/**
 * Adapter of the photo list screen's grids: it is refilled from the vehicle's photos and, when
 * given, its photo path.
 */
public abstract class CategoryAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void groupPhotos(List photos, PhotoPath path);
}
