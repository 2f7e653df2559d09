/*
 * Binds one photo card. Picasso loads the vg thumbnail into the icon, showing a progress
 * placeholder while it loads. The title is the damage label of the photo's category for damage
 * photos, and the full category label joined with " - " for all others.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.binding.CardItemBinding;
import app.util.TextUtils2;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.DamagePhotoViewLabel;
import fr.evvivex.pvo2mobility.data.app.model.Photo;

public class PhotoListViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private CardItemBinding binding;

    public PhotoListViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public void bind(Photo photo) {
        binding = CardItemBinding.bind(itemView);

        // getUrl() must not be null. With an empty vg url, nothing is loaded and the icon is
        // cleared.
        if (TextUtils2.isNotEmpty(photo.getUrl().getVg())) {
            Picasso
                    .with(context)
                    .load(photo.getUrl().getVg())
                    .placeholder(R.drawable.progress_animation)
                    .into(binding.icon);
        } else {
            // Cancelling first keeps an earlier load for this recycled view from landing on the
            // cleared icon.
            Picasso.with(context).cancelRequest(binding.icon);
            binding.icon.setImageDrawable(null);
        }

        // A damage photo is labelled from its category alone.
        binding.title.setText(photo.isDamage() ? DamagePhotoViewLabel.get(photo.getCategory(), context).getLabel() : photo.getFullCategoryLabel(context, " - "));
    }
}
