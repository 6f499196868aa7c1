/*
 * Runs one quiz round and tracks its prize. startGame, or startGameRisky after a sum is picked,
 * calls createNewGame, which builds three hints from controller settings, loads question 1, pushes
 * it to the observer and may start a 30-second countdown. makeAnswer checks each answer and either
 * advances, forgives one wrong answer, or reports a loss to the answer listener. Every end path
 * cancels the timer, clears gameStarts, counts down remaining games and pays a prize through the
 * controller and the game-over observer. All listeners and observers must be registered first,
 * since only NotifyObservers guards against a missing one.
 */
package com.taldelin.whowantstobe.gameCore;

import android.os.CountDownTimer;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.domain.helpers.ShowDialog;
import com.taldelin.whowantstobe.domain.interfaces.IEndGameListener;
import com.taldelin.whowantstobe.domain.interfaces.IGameObserver;
import com.taldelin.whowantstobe.domain.interfaces.IGameOverObserver;
import com.taldelin.whowantstobe.domain.interfaces.IMakeAnswerListener;
import com.taldelin.whowantstobe.domain.interfaces.IObservable;
import com.taldelin.whowantstobe.gameCore.Hints.AudienceHelpHint;
import com.taldelin.whowantstobe.gameCore.Hints.CallFriendHint;
import com.taldelin.whowantstobe.gameCore.Hints.ChangeQuestionHint;
import com.taldelin.whowantstobe.gameCore.Hints.DoMistakeHint;
import com.taldelin.whowantstobe.gameCore.Hints.FiftyFiftyHint;
import com.taldelin.whowantstobe.gameCore.Hints.Hint;
import com.taldelin.whowantstobe.gameCore.Hints.HintType;
import com.taldelin.whowantstobe.presentation.managers.AdManager;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;
import com.taldelin.whowantstobe.presentation.ui.screens.GameScreenStuff;
import com.taldelin.whowantstobe.presentation.ui.slides.QuestionsListSlide;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

public class Game implements IObservable
{
	private IGameObserver observer;
	private IMakeAnswerListener makeAnswerListener;
	private IEndGameListener endGameListener;
	private GameController.GameType GAME_TYPE;
	public String QuestionsPath;
	public int game_ID;	
	private IGameOverObserver gameOverObserver;
	public Question mQuestion = new Question();
	public Hint mFirstHint;
	public Hint mSecondHint;
	public Hint mThirdHint;
	
	
	public int mCurrentQuestionCount;
	public boolean mistake=false;
	private int Answer;
	
	public boolean save=true;
	public boolean needReloadAnswerButton=false;
	public boolean fiftyfifty=false;
	/**
	 * Index i is the prize held after answering question i correctly, so index 0 means nothing won
	 * and index 15 is the top prize.
	 */
	public long[] listLevels = {0, 100, 200, 300, 500, 1000, 2000, 4000, 8000, 15000, 30000, 60000, 125000, 250000, 500000, 1000000};
	public int summIndex=0;
	private long Balance=0;
	public boolean gameStarts=false;
	public int games_count = 0;
	
	private GameController gc = GameController.getInstance();
	
	public void setGameType(GameController.GameType pGameType)
	{
		this.GAME_TYPE = pGameType;
	}
	
	public void setSumm(int pSummIndex)
	{
		summIndex=pSummIndex;
	}
	
	public void Hint1Help()
	{
		mFirstHint.Help(mQuestion);
	}
	
	public void Hint2Help()
	{
		mSecondHint.Help(mQuestion);
	}
	
	public void Hint3Help()
	{
		mThirdHint.Help(mQuestion);
	}
	
	public void reduceGamesCount()
	{
		// A value of -1 skips counting entirely, and a count already at 0 has nothing left to take
		// (this runs from the end-game methods, so it must not end the game again). Otherwise a
		// positive count is decremented here and in the game store for game_ID.
		if (games_count != -1)
		{
			if (games_count <= 0)
			{
				return;
			}
			else
			{
				games_count--;
				GameController.getInstance().getGameStore().decReklGamesCount(game_ID);
			}
		}
	}
	
	public void endGameWithoutMoney()
	{
		mTimer.cancel();
		gameStarts=false;
		reduceGamesCount();
		endGameListener.endGameWithoutMoney();
	}
	
	public void endGameWithMoney()
	{
		mTimer.cancel();
		gameStarts=false;
		reduceGamesCount();
		endGameListener.endGameWithMoney();
		addBalance();
	}
	
	public void giveMeMoney()
	{
		mTimer.cancel();
		gameStarts=false;
		reduceGamesCount();
		endGameListener.endGameWithMoney();
		// Pays the level of the last question answered correctly, e.g. quitting on question 7 pays
		// listLevels[6] = 2000; on question 1 it pays listLevels[0] = 0.
		addBalance(listLevels[mCurrentQuestionCount-1]);		
	}
	
	public Hint createHint(HintType pHintType)
	{
		Hint hint;
		
		switch (pHintType)
		{
			case FIFTY_FIFTY: 
				hint = new FiftyFiftyHint();
				break;
			case AUDIENCE_HELP:
				hint = new AudienceHelpHint();
				break;
			case CALL_FRIEND:
				hint = new CallFriendHint();
				break;
			case MAKE_MISTAKE:
				hint = new DoMistakeHint();
				break;
			case CHANGE_QUESTION:
				hint = new ChangeQuestionHint();
				break;
			default:
				// Any other hint type yields null.
				hint = null;
				break;
		}
		
		return hint;
	}
	
	public void createNewGame() 
	{		
		AdManager.getInstance().initialize(BaseGameActivity.BaseGameActivityLink);
		// Re-arms the one dialog offer that endGame makes per game.
		save = true;
		QuestionsListSlide.getInstance().hideMarkers();
		mFirstHint = createHint(gc.getHint1Type());
    	mSecondHint = createHint(gc.getHint2Type());
    	mThirdHint = createHint(gc.getHint3Type());
		Balance=0;
		// Questions are numbered 1 to 15 and also pick the asset file q<n>.xml.
		mCurrentQuestionCount=1;
		QuestionsListSlide.getInstance().checkMark(mCurrentQuestionCount);
		mQuestion.loadQuestion(mCurrentQuestionCount);
		NotifyObservers();		
		if (gc.isTimerOn())
		{			
			mTimer.start();
		}		
	}
	
	/**
	 * A Normal game starts at once, but a Risky one only shows the sum buttons; the round begins
	 * when startGameRisky runs after setSumm.
	 */
	public void startGame() {
		
		GameScreenStuff.getInstance().offButtons();
		
		if (GAME_TYPE==GameController.GameType.Normal)
		{
			QuestionsListSlide.getInstance().setLifelines(GAME_TYPE, 0);
			gc.LedAddGames(1);
			GameScreenStuff.getInstance().setSummButtonsVisibility(false);
			GameScreenStuff.getInstance().setQuestionVisibility(true);
			
			createNewGame();
			gameStarts=true;
			gc.AchIncrementGames();
		}

		if (GAME_TYPE==GameController.GameType.Risky)
		{
			GameScreenStuff.getInstance().setSummButtonsVisibility(true);
			GameScreenStuff.getInstance().setQuestionVisibility(false);
		}
	}
	
	public void startGameRisky() 
	{	
		QuestionsListSlide.getInstance().setLifelines(GAME_TYPE, summIndex);
		gc.LedAddGames(1);
		GameScreenStuff.getInstance().setSummButtonsVisibility(false);
		GameScreenStuff.getInstance().setQuestionVisibility(true);
			
		createNewGame();
		gameStarts=true;
		gc.AchIncrementGames();
	}
	
	private void addBalance(long pBalance)
	{
		gc.addBalance(pBalance);
		gameOverObserver.setPrize(Long.toString(pBalance));
	}
	
	/**
	 * Normal games fall back to the last safe sum reached: Balance 8000 lies between listLevels[5]
	 * = 1000 and listLevels[10] = 30000, so 1000 is paid. Below 1000 only a "0" prize is shown and
	 * nothing is added.
	 */
	private void addBalance()
	{
		if (GAME_TYPE==GameController.GameType.Normal)
		{
			if (Balance < listLevels[5])
			{
				gameOverObserver.setPrize("0");
			}
			else if (Balance >= listLevels[5] && Balance < listLevels[10])
			{
				gc.addBalance(listLevels[5]);
				gameOverObserver.setPrize(Long.toString(listLevels[5]));
			}
			else if (Balance >= listLevels[10] && Balance < listLevels[15])
			{
				gc.addBalance(listLevels[10]);
				gameOverObserver.setPrize(Long.toString(listLevels[10]));
			}
			else if (Balance == listLevels[15])
			{
				gc.addBalance(listLevels[15]);
				gameOverObserver.setPrize(Long.toString(listLevels[15]));
			}
		}
		
		// A Risky game pays the chosen sum only if Balance reached it, otherwise nothing.
		if (GAME_TYPE==GameController.GameType.Risky)
		{
			if (Balance < listLevels[summIndex])
			{
				gameOverObserver.setPrize("0");
			}
			else if (Balance >= listLevels[summIndex])
			{
				gc.addBalance(listLevels[summIndex]);
				gameOverObserver.setPrize(Long.toString(listLevels[summIndex]));
			}
		}
	}
	
	public void makeAnswer(int pAnswerNum) {
		
		this.Answer=pAnswerNum;
		
		// The timer is not restarted here; continueGame does that once the caller resumes play.
		mTimer.cancel();
		
		if (mQuestion.isAnswerCorrect(pAnswerNum))
		{
			answerCorrectState();
		}
		else if (mistake)
		{
			makeAnswerListener.mistake(pAnswerNum);
			needReloadAnswerButton = true;
			mistake = false;
		}
		else
			makeAnswerListener.incorrect(mQuestion.rightAnswer, false, pAnswerNum);
	}
	
	private void answerCorrectState()
	{
		if (mistake)
			mistake = false;
		
		// The prize is that of the question just answered, e.g. answering question 5 sets Balance
		// to 1000.
		Balance=listLevels[mCurrentQuestionCount];
		
		gc.LedAddQuestions(1);
		
		// A Risky round ends after question 15 too, paying the chosen sum if it was reached.
		if (GAME_TYPE==GameController.GameType.Risky && mCurrentQuestionCount == 15)
		{
			endGameWithMoney();
			return;
		}
		
		if (GAME_TYPE==GameController.GameType.Normal)
		{
			if (mCurrentQuestionCount == 15)
			{
				gc.AchMillionaire();
				endGameWithMoney();
				return;
			}
			
			if (mCurrentQuestionCount == 5)
			{
				gc.AchFirstSaveSum();
			}
			if (mCurrentQuestionCount == 10)
			{
				gc.AchSecondSaveSum();
			}
		}
		
		// The count is advanced and the next question loaded before the listener is told, so it
		// receives the new question number.
		mCurrentQuestionCount++;
		
		mQuestion.loadQuestion(mCurrentQuestionCount);
		
		makeAnswerListener.correct(Answer, true, mCurrentQuestionCount);
		
		needReloadAnswerButton = false;
	}
	
	public void endGame()
	{
		mTimer.cancel();
		
		// The dialog is offered only for questions 4 to 14, when an ad is loaded and the random
		// draw is at most 90. Flipping save then blocks a second offer in this game. The timeout
		// path clears save first, so running out of time always ends the game.
		if ((Helper.getRandomInt(100)<=90) && save && AdManager.getInstance().isAdLoaded()&&(mCurrentQuestionCount>=4)&&(mCurrentQuestionCount<=14))
		{
			ShowDialog.saveYourAss(MainUIScene.getInstance(), listLevels[mCurrentQuestionCount]);
			save=!save;			
		}
		else
		{
			gameStarts=false;
			endGameWithMoney();
		}
	}
	
	public void continueGame()
	{
		// CountDownTimer.start begins again from the full 30 seconds, so a resumed question gets
		// fresh time.
		if (gc.isTimerOn() && mTimer!=null)
			mTimer.start();
		
		NotifyObservers();
	}
	
	public void setEndGameListener(IEndGameListener endGameListener)
	{
		this.endGameListener = endGameListener;
	}
	
	public void setMakeAnswerListener(IMakeAnswerListener makeAnswerListener)
	{
		this.makeAnswerListener = makeAnswerListener;
	}
		
	public void registerGameOverObserver(IGameOverObserver observer)
	{
		this.gameOverObserver = observer;
	}
	
	@Override
	public void RegisterObserver(IGameObserver observer) {
		
		this.observer = observer;
	}

	@Override
	public void RemoveObserver(IGameObserver observer) {
		
		this.observer = null;
	}

	@Override
	public void NotifyObservers() {
		
		// Exceptions, including one from no observer being registered, are swallowed so a refresh
		// can never stop the game.
		try
		{
			observer.updateQuestion(mCurrentQuestionCount, mQuestion.question, mQuestion.getAnswerText(0), mQuestion.getAnswerText(1), mQuestion.getAnswerText(2), mQuestion.getAnswerText(3));
		}
		catch(Exception e)
		{
			
		}
	}
	
	public CountDownTimer mTimer = new CountDownTimer(30000,1000)
	{
		public void onTick(long millisUntilFinished)
		{
			// The int cast applies before the division, so this matches when between 1 and 2
			// seconds remain.
			if ((int)millisUntilFinished/1000==1)
			{				
				SlideManager.getInstance().onBackPressed();
			}
			observer.updateTimer((int)(millisUntilFinished/1000));
		}
		
		public void onFinish()
		{
			// Clearing save stops endGame from offering the dialog after a timeout.
			save = false;
			endGame();
		}
	};	
}
