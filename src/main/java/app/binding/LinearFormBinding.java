/*
 * Binds the linear_form layout, rooted in a LinearLayout, which holds twenty-two TextViews, a
 * ScrollView and a ProgressBar. inflate builds the tree, optionally attaches it to a parent, and
 * calls bind. bind looks up twenty-four ids in one fixed chain and builds the binding only when
 * every one is found. When one is absent, the chain stops at that lookup and the exception names
 * its id. The fields are set once through the private constructor and then read directly by
 * callers.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class LinearFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final TextView twelfthLabel;

  @NonNull
  public final TextView thirteenthLabel;

  @NonNull
  public final TextView fourteenthLabel;

  @NonNull
  public final TextView fifteenthLabel;

  @NonNull
  public final TextView sixteenthLabel;

  @NonNull
  public final TextView seventeenthLabel;

  @NonNull
  public final TextView eighteenthLabel;

  /**
   * Declared between the eighteenth and nineteenth labels, the same place where bind looks up
   * scroll_view and where the constructor takes it.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView nineteenthLabel;

  @NonNull
  public final TextView twentiethLabel;

  @NonNull
  public final TextView twentyFirstLabel;

  /**
   * Found by the form_progress id, between the twenty-first and twenty-second labels. Search for
   * R.id.form_progress, not the field name, when tracing it to the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView twentySecondLabel;

  /**
   * Twenty-four positional parameters, twenty-two of them TextView. Two swapped labels still
   * compile and silently bind the wrong text views, so the call in bind must follow this exact
   * order.
   */
  private LinearFormBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView firstLabel, @NonNull final TextView secondLabel,
      @NonNull final TextView thirdLabel, @NonNull final TextView fourthLabel,
      @NonNull final TextView fifthLabel, @NonNull final TextView sixthLabel,
      @NonNull final TextView seventhLabel, @NonNull final TextView eighthLabel,
      @NonNull final TextView ninthLabel, @NonNull final TextView tenthLabel,
      @NonNull final TextView eleventhLabel, @NonNull final TextView twelfthLabel,
      @NonNull final TextView thirteenthLabel, @NonNull final TextView fourteenthLabel,
      @NonNull final TextView fifteenthLabel, @NonNull final TextView sixteenthLabel,
      @NonNull final TextView seventeenthLabel, @NonNull final TextView eighteenthLabel,
      @NonNull final ScrollView contentScroll, @NonNull final TextView nineteenthLabel,
      @NonNull final TextView twentiethLabel, @NonNull final TextView twentyFirstLabel,
      @NonNull final ProgressBar progressBar, @NonNull final TextView twentySecondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
    this.thirteenthLabel = thirteenthLabel;
    this.fourteenthLabel = fourteenthLabel;
    this.fifteenthLabel = fifteenthLabel;
    this.sixteenthLabel = sixteenthLabel;
    this.seventeenthLabel = seventeenthLabel;
    this.eighteenthLabel = eighteenthLabel;
    this.contentScroll = contentScroll;
    this.nineteenthLabel = nineteenthLabel;
    this.twentiethLabel = twentiethLabel;
    this.twentyFirstLabel = twentyFirstLabel;
    this.progressBar = progressBar;
    this.twentySecondLabel = twentySecondLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFormBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, if given, only supplies layout params. It receives the root on the next lines
    // only when attachToParent is true, and that case needs a non-null parent.
    final View root = inflater.inflate(R.layout.linear_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearFormBinding bind(@NonNull final View rootView) {
    // Reassigned before every lookup so that, whichever lookup returns null, the throw after the
    // block can name the missing view.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // This chain has no break statements. When a lookup returns null, its if body is skipped,
      // and each enclosing if ends right after its inner block. Control therefore reaches the end
      // of the labeled block and then the throw, with id unchanged.
      id = R.id.first_label;
      final TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel != null) {
        id = R.id.second_label;
        final TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondLabel != null) {
          id = R.id.third_label;
          final TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (thirdLabel != null) {
            id = R.id.fourth_label;
            final TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel != null) {
              id = R.id.fifth_label;
              final TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (fifthLabel != null) {
                id = R.id.sixth_label;
                final TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (sixthLabel != null) {
                  id = R.id.seventh_label;
                  final TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (seventhLabel != null) {
                    id = R.id.eighth_label;
                    final TextView eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (eighthLabel != null) {
                      id = R.id.ninth_label;
                      final TextView ninthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (ninthLabel != null) {
                        id = R.id.tenth_label;
                        final TextView tenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tenthLabel != null) {
                          id = R.id.eleventh_label;
                          final TextView eleventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (eleventhLabel != null) {
                            id = R.id.twelfth_label;
                            final TextView twelfthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (twelfthLabel != null) {
                              id = R.id.thirteenth_label;
                              final TextView thirteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (thirteenthLabel != null) {
                                id = R.id.fourteenth_label;
                                final TextView fourteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (fourteenthLabel != null) {
                                  id = R.id.fifteenth_label;
                                  final TextView fifteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (fifteenthLabel != null) {
                                    id = R.id.sixteenth_label;
                                    final TextView sixteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (sixteenthLabel != null) {
                                      id = R.id.seventeenth_label;
                                      final TextView seventeenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                      if (seventeenthLabel != null) {
                                        id = R.id.eighteenth_label;
                                        final TextView eighteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (eighteenthLabel != null) {
                                          // scroll_view sits in the middle of the chain, so a
                                          // missing scroll view is reported only when all eighteen
                                          // labels before it were found.
                                          id = R.id.scroll_view;
                                          final ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                          if (contentScroll != null) {
                                            id = R.id.nineteenth_label;
                                            final TextView nineteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (nineteenthLabel != null) {
                                              id = R.id.twentieth_label;
                                              final TextView twentiethLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (twentiethLabel != null) {
                                                id = R.id.twenty_first_label;
                                                final TextView twentyFirstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (twentyFirstLabel != null) {
                                                  // The progress bar is checked before the last label.
                                                  // If both are absent, form_progress is the id that
                                                  // gets reported.
                                                  id = R.id.form_progress;
                                                  final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                  if (progressBar != null) {
                                                    id = R.id.twenty_second_label;
                                                    final TextView twentySecondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (twentySecondLabel != null) {
                                                      // The root must be a LinearLayout, or this cast
                                                      // throws ClassCastException after all twenty-four
                                                      // lookups have succeeded.
                                                      return new LinearFormBinding((LinearLayout) rootView, firstLabel,
                                                          secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel,
                                                          seventhLabel, eighthLabel, ninthLabel, tenthLabel,
                                                          eleventhLabel, twelfthLabel, thirteenthLabel, fourteenthLabel,
                                                          fifteenthLabel, sixteenthLabel, seventeenthLabel,
                                                          eighteenthLabel, contentScroll, nineteenthLabel, twentiethLabel,
                                                          twentyFirstLabel, progressBar, twentySecondLabel);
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
            }
          }
        }
      }
    }
    // Example: with first_label through eighth_label present and ninth_label absent, nine lookups
    // run and id ends at R.id.ninth_label. The fifteen later ids are never looked up, and
    // getResourceName turns R.id.ninth_label into the name in the message.
    final String resourceName = rootView.getResources().getResourceName(id);
    // Callers either receive a binding whose every field is set or this exception, never a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
