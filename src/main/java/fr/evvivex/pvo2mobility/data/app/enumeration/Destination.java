/*
 * Lists vehicle destinations backed by string resources, plus VOID, which has no resource and gets
 * an empty label. The values list can leave out VOID, and lookups fall back to VOID rather than
 * null. Labels are cached on the shared constants.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Arrays;
import java.util.List;

public enum Destination {
	/**
	 * -1 means no resource; loadLabel turns it into the empty string instead of looking it up.
	 */
	VOID(-1),
	PRIVATE_PERSON(R.string.private_destination),
	MERCHANT(R.string.merchant_pro),
	DESTRUCTION(R.string.destruction),
	MUTE(R.string.unspecified);

	private static boolean matchesFilterBody(final boolean selectEmpty, final Destination destination) {
		// When selectEmpty is false, only VOID fails the filter.
		return selectEmpty || !destination.equals(VOID);
	}

	static public boolean matchesFilter(final boolean selectEmpty, final Destination destination) {
		return matchesFilterBody(selectEmpty, destination);
	}

	private static boolean nameMatchesBody(final String name, final Destination destination) {
		return destination.name().equals(name);
	}

	static public boolean nameMatches(final String name, final Destination destination) {
		return nameMatchesBody(name, destination);
	}

	static public void loadLabel(Context context, Destination destination) {
		int r = destination.resource;
		// Once loaded, VOID's toString returns the empty string; before loading, it returns
		// "VOID".
		destination.label = r != -1 ? context.getString(r) : "";
	}

	/**
	 * VOID is the fallback, so a code that names nothing cannot be told apart from a real VOID.
	 */
	static public Destination get(String code, Context context) {
		Optional<Destination> item = values(context, false).stream()
				.filter(new DestinationFilter(code))
				.findFirst();
		if (item.isPresent())
			return item.get();
		return VOID;
	}


	/**
	 * Filters into a new list, then loads a label on each kept constant.
	 */
	public static List<Destination> values(final Context context, final boolean selectEmpty) {

		List<Destination> r = Arrays.asList(values()).stream()
				.filter(new DestinationFlagFilter(selectEmpty))
				.collect(Collectors.toList());
		r.stream().forEach(new DestinationConsumer(context));
		return r;
	}

	private int resource;

	private String label;

	Destination(int resource) {
		this.resource = resource;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public String toString() {
		return label == null ? name() : label;
	}


}
