/*
 * Lays out chat bubbles in a row along X and slides each into place with an ease-out move from a
 * common start X. Messages and their modifiers are kept in two parallel lists, index for index.
 */
package com.taldelin.whowantstobe.presentation.ui.slides.ChatSlide;

import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public class MessageManager
{
	private ResourceManager RM = ResourceManager.getInstance();

	private final float POSITION_X = - 182 * RM.GAME_SCALE;
	private final float DISTANCE_BETWEEN_MESSAGES = 5 * RM.GAME_SCALE;

	private ArrayList<Message> mMessages;
	private ArrayList<MoveXModifier> mMessagesModifiers;

	/**
	 * Running X used only within sendMessages(); it is reset to POSITION_X after each pass and by
	 * clear().
	 */
	private float sumDist = POSITION_X;


	public MessageManager()
	{
		mMessages = new ArrayList<Message>();
		mMessagesModifiers = new ArrayList<MoveXModifier>();
	}// MessageManager


	public void addMessage(final Message pMessage)
	{
		mMessages.add(pMessage);

		// Zero-length placeholder move; sendMessages() resets it with real values.
		MoveXModifier modifier = new MoveXModifier(0, 0, 0, EaseExponentialOut.getInstance());
		Helper.addModifier(pMessage, modifier);
		mMessagesModifiers.add(modifier);

		// This overload lays everything out again at once, but does not attach the message to any
		// container.
		sendMessages();
	}// addMessage


	public void addMessage(final Message pMessage, Entity pContainer)
	{
		pContainer.attachChild(pMessage);
		mMessages.add(pMessage);

		MoveXModifier modifier = new MoveXModifier(0, 0, 0, EaseExponentialOut.getInstance());
		Helper.addModifier(pMessage, modifier);
		mMessagesModifiers.add(modifier);
	}// addMessage


	public void sendMessages()
	{
		for (int i = mMessages.size() - 1; i >= 0; i--)
		{
			Message message = mMessages.get(i);
			MoveXModifier modifier = mMessagesModifiers.get(i);
			// Walks newest to oldest, so the newest bubble lands closest to POSITION_X. Example at
			// scale 1, with a newest width of 40 and then 60: targets -162 and -107, each reached
			// over 1.5 s.
			modifier.reset(1.5f, POSITION_X, sumDist + message.getWidth() / 2 * RM.GAME_SCALE);

			sumDist += DISTANCE_BETWEEN_MESSAGES + message.getWidth() * RM.GAME_SCALE;
		}// for

		sumDist = POSITION_X;
	}// sendMessages


	public void clear()
	{
		// Only empties the lists; detaching the bubbles is left to the caller, as ChatSlide.hide()
		// does.
		sumDist = POSITION_X;
		mMessages.clear();
		mMessagesModifiers.clear();
	}// clear
}// MessageManager
