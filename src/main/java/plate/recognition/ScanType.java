/*
 * Selects which extraction PlateScanner applies: plate numbers or VINs.
 */
package plate.recognition;

public enum ScanType {
	PLATE_NUMBER,
	VIN
}
