/*
 * Lists the sale channels, each tied to a string resource. loadLabel stores the localized text in
 * a field of the shared enum constant, so the label stays cached for the whole process, and
 * toString falls back to the constant name until a label has been loaded.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Collection;
import java.util.Optional;

import java.util.Arrays;
import java.util.List;

public enum Channel {
	withoutChannel(R.string.without_channel),
	privatePersonChannel(R.string.private_person_channel),
	merchantChannel(R.string.merchant),
	destructionChannel(R.string.destruction_channel),
	biddingChannel(R.string.bidding_channel);

	private int resource;

	private String label;

	Channel(int resource) {
		this.resource = resource;
	}

	static public void loadLabel(Context context, Channel channel) {
		// Writes into the shared constant, so every holder of this channel sees the new label.
		channel.label = context.getString(channel.resource);
	}

	public static boolean nameMatches(String name, Channel channel) {
		return channel.name().equals(name);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label == null ? name() : label;
	}

	/**
	 * Loads the label of every constant and returns them in declaration order, as a fixed-size
	 * list backed by a fresh values() array.
	 */
	static public List<Channel> values(Context context) {
		List<Channel> r = Arrays.asList(values());
		r.stream().forEach(channel -> loadLabel(context, channel));
		return r;
	}

	/**
	 * Returns the first constant that ChannelCodeFilter accepts for code, or null if none does. As
	 * a side effect it loads every label.
	 */
	static public Channel get(String code, Context context) {
		Optional<Channel> item = values(context).stream()
				.filter(new ChannelCodeFilter(code))
				.findFirst();
		if (item.isPresent())
			return item.get();
		return null;
	}
}
