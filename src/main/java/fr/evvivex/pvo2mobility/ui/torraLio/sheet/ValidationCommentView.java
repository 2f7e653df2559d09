/*
 * Fills a card-header view with one validation comment, styled by who wrote it. The user's own
 * comments get a green label, a top divider and a left avatar. Other comments get a blue label, a
 * bottom divider and a right avatar. The message, a date and time footer, and the author label are
 * set only when present. The avatar comes from the author's photo URL, or a placeholder when the
 * author has none.
 */
package fr.evvivex.pvo2mobility.ui.torraLio.sheet;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.binding.CardHeaderBinding;
import app.util.DateHelper;
import app.widget.AvatarTransform;

import com.squareup.picasso.Picasso;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.ValidationComment;

public class ValidationCommentView {
    ValidationCommentView(View currentView, ValidationComment comment, boolean isUserComment) {
        CardHeaderBinding viewBinding = CardHeaderBinding.bind(currentView);
        viewBinding.titleText.setTextColor(ContextCompat.getColor(currentView.getContext(), R.color.text_primary_color));
        ImageView imageView = null;
        // imageView points at whichever icon is left visible, so the avatar load below goes into
        // the matching side.
        if (isUserComment) {
            viewBinding.topDivider.setVisibility(View.VISIBLE);
            viewBinding.leftIcon.setVisibility(View.VISIBLE);
            imageView = viewBinding.leftIcon;
            viewBinding.titleText.setBackgroundResource(R.drawable.rounded_label_green);
            ViewCompat.setBackgroundTintList(viewBinding.titleText, ColorStateList.valueOf(ContextCompat.getColor(Pvo2Application.instance, R.color.validation_comment_green)));
            ViewCompat.setBackgroundTintList(viewBinding.topDivider, ColorStateList.valueOf(ContextCompat.getColor(Pvo2Application.instance, R.color.validation_comment_green)));
            viewBinding.bottomDivider.setVisibility(View.GONE);
            viewBinding.rightIcon.setVisibility(View.GONE);
        } else {
            viewBinding.topDivider.setVisibility(View.GONE);
            viewBinding.leftIcon.setVisibility(View.GONE);
            viewBinding.bottomDivider.setVisibility(View.VISIBLE);
            viewBinding.rightIcon.setVisibility(View.VISIBLE);
            imageView = viewBinding.rightIcon;
            viewBinding.titleText.setBackgroundResource(R.drawable.rounded_label_blue);
        }
        // A null message leaves the view's current text in place.
        if (comment.getMessage() != null) {
            viewBinding.titleText.setText(comment.getMessage());
        }
        if (comment.getDate() != null) {
            // The date is formatted twice with the current locale, once as day/month/year and once
            // as hours:minutes, and both go into the footer string resource.
            viewBinding.footerText.setText(currentView.getContext().getString(R.string.validationCommentFooter, DateHelper.formatDate(comment.getDate(), "dd/MM/yyyy", Pvo2Application.getCurrentLocale()), DateHelper.formatDate(comment.getDate(), "HH:mm", Pvo2Application.getCurrentLocale())));
        }
        // Without a user, the label and avatar are not set at all, so the icon keeps whatever it
        // showed before.
        if (comment.getUser() != null) {
            viewBinding.subtitleText.setText(comment.getUser().getLabel());
            if (comment.getUser() == null || comment.getUser().getPhotoUrl() == null) {
                Picasso.with(Pvo2Application.instance.getApplicationContext()).load(R.drawable.avatar_placeholder).transform(new AvatarTransform()).into(imageView);
                // Returning here skips the remote photo load.
                return;
            }
            Picasso.with(currentView.getContext()).load(comment.getUser().getPhotoUrl()).transform(new AvatarTransform()).into(imageView);
        }
    }
}
