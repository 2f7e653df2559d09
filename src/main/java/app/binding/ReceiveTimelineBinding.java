/*
 * Turns one inflated timeline row into typed fields. bind resolves seven child views by id, throws
 * on the first one absent, and passes them in a fixed order to the private constructor. No inflate
 * method is offered, so the caller inflates the row and passes its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.vipulasri.timelineview.TimelineView;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of one receive timeline row (item_receive_timeline).
 */
public final class ReceiveTimelineBinding {
    /**
     * The row root; bind casts the given view to LinearLayout, so a root of another class throws
     * ClassCastException.
     */
    private final LinearLayout rootView;
    public final TimelineView timeline;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView totalText;
    public final Button shareButton;
    public final Button secondaryButton;
    public final Button sheetButton;

    private ReceiveTimelineBinding(LinearLayout rootView, TimelineView timeline, TextView titleText,
                                   TextView messageText, TextView totalText, Button shareButton,
                                   Button secondaryButton, Button sheetButton) {
        this.rootView = rootView;
        this.timeline = timeline;
        this.titleText = titleText;
        this.messageText = messageText;
        this.totalText = totalText;
        this.shareButton = shareButton;
        this.secondaryButton = secondaryButton;
        this.sheetButton = sheetButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first id that the row lacks.
     */
    public static ReceiveTimelineBinding bind(View rootView) {
        // The order matters: the constructor call reads views[0] as the TimelineView, then the
        // three text views, and views[6] as the sheet button.
        int[] ids = {R.id.timeline, R.id.title_text, R.id.message_text, R.id.total_text,
                R.id.share_button, R.id.secondary_button, R.id.sheet_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Reached for the first null lookup only; later ids are not searched, and the
                // message names the missing id by its package:type/entry resource name.
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The TimelineView comes from the imported timeline library; a layout element of another
        // class under that id fails this cast.
        return new ReceiveTimelineBinding((LinearLayout) rootView, (TimelineView) views[0],
                (TextView) views[1], (TextView) views[2], (TextView) views[3], (Button) views[4],
                (Button) views[5], (Button) views[6]);
    }
}
