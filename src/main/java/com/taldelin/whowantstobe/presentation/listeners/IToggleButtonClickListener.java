/*
 * Callback for a toggle button that splits a click into two methods, onOnClick and onOffClick,
 * each receiving the button and the touch coordinates.
 */
package com.taldelin.whowantstobe.presentation.listeners;

import com.taldelin.whowantstobe.presentation.objects.CGToggleButton;

public interface IToggleButtonClickListener {
	public void onOnClick(final CGToggleButton pToggleButton, final float pX, final float pY);
	public void onOffClick(final CGToggleButton pToggleButton, final float pX, final float pY);
}
