/*
 * Builds a carousel for choosing a game inside a menu scene: each game index gets a logo button, a
 * price sprite and a counter badge, and the screen also has two arrow buttons, a balance label and
 * a dimmed backing strip. onAttached creates and attaches these children and registers the buttons
 * as touch areas on the parent Scene, then hides them with toggle(false). Later, toggle(true)
 * shows the carousel at index 0. Arrow taps go to changeGame, which slides the current and next
 * sets along Y using reusable MoveYModifiers, then refreshes the texts, the arrows and which logo
 * accepts taps. mCurrentGame is the shared state that every refresh reads.
 */
package com.taldelin.whowantstobe.presentation.ui.screens;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.IScreenStuff;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.SoundsManager;
import com.taldelin.whowantstobe.presentation.objects.CGButtonSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class SelectGameSceneStuff extends Entity implements IScreenStuff {

    /**
     * Filled lazily by getInstance; every later call returns the same object.
     */
    private static SelectGameSceneStuff INSTANCE;


    // ===========================================================
    // Fields
    // ===========================================================

    private ResourceManager RM = ResourceManager.getInstance();
    private GameController GC = GameController.getInstance();


    /**
     * Read once when the object is built, and used as the last valid index rather than as a
     * length: every array below has GAMES_COUNT + 1 slots, and every loop runs from 0 through
     * GAMES_COUNT inclusive. For example, a count of 3 gives four entries, indices 0 to 3.
     */
    private int GAMES_COUNT = GC.getGameCountGS();

    /**
     * The layout is rotated, so carousel slides run along Y: this is just past the camera's
     * largest Y by half the scaled HistoryLogo height, which places a sprite of that size fully
     * outside the camera.
     */
    private final float OUT_OF_CAMERA_LEFT = RM.CAMERA_HEIGHT + (RM.menuScreenResources.HistoryLogo.getHeight() / 2) * RM.GAME_SCALE;
    /**
     * The mirror of OUT_OF_CAMERA_LEFT, a negative Y half a scaled logo height below zero.
     */
    private final float OUT_OF_CAMERA_RIGHT = -(RM.menuScreenResources.HistoryLogo.getHeight() / 2) * RM.GAME_SCALE;
    /**
     * The carousel column sits 20 scaled units left of the camera centre; the backing strip,
     * logos, arrows and side sprites are all placed relative to it.
     */
    private final float CENTER_OF_CAMERA_X = RM.CAMERA_CENTER_X - 20 * RM.GAME_SCALE;
    private final float CENTER_OF_CAMERA_Y = RM.CAMERA_CENTER_Y;

    private final float PRICE_POSITION_X = 42 * RM.GAME_SCALE;
    private final float PRICE_POSITION_Y = 120 * RM.GAME_SCALE;

    /**
     * The counter badges sit 120 scaled units below the vertical centre.
     */
    private final float GAMESCOUNT_POSITION_Y = RM.CAMERA_CENTER_Y - 120 * RM.GAME_SCALE;

    private Sprite mTitle;
    private Rectangle mSelectGameBG;

    private Text mBalance; //Баланс
    private Sprite mBalanceBG;

    private CGButtonSprite mSelectGameArrowLeft;//left arrow
    private CGButtonSprite mSelectGameArrowRight;//right arrow
    private CGButtonSprite[] mGamesLogos = new CGButtonSprite[GAMES_COUNT + 1];//logos of Games
    private Sprite[] mGamesPrices = new Sprite[GAMES_COUNT + 1];//logos of buy price

    private Sprite[] mGamesCount = new Sprite[GAMES_COUNT + 1];//Logo of GamesCount
    private Text[] mGamesCountText = new Text[GAMES_COUNT + 1];//text in gamescount

    /**
     * Each sprite keeps one modifier for its whole life; changeGame only resets it with new timing
     * and endpoints instead of creating a new one per slide.
     */
    private final MoveYModifier[] mGamesMod = new MoveYModifier[GAMES_COUNT + 1];//animate logo of game
    private final MoveYModifier[] mPricesMod = new MoveYModifier[GAMES_COUNT + 1];//animate price
    private final MoveYModifier[] mGamesCountMod = new MoveYModifier[GAMES_COUNT + 1];//animate GamesCount
    private int mNextGame;
    private int mCurrentGame;

    // ===========================================================
    // Constructors
    // ===========================================================
    {
        for (int i = 0; i <= GAMES_COUNT; i++) {
            this.mGamesMod[i] = new MoveYModifier(0, 0, 0, EaseQuintOut.getInstance());
            this.mPricesMod[i] = new MoveYModifier(0, 0, 0, EaseQuintOut.getInstance());
            this.mGamesCountMod[i] = new MoveYModifier(0, 0, 0, EaseQuintOut.getInstance());
        }
    }

    /**
     * The first call creates the shared instance; later calls return it.
     */
    public static SelectGameSceneStuff getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SelectGameSceneStuff();
        }
        return INSTANCE;
    }

    public SelectGameSceneStuff() {

    }

    @Override
    public void onAttached() {
        // Every child is created here rather than in the constructor, so each attach builds a
        // fresh set. onDetached removes them again.
        this.mTitle = Helper.createSprite(RM.CAMERA_WIDTH - 50 * RM.GAME_SCALE,
                RM.CAMERA_CENTER_Y,
                RM.menuScreenResources.SelectGameTitle);
        this.attachChild(mTitle);


        // A black strip at 15% opacity, 270 scaled units wide and as tall as the camera, centred
        // on the carousel column. Its width sets where the balance and price sprites go.
        this.mSelectGameBG = new Rectangle(CENTER_OF_CAMERA_X,
                RM.CAMERA_CENTER_Y,
                270 * RM.GAME_SCALE,
                RM.CAMERA_HEIGHT,
                RM.VBOM);
        this.mSelectGameBG.setColor(Color.BLACK);
        this.mSelectGameBG.setAlpha(0.15f);
        this.attachChild(mSelectGameBG);


        //Баланс
        this.mBalanceBG = Helper.createSprite(CENTER_OF_CAMERA_X + mSelectGameBG.getWidth() / 2 + 50 * RM.GAME_SCALE,
                PRICE_POSITION_Y,
                RM.menuScreenResources.BalanceBG);
        this.attachChild(mBalanceBG);
        // Centred inside its background and rotated 90 degrees to match the rotated layout. It is
        // created with room for 10 characters and filled by recreateTexts.
        this.mBalance = new Text(mBalanceBG.getWidth() / 2, mBalanceBG.getHeight() / 2,
                RM.Font_SansNarrow_s35,
                "",
                10,
                new TextOptions(HorizontalAlign.CENTER),
                RM.VBOM);
        this.mBalance.setRotation(90);
        this.mBalanceBG.attachChild(this.mBalance);

        // Both textures of each logo button come from the good id that GC returns for that index.
        for (int i = 0; i <= GAMES_COUNT; i++) {
            this.mGamesLogos[i] = new CGButtonSprite(CENTER_OF_CAMERA_X,
                    CENTER_OF_CAMERA_Y,
                    RM.menuScreenResources.getTextureByID(GC.getGoodIdGS(i)),
                    RM.menuScreenResources.getTextureByID(GC.getGoodIdGS(i)));

            // The listener needs a final copy of the loop index so that each logo starts the game
            // for its own index.
            final int finalI = i;
            this.mGamesLogos[i].setOnClickListener(new ButtonSprite.OnClickListener() {
                @Override
                public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    GC.playGS(finalI);
                }
            });
            this.attachChild(this.mGamesLogos[i]);

            this.mGamesPrices[i] = Helper.createSprite(CENTER_OF_CAMERA_X - mSelectGameBG.getWidth() / 2 - 50 * RM.GAME_SCALE,
                    PRICE_POSITION_Y,
                    RM.menuScreenResources.getPriceByID(GC.getGoodIdGS(i)));
            this.attachChild(this.mGamesPrices[i]);

            this.mGamesCount[i] = Helper.createSprite(CENTER_OF_CAMERA_X - 120 * RM.GAME_SCALE,
                    GAMESCOUNT_POSITION_Y,
                    RM.menuScreenResources.GamesCountBG);
            this.attachChild(this.mGamesCount[i]);
            // The "5" is only the starting text; recreateGamesCount replaces it with the stored
            // count.
            this.mGamesCountText[i] = new Text(this.mGamesCount[i].getWidth() / 2, this.mGamesCount[i].getHeight() / 2 + 2 * RM.GAME_SCALE,
                    RM.Font_SansNarrow_s70,
                    "5",
                    10,
                    new TextOptions(HorizontalAlign.CENTER),
                    RM.VBOM);
            this.mGamesCountText[i].setColor(RM.Color_ShadeOfGray_62_62_62);
            this.mGamesCountText[i].setRotation(90);
            this.mGamesCount[i].attachChild(this.mGamesCountText[i]);
        }

        //Arrows
        this.mSelectGameArrowLeft = new CGButtonSprite(CENTER_OF_CAMERA_X,
                RM.CAMERA_HEIGHT - 80 * RM.GAME_SCALE,
                RM.menuScreenResources.SelectGameArrowLeft,
                RM.menuScreenResources.SelectGameArrowLeft,
                RM.menuScreenResources.SelectGameArrowLeftDisabled);
        this.mSelectGameArrowLeft.setOnClickListener(ArrowLeft_onClick);
        this.attachChild(mSelectGameArrowLeft);

        this.mSelectGameArrowRight = new CGButtonSprite(CENTER_OF_CAMERA_X,
                80 * RM.GAME_SCALE,
                RM.menuScreenResources.SelectGameArrowRight,
                RM.menuScreenResources.SelectGameArrowRight,
                RM.menuScreenResources.SelectGameArrowRightDisabled);
        this.mSelectGameArrowRight.setOnClickListener(ArrowRight_onClick);
        this.attachChild(mSelectGameArrowRight);

        ((Scene) this.getParent()).registerTouchArea(mSelectGameArrowLeft);
        ((Scene) this.getParent()).registerTouchArea(mSelectGameArrowRight);

        for (int i = 0; i <= GAMES_COUNT; i++) {
            ((Scene) this.getParent()).registerTouchArea(this.mGamesLogos[i]);
            Helper.addModifier(this.mGamesLogos[i], this.mGamesMod[i]);
            Helper.addModifier(this.mGamesPrices[i], this.mPricesMod[i]);
            Helper.addModifier(this.mGamesCount[i], this.mGamesCountMod[i]);
        }

        // All sprites are visible when created, so the screen starts hidden until toggle(true).
        recreateTexts();
        toggle(false);
    }

    //Animation scrolling
    private void changeGame(int pNextGameDir) {

        //Move to left
        if (pNextGameDir == -1 && mCurrentGame != 0) {
            // Left is -1. For example, with mCurrentGame 2 the next game is 1: logo 2 slides from
            // the centre to OUT_OF_CAMERA_RIGHT over 0.8 s, and logo 1 jumps to OUT_OF_CAMERA_LEFT
            // and slides into the centre. Prices and counters do the same over 0.6 s. The outgoing
            // sprites are not hidden; they just end up outside the camera.
            mNextGame = mCurrentGame + pNextGameDir;
            if (mNextGame < mCurrentGame) {
                this.mGamesMod[mCurrentGame].reset(0.8f, CENTER_OF_CAMERA_Y, OUT_OF_CAMERA_RIGHT);
                this.mGamesLogos[mNextGame].setY(OUT_OF_CAMERA_LEFT);
                Helper.show(mGamesLogos[mNextGame]);
                this.mGamesMod[mNextGame].reset(0.8f, OUT_OF_CAMERA_LEFT, CENTER_OF_CAMERA_Y);

                this.mPricesMod[mCurrentGame].reset(0.6f, PRICE_POSITION_Y, OUT_OF_CAMERA_RIGHT);
                this.mGamesPrices[mNextGame].setY(OUT_OF_CAMERA_LEFT);
                Helper.show(mGamesPrices[mNextGame]);
                this.mPricesMod[mNextGame].reset(0.6f, OUT_OF_CAMERA_LEFT, PRICE_POSITION_Y);

                this.mGamesCountMod[mCurrentGame].reset(0.6f, GAMESCOUNT_POSITION_Y, OUT_OF_CAMERA_RIGHT);
                this.mGamesCount[mNextGame].setY(OUT_OF_CAMERA_LEFT);
                Helper.show(mGamesCount[mNextGame]);
                this.mGamesCountMod[mNextGame].reset(0.6f, OUT_OF_CAMERA_LEFT, GAMESCOUNT_POSITION_Y);

                this.mCurrentGame = mNextGame;
            }
        }

        //Move to right
        if (pNextGameDir == +1 && mCurrentGame != GAMES_COUNT) {
            // Right is +1 and runs in the opposite direction: the current set leaves towards
            // OUT_OF_CAMERA_LEFT and the next set enters from OUT_OF_CAMERA_RIGHT. The guard stops
            // at the last index, GAMES_COUNT.
            mNextGame = mCurrentGame + pNextGameDir;
            if (mNextGame > mCurrentGame) {
                this.mGamesMod[mCurrentGame].reset(0.8f, CENTER_OF_CAMERA_Y, OUT_OF_CAMERA_LEFT);
                this.mGamesLogos[mNextGame].setY(OUT_OF_CAMERA_RIGHT);
                Helper.show(mGamesLogos[mNextGame]);
                this.mGamesMod[mNextGame].reset(0.8f, OUT_OF_CAMERA_RIGHT, CENTER_OF_CAMERA_Y);

                this.mPricesMod[mCurrentGame].reset(0.6f, PRICE_POSITION_Y, OUT_OF_CAMERA_LEFT);
                this.mGamesPrices[mNextGame].setY(OUT_OF_CAMERA_LEFT);
                Helper.show(mGamesPrices[mNextGame]);
                this.mPricesMod[mNextGame].reset(0.6f, OUT_OF_CAMERA_RIGHT, PRICE_POSITION_Y);

                this.mGamesCountMod[mCurrentGame].reset(0.6f, GAMESCOUNT_POSITION_Y, OUT_OF_CAMERA_LEFT);
                this.mGamesCount[mNextGame].setY(OUT_OF_CAMERA_LEFT);
                Helper.show(mGamesCount[mNextGame]);
                this.mGamesCountMod[mNextGame].reset(0.6f, OUT_OF_CAMERA_RIGHT, GAMESCOUNT_POSITION_Y);

                this.mCurrentGame = mNextGame;
            }
        }

        // Runs even when nothing moved, for example at either end. recreateTexts must come after
        // the show calls above so that a bought game's counter badge is hidden again.
        recreateTexts();
        updateArrowsButton();
        for (int i = 0; i <= GAMES_COUNT; i++) {
            this.mGamesLogos[i].setEnabled(i == this.mCurrentGame);
        }
    }

    /**
     * The left arrow is disabled at index 0 and the right arrow at index GAMES_COUNT. With a
     * single game, both are disabled.
     */
    private void updateArrowsButton() {
        if (this.mCurrentGame == 0) {
            this.mSelectGameArrowLeft.disable();
        } else {
            this.mSelectGameArrowLeft.enable();
        }

        if (this.mCurrentGame == GAMES_COUNT) {
            this.mSelectGameArrowRight.disable();
        } else {
            this.mSelectGameArrowRight.enable();
        }
    }

    /**
     * Snaps the carousel without animation: only the current index is shown at its resting
     * positions. Marking every modifier finished stops any slide still in progress from moving
     * sprites away from these positions.
     */
    private void updateStuffOnce() {
        for (int i = 0; i <= GAMES_COUNT; i++) {
            if (i != this.mCurrentGame) {
                Helper.hide(this.mGamesLogos[i]);
                Helper.hide(this.mGamesPrices[i]);
                Helper.hide(this.mGamesCount[i]);
            } else {
                Helper.show(this.mGamesLogos[i]);
                Helper.show(this.mGamesPrices[i]);
                Helper.show(this.mGamesCount[i]);

                this.mGamesLogos[i].setY(CENTER_OF_CAMERA_Y);
                this.mGamesPrices[i].setY(PRICE_POSITION_Y);
                this.mGamesCount[i].setY(GAMESCOUNT_POSITION_Y);
            }
            this.mGamesMod[i].mFinished = true;
            this.mPricesMod[i].mFinished = true;
            this.mGamesCountMod[i].mFinished = true;
        }

        updateArrowsButton();
    }

    private void showSelectGameStuff() {
        // Only the shown logo takes taps; the hidden ones are stacked at the same centre.
        for (int i = 0; i <= GAMES_COUNT; i++) {
            this.mGamesLogos[i].setEnabled(i == this.mCurrentGame);
        }
        updateStuffOnce();
    }

    @Override
    public void recreateTexts() {
        // Converts the balance to its decimal digits before the counters are refreshed.
        this.mBalance.setText(Long.toString(GC.getBalance()));
        recreateGamesCount();
    }

    //Hides the counter of bought games and refreshes the remaining counts
    public void recreateGamesCount() {
        // This only hides badges and never shows them again; showing happens in updateStuffOnce
        // and changeGame. The count text is refreshed for every index, including the hidden ones.
        for (int i = 0; i <= GAMES_COUNT; i++) {
            if (GC.getGameStore().isGameBought(i)) {
                Helper.hide(this.mGamesCount[i]);
            }
            this.mGamesCountText[i].setText(String.valueOf(GC.getGameStore().getGamesReklCount(i)));
        }
    }

    @Override
    public void toggle(boolean pToggle) {
        // Showing always restarts at the first game. recreateTexts runs after showSelectGameStuff
        // so that the counters of bought games are hidden after the snap has shown them.
        if (pToggle) {
            Helper.show(this);
            this.mCurrentGame = 0;
            showSelectGameStuff();
            recreateTexts();
        } else {
            Helper.hide(this);
        }

        // Logos and arrows stay registered as touch areas even while hidden, so they are disabled
        // here to ignore taps when the screen is off; only the shown logo is enabled when it is on.
        for (int i = 0; i <= GAMES_COUNT; i++) {
            this.mGamesLogos[i].setEnabled(pToggle && i == this.mCurrentGame);
        }
        this.mSelectGameArrowLeft.setVisible(pToggle);
        this.mSelectGameArrowLeft.setEnabled(pToggle);

        this.mSelectGameArrowRight.setVisible(pToggle);
        this.mSelectGameArrowRight.setEnabled(pToggle);
    }

    @Override
    public void onDetached() {
        // This removes every child built in onAttached, so the next attach starts from scratch.
        this.detachChildren();
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    private ButtonSprite.OnClickListener ArrowLeft_onClick = new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            SoundsManager.play(SoundsManager.CLOSE_BUTTON);
            changeGame(-1);
        }
    };

    /**
     * Plays the button sound, then moves one game towards the last index.
     */
    private ButtonSprite.OnClickListener ArrowRight_onClick = new ButtonSprite.OnClickListener() {
        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            SoundsManager.play(SoundsManager.CLOSE_BUTTON);
            changeGame(+1);
        }
    };
}
