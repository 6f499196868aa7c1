/*
 * Builds and animates the game-over screen as a lazily created singleton entity. onAttached
 * creates the title, prize text, quote, and the play-again, exit and share buttons. It registers
 * their touch areas on the parent scene and subscribes to the game controller for the prize value.
 * toggle(true) plays the music, loads a new quote, restarts every slide-in and scale modifier, and
 * shows an interstitial ad on every third display. toggle(false) stops the music and hides the
 * entity. The button listeners send the player back through MainUIScene.show, and onDetached
 * removes the touch areas and drops the buttons.
 */
package com.taldelin.whowantstobe.presentation.ui.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.domain.interfaces.IGameOverObserver;
import com.taldelin.whowantstobe.presentation.interfaces.IScreenStuff;
import com.taldelin.whowantstobe.presentation.managers.AdManager;
import com.taldelin.whowantstobe.presentation.managers.MusicManager;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.objects.Quote;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameOverScreenStuff extends Entity implements IScreenStuff {

    private ResourceManager RM = ResourceManager.getInstance();
    private GameController gameController = GameController.getInstance();

    private static GameOverScreenStuff INSTANCE;

    /**
     * Counts game-over displays since the last ad attempt; toggle resets it to 0 on reaching 3,
     * whether or not an ad was loaded.
     */
    private int adCount = 0;

    private Quote mQuote;
    private ButtonSprite mPlayAgainButton;
    private ButtonSprite mExitButton;
    private ButtonSprite mShareButton;
    private Text mPrize, mQuoteText, mQuoteAuthor;
    private Sprite mTitle, mYourPrizeText, mGameOverBG;

    private MoveXModifier mButtonPlayAgainMoveXModifier,
            mButtonExitMoveXModifier,
            mButtonShareMoveXModifier,
            mQuoteXModifier,
            mQuoteAuthorXModifier;
    private ScaleModifier mPrizeTextScaleModifier,
            mYourPrizeTextScaleModifier;

    /**
     * Uses RM in a field initializer, so it relies on RM being declared earlier in the class.
     */
    private final float SHARE_BUTTON_X = RM.CAMERA_WIDTH - 130f * RM.GAME_SCALE;
    /**
     * The last prize reported by the game controller, kept as a number for the share message.
     */
    private long prizes = 0;

    /**
     * Attached only to the play-again slide-in. The play-again and exit buttons are disabled while
     * it runs and enabled when it ends. buttonStateSwitch then disables play-again again if
     * games_count is 0.
     */
    private IEntityModifier.IEntityModifierListener mButtonModifierListener = new IEntityModifier.IEntityModifierListener() {
        @Override
        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            mPlayAgainButton.setEnabled(true);
            mExitButton.setEnabled(true);
            buttonStateSwitch();
        }

        @Override
        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            mPlayAgainButton.setEnabled(false);
            mExitButton.setEnabled(false);
        }
    };

    private ButtonSprite.OnClickListener PlayAgainButton_onClick = new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            // Switches to the game screen first, then starts the new game.
            MainUIScene.getInstance().show(Scenes.GAME_SCREEN_ID);
            gameController.startGame();
        }
    };

    private ButtonSprite.OnClickListener ExitButton_onClick = new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            MainUIScene.getInstance().show(Scenes.MAIN_MENU_SCREEN_ID);
        }
    };

    /**
     * Builds a plain-text share message from the current question count and the stored prize, then
     * opens the system chooser. If no app can handle the intent, the exception is caught and the
     * click does nothing.
     */
    private ButtonSprite.OnClickListener ShareButton_onClick = new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            final String textToSend =
                    "Я дошел до " + GameController.getInstance().getGame().mCurrentQuestionCount
                            + " вопроса и выиграл "
                            + prizes
                            + "$"
                            + " в игре 'Новый миллионер' http://link.example/play . "
                            + "Множество вопросов, пять подсказок на выбор, "
                            + "известные цитаты и многое другое!";
            shareIntent.putExtra(Intent.EXTRA_TEXT, textToSend);
            try {
                BaseGameActivity.BaseGameActivityLink.startActivity(Intent.createChooser(shareIntent, "Куда отправить?"));
            } catch (ActivityNotFoundException ex) {
                return;
            }
        }
    };

    private GameOverScreenStuff() {
    }

    public static GameOverScreenStuff getInstance() {
        if (INSTANCE == null) INSTANCE = new GameOverScreenStuff();
        return INSTANCE;
    }

    /**
     * Requires the parent to be a Scene at attach time, since the touch areas are registered on
     * it. Each modifier starts with its entity at -30 scaled units on X and ends at the final
     * position. Example: with GAME_SCALE 1, the play-again button slides from -30 to CAMERA_WIDTH
     * - 275 over one second.
     */
    @Override
    public void onAttached() {
        mTitle = Helper.createSprite(RM.CAMERA_WIDTH - RM.GAME_SCALE * 50f, RM.CAMERA_CENTER_Y, RM.gameScreenResources.GameOverTitle);
        attachChild(mTitle);

        mQuote = new Quote();

        // The X coordinate puts the background's right edge on the camera's right edge: half the
        // texture width, scaled, is taken off CAMERA_WIDTH.
        mGameOverBG = Helper.createSprite(RM.CAMERA_WIDTH - (RM.gameScreenResources.GameOverBG.getWidth() / 2f) * RM.GAME_SCALE, RM.CAMERA_CENTER_Y, RM.gameScreenResources.GameOverBG);
        attachChild(mGameOverBG);

        mYourPrizeText = Helper.createSprite(RM.CAMERA_WIDTH - 115f * RM.GAME_SCALE, RM.CAMERA_CENTER_Y, RM.gameScreenResources.GameOverYourPrizeText);
        attachChild(mYourPrizeText);

        // The capacity of 8 characters limits how long a prize string the Text can show.
        mPrize = new Text(RM.CAMERA_WIDTH - 175f * RM.GAME_SCALE, RM.CAMERA_CENTER_Y, RM.Font_SansNarrow_s75, "", 8, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
        mPrize.setScale(RM.GAME_SCALE);
        mPrize.setColor(RM.Color_ShadeOfGray_62_62_62);
        mPrize.setRotation(90f);
        attachChild(mPrize);

        mPlayAgainButton = new ButtonSprite(RM.CAMERA_WIDTH - 275f * RM.GAME_SCALE, RM.CAMERA_CENTER_Y + 110f * RM.GAME_SCALE, RM.gameScreenResources.GameOverTryAgainButtonNormal, RM.gameScreenResources.GameOverTryAgainButtonPushed, RM.gameScreenResources.GameOverTryAgainButtonDisabled, RM.VBOM);
        mPlayAgainButton.setScale(RM.GAME_SCALE);
        mPlayAgainButton.setIgnoreUpdate(true);
        mPlayAgainButton.setOnClickListener(PlayAgainButton_onClick);
        attachChild(mPlayAgainButton);

        mExitButton = new ButtonSprite(RM.CAMERA_WIDTH - 245f * RM.GAME_SCALE, RM.CAMERA_CENTER_Y - 110f * RM.GAME_SCALE, RM.gameScreenResources.GameOverExitButtonNormal, RM.gameScreenResources.GameOverExitButtonPushed, RM.VBOM);
        mExitButton.setScale(RM.GAME_SCALE);
        mExitButton.setIgnoreUpdate(true);
        mExitButton.setOnClickListener(ExitButton_onClick);
        attachChild(mExitButton);

        mShareButton = new ButtonSprite(-30f * RM.GAME_SCALE, RM.CAMERA_CENTER_Y - 230f * RM.GAME_SCALE, RM.gameScreenResources.ShareWithFriendsNormal, RM.gameScreenResources.ShareWithFriendsPushed, RM.VBOM);
        mShareButton.setScale(RM.GAME_SCALE);
        mShareButton.setIgnoreUpdate(true);
        mShareButton.setOnClickListener(ShareButton_onClick);
        attachChild(mShareButton);

        // The wrap width is the question background's height minus 50 scaled units, because the
        // text is rotated 90 degrees and wraps along the screen's vertical axis.
        mQuoteText = new Text(100 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y, RM.Font_SansNarrow_s20, "", 512, new TextOptions(AutoWrap.WORDS, RM.gameScreenResources.QuestionBG.getHeight() - RM.GAME_SCALE * 50f, HorizontalAlign.LEFT), RM.VBOM);
        mQuoteText.setScale(RM.GAME_SCALE);
        mQuoteText.setRotation(90f);
        attachChild(mQuoteText);

        mQuoteAuthor = new Text(40 * RM.GAME_SCALE, RM.CAMERA_CENTER_Y, RM.Font_OpenSans_s21, "", 512, new TextOptions(AutoWrap.WORDS, RM.gameScreenResources.QuestionBG.getHeight() - RM.GAME_SCALE * 50f, HorizontalAlign.RIGHT), RM.VBOM);
        mQuoteAuthor.setScale(RM.GAME_SCALE);
        mQuoteAuthor.setRotation(90f);
        attachChild(mQuoteAuthor);

        mQuoteXModifier = new MoveXModifier(1.4f, -30 * RM.GAME_SCALE, mQuoteText.getX(), EaseCubicOut.getInstance());
        Helper.addModifier(mQuoteText, mQuoteXModifier);

        mQuoteAuthorXModifier = new MoveXModifier(1.7f, -30 * RM.GAME_SCALE, mQuoteAuthor.getX(), EaseCubicOut.getInstance());
        Helper.addModifier(mQuoteAuthor, mQuoteAuthorXModifier);

        mButtonPlayAgainMoveXModifier = new MoveXModifier(1f, -30 * RM.GAME_SCALE, RM.CAMERA_WIDTH - 275f * RM.GAME_SCALE, EaseCubicOut.getInstance());
        mButtonPlayAgainMoveXModifier.addModifierListener(mButtonModifierListener);
        Helper.addModifier(mPlayAgainButton, mButtonPlayAgainMoveXModifier);

        mButtonExitMoveXModifier = new MoveXModifier(1.5f, -30 * RM.GAME_SCALE, RM.CAMERA_WIDTH - 245f * RM.GAME_SCALE, EaseCubicOut.getInstance());
        Helper.addModifier(mExitButton, mButtonExitMoveXModifier);

        mButtonShareMoveXModifier = new MoveXModifier(1.5f, -30 * RM.GAME_SCALE, SHARE_BUTTON_X, EaseCubicOut.getInstance());
        Helper.addModifier(mShareButton, mButtonShareMoveXModifier);

        // Shrinks the prize from three times size down to GAME_SCALE over one second, so each new
        // prize value pops in.
        mPrizeTextScaleModifier = new ScaleModifier(1, 3, RM.GAME_SCALE, EaseStrongOut.getInstance());
        Helper.addModifier(mPrize, mPrizeTextScaleModifier);

        mYourPrizeTextScaleModifier = new ScaleModifier(0.5f, 2.3f, RM.GAME_SCALE, EaseStrongOut.getInstance());
        Helper.addModifier(mYourPrizeText, mYourPrizeTextScaleModifier);

        ((Scene) getParent()).registerTouchArea(mPlayAgainButton);
        ((Scene) getParent()).registerTouchArea(mExitButton);
        ((Scene) getParent()).registerTouchArea(mShareButton);


        // The observer stores the prize both as text for display and as a long for sharing. A
        // prize string that is not a whole number makes Long.valueOf throw NumberFormatException.
        GameController.getInstance().registerGameOverObserver(new IGameOverObserver() {
            @Override
            public void setPrize(String prize) {
                prizes = Long.valueOf(prize);
                mPrize.setText(prize);
            }
        });
    }

    @Override
    public void recreateTexts() {

    }

    /**
     * Runs after setQuote in toggle, so the quote modifier is reset to end at the quote's freshly
     * computed X. The argument-free resets replay the slide-ins and scales with the values they
     * were created with.
     */
    private void startAnimation() {
        mQuoteText.setIgnoreUpdate(false);
        mQuoteXModifier.reset(1.4f, -30 * RM.GAME_SCALE, mQuoteText.getX());
        mQuoteAuthor.setIgnoreUpdate(false);
        mQuoteAuthorXModifier.reset(1.7f, -30 * RM.GAME_SCALE, mQuoteAuthor.getX());
        mYourPrizeText.setIgnoreUpdate(false);
        mYourPrizeTextScaleModifier.reset();
        mPrize.setIgnoreUpdate(false);
        mPrizeTextScaleModifier.reset();
        mPlayAgainButton.setIgnoreUpdate(false);
        mExitButton.setIgnoreUpdate(false);
        mShareButton.setIgnoreUpdate(false);
        mButtonPlayAgainMoveXModifier.reset();
        mButtonExitMoveXModifier.reset();
        mButtonShareMoveXModifier.reset();
    }

    private void setQuote() {
        mQuote.loadQuote();
        mQuoteText.setText("\"" + mQuote.mQouteText + "\"");
        mQuoteAuthor.setText(mQuote.mQuoteAuthor);
        // The quote and author are rotated, so their heights run along X. The quote is placed
        // right next to the author, on the far side of it. Example: with GAME_SCALE 1, author X
        // 40, author height 30 and quote height 100, the quote's X becomes 40 + 15 + 50 = 105.
        mQuoteText.setX(mQuoteAuthor.getX() + mQuoteAuthor.getHeight() / 2f * RM.GAME_SCALE + mQuoteText.getHeight() / 2f * RM.GAME_SCALE);
    }

    private void buttonStateSwitch() {
        if (GameController.getInstance().getGame().games_count == 0) mPlayAgainButton.setEnabled(false);
        else mPlayAgainButton.setEnabled(true);
    }

    /**
     * Whichever way it is toggled, all three buttons end with enabled equal to pToggle. On show,
     * the play-again listener then disables two of them again until the slide-in finishes.
     */
    @Override
    public void toggle(boolean pToggle) {
        if (pToggle) {
            MusicManager.play(MusicManager.MAIN_THEME_GAME_OVER);
            buttonStateSwitch();
            Helper.show(this);
            setQuote();
            startAnimation();
            mShareButton.setEnabled(false);
            // Example: the first and second displays only raise the counter; the third reaches 3,
            // shows the interstitial if one is loaded, and resets the counter to 0.
            adCount++;
            if (adCount >= 3) {
                if (AdManager.getInstance().isInterstitialAdLoaded())
                    AdManager.getInstance().show(BaseGameActivity.BaseGameActivityLink, 1);
                adCount = 0;
            }
        } else {
            // Returns the share button to its off-screen start, so the next slide-in begins from
            // the same spot.
            mShareButton.setX(-30f * RM.GAME_SCALE);
            mShareButton.setEnabled(true);
            MusicManager.stop(MusicManager.MAIN_THEME_GAME_OVER);
            Helper.hide(this);
        }
        mPlayAgainButton.setEnabled(pToggle);
        mExitButton.setEnabled(pToggle);
        mShareButton.setEnabled(pToggle);
    }

    /**
     * Registers another observer with the same body as the one added in onAttached.
     */
    public void RegisterGameOverObserver() {
        GameController.getInstance().registerGameOverObserver(new IGameOverObserver() {
            @Override
            public void setPrize(String prize) {
                prizes = Long.valueOf(prize);
                mPrize.setText(prize);
            }
        });
    }

    @Override
    public void onDetached() {
        // Button fields become null, so toggle and the listeners need onAttached to run again
        // first. They leave the main scene's touch areas, where onAttached registered them.
        MainUIScene.getInstance().unregisterTouchArea(mPlayAgainButton);
        MainUIScene.getInstance().unregisterTouchArea(mExitButton);
        MainUIScene.getInstance().unregisterTouchArea(mShareButton);
        detachChildren();
        mPlayAgainButton.setOnClickListener(null);
        mPlayAgainButton = null;
        mExitButton.setOnClickListener(null);
        mExitButton = null;
        mShareButton.setOnClickListener(null);
        mShareButton = null;
    }

}
