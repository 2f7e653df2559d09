/*
 * Consumer that casts each received object to CharSequence and forwards it, with the held
 * fragment, to CustomerSheetFragment.onSearchQuery.
 */
package app.ui.customer;

import java.util.function.Consumer;

public final class SearchQueryConsumer implements Consumer {
    public final CustomerSheetFragment fragment;

    public SearchQueryConsumer(CustomerSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.Consumer
    public void accept(Object query) {
        CustomerSheetFragment.onSearchQuery(this.fragment, (CharSequence) query);
    }
}
