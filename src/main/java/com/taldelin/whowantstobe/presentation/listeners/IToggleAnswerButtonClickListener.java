/*
 * Callback for a click on an answer button, receiving the button and the touch coordinates of the
 * click.
 */
package com.taldelin.whowantstobe.presentation.listeners;

import com.taldelin.whowantstobe.presentation.objects.CGAnswerButton;

public interface IToggleAnswerButtonClickListener {
	public void onClick(final CGAnswerButton pAnswerButton, final float pX, final float pY);
}
