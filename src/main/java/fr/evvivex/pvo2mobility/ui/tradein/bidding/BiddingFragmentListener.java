package fr.evvivex.pvo2mobility.ui.tradein.bidding;

/**
 * Interface that the host of a {@link BiddingFragment} must implement.
 */
interface BiddingFragmentListener {
}
