/*
 * Builds the game-selection layer: a title, a balance plate and five game tiles. Four of the tiles
 * start a game through GameController.playGS with their index 0 to 3, while the fifth carries only
 * a fixed label. The four indexed tiles each get a price plate and tiles 1 to 3 also get a
 * games-count plate; the plates are nested as children of the tile so they move with it.
 * onAttached builds the tree, registers the four clickable tiles on the parent Scene, fills the
 * texts from GameController's balance and game store, and ends hidden and disabled. toggle(true)
 * refreshes those texts each time the screen opens, and onDetached unregisters the tiles from
 * MainUIScene and drops the children.
 */
package com.taldelin.whowantstobe.presentation.ui.screens;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.IScreenStuff;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.objects.CGButtonSprite;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;

public class SelectGameSceneAltStuff extends Entity implements IScreenStuff {
/**
 * Created on the first getInstance call and returned unchanged after that.
 */
private static SelectGameSceneAltStuff INSTANCE;
private ResourceManager RM=ResourceManager.getInstance();
/**
 * Looked up once when this instance is built, then reused by every refresh and click handler.
 */
private GameController GC=GameController.getInstance();

private Sprite mTitle;
private Sprite mBalanceBG;
private Text mBalance;

/**
 * Reset to 0 on every toggle(true).
 */
private int mCurrentGame;
private int mNextGame;

private CGButtonSprite mGameLoge_Millionaire;

private CGButtonSprite mGameLoge_History;
private Sprite mGamesCountBG_History;
private Sprite mGamePriceBG_History;
private Text mGamesCountText_History;
private Text mGamePriceText_History;

private CGButtonSprite mGameLoge_Music;
private Sprite mGamesCountBG_Music;
private Sprite mGamePriceBG_Music;
private Text mGamesCountText_Music;
private Text mGamePriceText_Music;

private CGButtonSprite mGameLoge_Literature;
private Sprite mGamesCountBG_Literature;
private Sprite mGamePriceBG_Literature;
private Text mGamesCountText_Literature;
private Text mGamePriceText_Literature;

private CGButtonSprite mGameLoge_Soon;
private Sprite mGamePriceBG_Soon;
private Text mGamePriceText_Soon;

private Sprite mGamePriceBG_Millionaire;
private Text mGamePriceText_Millionaire;

/**
 * These finals are computed in declaration order during construction, after RM is set above, so
 * they can read its camera and resource values; moving them above RM would leave RM null when they
 * run.
 */
private final float OUT_OF_CAMERA_LEFT = RM.CAMERA_HEIGHT+RM.menuScreenResources.HistoryLogo.getHeight()/2*RM.GAME_SCALE;
private final float OUT_OF_CAMERA_RIGHT = -RM.menuScreenResources.HistoryLogo.getHeight()/2*RM.GAME_SCALE;
/**
 * Tile x positions are offsets from this point, 20*GAME_SCALE left of the camera centre. With
 * GAME_SCALE 1 the right column sits at centre+75 and the left column at centre-125.
 */
private final float CENTER_OF_CAMERA_X = RM.CAMERA_CENTER_X-20*RM.GAME_SCALE;
private final float CENTER_OF_CAMERA_Y = RM.CAMERA_CENTER_Y;
private final float PRICE_POSITION_X=42*RM.GAME_SCALE;
private final float PRICE_POSITION_Y=120*RM.GAME_SCALE;
private final float GAMESCOUNT_POSITION_Y=RM.CAMERA_CENTER_Y-120*RM.GAME_SCALE;


	public static SelectGameSceneAltStuff getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new SelectGameSceneAltStuff();
		}
		return INSTANCE;
	}
	@Override
	public void onAttached() {
	//Title
		mTitle = Helper.createSprite(RM.CAMERA_WIDTH - 50*RM.GAME_SCALE, RM.CAMERA_CENTER_Y, RM.menuScreenResources.SelectGameTitle);
		this.attachChild(mTitle);
	//BalanceBG & Balance
		mBalanceBG = Helper.createSprite(RM.CAMERA_WIDTH - 40*RM.GAME_SCALE, PRICE_POSITION_Y, RM.menuScreenResources.BalanceBG);
		// The balance plate uses PRICE_POSITION_Y, 120*GAME_SCALE, for its y.
		this.attachChild(mBalanceBG);
		// Text positions are local to their parent, so half the plate's width and height centres
		// the text on it. The 10 is the glyph capacity fixed at construction, and every later
		// setText has to fit within it.
		mBalance = new Text(mBalanceBG.getWidth()/2, mBalanceBG.getHeight()/2, RM.Font_SansNarrow_s35, "", 10, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		// Every text on this screen is rotated 90 degrees; a new text added without this rotation
		// will lie across the others.
		mBalance.setRotation(90);
		mBalanceBG.attachChild(mBalance);
	//GameLoge_Millionaire & PriceBG & Price
		mGameLoge_Millionaire = new CGButtonSprite(CENTER_OF_CAMERA_X + 95*RM.GAME_SCALE, CENTER_OF_CAMERA_Y + 220*RM.GAME_SCALE, RM.menuScreenResources.GameLogo_Millionaire, RM.menuScreenResources.GameLogo_Millionaire);
		this.attachChild(mGameLoge_Millionaire);
		
		// The plate is placed in the tile's local coordinates, so it moves and hides with the
		// tile. Its x offset differs per tile: 35, 20 or 30.
		mGamePriceBG_Millionaire = Helper.createSpriteWithoutScale(35, mGameLoge_Millionaire.getHeight()/2, RM.menuScreenResources.GamePriceBG);
		mGameLoge_Millionaire.attachChild(mGamePriceBG_Millionaire);
		mGamePriceText_Millionaire = new Text(mGamePriceBG_Millionaire.getWidth()/2, mGamePriceBG_Millionaire.getHeight()/2, RM.Font_SansNarrow_s20, "", 10, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		mGamePriceText_Millionaire.setColor(RM.Color_Violet_56_4_100);
		mGamePriceText_Millionaire.setRotation(90);
		mGamePriceBG_Millionaire.attachChild(mGamePriceText_Millionaire);

	//GameLoge_History & PriceBG & Price
		mGameLoge_History = new CGButtonSprite(CENTER_OF_CAMERA_X + 95*RM.GAME_SCALE, CENTER_OF_CAMERA_Y, RM.menuScreenResources.GameLogo_History, RM.menuScreenResources.GameLogo_History);
		this.attachChild(mGameLoge_History);
		
		mGamePriceBG_History = Helper.createSpriteWithoutScale(20, mGameLoge_History.getHeight()/2, RM.menuScreenResources.GamePriceBG);
		mGameLoge_History.attachChild(mGamePriceBG_History);
		//GamesCount
		mGamesCountBG_History = Helper.createSpriteWithoutScale(55, 45, RM.menuScreenResources.GamesCountPlateBG);
		mGameLoge_History.attachChild(mGamesCountBG_History);
		mGamesCountText_History = new Text(mGamesCountBG_History.getWidth()/2, mGamesCountBG_History.getHeight()/2, RM.Font_SansNarrow_s35, "5", 10, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		mGamesCountText_History.setColor(RM.Color_ShadeOfGray_62_62_62);
		mGamesCountText_History.setRotation(90);
		mGamesCountBG_History.attachChild(mGamesCountText_History);
		//GamePrice
		mGamePriceText_History = new Text(mGamePriceBG_History.getWidth()/2, mGamePriceBG_History.getHeight() / 2, RM.Font_SansNarrow_s20, "", 10, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		mGamePriceText_History.setColor(RM.Color_Violet_56_4_100);
		mGamePriceText_History.setRotation(90);
		mGamePriceBG_History.attachChild(mGamePriceText_History);
				
	//GameLoge_Music & PriceBG & Price
		mGameLoge_Music = new CGButtonSprite(CENTER_OF_CAMERA_X + 95*RM.GAME_SCALE, CENTER_OF_CAMERA_Y-220*RM.GAME_SCALE, RM.menuScreenResources.GameLogo_Music, RM.menuScreenResources.GameLogo_Music);
		this.attachChild(mGameLoge_Music);
		mGamePriceBG_Music = Helper.createSpriteWithoutScale(30, mGameLoge_Music.getHeight()/2, RM.menuScreenResources.GamePriceBG);
		mGameLoge_Music.attachChild(mGamePriceBG_Music);
		//GamesCount
		mGamesCountBG_Music = Helper.createSpriteWithoutScale(55, 45, RM.menuScreenResources.GamesCountPlateBG);
		mGameLoge_Music.attachChild(mGamesCountBG_Music);
		mGamesCountText_Music = new Text(mGamesCountBG_Music.getWidth()/2, mGamesCountBG_Music.getHeight()/2, RM.Font_SansNarrow_s35, "5", 10, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		mGamesCountText_Music.setColor(RM.Color_ShadeOfGray_62_62_62);
		mGamesCountText_Music.setRotation(90);
		mGamesCountBG_Music.attachChild(mGamesCountText_Music);
		//GamePrice
		mGamePriceText_Music = new Text(mGamePriceBG_Music.getWidth()/2, mGamePriceBG_Music.getHeight() / 2, RM.Font_SansNarrow_s20, "", 10, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		mGamePriceText_Music.setColor(RM.Color_Violet_56_4_100);
		mGamePriceText_Music.setRotation(90);
		mGamePriceBG_Music.attachChild(mGamePriceText_Music);
				
	//GameLoge_Literature & PriceBG & Price
		mGameLoge_Literature = new CGButtonSprite(CENTER_OF_CAMERA_X - 105*RM.GAME_SCALE, CENTER_OF_CAMERA_Y + 110*RM.GAME_SCALE, RM.menuScreenResources.GameLogo_Literature, RM.menuScreenResources.GameLogo_Literature);
		this.attachChild(mGameLoge_Literature);
		mGamePriceBG_Literature = Helper.createSpriteWithoutScale(30, mGameLoge_Music.getHeight()/2, RM.menuScreenResources.GamePriceBG);
		mGameLoge_Literature.attachChild(mGamePriceBG_Literature);
		//GamesCount
		mGamesCountBG_Literature = Helper.createSpriteWithoutScale(55, 45, RM.menuScreenResources.GamesCountPlateBG);
		mGameLoge_Literature.attachChild(mGamesCountBG_Literature);
		mGamesCountText_Literature = new Text(mGamesCountBG_Literature.getWidth()/2, mGamesCountBG_Literature.getHeight()/2, RM.Font_SansNarrow_s35, "5", 10, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		mGamesCountText_Literature.setColor(RM.Color_ShadeOfGray_62_62_62);
		mGamesCountText_Literature.setRotation(90);
		mGamesCountBG_Literature.attachChild(mGamesCountText_Literature);
		//GamePrice
		mGamePriceText_Literature = new Text(mGamePriceBG_Literature.getWidth()/2, mGamePriceBG_Literature.getHeight() / 2, RM.Font_SansNarrow_s20, "", 10, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		mGamePriceText_Literature.setColor(RM.Color_Violet_56_4_100);
		mGamePriceText_Literature.setRotation(90);
		mGamePriceBG_Literature.attachChild(mGamePriceText_Literature);

	//GameLoge_Soon & PriceBG & Price
		mGameLoge_Soon = new CGButtonSprite(CENTER_OF_CAMERA_X - 105*RM.GAME_SCALE, CENTER_OF_CAMERA_Y - 110*RM.GAME_SCALE, RM.menuScreenResources.GameLogo_Soon, RM.menuScreenResources.GameLogo_Soon);
		this.attachChild(mGameLoge_Soon);
		mGamePriceBG_Soon = Helper.createSpriteWithoutScale(30, mGameLoge_Music.getHeight()/2, RM.menuScreenResources.GamePriceBG);
		mGameLoge_Soon.attachChild(mGamePriceBG_Soon);
		// This label is set once here and is not touched by recreateGamesCount.
		mGamePriceText_Soon = new Text(mGamePriceBG_Literature.getWidth()/2, mGamePriceBG_Literature.getHeight() / 2, RM.Font_SansNarrow_s20, "СКОРО!", 10, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		mGamePriceText_Soon.setColor(RM.Color_Violet_56_4_100);
		mGamePriceText_Soon.setRotation(90);
		mGamePriceBG_Soon.attachChild(mGamePriceText_Soon);
		
	//Events
		mGameLoge_Millionaire.setOnClickListener(mGameMillionaire_onClick);
		// Only these four tiles get listeners and touch areas; the fifth tile takes no clicks.
		mGameLoge_History.setOnClickListener(mGameHistory_onClick);
		mGameLoge_Music.setOnClickListener(mGameMusic_onClick);
		// The registrations below cast the direct parent to Scene.
		mGameLoge_Literature.setOnClickListener(mGameLiterature_onClick);
		((Scene)getParent()).registerTouchArea(mGameLoge_Millionaire);
		((Scene)getParent()).registerTouchArea(mGameLoge_History);
		((Scene)getParent()).registerTouchArea(mGameLoge_Music);
		((Scene)getParent()).registerTouchArea(mGameLoge_Literature);
	//Init
		recreateTexts();
		// The screen starts hidden and disabled with its texts already filled; the first
		// toggle(true) refreshes them again.
		toggle(false);
	}
	
	private void updateStuffOnce(){
	}
	
	private void showSelectGameStuff(){
		updateStuffOnce();
	}
	
	@Override
	public void onDetached() {
		// The tiles leave the main scene's touch areas; the next onAttached registers new ones.
		MainUIScene.getInstance().unregisterTouchArea(mGameLoge_Millionaire);
		MainUIScene.getInstance().unregisterTouchArea(mGameLoge_History);
		MainUIScene.getInstance().unregisterTouchArea(mGameLoge_Music);
		MainUIScene.getInstance().unregisterTouchArea(mGameLoge_Literature);
		// The fields keep pointing at the detached sprites until the next onAttached replaces
		// them.
		detachChildren();
	}
	
	@Override
	public void recreateTexts(){
		// Long.toString gives plain digits with a leading minus for negatives, so 12500 becomes
		// "12500"; the result must fit the balance text's 10-glyph capacity.
		mBalance.setText(Long.toString(GC.getBalance()));
		recreateGamesCount();
	}
	public void recreateGamesCount() {
		// The store indexes match the click handlers: 0 Millionaire, 1 History, 2 Music, 3
		// Literature.
		mGamePriceText_Millionaire.setText(GC.getGameStore().getGoodPrice(0));
		mGamePriceText_History.setText(GC.getGameStore().getGoodPrice(1));
		mGamePriceText_Music.setText(GC.getGameStore().getGoodPrice(2));
		mGamePriceText_Literature.setText(GC.getGameStore().getGoodPrice(3));
		// The count plate of a bought game is hidden, but the count texts below are still updated
		// for all three tiles.
		if (GC.getGameStore().isGameBought(1))
			Helper.hide(mGamesCountBG_History);
		if (GC.getGameStore().isGameBought(2))
			Helper.hide(mGamesCountBG_Music);
		if (GC.getGameStore().isGameBought(3))
			Helper.hide(mGamesCountBG_Literature);

		// String.valueOf turns each count into text, so 3 becomes "3".
		mGamesCountText_History.setText(String.valueOf(GC.getGameStore().getGamesReklCount(1)));
		mGamesCountText_Music.setText(String.valueOf(GC.getGameStore().getGamesReklCount(2)));
		mGamesCountText_Literature.setText(String.valueOf(GC.getGameStore().getGamesReklCount(3)));
	}

	@Override
	public void toggle(boolean pToggle) {
		if(pToggle) {
			Helper.show(this);
			// Each opening resets the current game and refreshes the balance, prices and counts,
			// so changes made while the screen was hidden appear.
			mCurrentGame=0;
			showSelectGameStuff();
			recreateTexts();
		} else {
			Helper.hide(this);
		}
		// The enabled state follows pToggle for the four clickable tiles, while visibility is
		// handled by Helper on the whole entity.
		mGameLoge_Millionaire.setEnabled(pToggle);
		mGameLoge_History.setEnabled(pToggle);
		mGameLoge_Music.setEnabled(pToggle);
		mGameLoge_Literature.setEnabled(pToggle);		
	}

	//Events
	private OnClickListener mGameMillionaire_onClick = new OnClickListener() { 
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Index 0 must agree with the store index used for this tile's price in
			// recreateGamesCount.
			GC.playGS(0);
		}};

	private OnClickListener mGameHistory_onClick = new OnClickListener() { 
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			GC.playGS(1);
		}
	};
	private OnClickListener mGameMusic_onClick = new OnClickListener() { 
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			GC.playGS(2);
		}
	};
	private OnClickListener mGameLiterature_onClick = new OnClickListener() { 
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			GC.playGS(3);
		}
	};
}
