package notifications;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The swipe callback of the notification list: rows are swiped left or right, never moved; the
 * list says what a swipe does.
 */
public abstract class SpinnerHelper extends ItemTouchHelper.SimpleCallback {

    protected final Context context;

    public SpinnerHelper(Context context) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }
}
