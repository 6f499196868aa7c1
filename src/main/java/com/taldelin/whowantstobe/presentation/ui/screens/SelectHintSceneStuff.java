/*
 * Builds the hint-selection screen: a title, an info sprite, five hint descriptions with an icon
 * button each, three empty slot backgrounds and a Play button. Clicking an icon animates it into
 * the first free slot, or back to its home spot if it is already in a slot, and records the choice
 * in GameController by slot number 1 to 3. Play is enabled only when all three slots are filled.
 * onAttached must run while the parent is a Scene, because it registers the touch areas there. All
 * icons share one MoveModifier, so only one icon can move at a time.
 */
package com.taldelin.whowantstobe.presentation.ui.screens;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.gameCore.Hints.HintType;
import com.taldelin.whowantstobe.presentation.interfaces.IScreenStuff;
import com.taldelin.whowantstobe.presentation.managers.MusicManager;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.managers.SoundsManager;
import com.taldelin.whowantstobe.presentation.objects.CGButtonSprite;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public class SelectHintSceneStuff extends Entity implements IScreenStuff
{
	//-----------------------------------------
	// VARIABLES
	//-----------------------------------------
    private ResourceManager RM = ResourceManager.getInstance();
    
    /**
     * Slot centres share the x of the shaded rectangle, 75 scaled units left of centre; their y
     * values step by 85 units: slot 1 at +85, slot 2 at centre, slot 3 at -85.
     */
    private final float HINT1_X = RM.CAMERA_CENTER_X - 75 * RM.GAME_SCALE;
    private final float HINT1_Y = RM.CAMERA_CENTER_Y + 85 * RM.GAME_SCALE;
    
    private final float HINT2_X = RM.CAMERA_CENTER_X - 75 * RM.GAME_SCALE;
    private final float HINT2_Y = RM.CAMERA_CENTER_Y;
    
    private final float HINT3_X = RM.CAMERA_CENTER_X - 75 * RM.GAME_SCALE;
    private final float HINT3_Y = RM.CAMERA_CENTER_Y - 85 * RM.GAME_SCALE;
        
    // Позиция иконки 50*50
    private final float HINT_ICON_5050_X = RM.CAMERA_CENTER_X + 64 * RM.GAME_SCALE;
    /**
     * Icon home positions sit in a column 64 units right of centre at y offsets +300, +151, 0,
     * -151 and -300, close to the description sprites (+60, ±150, ±300).
     */
    private final float HINT_ICON_5050_Y = RM.CAMERA_CENTER_Y + 300 * RM.GAME_SCALE;
    
    // Позиция иконки Change Question
    private final float HINT_ICON_CHANGE_QUESTION_X = RM.CAMERA_CENTER_X + 64 * RM.GAME_SCALE;
    private final float HINT_ICON_CHANGE_QUESTION_Y = RM.CAMERA_CENTER_Y + 151 * RM.GAME_SCALE;
    
    // Позиция иконки Make Mistake
    private final float HINT_ICON_MAKE_MISTAKE_X = RM.CAMERA_CENTER_X + 64 * RM.GAME_SCALE;
    private final float HINT_ICON_MAKE_MISTAKE_Y = RM.CAMERA_CENTER_Y;
    
    // Позиция иконки Audience Help
    private final float HINT_ICON_AUDIENCE_HELP_X = RM.CAMERA_CENTER_X + 64 * RM.GAME_SCALE;
    private final float HINT_ICON_AUDIENCE_HELP_Y = RM.CAMERA_CENTER_Y - 151 * RM.GAME_SCALE;
    
    // Позиция иконки Call Friend
    private final float HINT_ICON_CALL_FRIEND_X = RM.CAMERA_CENTER_X + 64 * RM.GAME_SCALE;
    private final float HINT_ICON_CALL_FRIEND_Y = RM.CAMERA_CENTER_Y - 300 * RM.GAME_SCALE;
	
	
	private CGButtonSprite mPlayButton;
	
	private Sprite mTitle;
	private Sprite mInfo;
	
	// Desriptions
	private Sprite mDesc5050Hint;
	private Sprite mDescChangeQuestionHint;
	private Sprite mDescMakeMistakeHint;
	private Sprite mDescAudienceHelpHint;
	private Sprite mDescCallFriendHint;
	        
	// All hints sprites
	private Hint m5050Hint;
	private Hint mChangeQuestionHint;
	private Hint mMakeMistakeHint;
	private Hint mAudienceHelpHint;
	private Hint mCallFriendHint;
	
	/**
	 * Index i is slot i+1. A null entry means the slot is free, and a non-null entry is the Hint
	 * now sitting in that slot.
	 */
	private Hint[] SelectedHints = new Hint[3];
	private Rectangle mChoosedHintsBG;
	       	
	// Selected Hints BG
	private Sprite mSelectedHint1BG;
	private Sprite mSelectedHint2BG;
	private Sprite mSelectedHint3BG;
		
	private GameController gameController = GameController.getInstance();
	
	// Move Modifier
	private MoveModifier IconMove = new MoveModifier(0,0,0,0,0,EaseExponentialOut.getInstance());

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onAttached() 
	{
		// Create Title
		mTitle  = Helper.createSprite(RM.CAMERA_WIDTH - 50 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y,
				RM.menuScreenResources.SelectHintTitle);
		attachChild(mTitle);
		
		// Create info
		mInfo  = Helper.createSprite(RM.CAMERA_WIDTH - 95 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y,
				RM.menuScreenResources.SelectHintInfo);
		attachChild(mInfo);
		
		// Create desriptions
		mDesc5050Hint = Helper.createSprite(RM.CAMERA_CENTER_X + 60 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y + 300 * RM.GAME_SCALE,
				RM.menuScreenResources.Desc5050Hint);
		attachChild(mDesc5050Hint);
		
		mDescChangeQuestionHint = Helper.createSprite(RM.CAMERA_CENTER_X + 60 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y + 150 *RM.GAME_SCALE,
				RM.menuScreenResources.DescChangeQuestionHint);
		attachChild(mDescChangeQuestionHint);
		
		mDescMakeMistakeHint = Helper.createSprite(RM.CAMERA_CENTER_X + 60 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y,
				RM.menuScreenResources.DescMakeMistakeHint);
		attachChild(mDescMakeMistakeHint);
		
		mDescAudienceHelpHint = Helper.createSprite(RM.CAMERA_CENTER_X + 60 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y - 150 * RM.GAME_SCALE,
				RM.menuScreenResources.DescAudienceHelpHint);
		attachChild(mDescAudienceHelpHint);
		
		mDescCallFriendHint = Helper.createSprite(RM.CAMERA_CENTER_X + 60 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y - 300 * RM.GAME_SCALE,
				RM.menuScreenResources.DescCallFriendHint);
		attachChild(mDescCallFriendHint);
		
		// BG choosed hints
		mChoosedHintsBG = new Rectangle(RM.CAMERA_CENTER_X - 75 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y, 90 * RM.GAME_SCALE, RM.CAMERA_HEIGHT, RM.VBOM);
		mChoosedHintsBG.setColor(Color.BLACK);
		mChoosedHintsBG.setAlpha(0.15f);
		attachChild(mChoosedHintsBG);
		
		// Selected Hints BG
		mSelectedHint1BG = Helper.createSprite(HINT1_X, HINT1_Y, RM.menuScreenResources.EmptyHintBG);
		attachChild(mSelectedHint1BG);
		mSelectedHint2BG = Helper.createSprite(HINT2_X, HINT2_Y, RM.menuScreenResources.EmptyHintBG);
		attachChild(mSelectedHint2BG);
		mSelectedHint3BG = Helper.createSprite(HINT3_X, HINT3_Y, RM.menuScreenResources.EmptyHintBG);
		attachChild(mSelectedHint3BG);
		
		// Create Play button
		mPlayButton = new CGButtonSprite(60 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y, 
				RM.menuScreenResources.PlayGameButtonActive, 
				RM.menuScreenResources.PlayGameButtonPushed,
				RM.menuScreenResources.PlayGameButtonUnactive);
		
		// The Play button is created here, but toggle(false) at the end of onAttached disables it;
		// setButtonState decides its state when the screen is shown.
		mPlayButton.setOnClickListener(mPlayButton_onClick);
		
		attachChild(mPlayButton);	
				
		// =======================================================================
		// Create Hints
		// =======================================================================
		m5050Hint = new Hint(HintType.FIFTY_FIFTY, 
				new CGButtonSprite(HINT_ICON_5050_X, HINT_ICON_5050_Y, 
						RM.menuScreenResources.Icon5050Hint, 
						RM.menuScreenResources.Icon5050Hint));
		// Each icon passes the same region for the normal and pressed states, so pressing an icon
		// gives no visual change.
		m5050Hint.mButtonSprite.setOnClickListener(mIcon5050Hint_onClick);
		attachChild(m5050Hint.mButtonSprite);
		
		mChangeQuestionHint = new Hint(HintType.CHANGE_QUESTION,
				new CGButtonSprite(HINT_ICON_CHANGE_QUESTION_X, HINT_ICON_CHANGE_QUESTION_Y, 
						RM.menuScreenResources.IconChangeQuestionHint,
						RM.menuScreenResources.IconChangeQuestionHint));
		mChangeQuestionHint.mButtonSprite.setOnClickListener(mIconChangeQuestionHint_onClick);
		attachChild(mChangeQuestionHint.mButtonSprite);
		
		mMakeMistakeHint = new Hint(HintType.MAKE_MISTAKE,
				new CGButtonSprite(HINT_ICON_MAKE_MISTAKE_X, HINT_ICON_MAKE_MISTAKE_Y, 
						RM.menuScreenResources.IconMakeMistakeHint,
						RM.menuScreenResources.IconMakeMistakeHint));
		mMakeMistakeHint.mButtonSprite.setOnClickListener(mIconMakeMistakeHint_onClick);
		attachChild(mMakeMistakeHint.mButtonSprite);
		
		mAudienceHelpHint = new Hint(HintType.AUDIENCE_HELP,
				new CGButtonSprite(HINT_ICON_AUDIENCE_HELP_X, HINT_ICON_AUDIENCE_HELP_Y, 
						RM.menuScreenResources.IconAudienceHelpHint,
						RM.menuScreenResources.IconAudienceHelpHint));
		mAudienceHelpHint.mButtonSprite.setOnClickListener(mIconAudienceHelpHint_onClick);
		attachChild(mAudienceHelpHint.mButtonSprite);
		
		mCallFriendHint = new Hint(HintType.CALL_FRIEND,
				new CGButtonSprite(HINT_ICON_CALL_FRIEND_X, HINT_ICON_CALL_FRIEND_Y, 
						RM.menuScreenResources.IconCallFriendHint,
						RM.menuScreenResources.IconCallFriendHint));
		mCallFriendHint.mButtonSprite.setOnClickListener(mIconCallFriendHint_onClick);
		attachChild(mCallFriendHint.mButtonSprite);
		
		// The icons must keep receiving updates, because the shared MoveModifier registered on
		// them only advances during entity updates.
		m5050Hint.mButtonSprite.setIgnoreUpdate(false);
		mAudienceHelpHint.mButtonSprite.setIgnoreUpdate(false);
		mCallFriendHint.mButtonSprite.setIgnoreUpdate(false);
		mChangeQuestionHint.mButtonSprite.setIgnoreUpdate(false);
		mMakeMistakeHint.mButtonSprite.setIgnoreUpdate(false);		
				
		// Register Buttons
		((Scene)getParent()).registerTouchArea(mPlayButton);
		((Scene)getParent()).registerTouchArea(m5050Hint.mButtonSprite);
		((Scene)getParent()).registerTouchArea(mAudienceHelpHint.mButtonSprite);
		((Scene)getParent()).registerTouchArea(mCallFriendHint.mButtonSprite);
		((Scene)getParent()).registerTouchArea(mChangeQuestionHint.mButtonSprite);
		((Scene)getParent()).registerTouchArea(mMakeMistakeHint.mButtonSprite);
		       
		// Start hidden with all buttons disabled; the screen becomes usable only through
		// toggle(true).
		toggle(false);
	}
	
	/**
	 * Points IconMove from the icon's current position to slot key (0 to 2) over 0.5 s. Any other
	 * key leaves the modifier's previous settings in place.
	 */
	private void toPosition(Hint pHint, int key)
	{
		// Position 0=1, 1=2, 2=3
		switch (key)
		{
			case 0:
				IconMove.reset(0.5f, pHint.mButtonSprite.getX(), HINT1_X, pHint.mButtonSprite.getY(), HINT1_Y);
				break;
			case 1:
				IconMove.reset(0.5f, pHint.mButtonSprite.getX(), HINT2_X, pHint.mButtonSprite.getY(), HINT2_Y);
				break;
			case 2:
				IconMove.reset(0.5f, pHint.mButtonSprite.getX(), HINT3_X, pHint.mButtonSprite.getY(), HINT3_Y);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Unlike toPosition, the move starts from the slot's fixed coordinates rather than the icon's
	 * current ones, and it ends at the home position the Hint captured when it was built.
	 */
	private void fromPosition(Hint pHint, int key)
	{
		// Position 0=1, 1=2, 2=3
		switch (key)
		{
			case 0:
				IconMove.reset(0.5f, HINT1_X, pHint.NORMAL_POSITION_X, HINT1_Y, pHint.NORMAL_POSITION_Y);
				break;
			case 1:
				IconMove.reset(0.5f, HINT2_X, pHint.NORMAL_POSITION_X, HINT2_Y, pHint.NORMAL_POSITION_Y);
				break;
			case 2:
				IconMove.reset(0.5f, HINT3_X, pHint.NORMAL_POSITION_X, HINT3_Y, pHint.NORMAL_POSITION_Y);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Toggles one hint in or out of the slots. A selected hint is found by type, its slot is
	 * cleared and it moves home; the method returns false. An unselected hint takes the lowest
	 * free index and returns true. For example, with slots [A, null, C], clicking B stores it at
	 * index 1 and calls setHintType(2, B). If all three slots are full, nothing changes and it
	 * still returns true.
	 */
	private boolean toSelectedHint(Hint pHint)
	{
		// Выбранную подсказку возвращаем на место, иначе ставим в первый свободный слот
		if (pHint.isSelected)
		{
			for (int i = 0; i<=2; i++)
			{
				if (SelectedHints[i] != null && 
					pHint.mHintType == SelectedHints[i].mHintType)
				{	
					// Clears this slot in the game controller as well, so the two selection
					// records stay in step.
					GameController.getInstance().setHintType(i + 1, null);
					SelectedHints[i] = null;
					pHint.isSelected = false;
					fromPosition(pHint,i);
					return false;
				}
			}
		}
		else
		{		
			for (int i = 0; i<=2; i++)
			{
				if (SelectedHints[i] == null)
				{
					GameController.getInstance().setHintType(i +1, pHint.mHintType);
					SelectedHints[i] = pHint;
					pHint.isSelected = true;
					toPosition(pHint,i);
					return true;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * The modifier is registered first and then reset with its real endpoints by toSelectedHint,
	 * all before the next update. The Play button state is refreshed after every accepted click.
	 */
	private void changePosition(Hint pIconHint)
	{
		// Только если предыдущая анимация закончилась
		if (IconMove.isFinished())
		{
			IconMove.setAutoUnregisterWhenFinished(true);
			pIconHint.mButtonSprite.registerEntityModifier(IconMove);
			toSelectedHint(pIconHint);
			setButtonState();
		}
	}
	
	/**
	 * No text entities are created here; every label on this screen is an image sprite.
	 */
	@Override
	public void recreateTexts() 
	{
	}
	
	/**
	 * Counts the non-null slots; Play is enabled only at exactly three. For example, two filled
	 * slots leave it disabled.
	 */
	private void setButtonState()
	{
		int selectedCount = 0;
		for (int i = 0; i<=2;i++)
		{
			if (SelectedHints[i] != null)
				selectedCount++;
		}
		
		if (selectedCount != 3)
			mPlayButton.disable();
		else
			mPlayButton.enable();
	}
	
	/**
	 * Disables all six buttons, including Play, so a hidden screen cannot react to touches.
	 */
	private void offButtons()
	{
		mPlayButton.disable();
		m5050Hint.mButtonSprite.disable();
		mAudienceHelpHint.mButtonSprite.disable();
		mCallFriendHint.mButtonSprite.disable();
		mChangeQuestionHint.mButtonSprite.disable();
		mMakeMistakeHint.mButtonSprite.disable();
	}
	
	/**
	 * Enables only the five icons; Play is left to setButtonState, which checks the slot count.
	 */
	private void onButtons()
	{
		m5050Hint.mButtonSprite.enable();
		mAudienceHelpHint.mButtonSprite.enable();
		mCallFriendHint.mButtonSprite.enable();
		mChangeQuestionHint.mButtonSprite.enable();
		mMakeMistakeHint.mButtonSprite.enable();
	}
	
	/**
	 * Showing runs onButtons, then setButtonState, so Play ends up enabled only if three hints are
	 * already chosen.
	 */
	@Override
	public void toggle(boolean pToggle) 
	{		
		if (pToggle)
		{
			Helper.show(this);
			
			// Marks the shared modifier as finished on every show, so the first click passes
			// changePosition's isFinished check even if no move has run to completion yet.
			IconMove.mFinished = true;
			
			onButtons();
			setButtonState();
		}
		else 
		{
			offButtons();
			Helper.hide(this);
		}
	}	
	
	// ===========================================================
	// Custom CLasses
	// ===========================================================
	public class Hint
	{
		/**
		 * Pairs a hint type with its icon button and records the button's position at construction
		 * as its home spot. isSelected is true exactly while the hint occupies an entry of
		 * SelectedHints.
		 */
		public boolean isSelected;
		
		public HintType mHintType;
		public CGButtonSprite mButtonSprite;
		
		private float NORMAL_POSITION_X;
		private float NORMAL_POSITION_Y;
		
		public Hint(HintType pHintType, CGButtonSprite pButtonSprite)
		{
			mHintType = pHintType;
			mButtonSprite = pButtonSprite;
			// Read at construction time, before any move modifier is attached, so this is the
			// icon's home position in the column.
			NORMAL_POSITION_X = mButtonSprite.getX();
			NORMAL_POSITION_Y = mButtonSprite.getY();
		}
	}
	
	// ===========================================================
	// Buttons
	// ===========================================================
	private ButtonSprite.OnClickListener mIcon5050Hint_onClick = new ButtonSprite.OnClickListener()
	{		
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY)
		{
			// The sound plays on every click, including clicks that changePosition ignores because
			// a move is still running.
			SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			changePosition(m5050Hint);
		}
	};
	
	private ButtonSprite.OnClickListener mIconAudienceHelpHint_onClick = new ButtonSprite.OnClickListener()
	{
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) 
		{
			SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			changePosition(mAudienceHelpHint);
		}
	};
	
	private ButtonSprite.OnClickListener mIconCallFriendHint_onClick = new ButtonSprite.OnClickListener()
	{
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) 
		{
			SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			changePosition(mCallFriendHint);
		}
	};
	
	private ButtonSprite.OnClickListener mIconChangeQuestionHint_onClick = new ButtonSprite.OnClickListener()
	{
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) 
		{
			SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			changePosition(mChangeQuestionHint);
		}
	};
	
	private ButtonSprite.OnClickListener mIconMakeMistakeHint_onClick = new ButtonSprite.OnClickListener()
	{
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) 
		{
			SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			changePosition(mMakeMistakeHint);
		}
	};
	
	
	private ButtonSprite.OnClickListener mPlayButton_onClick = new ButtonSprite.OnClickListener()
	{
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY)
		{
			// Stops the menu music and switches MainUIScene to the game screen, then starts the
			// game using the three hint types already stored through setHintType.
			MusicManager.stop(MusicManager.MAIN_THEME);
			MainUIScene.getInstance().show(Scenes.GAME_SCREEN_ID);
			gameController.startGame();	
			SoundsManager.play(SoundsManager.MENU_BUTTON);
		}
	};
}
