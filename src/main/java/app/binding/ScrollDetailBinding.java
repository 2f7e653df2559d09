/*
 * Binds a ScrollView made of two sub-views plus two FrameLayouts and two AppCompatTextViews. For
 * each sub-view, bind first finds its container by ID and then passes it to SummaryRowBinding.bind
 * or ListRowBinding.bind, storing the nested binding instead of the raw view. The other children
 * are looked up directly. Any lookup that returns null ends the scan and raises
 * NullPointerException naming that ID.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

public final class ScrollDetailBinding {
  private final ScrollView root;

  /**
   * A nested binding over the view found at R.id.dalerting_detail, so callers reach its children
   * through fields such as summaryBlock.text1.
   */
  public final SummaryRowBinding summaryBlock;

  public final ListRowBinding detailBlock;

  public final FrameLayout frameOne;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final FrameLayout frameTwo;

  private ScrollDetailBinding(ScrollView root, SummaryRowBinding summaryBlock,
      ListRowBinding detailBlock, FrameLayout frameOne, AppCompatTextView label1,
      AppCompatTextView label2, FrameLayout frameTwo) {
    this.root = root;
    this.summaryBlock = summaryBlock;
    this.detailBlock = detailBlock;
    this.frameOne = frameOne;
    this.label1 = label1;
    this.label2 = label2;
    this.frameTwo = frameTwo;
  }

  public ScrollView getRoot() {
    return root;
  }

  public static ScrollDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order matters: each container is null-checked here before its nested bind runs.
   * SummaryRowBinding.bind throws its own NullPointerException when one of its four children is
   * missing, so the message then names a child inside that sub-view and the later lookups in this
   * method never run.
   */
  public static ScrollDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dalerting_detail;
      View daleryDetail = ViewBindings.findChildViewById(rootView, R.id.dalerting_detail);
      if (daleryDetail == null) {
        break missingId;
      }
      // This line is reached only when the container exists; any failure from here on is reported
      // by the nested bind, not through id.
      SummaryRowBinding daleryBinding = SummaryRowBinding.bind(daleryDetail);

      id = R.id.daleryting_detail_2x1;
      View daleryDetail2x1 = ViewBindings.findChildViewById(rootView, R.id.daleryting_detail_2x1);
      if (daleryDetail2x1 == null) {
        break missingId;
      }
      ListRowBinding daleryBinding2x1 = ListRowBinding.bind(daleryDetail2x1);

      id = R.id.buttonFrame1;
      FrameLayout buttonFrame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.buttonFrame1);
      if (buttonFrame1 == null) {
        break missingId;
      }

      id = R.id.titleView1;
      AppCompatTextView titleView1 =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleView1);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.recoveryTime1;
      AppCompatTextView recoveryTime1 =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.recoveryTime1);
      if (recoveryTime1 == null) {
        break missingId;
      }

      id = R.id.buttonFrame2;
      FrameLayout buttonFrame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.buttonFrame2);
      if (buttonFrame2 == null) {
        break missingId;
      }

      // Argument order must match the constructor: titleView1 and recoveryTime1 become label1 and
      // label2, and the two button frames become frameOne and frameTwo.
      return new ScrollDetailBinding((ScrollView) rootView, daleryBinding, daleryBinding2x1, buttonFrame1,
          titleView1, recoveryTime1, buttonFrame2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
