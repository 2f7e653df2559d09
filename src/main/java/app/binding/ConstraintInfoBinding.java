package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a sub-layout with a ConstraintLayout root. It is built only through bind on an
 * already inflated view, such as the footer include of ArticleScrollBinding, and exposes sixteen
 * child views.
 */
public final class ConstraintInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final TextView detailFour;

  @NonNull
  public final TextView detailFive;

  @NonNull
  public final TextView detailSix;

  @NonNull
  public final TextView detailSeven;

  @NonNull
  public final TextView detailEight;

  @NonNull
  public final TextView detailNine;

  @NonNull
  public final TextView detailTen;

  private ConstraintInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleView, @NonNull final TextView subtitleView,
      @NonNull final TextView summaryView, @NonNull final LinearLayout leftColumn,
      @NonNull final TextView infoView, @NonNull final LinearLayout rightColumn,
      @NonNull final TextView detailOne, @NonNull final TextView detailTwo,
      @NonNull final TextView detailThree, @NonNull final TextView detailFour,
      @NonNull final TextView detailFive, @NonNull final TextView detailSix,
      @NonNull final TextView detailSeven, @NonNull final TextView detailEight,
      @NonNull final TextView detailNine, @NonNull final TextView detailTen) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.summaryView = summaryView;
    this.leftColumn = leftColumn;
    this.infoView = infoView;
    this.rightColumn = rightColumn;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.detailEight = detailEight;
    this.detailNine = detailNine;
    this.detailTen = detailTen;
  }

  @NonNull
  public static ConstraintInfoBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.info_title;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        id = R.id.info_subtitle;
        final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleView != null) {
          id = R.id.summary_view;
          final TextView summaryView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (summaryView != null) {
            id = R.id.info_left_column;
            final LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftColumn != null) {
              id = R.id.info_view;
              final TextView infoView = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (infoView != null) {
                id = R.id.info_right_column;
                final LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (rightColumn != null) {
                  id = R.id.detail_one;
                  final TextView detailOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (detailOne != null) {
                    id = R.id.detail_two;
                    final TextView detailTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailTwo != null) {
                      id = R.id.detail_three;
                      final TextView detailThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (detailThree != null) {
                        id = R.id.detail_four;
                        final TextView detailFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (detailFour != null) {
                          id = R.id.detail_five;
                          final TextView detailFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (detailFive != null) {
                            id = R.id.value_six;
                            final TextView detailSix = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailSix != null) {
                              id = R.id.detail_seven;
                              final TextView detailSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (detailSeven != null) {
                                id = R.id.detail_eight;
                                final TextView detailEight = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (detailEight != null) {
                                  id = R.id.detail_nine;
                                  final TextView detailNine = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (detailNine != null) {
                                    id = R.id.detail_ten;
                                    final TextView detailTen = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (detailTen != null) {
                                      // The root cast requires the included layout's root to be a
                                      // ConstraintLayout. Otherwise it throws ClassCastException
                                      // after every child was found.
                                      return new ConstraintInfoBinding((ConstraintLayout) rootView, titleView,
                                          subtitleView, summaryView, leftColumn, infoView, rightColumn,
                                          detailOne, detailTwo, detailThree, detailFour, detailFive,
                                          detailSix, detailSeven, detailEight, detailNine, detailTen);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                  // Reached when any lookup from detail_one onward fails, since execution falls
                  // out of the nested ifs to here with id naming that view.
                  break missingId;
                }
              }
            }
            // Reached when info_left_column, info_view or info_right_column is missing.
            break missingId;
          }
          // Reached when summary_view is missing.
          break missingId;
        }
        // Reached when info_subtitle is missing. If info_title itself is missing, execution leaves
        // the labeled block without any break.
        break missingId;
      }
    }
    // At this point id is the first view not found. The message carries its full resource name.
    // For example, if detail_three is absent, the six views before detail_one and the first two
    // details were found, and the message names detail_three.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
