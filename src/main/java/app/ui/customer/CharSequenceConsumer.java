/*
 * Consumer that casts each received object to CharSequence and hands it, with the held fragment,
 * to CustomerSheetFragment.presenter.
 */
package app.ui.customer;

import java.util.function.Consumer;

public final class CharSequenceConsumer implements Consumer {
    public final CustomerSheetFragment fragment;

    public CharSequenceConsumer(CustomerSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.Consumer
    public void accept(Object query) {
        CustomerSheetFragment.presenter(this.fragment, (CharSequence) query);
    }
}
