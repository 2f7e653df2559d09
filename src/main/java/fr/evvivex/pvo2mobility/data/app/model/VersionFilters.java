/*
 * Plain mutable holder for lists of energies, gearbox codes, door counts and motorizations. It has
 * no parcel support.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class VersionFilters {
	private List<String> energies;
	private List<String> gearBoxCodes;
	private List<Integer> numberOfDoors;
	private List<String> motorizations;
}
