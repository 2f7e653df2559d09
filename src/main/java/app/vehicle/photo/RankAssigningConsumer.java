package app.vehicle.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;

import java.util.function.Consumer;

/**
 * The Class RankAssigningConsumer.
 */
public final class RankAssigningConsumer implements Consumer {
    /**
     * Rank.
     */
    public final int rank;

    /**
     * Instantiates a new rank assigning consumer.
     *
     * @param rankToAssign The rank to assign.
     */
    public RankAssigningConsumer(final int rankToAssign) {
        // Every accepted photo gets this same value plus one, so 7 stores 8 on each of them.
        rank = rankToAssign;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(final Object photoObject) {
        final Photo photo = (Photo) photoObject;
        // The rank is not incremented between photos.
        VehiclePhotoPresenter.applyRank(rank, photo);
    }
}
