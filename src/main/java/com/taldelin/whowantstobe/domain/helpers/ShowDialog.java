/*
 * Builds and shows the game's confirmation and offer dialogs, all on the one shared DialogWindow
 * instance. Each public method rewrites the window's title, text, button textures and click
 * listeners, then asks SlideManager to show it over the given scene with a scale animation. A
 * button handler closes the window through SlideManager.onBackPressed. Where an action follows, it
 * then registers a window-close listener whose callback does the work: ending the game, paying
 * out, requesting an ad, opening the store page or terminating the app.
 */
package com.taldelin.whowantstobe.domain.helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.presentation.interfaces.IManagedScene;
import com.taldelin.whowantstobe.presentation.listeners.IWindowCloseListener;
import com.taldelin.whowantstobe.presentation.listeners.WindowCloseEvent;
import com.taldelin.whowantstobe.presentation.managers.AdManager;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.ui.slides.DialogWindow;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

import org.andengine.entity.sprite.ButtonSprite;

/**
 * Holds only static methods, and every one configures the same DialogWindow singleton, so only one
 * of these dialogs can be set up at a time.
 */
public class ShowDialog {
	
	/**
	 * Confirms leaving a game with progress lost. OK closes the window and then ends the game with
	 * no payout, while Cancel only closes it.
	 */
	public static void endGameWithoutMoney(final IManagedScene pScene) {
		DialogWindow.getInstance().setTitle("Покинуть игру");
		DialogWindow.getInstance().setText("Ваш прогресс будет утерян. Действительно выйти?");
		DialogWindow.getInstance().setCancelButtonTexture(ResourceManager.getInstance().menuScreenResources.CancelButton);
		DialogWindow.getInstance().setOKButtonTexture(ResourceManager.getInstance().menuScreenResources.OKButton);
		DialogWindow.getInstance().setOKClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The window is closed first and the close listener is installed right after, so
				// the game-ending call runs from the window-close callback rather than inside this
				// click handler.
				SlideManager.getInstance().onBackPressed();	
				DialogWindow.getInstance().setWindowCloseListener(new IWindowCloseListener()
				{
					@Override
					public void onWindowClose(WindowCloseEvent mCloseEvent)
					{
						GameController.getInstance().getGame().endGameWithoutMoney();
					}
				});
			}
		});
		DialogWindow.getInstance().setCancelClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				SlideManager.getInstance().onBackPressed();
			}
		});
		// Shows the configured window over pScene with the scale animation. Every dialog here
		// passes the same -1 and ModType.ScaleModifier.
		SlideManager.getInstance().show(DialogWindow.getInstance(), -1, pScene,  SlideManager.ModType.ScaleModifier);
	}
	
	/**
	 * Same flow as endGameWithoutMoney, but confirming stays on the close callback and collects
	 * the winnings instead of discarding them.
	 */
	public static void endGameWithMoney(final IManagedScene pScene) {
		DialogWindow.getInstance().setTitle("Покинуть игру");
		DialogWindow.getInstance().setText("Забрать выигранные деньги и выйти?");
		DialogWindow.getInstance().setCancelButtonTexture(ResourceManager.getInstance().menuScreenResources.CancelButton);
		DialogWindow.getInstance().setOKButtonTexture(ResourceManager.getInstance().menuScreenResources.OKButton);
		DialogWindow.getInstance().setOKClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				SlideManager.getInstance().onBackPressed();
				DialogWindow.getInstance().setWindowCloseListener(new IWindowCloseListener()
				{
					@Override
					public void onWindowClose(WindowCloseEvent mCloseEvent)
					{
						// Reached only through OK. The Cancel handler below closes the window
						// without installing a close listener.
						GameController.getInstance().getGame().giveMeMoney();
					}
				});
			}
		});
		DialogWindow.getInstance().setCancelClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				SlideManager.getInstance().onBackPressed();
			}
		});
		SlideManager.getInstance().show(DialogWindow.getInstance(), -1, pScene,  SlideManager.ModType.ScaleModifier);
	}
	
	/**
	 * Confirms quitting the app. Only the OK listener is set here, and its close callback calls
	 * the private exitGame below, which ends the process.
	 */
	public static void exitGame(final IManagedScene pScene) {
		DialogWindow.getInstance().setTitle("Выход");
		DialogWindow.getInstance().setText("Вы действительно желаете выйти?");
		DialogWindow.getInstance().setCancelButtonTexture(ResourceManager.getInstance().menuScreenResources.CancelButton);
		DialogWindow.getInstance().setOKButtonTexture(ResourceManager.getInstance().menuScreenResources.OKButton);
		DialogWindow.getInstance().setOKClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				SlideManager.getInstance().onBackPressed();
				DialogWindow.getInstance().setWindowCloseListener(new IWindowCloseListener()
				{
					@Override
					public void onWindowClose(WindowCloseEvent mCloseEvent)
					{
						// Resolves to the no-argument private exitGame, not to this method,
						// because of the differing parameter list.
						exitGame();
					}
				});
			}
		});
		SlideManager.getInstance().show(DialogWindow.getInstance(), -1, pScene, SlideManager.ModType.ScaleModifier);
	}
	
	/**
	 * Purely informational: both OK and Cancel just close the window and start nothing afterwards.
	 */
	public static void notEnoughMoney(final IManagedScene pScene) {
		DialogWindow.getInstance().setTitle("Покупка игры");
		DialogWindow.getInstance().setText("К сожалению у вас не хватает денег для покупки этой игры.");
		DialogWindow.getInstance().setCancelButtonTexture(ResourceManager.getInstance().menuScreenResources.CancelButton);
		DialogWindow.getInstance().setOKButtonTexture(ResourceManager.getInstance().menuScreenResources.OKButton);
		DialogWindow.getInstance().setOKClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				SlideManager.getInstance().onBackPressed();
			}
		});
		DialogWindow.getInstance().setCancelClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				SlideManager.getInstance().onBackPressed();
			}
		});
		SlideManager.getInstance().show(DialogWindow.getInstance(), -1, pScene,  SlideManager.ModType.ScaleModifier);
	}
	
	/**
	 * Offers to continue after a loss by watching an ad, quoting the sum reached. The message is
	 * picked by range: 500 to 15000, 30000 to 250000, or above 250000. For example, sum 100000
	 * gets the middle message and 300000 the last.
	 */
	public static void saveYourAss(IManagedScene pScene, long sum) {
		DialogWindow.getInstance().setTitle("Второй шанс");
		if ((sum >= 500) && (sum <= 15000)) DialogWindow.getInstance().setText(sum+" - неплохие деньги! Посмотреть короткий рекламный ролик, продолжить, и попытаться выиграть больше?");
		if ((sum >= 30000) && (sum <= 250000)) DialogWindow.getInstance().setText("Еще немного, и "+sum+" можно превратить в миллион! Посмотреть короткое видео и продолжить играть дальше?");
		if (sum > 250000) DialogWindow.getInstance().setText("Миллион почти ваш! "+sum+" с коротким рекламным блоком. Посмотреть и продолжить игру?");
		DialogWindow.getInstance().setCancelButtonTexture(ResourceManager.getInstance().menuScreenResources.CancelButton);
		// OK uses the watch-ad texture instead of the usual OK texture, so the button reads as the
		// ad offer.
		DialogWindow.getInstance().setOKButtonTexture(ResourceManager.getInstance().menuScreenResources.WatchAdButton);
		DialogWindow.getInstance().setOKClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				SlideManager.getInstance().onBackPressed();
				DialogWindow.getInstance().setWindowCloseListener(new IWindowCloseListener()
				{
					@Override
					public void onWindowClose(WindowCloseEvent mCloseEvent)
					{
						// The ad is requested from the close callback, after the dialog has been
						// dismissed, using the activity reference kept in BaseGameActivity and the
						// 128 argument as given.
						AdManager.getInstance().show(BaseGameActivity.BaseGameActivityLink, 128); 
					}
				});
			}
		});
		DialogWindow.getInstance().setCancelClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Declining the ad ends the game through endGame, again only once the window has
				// closed.
				SlideManager.getInstance().onBackPressed();
				DialogWindow.getInstance().setWindowCloseListener(new IWindowCloseListener()
				{
					@Override
					public void onWindowClose(WindowCloseEvent mCloseEvent)
					{
						GameController.getInstance().getGame().endGame();
					}
				});
			}
		});
		SlideManager.getInstance().show(DialogWindow.getInstance(), -1, pScene,  SlideManager.ModType.ScaleModifier);
	}
	
	/**
	 * Asks for a store rating, with Exit as the cancel texture. Either button leads to the app
	 * quitting, except when OK finds no connection.
	 */
	public static void showRateDialog(final IManagedScene pScene) {
		DialogWindow.getInstance().setTitle("Постойте!");
		DialogWindow.getInstance().setText("Вам нравится игра? Поддержите проект, оставьте положителный отзыв. Спасибо!");
		DialogWindow.getInstance().setCancelButtonTexture(ResourceManager.getInstance().menuScreenResources.ExitButton);
		DialogWindow.getInstance().setOKButtonTexture(ResourceManager.getInstance().menuScreenResources.RateAppButton);
		DialogWindow.getInstance().setOKClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// With no connection the window is not closed. Its title and text are replaced in
				// place, and pressing OK again repeats this check.
				if (Helper.hasConnection(BaseGameActivity.BaseGameActivityLink)) {
					try {
						SlideManager.getInstance().onBackPressed();
						DialogWindow.getInstance().setWindowCloseListener(new IWindowCloseListener()
						{
							@Override
							public void onWindowClose(WindowCloseEvent mCloseEvent)
							{
								// The store page is opened with an ACTION_VIEW intent. If no
								// activity can handle it, ActivityNotFoundException is caught and
								// execution still reaches the exit below.
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.quizapp"));
								try {
									BaseGameActivity.BaseGameActivityLink.startActivity(browserIntent);
									// The rate flag is cleared only once the store page opened;
									// choosing Exit, or a device with no store, leaves it as it was.
									GameController.getInstance().setShowRateDialogFlag(false);
								}
								catch(ActivityNotFoundException ex) {}
								// Runs whether or not the store opened, so OK with a connection
								// always ends in terminating the app.
								exitGame();
							}
						});
					}
					catch(Exception ex) {};
				}
				else {
					DialogWindow.getInstance().setTitle("О нет...");
					DialogWindow.getInstance().setText("Возникли проблемы с интернет-соединением. Ну ничего, попробуем в другой раз! Спасибо!");
				}
			}
		});
		DialogWindow.getInstance().setCancelClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick (ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Cancel here does not return to the game: after the window closes, the app is
				// terminated.
				SlideManager.getInstance().onBackPressed();
				DialogWindow.getInstance().setWindowCloseListener(new IWindowCloseListener()
				{
					@Override
					public void onWindowClose(WindowCloseEvent mCloseEvent)
					{
						exitGame();
					}
				});
			}
		});
		SlideManager.getInstance().show(DialogWindow.getInstance(), -1, pScene,  SlideManager.ModType.ScaleModifier);
	}
	
	// Releases resources, closes the activity and kills the process.
	private static void exitGame() {
		// Steps run in this order: resources are unloaded, the activity is finished, garbage
		// collection is only hinted, and finally the current process is killed. Nothing placed
		// after killProcess would run.
		ResourceManager.getInstance().Unload();
		BaseGameActivity.BaseGameActivityLink.finish();
		System.gc();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
}
