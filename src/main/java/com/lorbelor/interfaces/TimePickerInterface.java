/*
 * Callback that receives a chosen time as separate hour and minute strings.
 */
package com.lorbelor.interfaces;

public interface TimePickerInterface {
	void onTimeSet(String hours, String minutes);
}
