/*
 * Declares eighty int constants that name game-screen sprites by number. The values run from 0
 * through 79 with no gaps or repeats. As interface fields they are implicitly public, static and
 * final, so code can read them as game_sprites.NAME or use the bare name by implementing the
 * interface. Nothing here loads, draws or checks any image.
 */
package com.taldelin.whowantstobe.textures_id;

public interface game_sprites {
    /**
     * Values start at 0 and each constant is one more than the one above it. Inserting a name
     * mid-list means renumbering every later constant to keep the sequence free of gaps and
     * duplicates.
     */
    final int ANSWERBUTTONACHAR_ID = 0;
    final int ANSWERBUTTONBCHAR_ID = 1;
    final int ANSWERBUTTONCCHAR_ID = 2;
    final int ANSWERBUTTONDCHAR_ID = 3;

    /**
     * The audience-help letters A to D take 4 to 7, in the same letter order as the answer buttons
     * at 0 to 3.
     */
    final int AUDIENCEHELPA_ID = 4;
    final int AUDIENCEHELPB_ID = 5;
    final int AUDIENCEHELPC_ID = 6;
    final int AUDIENCEHELPD_ID = 7;
    final int AUDIENCEHELPGB_ID = 8;
    final int AUDIENCEHELPGRID_ID = 9;
    final int AUDIENCEHELPPROGRESSBAR_ID = 10;

    final int BUTTON_SUMM_NORMAL_ID = 11;
    final int BUTTON_SUMM_PUSHED_ID = 12;

    final int CHATBG_ID = 13;
    final int CLOSEARROWWHITE_ID = 14;
    final int CLOSEARROWWHITERIGHT_ID = 15;

    final int EXITGAMEBUTTON_ID = 16;
    final int EXITGAMEBUTTONACTIVE_ID = 17;
    final int EXITGAMEBUTTONPUSHED_ID = 18;
    final int EXITGAMEBUTTONPUSHED2_ID = 19;

    final int GAMEOVERTITLE_ID = 20;

    /**
     * Each hint has three states in a fixed order: normal, then pushed, then unactive. For
     * example, the 50:50 set is 21, 22, 23 and the audience-help set is 24, 25, 26.
     */
    final int ICON5050HINT_ID = 21;
    final int ICON5050HINTPUSHED_ID = 22;
    final int ICON5050HINTUNACTIVE_ID = 23;
    final int ICONAUDIENCEHELPHINT_ID = 24;
    final int ICONAUDIENCEHELPHINTPUSHED_ID = 25;
    final int ICONAUDIENCEHELPHINTUNACTIVE_ID = 26;
    final int ICONCALLFRIENDHINT_ID = 27;
    final int ICONCALLFRIENDHINTPUSHED_ID = 28;
    final int ICONCALLFRIENDHINTUNACTIVE_ID = 29;
    final int ICONCHANGEQUESTIONHINT_ID = 30;
    final int ICONCHANGEQUESTIONHINTPUSHED_ID = 31;
    final int ICONCHANGEQUESTIONHINTUNACTIVE_ID = 32;
    final int ICONMAKEMISTAKEHINT_ID = 33;
    final int ICONMAKEMISTAKEHINTPUSHED_ID = 34;
    final int ICONMAKEMISTAKEHINTUNACTIVE_ID = 35;

    final int LIGHTINGAMEOVER_ID = 36;

    /**
     * Where an amount has both a plain id and a LIFELINE id, the LIFELINE id is the plain id plus
     * one. For example, 100 uses 37 and 38.
     */
    final int LISTQUESTIONS100_ID = 37;
    final int LISTQUESTIONS100LIFELINE_ID = 38;

    final int LISTQUESTIONS200_ID = 39;
    final int LISTQUESTIONS200LIFELINE_ID = 40;

    final int LISTQUESTIONS300_ID = 41;
    final int LISTQUESTIONS300LIFELINE_ID = 42;

    final int LISTQUESTIONS400_ID = 43;

    final int LISTQUESTIONS500LIFELINE_ID = 44;
    final int LISTQUESTIONS1000_ID = 45;
    final int LISTQUESTIONS1000LIFELINE_ID = 46;

    final int LISTQUESTIONS2000_ID = 47;
    final int LISTQUESTIONS2000LIFELINE_ID = 48;

    final int LISTQUESTIONS4000_ID = 49;
    final int LISTQUESTIONS4000LIFELINE_ID = 50;

    final int LISTQUESTIONS8000_ID = 51;
    final int LISTQUESTIONS8000LIFELINE_ID = 52;

    final int LISTQUESTIONS15000_ID = 53;
    final int LISTQUESTIONS15000LIFELINE_ID = 54;

    final int LISTQUESTIONS30000_ID = 55;
    final int LISTQUESTIONS30000LIFELINE_ID = 56;

    final int LISTQUESTIONS60000_ID = 57;
    final int LISTQUESTIONS60000LIFELINE_ID = 58;

    final int LISTQUESTIONS125000_ID = 59;
    final int LISTQUESTIONS125000LIFELINE_ID = 60;

    final int LISTQUESTIONS250000_ID = 61;
    final int LISTQUESTIONS250000LIFELINE_ID = 62;

    final int LISTQUESTIONS500000_ID = 63;
    final int LISTQUESTIONS500000LIFELINE_ID = 64;

    final int LISTQUESTIONS1000000_ID = 65;

    /**
     * The entries after the prize list keep the same one-step numbering, from 66 up to the final
     * value.
     */
    final int LISTQUESTIONSCHECKER_ID = 66;

    final int PICKUPMONEYBUTTONACTIVE_ID = 67;
    final int PICKUPMONEYBUTTONPUSHED_ID = 68;

    final int PLAYAGAINBUTTON_ID = 69;
    final int PLAYAGAINBUTTONDISABLED_ID = 70;
    final int PLAYAGAINBUTTONPUSHED_ID = 71;

    final int QUESTIONBG_ID = 72;

    final int SHAREBUTTONNORMAL_ID = 73;
    final int SHAREBUTTONPUSHED_ID = 74;

    final int SHOWQUESTIONLISTBUTTONACTIVE_ID = 75;
    final int SHOWQUESTIONLISTBUTTONPUSHED_ID = 76;

    final int TEXT_SELECTSUMM_ID = 77;

    final int TIMERBG_ID = 78;

    /**
     * 79 is the highest value, so the set spans 80 numbers.
     */
    final int YOURPRIZETEXT_ID = 79;
}
