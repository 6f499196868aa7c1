/*
 * Declares sixty-seven int constants, numbered 0 through 66 with no gaps or repeats, that name
 * main-menu sprites. Several names, such as ICON5050HINT_ID, also appear in game_sprites with
 * other values: 34 here and 21 there. A class implementing both interfaces therefore gets a
 * compile-time ambiguity error if it uses such a name unqualified.
 */
package com.taldelin.whowantstobe.textures_id;

public interface main_menu_sprites {
    /**
     * Numbering restarts at 0 here, so these values overlap those in game_sprites and only have
     * meaning within this set.
     */
    final int ARROWLEFTDISABLE_ID = 0;
    final int ARROWLEST_ID = 1;
    final int ARROWRIGHT_ID = 2;
    final int ARROWRIGHTDISABLE_ID = 3;

    final int BG_ID = 4;
    final int BGTYPE_DESCRIPTIONGAMETYPE_ID = 5;
    final int BGTYPE_SELECTGAMETYPE_ID = 6;

    final int BUTTON_HOWTOPLAY_ID = 7;
    final int BUTTON_LEADERBOARDS_ID = 8;
    final int BUTTON_QUICKGAME_NORMAL_ID = 9;
    final int BUTTON_QUICKGAME_PUSHED_ID = 10;

    final int CHOOSEGAMETEXT_ID = 11;
    final int CLOSEARROEBUTTONNORMAL_ID = 12;

    final int DESC5050HINT_ID = 13;
    final int DESCAUDIENCEHELPHINT_ID = 14;
    final int DESCCALLFRIENDHINT_ID = 15;
    final int DESCCHANGEQUESTIONHINT_ID = 16;
    final int DESCMAKEMISTAKEHINT_ID = 17;
    final int DIALOGBG_ID = 18;
    final int DIALOGCANCELBUTTON_ID = 19;
    final int DIALOGEXITBUTTON_ID = 20;
    final int DIALOGOKBUTTON_ID = 21;
    final int DIALOGRATEBUTTON_ID = 22;
    final int DIALOGWATCHADBUTTON_ID = 23;

    final int EMPTYHINTBG_ID = 24;

    /**
     * The game-type entries take 25 to 29 as one consecutive block.
     */
    final int GAME_HISTORY_ID = 25;
    final int GAME_LITERATURE_ID = 26;
    final int GAME_MILLIONAIRECLASSIC_ID = 27;
    final int GAME_MUSIC_ID = 28;
    final int GAME_SOON_ID = 29;

    final int GAMESCOUNTBG_ID = 30;
    final int GAMESCOUNTPLATE_ID = 31;

    final int HISTORYLOGO_ID = 32;
    final int HISTORYPRICE_ID = 33;

    /**
     * The hint icons here have one id each, 34 to 38, unlike the three-state sets in game_sprites.
     */
    final int ICON5050HINT_ID = 34;
    final int ICONAUDIENCEHELPHINT_ID = 35;
    final int ICONCALLFRIENDHINT_ID = 36;
    final int ICONCHANGEQUESTIONHINT_ID = 37;
    final int ICONMAKEMISTAKEHINT_ID = 38;

    final int LOGO_ID = 39;
    final int LOGOBG_ID = 40;

    final int MENUACHIEVEMENTSBUTTONNORMAL_ID = 41;
    final int MENUACHIEVEMENTSBUTTONPUSHED_ID = 42;
    final int MENUBUTTONSETTINGS_ID = 43;
    final int MENULEADERBOARDSBUTTONPUSHED_ID = 44;
    final int MENULEADERBORDSBUTTONNORMAL_ID = 45;
    final int MENUPLAYBUTTONNORMAL_ID = 46;
    final int MENUPLAYBUTTONPUSHED_ID = 47;

    final int MILLIONAIRELOGO_ID = 48;
    final int MUSICLOGO_ID = 49;
    final int MUSICPRICE_ID = 50;

    final int PLAYGAMEHINTACTIVE_ID = 51;
    final int PLAYGAMEHINTPUSHED_ID = 52;
    final int PLAYGAMEHINTUNACTIVE_ID = 53;
    final int PLAYPRICE_ID = 54;
    final int POINTSBG_ID = 55;
    final int PRICEPLATE_ID = 56;

    final int RATE_APP_BUTTON_NORMAL_ID = 57;
    final int RATE_APP_BUTTON_PUSHED_ID = 58;
    final int RATE_APP_TEXT_ID = 59;

    final int SELECTHINTINFOTEXT_ID = 60;
    final int SELECTHINTSTEXT_ID = 61;
    final int SETTINGSBGBG_ID = 62;

    final int TEXT_SELECTGAMETYPE_ID = 63;
    final int TEXT_SELECTGAMETYPE_NORMAL_ID = 64;
    final int TEXT_SELECTGAMETYPE_RISKY_ID = 65;

    /**
     * 66 is the highest value, so the set spans 67 numbers.
     */
    final int TITLE_SELECTGAMETYPE_ID = 66;
}
