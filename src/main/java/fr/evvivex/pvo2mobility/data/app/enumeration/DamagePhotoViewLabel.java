/*
 * Labels the kinds of damage photos and cost entries, each backed by a string resource. Constants
 * built with the one-argument constructor are selectable, and GLOBAL_COST and COST are not.
 * Lookups can be limited to selectable constants, and they fall back to VOID instead of null.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Collection;
import java.util.Optional;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum DamagePhotoViewLabel {

	VOID(R.string.empty),
	DAMAGE_BUMP(R.string.bump),
	/**
	 * DAMAGE_COUNTER and RECEIVE_MILEAGE_PHOTO share the same resource, so their labels look
	 * identical; only their names tell them apart.
	 */
	DAMAGE_COUNTER(R.string.left_kms),
	RECEIVE_MILEAGE_PHOTO(R.string.left_kms),
	DAMAGE_IMPACT(R.string.shock),
	DAMAGE_INTERIOR(R.string.interior),
	DAMAGE_SCRATCH(R.string.scratched),
	DAMAGE_TYRE(R.string.broken_tyre),
	DAMAGE_OTHER(R.string.other),

	GLOBAL_COST(R.string.global_cost, false),
	COST(R.string.cost, false);

	/**
	 * Passes false for selectableOnly, so the search is not restricted to selectable constants.
	 */
	static public DamagePhotoViewLabel get(String code, Context context) {
		return DamagePhotoViewLabel.get(code, context, false);
	}

	private static boolean nameMatchesBody(final String name, final DamagePhotoViewLabel label) {
		return label.name().equals(name);
	}

	static public boolean nameMatches(final String name, final DamagePhotoViewLabel label) {
		return nameMatchesBody(name, label);
	}

	/**
	 * Builds a new list filtered by the flag, then loads a label on each kept constant.
	 */
	private static List<DamagePhotoViewLabel> values(final Context context, final boolean selectableOnly) {
		List<DamagePhotoViewLabel> r = Arrays.stream(values())
				.filter(new DamagePhotoViewLabelFlagFilter(selectableOnly))
				.collect(Collectors.toList());
		r.forEach(new DamagePhotoViewLabelConsumer(context));
		return r;
	}

	/**
	 * When selectableOnly is false, everything passes; when it is true, only selectable constants
	 * pass. For example, matchesFilter(true, COST) is false.
	 */
	public static boolean matchesFilter(final boolean selectableOnly, final DamagePhotoViewLabel label) {
		return (selectableOnly == false || label.isSelectable());
	}

	public static void loadLabel(final Context context, final DamagePhotoViewLabel label) {
		label.label = context.getString(label.resource);
	}

	/**
	 * Returns VOID when no constant in the filtered list matches, so the result is non-null for
	 * every input.
	 */
	static public DamagePhotoViewLabel get(String code, Context context, boolean selectableOnly) {
		Optional<DamagePhotoViewLabel> item = values(context, selectableOnly).stream()
				.filter(new DamagePhotoViewLabelFilter(code))
				.findFirst();
		if (item.isPresent())
			return item.get();
		return VOID;
	}

	private int resource;

	private String label;

	private boolean selectable;

	/**
	 * The one-argument form marks the constant selectable.
	 */
	DamagePhotoViewLabel(int resource) {
		this.resource = resource;
		this.selectable = true;
	}


	DamagePhotoViewLabel(int resource, boolean selectable) {
		this.resource = resource;
		this.selectable =selectable;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public String toString() {
		return label == null ? name() : label;
	}

	public boolean isSelectable() {
		return selectable;
	}
}
