/*
 * Hosts every menu and game screen inside one long-lived singleton scene, and switches between
 * them with a fade. onLoadScene builds the background, the main-menu content, the screen manager's
 * screens, the slides and the fade overlay, but only once the graphics are loaded. show records
 * the target screen ID in Scenes and runs the fade. Halfway through the fade, changeScreenStuff
 * reads that ID and tells ScreenManager which screen to display; when the fade ends, interaction
 * is turned back on. onUnloadScene undoes the loading and clears both loaded flags, so a later
 * onLoadScene builds everything again.
 */
package com.taldelin.whowantstobe.presentation.ui.scenes;

import android.view.KeyEvent;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.ICGListener;
import com.taldelin.whowantstobe.domain.helpers.ShowDialog;
import com.taldelin.whowantstobe.presentation.interfaces.IManagedScene;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.managers.ScreenManager;
import com.taldelin.whowantstobe.presentation.objects.FadeScreen;
import com.taldelin.whowantstobe.presentation.ui.screens.MainMenuSceneStuff;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;

public class MainUIScene extends IManagedScene {

    private ResourceManager RM = ResourceManager.getInstance();

    /**
     * Lazily created by getInstance; the private constructor means every caller shares this one
     * scene.
     */
    private static MainUIScene INSTANCE;
    public FadeScreen mFadeScreen;
    /**
     * Static, so it outlives any single load; onLoadScene sets it and onUnloadScene clears it, and
     * the update loop is skipped while it is false.
     */
    private static boolean isLoaded = false;
    /**
     * Both fade callbacks are built once in the constructor and reused by every call to show.
     */
    private ICGListener mFadeScreenFinishedCallback;
    private ICGListener mFadeScreenMiddleCallback;

    private MainUIScene() {
        // The value passed to IManagedScene is not used anywhere else in this class.
        super(0.1f);
        setBackgroundEnabled(false);
        setTouchAreaBindingOnActionDownEnabled(true);
        mFadeScreenFinishedCallback = new ICGListener() {
            @Override
            public void call() {
                setInteract(true);
            }
        };
        mFadeScreenMiddleCallback = new ICGListener() {
            @Override
            public void call() {
                changeScreenStuff();
            }
        };
    }

    @Override
    public void onLoadScene() {
        // Runs the setup only on the first load with graphics ready; if the graphics are not
        // loaded yet, nothing is attached and isLoaded stays false, so a later call can try again.
        if (!isLoaded) {
            if (RM.isGFXLoaded) {
                Sprite spr = new Sprite(RM.CAMERA_CENTER_X, RM.CAMERA_CENTER_Y, RM.menuScreenResources.MenuBG, RM.VBOM);
                spr.setScale(RM.BG_SCALE);
                spr.setIgnoreUpdate(true);
                attachChild(spr);
                attachChild(MainMenuSceneStuff.getInstance());
                // The screen manager attaches its screens after the background and menu, so they
                // draw above them.
                ScreenManager.attachTo(this);
                SlideManager.getInstance().create();
                SlideManager.getInstance().createForMainUI();
                isLoaded = true;
                ScreenManager.isLoaded = true;
                // Attached last so the fade overlay draws above every screen it covers.
                mFadeScreen = new FadeScreen(Color.BLACK);
                attachChild(mFadeScreen);
            }
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Until loading has finished, children and modifiers get no update ticks.
        if (isLoaded) super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void onHideScene() {
    }

    public static MainUIScene getInstance() {
        if (INSTANCE == null) INSTANCE = new MainUIScene();
        return INSTANCE;
    }

    @Override
    public Scene onLoadingScreenLoadAndShown() {
        return null;
    }

    public void changeScreenStuff() {
        if (Scenes.isMainMenuScreen()) {
            ScreenManager.showMainMenuScreen();
        } else if (Scenes.isSelectHintScreen()) {
            ScreenManager.showSelectHintScreen();
        } else if (Scenes.isGameScreen()) {
            ScreenManager.showGameScreen();
        } else if (Scenes.isGameOverScreen()) {
            ScreenManager.showGameOverScreen();
        } else if (Scenes.isSelectGameAltScreen()) {
            ScreenManager.showSelectGameAltScreen();
        } else if (Scenes.isSelectGameTypeScreen()) {
            ScreenManager.showSelectGameTypeScreen();
        }
    }

    /**
     * The screen ID is stored before the fade starts because changeScreenStuff reads it from
     * Scenes at the fade's midpoint, not from the argument. Input stays blocked until the fade has
     * finished, so a second key press or tap cannot start an overlapping fade.
     */
    public void show(int pScreen) {
        Scenes.setCurrentScreen(pScreen);
        setInteract(false);
        mFadeScreen.start(mFadeScreenMiddleCallback, mFadeScreenFinishedCallback);
    }

    @Override
    public void onLoadingScreenUnloadAndHidden() {

    }

    @Override
    public void onShowScene() {
        // The main menu screen is opened directly, with no fade and without touching the
        // interaction flag.
        Scenes.setCurrentScreen(Scenes.MAIN_MENU_SCREEN_ID);
        changeScreenStuff();
    }

    @Override
    public int getSceneID() {
        return -1;
    }

    @Override
    public void onUnloadScene() {
        // Detaches everything and drops the slides and menu textures, then clears the loaded flags
        // so onLoadScene rebuilds the scene from scratch.
        detachChildren();
        clearEntityModifiers();
        clearTouchAreas();
        clearUpdateHandlers();
        SlideManager.getInstance().destroy();
        RM.menuScreenResources.Unload();
        RM.CAMERA.setHUD(null);
        isLoaded = false;
        ScreenManager.isLoaded = false;
    }

    /**
     * Returns true only when the key is Back and interaction is allowed; any other key, or Back
     * during a fade, returns false. Open slides take the Back press first. Otherwise each screen
     * either steps back one level (hint selection goes to game type, game type goes to the
     * alternate game selection) or returns to the main menu. The main menu and game screens open a
     * dialog instead.
     */
    @Override
    public boolean onKeyDown(int pKeyCode) {
        boolean result = true;
        if (pKeyCode == KeyEvent.KEYCODE_BACK && mCanInteract) {
            if (SlideManager.getInstance().isActive()) {
                SlideManager.getInstance().onBackPressed();
            } else {
                switch (Scenes.getCurrentScreenID()) {
                    case Scenes.MAIN_MENU_SCREEN_ID:
                        if (GameController.getInstance().isShowRateDialog()) {
                            ShowDialog.showRateDialog(this);
                        } else {
                            ShowDialog.exitGame(this);
                        }
                        break;
                    case Scenes.SELECT_GAME_SCREEN_ID:
                        show(Scenes.MAIN_MENU_SCREEN_ID);
                        break;
                    case Scenes.SELECT_HINT_SCREEN_ID:
                        show(Scenes.SELECT_GAME_TYPE_SCREEN_ID);
                        break;
                    case Scenes.GAME_SCREEN_ID:
                        ShowDialog.endGameWithoutMoney(this);
                        break;
                    case Scenes.GAME_OVER_SCREEN_ID:
                        show(Scenes.MAIN_MENU_SCREEN_ID);
                        break;
                    case Scenes.SELECT_GAME_SCREEN_ALT_ID:
                        show(Scenes.MAIN_MENU_SCREEN_ID);
                        break;
                    case Scenes.SELECT_GAME_TYPE_SCREEN_ID:
                        show(Scenes.SELECT_GAME_SCREEN_ALT_ID);
                        break;
                    default:
                        break;
                }
            }
        } else result = false;
        return result;
    }

}
