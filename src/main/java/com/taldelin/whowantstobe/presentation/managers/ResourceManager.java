package com.taldelin.whowantstobe.presentation.managers;

import android.content.res.AssetManager;
import android.util.Log;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.objects.GameEngine;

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
 * Singleton holding the engine handles, the screen layout values and every font, color, sound,
 * music and texture region. The texture regions are grouped per screen in inner holder classes.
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
     * Created eagerly when the class is initialised. The engine fields stay null until init is
     * called, while the three screen holders below already exist.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

    private ResourceManager() {}

    private AssetManager ASSETS;
    private TextureManager TEXTURE_MANAGER;
    private SoundManager SOUND_MANAGER;
    // AndEngine's music manager, not the same-named class of this package
    private org.andengine.audio.music.MusicManager MUSIC_MANAGER;

    public LayoutGameActivity gameActivity;
    public GameEngine ENGINE;
    public VertexBufferObjectManager VBOM;
    public Camera CAMERA;
    public float CAMERA_WIDTH;
    public float CAMERA_HEIGHT;
    public int CAMERA_CENTER_X;
    public int CAMERA_CENTER_Y;
    public float GAME_SCALE;
    public float BG_SCALE;
    public float GAME_SCALE_NORMAL;
    public int GAME_AREA_WIDTH;
    public int GAME_AREA_HEIGHT;
    public float BUTTON_SCALE_MIN;
    public float BUTTON_SCALE_MAX;

    public boolean isGFXLoaded = false;

    // Game Fonts
    public Font Font_OpenSans_s27;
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
    public Color Color_ShadeOfGray_230_229_234;
    public Color Color_ShadeOfGreen_59_206_40;
    public Color Color_Violet_56_4_100;
    // Game Sounds & Musics
    public Sound Sound_MenuButton;
    public Sound Sound_CloseButton;
    public Sound Sound_ToggleButton;
    public Music Music_MainTheme;
    public Music Music_GameTheme;
    public Music Music_GameTheme_GameOver;
    // Texture Loader
    private TexturePackLoader mTextureLoader;
    /**
     * Every screen shares this field. Each screen's Load replaces it with its own pack's library
     * and reads region ids from it straight away. After LoadResources it refers to the game screen
     * pack. If a pack fails to load, the field keeps the previous library (null before any load),
     * and the lookups that follow read from that one.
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
        // The engine must be a GameEngine; otherwise the cast throws ClassCastException.
        ENGINE = (GameEngine)gameActivity.getEngine();
        VBOM = ENGINE.getVertexBufferObjectManager();
        CAMERA = ENGINE.getCamera();
        TEXTURE_MANAGER = ENGINE.getTextureManager();
        SOUND_MANAGER = ENGINE.getSoundManager();
        MUSIC_MANAGER = ENGINE.getMusicManager();
        ASSETS = gameActivity.getAssets();
        // Every screen Load uses this loader, ASSETS and TEXTURE_MANAGER, so init must run before
        // any Load call; until then they are null.
        mTextureLoader = new TexturePackLoader(ASSETS, TEXTURE_MANAGER);

        // Getting Required Values
        CAMERA_WIDTH = Helper.makeEven((int)pCameraWidth);
        CAMERA_HEIGHT = Helper.makeEven((int)pCameraHeight);
        // These use the raw arguments, not the rounded CAMERA_WIDTH and CAMERA_HEIGHT.
        float mCameraScaleX = pCameraWidth / 800;
        float mCameraScaleY = pCameraHeight / 480;
        // The reference layout is 480 wide and 800 high, yet the width is divided by 800 and the
        // height by 480. In portrait the height ratio wins whenever height / width exceeds 0.6.
        // For 1080x1920 the ratios are 1.35 and 4.0, so the game area starts 4.0 * 480 = 1920
        // high.
        GAME_AREA_HEIGHT = (int)(Math.max(mCameraScaleX, mCameraScaleY) * 480);

        // The centres come from the rounded camera size, truncated to int.
        CAMERA_CENTER_X = (int) (CAMERA_WIDTH / 2);
        CAMERA_CENTER_Y = (int) (CAMERA_HEIGHT / 2);
        // GAME_SCALE maps the 800-high reference onto the game area height. For 1920 this is 2.4,
        // which would make the area 2.4 * 480 = 1152 wide.
        GAME_SCALE = GAME_AREA_HEIGHT / 800f;

        // GameArea Width may be bigger than Camera Width
        GAME_AREA_WIDTH = (int)(GAME_SCALE * 480);
        // Keeps the 480:800 area inside the camera. When the height-driven width overflows, the
        // width is pinned to the camera and the scale and height are derived from it instead. For
        // a 1080x1920 camera: 1152 > 1080, so the width becomes 1080, the scale 1080 / 480 = 2.25
        // and the height 2.25 * 800 = 1800 before Helper.makeEven. The overflow means H * 480 /
        // 800 > W, so the new height, W * 800 / 480, is below the camera height.
        if (GAME_AREA_WIDTH > CAMERA_WIDTH)
        {
            GAME_AREA_WIDTH = (int)CAMERA_WIDTH;
            GAME_SCALE = GAME_AREA_WIDTH / 480f;
            GAME_AREA_HEIGHT = Helper.makeEven((int)(GAME_SCALE * 800));
        }

        // Scale relative to a reference resolution of 600x1024.
        BG_SCALE = Helper.getFitScale(600, 1024);

        // Scale relative to a reference resolution of 480x800.
        GAME_SCALE_NORMAL = Helper.getFitScale(480, 800);

        // The button scale bounds follow the final GAME_SCALE, so they must stay after the
        // overflow correction. At GAME_SCALE 2.25 they are 2.025 and 2.34.
        BUTTON_SCALE_MIN = GAME_SCALE * 0.9f;
        BUTTON_SCALE_MAX = GAME_SCALE * 1.04f;

        // Sounds load at the end of init because they need SOUND_MANAGER and MUSIC_MANAGER, which
        // are assigned above. Graphics and fonts are left to LoadResources.
        loadSounds();
    }

    // ************* Public Methods *************
    public void LoadResources()
    {
        // The order decides which pack mTexturePackLibrary ends on: the game screen's, since it
        // loads last. Fonts and colors do not use the library.
        LoadMainScreenGFX();
        LoadGameScreenGFX();
        LoadFonts();
        LoadColors();
    }
    public void LoadColors()
    {
        // Channels are 0-255 values scaled to the 0..1 range Color takes; 62 / 255 ≈ 0.243.
        this.Color_ShadeOfGray_62_62_62 = new Color(62f/255f, 62f/255f, 62f/255f);
        this.Color_ShadeOfGray_230_229_234 = new Color(230f/255f, 229f/255f, 234f/255f);
        this.Color_ShadeOfGreen_59_206_40 = new Color(59f/255f, 206f/255f, 40f/255f);
        this.Color_Violet_56_4_100 = new Color(56f/255f, 4f/255f, 100f/255f);
    }
    public void LoadFonts()
    {
        try
        {
            // Font names below resolve to fonts/<name>. The base path is static in FontFactory and
            // stays set after this method.
            FontFactory.setAssetBasePath("fonts/");

            // Each font gets its own 512x512 bilinear, premultiplied-alpha texture and is
            // antialiased. load() follows each creation so the font's texture is loaded before
            // use.
            this.Font_OpenSans_s27 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "OpenSansLight.ttf", 27, true, Color.BLACK_ARGB_PACKED_INT);
            this.Font_OpenSans_s27.load();

            this.Font_OpenSans_s25 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "OpenSansLight.ttf", 25, true, Color.WHITE_ARGB_PACKED_INT);
            this.Font_OpenSans_s25.load();

            this.Font_OpenSans_s21 = FontFactory.createFromAsset(ENGINE.getFontManager(), ENGINE.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, BaseGameActivity.BaseGameActivityLink.getAssets(), "OpenSansLight.ttf", 21, true, Color.WHITE_ARGB_PACKED_INT);
            this.Font_OpenSans_s21.load();

            // SansNarrow fonts pass the ABGR constant while OpenSans fonts pass ARGB. For white
            // and black, both packings put alpha in the top byte with equal color channels, so the
            // value is the same.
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
            // A failure on any font is logged under tag "cg" and ends the sequence. The fonts
            // after it keep their previous value, which is null on the first load.
            Log.d("cg", ex.toString());
        }
    }
    public void LoadMainScreenGFX()
    {
        // Loading MainScreen Graphic Resources
        menuScreenResources.Load();

        // Unlike LoadGameScreenGFX, this does not clear isGFXLoaded first, so during a menu load
        // the flag keeps its previous value.
        LoadCompleted();
    }
    public void LoadGameScreenGFX()
    {
        // Loading GameScreen Graphic Resources
        isGFXLoaded = false;
        gameScreenResources.Load();

        // Sets isGFXLoaded even when the pack failed, because Load catches its own exceptions; the
        // flag only tells that Load returned.
        LoadCompleted();
    }
    private void LoadCompleted()
    {
        isGFXLoaded = true;
    }
    private void loadSounds()
    {
        // Both factories resolve below sfx/, so sounds come from sfx/sounds/ and music from
        // sfx/music/.
        SoundFactory.setAssetBasePath("sfx/");
        MusicFactory.setAssetBasePath("sfx/");

        // One try covers all six loads. An IOException stops at the failing file, and the files
        // after it stay unassigned.
        try
        {
            Sound_MenuButton = SoundFactory.createSoundFromAsset(SOUND_MANAGER, BaseGameActivity.BaseGameActivityLink, "sounds/menu_button.mp3");
            Sound_CloseButton = SoundFactory.createSoundFromAsset(SOUND_MANAGER, BaseGameActivity.BaseGameActivityLink, "sounds/close_button.mp3");
            Sound_ToggleButton = SoundFactory.createSoundFromAsset(SOUND_MANAGER, BaseGameActivity.BaseGameActivityLink, "sounds/toggle_button.mp3");

            //  Music Management
            Music_MainTheme = MusicFactory.createMusicFromAsset(MUSIC_MANAGER, BaseGameActivity.BaseGameActivityLink, "music/main_theme.ogg");
            Music_GameTheme = MusicFactory.createMusicFromAsset(MUSIC_MANAGER, BaseGameActivity.BaseGameActivityLink, "music/game_theme.ogg");
            Music_GameTheme_GameOver = MusicFactory.createMusicFromAsset(MUSIC_MANAGER, BaseGameActivity.BaseGameActivityLink, "music/main_theme_game_over.ogg");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // These run whether or not loading succeeded.
        SoundsManager.reinit();
        MusicManager.reinit();
    }

    /**
     * This only drops references. No texture, font or sound is unloaded or released through the
     * engine managers here.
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

        // Each screen holder clears its own references. The holders themselves stay, so Load can
        // be called on them again.
        splashScreenResources.Unload();
        menuScreenResources.Unload();
        gameScreenResources.Unload();
    }

    ////////////////////////////////////// Splash Screen //////////////////////////////////////
    public SplashScreenResources splashScreenResources = new SplashScreenResources();
    /**
     * Kept as an inner class so Load can reach the outer loader and the shared library.
     */
    public class SplashScreenResources
    {
        public TexturePack texturePack;
        public ITextureRegion mSplashScreenTextureRegion;

        public void Load()
        {
            try
            {
                // The splash pack's library replaces the shared one. Exceptions are ignored, so on
                // failure region id 0 is looked up in whichever library was set earlier.
                texturePack = ResourceManager.this.mTextureLoader.loadFromAsset("gfx/splash.xml", "gfx/");
                texturePack.loadTexture();
                ResourceManager.this.mTexturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
            }
            catch (Exception ex)
            {
            }

            mSplashScreenTextureRegion = ResourceManager.this.mTexturePackLibrary.get(0x0);
        }

        public void Unload()
        {
            texturePack = null;
            mSplashScreenTextureRegion = null;
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////// Menu Screen //////////////////////////////////////
    public MenuScreenResources menuScreenResources = new MenuScreenResources();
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
        public BuildableBitmapTextureAtlas mToggleButtonTextureAtlas;
        public ITiledTextureRegion mToggleButtonTextureRegion;
        public BuildableBitmapTextureAtlas mSignInGoogleToggleButtonTextureAtlas;
        public ITiledTextureRegion mSignInGoogleToggleButtonTextureRegion;

        /**
         * Loads the menu pack first, then reads its regions, then builds two separate atlases for
         * the tiled images.
         */
        public void Load()
        {
            try
            {
                texturePack = ResourceManager.this.mTextureLoader.loadFromAsset("gfx/mainMenuSprites/main_menu_sprites.xml", "gfx/mainMenuSprites/");
                texturePack.loadTexture();
                ResourceManager.this.mTexturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
            }
            catch (Exception ex)
            {
                Log.d("cg", ex.toString());
            }

            // These are region ids in main_menu_sprites.xml. They are positions in that pack, not
            // names, so re-exporting the sheet can renumber them, and each id here must be checked
            // against the XML.
            MenuBG = ResourceManager.this.mTexturePackLibrary.get(4);
            SettingsBG = ResourceManager.this.mTexturePackLibrary.get(62);
            LogoBG = ResourceManager.this.mTexturePackLibrary.get(40);
            Logo = ResourceManager.this.mTexturePackLibrary.get(39);
            MenuPlayButtonNormal = ResourceManager.this.mTexturePackLibrary.get(46);
            MenuPlayButtonPushed = ResourceManager.this.mTexturePackLibrary.get(47);
            MenuQuickGameButtonNormal = ResourceManager.this.mTexturePackLibrary.get(9);
            MenuQuickGameButtonPushed = ResourceManager.this.mTexturePackLibrary.get(10);
            MenuAchievementsButtonNormal = ResourceManager.this.mTexturePackLibrary.get(41);
            MenuAchievementsButtonPushed = ResourceManager.this.mTexturePackLibrary.get(42);
            MenuLeaderboardsButtonNormal = ResourceManager.this.mTexturePackLibrary.get(45);
            MenuLeaderboardsButtonPushed = ResourceManager.this.mTexturePackLibrary.get(44);
            MenuSettingsButton = ResourceManager.this.mTexturePackLibrary.get(43);
            MenuHowToPlayButton = ResourceManager.this.mTexturePackLibrary.get(7);
            MenuLeaderBoardsButton = ResourceManager.this.mTexturePackLibrary.get(8);
            CloseArrowButton = ResourceManager.this.mTexturePackLibrary.get(12);
            RateAppTitle = ResourceManager.this.mTexturePackLibrary.get(59);
            RateAppButtonNormal = ResourceManager.this.mTexturePackLibrary.get(57);
            RateAppButtonPushed = ResourceManager.this.mTexturePackLibrary.get(58);
            SelectGameTitle = ResourceManager.this.mTexturePackLibrary.get(11);
            // The arrow ids run left-disabled 0, left 1, right 2, right-disabled 3.
            SelectGameArrowLeft = ResourceManager.this.mTexturePackLibrary.get(1);
            SelectGameArrowLeftDisabled = ResourceManager.this.mTexturePackLibrary.get(0);
            SelectGameArrowRight = ResourceManager.this.mTexturePackLibrary.get(2);
            SelectGameArrowRightDisabled = ResourceManager.this.mTexturePackLibrary.get(3);
            MillionaireLogo = ResourceManager.this.mTexturePackLibrary.get(48);
            HistoryLogo = ResourceManager.this.mTexturePackLibrary.get(32);
            MusicLogo = ResourceManager.this.mTexturePackLibrary.get(49);
            GameLogo_Millionaire = ResourceManager.this.mTexturePackLibrary.get(27);
            GameLogo_History = ResourceManager.this.mTexturePackLibrary.get(25);
            GameLogo_Music = ResourceManager.this.mTexturePackLibrary.get(28);
            GameLogo_Literature = ResourceManager.this.mTexturePackLibrary.get(26);
            GameLogo_Soon = ResourceManager.this.mTexturePackLibrary.get(29);
            GamePriceBG = ResourceManager.this.mTexturePackLibrary.get(56);
            GamesCountPlateBG = ResourceManager.this.mTexturePackLibrary.get(31);
            BalanceBG = ResourceManager.this.mTexturePackLibrary.get(55);
            PlayPrice = ResourceManager.this.mTexturePackLibrary.get(54);
            HistoryPrice = ResourceManager.this.mTexturePackLibrary.get(33);
            MusicPrice = ResourceManager.this.mTexturePackLibrary.get(50);
            GamesCountBG = ResourceManager.this.mTexturePackLibrary.get(30);
            SelectGameTypeInfo = ResourceManager.this.mTexturePackLibrary.get(63);
            SelectGameTypeBG = ResourceManager.this.mTexturePackLibrary.get(6);
            SelectGameTypeDescriptionBG = ResourceManager.this.mTexturePackLibrary.get(5);
            GameTypeNormalButton = ResourceManager.this.mTexturePackLibrary.get(64);
            GameTypeRiskyButton = ResourceManager.this.mTexturePackLibrary.get(65);
            SelectGameTypeTitle = ResourceManager.this.mTexturePackLibrary.get(66);
            SelectHintTitle = ResourceManager.this.mTexturePackLibrary.get(61);
            SelectHintInfo = ResourceManager.this.mTexturePackLibrary.get(60);
            EmptyHintBG = ResourceManager.this.mTexturePackLibrary.get(24);
            // Descriptions at 13-17 and icons at 34-38 follow the same hint order, so hint i is at
            // 13 + i and 34 + i.
            Desc5050Hint = ResourceManager.this.mTexturePackLibrary.get(13);
            DescAudienceHelpHint = ResourceManager.this.mTexturePackLibrary.get(14);
            DescCallFriendHint = ResourceManager.this.mTexturePackLibrary.get(15);
            DescChangeQuestionHint = ResourceManager.this.mTexturePackLibrary.get(16);
            DescMakeMistakeHint = ResourceManager.this.mTexturePackLibrary.get(17);
            Icon5050Hint = ResourceManager.this.mTexturePackLibrary.get(34);
            IconAudienceHelpHint = ResourceManager.this.mTexturePackLibrary.get(35);
            IconCallFriendHint = ResourceManager.this.mTexturePackLibrary.get(36);
            IconChangeQuestionHint = ResourceManager.this.mTexturePackLibrary.get(37);
            IconMakeMistakeHint = ResourceManager.this.mTexturePackLibrary.get(38);
            PlayGameButtonActive = ResourceManager.this.mTexturePackLibrary.get(51);
            PlayGameButtonPushed = ResourceManager.this.mTexturePackLibrary.get(52);
            PlayGameButtonUnactive = ResourceManager.this.mTexturePackLibrary.get(53);
            DialogBG = ResourceManager.this.mTexturePackLibrary.get(18);
            CancelButton = ResourceManager.this.mTexturePackLibrary.get(19);
            OKButton = ResourceManager.this.mTexturePackLibrary.get(21);
            ExitButton = ResourceManager.this.mTexturePackLibrary.get(20);
            RateAppButton = ResourceManager.this.mTexturePackLibrary.get(22);
            WatchAdButton = ResourceManager.this.mTexturePackLibrary.get(23);

            // The base path is static factory state shared by every caller, so it is set right
            // before each createTiledFromAsset. The asset resolves to
            // gfx/buttons/toggle_button_sprites.png.
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            mToggleButtonTextureAtlas = new BuildableBitmapTextureAtlas(ResourceManager.this.TEXTURE_MANAGER, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // 1 column by 2 rows: two tiles stacked vertically in the image.
            mToggleButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mToggleButtonTextureAtlas, ResourceManager.this.ASSETS, "buttons/toggle_button_sprites.png", 1, 2);

            try
            {
                // Border spacing 0, source spacing 1 and source padding 1. If the image plus
                // padding does not fit in 512x512, build throws, the exception is discarded and
                // loadTexture is skipped, leaving the region without a loaded texture.
                mToggleButtonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                ResourceManager.this.TEXTURE_MANAGER.loadTexture(mToggleButtonTextureAtlas);
            }
            catch (Exception exception)
            {}

            mSignInGoogleToggleButtonTextureAtlas = new BuildableBitmapTextureAtlas(ResourceManager.this.TEXTURE_MANAGER, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // Same 1x2 layout and build steps as the toggle button, from
            // gfx/buttons/google_signInOut.png.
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
         * Maps a game id of 0-3 to a menu logo; 3 shares HistoryLogo with 1. Any other id returns
         * null, and after Unload every id does.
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
         * Uses the same id range as getTextureByID; 3 shares HistoryPrice with 1, and any other id
         * returns null.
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
    public class GameScreenResources
    {
        public TexturePack texturePack;
        public BuildableBitmapTextureAtlas mAnswerButtonTextureAtlas;
        public ITiledTextureRegion mAnswerButtonTextureRegion;
        public BuildableBitmapTextureAtlas mDigitsTextureAtlas;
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
         * Same order as the menu load: pack, then regions by id, then two separately built tiled
         * atlases.
         */
        public void Load()
        {
            try
            {
                texturePack = ResourceManager.this.mTextureLoader.loadFromAsset("gfx/gameSprites/game_sprites.xml", "gfx/gameSprites/");
                texturePack.loadTexture();
                ResourceManager.this.mTexturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
            }
            catch (Exception ex)
            {
                Log.d("cg", ex.toString());
            }

            // These are region ids in game_sprites.xml. They are positions in that pack, not
            // names, so re-exporting the sheet can renumber them, and each id here must be checked
            // against the XML.
            TimerBG = ResourceManager.this.mTexturePackLibrary.get(78);
            QuestionBG = ResourceManager.this.mTexturePackLibrary.get(72);
            ShowQuestionTableButtonActive = ResourceManager.this.mTexturePackLibrary.get(75);
            ShowQuestionTableButtonPushed = ResourceManager.this.mTexturePackLibrary.get(76);
            PickUpMoneyButtonActive = ResourceManager.this.mTexturePackLibrary.get(67);
            PickUpMoneyButtonPushed = ResourceManager.this.mTexturePackLibrary.get(68);
            ExitGameButtonActive = ResourceManager.this.mTexturePackLibrary.get(17);
            ExitGameButtonPushed = ResourceManager.this.mTexturePackLibrary.get(19);
            ButtonSelectSumm_Normal = ResourceManager.this.mTexturePackLibrary.get(11);
            ButtonSelectSumm_Pushed = ResourceManager.this.mTexturePackLibrary.get(12);
            TitleSelectSumm = ResourceManager.this.mTexturePackLibrary.get(77);
            // Each hint has three consecutive ids in the order normal, pushed, unactive. They run
            // from 21-23 for the 50:50 hint to 33-35 for the make-mistake hint.
            Icon5050Hint = ResourceManager.this.mTexturePackLibrary.get(21);
            Icon5050HintPushed = ResourceManager.this.mTexturePackLibrary.get(22);
            Icon5050HintUnactive = ResourceManager.this.mTexturePackLibrary.get(23);
            IconAudienceHelpHint = ResourceManager.this.mTexturePackLibrary.get(24);
            IconAudienceHelpHintPushed = ResourceManager.this.mTexturePackLibrary.get(25);
            IconAudienceHelpHintUnactive = ResourceManager.this.mTexturePackLibrary.get(26);
            IconCallFriendHint = ResourceManager.this.mTexturePackLibrary.get(27);
            IconCallFriendHintPushed = ResourceManager.this.mTexturePackLibrary.get(28);
            IconCallFriendHintUnactive = ResourceManager.this.mTexturePackLibrary.get(29);
            IconChangeQuestionHint = ResourceManager.this.mTexturePackLibrary.get(30);
            IconChangeQuestionHintPushed = ResourceManager.this.mTexturePackLibrary.get(31);
            IconChangeQuestionHintUnactive = ResourceManager.this.mTexturePackLibrary.get(32);
            IconMakeMistakeHint = ResourceManager.this.mTexturePackLibrary.get(33);
            IconMakeMistakeHintPushed = ResourceManager.this.mTexturePackLibrary.get(34);
            IconMakeMistakeHintUnactive = ResourceManager.this.mTexturePackLibrary.get(35);
            AButtonText = ResourceManager.this.mTexturePackLibrary.get(0);
            BButtonText = ResourceManager.this.mTexturePackLibrary.get(1);
            CButtonText = ResourceManager.this.mTexturePackLibrary.get(2);
            DButtonText = ResourceManager.this.mTexturePackLibrary.get(3);
            CloseQuestionListButton = ResourceManager.this.mTexturePackLibrary.get(14);
            // Prize rows alternate with their lifeline variants. For step k (k = 0 for 100), the
            // plain row is 37 + 2k and its lifeline row is 38 + 2k. For 15000, k = 8 gives 53 and
            // 54. The 1000000 row at 65 has no lifeline variant, and the marker follows at 66.
            QuestionList100 = ResourceManager.this.mTexturePackLibrary.get(37);
            QuestionList200 = ResourceManager.this.mTexturePackLibrary.get(39);
            QuestionList300 = ResourceManager.this.mTexturePackLibrary.get(41);
            QuestionList500 = ResourceManager.this.mTexturePackLibrary.get(43);
            QuestionList1000 = ResourceManager.this.mTexturePackLibrary.get(45);
            QuestionList2000 = ResourceManager.this.mTexturePackLibrary.get(47);
            QuestionList4000 = ResourceManager.this.mTexturePackLibrary.get(49);
            QuestionList8000 = ResourceManager.this.mTexturePackLibrary.get(51);
            QuestionList15000 = ResourceManager.this.mTexturePackLibrary.get(53);
            QuestionList30000 = ResourceManager.this.mTexturePackLibrary.get(55);
            QuestionList60000 = ResourceManager.this.mTexturePackLibrary.get(57);
            QuestionList125000 = ResourceManager.this.mTexturePackLibrary.get(59);
            QuestionList250000 = ResourceManager.this.mTexturePackLibrary.get(61);
            QuestionList500000 = ResourceManager.this.mTexturePackLibrary.get(63);
            QuestionList1000000 = ResourceManager.this.mTexturePackLibrary.get(65);
            QuestionList100Lifeline = ResourceManager.this.mTexturePackLibrary.get(38);
            QuestionList200Lifeline = ResourceManager.this.mTexturePackLibrary.get(40);
            QuestionList300Lifeline = ResourceManager.this.mTexturePackLibrary.get(42);
            QuestionList500Lifeline = ResourceManager.this.mTexturePackLibrary.get(44);
            QuestionList1000Lifeline = ResourceManager.this.mTexturePackLibrary.get(46);
            QuestionList2000Lifeline = ResourceManager.this.mTexturePackLibrary.get(48);
            QuestionList4000Lifeline = ResourceManager.this.mTexturePackLibrary.get(50);
            QuestionList8000Lifeline = ResourceManager.this.mTexturePackLibrary.get(52);
            QuestionList15000Lifeline = ResourceManager.this.mTexturePackLibrary.get(54);
            QuestionList30000Lifeline = ResourceManager.this.mTexturePackLibrary.get(56);
            QuestionList60000Lifeline = ResourceManager.this.mTexturePackLibrary.get(58);
            QuestionList125000Lifeline = ResourceManager.this.mTexturePackLibrary.get(60);
            QuestionList250000Lifeline = ResourceManager.this.mTexturePackLibrary.get(62);
            QuestionList500000Lifeline = ResourceManager.this.mTexturePackLibrary.get(64);
            QuestionListMarker = ResourceManager.this.mTexturePackLibrary.get(66);
            ChatBG = ResourceManager.this.mTexturePackLibrary.get(13);
            AudienceHelpBG = ResourceManager.this.mTexturePackLibrary.get(8);
            AudienceHelpGrid = ResourceManager.this.mTexturePackLibrary.get(9);
            AudienceHelpA = ResourceManager.this.mTexturePackLibrary.get(4);
            AudienceHelpB = ResourceManager.this.mTexturePackLibrary.get(5);
            AudienceHelpC = ResourceManager.this.mTexturePackLibrary.get(6);
            AudienceHelpD = ResourceManager.this.mTexturePackLibrary.get(7);
            AudienceHelpProgressBar = ResourceManager.this.mTexturePackLibrary.get(10);
            AudienceHelpCloseButton = ResourceManager.this.mTexturePackLibrary.get(15);
            GameOverBG = ResourceManager.this.mTexturePackLibrary.get(36);
            GameOverYourPrizeText = ResourceManager.this.mTexturePackLibrary.get(79);
            GameOverTitle = ResourceManager.this.mTexturePackLibrary.get(20);
            GameOverExitButtonNormal = ResourceManager.this.mTexturePackLibrary.get(16);
            GameOverExitButtonPushed = ResourceManager.this.mTexturePackLibrary.get(18);
            GameOverTryAgainButtonNormal = ResourceManager.this.mTexturePackLibrary.get(69);
            GameOverTryAgainButtonPushed = ResourceManager.this.mTexturePackLibrary.get(71);
            GameOverTryAgainButtonDisabled = ResourceManager.this.mTexturePackLibrary.get(70);
            ShareWithFriendsNormal = ResourceManager.this.mTexturePackLibrary.get(73);
            ShareWithFriendsPushed = ResourceManager.this.mTexturePackLibrary.get(74);

            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            mAnswerButtonTextureAtlas = new BuildableBitmapTextureAtlas(ResourceManager.this.TEXTURE_MANAGER, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // 3 columns by 1 row: three tiles side by side.
            mAnswerButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnswerButtonTextureAtlas, ResourceManager.this.ASSETS, "buttons/answer_button_sprites.png", 3, 1);

            try
            {
                mAnswerButtonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                ResourceManager.this.TEXTURE_MANAGER.loadTexture(mAnswerButtonTextureAtlas);
            }
            catch (Exception exception)
            {}

            mDigitsTextureAtlas = new BuildableBitmapTextureAtlas(ResourceManager.this.TEXTURE_MANAGER, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // Resolves to gfx/gameSprites/digits_sprites.png; 1 column by 10 rows gives ten tiles
            // stacked vertically.
            mDigitsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mDigitsTextureAtlas, ResourceManager.this.ASSETS, "gameSprites/digits_sprites.png", 1, 10);

            try
            {
                mDigitsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                ResourceManager.this.TEXTURE_MANAGER.loadTexture(mDigitsTextureAtlas);
            }
            catch (Exception exception)
            {}
        }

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
