/*
 * Bluetooth UUID strings in the 128-bit Bluetooth base UUID form.
 */
package com.dralerio.grouptraining.utils.constants;

public interface BTConstants
{
	String CHAR_HR = "0000180d-0000-1000-8000-00805f9b34fb";

	String CHAR_BIKE = "00001816-0000-1000-8000-00805f9b34fb";
}
