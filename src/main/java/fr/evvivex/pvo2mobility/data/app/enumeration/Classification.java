/*
 * Holds vehicle classifications backed by string resources. Two constants, EMPTY and
 * NOT_SPECIFIED, have no resource of their own and both show the not-available text. The values
 * list can optionally leave out EMPTY, and labels are cached on the shared constants as they are
 * loaded.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Arrays;
import java.util.List;

public enum Classification {
	/**
	 * -1 marks "no resource"; loadLabel replaces it with R.string.na, so EMPTY and NOT_SPECIFIED
	 * end up with the same label.
	 */
	EMPTY(-1),
	VO(R.string.vo),
	VD(R.string.vd),
	DV(R.string.dv),
	NOT_SPECIFIED(-1);

	static public void loadLabel(Context context, Classification classification) {
		int r = classification.resource;
		if (r == -1)
			r = R.string.na;
		classification.label = context.getString(r);
	}

	/**
	 * Returns null when no constant in the list built with selectEmpty false matches code.
	 */
	public static Classification get(String code, Context context) {
		Optional<Classification> item = values(context, false).stream()
				.filter(new ClassificationFilter(code))
				.findFirst();
		if (item.isPresent())
			return item.get();
		return null;
	}

	public static boolean nameMatches(String name, Classification classification) {
		return classification.name().equals(name);
	}

	private String label;

	/**
	 * When selectEmpty is true, every constant passes; when it is false, only EMPTY fails. For
	 * example, isSelectable(false, NOT_SPECIFIED) is true.
	 */
	public static boolean isSelectable(boolean selectEmpty, Classification classification) {
		return selectEmpty || !classification.equals(Classification.EMPTY);
	}

	/**
	 * Collects the matches into a new list before labelling them, so the filtered list is
	 * independent of the values() array.
	 */
	public static List<Classification> values(Context context, boolean selectEmpty) {

		List<Classification> r = Arrays.asList(values()).stream()
				.filter(new ClassificationFlagFilter(selectEmpty))
				.collect(Collectors.toList());
		r.stream().forEach(new ClassificationConsumer(context));
		return r;
	}

	private int resource;

	Classification(int resource) {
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
