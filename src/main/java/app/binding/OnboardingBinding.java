/*
 * Binds a ConstraintLayout screen with logo and close images, a skip button, a dots container,
 * title, subtitle and next texts, a RecyclerView, header, footer and slide layouts, a
 * HackyViewPager with a PageIndicatorView, and an included section bound as RadioFormBinding. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and passes
 * its root to bind. bind finds the fourteen children in a fixed order, binds the included section
 * when it reaches it, and throws on the first child that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.HackyViewPager;

import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final ConstraintLayout slideContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView closeImage;

  /**
   * A nested binding built from the view under R.id.contentSection, rather than that view.
   */
  @NonNull
  public final RadioFormBinding contentSection;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView nextText;

  /**
   * Arguments are stored by position, so this order must match the argument list in bind. Two
   * views of the same type swapped, such as the three ConstraintLayouts, the two ImageViews or the
   * three TextViews, would still compile but land in the wrong fields.
   */
  private OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull Button skipButton, @NonNull LinearLayout dotsContainer,
      @NonNull ConstraintLayout slideContainer, @NonNull TextView titleText,
      @NonNull RecyclerView itemsList, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView subtitleText,
      @NonNull ImageView closeImage, @NonNull RadioFormBinding contentSection,
      @NonNull HackyViewPager pager, @NonNull PageIndicatorView pageIndicator,
      @NonNull TextView nextText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.skipButton = skipButton;
    this.dotsContainer = dotsContainer;
    this.slideContainer = slideContainer;
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.closeImage = closeImage;
    this.contentSection = contentSection;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
    this.nextText = nextText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492903, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to its resource; checks run in declaration
    // order, so later children are tried only after all earlier ones were found.
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.dotsContainer;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.slideContainer;
      ConstraintLayout slideContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contentSection;
      View contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }
      // Called only after contentSection is found; if it throws, that exception leaves bind
      // directly, and pager, pageIndicator and nextText are never searched for.
      RadioFormBinding binding_contentSection = RadioFormBinding.bind(contentSection);

      id = R.id.pager;
      // The generic lookup is typed by this assignment, so a view with this id of another class
      // throws ClassCastException here instead of breaking out.
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // was found.
      return new OnboardingBinding((ConstraintLayout) rootView, logoImage, skipButton, dotsContainer,
          slideContainer, titleText, itemsList, footerLayout, headerLayout, subtitleText, closeImage,
          binding_contentSection, pager, pageIndicator, nextText);
    }
    // For example, if pageIndicator is missing, id holds R.id.pageIndicator and the message names
    // it, although the included section has already been bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
