/*
 * Callback run when a window closes, receiving a WindowCloseEvent that carries a source and,
 * depending on the constructor used, a message.
 */
package com.taldelin.whowantstobe.presentation.listeners;

public interface IWindowCloseListener {
	// ===========================================================
	// Methods
	// ===========================================================

	public void onWindowClose(final WindowCloseEvent pWindowCloseEvent);
}
