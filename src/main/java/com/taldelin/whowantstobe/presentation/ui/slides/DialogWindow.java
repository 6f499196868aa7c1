/*
 * Builds and drives one shared dialog layer: a background, a rotated title and body text, and OK
 * and Cancel buttons. create() builds the children and ends hidden; callers then fill it through
 * setTitle, setText, the click-listener and texture setters, and call show(). hide() notifies the
 * registered IWindowCloseListener once, drops it and the OK listener, and disables both buttons,
 * so each showing needs its listeners set again. Button touch areas are registered with
 * SlideManager on attach and removed on detach.
 */
package com.taldelin.whowantstobe.presentation.ui.slides;

import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.SlideLayer;
import com.taldelin.whowantstobe.presentation.listeners.IWindowCloseListener;
import com.taldelin.whowantstobe.presentation.listeners.WindowCloseEvent;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class DialogWindow extends SlideLayer{
	
	/**
	 * Built on the first getInstance() call; its child fields stay null until create() runs, so
	 * every setter below needs create() first.
	 */
	private static DialogWindow INSTANCE;

	/**
	 * Holds at most one listener, cleared right after it fires in WindowClosed.
	 */
	private IWindowCloseListener mCloseListener;
	
	private ResourceManager RM = ResourceManager.getInstance();	
	
	public  static DialogWindow getInstance(){
		if (INSTANCE == null){
			INSTANCE = new DialogWindow();
		} 
		return INSTANCE;
	}
	
	private Text mTitle;
	private Sprite mDialogBG;
	private Text mText;
	private ButtonSprite mCancelButton;
	private ButtonSprite mOKButton;
	
	private DialogWindow(){
		
	}

	@Override
	public void create() {
		// Detaching first lets onDetached unregister the old buttons and remove old children, so a
		// repeated create() rebuilds an empty layer instead of stacking duplicates.
		this.detachSelf();
		
		//BG
		mDialogBG = Helper.createSprite(0, 0, RM.menuScreenResources.DialogBG);
		this.attachChild(mDialogBG);
		this.Height = mDialogBG.getHeight();
		this.Scale = RM.GAME_SCALE;
		
		//cancel button
		mCancelButton = new ButtonSprite(-75 * RM.GAME_SCALE, 110 * RM.GAME_SCALE, RM.menuScreenResources.CancelButton, RM.VBOM);
		mCancelButton.setScale(RM.GAME_SCALE);
		mCancelButton.setOnClickListener(mCancelButton_onClick);
		this.attachChild(mCancelButton);
		
		// No listener is set here; OK does nothing until setOKClickListener is called.
		mOKButton = new ButtonSprite(-75 * RM.GAME_SCALE, -110 * RM.GAME_SCALE, RM.menuScreenResources.OKButton, RM.VBOM);
		mOKButton.setScale(RM.GAME_SCALE);
		this.attachChild(mOKButton);		
				
		//title text
		mTitle = new Text(75 * RM.GAME_SCALE, 0, 
						  RM.Font_SansNarrow_s26, "Увиденное не развидеть", 
						  100, RM.VBOM);			
		mTitle.setColor(Color.BLACK);
		mTitle.setScale(RM.GAME_SCALE);
		mTitle.setRotation(90);
		this.attachChild(mTitle);
							
		//dialog text
		mText = new Text(10 * RM.GAME_SCALE, 0, RM.Font_SansNarrowRegular_s26, "", 256, new TextOptions(AutoWrap.WORDS, mDialogBG.getHeight() - 20 * RM.GAME_SCALE, HorizontalAlign.CENTER) , RM.VBOM);
		mText.setColor(Color.BLACK);
		mText.setScale(RM.GAME_SCALE);
		mText.setRotation(90);
		this.attachChild(mText);						
		
		// Hiding also runs WindowClosed, so a listener set before create() is notified and dropped
		// here.
		this.hide();
	}
	
	private ButtonSprite.OnClickListener mCancelButton_onClick 
	= new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        		SlideManager.getInstance().onBackPressed();
        }
    };
	
    /**
     * A ButtonSprite's texture is fixed at construction, so the button is rebuilt; the old one is
     * unregistered before detaching so SlideManager keeps no stale touch area. The new button gets
     * the default back-press listener, so a custom one must be set again afterwards.
     */
    public void setCancelButtonTexture(ITextureRegion textureRegion){
    	if (mCancelButton != null){
    		SlideManager.getInstance().unregisterTouchArea(mCancelButton);
    		mCancelButton.setOnClickListener(null);
    		this.detachChild(mCancelButton);
    		mCancelButton = null;
    	}
    	
    	mCancelButton = new ButtonSprite(-75 * RM.GAME_SCALE, 110 * RM.GAME_SCALE, textureRegion, RM.VBOM);
    	mCancelButton.setScale(RM.GAME_SCALE);
    	this.mCancelButton.setOnClickListener(mCancelButton_onClick);
    	this.attachChild(mCancelButton);    	
    	
    	SlideManager.getInstance().registerTouchArea(mCancelButton);
    }
    
    /**
     * Same rebuild as for Cancel, but the new button has no listener, so setOKClickListener must
     * follow.
     */
    public void setOKButtonTexture(ITextureRegion textureRegion){
    	if (mOKButton != null){
    		SlideManager.getInstance().unregisterTouchArea(mOKButton);
    		mOKButton.setOnClickListener(null);
    		this.detachChild(mOKButton);
    		mOKButton = null;
    	}
    	
    	mOKButton = new ButtonSprite(-75 * RM.GAME_SCALE, -110 * RM.GAME_SCALE, textureRegion, RM.VBOM);
    	mOKButton.setScale(RM.GAME_SCALE);
    	this.attachChild(mOKButton);    	
    	
    	SlideManager.getInstance().registerTouchArea(mOKButton);
    }
	
	@Override
	public void activate() {}
	
	public void setTitle(String pTitle){
		mTitle.setText(pTitle);
	}
	
	public void setText(String pText){
		mText.setText(pText);
	}
	
	public void setOKClickListener(ButtonSprite.OnClickListener pOnClickListener){
		this.mOKButton.setOnClickListener(pOnClickListener);
	}
	
	public void setCancelClickListener(ButtonSprite.OnClickListener pOnClickListener){
		this.mCancelButton.setOnClickListener(pOnClickListener);
	}
	
	@Override
	public void deactivate() {}

	@Override
	public SlideLayer getParentWindow() {
		return null;
	}

	@Override
	public void onAttached() {
		SlideManager.getInstance().registerTouchArea(mCancelButton);
		SlideManager.getInstance().registerTouchArea(mOKButton);
		super.onAttached();
	}

	@Override
	public void onDetached() {
		SlideManager.getInstance().unregisterTouchArea(mCancelButton);
		SlideManager.getInstance().unregisterTouchArea(mOKButton);
		this.detachChildren();
	}
	
	/**
	 * The close listener is notified while still set, then dropped; the Cancel listener is kept,
	 * only disabled.
	 */
	@Override
	public void hide(){
		Helper.hide(this);
		
		WindowClosed("Window closed");
		
		mOKButton.setOnClickListener(null);
		
		mCancelButton.setEnabled(false);
		mCancelButton.setVisible(false);
		mOKButton.setEnabled(false);
		mOKButton.setVisible(false);
								
		removeWindowCloseListeners();
	}
	
	@Override
	public void show(){
		Helper.show(this);
		
		mCancelButton.setEnabled(true);
		mCancelButton.setVisible(true);
		mOKButton.setEnabled(true);
		mOKButton.setVisible(true);
	}
	
	public void setWindowCloseListener(IWindowCloseListener pWindowCloseListener){
		mCloseListener = pWindowCloseListener;
	}
	
	public void removeWindowCloseListeners(){
		mCloseListener = null;
	}

	public void clearWindowCloseListeners() {			
		mCloseListener = null;
	}

	/**
	 * Each listener fires at most once, because it is cleared right after the call.
	 */
	private void WindowClosed(String pMessage){
		if (mCloseListener != null){
			WindowCloseEvent mWindowCloseEvent = new WindowCloseEvent(this, pMessage);
			mCloseListener.onWindowClose(mWindowCloseEvent);
			mCloseListener = null;
		}
	}	
}
