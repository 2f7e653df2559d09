package fr.evvivex.pvo2mobility.ui.torraLio

import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.EndlessScrollListener

class LoadMoreScrollListener(manager: LinearLayoutManager, val activity: TorraLioActivity) : EndlessScrollListener(manager, null) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // Load the next page only if the adapter could add its loading item
        activity.binding.listView.post {
            if (activity.mOfferAdapter.addLoading()) {
                activity.loadPage(page, false)
            }
        }
    }
}
