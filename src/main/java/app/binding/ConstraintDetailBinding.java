package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a sub-layout with a ConstraintLayout root. It has no inflate or getRoot and is built
 * only through bind on a view that is already inflated, such as the header include of
 * ArticleScrollBinding.
 */
public final class ConstraintDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  private ConstraintDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleView, @NonNull final TextView subtitleView,
      @NonNull final TextView dateView, @NonNull final LinearLayout leftColumn,
      @NonNull final LinearLayout rightColumn, @NonNull final TextView valueOne,
      @NonNull final TextView valueTwo, @NonNull final TextView valueThree,
      @NonNull final TextView valueFour, @NonNull final TextView valueFive,
      @NonNull final TextView valueSix) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
  }

  @NonNull
  public static ConstraintDetailBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.info_view;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        id = R.id.subtitle_view;
        final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleView != null) {
          id = R.id.date_view;
          final TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (dateView != null) {
            id = R.id.left_column;
            final LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftColumn != null) {
              id = R.id.right_column;
              final LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (rightColumn != null) {
                id = R.id.value_one;
                final TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (valueOne != null) {
                  id = R.id.value_two;
                  final TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (valueTwo != null) {
                    id = R.id.value_three;
                    final TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueThree != null) {
                      id = R.id.value_four;
                      final TextView valueFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (valueFour != null) {
                        id = R.id.value_five;
                        final TextView valueFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (valueFive != null) {
                          id = R.id.value_six;
                          final TextView valueSix = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (valueSix != null) {
                            // The root cast succeeds only if the included layout's root is a
                            // ConstraintLayout. Otherwise it throws after every child was found.
                            return new ConstraintDetailBinding((ConstraintLayout) rootView, titleView,
                                subtitleView, dateView, leftColumn, rightColumn, valueOne, valueTwo,
                                valueThree, valueFour, valueFive, valueSix);
                          }
                        }
                      }
                    }
                  }
                }
                // Also reached when any deeper lookup fails, since execution falls out of the
                // inner ifs to here. id then names that deeper view.
                break missingId;
              }
            }
            // Reached when left_column or right_column is missing.
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    // id is the first required view not found. The message carries its full resource name, in the
    // package:type/entry form.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
