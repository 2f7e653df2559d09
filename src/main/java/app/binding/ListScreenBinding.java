/*
 * Binds a list screen with a RelativeLayout root. It holds a retry button, empty and error
 * containers, a list area with a RecyclerView, ScrollView, ProgressBar and SwipeRefreshLayout, and
 * eleven TextViews. inflate and inflateWithParent build the view from the list_screen layout and
 * pass it to bind. bind finds each child by ID in a fixed order and throws NullPointerException
 * naming the first one it cannot find. When bind succeeds, every final field holds a non-null
 * view, and getRoot returns the root; callers may also call bind directly on a view they inflated
 * themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding {
    /**
     * Private; read through getRoot. Set by casting the bound view to RelativeLayout, so the
     * layout root must be that class or a subclass.
     */
    private final RelativeLayout rootView;
    public final Button retryButton;
    public final LinearLayout emptyLayout;
    /**
     * overlayFrame holds the view with ID error_state_container, and emptyLayout the one with
     * empty_state_container; retryButton comes from action_retry.
     */
    public final FrameLayout overlayFrame;
    public final ConstraintLayout contentLayout;
    /**
     * recyclerList, scrollContainer, loadingBar and refreshLayout come from items_recycler,
     * list_scroll_container, list_screen_progress and list_screen_refresh; all four are required,
     * so the layout must contain every one of them.
     */
    public final RecyclerView recyclerList;
    public final ScrollView scrollContainer;
    public final ProgressBar loadingBar;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The eleven *HeaderText fields map in order to list_screen_row_top, text_error,
     * text_error_message, text_error_title, text_header, text_subtitle_empty, text_subtitle_error,
     * text_title_empty, text_title_error, textView and textView4; the field names follow position
     * rather than the IDs, so check this list before using one.
     */
    public final TextView firstHeaderText;
    public final TextView secondHeaderText;
    public final TextView thirdHeaderText;
    public final TextView fourthHeaderText;
    public final TextView fifthHeaderText;
    public final TextView sixthHeaderText;
    public final TextView seventhHeaderText;
    public final TextView eighthHeaderText;
    public final TextView ninthHeaderText;
    public final TextView tenthHeaderText;
    public final TextView eleventhHeaderText;

    /**
     * Private: bind is its only caller and has already checked all nineteen children for null.
     */
    private ListScreenBinding(RelativeLayout rootView, Button retryButton, LinearLayout emptyLayout,
            FrameLayout overlayFrame, ConstraintLayout contentLayout, RecyclerView recyclerList,
            ScrollView scrollContainer, ProgressBar loadingBar, SwipeRefreshLayout refreshLayout, TextView firstHeaderText,
            TextView secondHeaderText, TextView thirdHeaderText, TextView fourthHeaderText, TextView fifthHeaderText,
            TextView sixthHeaderText, TextView seventhHeaderText, TextView eighthHeaderText, TextView ninthHeaderText,
            TextView tenthHeaderText, TextView eleventhHeaderText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.emptyLayout = emptyLayout;
        this.overlayFrame = overlayFrame;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.scrollContainer = scrollContainer;
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
        this.firstHeaderText = firstHeaderText;
        this.secondHeaderText = secondHeaderText;
        this.thirdHeaderText = thirdHeaderText;
        this.fourthHeaderText = fourthHeaderText;
        this.fifthHeaderText = fifthHeaderText;
        this.sixthHeaderText = sixthHeaderText;
        this.seventhHeaderText = seventhHeaderText;
        this.eighthHeaderText = eighthHeaderText;
        this.ninthHeaderText = ninthHeaderText;
        this.tenthHeaderText = tenthHeaderText;
        this.eleventhHeaderText = eleventhHeaderText;
    }

    /**
     * Performs nineteen lookups below view, each nested inside the previous success; the first
     * null falls past all the closing braces to the throw, so no later lookup runs after a
     * failure.
     */
    public static ListScreenBinding bind(View view) {
        // id holds the ID of the most recent lookup; e.g. if text_header is missing, the twelve
        // lookups before it succeeded and id equals the text_header ID at the throw.
        int id = R.id.action_retry;
        Button retryButton = (Button) ViewBindings.findChildViewById(view, R.id.action_retry);
        if (retryButton != null) {
            id = R.id.empty_state_container;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.empty_state_container);
            if (emptyLayout != null) {
                id = R.id.error_state_container;
                FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.error_state_container);
                if (overlayFrame != null) {
                    id = R.id.items_list_layout;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.items_list_layout);
                    if (contentLayout != null) {
                        id = R.id.items_recycler;
                        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.items_recycler);
                        if (recyclerList != null) {
                            id = R.id.list_scroll_container;
                            ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(view, R.id.list_scroll_container);
                            if (scrollContainer != null) {
                                id = R.id.list_screen_progress;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.list_screen_progress);
                                if (loadingBar != null) {
                                    id = R.id.list_screen_refresh;
                                    // The cast is to the androidx SwipeRefreshLayout class, so
                                    // list_screen_refresh must use that class or a subclass, or
                                    // bind throws ClassCastException.
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.list_screen_refresh);
                                    if (refreshLayout != null) {
                                        id = R.id.list_screen_row_top;
                                        TextView firstHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.list_screen_row_top);
                                        if (firstHeaderText != null) {
                                            id = R.id.text_error;
                                            TextView secondHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.text_error);
                                            if (secondHeaderText != null) {
                                                id = R.id.text_error_message;
                                                TextView thirdHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.text_error_message);
                                                if (thirdHeaderText != null) {
                                                    id = R.id.text_error_title;
                                                    TextView fourthHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.text_error_title);
                                                    if (fourthHeaderText != null) {
                                                        id = R.id.text_header;
                                                        TextView fifthHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.text_header);
                                                        if (fifthHeaderText != null) {
                                                            id = R.id.text_subtitle_empty;
                                                            TextView sixthHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.text_subtitle_empty);
                                                            if (sixthHeaderText != null) {
                                                                id = R.id.text_subtitle_error;
                                                                TextView seventhHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.text_subtitle_error);
                                                                if (seventhHeaderText != null) {
                                                                    id = R.id.text_title_empty;
                                                                    TextView eighthHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.text_title_empty);
                                                                    if (eighthHeaderText != null) {
                                                                        id = R.id.text_title_error;
                                                                        TextView ninthHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.text_title_error);
                                                                        if (ninthHeaderText != null) {
                                                                            id = R.id.textView;
                                                                            TextView tenthHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                                                                            if (tenthHeaderText != null) {
                                                                                id = R.id.textView4;
                                                                                TextView eleventhHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
                                                                                if (eleventhHeaderText != null) {
                                                                                    // The root is cast only here, after every child
                                                                                    // lookup has succeeded.
                                                                                    return new ListScreenBinding((RelativeLayout) view, retryButton, emptyLayout,
                                                                                            overlayFrame, contentLayout, recyclerList, scrollContainer, loadingBar,
                                                                                            refreshLayout, firstHeaderText, secondHeaderText, thirdHeaderText,
                                                                                            fourthHeaderText, fifthHeaderText, sixthHeaderText, seventhHeaderText,
                                                                                            eighthHeaderText, ninthHeaderText, tenthHeaderText, eleventhHeaderText);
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
        // Builds the message from the resource name of the failing ID rather than the raw integer,
        // so the exception shows which layout entry is absent.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Inflates with no parent, so layout parameters on the layout's root have no parent to be
     * resolved against; use inflateWithParent when the view will go into a known ViewGroup.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ListScreenBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with the flag false lets the inflater create layout parameters for parent
        // without adding the view, and makes inflate return the layout root itself rather than
        // parent, which is what bind needs.
        View view = inflater.inflate(R.layout.list_screen, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException; with false, parent may be null.
        if (attachToParent) {
            parent.addView(view);
        }
        // The view is added before bind runs, so if a child is missing, the exception is thrown
        // while the view already sits in parent.
        return bind(view);
    }

    /**
     * Returns the RelativeLayout that bind received, which for the inflate methods is the inflated
     * layout root.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
