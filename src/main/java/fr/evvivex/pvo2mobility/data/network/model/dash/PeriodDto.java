package fr.evvivex.pvo2mobility.data.network.model.dash;

import lombok.Getter;
import lombok.Setter;

/**
 * A production period of a version (dash/version/{id}/period); dates in epoch milliseconds.
 */
@Getter
@Setter
public class PeriodDto {
    private long id;
    private long startDate;
    private long endDate;
}
