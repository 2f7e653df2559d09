/*
 * Holds typed references to the views of the article_scroll layout, whose root is a ScrollView.
 * inflate builds the view tree and passes it to bind. bind finds two sub-layouts by id and binds
 * them through ConstraintDetailBinding.bind and ConstraintInfoBinding.bind, then finds a CardView
 * and a TextView. It throws with the name of the first id it cannot find. The constructor is
 * private and is only called from bind after every check passes, so any instance has all four
 * fields set.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class ArticleScrollBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintDetailBinding headerBinding;

  @NonNull
  public final ConstraintInfoBinding footerBinding;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  private ArticleScrollBinding(@NonNull final ScrollView rootView,
      @NonNull final ConstraintDetailBinding headerBinding,
      @NonNull final ConstraintInfoBinding footerBinding, @NonNull final CardView cardView,
      @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.cardView = cardView;
    this.titleView = titleView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleScrollBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it. The add happens on the next line only when requested, so
    // attachToParent set to true needs a non-null parent.
    final View root = inflater.inflate(R.layout.article_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleScrollBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.header_binding;
      final View header_binding = ViewBindings.findChildViewById(rootView, id);
      if (header_binding != null) {
        // If a required child inside the header layout is absent, this nested bind throws with
        // that child's id before footer_binding is ever looked up.
        final ConstraintDetailBinding headerBinding =
            ConstraintDetailBinding.bind(header_binding);
        id = R.id.footer_binding;
        final View footer_binding = ViewBindings.findChildViewById(rootView, id);
        if (footer_binding != null) {
          final ConstraintInfoBinding footerBinding =
              ConstraintInfoBinding.bind(footer_binding);
          id = R.id.card_view;
          final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
          if (cardView != null) {
            id = R.id.title_view;
            final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
              // The root must be a ScrollView or this cast throws ClassCastException. The
              // arguments are positional and must follow the constructor's parameter order.
              return new ArticleScrollBinding((ScrollView) rootView, headerBinding, footerBinding,
                  cardView, titleView);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    // Example: with the header and footer found but card_view absent, id still holds
    // R.id.card_view when the break runs, so the message ends with that id's resource name in
    // getResourceName's package:type/entry form.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
