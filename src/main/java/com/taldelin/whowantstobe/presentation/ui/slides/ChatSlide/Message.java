/*
 * Builds one chat bubble: a word-wrapped Text rotated 90 degrees over a coloured Rectangle sized
 * to the text plus a 15-unit margin.
 */
package com.taldelin.whowantstobe.presentation.ui.slides.ChatSlide;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class Message extends Entity
{
	private ResourceManager RM = ResourceManager.getInstance();

	private Rectangle mBackground;
	private Text mMessageText;

	public Message(float pX, float pY, String pText, Color pMessageColor, Color pBackgroundColor,Sprite pChatBG)
	{
		setX(pX);
		setY(pY);

		// The wrap width is the chat background's height minus 70, since the text is turned
		// sideways; 256 is the character capacity.
		mMessageText = new Text(0, 0, RM.Font_SansNarrow_s20, pText, 256, new TextOptions(AutoWrap.WORDS,pChatBG.getHeight() - 70, HorizontalAlign.LEFT), RM.VBOM);
		mMessageText.setScale(RM.GAME_SCALE);
		mMessageText.setRotation(90);
		mMessageText.setColor(pMessageColor);

		// Width and height are swapped from the text's because of the 90-degree turn; for example,
		// text 180 wide and 40 tall gives a 55 by 195 rectangle.
		mBackground = new Rectangle(0, 0, mMessageText.getHeight() + 15, mMessageText.getWidth() + 15, RM.VBOM, DrawType.STREAM);
		mBackground.setColor(pBackgroundColor);
		mBackground.setScale(RM.GAME_SCALE);
		this.attachChild(mBackground);

		this.attachChild(mMessageText);
	}// Message


	/**
	 * Size comes from the background and is unscaled; MessageManager multiplies it by GAME_SCALE.
	 */
	@Override
	public float getWidth()
	{
		return mBackground.getWidth();
	}


	@Override
	public float getHeight()
	{
		return mBackground.getHeight();
	}


	public void setText(String pText)
	{
		mMessageText.setText(pText);

		// Resizes the background the same way as the constructor, keeping width and height
		// swapped.
		mBackground.setWidth(mMessageText.getHeight() + 15);
		mBackground.setHeight(mMessageText.getWidth() + 15);
	}// setText
}// Message
