/*
 * Lists energy types backed by string resources, with localized labels cached on the shared
 * constants. Lookup by code loads every label and returns null when nothing matches.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Collection;
import java.util.Optional;

import java.util.Arrays;
import java.util.List;

public enum Energy {
	D(R.string.energy_d),
	E(R.string.energy_e),
	G(R.string.energy_g),
	H(R.string.energy_h),
	W(R.string.energy_w);

	private int resource;

	private String label;

	Energy(int resource) {
		this.resource = resource;
	}

	public static void loadLabel(final Context context, final Energy energy) {
		energy.label = context.getString(energy.resource);
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Overrides the cached label on the shared constant until the next loadLabel call for it.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label == null ? name() : label;
	}

	/**
	 * Returns a fixed-size list over a fresh values() array after EnergyConsumer has labelled each
	 * element.
	 */
	public static List<Energy> values(Context context) {
		List<Energy> r = Arrays.asList(values());
		r.stream().forEach(new EnergyConsumer(context));
		return r;
	}

	public static boolean nameMatches(final String name, final Energy energy) {
		return energy.name().equals(name);
	}

	/**
	 * Returns null when EnergyFilter accepts no constant for code.
	 */
	public static Energy get(String code, Context context) {
		Optional<Energy> item = values(context).stream()
				.filter(new EnergyFilter(code))
				.findFirst();
		if (item.isPresent())
			return item.get();
		return null;
	}
}
