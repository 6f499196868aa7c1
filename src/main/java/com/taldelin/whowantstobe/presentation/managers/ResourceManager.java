/*
 * Keeps one shared set of screen-layout values and of the fonts, colors, sounds, music tracks and
 * texture regions the game draws with, and loads them from the app's assets through AndEngine.
 * init must run first. It takes the engine, camera, texture, sound and music managers and the
 * asset manager from the activity, derives the game-area size and scale factors from the camera
 * size, and loads sounds and music. LoadResources then fills the menu and game regions, fonts and
 * colors. Each screen's regions sit in an inner holder whose Load reads one texture pack through a
 * shared loader and leaves that pack's region library in a field all holders share. Errors inside
 * the try blocks are logged or dropped rather than passed to the caller.
 */
package com.taldelin.whowantstobe.presentation.managers;

import android.content.res.AssetManager;
import android.util.Log;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.objects.GameEngine;
import com.taldelin.whowantstobe.textures_id.game_sprites;
import com.taldelin.whowantstobe.textures_id.main_menu_sprites;
import com.taldelin.whowantstobe.textures_id.splash_id;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.adt.color.Color;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

/**
 * The single instance is created eagerly and reached through getInstance. The private constructor
 * does nothing, so every field keeps its default until init and the Load methods run. Fields are
 * public and read without getters, so a field read before its load step gives null or zero.
 */
public class ResourceManager
{
    /*
    ***********************************************
    * PROPERTIES
    ***********************************************
    */

    public static final ResourceManager getInstance() {return INSTANCE; }

    /**
     * Built during class initialization. Building it also runs the instance field initializers
     * below, which create the three screen holders and set isGFXLoaded to false.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ResourceManager() {}

    /**
     * Set by init from the activity. The holders pass it to BitmapTextureAtlasTextureRegionFactory
     * when building their tiled atlases, so those loads need init to have run.
     */
    private AssetManager ASSETS;
    /**
     * Taken from the engine in init. It is handed to the TexturePackLoader and used by the holders
     * to build and upload their bitmap atlases.
     */
    private TextureManager TEXTURE_MANAGER;
    /**
     * Read only by loadSounds, which init calls after this and the music manager below are
     * assigned.
     */
    private SoundManager SOUND_MANAGER;
    // AndEngine's music manager, not the same-named class of this package
    private org.andengine.audio.music.MusicManager MUSIC_MANAGER;

    /**
     * Activity passed to init; its engine supplies every manager below and its assets feed the
     * texture loader.
     */
    public LayoutGameActivity gameActivity;
    /**
     * Cast from the activity's engine in init, so that engine must be a GameEngine or the cast
     * throws ClassCastException.
     */
    public GameEngine ENGINE;
    public VertexBufferObjectManager VBOM;
    public Camera CAMERA;
    /**
     * Camera size after Helper.makeEven, kept as float. The center fields below are half of these,
     * truncated to int.
     */
    public float CAMERA_WIDTH;
    public float CAMERA_HEIGHT;
    /**
     * Derived from the adjusted width and height above, not from the raw values passed to init.
     */
    public int CAMERA_CENTER_X;
    public int CAMERA_CENTER_Y;
    /**
     * Factor between the 480x800 reference layout and the game area. init may lower it when the
     * scaled width would exceed the camera width.
     */
    public float GAME_SCALE;
    /**
     * Set in init by Helper.getFitScale from its own reference size; it does not depend on
     * GAME_SCALE.
     */
    public float BG_SCALE;
    /**
     * Also from Helper.getFitScale, with the 480x800 reference that GAME_SCALE uses, but computed
     * without the width clamp applied to GAME_SCALE.
     */
    public float GAME_SCALE_NORMAL;
    /**
     * Game area in pixels. After init the width is never larger than CAMERA_WIDTH: it is either
     * GAME_SCALE * 480 when that fits, or exactly the camera width.
     */
    public int GAME_AREA_WIDTH;
    public int GAME_AREA_HEIGHT;
    /**
     * Bounds derived from GAME_SCALE: 90 percent and 104 percent of it.
     */
    public float BUTTON_SCALE_MIN;
    public float BUTTON_SCALE_MAX;

    /**
     * Cleared at the start of LoadGameScreenGFX and set after either screen's graphics load
     * returns. Unload does not reset it.
     */
    public boolean isGFXLoaded = false;

    // Game Fonts
    public Font Font_OpenSans_s27;
    /**
     * Created and loaded by LoadFonts. The number in each name matches the pixel size passed
     * there, and each font has its own texture.
     */
    public Font Font_OpenSans_s25;
    public Font Font_OpenSans_s21;
    public Font Font_SansNarrow_s17;
    public Font Font_SansNarrow_s20;
    public Font Font_SansNarrow_s35;
    public Font Font_SansNarrow_s26;
    public Font Font_SansNarrowRegular_s26;
    public Font Font_SansNarrow_s75;
    public Font Font_SansNarrow_s70;
    public Font Font_SansNarrowRegular_s35;
    // Game Colors
    public Color Color_ShadeOfGray_62_62_62;
    /**
     * Built by LoadColors. Each name gives the red, green and blue values on a 0 to 255 scale,
     * stored as 0 to 1 floats.
     */
    public Color Color_ShadeOfGray_230_229_234;
    public Color Color_ShadeOfGreen_59_206_40;
    public Color Color_Violet_56_4_100;
    // Game Sounds & Musics
    public Sound Sound_MenuButton;
    /**
     * Sounds are created from mp3 files and the music below from ogg files, both by loadSounds
     * during init.
     */
    public Sound Sound_CloseButton;
    public Sound Sound_ToggleButton;
    public Music Music_MainTheme;
    public Music Music_GameTheme;
    public Music Music_GameTheme_GameOver;
    // Texture Loader
    private TexturePackLoader mTextureLoader;
    /**
     * Region library of the texture pack loaded most recently; mTextureLoader above is created in
     * init. Each holder's Load replaces this library before reading its own regions. A holder
     * therefore has to finish its lookups before another holder loads.
     */
    private TexturePackTextureRegionLibrary mTexturePackLibrary;


    /*
      *********************************************
      * METHODS
      *********************************************
      */
    public void init(float pCameraWidth, float pCameraHeight, LayoutGameActivity pGameActivity)
    {
        // Prepare Engine
        gameActivity = pGameActivity;
        // Every engine-side manager below comes from this one engine instance.
        ENGINE = (GameEngine)gameActivity.getEngine();
        VBOM = ENGINE.getVertexBufferObjectManager();
        CAMERA = ENGINE.getCamera();
        TEXTURE_MANAGER = ENGINE.getTextureManager();
        SOUND_MANAGER = ENGINE.getSoundManager();
        MUSIC_MANAGER = ENGINE.getMusicManager();
        ASSETS = gameActivity.getAssets();
        // One loader shared by all holders. It reads pack files through ASSETS and uploads pack
        // textures through TEXTURE_MANAGER, so both are assigned before it is built.
        mTextureLoader = new TexturePackLoader(ASSETS, TEXTURE_MANAGER);

        // Getting Required Values
        CAMERA_WIDTH = Helper.makeEven((int)pCameraWidth);
        CAMERA_HEIGHT = Helper.makeEven((int)pCameraHeight);
        // Ratios to an 800x480 reference. The larger ratio sizes the game-area height against a
        // 480 reference.
        float mCameraScaleX = pCameraWidth / 800;
        float mCameraScaleY = pCameraHeight / 480;
        // Example: a 400x960 camera gives ratios 0.5 and 2.0, so the height is 2.0 * 480 = 960. An
        // 800x480 camera gives 1.0 and 1.0, so the height is 480.
        GAME_AREA_HEIGHT = (int)(Math.max(mCameraScaleX, mCameraScaleY) * 480);

        // The center uses the adjusted CAMERA_WIDTH and CAMERA_HEIGHT, truncated by the int cast.
        CAMERA_CENTER_X = (int) (CAMERA_WIDTH / 2);
        CAMERA_CENTER_Y = (int) (CAMERA_HEIGHT / 2);
        // The height is measured against an 800 reference here. In the examples, 960 / 800 gives
        // 1.2 and 480 / 800 gives 0.6.
        GAME_SCALE = GAME_AREA_HEIGHT / 800f;

        // GameArea Width may be bigger than Camera Width
        GAME_AREA_WIDTH = (int)(GAME_SCALE * 480);
        // With a scale of 0.6 the width is 288, which fits an 800-wide camera, so nothing changes.
        // With 1.2 the width is 576. If CAMERA_WIDTH is 400, the width is clamped to 400,
        // GAME_SCALE becomes 400 / 480 (about 0.833) and the height is rebuilt as makeEven of 666,
        // keeping the 480:800 proportion.
        if (GAME_AREA_WIDTH > CAMERA_WIDTH)
        {
            GAME_AREA_WIDTH = (int)CAMERA_WIDTH;
            GAME_SCALE = GAME_AREA_WIDTH / 480f;
            // Only this clamped path passes the height through makeEven; in the unclamped path
            // both sizes are plain int truncations.
            GAME_AREA_HEIGHT = Helper.makeEven((int)(GAME_SCALE * 800));
        }

        // Scale relative to a reference resolution of 600x1024.
        BG_SCALE = Helper.getFitScale(600, 1024);

        // Scale relative to a reference resolution of 480x800.
        GAME_SCALE_NORMAL = Helper.getFitScale(480, 800);

        // Computed after the clamp, so they follow the final GAME_SCALE. With 1.2 they are about
        // 1.08 and 1.248.
        BUTTON_SCALE_MIN = GAME_SCALE * 0.9f;
        BUTTON_SCALE_MAX = GAME_SCALE * 1.04f;

        // Runs last because it needs SOUND_MANAGER and MUSIC_MANAGER from above. Audio is
        // therefore ready after init, while graphics wait for LoadResources.
        loadSounds();
    }

    // ************* Public Methods *************
    public void LoadResources()
    {
        // Order affects the shared region library: each Load replaces it, so after these two calls
        // it holds the game pack's library. The splash holder is not loaded by this method.
        LoadMainScreenGFX();
        LoadGameScreenGFX();
        // Fonts and colors do not touch the region library, but LoadFonts reads the engine's font
        // and texture managers, so init must have run.
        LoadFonts();
        LoadColors();
    }
    /**
     * Divides each 0 to 255 component by 255 to get the 0 to 1 floats that Color takes; for
     * example 62 / 255 is about 0.243. Each call creates new Color objects in place of the earlier
     * ones.
     */
    public void LoadColors()
    {
        this.Color_ShadeOfGray_62_62_62 = new Color(62f/255f, 62f/255f, 62f/255f);
        this.Color_ShadeOfGray_230_229_234 = new Color(230f/255f, 229f/255f, 234f/255f);
        this.Color_ShadeOfGreen_59_206_40 = new Color(59f/255f, 206f/255f, 40f/255f);
        this.Color_Violet_56_4_100 = new Color(56f/255f, 4f/255f, 100f/255f);
    }
    /**
     * Each font gets its own 512x512 texture with bilinear filtering, premultiplied alpha and
     * anti-aliasing on, then load() loads it through the managers it was given. One try covers all
     * eleven fonts. If one throws, the error is logged under tag cg and the fonts after it are not
     * created, so they keep earlier values, which are null on a first call.
     */
    public void LoadFonts()
    {
        try
        {
            // FontFactory keeps this base path as static state, so the file names below resolve
            // under fonts/ in the assets and later FontFactory calls also use it.
            FontFactory.setAssetBasePath("fonts/");

            // The only black font; every other font here is white. The white ARGB and ABGR
            // constants both pack all four channels at full value, so they give the same int.
            this.Font_OpenSans_s27 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "OpenSansLight.ttf", 27, true, Color.BLACK_ARGB_PACKED_INT);
            this.Font_OpenSans_s27.load();

            this.Font_OpenSans_s25 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "OpenSansLight.ttf", 25, true, Color.WHITE_ARGB_PACKED_INT);
            this.Font_OpenSans_s25.load();

            this.Font_OpenSans_s21 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "OpenSansLight.ttf", 21, true, Color.WHITE_ARGB_PACKED_INT);
            this.Font_OpenSans_s21.load();

            // The bold SansNarrow fonts use SansNarrowBold.ttf at 17, 20, 35, 26, 75 and 70
            // pixels. The two Regular fonts further down use SansNarrowRegular.ttf at 26 and 35.
            this.Font_SansNarrow_s17 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "SansNarrowBold.ttf", 17, true, Color.WHITE_ABGR_PACKED_INT);
            this.Font_SansNarrow_s17.load();

            this.Font_SansNarrow_s20 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "SansNarrowBold.ttf", 20, true, Color.WHITE_ABGR_PACKED_INT);
            this.Font_SansNarrow_s20.load();

            this.Font_SansNarrow_s35 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "SansNarrowBold.ttf", 35, true, Color.WHITE_ABGR_PACKED_INT);
            this.Font_SansNarrow_s35.load();

            this.Font_SansNarrow_s26 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "SansNarrowBold.ttf", 26, true, Color.WHITE_ABGR_PACKED_INT);
            this.Font_SansNarrow_s26.load();

            this.Font_SansNarrow_s75 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "SansNarrowBold.ttf", 75, true, Color.WHITE_ABGR_PACKED_INT);
            this.Font_SansNarrow_s75.load();

            this.Font_SansNarrow_s70 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "SansNarrowBold.ttf", 70, true, Color.WHITE_ABGR_PACKED_INT);
            this.Font_SansNarrow_s70.load();

            this.Font_SansNarrowRegular_s26 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "SansNarrowRegular.ttf", 26, true, Color.WHITE_ABGR_PACKED_INT);
            this.Font_SansNarrowRegular_s26.load();

            this.Font_SansNarrowRegular_s35 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "SansNarrowRegular.ttf", 35, true, Color.WHITE_ABGR_PACKED_INT);
            this.Font_SansNarrowRegular_s35.load();
        }
        catch (Exception ex)
        {
            // Only the exception text is logged, with no stack trace.
            Log.d("cg", ex.toString());
        }
    }
    /**
     * Unlike LoadGameScreenGFX it does not clear isGFXLoaded first, so the flag keeps its previous
     * value while the menu pack loads.
     */
    public void LoadMainScreenGFX()
    {
        // Loading MainScreen Graphic Resources
        menuScreenResources.Load();

        // Reached only if Load returns normally. Pack and atlas errors are caught inside Load, so
        // the flag can be set here even when some regions did not load.
        LoadCompleted();
    }
    public void LoadGameScreenGFX()
    {
        // Loading GameScreen Graphic Resources
        isGFXLoaded = false;
        // Code reading isGFXLoaded sees false from the line above until LoadCompleted runs.
        gameScreenResources.Load();

        LoadCompleted();
    }
    /**
     * Sets the flag only; nothing about the loaded regions is checked.
     */
    private void LoadCompleted()
    {
        isGFXLoaded = true;
    }
    /**
     * Called only from init. The paths below are relative to the base set here, so the files come
     * from sfx/sounds/ and sfx/music/ in the assets.
     */
    private void loadSounds()
    {
        // Both factories keep these base paths as static state until something sets them again.
        SoundFactory.setAssetBasePath("sfx/");
        MusicFactory.setAssetBasePath("sfx/");

        // One try covers all six files. An IOException on any file prints its stack trace and
        // skips the rest, which keep their earlier values.
        try
        {
            // Each Sound is registered with the engine's SOUND_MANAGER and loaded through the
            // activity reached via BaseGameActivity.BaseGameActivityLink.
            Sound_MenuButton = SoundFactory.createSoundFromAsset(SOUND_MANAGER, BaseGameActivity.BaseGameActivityLink, "sounds/menu_button.mp3");
            Sound_CloseButton = SoundFactory.createSoundFromAsset(SOUND_MANAGER, BaseGameActivity.BaseGameActivityLink, "sounds/close_button.mp3");
            Sound_ToggleButton = SoundFactory.createSoundFromAsset(SOUND_MANAGER, BaseGameActivity.BaseGameActivityLink, "sounds/toggle_button.mp3");

            //  Music Management
            Music_MainTheme = MusicFactory.createMusicFromAsset(MUSIC_MANAGER, BaseGameActivity.BaseGameActivityLink, "music/main_theme.ogg");
            // Three separate Music objects, each registered with the engine's MUSIC_MANAGER.
            Music_GameTheme = MusicFactory.createMusicFromAsset(MUSIC_MANAGER, BaseGameActivity.BaseGameActivityLink, "music/game_theme.ogg");
            Music_GameTheme_GameOver = MusicFactory.createMusicFromAsset(MUSIC_MANAGER, BaseGameActivity.BaseGameActivityLink, "music/main_theme_game_over.ogg");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Runs after the try, so it runs even when creating a sound or track failed. These are
        // this package's SoundsManager and MusicManager classes, not AndEngine's managers.
        SoundsManager.reinit();
        MusicManager.reinit();
    }

    /**
     * Clears Java references only; no unload is called on the fonts, sounds, atlases or pack
     * textures. The music fields, isGFXLoaded and the layout values keep their values.
     */
    public void Unload()
    {
        this.Sound_MenuButton = null;
        this.Sound_CloseButton = null;
        this.Sound_ToggleButton = null;

        this.Font_OpenSans_s27 = null;
        this.Font_OpenSans_s25 = null;
        this.Font_SansNarrow_s17 = null;
        this.Font_SansNarrow_s20 = null;
        this.Font_SansNarrow_s35 = null;
        this.Font_SansNarrow_s26 = null;
        this.Font_SansNarrowRegular_s26 = null;
        this.Font_SansNarrow_s75 = null;

        this.Color_ShadeOfGray_62_62_62 = null;
        this.Color_ShadeOfGray_230_229_234 = null;
        this.Color_ShadeOfGreen_59_206_40 = null;

        // Each holder then drops its own references. Calling a holder's Load again fills them
        // again.
        splashScreenResources.Unload();
        menuScreenResources.Unload();
        gameScreenResources.Unload();
    }

    ////////////////////////////////////// Splash Screen //////////////////////////////////////
    public SplashScreenResources splashScreenResources = new SplashScreenResources();
    /**
     * Inner, non-static class, so it reads the singleton's texture loader and writes the
     * singleton's shared library field.
     */
    public class SplashScreenResources
    {
        /**
         * Pack loaded from gfx/splash.xml. It stays referenced until Unload sets it to null.
         */
        public TexturePack texturePack;
        public ITextureRegion mSplashScreenTextureRegion;

        /**
         * Needs init to have run, since mTextureLoader is created there.
         */
        public void Load()
        {
            try
            {
                // The splash pack's library replaces the shared one. Exceptions are ignored, so on
                // failure SPLASH_ID is looked up in whichever library was set earlier.
                texturePack = ResourceManager.this.mTextureLoader.loadFromAsset("gfx/splash.xml", "gfx/");
                // The library is taken only after loadTexture succeeds, so a failed upload leaves
                // the shared library unchanged.
                texturePack.loadTexture();
                ResourceManager.this.mTexturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
            }
            catch (Exception ex)
            {
            }

            // If no pack has loaded yet, the shared library is still null and this call throws
            // NullPointerException.
            mSplashScreenTextureRegion = ResourceManager.this.mTexturePackLibrary.get(splash_id.SPLASH_ID);
        }

        /**
         * Clears only this holder's fields; the shared library keeps pointing at whichever pack
         * loaded last.
         */
        public void Unload()
        {
            texturePack = null;
            mSplashScreenTextureRegion = null;
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////// Menu Screen //////////////////////////////////////
    public MenuScreenResources menuScreenResources = new MenuScreenResources();
    /**
     * Holds the main-menu regions. Most come from one texture pack; the two toggle images come
     * from separate bitmap atlases built at load time.
     */
    public class MenuScreenResources
    {
        public TexturePack texturePack;
        public ITextureRegion MenuBG;
        public ITextureRegion LogoBG;
        public ITextureRegion Logo;
        public ITextureRegion MenuPlayButtonNormal;
        public ITextureRegion MenuPlayButtonPushed;
        public ITextureRegion MenuQuickGameButtonNormal;
        public ITextureRegion MenuQuickGameButtonPushed;
        public ITextureRegion MenuAchievementsButtonNormal;
        public ITextureRegion MenuAchievementsButtonPushed;
        public ITextureRegion MenuLeaderboardsButtonNormal;
        public ITextureRegion MenuLeaderboardsButtonPushed;
        public ITextureRegion MenuSettingsButton;
        public ITextureRegion MenuHowToPlayButton;
        public ITextureRegion MenuLeaderBoardsButton;
        public ITextureRegion CloseArrowButton;
        public ITextureRegion SelectGameTitle;
        public ITextureRegion SelectGameArrowLeft;
        public ITextureRegion SelectGameArrowLeftDisabled;
        public ITextureRegion SelectGameArrowRight;
        public ITextureRegion SelectGameArrowRightDisabled;
        public ITextureRegion MillionaireLogo;
        public ITextureRegion HistoryLogo;
        public ITextureRegion MusicLogo;
        public ITextureRegion GameLogo_Millionaire;
        public ITextureRegion GameLogo_History;
        public ITextureRegion GameLogo_Music;
        public ITextureRegion GameLogo_Literature;
        public ITextureRegion GameLogo_Soon;
        public ITextureRegion GamePriceBG;
        public ITextureRegion GamesCountPlateBG;
        public ITextureRegion BalanceBG;
        public ITextureRegion PlayPrice;
        public ITextureRegion HistoryPrice;
        public ITextureRegion MusicPrice;
        public ITextureRegion GamesCountBG;
        public ITextureRegion RateAppTitle;
        public ITextureRegion RateAppButtonNormal;
        public ITextureRegion RateAppButtonPushed;
        public ITextureRegion SettingsBG;
        public ITextureRegion SelectGameTypeInfo;
        public ITextureRegion SelectGameTypeBG;
        public ITextureRegion SelectGameTypeDescriptionBG;
        public ITextureRegion GameTypeNormalButton;
        public ITextureRegion GameTypeRiskyButton;
        public ITextureRegion SelectGameTypeTitle;
        public ITextureRegion SelectHintTitle;
        public ITextureRegion SelectHintInfo;
        public ITextureRegion EmptyHintBG;
        public ITextureRegion Desc5050Hint;
        public ITextureRegion DescAudienceHelpHint;
        public ITextureRegion DescCallFriendHint;
        public ITextureRegion DescChangeQuestionHint;
        public ITextureRegion DescMakeMistakeHint;
        public ITextureRegion Icon5050Hint;
        public ITextureRegion IconAudienceHelpHint;
        public ITextureRegion IconCallFriendHint;
        public ITextureRegion IconChangeQuestionHint;
        public ITextureRegion IconMakeMistakeHint;
        public ITextureRegion PlayGameButtonActive;
        public ITextureRegion PlayGameButtonPushed;
        public ITextureRegion PlayGameButtonUnactive;
        public ITextureRegion DialogBG;
        public ITextureRegion CancelButton;
        public ITextureRegion OKButton;
        public ITextureRegion ExitButton;
        public ITextureRegion RateAppButton;
        public ITextureRegion WatchAdButton;
        /**
         * Each atlas is 512x512 and holds one two-frame image; the matching tiled region indexes
         * those frames as 0 and 1.
         */
        public BuildableBitmapTextureAtlas mToggleButtonTextureAtlas;
        public ITiledTextureRegion mToggleButtonTextureRegion;
        public BuildableBitmapTextureAtlas mSignInGoogleToggleButtonTextureAtlas;
        public ITiledTextureRegion mSignInGoogleToggleButtonTextureRegion;

        /**
         * Runs three stages in order: load the pack and replace the shared library, look up every
         * region by id, then build the two tiled atlases. The lookups run even when the pack load
         * threw, against whatever library an earlier load left.
         */
        public void Load()
        {
            try
            {
                // Both the pack description and its images are read from gfx/mainMenuSprites/.
                texturePack = ResourceManager.this.mTextureLoader.loadFromAsset("gfx/mainMenuSprites/main_menu_sprites.xml", "gfx/mainMenuSprites/");
                texturePack.loadTexture();
                ResourceManager.this.mTexturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
            }
            catch (Exception ex)
            {
                // On failure only the exception text is logged and the lookups below still run.
                Log.d("cg", ex.toString());
            }

            // Region ids in main_menu_sprites.xml, named in textures_id.main_menu_sprites.
            MenuBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.BG_ID);
            SettingsBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.SETTINGSBGBG_ID);
            LogoBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.LOGOBG_ID);
            Logo = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.LOGO_ID);
            MenuPlayButtonNormal = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MENUPLAYBUTTONNORMAL_ID);
            MenuPlayButtonPushed = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MENUPLAYBUTTONPUSHED_ID);
            MenuQuickGameButtonNormal = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.BUTTON_QUICKGAME_NORMAL_ID);
            MenuQuickGameButtonPushed = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.BUTTON_QUICKGAME_PUSHED_ID);
            MenuAchievementsButtonNormal = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MENUACHIEVEMENTSBUTTONNORMAL_ID);
            MenuAchievementsButtonPushed = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MENUACHIEVEMENTSBUTTONPUSHED_ID);
            MenuLeaderboardsButtonNormal = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MENULEADERBORDSBUTTONNORMAL_ID);
            MenuLeaderboardsButtonPushed = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MENULEADERBOARDSBUTTONPUSHED_ID);
            MenuSettingsButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MENUBUTTONSETTINGS_ID);
            MenuHowToPlayButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.BUTTON_HOWTOPLAY_ID);
            MenuLeaderBoardsButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.BUTTON_LEADERBOARDS_ID);
            CloseArrowButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.CLOSEARROEBUTTONNORMAL_ID);
            RateAppTitle = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.RATE_APP_TEXT_ID);
            RateAppButtonNormal = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.RATE_APP_BUTTON_NORMAL_ID);
            RateAppButtonPushed = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.RATE_APP_BUTTON_PUSHED_ID);
            SelectGameTitle = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.CHOOSEGAMETEXT_ID);
            SelectGameArrowLeft = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.ARROWLEST_ID);
            SelectGameArrowLeftDisabled = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.ARROWLEFTDISABLE_ID);
            SelectGameArrowRight = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.ARROWRIGHT_ID);
            SelectGameArrowRightDisabled = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.ARROWRIGHTDISABLE_ID);
            MillionaireLogo = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MILLIONAIRELOGO_ID);
            HistoryLogo = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.HISTORYLOGO_ID);
            MusicLogo = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MUSICLOGO_ID);
            // These five logos are separate regions from MillionaireLogo, HistoryLogo and
            // MusicLogo above, which are the ones getTextureByID returns.
            GameLogo_Millionaire = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.GAME_MILLIONAIRECLASSIC_ID);
            GameLogo_History = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.GAME_HISTORY_ID);
            GameLogo_Music = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.GAME_MUSIC_ID);
            GameLogo_Literature = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.GAME_LITERATURE_ID);
            GameLogo_Soon = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.GAME_SOON_ID);
            GamePriceBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.PRICEPLATE_ID);
            GamesCountPlateBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.GAMESCOUNTPLATE_ID);
            BalanceBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.POINTSBG_ID);
            // These three regions are returned by getPriceByID.
            PlayPrice = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.PLAYPRICE_ID);
            HistoryPrice = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.HISTORYPRICE_ID);
            MusicPrice = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.MUSICPRICE_ID);
            GamesCountBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.GAMESCOUNTBG_ID);
            SelectGameTypeInfo = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.TEXT_SELECTGAMETYPE_ID);
            SelectGameTypeBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.BGTYPE_SELECTGAMETYPE_ID);
            SelectGameTypeDescriptionBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.BGTYPE_DESCRIPTIONGAMETYPE_ID);
            GameTypeNormalButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.TEXT_SELECTGAMETYPE_NORMAL_ID);
            GameTypeRiskyButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.TEXT_SELECTGAMETYPE_RISKY_ID);
            SelectGameTypeTitle = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.TITLE_SELECTGAMETYPE_ID);
            SelectHintTitle = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.SELECTHINTSTEXT_ID);
            SelectHintInfo = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.SELECTHINTINFOTEXT_ID);
            EmptyHintBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.EMPTYHINTBG_ID);
            Desc5050Hint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DESC5050HINT_ID);
            DescAudienceHelpHint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DESCAUDIENCEHELPHINT_ID);
            DescCallFriendHint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DESCCALLFRIENDHINT_ID);
            DescChangeQuestionHint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DESCCHANGEQUESTIONHINT_ID);
            DescMakeMistakeHint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DESCMAKEMISTAKEHINT_ID);
            Icon5050Hint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.ICON5050HINT_ID);
            IconAudienceHelpHint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.ICONAUDIENCEHELPHINT_ID);
            IconCallFriendHint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.ICONCALLFRIENDHINT_ID);
            IconChangeQuestionHint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.ICONCHANGEQUESTIONHINT_ID);
            IconMakeMistakeHint = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.ICONMAKEMISTAKEHINT_ID);
            PlayGameButtonActive = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.PLAYGAMEHINTACTIVE_ID);
            PlayGameButtonPushed = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.PLAYGAMEHINTPUSHED_ID);
            PlayGameButtonUnactive = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.PLAYGAMEHINTUNACTIVE_ID);
            DialogBG = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DIALOGBG_ID);
            CancelButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DIALOGCANCELBUTTON_ID);
            OKButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DIALOGOKBUTTON_ID);
            ExitButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DIALOGEXITBUTTON_ID);
            RateAppButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DIALOGRATEBUTTON_ID);
            WatchAdButton = ResourceManager.this.mTexturePackLibrary.get(main_menu_sprites.DIALOGWATCHADBUTTON_ID);

            // Static base path for the factory, so the two images below load from gfx/buttons/.
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            // The atlas is buildable: the image is only placed on it when build runs below, and
            // the region is sized from the image file here.
            mToggleButtonTextureAtlas = new BuildableBitmapTextureAtlas(ResourceManager.this.TEXTURE_MANAGER, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // 1 column by 2 rows, so the image is split into two frames stacked vertically, with
            // tile 0 on top.
            mToggleButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mToggleButtonTextureAtlas, ResourceManager.this.ASSETS, "buttons/toggle_button_sprites.png", 1, 2);

            try
            {
                // The builder uses no border spacing and 1 pixel each of source spacing and
                // padding. build places the image, then loadTexture uploads the atlas, so build
                // has to come first. If build throws, for example when the image does not fit, the
                // error is dropped and loadTexture is skipped.
                mToggleButtonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                ResourceManager.this.TEXTURE_MANAGER.loadTexture(mToggleButtonTextureAtlas);
            }
            catch (Exception exception)
            {}

            // The same steps for the sign-in toggle image, which is also split into two vertical
            // frames.
            mSignInGoogleToggleButtonTextureAtlas = new BuildableBitmapTextureAtlas(ResourceManager.this.TEXTURE_MANAGER, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            mSignInGoogleToggleButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSignInGoogleToggleButtonTextureAtlas, ResourceManager.this.ASSETS, "buttons/google_signInOut.png", 1, 2);

            try
            {
                mSignInGoogleToggleButtonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                ResourceManager.this.TEXTURE_MANAGER.loadTexture(mSignInGoogleToggleButtonTextureAtlas);
            }
            catch (Exception exception)
            {}
        }

        /**
         * Maps a game index to a logo: 0 gives MillionaireLogo, 1 gives HistoryLogo, 2 gives
         * MusicLogo and 3 gives HistoryLogo again. Any other value, negatives included, returns
         * null. For example, getTextureByID(1) and getTextureByID(3) return the same region.
         */
        public ITextureRegion getTextureByID(int pID)
        {
            switch (pID)
            {
                case 0:
                    return MillionaireLogo;
                case 1:
                    return HistoryLogo;
                case 2:
                    return MusicLogo;
                case 3:
                    return HistoryLogo;
            }
            return null;
        }
        /**
         * Uses the same index scheme as getTextureByID: 0 gives PlayPrice, 1 and 3 give
         * HistoryPrice, and 2 gives MusicPrice. Other values return null, and so does any index
         * after Unload has cleared these fields.
         */
        public ITextureRegion getPriceByID(int pID)
        {
            switch (pID)
            {
                case 0:
                    return PlayPrice;
                case 1:
                    return HistoryPrice;
                case 2:
                    return MusicPrice;
                case 3:
                    return HistoryPrice;
            }
            return null;
        }

        /**
         * Sets references to null so later reads see null until Load runs again. The atlases are
         * not unloaded from the texture manager here.
         */
        public void Unload()
        {
            texturePack = null;
            MenuBG = null;
            SettingsBG = null;
            LogoBG = null;
            Logo = null;
            MenuPlayButtonNormal = null;
            MenuPlayButtonPushed = null;
            MenuQuickGameButtonNormal = null;
            MenuQuickGameButtonPushed = null;
            MenuAchievementsButtonNormal = null;
            MenuAchievementsButtonPushed = null;
            MenuLeaderboardsButtonNormal = null;
            MenuLeaderboardsButtonPushed = null;
            MenuSettingsButton = null;
            MenuHowToPlayButton = null;
            MenuLeaderBoardsButton = null;
            CloseArrowButton = null;
            SelectGameTitle = null;
            SelectGameArrowLeft = null;
            SelectGameArrowLeftDisabled = null;
            SelectGameArrowRight = null;
            SelectGameArrowRightDisabled = null;
            MillionaireLogo = null;
            HistoryLogo = null;
            MusicLogo = null;
            GameLogo_Millionaire = null;
            GameLogo_History = null;
            GameLogo_Music = null;
            GameLogo_Literature = null;
            GameLogo_Soon = null;
            GamePriceBG = null;
            GamesCountPlateBG = null;
            BalanceBG = null;
            PlayPrice = null;
            HistoryPrice = null;
            MusicPrice = null;
            SelectGameTypeInfo = null;
            SelectGameTypeBG = null;
            SelectGameTypeDescriptionBG = null;
            GameTypeNormalButton = null;
            GameTypeRiskyButton = null;
            SelectHintTitle = null;
            EmptyHintBG = null;
            Desc5050Hint = null;
            DescAudienceHelpHint = null;
            DescCallFriendHint = null;
            DescChangeQuestionHint = null;
            DescMakeMistakeHint = null;
            Icon5050Hint = null;
            IconAudienceHelpHint = null;
            IconCallFriendHint = null;
            IconChangeQuestionHint = null;
            IconMakeMistakeHint = null;
            PlayGameButtonActive = null;
            PlayGameButtonPushed = null;
            PlayGameButtonUnactive = null;
            DialogBG = null;
            CancelButton = null;
            OKButton = null;
            mToggleButtonTextureAtlas = null;
            mToggleButtonTextureRegion = null;
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////// Game Screen //////////////////////////////////////
    public GameScreenResources gameScreenResources = new GameScreenResources();
    /**
     * Holds the in-game regions. Most come from one texture pack, read as in the menu holder, and
     * two tiled atlases hold the answer-button and digit images.
     */
    public class GameScreenResources
    {
        public TexturePack texturePack;
        public BuildableBitmapTextureAtlas mAnswerButtonTextureAtlas;
        public ITiledTextureRegion mAnswerButtonTextureRegion;
        public BuildableBitmapTextureAtlas mDigitsTextureAtlas;
        /**
         * Ten frames from a 1 by 10 grid, one frame per row.
         */
        public ITiledTextureRegion mDigitsTextureRegion;
        public ITextureRegion TimerBG;
        public ITextureRegion QuestionBG;
        public ITextureRegion ShowQuestionTableButtonActive;
        public ITextureRegion ShowQuestionTableButtonPushed;
        public ITextureRegion PickUpMoneyButtonActive;
        public ITextureRegion PickUpMoneyButtonPushed;
        public ITextureRegion ExitGameButtonActive;
        public ITextureRegion ExitGameButtonPushed;
        public ITextureRegion Icon5050Hint;
        public ITextureRegion Icon5050HintPushed;
        public ITextureRegion Icon5050HintUnactive;
        public ITextureRegion IconAudienceHelpHint;
        public ITextureRegion IconAudienceHelpHintPushed;
        public ITextureRegion IconAudienceHelpHintUnactive;
        public ITextureRegion IconCallFriendHint;
        public ITextureRegion IconCallFriendHintPushed;
        public ITextureRegion IconCallFriendHintUnactive;
        public ITextureRegion IconChangeQuestionHint;
        public ITextureRegion IconChangeQuestionHintPushed;
        public ITextureRegion IconChangeQuestionHintUnactive;
        public ITextureRegion IconMakeMistakeHint;
        public ITextureRegion IconMakeMistakeHintPushed;
        public ITextureRegion IconMakeMistakeHintUnactive;
        public ITextureRegion AButtonText;
        public ITextureRegion BButtonText;
        public ITextureRegion CButtonText;
        public ITextureRegion DButtonText;
        public ITextureRegion CloseQuestionListButton;
        /**
         * One region per prize row of the question list. The Lifeline variants below cover every
         * row except 1000000.
         */
        public ITextureRegion QuestionList100;
        public ITextureRegion QuestionList200;
        public ITextureRegion QuestionList300;
        public ITextureRegion QuestionList500;
        public ITextureRegion QuestionList1000;
        public ITextureRegion QuestionList2000;
        public ITextureRegion QuestionList4000;
        public ITextureRegion QuestionList8000;
        public ITextureRegion QuestionList15000;
        public ITextureRegion QuestionList30000;
        public ITextureRegion QuestionList60000;
        public ITextureRegion QuestionList125000;
        public ITextureRegion QuestionList250000;
        public ITextureRegion QuestionList500000;
        public ITextureRegion QuestionList1000000;
        public ITextureRegion QuestionList100Lifeline;
        public ITextureRegion QuestionList200Lifeline;
        public ITextureRegion QuestionList300Lifeline;
        public ITextureRegion QuestionList500Lifeline;
        public ITextureRegion QuestionList1000Lifeline;
        public ITextureRegion QuestionList2000Lifeline;
        public ITextureRegion QuestionList4000Lifeline;
        public ITextureRegion QuestionList8000Lifeline;
        public ITextureRegion QuestionList15000Lifeline;
        public ITextureRegion QuestionList30000Lifeline;
        public ITextureRegion QuestionList60000Lifeline;
        public ITextureRegion QuestionList125000Lifeline;
        public ITextureRegion QuestionList250000Lifeline;
        public ITextureRegion QuestionList500000Lifeline;
        /**
         * Region looked up from the pack's LISTQUESTIONSCHECKER id.
         */
        public ITextureRegion QuestionListMarker;
        public ITextureRegion ChatBG;
        public ITextureRegion AudienceHelpBG;
        public ITextureRegion AudienceHelpGrid;
        public ITextureRegion AudienceHelpA;
        public ITextureRegion AudienceHelpB;
        public ITextureRegion AudienceHelpC;
        public ITextureRegion AudienceHelpD;
        public ITextureRegion AudienceHelpProgressBar;
        public ITextureRegion AudienceHelpCloseButton;
        public ITextureRegion GameOverBG;
        public ITextureRegion GameOverYourPrizeText;
        public ITextureRegion GameOverTitle;
        public ITextureRegion GameOverExitButtonNormal;
        public ITextureRegion GameOverExitButtonPushed;
        public ITextureRegion GameOverTryAgainButtonNormal;
        public ITextureRegion GameOverTryAgainButtonPushed;
        public ITextureRegion GameOverTryAgainButtonDisabled;
        public ITextureRegion ShareWithFriendsNormal;
        public ITextureRegion ShareWithFriendsPushed;
        public ITextureRegion TitleSelectSumm;
        public ITextureRegion ButtonSelectSumm_Normal;
        public ITextureRegion ButtonSelectSumm_Pushed;

        /**
         * Runs the same three stages as the menu holder's Load, using
         * gfx/gameSprites/game_sprites.xml. When it returns after a successful pack load, the
         * shared library holds this pack's regions.
         */
        public void Load()
        {
            try
            {
                // Both the pack description and its images are read from gfx/gameSprites/.
                texturePack = ResourceManager.this.mTextureLoader.loadFromAsset("gfx/gameSprites/game_sprites.xml", "gfx/gameSprites/");
                texturePack.loadTexture();
                ResourceManager.this.mTexturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
            }
            catch (Exception ex)
            {
                // As in the menu load, only the text is logged and the lookups still run against
                // the previously set library.
                Log.d("cg", ex.toString());
            }

            // Region ids in game_sprites.xml, named in textures_id.game_sprites.
            TimerBG = ResourceManager.this.mTexturePackLibrary.get(game_sprites.TIMERBG_ID);
            QuestionBG = ResourceManager.this.mTexturePackLibrary.get(game_sprites.QUESTIONBG_ID);
            ShowQuestionTableButtonActive = ResourceManager.this.mTexturePackLibrary.get(game_sprites.SHOWQUESTIONLISTBUTTONACTIVE_ID);
            ShowQuestionTableButtonPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.SHOWQUESTIONLISTBUTTONPUSHED_ID);
            PickUpMoneyButtonActive = ResourceManager.this.mTexturePackLibrary.get(game_sprites.PICKUPMONEYBUTTONACTIVE_ID);
            PickUpMoneyButtonPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.PICKUPMONEYBUTTONPUSHED_ID);
            ExitGameButtonActive = ResourceManager.this.mTexturePackLibrary.get(game_sprites.EXITGAMEBUTTONACTIVE_ID);
            // This button's pushed look uses the EXITGAMEBUTTONPUSHED2 region;
            // EXITGAMEBUTTONPUSHED is used for the game-over exit button further down.
            ExitGameButtonPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.EXITGAMEBUTTONPUSHED2_ID);
            ButtonSelectSumm_Normal = ResourceManager.this.mTexturePackLibrary.get(game_sprites.BUTTON_SUMM_NORMAL_ID);
            ButtonSelectSumm_Pushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.BUTTON_SUMM_PUSHED_ID);
            TitleSelectSumm = ResourceManager.this.mTexturePackLibrary.get(game_sprites.TEXT_SELECTSUMM_ID);
            Icon5050Hint = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICON5050HINT_ID);
            Icon5050HintPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICON5050HINTPUSHED_ID);
            Icon5050HintUnactive = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICON5050HINTUNACTIVE_ID);
            IconAudienceHelpHint = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONAUDIENCEHELPHINT_ID);
            IconAudienceHelpHintPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONAUDIENCEHELPHINTPUSHED_ID);
            IconAudienceHelpHintUnactive = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONAUDIENCEHELPHINTUNACTIVE_ID);
            IconCallFriendHint = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONCALLFRIENDHINT_ID);
            IconCallFriendHintPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONCALLFRIENDHINTPUSHED_ID);
            IconCallFriendHintUnactive = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONCALLFRIENDHINTUNACTIVE_ID);
            IconChangeQuestionHint = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONCHANGEQUESTIONHINT_ID);
            IconChangeQuestionHintPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONCHANGEQUESTIONHINTPUSHED_ID);
            IconChangeQuestionHintUnactive = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONCHANGEQUESTIONHINTUNACTIVE_ID);
            IconMakeMistakeHint = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONMAKEMISTAKEHINT_ID);
            IconMakeMistakeHintPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONMAKEMISTAKEHINTPUSHED_ID);
            IconMakeMistakeHintUnactive = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ICONMAKEMISTAKEHINTUNACTIVE_ID);
            AButtonText = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ANSWERBUTTONACHAR_ID);
            BButtonText = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ANSWERBUTTONBCHAR_ID);
            CButtonText = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ANSWERBUTTONCCHAR_ID);
            DButtonText = ResourceManager.this.mTexturePackLibrary.get(game_sprites.ANSWERBUTTONDCHAR_ID);
            // The white close arrow; AudienceHelpCloseButton below uses the separate right-facing
            // region.
            CloseQuestionListButton = ResourceManager.this.mTexturePackLibrary.get(game_sprites.CLOSEARROWWHITE_ID);
            // The pack names the plain 500 row LISTQUESTIONS400. The 1000000 row has no lifeline
            // variant.
            QuestionList100 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS100_ID);
            QuestionList200 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS200_ID);
            QuestionList300 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS300_ID);
            QuestionList500 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS400_ID);
            QuestionList1000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS1000_ID);
            QuestionList2000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS2000_ID);
            QuestionList4000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS4000_ID);
            QuestionList8000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS8000_ID);
            QuestionList15000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS15000_ID);
            QuestionList30000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS30000_ID);
            QuestionList60000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS60000_ID);
            QuestionList125000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS125000_ID);
            QuestionList250000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS250000_ID);
            QuestionList500000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS500000_ID);
            QuestionList1000000 = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS1000000_ID);
            QuestionList100Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS100LIFELINE_ID);
            QuestionList200Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS200LIFELINE_ID);
            QuestionList300Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS300LIFELINE_ID);
            QuestionList500Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS500LIFELINE_ID);
            QuestionList1000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS1000LIFELINE_ID);
            QuestionList2000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS2000LIFELINE_ID);
            QuestionList4000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS4000LIFELINE_ID);
            QuestionList8000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS8000LIFELINE_ID);
            QuestionList15000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS15000LIFELINE_ID);
            QuestionList30000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS30000LIFELINE_ID);
            QuestionList60000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS60000LIFELINE_ID);
            QuestionList125000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS125000LIFELINE_ID);
            QuestionList250000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS250000LIFELINE_ID);
            QuestionList500000Lifeline = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONS500000LIFELINE_ID);
            QuestionListMarker = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LISTQUESTIONSCHECKER_ID);
            ChatBG = ResourceManager.this.mTexturePackLibrary.get(game_sprites.CHATBG_ID);
            AudienceHelpBG = ResourceManager.this.mTexturePackLibrary.get(game_sprites.AUDIENCEHELPGB_ID);
            AudienceHelpGrid = ResourceManager.this.mTexturePackLibrary.get(game_sprites.AUDIENCEHELPGRID_ID);
            AudienceHelpA = ResourceManager.this.mTexturePackLibrary.get(game_sprites.AUDIENCEHELPA_ID);
            AudienceHelpB = ResourceManager.this.mTexturePackLibrary.get(game_sprites.AUDIENCEHELPB_ID);
            AudienceHelpC = ResourceManager.this.mTexturePackLibrary.get(game_sprites.AUDIENCEHELPC_ID);
            AudienceHelpD = ResourceManager.this.mTexturePackLibrary.get(game_sprites.AUDIENCEHELPD_ID);
            AudienceHelpProgressBar = ResourceManager.this.mTexturePackLibrary.get(game_sprites.AUDIENCEHELPPROGRESSBAR_ID);
            AudienceHelpCloseButton = ResourceManager.this.mTexturePackLibrary.get(game_sprites.CLOSEARROWWHITERIGHT_ID);
            // The game-over background uses the LIGHTINGAMEOVER region.
            GameOverBG = ResourceManager.this.mTexturePackLibrary.get(game_sprites.LIGHTINGAMEOVER_ID);
            GameOverYourPrizeText = ResourceManager.this.mTexturePackLibrary.get(game_sprites.YOURPRIZETEXT_ID);
            GameOverTitle = ResourceManager.this.mTexturePackLibrary.get(game_sprites.GAMEOVERTITLE_ID);
            GameOverExitButtonNormal = ResourceManager.this.mTexturePackLibrary.get(game_sprites.EXITGAMEBUTTON_ID);
            GameOverExitButtonPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.EXITGAMEBUTTONPUSHED_ID);
            GameOverTryAgainButtonNormal = ResourceManager.this.mTexturePackLibrary.get(game_sprites.PLAYAGAINBUTTON_ID);
            GameOverTryAgainButtonPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.PLAYAGAINBUTTONPUSHED_ID);
            GameOverTryAgainButtonDisabled = ResourceManager.this.mTexturePackLibrary.get(game_sprites.PLAYAGAINBUTTONDISABLED_ID);
            ShareWithFriendsNormal = ResourceManager.this.mTexturePackLibrary.get(game_sprites.SHAREBUTTONNORMAL_ID);
            ShareWithFriendsPushed = ResourceManager.this.mTexturePackLibrary.get(game_sprites.SHAREBUTTONPUSHED_ID);

            // Sets the static base path again, so the answer buttons load from gfx/buttons/ and
            // the digits from gfx/gameSprites/.
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            mAnswerButtonTextureAtlas = new BuildableBitmapTextureAtlas(ResourceManager.this.TEXTURE_MANAGER, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // 3 columns by 1 row, so there are three frames side by side, with indices 0 to 2
            // running left to right.
            mAnswerButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnswerButtonTextureAtlas, ResourceManager.this.ASSETS, "buttons/answer_button_sprites.png", 3, 1);

            try
            {
                // As in the menu holder, build places the image and loadTexture uploads it. An
                // error from either is dropped, and the upload is skipped if build throws.
                mAnswerButtonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                ResourceManager.this.TEXTURE_MANAGER.loadTexture(mAnswerButtonTextureAtlas);
            }
            catch (Exception exception)
            {}

            mDigitsTextureAtlas = new BuildableBitmapTextureAtlas(ResourceManager.this.TEXTURE_MANAGER, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // 1 column by 10 rows, so there are ten stacked frames, with indices 0 to 9 running
            // top to bottom.
            mDigitsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mDigitsTextureAtlas, ResourceManager.this.ASSETS, "gameSprites/digits_sprites.png", 1, 10);

            try
            {
                // Same builder settings as the other atlases: no border spacing and 1 pixel each
                // of spacing and padding.
                mDigitsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                ResourceManager.this.TEXTURE_MANAGER.loadTexture(mDigitsTextureAtlas);
            }
            catch (Exception exception)
            {}
        }

        /**
         * Sets references to null so later reads see null until Load runs again. Texture memory is
         * not released here.
         */
        public void Unload()
        {
            texturePack = null;
            TimerBG = null;
            QuestionBG = null;
            ShowQuestionTableButtonActive = null;
            ShowQuestionTableButtonPushed = null;
            PickUpMoneyButtonActive = null;
            PickUpMoneyButtonPushed = null;
            ExitGameButtonActive = null;
            ExitGameButtonPushed = null;
            Icon5050Hint = null;
            Icon5050HintPushed = null;
            Icon5050HintUnactive = null;
            IconAudienceHelpHint = null;
            IconAudienceHelpHintPushed = null;
            IconAudienceHelpHintUnactive = null;
            IconCallFriendHintPushed = null;
            IconCallFriendHintUnactive = null;
            IconCallFriendHint = null;
            IconChangeQuestionHintPushed = null;
            IconChangeQuestionHintUnactive = null;
            IconChangeQuestionHint = null;
            IconMakeMistakeHintPushed = null;
            IconMakeMistakeHintUnactive = null;
            IconMakeMistakeHint = null;
            AButtonText = null;
            BButtonText = null;
            CButtonText = null;
            DButtonText = null;
            CloseQuestionListButton = null;
            QuestionList100 = null;
            QuestionList200 = null;
            QuestionList300 = null;
            QuestionList500 = null;
            QuestionList1000 = null;
            QuestionList2000 = null;
            QuestionList4000 = null;
            QuestionList8000 = null;
            QuestionList15000 = null;
            QuestionList30000 = null;
            QuestionList60000 = null;
            QuestionList125000 = null;
            QuestionList250000 = null;
            QuestionList500000 = null;
            QuestionList1000000 = null;
            QuestionList100Lifeline = null;
            QuestionList200Lifeline = null;
            QuestionList300Lifeline = null;
            QuestionList500Lifeline = null;
            QuestionList1000Lifeline = null;
            QuestionList2000Lifeline = null;
            QuestionList4000Lifeline = null;
            QuestionList8000Lifeline = null;
            QuestionList15000Lifeline = null;
            QuestionList30000Lifeline = null;
            QuestionList60000Lifeline = null;
            QuestionList125000Lifeline = null;
            QuestionList250000Lifeline = null;
            QuestionList500000Lifeline = null;
            QuestionListMarker = null;
            ChatBG = null;
            AudienceHelpBG = null;
            AudienceHelpGrid = null;
            AudienceHelpA = null;
            AudienceHelpB = null;
            AudienceHelpC = null;
            AudienceHelpD = null;
            AudienceHelpProgressBar = null;
            AudienceHelpCloseButton = null;
            GameOverBG = null;
            GameOverTitle = null;
            GameOverExitButtonNormal = null;
            GameOverExitButtonPushed = null;
            GameOverTryAgainButtonNormal = null;
            GameOverTryAgainButtonPushed = null;
            mAnswerButtonTextureAtlas = null;
            mAnswerButtonTextureRegion = null;
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////
}
