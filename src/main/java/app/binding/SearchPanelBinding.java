/*
 * Wraps a FrameLayout panel in fourteen typed child references: one ImageButton, nine TextViews,
 * one EditText, two RelativeLayouts and one RecyclerView. bind resolves them in a fixed order and
 * leaves through the labelled block on the first null, reporting that view by resource name in a
 * NullPointerException. Otherwise it passes all fourteen to the constructor, which stores them
 * under field names that differ from the IDs used to look them up.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of a reclamation cost's details panel. Every field is non-null after
 * construction, because bind throws before the constructor is reached if any lookup fails.
 */
public final class SearchPanelBinding {
  private final FrameLayout root;

  /**
   * Holds the view found at R.id.back_button.
   */
  public final ImageButton deleteButton;

  /**
   * contentTitleText through familyText hold, in order, the views at title_text, subtitle_text,
   * status_text, date_text, count_text and summary_text.
   */
  public final TextView contentTitleText;

  public final TextView categoryText;

  public final TextView sideLabel;

  public final TextView sideText;

  public final TextView codeLabel;

  public final TextView familyText;

  /**
   * costInput is the EditText found at R.id.search_input, and costEditLayout is the RelativeLayout
   * at R.id.header_layout.
   */
  public final EditText costInput;

  public final RelativeLayout costEditLayout;

  /**
   * operationText, costText and currencyText hold, in order, the views at R.id.empty_text,
   * R.id.message_text and R.id.footer_text.
   */
  public final TextView operationText;

  public final TextView costText;

  public final TextView currencyText;

  public final RelativeLayout footerLayout;

  public final RecyclerView photoList;

  /**
   * Parameters are named after the lookup IDs, while fields use other names, and the mapping is by
   * position. For example, summaryText is stored as familyText, so inserting a parameter would
   * shift every later field.
   */
  private SearchPanelBinding(FrameLayout root, ImageButton backButton, TextView titleText,
      TextView subtitleText, TextView statusText, TextView dateText, TextView countText,
      TextView summaryText, EditText searchInput, RelativeLayout headerLayout, TextView emptyText,
      TextView messageText, TextView footerText, RelativeLayout footerLayout,
      RecyclerView listView) {
    this.root = root;
    this.deleteButton = backButton;
    this.contentTitleText = titleText;
    this.categoryText = subtitleText;
    this.sideLabel = statusText;
    this.sideText = dateText;
    this.codeLabel = countText;
    this.familyText = summaryText;
    this.costInput = searchInput;
    this.costEditLayout = headerLayout;
    this.operationText = emptyText;
    this.costText = messageText;
    this.currencyText = footerText;
    this.footerLayout = footerLayout;
    this.photoList = listView;
  }

  /**
   * Looks up all fourteen child views in a fixed order and stops at the first one that is absent.
   * The root must be a FrameLayout, or the cast in the return throws ClassCastException.
   */
  public static SearchPanelBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the first absent child.
      // For example, it is R.id.date_text when the first four children are present but date_text
      // is not.
      id = R.id.back_button;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_text);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.count_text);
      if (countText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.summary_text);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.search_input;
      // The cast fails with ClassCastException when the view at R.id.search_input is a TextView
      // that is not an EditText.
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_input);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_text);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer_text);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.footer_layout);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list exactly. The compiler catches
      // type mismatches but not two TextViews swapped with each other.
      return new SearchPanelBinding((FrameLayout) rootView, backButton, titleText, subtitleText,
          statusText, dateText, countText, summaryText, searchInput, headerLayout, emptyText,
          messageText, footerText, footerLayout, listView);
    }
    // Runs only on the failure path, so the name lookup costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
