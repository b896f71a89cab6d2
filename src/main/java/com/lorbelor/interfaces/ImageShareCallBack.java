/*
 * Argument-free callback, signalled once an image share completes.
 */
package com.lorbelor.interfaces;

public interface ImageShareCallBack {
	void onShareSuccess();
}
