/*
 * Single shared facade between the UI and the game core: callers reach one instance through
 * getInstance, and it forwards to a Game, a GameStore, a static SettingsManager and the Google
 * Play services and achievements managers. Setup is split into initGameSettings,
 * initGooglePlayServices and init, and Game, GameStore and the Google Play managers start null, so
 * each forwarding method needs its part created first. Achievement and Led calls are sent on only
 * while signed in to Google Play services. destroy nulls every part, including the static
 * settings.
 */
package com.taldelin.whowantstobe.domain;

import android.app.Activity;
import android.content.Intent;

import com.taldelin.whowantstobe.domain.google_play_services.AchievementsManager;
import com.taldelin.whowantstobe.domain.google_play_services.GooglePlayServicesManager;
import com.taldelin.whowantstobe.domain.helpers.ICGListener;
import com.taldelin.whowantstobe.domain.interfaces.IEndGameListener;
import com.taldelin.whowantstobe.domain.interfaces.IGameObserver;
import com.taldelin.whowantstobe.domain.interfaces.IGameOverObserver;
import com.taldelin.whowantstobe.domain.interfaces.IMakeAnswerListener;
import com.taldelin.whowantstobe.domain.managers.SettingsManager;
import com.taldelin.whowantstobe.gameCore.Game;
import com.taldelin.whowantstobe.gameCore.Hints.HintType;
import com.taldelin.whowantstobe.store.GameStore;

public class GameController {
    private static GameController INSTANCE = new GameController();
    /**
     * Created eagerly with the class, replaced by initGameSettings and set to null by destroy, so
     * the settings methods need initGameSettings again after destroy.
     */
    public static SettingsManager SettingsManager = new SettingsManager();
    public int game_ID;
    public int games_count;
    public String QuestionsPath;
    private GooglePlayServicesManager googlePlayServicesManager;
    private AchievementsManager AchievementsManager;

    public GameController() {
    }

    /**
     * Creates a fresh store and game; until this runs, the store and game methods below have
     * nothing to forward to.
     */
    public void init()
    {
        GameStore = new GameStore();
        Game = new Game();
    }

    public void initGameSettings()
    {
        SettingsManager = new SettingsManager();
        // The completion callback is empty, so nothing here waits for the settings to finish
        // loading.
        SettingsManager.loadSettings(new ICGListener() {
            @Override
            public void call() {
            }
        });
    }

    /**
     * The achievements manager gets the same Google Play services manager that prepareGoogleStuff
     * has already been called on.
     */
    public void initGooglePlayServices(Activity activity) {
        AchievementsManager = new AchievementsManager();
        googlePlayServicesManager = new GooglePlayServicesManager(activity);
        googlePlayServicesManager.prepareGoogleStuff();
        AchievementsManager.setGPSManager(googlePlayServicesManager);
    }

    public static GameController getInstance() {
        return INSTANCE;
    }


    private GameStore GameStore;
    private Game Game;

    public void startGame()
    {
        Game.startGame();

    }

    /**
     * googlePlayServicesManager must be non-null here, meaning initGooglePlayServices ran first;
     * the singleton itself stays, and only its parts are dropped.
     */
    public void destroy()
    {
        Game = null;
        GameStore = null;
        SettingsManager = null;
        AchievementsManager = null;
        googlePlayServicesManager.destroy();
        googlePlayServicesManager = null;
    }

    /**
     * Mode handed to Game through setGameType.
     */
    public enum GameType{
        Normal,
        Risky
    }

    /**
     * Paired with the activity's onStart and onStop; both need initGooglePlayServices to have run.
     */
    public void startGPS() {googlePlayServicesManager.start();}
    public void stopGPS() {
        googlePlayServicesManager.stop();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {googlePlayServicesManager.onActivityResult(requestCode,resultCode,data);}

    public boolean isSignedInGPS() {
        return googlePlayServicesManager.isSignedIn();
    }

    public void showAchievements() {googlePlayServicesManager.showAchievements();}
    public void showLeaderboards() {googlePlayServicesManager.showLeaderboards();}

    public void beginUserInitiatedSignInGPS() {
        googlePlayServicesManager.beginUserInitiatedSignIn();
    }

    public void SignOutGPS() {
        googlePlayServicesManager.signOut();
    }

    /**
     * Each Ach and Led method checks the sign-in state first and drops the update when signed out,
     * so progress made while signed out is not reported later by this class.
     */
    public void AchIncrementGames(){
        if (isSignedInGPS()) {
            AchievementsManager.AchIncrementGames();
        }
    }

    public void AchFirstSaveSum() {
        if (isSignedInGPS()) {
            AchievementsManager.AchFirstSaveSumm();
        }
    }

    public void AchSecondSaveSum() {
        if (isSignedInGPS()) {
            AchievementsManager.AchSecondSumm();
        }
    }

    public void AchMillionaire() {
        if (isSignedInGPS()) {
            AchievementsManager.AchMillionaire();
        }
    }

    public void AchBuyHistory() {
        if (isSignedInGPS()) {
            AchievementsManager.AchBuyHistory();
        }
    }

    public void AchBuyMusic() {
        if (isSignedInGPS()) {
            AchievementsManager.AchBuyMusic();
        }
    }

    public void LedAddMoney(long count) {
        if (isSignedInGPS()) {
            AchievementsManager.LedMoney(count);
        }
    }

    public void LedAddGames(long count) {
        if (isSignedInGPS()) {
            AchievementsManager.LedGames(count);
        }
    }

    public void LedAddQuestions(long count) {
        if (isSignedInGPS()) {
            AchievementsManager.LedQuestions(count);
        }
    }

    public GameStore getGameStore(){
        return GameStore;
    }

    public int getGameCountGS()
    {
        return GameStore.getGamesReklCount();
    }
    public int getGoodIdGS(int id)
    {
        return GameStore.mGoods.get(id).ID;
    }
    public void playGS(int id)
    {
       GameStore.Play(id);
    }

    public void setGameType( GameType pGameType) {
        Game.setGameType(pGameType);
    }

    public void playGSGameType( int type_id){
    }

    public HintType getHint1Type(){
        return SettingsManager.getHint1Type();
    }
    public HintType getHint2Type(){

        return SettingsManager.getHint2Type();
    }
    public HintType getHint3Type(){

        return SettingsManager.getHint3Type();
    }
    public boolean isTimerOn(){
        return SettingsManager.isTimerOn();
    }
    public boolean isMusicOn(){
        return SettingsManager.isMusicOn();
    }
    public boolean isShowRateDialog(){
        return SettingsManager.isShowRateDilog();
    }
    public void setShowRateDialogFlag(boolean pState){
        SettingsManager.setShowRateDialog(pState);
    }
    /**
     * Credits the stored balance and passes the same amount to LedAddMoney, which forwards it only
     * when signed in; addBalance(1000) sends 1000 to both.
     */
    public void addBalance(long balance)
    {
        SettingsManager.AddBalance(balance);
        LedAddMoney(balance);
    }
    public void withdrawMoney(long count)
    {
        SettingsManager.WithdrawMoney(count);
    }
    public boolean isBalanceEnough(long count)
    {
        return SettingsManager.isBalanceEnough(count);
    }
    public long getBalance(){
        return SettingsManager.getBalance();
    }
    public void setHintType(int num,HintType hintType){
        SettingsManager.setHintType(num, hintType);
    }
    public void setMusicState(boolean state){
        SettingsManager.setMusicState(state);
    }
    public void setTimerState(boolean state){
        SettingsManager.setTimerState(state);
    }
    public void setHintSaveState(boolean state){
        SettingsManager.setHintSaveState(state);
    }

    public void GameHint1Help()
    {
        Game.Hint1Help();
    }
    public void GameHint2Help()
    {
        Game.Hint2Help();
    }
    public void GameHint3Help()
    {
        Game.Hint3Help();
    }
    public void GameMakeAnswer(int answer)
    {
        Game.makeAnswer(answer);
    }
    public void EndGame()
    {
        Game.endGame();
    }
    /**
     * Resumes only a game that has started; otherwise the call is ignored, which covers
     * rewarded-video callbacks arriving when no game is running.
     */
    public void continueGame()
    {
        if (Game.gameStarts)
            Game.continueGame();
    }
    /**
     * Observers and listeners are registered on the current Game, so they must be registered again
     * after init creates a new Game.
     */
    public void registerGameObserver(IGameObserver observer)
    {
        Game.RegisterObserver(observer);
    }
    public void registerGameOverObserver(IGameOverObserver observer)
    {
        Game.registerGameOverObserver(observer);
    }
    public void setEndGameListener(IEndGameListener endGameListener) {
        Game.setEndGameListener(endGameListener);
    }
    public void setMakeAnswerListener(IMakeAnswerListener makeAnswerListener) {
        Game.setMakeAnswerListener(makeAnswerListener);
    }
    /**
     * Returns null until init has run, and again after destroy.
     */
    public Game getGame() {return Game;}

}
