/*
 * Runs a modal layer that shows one SlideLayer window at a time, sliding or scaling it over a
 * half-transparent black backdrop. show() queues a window; if one is already open it first plays
 * the hide animation, whose finish (onWindowHide) hides the old window and calls show() again. The
 * show animation's finish (onWindowShow) makes the queued window current and re-enables the
 * caller's scene. onBackPressed moves to the current window's parent and closes the layer when
 * there is none. The window singletons are built once by createForMainUI or createForGame and stay
 * under one container that every animation moves or scales.
 */
package com.taldelin.whowantstobe.presentation.ui.slides;

import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.IManagedScene;
import com.taldelin.whowantstobe.presentation.interfaces.ManagedLayer;
import com.taldelin.whowantstobe.presentation.interfaces.SlideLayer;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.SceneManager;
import com.taldelin.whowantstobe.presentation.ui.slides.AudienceHelpSlide.AudienceHelpSlide;
import com.taldelin.whowantstobe.presentation.ui.slides.ChatSlide.ChatSlide;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public final class SlideManager extends ManagedLayer
{
	/**
	 * The single entity every window hangs under; moving or scaling it moves or scales the visible
	 * window.
	 */
	private final Entity mWindowContainer = new Entity();
	private ResourceManager RM = ResourceManager.getInstance();
	
	private static SlideManager INSTANCE;
	
	/**
	 * Set only when a show animation finishes.
	 */
	private SlideLayer mCurrentWindow;
	/**
	 * The window waiting for the current one to hide, or null when the layer should close after
	 * the hide.
	 */
	private SlideLayer mNextWindow;
	private int mSide;
	public boolean mActive;
	private IManagedScene mScene;
	
	private float scaleX,scaleY;
	private float X,Y;
	
	/**
	 * Evaluated once at class load, so ResourceManager's menu resources must be loaded before
	 * SlideManager is first touched.
	 */
	public static float WINDOW_ENDPOS_Y 	= ResourceManager.getInstance().menuScreenResources.SettingsBG.getHeight()/2*ResourceManager.getInstance().GAME_SCALE;
	public static float WINDOW_HEIGHT    	= ResourceManager.getInstance().menuScreenResources.SettingsBG.getHeight();
	/**
	 * Overwritten by setPositions on every fresh show; the move animation runs from -FROM_Y to
	 * TO_Y and back.
	 */
	public static float FROM_Y      			= 0;
	public static float TO_Y        			= 0;
	
	
	public static final int SHOW_LEFT      = 0;
	public static final int SHOW_RIGHT     = 1;
	
	private ScaleModifier mShowAnimScale;
	private ScaleModifier mHideAnimScale;
	private MoveYModifier mShowAnim;
	private MoveYModifier mHideAnim;
	
	private Rectangle mBlackRect;
	private AlphaModifier mBlackRectShowHideMod;
	
	private ModType mModType;
	
	public static final SlideManager getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new SlideManager();
		}
		return INSTANCE;
	}
	
	private SlideManager()
	{
		 // Records the container's resting scale and camera-centre position so a fresh show can
		 // restore them after a scale-out left it at size 0.
		 mWindowContainer.setX(RM.CAMERA_CENTER_X);
		 scaleX = mWindowContainer.getScaleX();
		 scaleY = mWindowContainer.getScaleY();
		 mWindowContainer.setX(RM.CAMERA_CENTER_X);
		 mWindowContainer.setY(RM.CAMERA_CENTER_Y);
		 X = mWindowContainer.getX();
		 Y = mWindowContainer.getY();
		
		// All four animations last 0.7 s and report back through onWindowShow or onWindowHide;
		// they are built once and later only reset, with mModType choosing which pair runs.
		this.mShowAnimScale = new ScaleModifier(0.7f,0,scaleX,0,scaleY,new IEntityModifier.IEntityModifierListener() 
		{
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier,final IEntity pItem) {}

					@Override
					public void onModifierFinished(final IModifier<IEntity> pModifier,final IEntity pItem) {
						SlideManager.this.onWindowShow(); }
				}, EaseExponentialOut.getInstance());
		
		this.mHideAnimScale = new ScaleModifier(0.7f,scaleX,0,scaleY,0,new IEntityModifier.IEntityModifierListener() 
		{
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier,final IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) 
					{
						SlideManager.this.onWindowHide();
					}
				}, EaseExponentialOut.getInstance());
		
		// Built while FROM_Y and TO_Y are still 0; the real range comes from reset() in show and
		// hideAnimated.
		this.mShowAnim = new MoveYModifier(0.7f,-FROM_Y,TO_Y, new IEntityModifier.IEntityModifierListener() 
		{
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier,final IEntity pItem) {}

					@Override
					public void onModifierFinished(final IModifier<IEntity> pModifier,final IEntity pItem) {
						SlideManager.this.onWindowShow(); }
				}, EaseExponentialOut.getInstance());
		
		// The hide move uses an ease-in curve, speeding up as it leaves; the other three ease out.
		this.mHideAnim = new MoveYModifier(0.7f, TO_Y,-FROM_Y, new IEntityModifier.IEntityModifierListener() 
		{
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier,final IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) 
					{
						SlideManager.this.onWindowHide();
					}
				}, EaseExponentialIn.getInstance());
		
		Helper.addModifier(mWindowContainer, mShowAnimScale);
		Helper.addModifier(mWindowContainer, mHideAnimScale);
		Helper.addModifier(mWindowContainer, mShowAnim);
		Helper.addModifier(mWindowContainer, mHideAnim);
		
		// A screen-sized black rectangle behind the window; its alpha fades between 0 and 0.5.
		mBlackRect = new Rectangle(RM.CAMERA_CENTER_X, RM.CAMERA_CENTER_Y, RM.CAMERA_WIDTH, RM.CAMERA_HEIGHT, RM.VBOM);
		mBlackRect.setColor(Color.BLACK);
		
		mBlackRectShowHideMod = new AlphaModifier(0.7f,0.0f,0.5f);
		Helper.addModifier(mBlackRect, mBlackRectShowHideMod);
		
		// A touch that starts on a control keeps going to that control even if the finger moves
		// off it.
		this.setTouchAreaBindingOnActionDownEnabled(true);
	}
	
	public void setPositions(SlideLayer pWindow,final int pSide, final IManagedScene pScene)
	{
		mScene = pScene;
		mSide  = pSide;
		
		if (pSide == SHOW_LEFT)
		{
			WINDOW_HEIGHT = pWindow.Height;
			// With Height 400 and GAME_SCALE 1.5: FROM_Y is 300 and TO_Y is 600, so the container
			// moves from -300 to 600, and a panel drawn from 0 down to -600 inside it ends up
			// covering 0 to 600.
			SlideManager.FROM_Y = WINDOW_HEIGHT/2*RM.GAME_SCALE;
			SlideManager.TO_Y   = WINDOW_HEIGHT*RM.GAME_SCALE;
		}
		else if (pSide == SHOW_RIGHT)
		{
			WINDOW_HEIGHT = pWindow.Height;
			// Same window with CAMERA_HEIGHT 1280: FROM_Y is -1580 and TO_Y is -600, so the move
			// runs from 1580 to -600; any other side value keeps the previous positions.
			SlideManager.FROM_Y = -(RM.CAMERA_HEIGHT+WINDOW_HEIGHT/2*RM.GAME_SCALE);
			SlideManager.TO_Y   = -(WINDOW_HEIGHT*RM.GAME_SCALE);
		}
	}
	
	public void show(SlideLayer pWindow, final int pSide, final IManagedScene pScene, final ModType pModType)
	{
		mModType = pModType;
		
		showBlackRect();
		
		mNextWindow = pWindow;
		
		// With a window open, pSide and pScene are not used here; the re-entry from onWindowHide
		// passes the values stored by the earlier show.
		if (mCurrentWindow != null)
		{
			hideAnimated();
		}
		else
		{
			// Undoes whatever scale or position the last hide animation left behind.
			mWindowContainer.setScaleX(scaleX);
			mWindowContainer.setScaleY(scaleY);
		    mWindowContainer.setX(X);
		    mWindowContainer.setY(Y);
			setPositions(pWindow,pSide,pScene);
			setActive(true);
			mNextWindow.show();
			
			switch (mModType) 
			{
			case MoveYModifier: mShowAnim.reset(0.7f,-FROM_Y,TO_Y); break;
			// The scale mode starts from size 0 so the window grows to its resting scale.
			case ScaleModifier: mWindowContainer.setScaleX(0); mWindowContainer.setScaleY(0); mShowAnimScale.reset(0.7f,0,scaleX,0,scaleY); break;
			}
			
			SceneManager.getInstance().showLayer(this, false, false, true);
		}
	}
	
	public void onBackPressed()
	{
		// Back is ignored until every animation has finished, so a show or hide can't be
		// interrupted halfway.
		if (mShowAnimScale.isFinished() && mHideAnimScale.isFinished() && mShowAnim.isFinished() && mHideAnim.isFinished())
		{
			if (mActive)
			{
				if (mCurrentWindow != null)
				{
					mScene.setInteract(false);
					mNextWindow = mCurrentWindow.getParentWindow();
					if (mNextWindow == null)
					{
						// The show call below still runs with a null window: since one is current,
						// it only queues null and restarts the hide, so onWindowHide later finds
						// nothing queued and closes.
						hideAnimated();
						hideBlackRect();
					}
					show(mNextWindow,mSide,mScene,mModType);
				}
			}
		}
	}
	
	public void showBlackRect()
	{
		// Fades in from 0 only when hidden, so switching between windows does not restart the
		// dimming.
		if (!mBlackRect.isVisible())
		{
			mBlackRect.setVisible(true);
			mBlackRect.setAlpha(0);
			mBlackRectShowHideMod.reset(0.7f,0.0f,0.5f);
		}
	}
	
	public void hideBlackRect()
	{
		// Fades to 0 only; the rectangle stays visible until hide() makes it invisible.
		mBlackRectShowHideMod.reset(0.7f,0.5f,0.0f);
	}
	
	public boolean isActive()
	{
		return mActive;
	}
	
	private void setActive(boolean pActive)
	{
		this.mActive = pActive;
	}

	private void hideAnimated()
	{
		// The scene stays unresponsive until the next window has finished showing or the layer has
		// closed.
		mScene.setInteract(false);
		
		mCurrentWindow.deactivate();
		
		switch (mModType) 
		{
		case MoveYModifier: mHideAnim.reset(0.7f,TO_Y,-FROM_Y); break;
		case ScaleModifier: mHideAnimScale.reset(0.7f,scaleX, 0, scaleY, 0); break;
		}
	}
	
	private void onWindowShow()
	{
		// The queued window becomes current only once it is fully on screen, which is when
		// activate() runs.
		mCurrentWindow = mNextWindow;
		mCurrentWindow.activate();
		mScene.setInteract(true);
	}
	
	/**
	 * With no window queued the layer closes; otherwise the queued window opens in place of the
	 * current one, with the side and scene stored by the earlier show.
	 */
	private void onWindowHide()
	{
		if (mNextWindow == null)
		{
			close();
		}
		else
		{
			if (mCurrentWindow != null)
			{
				mCurrentWindow.hide();
				mCurrentWindow = null;
			}
			show(mNextWindow, mSide, mScene, mModType);
		}
	}
	
	/**
	 * Needs a current window and a stored scene; it is reached from onWindowHide when nothing is
	 * queued.
	 */
	public void close()
	{
		hide();
		setActive(false);
		mCurrentWindow.hide();
		mCurrentWindow = null;
		mScene.setInteract(true);
	}
	
	public void closeCurrentWindow()
	{
		// Hides only the container; the current window, the active flag and the layer stay as they
		// are.
		Helper.hide(mWindowContainer);
	}
	
	private void hide()
	{
		 SceneManager.getInstance().hideLayer();
		 
		 if (mBlackRect != null)
			 mBlackRect.setVisible(false);
	}
	
	public void create()
	{
		// Attached before the container so it is drawn beneath the windows.
		this.attachChild(mBlackRect);
		mBlackRect.setVisible(false);
		this.attachChild(mWindowContainer);   
		hide();
	}
	
	public void createForMainUI()
	{
		// Each singleton is created before it is attached; createForGame then adds the in-game
		// windows.
		SettingsSlide.getInstance().create();
		this.mWindowContainer.attachChild(SettingsSlide.getInstance());
		
		DialogWindow.getInstance().create();
		this.mWindowContainer.attachChild(DialogWindow.getInstance());
		
		createForGame();
	}
	
	public void createForGame()
	{
		QuestionsListSlide.getInstance().create();
		this.mWindowContainer.attachChild(QuestionsListSlide.getInstance());
		
		ChatSlide.getInstance().create();
		this.mWindowContainer.attachChild(ChatSlide.getInstance());
		
		AudienceHelpSlide.getInstance().create();
		this.mWindowContainer.attachChild(AudienceHelpSlide.getInstance());
	}
	
	public void destroy()
	{
		// Detaching fires each child's onDetached, where SettingsSlide drops its own touch areas;
		// clearTouchAreas then removes any that remain.
		this.detachChildren();
		
		mWindowContainer.detachChildren();
		
		clearTouchAreas();
	}
	
	@Override
	public void onLoadLayer() {}
	   
	@Override
	public void onUnloadLayer() {}

	@Override
	public void onShowLayer() 
	{
		// While the layer shows, the scene beneath stops reacting; onHideLayer gives interaction
		// back.
		SceneManager.getInstance().setInteract(false);	
	}

	@Override
	public void onHideLayer() 
	{
		SceneManager.getInstance().setInteract(true);
	}
	
	/**
	 * Picks the animation pair used by show and hideAnimated: vertical slide or scale from and to
	 * zero.
	 */
	public static enum ModType
	{
		MoveYModifier,
		ScaleModifier;
	}
}
