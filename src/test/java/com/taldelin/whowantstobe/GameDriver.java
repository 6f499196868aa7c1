package com.taldelin.whowantstobe;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.GoogleApiClient;
import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.google_play_services.GooglePlayServicesManager;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.objects.CGAnswerButton;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Drives the game as a player and its host do: the host's part (a device with OpenGL ES 2, a media
 * player that knows the game's audio), the launcher activity, taps on the render view, the back
 * key and the looper clock. It reads the screen back from the engine's scene graph.
 */
public final class GameDriver {

    public final ResourceManager RM = ResourceManager.getInstance();
    public ActivityController<MainPreLoader> preLoader;
    public ActivityController<BaseGameActivity> game;

    /** The host's part: what a device and its decoders provide. */
    public static void setUpHost(boolean pGles2) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = pGles2 ? 0x20000 : 0x10000;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setDeviceConfigurationInfo(info);
        // Tracks are reported an hour long: a looping track that ends inside a test makes
        // Robolectric's player post its completion events again on every loop.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /** Starts the launcher activity and follows it into the game; returns once the menu shows. */
    public GameDriver launch() {
        setUpHost(true);
        preLoader = Robolectric.buildActivity(MainPreLoader.class).setup();
        Intent started = shadowOf(preLoader.get()).getNextStartedActivity();
        game = Robolectric.buildActivity(BaseGameActivity.class, started).setup();
        waitFor(() -> Scenes.isMainMenuScreen(), 20);
        idle(1);
        return this;
    }

    public BaseGameActivity activity() {
        return game.get();
    }

    public GameController gc() {
        return GameController.getInstance();
    }

    /** The Play Games client the game holds; the stand-in's getters read back what was reported. */
    public GoogleApiClient gamesClient() {
        try {
            Field f = GameController.class.getDeclaredField("googlePlayServicesManager");
            f.setAccessible(true);
            return ((GooglePlayServicesManager) f.get(gc())).getApiClient();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void idle(double pSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
    }

    public void waitFor(BooleanSupplier pCondition, double pMaxSeconds) {
        for (double t = 0; t < pMaxSeconds; t += 0.1) {
            if (pCondition.getAsBoolean()) return;
            idle(0.1);
        }
        if (!pCondition.getAsBoolean()) throw new AssertionError("timed out; screen: " + screen());
    }

    /** Waits until the screen with this id is shown and the fade into it is over. */
    public void waitForScreen(int pScreenId) {
        waitFor(() -> Scenes.getCurrentScreenID() == pScreenId, 10);
        idle(1.5);
    }

    public void back() {
        long t = SystemClock.uptimeMillis();
        activity().dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        activity().dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        idle(1.5);
    }

    // ---------------------------------------------
    // Reading the screen
    // ---------------------------------------------

    /** Every entity drawn now: the scene, then the HUD's child scene (the slides) on top. */
    public List<IEntity> shown() {
        List<IEntity> out = new ArrayList<>();
        collect(RM.ENGINE.getScene(), out);
        Camera camera = RM.ENGINE.getCamera();
        if (camera.hasHUD()) collect(camera.getHUD(), out);
        return out;
    }

    private static void collect(IEntity pEntity, List<IEntity> pOut) {
        if (pEntity == null || !pEntity.isVisible()) return;
        pOut.add(pEntity);
        for (int i = 0; i < pEntity.getChildCount(); i++) collect(pEntity.getChildByIndex(i), pOut);
        if (pEntity instanceof Scene) collect(((Scene) pEntity).getChildScene(), pOut);
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (IEntity e : shown())
            if (e instanceof Text && ((Text) e).getText().length() > 0) out.add(((Text) e).getText());
        return out;
    }

    /** The shown texts drawn on the topmost sprite that shows this region. */
    public List<String> textsOn(ITextureRegion pRegion) {
        IEntity sprite = find(pRegion);
        List<String> out = new ArrayList<>();
        for (IEntity e : shown())
            if (e instanceof Text && ((Text) e).getText().length() > 0)
                for (IEntity p = e.getParent(); p != null; p = p.getParent())
                    if (p == sprite) out.add(((Text) e).getText());
        return out;
    }

    public boolean showsText(String pPart) {
        for (String s : texts()) if (s.contains(pPart)) return true;
        return false;
    }

    /** The shown sprites' regions by their field names in the resource manager. */
    public List<String> sprites() {
        List<String> out = new ArrayList<>();
        for (IEntity e : shown())
            if (e instanceof Sprite) {
                String name = regionName(((Sprite) e).getTextureRegion());
                if (e instanceof ButtonSprite && !((ButtonSprite) e).isEnabled()) name += " (disabled)";
                out.add(name);
            }
        return out;
    }

    public String screen() {
        return "screen " + Scenes.getCurrentScreenID() + " " + sprites() + " " + texts();
    }

    public String regionName(ITextureRegion pRegion) {
        for (Object holder : new Object[] {RM.splashScreenResources, RM.menuScreenResources, RM.gameScreenResources})
            for (Field f : holder.getClass().getFields()) {
                try {
                    if (f.get(holder) == pRegion) return f.getName();
                } catch (IllegalAccessException ignored) {
                }
            }
        return "?";
    }

    /** The shown sprites that currently show this region, in drawing order. */
    public List<Sprite> findAll(ITextureRegion pRegion) {
        List<Sprite> out = new ArrayList<>();
        for (IEntity e : shown())
            if (e instanceof Sprite && ((Sprite) e).getTextureRegion() == pRegion) out.add((Sprite) e);
        return out;
    }

    /** The topmost shown sprite that currently shows this region. */
    public Sprite find(ITextureRegion pRegion) {
        List<Sprite> all = findAll(pRegion);
        if (all.isEmpty()) throw new AssertionError("not shown: " + regionName(pRegion) + "; " + screen());
        return all.get(all.size() - 1);
    }

    public boolean shows(ITextureRegion pRegion) {
        return !findAll(pRegion).isEmpty();
    }

    /** The number the game screen's timer digits show (the tens only when shown). */
    public int timerShown() {
        int value = 0;
        for (Sprite digit : findAll(RM.gameScreenResources.mDigitsTextureRegion))
            value = value * 10 + ((TiledSprite) digit).getCurrentTileIndex();
        return value;
    }

    /** The value of a setting in the app's settings.xml. */
    public String setting(String pName) throws Exception {
        Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(activity().getFilesDir(), "settings.xml"));
        return ((Element) xml.getElementsByTagName(pName).item(0)).getAttribute("value");
    }

    // ---------------------------------------------
    // Taps
    // ---------------------------------------------

    public void tap(ITextureRegion pRegion) {
        tap(find(pRegion));
    }

    /** A tap at the entity's centre, through the render view. */
    public void tap(IEntity pEntity) {
        float[] scene = pEntity.convertLocalCoordinatesToSceneCoordinates(pEntity.getWidth() / 2, pEntity.getHeight() / 2);
        View view = renderView();
        Camera camera = RM.ENGINE.getCamera();
        float x = (scene[0] - camera.getXMin()) * view.getWidth() / camera.getWidth();
        float y = (camera.getYMin() + camera.getHeight() - scene[1]) * view.getHeight() / camera.getHeight();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(0.05);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(0.1);
    }

    // ---------------------------------------------
    // A round, as a player starts and plays it
    // ---------------------------------------------

    /** From the main menu: play, the game's tile, the round type, three hints, play. */
    public void startRound(ITextureRegion pGameLogo, boolean pRisky, ITextureRegion... pHints) {
        tap(RM.menuScreenResources.MenuPlayButtonNormal);
        waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
        tap(pGameLogo);
        waitForScreen(Scenes.SELECT_GAME_TYPE_SCREEN_ID);
        tap(pRisky ? RM.menuScreenResources.GameTypeRiskyButton : RM.menuScreenResources.GameTypeNormalButton);
        waitForScreen(Scenes.SELECT_HINT_SCREEN_ID);
        for (ITextureRegion hint : pHints) {
            tap(hint);
            idle(1);
        }
        tap(RM.menuScreenResources.PlayGameButtonActive);
        waitForScreen(Scenes.GAME_SCREEN_ID);
    }

    public void startRound() {
        startRound(RM.menuScreenResources.GameLogo_Millionaire, false, RM.menuScreenResources.Icon5050Hint,
                RM.menuScreenResources.IconAudienceHelpHint, RM.menuScreenResources.IconCallFriendHint);
    }

    public int rightAnswer() {
        return gc().getGame().mQuestion.rightAnswer;
    }

    public int question() {
        return gc().getGame().mCurrentQuestionCount;
    }

    /** The answer button 0..3 (A..D): the one that carries that letter. */
    public CGAnswerButton answerButton(int pAnswer) {
        ITextureRegion[] letters = {RM.gameScreenResources.AButtonText, RM.gameScreenResources.BButtonText,
                RM.gameScreenResources.CButtonText, RM.gameScreenResources.DButtonText};
        return (CGAnswerButton) find(letters[pAnswer]).getParent();
    }

    public void answer(int pAnswer) {
        tap(answerButton(pAnswer));
        idle(4);
    }

    public void answerRight() {
        answer(rightAnswer());
    }

    public void answerWrong() {
        answer((rightAnswer() + 1) % 4);
    }

    private RenderSurfaceView renderView() {
        return findView(activity().getWindow().getDecorView());
    }

    private static RenderSurfaceView findView(View pView) {
        if (pView instanceof RenderSurfaceView) return (RenderSurfaceView) pView;
        if (pView instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                RenderSurfaceView v = findView(((ViewGroup) pView).getChildAt(i));
                if (v != null) return v;
            }
        return null;
    }
}
