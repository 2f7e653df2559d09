/*
 * Converts epoch-millisecond values to formatted text or Calendar objects, and builds midnight
 * timestamps, all in the device's default time zone.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateHelper {

	public static String formatDate(Long selectedTime, String mask, Locale recordLocale) {

		// A null time gives an empty string instead of an exception.
		if(selectedTime == null) return "";

		SimpleDateFormat formatter = new SimpleDateFormat(mask, recordLocale);
		return formatter.format(new Date(selectedTime));
	}

	public static Calendar toCalendar(Long selectedTime) {

		Calendar result = Calendar.getInstance();
		// A null time falls back to the current moment.
		result.setTime(selectedTime != null ? new Date(selectedTime) : new Date());

		return result;
	}

	public static Long startOfDayMillis(int year, int month, int day) {

		Calendar result = Calendar.getInstance();
		result.set(year, month, day, 0, 0, 0);
		// set(year, month, day, h, m, s) keeps the current milliseconds from getInstance(), so
		// they must be cleared separately. The month is zero-based, as in Calendar, so 0 is
		// January.
		result.set(Calendar.MILLISECOND, 0);

		return result.getTimeInMillis();
	}
}
