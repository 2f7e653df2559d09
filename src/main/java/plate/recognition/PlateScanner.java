package plate.recognition;

import android.util.SparseArray;

import java.util.Locale;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

/**
 * Scans detected text blocks for a plate number or VIN, depending on scanType. A value is passed
 * to the callback only once it has been recognized twice in a row. Later frames are then ignored
 * until setDone(false) is called.
 */
public class PlateScanner implements Detector.Processor<TextBlock> {

	/**
	 * Keeps the previous non-null result across items and frames. It is cleared when a value is
	 * accepted.
	 */
	private String lastPlate = null;

	/**
	 * Keeps only ASCII letters, digits and hyphens, so spaces and punctuation in the detected text
	 * cannot split a match.
	 */
	private String sanitizePattern = "[^a-zA-Z0-9-]";
	private Pattern platePattern = Pattern.compile("[^0-9]*([0-9]{2,4}[A-Z]{1,4}[0-9]{2}).*");
	/**
	 * Letters exclude I, O and U, for example "AB-123-CD". Cleaning maps O to Q, so an O read by
	 * the detector still matches.
	 */
	private Pattern plateNumberPattern = Pattern.compile(".*([A-Z&&[^IOU]]{2}-[0-9]{2,3}-[A-Z&&[^IOU]]{2}).*");
	/**
	 * 17 characters with no I, O or Q. Cleaning turns those letters into digits before this match.
	 */
	private Pattern vinPattern = Pattern.compile(".*([A-HJ-NPR-Z0-9]{17}).*");
	/**
	 * Rejects a candidate that contains six zeros or six X in a row.
	 */
	private Pattern vinValidPattern = Pattern.compile("^((?!000000|XXXXXX).)*$");

	private boolean done = false;
	private Consumer resultCallback;
	private ScanType scanType;

	/**
	 * Returns null when the text holds nothing matching the current scan type.
	 */
	private String recognize(String string) {
		String ret = null;

		switch (scanType) {
			case PLATE_NUMBER:
				ret = extractPlateNumber(string);
				break;
			case VIN:
				ret = extractVin(string);
				break;
		}

		return ret;
	}

	private String extractPlateNumber(String string) {
		final String cleaned = string.replaceAll(sanitizePattern, "")
				.toUpperCase(Locale.getDefault())
				.replace("O", "Q"); // replace to avoid confusing '0' and 'O', now we can use uppercase filter

		// Si plaque FR en format-SIV AA-123-AA
		Matcher platePatternMatcher = plateNumberPattern.matcher(cleaned);

		if (platePatternMatcher.matches() && platePatternMatcher.groupCount() > 0) {
			return platePatternMatcher.group(1);
		}

		// Si plaque FR en format normal
		platePatternMatcher = platePattern.matcher(cleaned);

		if (platePatternMatcher.matches() && platePatternMatcher.groupCount() > 0) {
			return platePatternMatcher.group(1);
		}

		return null;
	}

	private String extractVin(String string) {
		final String cleaned = string.replaceAll(sanitizePattern, "")
				.toUpperCase(Locale.getDefault())
				.replace("I", "1") // replace to avoid confusing '1' and 'I', now we can use uppercase filter
				.replace("O", "0") // replace to avoid confusing '0' and 'O', now we can use uppercase filter
				.replace("Q", "0"); // replace to avoid confusing '0' and 'Q', now we can use uppercase filter

		Matcher vinPatternMatcher = vinPattern.matcher(cleaned);

		if (vinPatternMatcher.matches() && vinPatternMatcher.groupCount() > 0) {
			Matcher vinValidPatternMatcher = vinValidPattern.matcher(vinPatternMatcher.group(1));

			if (vinValidPatternMatcher.matches() && vinValidPatternMatcher.groupCount() > 0) {
				// group(0) is the whole candidate, because the validity pattern spans its entire
				// input.
				return vinValidPatternMatcher.group(0);
			}
		}

		return null;
	}

	//
	//
	// Detector.Processor
	//
	//

	@Override
	public void receiveDetections(Detector.Detections<TextBlock> detections) {
		// Once a value has been accepted, frames are dropped until setDone(false) re-arms
		// scanning.
		if (done) {
			return;
		}

		SparseArray<TextBlock> items = detections.getDetectedItems();

		for (int i = 0; i < items.size(); i++) {
			String recognized = recognize(items.valueAt(i).getValue());

			if (recognized != null) {
				// The same value must be recognized twice in a row before it is accepted
				if (recognized.equals(lastPlate)) {
					this.resultCallback.accept(recognized);
					this.done = true;
					this.lastPlate = null;
					break;
				} else {
					this.lastPlate = recognized;
				}
			}
		}
	}

	@Override
	public void release() {

	}

	public PlateScanner(ScanType scanType, Consumer<String> callback) {
		this.resultCallback = callback;
		this.scanType = scanType;
	}

	public void setDone(boolean done) {
		this.done = done;
	}
}
