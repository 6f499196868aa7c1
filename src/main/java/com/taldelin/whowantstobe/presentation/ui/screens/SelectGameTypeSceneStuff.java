/*
 * Builds the game-type choice screen as an entity. When attached, it lays out a title, an info
 * sprite, two background panels that each hold a button, and two description panels with rotated,
 * word-wrapped text. It then registers the buttons for touch and starts hidden. Tapping a button
 * stores Normal or Risky in the shared GameController and asks the main UI scene to show the hint
 * selection screen. toggle switches visibility and button state together, and onDetached drops
 * everything so the next onAttached rebuilds it.
 */
package com.taldelin.whowantstobe.presentation.ui.screens;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.IScreenStuff;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class SelectGameTypeSceneStuff extends Entity implements IScreenStuff {

	/**
	 * Created lazily by the first getInstance call and returned by every later call.
	 */
	private static SelectGameTypeSceneStuff INSTANCE;
	
	private ResourceManager RM = ResourceManager.getInstance();
	private GameController GC = GameController.getInstance();
	
	/**
	 * Called by toggle(true) before animate; with no body, showing the screen only changes
	 * visibility and button state.
	 */
	@Override
	public void recreateTexts() {
		
	}
	
	public void updateStuffOnce() {
		
	}
	
	public void animate() {
		
	}

	
	private Sprite mTitle;
	private Sprite mInfo
	;
	private Sprite mGameTypeBG_Normal;
	private Sprite mGameTypeBG_Risky;
	
	private ButtonSprite mGameType_Normal;
	private ButtonSprite mGameType_Risky;
	
	private Sprite mGameTypeDescriptionBG_Normal;
	private Text mGameTypeDescriptionText_Normal;	
	private Sprite mGameTypeDescriptionBG_Risky;
	private Text mGameTypeDescriptionText_Risky;
	
	public static SelectGameTypeSceneStuff getInstance() {
		if (INSTANCE == null) INSTANCE = new SelectGameTypeSceneStuff();
		return INSTANCE;
	}
	
	
	/**
	 * Must run after the entity is added directly to a Scene, because touch registration below
	 * casts getParent() to Scene.
	 */
	@Override
	public void onAttached() {
		
		// Offsets are multiplied by GAME_SCALE, so at scale 2 the title sits 100 units left of the
		// right edge and the info sprite 190.
		mTitle = Helper.createSprite(RM.CAMERA_WIDTH - 50 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y, RM.menuScreenResources.SelectGameTypeTitle);
		attachChild(mTitle);

		mInfo = Helper.createSprite(RM.CAMERA_WIDTH - 95 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y, RM.menuScreenResources.SelectGameTypeInfo);
		attachChild(mInfo);
		
		
		// The Normal panel sits 160 scaled units above centre and the Risky panel the same
		// distance below, both 90 right of centre.
		mGameTypeBG_Normal = Helper.createSprite(RM.CAMERA_CENTER_X + 90 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y + 160 * RM.GAME_SCALE, RM.menuScreenResources.SelectGameTypeBG);
		attachChild(mGameTypeBG_Normal);
		

		mGameTypeBG_Risky = Helper.createSprite(RM.CAMERA_CENTER_X + 90 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y - 160 * RM.GAME_SCALE, RM.menuScreenResources.SelectGameTypeBG);
		attachChild(mGameTypeBG_Risky);
		
		
		// As a child of the panel, the button uses panel-local coordinates: unscaled x 40, centred
		// vertically. The same texture serves both button states.
		mGameType_Normal = new ButtonSprite(40, mGameTypeBG_Normal.getHeight()/2, RM.menuScreenResources.GameTypeNormalButton, RM.menuScreenResources.GameTypeNormalButton, RM.VBOM);
		mGameTypeBG_Normal.attachChild(mGameType_Normal);
		
		mGameType_Risky = new ButtonSprite(40, mGameTypeBG_Risky.getHeight()/2, RM.menuScreenResources.GameTypeRiskyButton, RM.menuScreenResources.GameTypeRiskyButton, RM.VBOM);
		mGameTypeBG_Risky.attachChild(mGameType_Risky);
	
		
		mGameTypeDescriptionBG_Normal = Helper.createSprite(RM.CAMERA_CENTER_X - 100 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y + 160 * RM.GAME_SCALE, RM.menuScreenResources.SelectGameTypeDescriptionBG);
		attachChild(mGameTypeDescriptionBG_Normal);
		
		mGameTypeDescriptionBG_Risky = Helper.createSprite(RM.CAMERA_CENTER_X - 100 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y - 160 * RM.GAME_SCALE, RM.menuScreenResources.SelectGameTypeDescriptionBG);
		// Rotating this panel 180 degrees mirrors it against the Normal one. Its text's own -90
		// then adds to 90 net, matching the Normal text's orientation.
		mGameTypeDescriptionBG_Risky.setRotation(180);
		attachChild(mGameTypeDescriptionBG_Risky);		
		
		
		// Centred in its panel. 512 caps how many characters the Text can hold. The wrap width
		// comes from the panel's height minus 30 scaled units, because the 90-degree rotation
		// makes lines run along the height.
		mGameTypeDescriptionText_Normal = new Text(
												mGameTypeDescriptionBG_Normal.getWidth()/2, 
												mGameTypeDescriptionBG_Normal.getHeight()/2, 
												RM.Font_SansNarrow_s17, 
												"2 несгораемые суммы (на 5 и 10 вопросе), 3 подсказки, 30 секунд на ответ (можно отключить в настройках)",
												512,
												new TextOptions(AutoWrap.WORDS, mGameTypeDescriptionBG_Normal.getHeight() - 30 * RM.GAME_SCALE, HorizontalAlign.LEFT),												
												RM.VBOM
											);
		mGameTypeDescriptionText_Normal.setColor(Color.WHITE);	
		mGameTypeDescriptionText_Normal.setRotation(90);
		mGameTypeDescriptionBG_Normal.attachChild(mGameTypeDescriptionText_Normal);		
	
		
		
		// Shifted 10 scaled units and wrapped 10 units narrower than the Normal text to fit the
		// rotated panel.
		mGameTypeDescriptionText_Risky = new Text(
												mGameTypeDescriptionBG_Risky.getWidth()/2, 
												mGameTypeDescriptionBG_Risky.getHeight()/2 + 10 * RM.GAME_SCALE, 
												RM.Font_SansNarrow_s17, 
												"1 несгораемая сумма - её выбираете вы сами, 3 подсказки, 30 секунд на ответ (можно отключить в настройках)",
												512,
												new TextOptions(AutoWrap.WORDS, mGameTypeDescriptionBG_Risky.getHeight() - 40 * RM.GAME_SCALE, HorizontalAlign.LEFT),												
												RM.VBOM
											);
		mGameTypeDescriptionText_Risky.setColor(Color.WHITE);	
		mGameTypeDescriptionText_Risky.setRotation(-90);
		mGameTypeDescriptionBG_Risky.attachChild(mGameTypeDescriptionText_Risky);				

		
		
		// Callbacks
		mGameType_Normal.setOnClickListener(mGameTypeNormal_onClick);
		mGameType_Risky.setOnClickListener(mGameTypeRisky_onClick);
		
		// Touch Areas
		((Scene)getParent()).registerTouchArea(mGameType_Normal);
		((Scene)getParent()).registerTouchArea(mGameType_Risky);
			
		// Leaves the screen hidden with its buttons disabled until toggle(true) is called.
		toggle(false);
		
	}
	
	
	/**
	 * Field initializers run at construction, so both listeners exist before onAttached sets them.
	 */
	private ButtonSprite.OnClickListener mGameTypeNormal_onClick = new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			GC.setGameType(GameController.GameType.Normal);
			MainUIScene.getInstance().show(Scenes.SELECT_HINT_SCREEN_ID);
		}
	};
	
	private ButtonSprite.OnClickListener mGameTypeRisky_onClick = new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			GC.setGameType(GameController.GameType.Risky);
			MainUIScene.getInstance().show(Scenes.SELECT_HINT_SCREEN_ID);
		}
	};	

	
	/**
	 * Enabling follows visibility, so the buttons stay registered as touch areas while hidden but
	 * ignore taps.
	 */
	@Override
	public void toggle(boolean pToggle) {
		
		if (pToggle) {
			Helper.show(this);
			recreateTexts();
			animate();
		} else {
			Helper.hide(this);
		}
		
		mGameType_Normal.setEnabled(pToggle);
		mGameType_Risky.setEnabled(pToggle);		
		
	}
	

	@Override
	public void onDetached() {
		// Children are rebuilt from scratch in the next onAttached, which registers the new
		// buttons, so the old ones leave the main scene's touch areas.
		MainUIScene.getInstance().unregisterTouchArea(mGameType_Normal);
		MainUIScene.getInstance().unregisterTouchArea(mGameType_Risky);
		// Removes all built sprites and texts. The fields keep pointing at them until the next
		// onAttached replaces them.
		detachChildren();
	}	
	
}
