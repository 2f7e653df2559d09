/*
 * Binds an image cell. A photo with a non-empty vg url gets its thumbnail loaded by Picasso behind
 * a progress placeholder. A null photo, or one with an empty url, gets a camera icon and a grey
 * background instead.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.list;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.binding.CardImageBinding;
import app.util.TextUtils2;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;

public class PhotoSimpleListViewHolder extends RecyclerView.ViewHolder {

    private CardImageBinding binding;
    private final Context context;

    public PhotoSimpleListViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public void bind(Photo photo) {
        binding = CardImageBinding.bind(itemView);

        // The null check comes first, so an empty slot never touches getUrl.
        if (photo != null && TextUtils2.isNotEmpty(photo.getUrl().getVg())) {
            Picasso
                    .with(context)
                    .load(photo.getUrl().getVg())
                    .placeholder(R.drawable.progress_animation)
                    .into(binding.imageView);
        } else {
            // Cancels any load still pending for this recycled view, so it cannot overwrite the
            // camera icon.
            Picasso.with(context).cancelRequest(binding.imageView);
            binding.imageView.setImageResource(R.drawable.ic_camera);
            binding.imageView.setBackgroundResource(R.drawable.bg_color_circular_dashed_border);
            binding.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.mat_grey_500));
        }
    }
}
