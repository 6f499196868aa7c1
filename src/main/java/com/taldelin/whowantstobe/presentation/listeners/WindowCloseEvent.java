package com.taldelin.whowantstobe.presentation.listeners;

import java.util.EventObject;

/**
 * A close event that can carry an optional text message.
 */
public class WindowCloseEvent extends EventObject {
	private String mMessage;

	public WindowCloseEvent(Object source, String pMessage) {
		super(source);
		this.mMessage = pMessage;
	}

	public WindowCloseEvent(Object source) {
		super(source);
	}

	// EventObject rejects a null source, so an event built without one names this class instead.
	public WindowCloseEvent(String pMessage) {
		this(WindowCloseEvent.class, pMessage);
	}

	public WindowCloseEvent() {
		this(WindowCloseEvent.class, "");
	}

	/**
	 * Returns null when the event was built with the source-only constructor. The no-argument
	 * constructor stores an empty string instead.
	 */
	public String getMessage() {
		return this.mMessage;
	}

	public String toString() {
		return this.getClass().getName() + "[source = " + this.getSource() + ", message = "
				+ this.mMessage + "]";
	}
}
