/*
 * Shows a prize-ladder panel: fifteen step sprites in two overlapping variants, normal and
 * lifeline, a marker per step and a close button, over a background turned 180°. create() builds
 * everything and leaves the layer hidden; setLifelines then picks which variant each step shows
 * for the game type, and hideMarkers and checkMark toggle the per-step markers. The three arrays
 * share one index, 1 to 15, with slot 0 left empty, so index i means the same step in each. Close
 * forwards to SlideManager's back handling, and its touch area follows attach and detach.
 */
package com.taldelin.whowantstobe.presentation.ui.slides;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.SlideLayer;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class QuestionsListSlide extends SlideLayer{
	
	private static QuestionsListSlide INSTANCE;

	private ResourceManager RM = ResourceManager.getInstance();	
	
	/**
	 * Sixteen slots let steps be indexed 1..15 directly; slot 0 stays null, so passing 0 to
	 * setLifelines or checkMark throws NullPointerException.
	 */
	private Sprite[] mQuestionListNormal = new Sprite[16];
	private Sprite[] mQuestionListLifelines = new Sprite[16];
	private Sprite[] mQuestionMarkers = new Sprite[16];
	private ButtonSprite mCloseButton; 
	private Sprite mQuestionListBG;

	public  static QuestionsListSlide getInstance(){
		if (INSTANCE == null){
			INSTANCE = new QuestionsListSlide();
		} 
		return INSTANCE;
	}
	
	
	public QuestionsListSlide(){}

	@Override
	public void create() {
		// Detaching first runs onDetached, which unregisters the old close button and removes old
		// children, so a repeated create() starts from an empty layer.
		this.detachSelf();
		
		//BG
		mQuestionListBG = new Sprite(0, RM.CAMERA_HEIGHT + RM.gameScreenResources.AudienceHelpBG.getHeight() / 2 * RM.GAME_SCALE, RM.gameScreenResources.AudienceHelpBG, RM.VBOM);
		mQuestionListBG.setRotation(180);
		mQuestionListBG.setScale(RM.GAME_SCALE);
		this.attachChild(mQuestionListBG);
		// The height is a fixed 240, not read from the background texture.
		this.Height = 240;
		
		//buttons
		mCloseButton = new ButtonSprite(215 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 20 * RM.GAME_SCALE, RM.gameScreenResources.CloseQuestionListButton, RM.VBOM);
		mCloseButton.setScale(RM.GAME_SCALE);
		mCloseButton.setOnClickListener(mCloseButton_onClick);
		this.attachChild(mCloseButton);
				
		// Builds the normal ladder, which in turn builds the lifeline ladder and then the markers;
		// this attach order draws markers above both ladders and lifeline sprites above normal
		// ones.
		createQuestionListNormal();
		
		this.hide();
	}
	
	
	private void createQuestionListNormal(){
		// Step i sits at x = (-210 + 30*(i-1)) * GAME_SCALE, so step 5 is at -90 and step 15 at
		// 210; the y offset varies between groups of steps. x ends at 16 and is reset by the
		// marker loop before being read again.
		int x = 1;
		mQuestionListNormal[x] = Helper.createSprite(-210 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 160 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList100);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(-180 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 160 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList200);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(-150 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 160 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList300);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(-120 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 160 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList500);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(-90 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 153 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList1000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(-60 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 153 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList2000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(-30 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 153 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList4000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(0 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 153 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList8000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;
		mQuestionListNormal[x] = Helper.createSprite(30 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 146 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList15000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(60 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 150 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList30000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(90 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 150 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList60000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(120 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 143 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList125000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(150 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 143 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList250000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(180 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 143 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList500000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	
		mQuestionListNormal[x] = Helper.createSprite(210 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 136 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList1000000);
		this.attachChild(mQuestionListNormal[x]);	x += 1;	

		
		// Each lifeline sprite shares its step's coordinates with the normal sprite, so only
		// visibility decides which one appears.
		createQuestionListLifelines();
		
		// Markers reuse the ladder's x spacing at a fixed y of 175: the offset starts at -210 and
		// grows by 30 per step, reaching -210 + 14*30 = 210 at step 15.
		float question_marker_offset = -210;
		for (x = 1; x <= 15; x+=1){
			mQuestionMarkers[x] = Helper.createSprite(question_marker_offset * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 175 * RM.GAME_SCALE, RM.gameScreenResources.QuestionListMarker);
			this.attachChild(mQuestionMarkers[x]);	
			question_marker_offset += 30;
		}
	}
	
	/**
	 * Mirrors the normal ladder position for position; the final call hides all 15, so after
	 * create() only the normal ladder shows.
	 */
	private void createQuestionListLifelines(){
		int x = 1;
		mQuestionListLifelines[x] = Helper.createSprite(-210 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 160 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList100Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(-180 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 160 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList200Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(-150 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 160 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList300Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(-120 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 160 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList500Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(-90 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 153 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList1000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(-60 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 153 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList2000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(-30 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 153 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList4000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(0 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 153 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList8000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;
		mQuestionListLifelines[x] = Helper.createSprite(30 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 146 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList15000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(60 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 150 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList30000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(90 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 150 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList60000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(120 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 143 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList125000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(150 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 143 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList250000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(180 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 143 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList500000Lifeline);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		mQuestionListLifelines[x] = Helper.createSprite(210 * RM.GAME_SCALE, RM.CAMERA_HEIGHT + 136 * RM.GAME_SCALE, RM.gameScreenResources.QuestionList1000000);
		this.attachChild(mQuestionListLifelines[x]);	x += 1;	
		
		setLifelineSummVisibility(false);
	}
	
	/**
	 * Both visibility setters touch only indices 1..15 and need create() to have filled them.
	 */
	public void setNormalSummVisibility(boolean vis){
		for (int x = 1; x <= 15; x+=1){
			mQuestionListNormal[x].setVisible(vis);
		}	
	}
	
	public void setLifelineSummVisibility(boolean vis){
		for (int x = 1; x <= 15; x+=1){
			mQuestionListLifelines[x].setVisible(vis);
		}
	}
	
	/**
	 * Resets to all-normal first so an earlier call leaves no lifeline sprite showing, then swaps
	 * chosen steps. Normal swaps steps 5 and 10; Risky swaps only SummIndex, which must be 1..15,
	 * e.g. SummIndex 7 shows the lifeline sprite at x = -30. A game type not listed keeps the
	 * all-normal state.
	 */
	public void setLifelines(GameController.GameType gameType, int SummIndex){
		setLifelineSummVisibility(false);
		setNormalSummVisibility(true);
		switch(gameType){
		case Normal:
			mQuestionListNormal[5].setVisible(false);
			mQuestionListNormal[10].setVisible(false);
			mQuestionListLifelines[5].setVisible(true);
			mQuestionListLifelines[10].setVisible(true);
			break;
		case Risky:
			mQuestionListNormal[SummIndex].setVisible(false);
			mQuestionListLifelines[SummIndex].setVisible(true);
			break;
		}
	}
	
	/**
	 * Hides the markers of steps 1..15; call this before checkMark to leave a single marker
	 * showing.
	 */
	public void hideMarkers(){
		if (mQuestionMarkers.length != 0){
			for (int x = 1; x <= 15; x+=1){
				Helper.hide(mQuestionMarkers[x]);
			}
		}
	}
	
	/**
	 * pMark indexes the marker array directly and must be 1..15.
	 */
	public void checkMark(int pMark){
		Helper.show(mQuestionMarkers[pMark]);
	}
	
	@Override
	public void activate() {
	}

	@Override
	public void deactivate() {

	}

	/**
	 * The close button is the only touch area this layer registers.
	 */
	@Override
	public void onAttached() {
		SlideManager.getInstance().registerTouchArea(mCloseButton);
		super.onAttached();
	}

	@Override
	public void onDetached() {
		// Removing all children leaves the layer empty after detach, so it shows nothing until
		// create() rebuilds it.
		SlideManager.getInstance().unregisterTouchArea(mCloseButton);
		this.detachChildren();
	}

	@Override
	public SlideLayer getParentWindow() {
		return null;
	}

	private ButtonSprite.OnClickListener mCloseButton_onClick 
	= new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        		SlideManager.getInstance().onBackPressed();
        }
    };
	
	/**
	 * Unlike DialogWindow, hide and show toggle only the layer itself; the close button stays
	 * enabled.
	 */
	@Override
	public void hide(){
		Helper.hide(this);
	}
	
	@Override
	public void show(){
		Helper.show(this);
	}
}
