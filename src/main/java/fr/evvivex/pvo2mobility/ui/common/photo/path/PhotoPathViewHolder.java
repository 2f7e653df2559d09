/*
 * Binds one photo card in a recycler list to a photo path slot and, when there is one, the photo
 * taken for it. The same listener is passed to the card view and used by both click handlers: a
 * filled slot opens the viewer, and an empty slot asks for a new photo for that path.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.path;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;

import app.binding.PhotoCardBinding;

import path.PhotoPathCallback;

public class PhotoPathViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final PhotoPathCallback listener;
    private PhotoCardBinding binding;


    public PhotoPathViewHolder(View view, PhotoPathCallback listener) {
        super(view);
        context = view.getContext();
        this.listener = listener;
    }

    /**
     * The binding is re-created from itemView on every bind. When photo is null, the path alone
     * supplies the caption and the click action.
     */
    public void bind(PhotoPathView path, Photo photo) {

        binding = PhotoCardBinding.bind(itemView);
        binding.photo.setPhotoListPathView(listener);
        binding.photo.display(path,photo);
        if (photo != null) {
            binding.photo.setOnClickListener(view -> onPhotoClick(photo, view));
            binding.caption.setText(photo.getFullCategoryLabel(context, "\n"));
        } else {
            binding.photo.setOnClickListener(view -> onPathClick(path, view));
            binding.caption.setText(path.getFullCategoryLabel(context, "\n"));
        }
    }


    private void onPhotoClick(Photo photo, View view) {
        listener.openViewer(photo,false);

    }

    private void onPathClick(PhotoPathView path, View view) {
        listener.onAddPhotoRequested(path);
    }

}
