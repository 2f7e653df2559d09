package fr.evvivex.pvo2mobility.ui.tradein.identification;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {
    private final int containerHeight;
    private final int headerHeight;

    public CustomLayoutManager(Context context, int containerHeight, int headerHeight) {
        super(context);
        this.containerHeight = containerHeight;
        this.headerHeight = headerHeight;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int i) {
                return CustomLayoutManager.this.computeScrollVectorForPosition(i);
            }

            // Scroll speed in milliseconds per pixel
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi this gives 0.25 ms per pixel, so a 1000 px scroll takes about 250 ms.
                // Denser screens spend less time per pixel.
                return 120.0f / ((float) displayMetrics.densityDpi);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * All but the list's first row counts as padding: rows are laid out down the whole list, while
     * scrolling and snapping place them in the first row, the step's marker. For example, a 1200
     * container with 200 rows leaves 1000.
     */
    @Override
    public int getPaddingBottom() {
        return Math.round(this.containerHeight - this.headerHeight);
    }
}
