/*
 * Simulates a chat with a randomly chosen contact, drawn as a background, a clipped container of
 * Message bubbles, a close button and a contact name. Its text pools come from Android string
 * arrays read when the single instance is constructed. That means the activity link must already
 * be set at the first getInstance() call. create() builds the children and ends hidden, and
 * setDataForMessages then queues greeting, request, question, option and answer bubbles through
 * MessageManager and starts their slide-in once. hide() detaches the bubbles and empties the
 * manager, so the next chat starts empty.
 */
package com.taldelin.whowantstobe.presentation.ui.slides.ChatSlide;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.R;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.SlideLayer;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.objects.ClippingEntity;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

import java.util.ArrayList;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class ChatSlide extends SlideLayer
{
	private static ChatSlide INSTANCE;

	/**
	 * Clips the bubbles to the chat area; bubbles are attached here, not to the layer itself.
	 */
	public ClippingEntity mMessagesContainer;
	private Sprite mChatBG;

	private final String[] mHelloStrings = BaseGameActivity.BaseGameActivityLink.getResources().getStringArray(R.array.greetings);

	private final String[] mContactNames_Male = BaseGameActivity.BaseGameActivityLink.getResources().getStringArray(R.array.names_male);
	private final String[] mContactNames_Female = BaseGameActivity.BaseGameActivityLink.getResources().getStringArray(R.array.names_female);

	private final String[] mPreambleAnswer_Male = BaseGameActivity.BaseGameActivityLink.getResources().getStringArray(R.array.preamble_male);
	private final String[] mPreambleAnswer_Female = BaseGameActivity.BaseGameActivityLink.getResources().getStringArray(R.array.preamble_female);

	private final String[] mRequestStrings_Male = BaseGameActivity.BaseGameActivityLink.getResources().getStringArray(R.array.request_male);
	private final String[] mRequestStrings_Female = BaseGameActivity.BaseGameActivityLink.getResources().getStringArray(R.array.request_female);

	private ButtonSprite mCloseButton;

	/**
	 * Holds the bubbles and their slide animations between setDataForMessages and hide().
	 */
	private MessageManager mMessageManager = new MessageManager();

	public Text mContactName;
	/**
	 * Last request and answer built; they persist across calls, so a call that takes the default
	 * branch reuses them.
	 */
	String mAnswer = "";
	String mRequest = "";

	private ResourceManager RM = ResourceManager.getInstance();

	private ChatSlide()
	{
	}// ChatSlide


	public static ChatSlide getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new ChatSlide();
		}
		return INSTANCE;
	}// getInstance


	@Override
	public void onAttached()
	{
		SlideManager.getInstance().registerTouchArea(mCloseButton);
		super.onAttached();
	}// onAttached


	@Override
	public void onDetached()
	{
		SlideManager.getInstance().unregisterTouchArea(mCloseButton);
		// After this the layer has no children until create() builds them again.
		this.detachChildren();
	}// onDetached


	@Override
	public void activate()
	{
	}// activate


	@Override
	public void create()
	{
		this.detachSelf();

		// The background's centre sits half its scaled height below the origin, matching the
		// audience panel's layout.
		mChatBG = new Sprite(0, - RM.gameScreenResources.ChatBG.getHeight() / 2 * RM.GAME_SCALE, RM.gameScreenResources.ChatBG, RM.VBOM);
		mChatBG.setScale(RM.GAME_SCALE);
		this.attachChild(mChatBG);

		this.Height = mChatBG.getHeight();

		// Container width is the camera centre plus 190 scaled units, and its height is the
		// background's scaled height.
		mMessagesContainer = new ClippingEntity(0, 0, RM.CAMERA_CENTER_X + 190 * RM.GAME_SCALE, mChatBG.getHeight() * RM.GAME_SCALE);
		this.attachChild(mMessagesContainer);

		mCloseButton = new ButtonSprite(215 * RM.GAME_SCALE, - 16 * RM.GAME_SCALE, RM.menuScreenResources.CloseArrowButton, RM.VBOM);
		mCloseButton.setScale(RM.GAME_SCALE);
		mCloseButton.setOnClickListener(mCloseButton_onClick);
		this.attachChild(mCloseButton);

		// Name sits at the background's vertical centre, 4 units lower, and is rotated 90 degrees
		// to match the bubble text.
		mContactName = new Text(215 * RM.GAME_SCALE, - mChatBG.getHeight() / 2 * RM.GAME_SCALE - 4, RM.Font_SansNarrow_s20, "", 256, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		mContactName.setColor(Color.BLACK);
		mContactName.setScale(RM.GAME_SCALE);
		mContactName.setRotation(90);
		this.attachChild(mContactName);

		this.hide();
	}// create


	public void setDataForMessages(String pQuestion, ArrayList<String> pList, String pAnswer)
	{
		// Cases 0 and 1 each draw a name, request and answer preamble from the matching male or
		// female pools; any other value leaves the previous name, request and answer in place.
		switch (Helper.getRandomInt(2))
		{
			case 0:
				mContactName.setText(mContactNames_Male[Helper.getRandomInt(mContactNames_Male.length)]);
				mRequest = mRequestStrings_Male[Helper.getRandomInt(mRequestStrings_Male.length)];
				// pAnswer must be non-null; it is lower-cased and appended after a space, so
				// preamble "X" and answer "Paris" give "X paris".
				mAnswer = mPreambleAnswer_Male[Helper.getRandomInt(mPreambleAnswer_Male.length)] + " " + pAnswer.toLowerCase();
				break;


			case 1:
				mContactName.setText(mContactNames_Female[Helper.getRandomInt(mContactNames_Female.length)]);
				mRequest = mRequestStrings_Female[Helper.getRandomInt(mRequestStrings_Female.length)];
				mAnswer = mPreambleAnswer_Female[Helper.getRandomInt(mPreambleAnswer_Female.length)] + " " + pAnswer.toLowerCase();
				break;


			default:
				break;
		}

		// Bubbles are added oldest first (greeting, request, question, then one per option); this
		// overload attaches them without animating, so nothing moves until sendMessages().
		mMessageManager.addMessage(
			new Message(0, - 130 * RM.GAME_SCALE, mHelloStrings[Helper.getRandomInt(mHelloStrings.length)],
				Color.BLACK, RM.Color_ShadeOfGray_230_229_234, mChatBG), mMessagesContainer);

		mMessageManager.addMessage(new Message(0, - 130 * RM.GAME_SCALE, mRequest, Color.BLACK, RM.Color_ShadeOfGray_230_229_234, mChatBG), mMessagesContainer);

		mMessageManager.addMessage(new Message(0, - 130 * RM.GAME_SCALE, pQuestion, Color.BLACK, RM.Color_ShadeOfGray_230_229_234, mChatBG), mMessagesContainer);

		// pList must be non-null; an empty list adds no option bubbles.
		for (String s : pList)
		{
			mMessageManager.addMessage(new Message(0, - 130 * RM.GAME_SCALE, s, Color.BLACK, RM.Color_ShadeOfGray_230_229_234, mChatBG), mMessagesContainer);
		}

		// The answer bubble is green with white text and sits at -170 instead of -130.
		mMessageManager.addMessage(new Message(0, - 170 * RM.GAME_SCALE, mAnswer, Color.WHITE, RM.Color_ShadeOfGreen_59_206_40, mChatBG), mMessagesContainer);

		// One layout pass for all bubbles; the newest, the answer, ends nearest the start X.
		mMessageManager.sendMessages();
	}// setDataForMessages


	@Override
	public void deactivate()
	{
	}// deactivate


	private ButtonSprite.OnClickListener mCloseButton_onClick = new ButtonSprite.OnClickListener()
	{
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			SlideManager.getInstance().onBackPressed();
		}
	};

	@Override
	public SlideLayer getParentWindow()
	{
		return null;
	}// getParentWindow

	@Override
	public void hide()
	{
		Helper.hide(this);

		// Removes the bubbles from the scene; clearing the manager below makes the next chat lay
		// out from the first slot.
		mMessagesContainer.detachChildren();

		// Disabling the button as well as hiding it keeps a hidden panel from reacting to taps.
		mCloseButton.setEnabled(false);
		mCloseButton.setVisible(false);

		mMessageManager.clear();
	}// hide

	@Override
	public void show()
	{
		Helper.show(this);

		mCloseButton.setEnabled(true);
		mCloseButton.setVisible(true);

	}// show
}// ChatSlide
