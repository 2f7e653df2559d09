/*
 * Binds a ScrollView layout holding a content frame and three included sections, each wrapped in
 * its own binding type. bind finds the frame, then finds each section's view and passes it to that
 * section's bind before moving on, so the sections are bound in the order one, two, three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import fr.evvivex.pvo2mobility.R;

public final class IncludedSectionsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The nested binding for the view under R.id.sectionOne, not the view itself; sectionTwo and
   * sectionThree follow the same pattern.
   */
  @NonNull
  public final ActionRowBinding2 sectionOne;

  @NonNull
  public final ListWithButtonsBinding sectionTwo;

  @NonNull
  public final LabelRowBinding sectionThree;

  private IncludedSectionsBinding(@NonNull ScrollView rootView, @NonNull FrameLayout contentFrame,
      @NonNull ActionRowBinding2 sectionOne, @NonNull ListWithButtonsBinding sectionTwo,
      @NonNull LabelRowBinding sectionThree) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492902, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedSectionsBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates straight out of this method, skipping
      // the missing-id report, and sectionTwo and sectionThree are never looked up.
      ActionRowBinding2 binding_sectionOne = ActionRowBinding2.bind(sectionOne);

      id = R.id.sectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      ListWithButtonsBinding binding_sectionTwo = ListWithButtonsBinding.bind(sectionTwo);

      id = R.id.sectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      LabelRowBinding binding_sectionThree = LabelRowBinding.bind(sectionThree);

      return new IncludedSectionsBinding((ScrollView) rootView, contentFrame, binding_sectionOne,
          binding_sectionTwo, binding_sectionThree);
    }
    // Only a null lookup reaches this point; id then names whichever of contentFrame or the three
    // section views was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
