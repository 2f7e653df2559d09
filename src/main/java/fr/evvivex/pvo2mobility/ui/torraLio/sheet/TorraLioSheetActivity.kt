/*
 * Shows one offer's validation sheet and lets the current user act on it. onCreate reads the offer
 * id from the intent and asks the presenter to load it. The presenter answers through the
 * TorraLioView callbacks (showOffer, showComments, showComment, onOfferUpdated, onLoadResult).
 * showOffer sets the shared fields offer, isValidator and editable. The decision buttons, the
 * price checks and submitValidation then read those fields, change the offer in place and send it
 * back through presenter.updateOffer. refreshNeeded collects whether anything changed, and
 * onBackPressed returns it to the caller as the "activity.refresh" extra.
 */
package fr.evvivex.pvo2mobility.ui.torraLio.sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.DetailScreenBinding
import app.data.ChatManager
import app.data.DataRepository
import app.data.SessionManager
import app.util.DialogHelper
import app.util.MessageHelper
import app.util.PricingUtils
import app.util.TextUtils2
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus
import fr.evvivex.pvo2mobility.data.app.model.Offer
import fr.evvivex.pvo2mobility.data.app.model.ValidationComment
import fr.evvivex.pvo2mobility.data.app.model.Vehicle
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.PriceSheetActivity
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity
import offer.validation.TorraLioPresenter
import offer.validation.TorraLioView
import ui.tradein.vehicle.TradeInVehicleFragment
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the presenter's view: the presenter from newPresenter holds this activity and reports
 * load, update and comment results back through the overridden TorraLioView methods.
 */
class TorraLioSheetActivity : BaseActivityWithPresenter<TorraLioPresenter>(), TorraLioView {

    /**
     * Set by the injectTorraLioSheet call at the very start of onCreate. It supplies the user id,
     * the site rights, the stored notification ids and page tracking.
     */
    @Inject
    lateinit var mSessionManager: SessionManager

    @Inject
    lateinit var mDataProvider: DataRepository

    /**
     * Passed to the presenter together with mDataProvider. onDestroy removes all its listeners.
     */
    @Inject
    lateinit var mFirebaseManager: ChatManager
    /**
     * Replaced on each showOffer. submitValidation, the price checks and selectValidationStatus
     * change this same object in place before it goes to presenter.updateOffer.
     */
    private var offer: Offer? = null
    var offerId: String? = null
        private set
    /**
     * Set to true in showOffer only when the status is not one of the three validator decisions,
     * or cannot be resolved. onOfferUpdated is the only place that resets it to false.
     */
    private var editable = false
    /**
     * True only when the user has the "OFFER.VALIDATION" site right and is listed among the
     * offer's validators. A validator also skips the margin checks when editing prices inline.
     */
    private var isValidator = false
    /**
     * Becomes true after any update or reload, and is sent back as "activity.refresh" so the
     * calling screen knows to reload.
     */
    private var refreshNeeded = false
    /**
     * Stays null until onCreateOptionsMenu runs, so the safe-call visibility changes made before
     * then have no effect.
     */
    private var validateMenuItem: MenuItem? = null
    private lateinit var binding: DetailScreenBinding
    /**
     * Called once an update has gone through. It locks the sheet first: it hides the validate
     * action, disables both header price fields, rebinds the decision buttons so clicks do
     * nothing, and hides the comments. It then reloads the offer so showOffer can rebuild the
     * screen from the server's state.
     */
    override fun onOfferUpdated() {
        validateMenuItem?.isVisible = false
        editable = false
        binding.headerBinding.tradeInPriceField.isEnabled = false
        binding.headerBinding.sellingPriceField.isEnabled = false
        bindButtonListeners(false, null)
        binding.detailsLayout.visibility = View.GONE

        offerId?.let { presenter.loadOffer(it) }
        hideProgressDialog()
    }

    /**
     * Rebuilds the whole screen for the given offer in this order: rights, currency and margin
     * labels, comments, vehicles and prices, status badge, edit or read-only layout, validation
     * info, and comment visibility. Sections are shown or hidden explicitly, so a repeated call
     * after a reload replaces the earlier state.
     */
    override fun showOffer(offer: Offer?){
        var commentsVisible = true
        this.offer = offer
        isValidator = mSessionManager.hasSiteRightForSite(this.offer?.site, "OFFER.VALIDATION", "YES")
        // A null validators list counts as empty, so the user cannot be a validator of such an
        // offer.
        isValidator = isValidator && (this.offer?.validators ?: emptyList()).contains(mSessionManager.userId)

        this.offer?.let { currentOffer ->
            val siteId = currentOffer.site?.siteId ?: ""
            val offerSite: SiteCredentialDb? = presenter.findSiteCredential(siteId)
            binding.headerBinding.tradeInPriceField.setCurrencyCode(offerSite?.currencyCode)
            binding.headerBinding.sellingPriceField.setCurrencyCode(offerSite?.currencyCode)
            showMarginRanges(
                offerSite,
                binding.headerBinding.tradeInRangeLabel,
                binding.headerBinding.sellingRangeLabel
            )
            val validationStatus = currentOffer.validationStatus
            var sellingAdjustable = false
            var tradeInAdjustable = false
            // Comments are cleared and reloaded only when the offer has a validation status.
            // removeAllViews stops a reload from stacking duplicate comment views, because
            // showComment always inserts.
            if (validationStatus != null) {
                binding.leftLayout.removeAllViews()
                presenter.loadComments(this.offer)
                // A price can be adjusted inline only while the status is VALIDATOR_TO_ADJUST and
                // the site enables that kind of margin. For example, a site with the trade-in
                // margin enabled but the selling margin disabled gets only the trade-in edit
                // field.
                sellingAdjustable = validationStatus == TorraLioStatus.VALIDATOR_TO_ADJUST &&
                        offerSite != null && offerSite.isSellingMargin
                tradeInAdjustable = validationStatus == TorraLioStatus.VALIDATOR_TO_ADJUST &&
                        offerSite != null && offerSite.isTradeInMargin
            }
            // A number of -1 means the offer has none, and the previous text is left unchanged.
            if (currentOffer.number != -1) {
                val numberText = getString(2131887080, currentOffer.number.toString())
                binding.offerNumber.text = numberText
            }

            val tradeInVehicle = currentOffer.tradeInVehicle
            // A present trade-in vehicle is shown by TradeInVehicleFragment in its container. The
            // negotiated price is formatted in the site's currency, and a fixed string is shown
            // when there is no negotiated price.
            if (tradeInVehicle != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(2131297906, TradeInVehicleFragment.newInstance(tradeInVehicle, true, false))
                transaction.commit()
                binding.tradeInVehicleLayout.visibility = View.VISIBLE
                val negotiatedTradeInPrice = offer?.negotiatedTradeInPrice
                if (negotiatedTradeInPrice != null) {
                    val value = negotiatedTradeInPrice.value
                    binding.tradeInPriceText.text = PricingUtils.formatCurrency(
                        value, offerSite?.currencyCode, Pvo2Application.getCurrentLocale(), true
                    )
                } else {
                    binding.tradeInPriceText.text = getString(2131887023)
                }
            } else {
                binding.tradeInVehicleLayout.visibility = View.GONE
            }

            val soldVehicle = currentOffer.soldVehicle
            if (soldVehicle != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(2131297910, TradeInVehicleFragment.newInstance(soldVehicle, true, false))
                transaction.commit()
                binding.soldVehicleLayout.visibility = View.VISIBLE
                // The upsales total is the sum of the upsale prices, and a null list gives 0.0.
                // For example, upsales of 100.0 and 250.5 show 350.5 beside the negotiated selling
                // price.
                val negotiatedSellingPrice = offer?.negotiatedSellingPrice
                if (offer != null && negotiatedSellingPrice != null) {
                    val value = negotiatedSellingPrice.value
                    val upsalesTotal = offer.upsales?.map { it.price }?.sum() ?: 0.0
                    binding.sellingPriceText.text = PricingUtils.formatCurrency(
                        value, offerSite?.currencyCode, Pvo2Application.getCurrentLocale(), true
                    )
                    binding.upsalesPriceText.text = PricingUtils.formatCurrency(
                        upsalesTotal, offerSite?.currencyCode, Pvo2Application.getCurrentLocale(), true
                    )
                } else {
                    binding.sellingPriceText.text = getString(2131887023)
                    binding.upsalesPriceText.text = getString(2131887023)
                }
            } else {
                // Without a sold vehicle, the header's selling range label is hidden as well,
                // since there is no selling price to adjust.
                binding.soldVehicleLayout.visibility = View.GONE
                binding.headerBinding.sellingRangeLabel.visibility = View.GONE
            }

            // The status is resolved again by name through TorraLioStatus.get. A null validation
            // status becomes an empty name, and if no status is found the offer is treated as
            // editable.
            val statusName = this.offer?.validationStatus?.name ?: ""
            val appContext = Pvo2Application.instance.applicationContext
            val status = TorraLioStatus.get(statusName, appContext)
            if (status != null) {
                var statusIcon: Int
                var statusColor: Int
                // The three decision statuses highlight their button with change=false, so the
                // offer is not modified and editable keeps its earlier value. Any other status
                // makes the offer editable and gets its own icon and colour.
                when (status) {
                    TorraLioStatus.VALIDATOR_TO_ADJUST -> {
                        selectValidationStatus(binding.headerBinding.adjustButton, false)
                        statusIcon = 2131230962
                        statusColor = 2131100451
                    }
                    TorraLioStatus.VALIDATOR_REFUSED -> {
                        selectValidationStatus(binding.headerBinding.refuseButton, false)
                        statusIcon = 2131230990
                        statusColor = 2131100450
                    }
                    TorraLioStatus.VALIDATOR_VALIDATE -> {
                        selectValidationStatus(binding.headerBinding.validateButton, false)
                        statusIcon = 2131231006
                        statusColor = 2131100448
                    }
                    else -> {
                        editable = true
                        statusIcon = 2131230976
                        statusColor = 2131100449
                    }
                }
                // A cancelled offer is always shown as refused
                if (TextUtils2.isNotEmpty(offer?.cancellationCause)) {
                    selectValidationStatus(binding.headerBinding.refuseButton, false)
                    statusColor = 2131100450
                    statusIcon = 2131230990
                }
                // labelStatus falls back to an empty string. The colour is resolved from its
                // resource id through ContextCompat against this activity.
                binding.statusBinding.statusLabel.text = offer?.labelStatus ?: ""
                binding.statusBinding.statusLabel.setTextColor(ContextCompat.getColor(this, statusColor))
                binding.statusBinding.statusIcon.setImageResource(statusIcon)
            } else {
                editable = true
            }

            // A validator on an editable offer sees the header with the refuse, adjust and
            // validate buttons. The inline edit layouts are hidden and the status panel gives way
            // to the header.
            if (isValidator && editable) {
                bindButtonListeners(true, offerSite)
                binding.validationTitle.text = getString(2131887090)
                binding.headerBinding.root.visibility = View.VISIBLE
                binding.statusBinding.root.visibility = View.GONE
                binding.sellingReadLayout.visibility = View.VISIBLE
                binding.tradeInReadLayout.visibility = View.VISIBLE
                binding.sellingEditLayout.visibility = View.GONE
                binding.tradeInEditLayout.visibility = View.GONE
            } else {
                // Everyone else gets the status panel with disabled header fields. Margin ranges
                // go into the inline labels, and an edit field appears only for a price that was
                // marked adjustable above.
                binding.headerBinding.tradeInPriceField.isEnabled = false
                binding.headerBinding.sellingPriceField.isEnabled = false
                binding.headerBinding.root.visibility = View.GONE
                binding.statusBinding.root.visibility = View.VISIBLE
                showMarginRanges(
                    offerSite,
                    binding.tradeinSheetAdjustRange,
                    binding.tradeinSheetAdjustSellingRange
                )
                // The edit field is filled and wired only when a negotiated price exists.
                // Otherwise the edit layout is shown empty, with no focus check attached.
                if (tradeInAdjustable) {
                    binding.tradeInEditLayout.visibility = View.VISIBLE
                    binding.tradeInReadLayout.visibility = View.GONE
                    val negotiatedTradeInPrice = currentOffer.negotiatedTradeInPrice
                    if (negotiatedTradeInPrice != null) {
                        val value = negotiatedTradeInPrice.value
                        binding.amountField.setCurrencyCode(offerSite?.currencyCode)
                        binding.amountField.setPrice(value)
                        binding.amountField.setOnFocusChangeListener { view, hasFocus ->
                            checkTradeInPrice(view, hasFocus)
                        }
                    }
                } else {
                    binding.tradeInEditLayout.visibility = View.GONE
                    binding.tradeInReadLayout.visibility = View.VISIBLE
                }
                if (sellingAdjustable) {
                    binding.sellingEditLayout.visibility = View.VISIBLE
                    binding.sellingReadLayout.visibility = View.GONE
                    val negotiatedSellingPrice = currentOffer.negotiatedSellingPrice
                    if (negotiatedSellingPrice != null) {
                        val value = negotiatedSellingPrice.value
                        binding.discountField.setCurrencyCode(offerSite?.currencyCode)
                        binding.discountField.setPrice(value)
                        binding.discountField.setOnFocusChangeListener { view, hasFocus ->
                            checkSellingPrice(view, hasFocus)
                        }
                    }
                } else {
                    binding.sellingEditLayout.visibility = View.GONE
                    binding.sellingReadLayout.visibility = View.VISIBLE
                }
            }

            // The info line is built only when the last validation entry names a user and the
            // status resolved. It joins an action word (one for VALIDATOR_TODO, one for
            // VALIDATOR_ONGOING, one for all others), the time since that entry and the user
            // label.
            val userLabel: CharSequence = this.offer?.validationHistory?.user?.label ?: ""
            var validationInfo = ""
            if (userLabel.length != 0 && status != null) {
                var action = applicationContext.getString(2131887067)
                if (status == TorraLioStatus.VALIDATOR_TODO) {
                    action = applicationContext.getString(2131887068)
                } else if (status == TorraLioStatus.VALIDATOR_ONGOING) {
                    action = applicationContext.getString(2131887066)
                }
                // Each unit is a separate conversion of the same total, not a remainder. For 2 h
                // 30 min elapsed: days is 0, hours is 2, so the hours plural is used with 2. For 7
                // min the minutes form is used. For 3 min the form without a count is used,
                // because the minutes branch needs more than 4.
                val now = Date().time
                // A missing history date counts from 0, so the elapsed time is the full current
                // epoch time.
                val validationDate = this.offer?.validationHistory?.date?.toLong() ?: 0L
                val elapsed = now - validationDate
                val unit = TimeUnit.MILLISECONDS
                val days = unit.toDays(elapsed)
                val hours = unit.toHours(elapsed)
                val minutes = unit.toMinutes(elapsed)
                validationInfo = if (days > 0L) {
                    applicationContext.resources
                        .getQuantityString(2131755016, days.toInt(), action, days, userLabel)
                } else if (hours > 0L) {
                    applicationContext.resources
                        .getQuantityString(2131755017, hours.toInt(), action, hours, userLabel)
                } else if (minutes > 4L) {
                    applicationContext.getString(2131887064, action, minutes, userLabel)
                } else {
                    applicationContext.getString(2131887065, action, userLabel)
                }
            }
            // Both panels get the same text. It stays empty when there is no user label, which
            // clears any earlier value.
            binding.headerBinding.validationInfo.text = validationInfo
            binding.statusBinding.validationInfo.text = validationInfo

            val isAffectedUser = this.offer?.affectedUser?.id == mSessionManager.userId
            // Comments are hidden for closed statuses and for APPLICANT_ONGOING. They are also
            // hidden when the user is neither a validator nor the affected user. Because && binds
            // tighter than ||, the last condition is (!isValidator && !isAffectedUser).
            if (TorraLioStatus.getClosedStatus().contains(currentOffer.validationStatus)
                || currentOffer.validationStatus == TorraLioStatus.APPLICANT_ONGOING
                || !isValidator && !isAffectedUser
            ) {
                commentsVisible = false
            }
            binding.detailsLayout.visibility = if (commentsVisible) View.VISIBLE else View.GONE
        }
        // Runs even when offer is null, so the spinner always gives way to the content area.
        binding.progressBar.visibility = View.GONE
        binding.rightLayout.visibility = View.VISIBLE
    }

    /**
     * Runs from the validate menu action. It applies the chosen decision to the offer, then sends
     * the whole offer to the presenter. VALIDATOR_VALIDATE and the other statuses send the offer
     * unchanged.
     */
    private fun submitValidation() {
            offer?.let{
                if (it.validationStatus != null) {
                    when (it.validationStatus) {
                        TorraLioStatus.VALIDATOR_TO_ADJUST -> {
                            // For an adjustment, each non-empty header field is rounded to 2
                            // decimals with PricingUtils.roundHalfEven before it is stored. For
                            // example, "12.3456" is stored as 12.35. An empty field, or a missing
                            // negotiated price object, leaves that price as it was.
                            var price = binding.headerBinding.sellingPriceField.price
                            if (price != null && !price.isEmpty()) {
                                it.negotiatedSellingPrice?.setValue(PricingUtils.roundHalfEven(price.toDouble(), 2).toDouble())
                            }
                            price = binding.headerBinding.tradeInPriceField.price
                            if (price != null && !price.isEmpty()) {
                                it.negotiatedTradeInPrice?.setValue(PricingUtils.roundHalfEven(price.toDouble(), 2).toDouble())
                            }
                        }

                        TorraLioStatus.VALIDATOR_REFUSED -> {
                            // A refusal also marks the offer "CANCELLED" with the cause
                            // "REJECTION". showOffer later shows that cancellation cause as
                            // refused.
                            offer?.status = "CANCELLED"
                            offer?.cancellationCause = "REJECTION"
                        }

                        else -> {}
                    }
                }

                // The dialog stays open until onOfferUpdated or onLoadResult hides it.
                showProgressDialog(R.string.progress_message_offer_validation)
                presenter.updateOffer(it)
                refreshNeeded = true
            }
        }

        /**
         * Does nothing when there is no offer or the message is empty. Otherwise it hands the
         * message to the presenter, hides the keyboard and clears the input field.
         */
        private fun sendComment(message: String) {
            if (offer != null && TextUtils2.isNotEmpty(message)) {
                presenter.sendMessage(offer!!, message)
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.commentInput.windowToken, 0)
                binding.commentInput.setText("")
            }
        }

        /**
         * Highlights the given button and resets the other two. The buttons are matched by
         * identity (===). Price inputs appear only for the adjust choice. change=true comes only
         * from button clicks and writes the matching status into the offer. showOffer passes false
         * to reflect a status the offer already has.
         */
        private fun selectValidationStatus(button: Button, change: Boolean) {
            button.background =
                ContextCompat.getDrawable(this, R.drawable.button_margin_selected_background)
            // The validate action is re-evaluated on every selection, so it appears only for a
            // validator on an editable offer.
            validateMenuItem?.isVisible = this.isValidator && editable
            if (button === binding.headerBinding.refuseButton) {
                if (change) {
                    offer?.validationStatus = TorraLioStatus.VALIDATOR_REFUSED
                }
                binding.headerBinding.adjustButton.background =
                    ContextCompat.getDrawable(this, R.drawable.button_margin_background)
                binding.headerBinding.validateButton.background =
                    ContextCompat.getDrawable(this, R.drawable.button_margin_background)
                binding.headerBinding.tradeInLayout.visibility = View.GONE
                binding.headerBinding.tradeInPriceField.visibility = View.GONE
                binding.headerBinding.sellingLayout.visibility = View.GONE
                binding.headerBinding.sellingPriceField.visibility = View.GONE
                binding.headerBinding.tradeInRangeLabel.visibility = View.GONE
                binding.headerBinding.sellingRangeLabel.visibility = View.GONE
            } else if (button === binding.headerBinding.adjustButton) {
                if (change) {
                    offer?.validationStatus = TorraLioStatus.VALIDATOR_TO_ADJUST
                }
                binding.headerBinding.refuseButton.background =
                    ContextCompat.getDrawable(this, R.drawable.button_margin_background)
                binding.headerBinding.validateButton.background =
                    ContextCompat.getDrawable(this, R.drawable.button_margin_background)
                // Each range label stays visible only when its vehicle exists and the offer has a
                // negotiated price for it. A price of 0.0 is not written into the field, so the
                // field keeps its current content.
                var hasRange = false
                if (offer?.tradeInVehicle != null) {
                    binding.headerBinding.tradeInLayout.visibility = View.VISIBLE
                    binding.headerBinding.tradeInPriceField.visibility = View.VISIBLE
                    binding.headerBinding.tradeInRangeLabel.visibility = View.VISIBLE
                    val price = offer?.negotiatedTradeInPrice
                    if (price != null) {
                        if (price.value != 0.0) {
                            binding.headerBinding.tradeInPriceField.setPrice(price.value)
                        }
                        hasRange = true
                    }
                }
                if (!hasRange) {
                    binding.headerBinding.tradeInRangeLabel.visibility = View.GONE
                }
                hasRange = false
                if (offer?.soldVehicle != null) {
                    binding.headerBinding.sellingLayout.visibility = View.VISIBLE
                    binding.headerBinding.sellingPriceField.visibility = View.VISIBLE
                    binding.headerBinding.sellingRangeLabel.visibility = View.VISIBLE
                    val price = offer?.negotiatedSellingPrice
                    if (price != null) {
                        if (price.value != 0.0) {
                            binding.headerBinding.sellingPriceField.setPrice(price.value)
                        }
                        hasRange = true
                    }
                }
                if (!hasRange) {
                    binding.headerBinding.sellingRangeLabel.visibility = View.GONE
                }
            } else if (button === binding.headerBinding.validateButton) {
                if (change) {
                    offer?.validationStatus = TorraLioStatus.VALIDATOR_VALIDATE
                }
                binding.headerBinding.refuseButton.background =
                    ContextCompat.getDrawable(this, R.drawable.button_margin_background)
                binding.headerBinding.adjustButton.background =
                    ContextCompat.getDrawable(this, R.drawable.button_margin_background)
                binding.headerBinding.tradeInLayout.visibility = View.GONE
                binding.headerBinding.tradeInPriceField.visibility = View.GONE
                binding.headerBinding.sellingLayout.visibility = View.GONE
                binding.headerBinding.sellingPriceField.visibility = View.GONE
                binding.headerBinding.tradeInRangeLabel.visibility = View.GONE
                binding.headerBinding.sellingRangeLabel.visibility = View.GONE
            }
        }

        /**
         * Replaces all three button listeners. The set flag is captured, so with false (as from
         * onOfferUpdated and non-editable offers) a click does nothing and the selection and offer
         * stay as they are.
         */
        private fun bindButtonListeners(set: Boolean, site: SiteCredentialDb?) {
            binding.headerBinding.refuseButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (set) {
                        selectValidationStatus(
                            binding.headerBinding.refuseButton,
                            true
                        )
                    }
                }
            })
            binding.headerBinding.adjustButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (set) {
                        selectValidationStatus(
                            binding.headerBinding.adjustButton,
                            true
                        )
                    }
                }
            })
            binding.headerBinding.validateButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (set) {
                        selectValidationStatus(
                            binding.headerBinding.validateButton,
                            true
                        )
                    }
                }
            })
        }

        /**
         * Runs when the inline trade-in field loses focus and holds text. A validator skips the
         * margin check. Others are checked against the trade-in price in the last validation
         * entry.
         */
        private fun checkTradeInPrice(view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                if (TextUtils2.isNotEmpty(binding.amountField.price)) {
                    val siteId = offer?.site?.siteId ?: ""
                    val offerSite: SiteCredentialDb? = presenter.findSiteCredential(siteId)
                    val amount = binding.amountField.price.toDouble()
                    var amountOK = isValidator
                    if (!amountOK) {
                        amountOK = isPriceInMargin(
                            amount,
                            offerSite?.tradeInMarginNegative,
                            offerSite?.tradeInMarginPositive,
                            offer?.validationHistory?.tradeInPriceAti
                        )
                    }
                    // When the amount is outside the margin, a dialog shows the allowed range and
                    // the field is reset to the offer's current negotiated trade-in price. When it
                    // is inside, the price is stored and the offer is sent for update right away.
                    if (!amountOK) {
                        DialogHelper.showAlertText(
                            this, getString(
                                R.string.validation_price_out_of_margin_error_message
                            ), formatMarginRange(
                                offerSite?.isTradeInMargin,
                                offerSite?.tradeInMarginNegative,
                                offerSite?.tradeInMarginPositive
                            )
                        ) { dialog, _ -> dialog.dismiss() }.show()
                        binding.amountField.setPrice(offer?.negotiatedTradeInPrice?.value)
                    } else {
                        offer?.negotiatedTradeInPrice?.setValue(amount)
                        showProgressDialog(R.string.progress_message_offer_validation)
                        offer?.let{ presenter.updateOffer(it) }
                        refreshNeeded = true
                    }
                }
            }
        }

        /**
         * Checks whether price lies in [init - negative, init + positive], bounds included. For
         * example, with init 10000 and margins 5 and 10: as percentages the range is [9500,
         * 11000], so 10500 passes; as plain amounts it is [9995, 10010].
         */
        private fun isPriceInMargin(
            price: Double, marginNegative: String?,
            marginPositive: String?, initPrice: Double?
        ): Boolean {
            var inMargin = false
            // Whether the margins are percentages is judged from marginPositive alone, and that
            // choice is applied to both bounds.
            val isPercent = PricingUtils.isPercentText(marginPositive)
            var negative = PricingUtils.parsePercent(marginNegative)
            var positive = PricingUtils.parsePercent(marginPositive)
            // Without an initial price, init is -1, the range check is skipped and the result is
            // always false.
            val init = initPrice ?: -1.0
            if (init > -1) {
                // Percent margins are relative to the initial price
                if (isPercent) {
                    negative = negative / 100.0 * init
                    positive = positive / 100.0 * init
                }
                inMargin = (init - negative <= price) && (price <= init + positive)
            }
            return inMargin
        }

        /**
         * The selling counterpart of checkTradeInPrice. It uses discountField, the selling margins
         * and the selling price from the last validation entry, and resets to the negotiated
         * selling price on failure.
         */
        private fun checkSellingPrice(view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                if (TextUtils2.isNotEmpty(binding.discountField.price)) {
                    val siteId = offer?.site?.siteId ?: ""
                    val offerSite: SiteCredentialDb? = presenter.findSiteCredential(siteId)
                    val amount = binding.discountField.price.toDouble()
                    var amountOK = isValidator
                    if (!amountOK) {
                        amountOK = isPriceInMargin(
                            amount,
                            offerSite?.sellingMarginNegative,
                            offerSite?.sellingMarginPositive,
                            offer?.validationHistory?.sellingPriceAti
                        )
                    }
                    if (!amountOK) {
                        DialogHelper.showAlertText(
                            this,
                            getString(R.string.validation_price_out_of_margin_error_message),
                            formatMarginRange(
                                offerSite?.isSellingMargin,
                                offerSite?.sellingMarginNegative,
                                offerSite?.sellingMarginPositive
                            )
                        ) { dialog, _ -> dialog.dismiss() }.show()
                        binding.discountField.setPrice(offer?.negotiatedSellingPrice?.value)
                    } else {
                        offer?.negotiatedSellingPrice?.setValue(amount)
                        showProgressDialog(R.string.progress_message_offer_validation)
                        offer?.let{ presenter.updateOffer(it) }
                        refreshNeeded = true
                    }
                }
            }
        }

        /**
         * Fills the two range labels from the site settings. A disabled margin clears and hides
         * its label. An enabled margin sets the text but does not make a hidden label visible
         * again. A null site leaves both labels as they are.
         */
        private fun showMarginRanges(
            offerSite: SiteCredentialDb?, tardeinView: TextView,
            saleView: TextView
        ) {
            if (offerSite != null) {
                if (offerSite.isTradeInMargin) {
                    tardeinView.text = formatMarginRange(
                        offerSite.isTradeInMargin,
                        offerSite.tradeInMarginNegative,
                        offerSite.tradeInMarginPositive
                    )
                } else {
                    tardeinView.text = ""
                    tardeinView.visibility = View.GONE
                }
                if (offerSite.isSellingMargin) {
                    saleView.text = formatMarginRange(
                        offerSite.isSellingMargin,
                        offerSite.sellingMarginNegative,
                        offerSite.sellingMarginPositive
                    )
                } else {
                    saleView.text = ""
                    saleView.visibility = View.GONE
                }
            }
        }

        /**
         * Formats the range whenever isMargin is non-null, even when it is false. Only a null
         * value, which comes from a missing site, gives an empty string.
         */
        private fun formatMarginRange(isMargin: Boolean?, marginNegative: String?, marginPositive: String?): String {
            var marginRange = ""
            if (isMargin != null) {
                marginRange =
                    getString(R.string.offer_validation_allowed_margin_range, marginNegative, marginPositive)
            }
            return marginRange
        }

        /**
         * Opens the light version of the price sheet for the vehicle. A null vehicle does nothing.
         * isTradeIn is sent under the "stock.price.light.version.sale" key.
         */
        private fun openVehiclePriceSheet(target: Vehicle?, isTradeIn: Boolean) {
            if (target != null) {
                val intent = Intent(this, PriceSheetActivity::class.java)
                intent.putExtra("vehicle.id", target.id)
                intent.putExtra("stock.price.light.version", true)
                intent.putExtra("stock.price.light.version.sale", isTradeIn)
                startActivity(intent)
            }
        }

        /**
         * Opens the trade-in sheet for result with request code 120, only when both ids are known.
         * Its "activity.refresh" result is handled in onActivityResult.
         */
        private fun openTradeInSheet(vehicleId: String?, offerId: String?) {
            if (vehicleId != null && offerId != null) {
                val intent = Intent(this, TradeInSheetActivity::class.java)
                intent.putExtra("vehicle.id", vehicleId)
                intent.putExtra("offer.id", offerId)
                intent.putExtra("torraLio.detail", true)
                startActivityForResult(intent, 120)
            }
        }

        override fun newPresenter(): TorraLioPresenter {
            return TorraLioPresenter(this, mDataProvider, mFirebaseManager)
        }

        /**
         * Called when a load or update fails. loadError=true opens the load error screen; false
         * shows the server communication snackbar and leaves the sheet as it is.
         */
        override fun onLoadResult(loadError: Boolean) {
            hideProgressDialog()
            binding.progressBar.visibility = View.GONE
            if (loadError) {
                startLoadErrorActivity()
            } else {
                MessageHelper.showSnackbarRes(R.string.server_communication_error)
            }
        }

        /**
         * Does not check the request code: any OK result with "activity.refresh" set to true hides
         * the content, shows the spinner, reloads the offer and marks this sheet to refresh its
         * own caller.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == RESULT_OK && data != null) {
                val refresh = data.getBooleanExtra("activity.refresh", false)
                if (refresh) {
                    offerId?.let {
                        binding.rightLayout.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        presenter.loadOffer(it)
                        refreshNeeded = true
                    }
                }
            }
        }

        /**
         * Always returns RESULT_OK, with the refresh flag set before finishing, so the caller
         * receives the flag however the sheet was used.
         */
        override fun onBackPressed() {
            val data = Intent()
            data.putExtra("activity.refresh", refreshNeeded)
            setResult(RESULT_OK, data)
            finish()
            super.onBackPressed()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // Injection runs before super.onCreate and trackPageDisplay, because the injected
            // mSessionManager is used immediately.
            Pvo2Application.instance.repository.injectTorraLioSheet(this)
            mSessionManager.trackPageDisplay("offer_sheet", "offer/sheet", "offer")
            super.onCreate(savedInstanceState)
            binding = DetailScreenBinding.inflate(layoutInflater)
            setContentView(binding.rootScrollView)
            offerId = intent.getStringExtra("offer.id")
            offerId?.let{
                binding.rightLayout.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                presenter.loadOffer(it)
                // When a validation notification is stored for this offer, the ids stored under
                // the offer id are marked read. A refresh result is also set at once, so the
                // caller refreshes even if the sheet is left by other means.
                if (mSessionManager.hasValidationNotificationId(it)) {
                    markNotificationRead(
                        "VALIDATION",
                        mSessionManager.getStringSetByKey(it)
                    )
                    refreshNeeded = true
                    val data = Intent()
                    data.putExtra("activity.refresh", true)
                    setResult(RESULT_OK, data)
                }
            }
            // These buttons open, in order: the price sheet for the trade-in vehicle, the price
            // sheet for the sold vehicle, and the trade-in sheet for the trade-in vehicle. Each
            // does nothing while the needed vehicle or id is missing.
            binding.extraButton.setOnClickListener {
                openVehiclePriceSheet(offer?.tradeInVehicle, true)
            }

            binding.cancelButton.setOnClickListener {
                openVehiclePriceSheet(offer?.soldVehicle, false)
            }

            binding.secondaryButton.setOnClickListener {
                var vId : String ? = null
                offer?.let{
                    if( it.tradeInVehicle != null )vId = it.tradeInVehicle!!.id
                }
                openTradeInSheet(vId, offer?.id)
            }

            binding.primaryButton.setOnClickListener {
                sendComment(binding.commentInput.text.toString())
            }

            // A missing "notification.id" extra gives an empty list, and the type may be null.
            val intent = intent
            if (intent != null) {
                markNotificationRead(
                    intent.getStringExtra("notification.type"),
                    listOfNotNull(intent.getStringExtra("notification.id"))
                )
            }
        }

        /**
         * Passes the ids to setNotificationRead with mDataProvider and false as the last argument.
         */
        fun markNotificationRead(notificationType: String?, notificationId: List<String>) {
            setNotificationRead(mDataProvider, notificationType, notificationId, false)
        }

        /**
         * Inflates one comment. The current user's own comments get the session photo and are
         * flagged true for ValidationCommentView. Each view is inserted at index 0, so it ends up
         * above the ones already shown.
         */
        override fun showComment(comment: ValidationComment) {
            val layoutInflater = LayoutInflater.from(applicationContext)
            val commentView: View = layoutInflater.inflate(R.layout.offer_sheet_comment, null, false)
            val user = comment.user
            if (user != null && user.id == mSessionManager.userId) {
                comment.user?.photoUrl = mSessionManager.credential.photo
                ValidationCommentView(commentView, comment, true)
            } else {
                ValidationCommentView(commentView, comment, false)
            }
            binding.leftLayout.addView(commentView, 0)
        }

        /**
         * Sorting by date ascending and then inserting each at the top puts the newest first. For
         * dates 1, 2, 3 the final order is 3, 2, 1. A null list adds nothing.
         */
        override fun showComments(comments: List<ValidationComment>?) {
            comments?.sortedBy { it.date }?.forEach { comment ->
                showComment(comment)
            }
        }

        override fun onCreateOptionsMenu(menu: Menu): Boolean {
            super.onCreateOptionsMenu(menu)
            menuInflater.inflate(R.menu.offer_sheet_menu, menu)
            // The validate action starts hidden, and only selectValidationStatus makes it visible.
            validateMenuItem = menu.findItem(R.id.action_validate)
            validateMenuItem?.isVisible = false
            return true
        }

        override fun onDestroy() {
            // Stops chat callbacks from reaching this activity after it is destroyed, and drops
            // the selling field's focus listener.
            mFirebaseManager.removeAllListeners()

            binding.discountField.onFocusChangeListener = null
            super.onDestroy()
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            val id = item.itemId
            // The validate action is the only way to reach submitValidation. Other items go to the
            // default handling.
            if (id == R.id.action_validate) {
                submitValidation()
                return true
            }
            return super.onOptionsItemSelected(item)
        }
    }
