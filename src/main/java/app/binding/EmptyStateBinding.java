/*
 * Binds a LinearLayout section holding a button and two nested performance blocks, using the
 * shared SortSectionBinding.find lookup at both levels. bind resolves the three top-level views
 * first. The constructor then builds a Perf from each block root, and each Perf finds its five
 * text views inside that block.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.evvivex.pvo2mobility.R;

/**
 * Binds the reporting's sold vehicles section: the year and month performances and the button
 * that opens the sellers' performance.
 */
public final class EmptyStateBinding {
    private final LinearLayout rootView;
    public final Button sellerPerfButton;
    public final Perf channelPerf;
    public final Perf monthlyPerf;

    /**
     * v follows the id order of bind: the button, then the year_perf block, then the month_perf
     * block, so channelPerf reads the block with id year_perf.
     */
    private EmptyStateBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        this.sellerPerfButton = (Button) v[0];
        this.channelPerf = new Perf(v[1]);
        this.monthlyPerf = new Perf(v[2]);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static EmptyStateBinding bind(View rootView) {
        int[] ids = {R.id.seller_perf_button, R.id.year_perf, R.id.month_perf};
        return new EmptyStateBinding((LinearLayout) rootView, SortSectionBinding.find(rootView, ids));
    }

    /** One performance (layout include_sold_perf): the change, then the current and previous periods. */
    public static final class Perf {
        public final TextView globalPerf;
        public final TextView currentCount;
        public final TextView currentLabel;
        public final TextView previousCount;
        public final TextView previousLabel;

        /**
         * The lookup runs only under this block's root, so both blocks can reuse the same five ids
         * without clashing; a missing one throws NullPointerException from find.
         */
        Perf(View rootView) {
            View[] v = SortSectionBinding.find(rootView, new int[]{R.id.global_perf, R.id.current_count,
                    R.id.current_label, R.id.previous_count, R.id.previous_label});
            globalPerf = (TextView) v[0];
            currentCount = (TextView) v[1];
            currentLabel = (TextView) v[2];
            previousCount = (TextView) v[3];
            previousLabel = (TextView) v[4];
        }
    }
}
