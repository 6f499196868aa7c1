/*
 * Keeps the pack catalog, the packs the player owns and the packs unlocked for a limited number of
 * games by an ad, and decides what happens when a pack is chosen. Play either launches an owned
 * pack or passes it to buyGood. buyGood opens a purchase or ad dialog, whose callbacks add to the
 * owned or ad list. Both lists are written to private app files on each change and read back when
 * the store is built. The reads go through BaseGameActivity.BaseGameActivityLink, so that link
 * must be set before construction.
 */
package com.taldelin.whowantstobe.store;

import android.content.Context;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.domain.helpers.ShowDialog;
import com.taldelin.whowantstobe.presentation.listeners.IWindowCloseListener;
import com.taldelin.whowantstobe.presentation.listeners.WindowCloseEvent;
import com.taldelin.whowantstobe.presentation.managers.AdManager;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;
import com.taldelin.whowantstobe.presentation.ui.screens.SelectGameSceneAltStuff;
import com.taldelin.whowantstobe.presentation.ui.screens.SelectGameSceneStuff;
import com.taldelin.whowantstobe.presentation.ui.slides.DialogWindow;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.andengine.entity.sprite.ButtonSprite;

public class GameStore {

	/**
	 * Names of the private files holding the serialized owned list and ad list; each save rewrites
	 * the whole list.
	 */
	private static final String FILENAME = "games.dat";
	private static final String FILENAME_AD = "games_ad.dat";
		
	/**
	 * Fixed catalog filled in loadGoodsFromDB; its first entry, the free pack, seeds the owned
	 * list when no owned file exists.
	 */
	public ArrayList<Game> mGoods;
	
	/**
	 * Restored from FILENAME, so its entries are deserialized copies, not the catalog objects;
	 * lookups therefore compare IDs.
	 */
	public ArrayList<Game> mBoughtGoods;	
	
	/**
	 * Restored from FILENAME_AD; each entry carries the games left for that pack.
	 */
	public ArrayList<GameRekl> mReklGoods;	
	
	
	public GameStore() {
		mGoods = new ArrayList<Game>();
		mBoughtGoods = new ArrayList<Game>();
		mReklGoods = new ArrayList<GameRekl>();
		// The three lists must exist before loading, because the load fallback calls
		// addBoughtGood, which also searches mReklGoods.
		loadGoodsFromDB();
	}
	
	private void loadGoodsFromDB() {
		//id==0 - обязательная инициализация бесплатной игры 
		mGoods.add(new Game(0, "Миллионер", 0, "questions/millionaire"));
		mGoods.add(new Game(1, "История", 1000000, "questions/history"));
		mGoods.add(new Game(2, "Музыка", 2000000, "questions/music"));
		mGoods.add(new Game(3, "Литература", 2500000, "questions/literature"));
		// The catalog has to be filled before this call, because its fallback reads mGoods.get(0).
		loadBasket();
		loadBasketRekl();
	}
	
	/**
	 * Saves at once, then drops any ad entry for the same ID, since an owned pack needs no limited
	 * access.
	 */
	public void addBoughtGood(Game pGood) {
		mBoughtGoods.add(pGood);
		saveBasket();
		if (findGoodByIDRekl(mReklGoods, pGood.ID)!=null) {
			deleteReklGood(pGood.ID);
		}
	}
	
	public void addReklGood(GameRekl gr) {
		mReklGoods.add(gr);
		saveBasketRekl();
	}
	
	public void deleteReklGood(int id) {
		mReklGoods.remove(findGoodByIDRekl(mReklGoods, id));
		saveBasketRekl();
	}
	
	/**
	 * Expects an entry for id. The entry is removed, decremented and re-added only while games
	 * remain: 5 becomes 4 and stays, 1 becomes 0 and is dropped. A kept entry moves to the end of
	 * the list.
	 */
	public void decReklGamesCount(int id) {
		GameRekl gr = findGoodByIDRekl(mReklGoods, id);
		mReklGoods.remove(gr);
		gr.games_count--;
		if (gr.games_count>0) {
				mReklGoods.add(gr);
		}
		saveBasketRekl();
	}
	
	/**
	 * Overwrites FILENAME with the whole owned list; an IOException is only printed, leaving the
	 * in-memory list unchanged and the file as it was.
	 */
	private void saveBasket() {
		try {
	        FileOutputStream mFileOutputStream = BaseGameActivity.BaseGameActivityLink.openFileOutput(FILENAME, Context.MODE_PRIVATE);
	        ObjectOutputStream mObjectOutputStream = new ObjectOutputStream(mFileOutputStream);
	        mObjectOutputStream.writeObject(mBoughtGoods);
	        mObjectOutputStream.flush();
	        mObjectOutputStream.close();
	        mFileOutputStream.close();  
	    } catch (IOException pIOException) {
	        pIOException.printStackTrace();
	    }
	}
	
	private void loadBasket() {
		 try {
		      FileInputStream mFileInputStream = BaseGameActivity.BaseGameActivityLink.openFileInput(FILENAME);
		      ObjectInputStream mObjectInputStream = new ObjectInputStream(mFileInputStream);
		      @SuppressWarnings("unchecked")
			ArrayList<Game> mLoadedGoods = (ArrayList<Game>) mObjectInputStream.readObject();
		      // The loaded list replaces the field object, so a reference taken earlier still
		      // points at the old list.
		      mBoughtGoods = mLoadedGoods;

		      mObjectInputStream.close();
		      mFileInputStream.close();
	      } catch (Exception pIOException) {
		      // When the file is missing or unreadable, the free pack is seeded and written out,
		      // then the file is read again so mBoughtGoods comes from disk.
		      addBoughtGood(mGoods.get(0));
		      loadBasket();
	    	  pIOException.printStackTrace();
	      }		
	}
	
	private void saveBasketRekl() {
		try {
	        FileOutputStream mFileOutputStream = BaseGameActivity.BaseGameActivityLink.openFileOutput(FILENAME_AD, Context.MODE_PRIVATE);
	        ObjectOutputStream mObjectOutputStream = new ObjectOutputStream(mFileOutputStream);
	        mObjectOutputStream.writeObject(mReklGoods);
	        mObjectOutputStream.flush();
	        mObjectOutputStream.close();
	        mFileOutputStream.close();  
	    } catch (IOException pIOException) {
	        pIOException.printStackTrace();
	    }
	}	
	
	/**
	 * Restores the ad entries with the same pattern as loadBasket, but without a seeded entry.
	 */
	private void loadBasketRekl() {
		 try {
		      FileInputStream mFileInputStream = BaseGameActivity.BaseGameActivityLink.openFileInput(FILENAME_AD);
		      ObjectInputStream mObjectInputStream = new ObjectInputStream(mFileInputStream);
		      @SuppressWarnings("unchecked")
			ArrayList<GameRekl> mLoadedGoods = (ArrayList<GameRekl>) mObjectInputStream.readObject();
		      mReklGoods = mLoadedGoods;

		      mObjectInputStream.close();
		      mFileInputStream.close();
	      } catch (Exception pIOException) {
			// When the ad file cannot be read, the current list is written so the file exists on
			// the next start.
			saveBasketRekl();
	    	  pIOException.printStackTrace();
	      }		
	}	
	
	/**
	 * Unknown IDs are ignored; an owned pack goes to the game type screen, any other pack goes to
	 * buyGood.
	 */
	public void Play(int pID) {
		Game good = findGoodByID(mGoods, pID);
		
		if (good != null) {
			if (isGameBought(good)) {
				
					GameController.getInstance().getGame().QuestionsPath = good.QuestionPath;					
					// Owned packs get -1 as their game count, where playRekl passes the remaining
					// ad count.
					GameController.getInstance().getGame().games_count=-1;
					MainUIScene.getInstance().show(Scenes.SELECT_GAME_TYPE_SCREEN_ID);
				
			} else {
				buyGood(good);
			}
		}
	}

	private void playRekl(GameRekl game) {
			// Copies the pack path, its remaining ad game count and its ID into the controller's
			// current game, then opens the game type screen.
			GameController.getInstance().getGame().QuestionsPath = game.game.QuestionPath;					
			GameController.getInstance().getGame().games_count=game.games_count;
			GameController.getInstance().getGame().game_ID = game.game.ID;
			MainUIScene.getInstance().show(Scenes.SELECT_GAME_TYPE_SCREEN_ID);
	}	
	
	public int getGamesReklCount() {
		//возвращаем сколько всего рекламируемых игр в игре (все кроме бесплатной)
		if (mGoods==null) return 0; else return mGoods.size()-1;
	}
	
	public boolean isGameBought(Game good) {
		// Compares by ID, because owned entries are deserialized copies, not catalog objects.
		Game mGood = findGoodByID(mBoughtGoods, good.ID);
		return (mGood != null);
	}	
	
	public boolean isGameBought(int id) {
		Game mGood = findGoodByID(mBoughtGoods, id);
		return (mGood != null);
	}	
	
	public boolean isGameRekl(int id) {
		GameRekl mGood = findGoodByIDRekl(mReklGoods, id);
		return (mGood != null);
	}	
	
	
	/**
	 * Four outcomes: with enough money, a purchase confirmation; otherwise an existing ad entry
	 * starts the pack at once; otherwise, with a connection and a loaded ad, an offer to watch it;
	 * otherwise a not-enough-money notice.
	 */
	public void buyGood(final Game good) {

		if(isMoneyEnough(good.Price)) {
			DialogWindow.getInstance().setTitle("Покупка игры");
			DialogWindow.getInstance().setText("Желаете ли вы купить игру '"+good.Name+ "' за " + good.Price + "?" );
			DialogWindow.getInstance().setCancelButtonTexture(ResourceManager.getInstance().menuScreenResources.CancelButton);
			DialogWindow.getInstance().setOKButtonTexture(ResourceManager.getInstance().menuScreenResources.OKButton);
						
			DialogWindow.getInstance().setOKClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// The click closes the dialog first; the purchase is attached below as the
						// close listener, so money is taken in onWindowClose, not in the click
						// itself.
						SlideManager.getInstance().onBackPressed();
						
						DialogWindow.getInstance().setWindowCloseListener(new IWindowCloseListener() {
							public void onWindowClose(WindowCloseEvent mCloseEvent) {
								// Money is withdrawn before the pack is recorded as owned, and the
								// screen texts are refreshed after both.
								GameController.getInstance().withdrawMoney(good.Price);//вычитаем деньги;
								addBoughtGood(good);//покупаем игру
                                //сразу показываем игру в селект экране.
                                SelectGameSceneAltStuff.getInstance().recreateTexts();
								if (good.Name == "История") GameController.getInstance().AchBuyHistory();
								if (good.Name == "Музыка") GameController.getInstance().AchBuyMusic();								
							}
						});	

				}				
			});
			
					
			SlideManager.getInstance().show(DialogWindow.getInstance(), -1, MainUIScene.getInstance(), SlideManager.ModType.ScaleModifier);
		}
		else
		{
			if ((isGameRekl(good.ID)))
				{
				// An ad entry already exists, so the pack starts with its remaining count and no
				// new ad is offered.
				playRekl(findGoodByIDRekl(mReklGoods, good.ID));
				}
			else if (Helper.hasConnection(BaseGameActivity.BaseGameActivityLink)&&(AdManager.getInstance().isAdLoaded()))
					{
					//когда денег не хватает на покупку, а игра еще не куплена 
					//предлагаем досрочно посмотреть видеоролик
					DialogWindow.getInstance().setTitle("Доступ к игре");
					DialogWindow
							.getInstance()
							.setText(
									"У вас не хватает денег для покупки, но вы можете получить доступ, посмотрев короткий рекламный ролик.");
					DialogWindow
							.getInstance()
							.setCancelButtonTexture(ResourceManager.getInstance().menuScreenResources.CancelButton);
					DialogWindow
							.getInstance()
							.setOKButtonTexture(ResourceManager.getInstance().menuScreenResources.WatchAdButton);

					DialogWindow.getInstance().setOKClickListener(
							new ButtonSprite.OnClickListener() {
								@Override
								public void onClick(
										ButtonSprite pButtonSprite,
										float pTouchAreaLocalX,
										float pTouchAreaLocalY) {
									// As in the purchase dialog, the dialog is closed first and
									// the grant runs from the close listener.
									SlideManager.getInstance()
											.onBackPressed();
									
									DialogWindow.getInstance()
									.setWindowCloseListener(
											new IWindowCloseListener() {
												public void onWindowClose(
														WindowCloseEvent mCloseEvent) {
													
													//добавляем рекламную игру в массив реклам игр
													addReklGood(new GameRekl(good, 5));
													 //сразу показываем рекламную игру в селект экране.
													SelectGameSceneAltStuff.getInstance().recreateTexts();
													
													// The five-game entry is added and saved in this
													// listener before the ad is shown, not when the ad
													// ends.
													AdManager.getInstance().show(BaseGameActivity.BaseGameActivityLink, 128);
													
												}
											});
								}
							});

					DialogWindow
							.getInstance()
							.setCancelClickListener(
									new ButtonSprite.OnClickListener() {
										@Override
										public void onClick(
												ButtonSprite pButtonSprite,
												float pTouchAreaLocalX,
												float pTouchAreaLocalY) {
											// Cancel only closes the dialog; nothing is added or
											// saved.
											SlideManager.getInstance()
													.onBackPressed();
										}
									});

					SlideManager.getInstance().show(
							DialogWindow.getInstance(),
							-1, MainUIScene.getInstance(),
							SlideManager.ModType.ScaleModifier);
		}
		else{
			
			// Reached when money is short, the pack has no ad entry, and there is either no
			// connection or no loaded ad.
			ShowDialog.notEnoughMoney(MainUIScene.getInstance());
			
		}
				
		}
	}
	
	
	/**
	 * Linear search on the wrapped pack's ID; returns the first match, or null when none matches
	 * or the list is empty.
	 */
	private GameRekl findGoodByIDRekl(ArrayList<GameRekl> pList, int pID) {
		GameRekl mTmpGood = null;
		for(GameRekl good : pList) {
			if (good.game.ID == pID) {
				mTmpGood = good;
				break;
			}
		}
		return mTmpGood;	
	}
	
	/**
	 * Linear search by ID; returns the first match or null.
	 */
	private Game findGoodByID(ArrayList<Game> pList, int pID) {
		Game mTmpGood = null;
		for(Game good : pList) {
			if (good.ID == pID) {
				mTmpGood = good;
				break;
			}
		}
		return mTmpGood;		
	}
	
	public int getGamesReklCount(int id) {
		GameRekl mGood = findGoodByIDRekl(mReklGoods, id);
		// Returns 0 when the pack has no ad entry.
		if (mGood!=null) return mGood.games_count; else return 0;
	}	
	
	private boolean isMoneyEnough(long pPrice) {
		// The balance check itself is done by GameController.
		return GameController.getInstance().isBalanceEnough(pPrice);
	}
	
	/**
	 * Gives a pack's button text: the play label when owned, the price as text when not (an
	 * unowned ID 2 gives "2000000"), and an empty string for an unknown ID. The parameter is
	 * matched as an ID, not used as a list index.
	 */
	public String getGoodPrice(int index) {
		Game good = findGoodByID(mGoods, index);
		return (good != null) ? 
				(isGameBought(good))?"ИГРАТЬ":""+good.Price:"";
	}
	
}
