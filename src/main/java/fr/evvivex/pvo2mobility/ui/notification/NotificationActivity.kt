/*
 * Shows a list of notifications with pull-to-refresh, a search filter and swipe actions, and opens
 * a screen chosen from each notification's event when a row is tapped. Loading goes through the
 * FilterableItemMapper presenter, which gets this activity as its first argument and reports back
 * through the overridden setNotifications, removeNotification and onLoadFinished. updateList(true)
 * asks it to load and shows a loading state. When results arrive, setNotifications refills the
 * full list and updateList(false) derives the searched list, which the adapter and the swipe
 * handler both use. A global RxJava error handler is installed in onCreate to stop the refresh
 * spinner, and the previous handler is put back in onDestroy.
 */
package fr.evvivex.pvo2mobility.ui.notification

import io.reactivex.rxjava3.functions.Consumer
import app.recycler.ItemListAdapter
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.binding.RefreshCoordinatorBinding
import app.widget.ListDividerDecoration
import notification.offer.OfferEvent
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.network.model.pvo.NotificationDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.NotificationVehicleDto
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter
import javax.inject.Inject
import notifications.FilterableItemMapper
import notifications.ItemNonNullFilter
import notifications.SpinnerHelper
import app.data.DataRepository
import app.data.SessionManager
import app.util.NotificationHelper.Companion as NotificationHelper

/**
 * Implements ItemNonNullFilter so the presenter built in newPresenter can call back into this
 * activity, which is passed as its first constructor argument.
 */
class NotificationActivity : BaseActivityWithPresenter<FilterableItemMapper>(),
    ItemNonNullFilter {
    /**
     * Used only to record the page display in onCreate.
     */
    @Inject
    lateinit var mSessionManager: SessionManager

    /**
     * Read by newPresenter and passed to every setNotificationRead call, so it must be injected
     * before either of them runs.
     */
    @Inject
    lateinit var dataProvider: DataRepository

    private lateinit var binding: RefreshCoordinatorBinding

    private lateinit var notificationAdapter: ItemListAdapter<NotificationDto>
    /**
     * Every notification from the last load. setNotifications replaces its contents in place and
     * never swaps the reference.
     */
    private val notifications = arrayListOf<NotificationDto>()
    /**
     * Rows currently in the adapter. With no search this is the same object as notifications;
     * otherwise it is a filtered copy. Swipe positions index into this list.
     */
    private var shownNotifications: List<NotificationDto> = notifications
    /**
     * Submitted search text. Empty means no filtering.
     */
    private var searchFilter: String = ""
    /**
     * Global RxJava error handler that was active before onCreate replaced it, kept so onDestroy
     * can restore it.
     */
    private var previousErrorHandler: Consumer<in Throwable>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because newPresenter reads dataProvider, so the
        // field must be set before the presenter is built.
        Pvo2Application.instance.repository.injectNotification(this)
        mSessionManager.trackPageDisplay("notification_list", "notification", "notification")
        super.onCreate(savedInstanceState)

        // Any unhandled stream error stops the refresh indicator
        previousErrorHandler = RxJavaPlugins.getErrorHandler()
        RxJavaPlugins.setErrorHandler(Consumer<Throwable> {
            binding.refreshLayout.isRefreshing = false
        })

        binding = RefreshCoordinatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        checkNotificationPermission(true)
    }

    /**
     * Returning true shows the menu. The search view is wired right after inflation because
     * setupSearchView looks it up in this menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_filter_search, menu)
        setupSearchView(menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a screen opened by a tap refreshes the list.
        updateList(true)
    }

    override fun onDestroy() {
        // Puts back the handler saved in onCreate, so the lambda that uses this activity's binding
        // stops being the global handler.
        RxJavaPlugins.setErrorHandler(previousErrorHandler)
        previousErrorHandler = null
        super.onDestroy()
    }

    override fun newPresenter(): FilterableItemMapper {
        return FilterableItemMapper(this, dataProvider)
    }

    override fun onLoadFinished(loadError: Boolean) {
        // Stops the spinner whether or not the load failed, and leaves the list content as it was.
        binding.refreshLayout.isRefreshing = false
    }

    override fun removeNotification(notfication: NotificationDto) {
        notifications.remove(notfication)
        // A copy is passed because setNotifications clears notifications before adding the new
        // items. Passing the list itself would leave it empty.
        setNotifications(ArrayList(notifications))
    }

    override fun setNotifications(newNotifications: MutableList<NotificationDto>) {
        notifications.clear()
        notifications.addAll(newNotifications)
        updateList(false)
    }

    /**
     * With reload true it only starts a load and shows the loading row, and the list is redrawn
     * when results arrive. With false it filters notifications locally by searchFilter without
     * calling the presenter.
     */
    private fun updateList(reload: Boolean) {
        if (reload) {
            presenter.loadNotifications()
            notificationAdapter.resetWithLoading()
            binding.emptyText.visibility = View.GONE
        } else {
            // With filter "ab", a notification whose vehicle plate is "AB-123-CD" stays, because
            // matching ignores case.
            val filteredList = if (searchFilter.isEmpty()) {
                notifications
            } else {
                notifications.filter { matchesFilter(it, searchFilter) }
            }
            shownNotifications = filteredList

            notificationAdapter.setItems(filteredList, searchFilter)
            // The text uses the plural form for the filtered size; for example, 3 rows pick the
            // x_notifications quantity string for 3 and fill in 3. It is made visible even when
            // rows are present.
            binding.emptyText.text =
                String.format(resources.getQuantityString(R.plurals.x_notifications, filteredList.size), filteredList.size)

            binding.emptyText.visibility = View.VISIBLE
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setupViews() {
        setTitle(R.string.menu_notifications)

        // Rows use item_notification and NotificationViewHolder. Taps pass the row's notification
        // and view to handleNotificationClick.
        notificationAdapter = ItemListAdapter<NotificationDto>(
            R.layout.item_notification,
            NotificationViewHolder::class.java,
            { notification, view -> handleNotificationClick(notification, view) }
        )

        val linearLayoutManager = LinearLayoutManager(this)
        binding.listView.layoutManager = linearLayoutManager
        binding.listView.adapter = notificationAdapter
        binding.listView.addItemDecoration(ListDividerDecoration(this))

        // Pull-to-refresh takes the same path as onResume: a full reload through the presenter.
        binding.refreshLayout.setOnRefreshListener {
            updateList(true)
        }

        // Swiping left deletes the notification, the other direction toggles its read state
        val simpleCallback: SpinnerHelper = object : SpinnerHelper(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                if (ItemTouchHelper.LEFT == direction) {
                    val mapper: FilterableItemMapper = presenter
                    // The swiped position is an index into the rows shown, the searched list.
                    val item = shownNotifications.get(viewHolder.adapterPosition)
                    // Only asks the presenter to delete. Neither local list is changed here.
                    mapper.deleteNotification(item)
                } else {
                    val item = shownNotifications.get(viewHolder.adapterPosition)
                    // A null seen flag counts as unread, so swiping it marks it read.
                    val isSeen = item.seen ?: false
                    item.seen = !isSeen

                    // The last argument is the state before the toggle. This matches the click
                    // handler, which passes false for an unread notification.
                    setNotificationRead(
                        dataProvider,
                        item.type,
                        listOf(item.id),
                        isSeen
                    )

                    // Redraws every row, so the swiped row is shown again with its new read state.
                    notificationAdapter.notifyDataSetChanged()
                }

            }
        }

        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binding.listView)
    }

    private fun handleNotificationClick(notification: NotificationDto, view: View?) {
        // Only an explicit false triggers the call. A null seen flag is left alone, and the local
        // flag is not updated here.
        if (notification.seen == false) {
            setNotificationRead(
                dataProvider,
                notification.type,
                listOf(notification.id),
                false
            )
        }

        // Event names that findByName does not recognise, and events with no branch below, do
        // nothing beyond the read call.
        if (notification.event != null) {
            val offerEvent: OfferEvent? = OfferEvent.findByName(notification.event!!)
                if (offerEvent != null) {
                    when (offerEvent) {
                        OfferEvent.UPDATE_VEHICLE_PHOTO_PATH -> {
                            // Passes the ids of all the notification's vehicles, or null when
                            // there are none.
                            val stockIntent = NotificationHelper.createStockIntent(notification.id, notification.vehicles?.map { it.idObject }, this, true)
                            stockIntent.send()
                        }
                        // Uses only the first vehicle. A null intent means nothing is sent.
                        OfferEvent.DEKRA_EXPERTISE_AVAILABLE -> NotificationHelper.createTradeInIntent(
                            notification.id,
                            notification.vehicles?.firstOrNull()?.idObject,
                            this,
                            true
                        )?.send()
                        // These events share one builder, which receives the event itself and the
                        // idESs list, or an empty list when it is missing.
                        OfferEvent.TAKE_PICTURE_BEFORE_PREPARATION,
                        OfferEvent.TAKE_PRESENTATION_PICTURE,
                        OfferEvent.SET_SELLING_PRICE,
                        OfferEvent.MECHANICAL_PREPARATION,
                        OfferEvent.BODY_PREPARATION,
                        OfferEvent.ESTHETIC_PREPARATION,
                        OfferEvent.TECHNICAL_CONTROL,
                        OfferEvent.PRINT_PRICE_TAG,
                        OfferEvent.PUBLISH,
                        OfferEvent.SET_CHANNEL,
                        OfferEvent.PRINT_RESTORATION_ORDER -> NotificationHelper.createPreparationIntent(
                            notification.id,
                            offerEvent,
                            notification.idESs.orEmpty(),
                            this,
                            true
                        )?.send()
                        // Both offer events pass the notification type and the offer id, which is
                        // null when there is no offer.
                        OfferEvent.OFFER_WITH_VALIDATION_REQUIRED,
                        OfferEvent.OFFER_CANCELED_BY_OTHER_USER -> NotificationHelper.createTorraLioIntent(
                            notification.id,
                            notification.type,
                            notification.offer?.idObject,
                            this,
                            true
                        )?.send()
                        else -> {
                        }
                    }
                }
            }
        }

    private fun setupSearchView(menu: Menu) {
        val item = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search_vehicles)

        val queryTextListener = object : SearchView.OnQueryTextListener {
            // Typing does nothing; the list is filtered only when a query is submitted.
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                searchFilter = query
                searchView.clearFocus()

                NotificationActivity@ updateList(false)
                return true
            }
        }

        searchView.setOnQueryTextListener(queryTextListener)
        // Closing clears the filter and shows the full list. Returning false keeps the
        // SearchView's default close behaviour.
        searchView.setOnCloseListener {
            searchFilter = ""
            NotificationActivity@ updateList(false)
            false
        }
    }

    /**
     * Case-insensitive substring match, checked in order: the offer number, the offer's trade-in
     * and sold vehicles, then each listed vehicle. The first hit returns true; a null notification
     * or no matching field gives false.
     */
    private fun matchesFilter(notification: NotificationDto?, filter: String): Boolean {
        notification?.offer?.let { offer ->
            if (offer.number?.contains(filter, true) == true ||
                vehicleMatchesFilter(offer.tradeInVehicle, filter) ||
                vehicleMatchesFilter(offer.vehicleSold, filter)
            ) {
                return true
            }
        }

        notification?.vehicles?.forEach { vehicle ->
            if (vehicleMatchesFilter(vehicle, filter)) return true
        }

        return false
    }

    /**
     * Checks make, entry number, model and plate number, and null fields count as no match. For
     * example, filter "ab" matches entry number "AB12".
     */
    private fun vehicleMatchesFilter(vehicle: NotificationVehicleDto?, filter: String): Boolean {
        return vehicle != null && (
                vehicle.make?.contains(filter, true) == true ||
                        vehicle.entryNumber?.contains(filter, true) == true ||
                        vehicle.model?.contains(filter, true) == true ||
                        vehicle.plateNumber?.contains(filter, true) == true
                )
    }
}
