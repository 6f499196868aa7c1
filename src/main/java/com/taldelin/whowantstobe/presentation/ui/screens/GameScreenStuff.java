/*
 * Builds and runs the in-game quiz screen: a question panel with four answer buttons, a side
 * column of exit, cash-out and question-table buttons, up to three hint buttons, a timer, and a
 * 3-by-5 grid of buttons for choosing a sum. getInstance creates the single instance, and its
 * constructor prepares the click listeners and the per-button scale animations. onAttached then
 * builds the sprites, registers touch areas on the parent Scene, and hooks the instance into
 * GameController as observer, end-game listener and answer listener. Answer taps reach the
 * controller through makeAnswer, and the controller's callbacks restart per-button animations
 * whose start and finish turn input off and on, continue the game or end it. toggle shows or hides
 * the whole screen and rebuilds the hint buttons each time it is shown.
 */
package com.taldelin.whowantstobe.presentation.ui.screens;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.domain.helpers.ShowDialog;
import com.taldelin.whowantstobe.domain.interfaces.IEndGameListener;
import com.taldelin.whowantstobe.domain.interfaces.IGameObserver;
import com.taldelin.whowantstobe.domain.interfaces.IMakeAnswerListener;
import com.taldelin.whowantstobe.gameCore.Hints.HintType;
import com.taldelin.whowantstobe.gameCore.Question;
import com.taldelin.whowantstobe.presentation.interfaces.IScreenStuff;
import com.taldelin.whowantstobe.presentation.listeners.IToggleAnswerButtonClickListener;
import com.taldelin.whowantstobe.presentation.managers.MusicManager;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.managers.SoundsManager;
import com.taldelin.whowantstobe.presentation.objects.CGAnswerButton;
import com.taldelin.whowantstobe.presentation.objects.CGButtonSprite;
import com.taldelin.whowantstobe.presentation.objects.TimerCount;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;
import com.taldelin.whowantstobe.presentation.ui.slides.QuestionsListSlide;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseExponentialInOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;

/**
 * toggle, recreateTexts, updateTimer and updateQuestion are the overridden methods of the two
 * interfaces. As an Entity, its children are the sprites built in onAttached.
 */
public class GameScreenStuff extends Entity implements IScreenStuff, IGameObserver {
	/**
	 * Cached ResourceManager singleton. The constructor already reads GAME_SCALE and
	 * BUTTON_SCALE_MAX from it for the animation ranges.
	 */
	private ResourceManager RM = ResourceManager.getInstance();

    /**
     * Created in onAttached, so it is null until the entity is first attached. updateTimer
     * forwards the observer's value here, and toggle resets it to 0 when the screen is shown.
     */
    public TimerCount Timer;

    private Sprite mAnswerAChar;
    private Sprite mAnswerBChar;
    private Sprite mAnswerCChar;
    private Sprite mAnswerDChar;

    private CGButtonSprite mHint1Button;
    private CGButtonSprite mHint2Button;
	private CGButtonSprite mHint3Button;

    private Text QuestionText;
    private Text QuestionCountText;
    private Text AnswerAText;
    private Text AnswerBText;
    private Text AnswerCText;
    private Text AnswerDText;

    /**
     * One modifier per answer button, with index 0..3 for A..D. Each starts as a 0.5 s scale from
     * 0 to 0. hideButton later resets it to shrink a button's X scale, and reloadAnswerButton
     * resets it to grow the button back.
     */
    private ScaleModifier[] mScaleButtons = new ScaleModifier[4];
    /**
     * showCorrectAnswer restarts these: 1.5 s up from GAME_SCALE to BUTTON_SCALE_MAX, then 0.5 s
     * back, 2.0 s in total.
     */
    private SequenceEntityModifier[] mShowCorrectButtons = new SequenceEntityModifier[4];
	/**
	 * showIncorrectAnswer restarts these: 2.5 s up and 0.5 s back, 3.0 s in total. Finishing one
	 * is what calls gc.EndGame.
	 */
	private SequenceEntityModifier[] mShowIncorrectButtons = new SequenceEntityModifier[4];

	/**
	 * Controller singleton that receives hints, answers and the sum choice, and holds the
	 * listeners registered in onAttached.
	 */
	private GameController gc = GameController.getInstance();

    private static GameScreenStuff INSTANCE;

    /**
     * Runs once, from getInstance. It only creates modifiers and listener objects; no sprite
     * exists yet. The callbacks refer to button fields that onAttached fills in before any
     * animation or click can fire.
     */
    private GameScreenStuff() {
        // The bound uses mShowCorrectButtons.length, which is 4 like the other two arrays, so all
        // three arrays are filled for indices 0..3.
        for (int i=0; i <= mShowCorrectButtons.length-1; i++) {
            // Starting any of these disables all input, and finishing re-enables it, so a button
            // that is shrinking or reappearing cannot be answered mid-animation.
            mScaleButtons[i] = new ScaleModifier(0.5f,0,0,0,0, new IEntityModifier.IEntityModifierListener() {
                @Override
                public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
					offButtons();
                }

                @Override
                public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
					onButtons();
                }
            },
                    EaseExponentialOut.getInstance());
            // This sequence has no listener of its own. showCorrectAnswer attaches
            // mShowCorrectModifierListenerWithNext to it only when the game should continue
            // afterwards.
            mShowCorrectButtons[i] = new SequenceEntityModifier(
                    new ScaleModifier(1.5f,RM.GAME_SCALE,RM.BUTTON_SCALE_MAX,RM.GAME_SCALE,RM.BUTTON_SCALE_MAX, EaseExponentialOut.getInstance()),
                    new ScaleModifier(0.5f,RM.BUTTON_SCALE_MAX,RM.GAME_SCALE,RM.BUTTON_SCALE_MAX,RM.GAME_SCALE, EaseExponentialInOut.getInstance())
            );
			// The listener disables input at the start and ends the game at the finish. After a
			// wrong answer the game therefore ends only when this 3.0 s run completes; the 2.0 s
			// correct-answer pulse started next to it has finished a second earlier.
			mShowIncorrectButtons[i] = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					offButtons();
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					gc.EndGame();
				}
			},
					new ScaleModifier(2.5f,RM.GAME_SCALE,RM.BUTTON_SCALE_MAX,RM.GAME_SCALE,RM.BUTTON_SCALE_MAX, EaseExponentialOut.getInstance()),
					new ScaleModifier(0.5f,RM.BUTTON_SCALE_MAX,RM.GAME_SCALE,RM.BUTTON_SCALE_MAX,RM.GAME_SCALE, EaseExponentialInOut.getInstance())
			);
        }

	    // These handlers are created here, before onAttached builds the buttons that receive them,
	    // so the setOnClickListener calls there get non-null objects.
	    mExitButton_onClick = new ButtonSprite.OnClickListener() {
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    // The exit and cash-out buttons both hand off to a ShowDialog helper over
			    // MainUIScene rather than calling the controller directly.
			    SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			    ShowDialog.endGameWithoutMoney(MainUIScene.getInstance());
		    }
	    };

	    mPickUpMoneyButton_onClick = new ButtonSprite.OnClickListener() {
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			    ShowDialog.endGameWithMoney(MainUIScene.getInstance());
		    }
	    };

	    // Slides QuestionsListSlide in from the right with a Y move over MainUIScene.
	    mShowQuestionTableButton_onClick = new ButtonSprite.OnClickListener() {
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			    SlideManager.getInstance().show(QuestionsListSlide.getInstance(), SlideManager.SHOW_RIGHT, MainUIScene.getInstance(),
					    SlideManager.ModType.MoveYModifier);
		    }
	    };

	    // Each hint is single-use. After the controller applies it, the button is disabled and its
	    // touch area is unregistered, so it stops receiving touches until createHintButtons builds
	    // new ones. The parent cast only works while this entity hangs directly under a Scene.
	    mHint1Button_OnClick = new ButtonSprite.OnClickListener() {
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			    gc.GameHint1Help();
			    mHint1Button.disable();
			    ((Scene)GameScreenStuff.this.getParent()).unregisterTouchArea(mHint1Button);
		    }
	    };

	    // Same single-use pattern as the first hint slot, for the second slot.
	    mHint2Button_OnClick = new ButtonSprite.OnClickListener() {
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			    gc.GameHint2Help();
			    mHint2Button.disable();
			    ((Scene)GameScreenStuff.this.getParent()).unregisterTouchArea(mHint2Button);
		    }
	    };

	    // Same single-use pattern again, for the third slot.
	    mHint3Button_OnClick = new ButtonSprite.OnClickListener() {
		    @Override
		    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			    gc.GameHint3Help();
			    mHint3Button.disable();
			    ((Scene)GameScreenStuff.this.getParent()).unregisterTouchArea(mHint3Button);
		    }
	    };

	    // Answer buttons map A, B, C, D to 0, 1, 2, 3. They play the menu button sound, while the
	    // side and hint buttons play the close button sound.
	    mAnswerAButton_onClick = new IToggleAnswerButtonClickListener() {
		    @Override
		    public void onClick(CGAnswerButton pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    SoundsManager.play(SoundsManager.MENU_BUTTON);
			    GameScreenStuff.this.makeAnswer(Question.ANSWER_A);
		    }
	    };

	    mAnswerBButton_onClick = new IToggleAnswerButtonClickListener() {
		    @Override
		    public void onClick(CGAnswerButton pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    SoundsManager.play(SoundsManager.MENU_BUTTON);
			    GameScreenStuff.this.makeAnswer(Question.ANSWER_B);
		    }
	    };

	    mAnswerCButton_onClick = new IToggleAnswerButtonClickListener() {
		    @Override
		    public void onClick(CGAnswerButton pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    SoundsManager.play(SoundsManager.MENU_BUTTON);
			    GameScreenStuff.this.makeAnswer(Question.ANSWER_C);
		    }
	    };

	    mAnswerDButton_onClick = new IToggleAnswerButtonClickListener() {
		    @Override
		    public void onClick(CGAnswerButton pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    SoundsManager.play(SoundsManager.MENU_BUTTON);
			    GameScreenStuff.this.makeAnswer(Question.ANSWER_D);
		    }
	    };

	    // This has to run in the constructor. loadSelectSummButtons, called from onAttached,
	    // installs these fields as click listeners and would otherwise install nulls.
	    loadSelectSummButtonsClickListeners();
    }

    /**
     * Creates the instance lazily on the first call. The controller callbacks registered in
     * onAttached also reach the screen through here.
     */
    public static GameScreenStuff getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GameScreenStuff();
        }

        return INSTANCE;
    }

	/**
	 * Hint slots share the column of the exit, cash-out and table buttons (x = CAMERA_WIDTH -
	 * 85*GAME_SCALE), mirrored below the centre at 130, 220 and 310 scaled units. With GAME_SCALE
	 * 1 and CAMERA_CENTER_Y 400 they land at y 270, 180 and 90. Being static, these values are
	 * read when the class is initialised.
	 */
	private static final float HINTS_POSITION_X = ResourceManager.getInstance().CAMERA_WIDTH - 85*ResourceManager.getInstance().GAME_SCALE;
	private static final float HINT1_POSITION_Y = ResourceManager.getInstance().CAMERA_CENTER_Y - 130*ResourceManager.getInstance().GAME_SCALE;
	private static final float HINT2_POSITION_Y = ResourceManager.getInstance().CAMERA_CENTER_Y - 220*ResourceManager.getInstance().GAME_SCALE;
	private static final float HINT3_POSITION_Y = ResourceManager.getInstance().CAMERA_CENTER_Y - 310*ResourceManager.getInstance().GAME_SCALE;

	private Sprite mQuestionBG;
	private CGButtonSprite mExitGameButton;
	private CGButtonSprite mPickUpMoneyButton;
	private CGButtonSprite mShowQuestionTableButton;

	/**
	 * Assigned in the constructor and attached to their buttons in onAttached.
	 */
	private ButtonSprite.OnClickListener mExitButton_onClick;
	private ButtonSprite.OnClickListener mPickUpMoneyButton_onClick;
	private ButtonSprite.OnClickListener mShowQuestionTableButton_onClick;
	private ButtonSprite.OnClickListener mHint1Button_OnClick;
	private ButtonSprite.OnClickListener mHint2Button_OnClick;
	private ButtonSprite.OnClickListener mHint3Button_OnClick;

	private  IToggleAnswerButtonClickListener mAnswerAButton_onClick;
	private  IToggleAnswerButtonClickListener mAnswerBButton_onClick;
	private  IToggleAnswerButtonClickListener mAnswerCButton_onClick;
	private  IToggleAnswerButtonClickListener mAnswerDButton_onClick;

	private CGAnswerButton mAnswerAButton;
	private CGAnswerButton mAnswerBButton;
	private CGAnswerButton mAnswerCButton;
	private CGAnswerButton mAnswerDButton;

	@Override
	public void onAttached() {
		mQuestionBG = Helper.createSprite(RM.CAMERA_CENTER_X,RM.CAMERA_CENTER_Y,RM.gameScreenResources.QuestionBG);
		this.attachChild(mQuestionBG);

		Timer = new TimerCount(RM.CAMERA_WIDTH-RM.GAME_SCALE*90,RM.CAMERA_CENTER_Y,RM.gameScreenResources.TimerBG);
		this.attachChild(Timer);

		mExitGameButton = new CGButtonSprite(RM.CAMERA_WIDTH - 85*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 130*RM.GAME_SCALE,
				RM.gameScreenResources.ExitGameButtonActive,
				RM.gameScreenResources.ExitGameButtonPushed);
		// With updates ignored, this button's onUpdate does not run, so it carries no running
		// modifiers or animated children.
		mExitGameButton.setIgnoreUpdate(true);
		mExitGameButton.setOnClickListener(mExitButton_onClick);
		this.attachChild(mExitGameButton);

		mPickUpMoneyButton = new CGButtonSprite(RM.CAMERA_WIDTH - 85*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 220*RM.GAME_SCALE,
				RM.gameScreenResources.PickUpMoneyButtonActive,
				RM.gameScreenResources.PickUpMoneyButtonPushed);
		mPickUpMoneyButton.setIgnoreUpdate(true);
		mPickUpMoneyButton.setOnClickListener(mPickUpMoneyButton_onClick);
		this.attachChild(mPickUpMoneyButton);

		mShowQuestionTableButton = new CGButtonSprite(RM.CAMERA_WIDTH-85*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 310*RM.GAME_SCALE,
				RM.gameScreenResources.ShowQuestionTableButtonActive,
				RM.gameScreenResources.ShowQuestionTableButtonPushed);
		mShowQuestionTableButton.setIgnoreUpdate(true);
		mShowQuestionTableButton.setOnClickListener(mShowQuestionTableButton_onClick);
		this.attachChild(mShowQuestionTableButton);

		// A and C share Y +197 and B and D share Y -197. A and B sit at x 110, and C and D at x
		// 40, all in scaled units.
		mAnswerAButton = new CGAnswerButton(110*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 197*RM.GAME_SCALE,RM.gameScreenResources.mAnswerButtonTextureRegion);
		mAnswerAButton.setOnToggleClickListener(mAnswerAButton_onClick);
		this.attachChild(mAnswerAButton);

		mAnswerBButton = new CGAnswerButton(110*RM.GAME_SCALE,RM.CAMERA_CENTER_Y - 197*RM.GAME_SCALE,RM.gameScreenResources.mAnswerButtonTextureRegion);
		mAnswerBButton.setOnToggleClickListener(mAnswerBButton_onClick);
		this.attachChild(mAnswerBButton);

		mAnswerCButton = new CGAnswerButton(40*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 197*RM.GAME_SCALE,RM.gameScreenResources.mAnswerButtonTextureRegion);
		mAnswerCButton.setOnToggleClickListener(mAnswerCButton_onClick);
		this.attachChild(mAnswerCButton);

		mAnswerDButton = new CGAnswerButton(40*RM.GAME_SCALE,RM.CAMERA_CENTER_Y - 197*RM.GAME_SCALE,RM.gameScreenResources.mAnswerButtonTextureRegion);
		mAnswerDButton.setOnToggleClickListener(mAnswerDButton_onClick);
		this.attachChild(mAnswerDButton);

		// Инициализируем текст

		QuestionCountText = new Text(RM.CAMERA_CENTER_X + 72*RM.GAME_SCALE, RM.CAMERA_CENTER_Y,
				RM.Font_SansNarrowRegular_s26, "",10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		// The buffer holds 10 characters. updateQuestion fills it with a seven-character prefix
		// plus the question number, which leaves room for three digits.
		QuestionCountText.setColor(Color.BLACK);
		QuestionCountText.setScale(RM.GAME_SCALE);
		// Turned 90 degrees like every text here, so its width runs along the screen's Y axis.
		QuestionCountText.setRotation(90.0f);
		this.attachChild(QuestionCountText);

		QuestionText = new Text(RM.CAMERA_CENTER_X - 20*RM.GAME_SCALE, RM.CAMERA_CENTER_Y,
				RM.Font_OpenSans_s27, "",512,
				new TextOptions(AutoWrap.WORDS, mQuestionBG.getHeight()-40*RM.GAME_SCALE, HorizontalAlign.CENTER), RM.VBOM);

		// QuestionText wraps by words at the height of mQuestionBG minus 40 scaled units. After
		// the 90-degree turn a line runs along the background's height, so that height is the
		// available line length. The text holds up to 512 characters.
		QuestionText.setScale(RM.GAME_SCALE);
		QuestionText.setRotation(90.0f);
		this.attachChild(QuestionText);



		// Answer texts are children of their buttons, so positions are in button-local
		// coordinates: centred and nudged 3 units in X. updateQuestion later moves each one in Y
		// once its width is known.
		AnswerAText = new Text(mAnswerAButton.getWidth()/2.0f+3 , mAnswerAButton.getHeight()/2.0f,
				RM.Font_OpenSans_s25, "",128, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		AnswerAText.setRotation(90.0f);
		mAnswerAButton.attachChild(AnswerAText);

		AnswerBText = new Text(mAnswerBButton.getWidth()/2.0f+3 , mAnswerBButton.getHeight()/2.0f,
				RM.Font_OpenSans_s25, "",128, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		AnswerBText.setRotation(90.0f);
		mAnswerBButton.attachChild(AnswerBText);

		AnswerCText = new Text(mAnswerCButton.getWidth()/2.0f+3 , mAnswerCButton.getHeight()/2.0f,
				RM.Font_OpenSans_s25, "",128, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		AnswerCText.setRotation(90.0f);
		mAnswerCButton.attachChild(AnswerCText);

		AnswerDText = new Text(mAnswerDButton.getWidth()/2.0f+3 , mAnswerDButton.getHeight()/2.0f,
				RM.Font_OpenSans_s25, "",128, new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		AnswerDText.setRotation(90.0f);
		mAnswerDButton.attachChild(AnswerDText);

		// Letter sprites are also button children, placed at the button centre.
		mAnswerAChar = Helper.createSpriteWithoutScale(mAnswerAButton.getWidth()/2.0f , mAnswerAButton.getHeight()/2.0f,
				RM.gameScreenResources.AButtonText);
		mAnswerAButton.attachChild(mAnswerAChar);

		mAnswerBChar = Helper.createSpriteWithoutScale(mAnswerBButton.getWidth()/2.0f , mAnswerBButton.getHeight()/2.0f,
				RM.gameScreenResources.BButtonText);
		mAnswerBButton.attachChild(mAnswerBChar);

		mAnswerCChar = Helper.createSpriteWithoutScale(mAnswerCButton.getWidth()/2.0f , mAnswerCButton.getHeight()/2.0f,
				RM.gameScreenResources.CButtonText);
		mAnswerCButton.attachChild(mAnswerCChar);

		mAnswerDChar = Helper.createSpriteWithoutScale(mAnswerDButton.getWidth()/2.0f , mAnswerDButton.getHeight()/2.0f,
				RM.gameScreenResources.DButtonText);
		mAnswerDButton.attachChild(mAnswerDChar);

		// Title for the sum grid. setSummButtonsVisibility shows and hides it together with the
		// grid.
		mSelectSummTitle = Helper.createSprite(
				RM.CAMERA_CENTER_X + 70*RM.GAME_SCALE, RM.CAMERA_CENTER_Y,
				RM.gameScreenResources.TitleSelectSumm);
		this.attachChild(mSelectSummTitle);

		// Добавляем модификаторы, которые изначально еще не используются.
		Helper.addModifier(mAnswerAButton, mScaleButtons[0]);
		Helper.addModifier(mAnswerBButton, mScaleButtons[1]);
		Helper.addModifier(mAnswerCButton, mScaleButtons[2]);
		Helper.addModifier(mAnswerDButton, mScaleButtons[3]);
		// Each answer button carries three modifiers of its own: the scale used by hideButton and
		// reloadAnswerButton, the correct-answer sequence and the wrong-answer sequence. The show
		// methods start them with reset.
		Helper.addModifier(mAnswerAButton, mShowCorrectButtons[0]);
		Helper.addModifier(mAnswerBButton, mShowCorrectButtons[1]);
		Helper.addModifier(mAnswerCButton, mShowCorrectButtons[2]);
		Helper.addModifier(mAnswerDButton, mShowCorrectButtons[3]);
		Helper.addModifier(mAnswerAButton,mShowIncorrectButtons[0]);
		Helper.addModifier(mAnswerBButton, mShowIncorrectButtons[1]);
		Helper.addModifier(mAnswerCButton, mShowIncorrectButtons[2]);
		Helper.addModifier(mAnswerDButton, mShowIncorrectButtons[3]);

		((Scene)this.getParent()).registerTouchArea(mExitGameButton);
		((Scene)this.getParent()).registerTouchArea(mPickUpMoneyButton);
		((Scene)this.getParent()).registerTouchArea(mShowQuestionTableButton);
		((Scene)this.getParent()).registerTouchArea(mAnswerAButton);
		((Scene)this.getParent()).registerTouchArea(mAnswerBButton);
		((Scene)this.getParent()).registerTouchArea(mAnswerCButton);
		((Scene)this.getParent()).registerTouchArea(mAnswerDButton);

		// Buttons Select Summ
		this.loadSelectSummButtons();

		// Disables all input once everything is built. The hint buttons are still null here, which
		// offButtons tolerates. Input returns through onButtons when a scale or correct-answer
		// animation finishes.
		offButtons();
		// From here the controller can reach updateTimer and updateQuestion.
		gc.registerGameObserver(this);
		// Both outcomes disable input first and then switch MainUIScene: with money to the
		// game-over screen, without money to the main menu.
		gc.setEndGameListener(new IEndGameListener() {
			@Override
			public void endGameWithMoney() {
				GameScreenStuff.getInstance().offButtons();
				MainUIScene.getInstance().show(Scenes.GAME_OVER_SCREEN_ID);
			}

			@Override
			public void endGameWithoutMoney() {
				GameScreenStuff.this.offButtons();
				MainUIScene.getInstance().show(Scenes.MAIN_MENU_SCREEN_ID);
			}
		}); // создаем нового слушателя
		// There are three answer outcomes. Correct pulses the chosen button and ticks the question
		// on the list slide. Incorrect pulses the right answer without continuing and plays the
		// wrong-answer sequence that ends the game. Mistake shrinks the chosen button away. For
		// example, picking C when B is right calls showCorrectAnswer(1, false) and
		// showIncorrectAnswer(2).
		gc.setMakeAnswerListener(new IMakeAnswerListener() {
			@Override
			public void correct(int pAnswer, boolean pShowNext, int pQuestionNumber) {
				GameScreenStuff.getInstance().showCorrectAnswer(pAnswer,pShowNext);
				// pQuestionNumber is passed on unchanged to mark that question on
				// QuestionsListSlide.
				QuestionsListSlide.getInstance().checkMark(pQuestionNumber);
			}

			@Override
			public void incorrect(int pRightAnswer, boolean pShowNext, int pRequestedAnswer) {
				// pShowNext is not used here. Passing false keeps the correct-answer pulse from
				// calling continueGame, so only the wrong-answer sequence decides what happens
				// next.
				GameScreenStuff.getInstance().showCorrectAnswer(pRightAnswer, false);
				GameScreenStuff.getInstance().showIncorrectAnswer(pRequestedAnswer);
			}

			@Override
			public void mistake(int pAnswer) {
				GameScreenStuff.getInstance().hideButton(pAnswer);
			}
		});
	}

	// listener объект модификатора
	private IEntityModifier.IEntityModifierListener mShowCorrectModifierListenerWithNext = new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
			offButtons();
		}

		// On finish it re-enables input, asks the controller to continue, then detaches itself
		// from the modifier that fired. Without that, a later reset with showNext false would
		// still advance the game, and repeated correct answers would add further copies.
		@Override
		public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
			onButtons();
			gc.continueGame();
			iEntityIModifier.removeModifierListener(this);
		}
	};

	/**
	 * Maps a hint type to a new button with active, pushed and unactive textures at (0, 0);
	 * createHintButtons positions it. A type outside the five listed cases gives null.
	 */
	public CGButtonSprite getHintButton(HintType pHintType){
		CGButtonSprite ReturnValue;
		switch (pHintType) {
			case FIFTY_FIFTY:
				ReturnValue = new CGButtonSprite(0, 0, RM.gameScreenResources.Icon5050Hint,
						RM.gameScreenResources.Icon5050HintPushed,
						RM.gameScreenResources.Icon5050HintUnactive);
				break;
			case AUDIENCE_HELP:
				ReturnValue = new CGButtonSprite(0, 0, RM.gameScreenResources.IconAudienceHelpHint,
						RM.gameScreenResources.IconAudienceHelpHintPushed,
						RM.gameScreenResources.IconAudienceHelpHintUnactive);
				break;
			case CALL_FRIEND:
				ReturnValue = new CGButtonSprite(0, 0, RM.gameScreenResources.IconCallFriendHint,
						RM.gameScreenResources.IconCallFriendHintPushed,
						RM.gameScreenResources.IconCallFriendHintUnactive);
				break;
			case MAKE_MISTAKE:
				ReturnValue = new CGButtonSprite(0, 0, RM.gameScreenResources.IconMakeMistakeHint,
						RM.gameScreenResources.IconMakeMistakeHintPushed,
						RM.gameScreenResources.IconMakeMistakeHintUnactive);
				break;
			case CHANGE_QUESTION:
				ReturnValue = new CGButtonSprite(0, 0, RM.gameScreenResources.IconChangeQuestionHint,
						RM.gameScreenResources.IconChangeQuestionHintPushed,
						RM.gameScreenResources.IconChangeQuestionHintUnactive);
				break;
			default:
				ReturnValue = null;
				break;
		}

		return ReturnValue;
	}

	/**
	 * Resets only the four toggle states to NORMAL, with no animation. toggle calls it when the
	 * screen is shown.
	 */
	public void reloadStateAnswersButtons(){
		mAnswerAButton.setState(CGAnswerButton.ToggleState.NORMAL);
		mAnswerBButton.setState(CGAnswerButton.ToggleState.NORMAL);
		mAnswerCButton.setState(CGAnswerButton.ToggleState.NORMAL);
		mAnswerDButton.setState(CGAnswerButton.ToggleState.NORMAL);
	}

	/**
	 * Besides resetting the states, restarts each answer button's 0.5 s grow from X scale 0 to
	 * GAME_SCALE with Y held at GAME_SCALE. A button hidden by hideButton therefore returns for
	 * the next question. The modifier's listener keeps input off until the grow ends.
	 */
	public void reloadAnswerButton() {
		mAnswerAButton.setState(CGAnswerButton.ToggleState.NORMAL);
		mAnswerBButton.setState(CGAnswerButton.ToggleState.NORMAL);
		mAnswerCButton.setState(CGAnswerButton.ToggleState.NORMAL);
		mAnswerDButton.setState(CGAnswerButton.ToggleState.NORMAL);
		mScaleButtons[0].reset(0.5f,0,RM.GAME_SCALE,RM.GAME_SCALE,RM.GAME_SCALE);
		mScaleButtons[1].reset(0.5f,0,RM.GAME_SCALE,RM.GAME_SCALE,RM.GAME_SCALE);
		mScaleButtons[2].reset(0.5f,0,RM.GAME_SCALE,RM.GAME_SCALE,RM.GAME_SCALE);
		mScaleButtons[3].reset(0.5f,0,RM.GAME_SCALE,RM.GAME_SCALE,RM.GAME_SCALE);
	}

	/**
	 * Reverses the grow: shrinks the chosen button's X scale from GAME_SCALE to 0 over 0.5 s, with
	 * Y unchanged. Keys 0..3 select A..D, and any other key does nothing. Input is off while it
	 * runs and back on when it ends, through the modifier's listener.
	 */
	public void hideButton(int key) {
		switch (key){
			case 0:
				mScaleButtons[0].reset(0.5f,RM.GAME_SCALE,0,RM.GAME_SCALE,RM.GAME_SCALE);
				break;
			case 1:
				mScaleButtons[1].reset(0.5f,RM.GAME_SCALE,0,RM.GAME_SCALE,RM.GAME_SCALE);
				break;
			case 2:
				mScaleButtons[2].reset(0.5f,RM.GAME_SCALE,0,RM.GAME_SCALE,RM.GAME_SCALE);
				break;
			case 3:
				mScaleButtons[3].reset(0.5f,RM.GAME_SCALE,0,RM.GAME_SCALE,RM.GAME_SCALE);
				break;
			default:
				break;
		}

	}

	/**
	 * Marks the button CORRECT and restarts its 2.0 s pulse. When showNext is true, the shared
	 * listener is attached before the reset so it is in place when the run begins. Keys outside
	 * 0..3 are ignored.
	 */
	public void showCorrectAnswer(int key, boolean showNext) {
		switch (key) {
			case 0:
				mAnswerAButton.setState(CGAnswerButton.ToggleState.CORRECT);
				if (showNext) mShowCorrectButtons[0].addModifierListener(mShowCorrectModifierListenerWithNext);
				mShowCorrectButtons[0].reset(); // запускаем анимацию
				break;
			case 1:
				mAnswerBButton.setState(CGAnswerButton.ToggleState.CORRECT);
				if (showNext) mShowCorrectButtons[1].addModifierListener(mShowCorrectModifierListenerWithNext);
				mShowCorrectButtons[1].reset(); // запускаем анимацию
				break;
			case 2:
				mAnswerCButton.setState(CGAnswerButton.ToggleState.CORRECT);
				if (showNext) mShowCorrectButtons[2].addModifierListener(mShowCorrectModifierListenerWithNext);
				mShowCorrectButtons[2].reset(); // запускаем анимацию
				break;
			case 3:
				mAnswerDButton.setState(CGAnswerButton.ToggleState.CORRECT);
				if (showNext) mShowCorrectButtons[3].addModifierListener(mShowCorrectModifierListenerWithNext);
				mShowCorrectButtons[3].reset(); // запускаем анимацию
				break;
			default:
				break;
		}
	}

	/**
	 * Marks the button WRONG and restarts its 3.0 s sequence, whose finish calls gc.EndGame. Keys
	 * outside 0..3 are ignored.
	 */
	public void showIncorrectAnswer(int key) {
		switch (key) {
		case 0:
			mAnswerAButton.setState(CGAnswerButton.ToggleState.WRONG);
			mShowIncorrectButtons[0].reset();
			break;
		case 1:
			mAnswerBButton.setState(CGAnswerButton.ToggleState.WRONG);
			mShowIncorrectButtons[1].reset();
			break;
		case 2:
			mAnswerCButton.setState(CGAnswerButton.ToggleState.WRONG);
			mShowIncorrectButtons[2].reset();
			break;
		case 3:
			mAnswerDButton.setState(CGAnswerButton.ToggleState.WRONG);
			mShowIncorrectButtons[3].reset();
			break;
		default:
			break;
		}
	}

	/**
	 * Fifteen sum buttons, named by the amount on their label. clickButtonSumms receives their
	 * position 1..15 in declaration order.
	 */
	private Sprite mSelectSummTitle;
	private CGButtonSprite mSelectSumm100;
	private CGButtonSprite mSelectSumm200;
	private CGButtonSprite mSelectSumm300;
	private CGButtonSprite mSelectSumm500;

	private CGButtonSprite mSelectSumm1000;
	private CGButtonSprite mSelectSumm2000;
	private CGButtonSprite mSelectSumm4000;

	private CGButtonSprite mSelectSumm8000;

	private CGButtonSprite mSelectSumm15000;

	private CGButtonSprite mSelectSumm30000;

	private CGButtonSprite mSelectSumm60000;

	private CGButtonSprite mSelectSumm125000;

	private CGButtonSprite mSelectSumm250000;

	private CGButtonSprite mSelectSumm500000;

	private CGButtonSprite mSelectSumm1000000;

	private ButtonSprite.OnClickListener mSelectSumm100_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm200_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm300_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm500_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm1000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm2000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm4000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm8000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm15000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm30000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm60000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm125000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm250000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm500000_OnClick;
	private ButtonSprite.OnClickListener mSelectSumm1000000_OnClick;

	/**
	 * Lays out the 15 buttons in three columns at x offsets +20, -51 and -122 scaled units (71
	 * apart) and five rows at y +280, +140, 0, -140 and -280 (140 apart). Each column is filled
	 * from +280 downward, so 8000, the eighth button, lands in the middle column at y 0. Every
	 * button gets a violet label turned 90 degrees. The grid ends hidden and disabled.
	 */
	public void loadSelectSummButtons() {
		mSelectSumm100 = new CGButtonSprite(RM.CAMERA_CENTER_X + 20*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 280*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text100 = new Text(mSelectSumm100.getWidth()/2.0f, mSelectSumm100.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "100", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text100.setColor(RM.Color_Violet_56_4_100);
		text100.setRotation(90.0f);
		mSelectSumm100.attachChild(text100);
		this.attachChild(mSelectSumm100);

		mSelectSumm200 = new CGButtonSprite(RM.CAMERA_CENTER_X + 20*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 140*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text200 = new Text(mSelectSumm200.getWidth()/2.0f, mSelectSumm200.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "200", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text200.setColor(RM.Color_Violet_56_4_100);
		text200.setRotation(90.0f);
		mSelectSumm200.attachChild(text200);
		this.attachChild(mSelectSumm200);

		mSelectSumm300 = new CGButtonSprite(RM.CAMERA_CENTER_X + 20*RM.GAME_SCALE,RM.CAMERA_CENTER_Y,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text300 = new Text(mSelectSumm300.getWidth()/2.0f, mSelectSumm300.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "300", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text300.setColor(RM.Color_Violet_56_4_100);
		text300.setRotation(90.0f);
		mSelectSumm300.attachChild(text300);
		this.attachChild(mSelectSumm300);

		mSelectSumm500 = new CGButtonSprite(RM.CAMERA_CENTER_X + 20*RM.GAME_SCALE,RM.CAMERA_CENTER_Y - 140*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text500 = new Text(mSelectSumm500.getWidth()/2.0f, mSelectSumm500.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "500", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text500.setColor(RM.Color_Violet_56_4_100);
		text500.setRotation(90.0f);
		mSelectSumm500.attachChild(text500);
		this.attachChild(mSelectSumm500);

		mSelectSumm1000 = new CGButtonSprite(RM.CAMERA_CENTER_X + 20*RM.GAME_SCALE,RM.CAMERA_CENTER_Y - 280*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text1000 = new Text(mSelectSumm1000.getWidth()/2.0f, mSelectSumm1000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "1000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text1000.setColor(RM.Color_Violet_56_4_100);
		text1000.setRotation(90.0f);
		mSelectSumm1000.attachChild(text1000);
		this.attachChild(mSelectSumm1000);

		mSelectSumm2000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 51*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 280*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text2000 = new Text(mSelectSumm2000.getWidth()/2.0f, mSelectSumm2000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "2000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text2000.setColor(RM.Color_Violet_56_4_100);
		text2000.setRotation(90.0f);
		mSelectSumm2000.attachChild(text2000);
		this.attachChild(mSelectSumm2000);

		mSelectSumm4000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 51*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 140*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text4000 = new Text(mSelectSumm4000.getWidth()/2.0f, mSelectSumm4000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "4000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text4000.setColor(RM.Color_Violet_56_4_100);
		text4000.setRotation(90.0f);
		mSelectSumm4000.attachChild(text4000);
		this.attachChild(mSelectSumm4000);

		mSelectSumm8000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 51*RM.GAME_SCALE,RM.CAMERA_CENTER_Y,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text8000 = new Text(mSelectSumm8000.getWidth()/2.0f, mSelectSumm8000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "8000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text8000.setColor(RM.Color_Violet_56_4_100);
		text8000.setRotation(90.0f);
		mSelectSumm8000.attachChild(text8000);
		this.attachChild(mSelectSumm8000);

		mSelectSumm15000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 51*RM.GAME_SCALE,RM.CAMERA_CENTER_Y - 140*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text15000 = new Text(mSelectSumm15000.getWidth()/2.0f, mSelectSumm15000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "15000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text15000.setColor(RM.Color_Violet_56_4_100);
		text15000.setRotation(90.0f);
		mSelectSumm15000.attachChild(text15000);
		this.attachChild(mSelectSumm15000);

		mSelectSumm30000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 51*RM.GAME_SCALE,RM.CAMERA_CENTER_Y - 280*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text30000 = new Text(mSelectSumm30000.getWidth()/2.0f, mSelectSumm30000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "30000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text30000.setColor(RM.Color_Violet_56_4_100);
		text30000.setRotation(90.0f);
		mSelectSumm30000.attachChild(text30000);
		this.attachChild(mSelectSumm30000);

		mSelectSumm60000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 122*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 280*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text60000 = new Text(mSelectSumm60000.getWidth()/2.0f, mSelectSumm60000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "60000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text60000.setColor(RM.Color_Violet_56_4_100);
		text60000.setRotation(90.0f);
		mSelectSumm60000.attachChild(text60000);
		this.attachChild(mSelectSumm60000);

		mSelectSumm125000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 122*RM.GAME_SCALE,RM.CAMERA_CENTER_Y + 140*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text125000 = new Text(mSelectSumm125000.getWidth()/2.0f, mSelectSumm125000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "125000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text125000.setColor(RM.Color_Violet_56_4_100);
		text125000.setRotation(90.0f);
		mSelectSumm125000.attachChild(text125000);
		this.attachChild(mSelectSumm125000);

		mSelectSumm250000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 122*RM.GAME_SCALE,RM.CAMERA_CENTER_Y,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text250000 = new Text(mSelectSumm250000.getWidth()/2.0f, mSelectSumm250000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "250000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text250000.setColor(RM.Color_Violet_56_4_100);
		text250000.setRotation(90.0f);
		mSelectSumm250000.attachChild(text250000);
		this.attachChild(mSelectSumm250000);

		mSelectSumm500000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 122*RM.GAME_SCALE,RM.CAMERA_CENTER_Y - 140*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text500000 = new Text(mSelectSumm500000.getWidth()/2.0f, mSelectSumm500000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "500000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text500000.setColor(RM.Color_Violet_56_4_100);
		text500000.setRotation(90.0f);
		mSelectSumm500000.attachChild(text500000);
		this.attachChild(mSelectSumm500000);

		mSelectSumm1000000 = new CGButtonSprite(RM.CAMERA_CENTER_X - 122*RM.GAME_SCALE,RM.CAMERA_CENTER_Y - 280*RM.GAME_SCALE,
				RM.gameScreenResources.ButtonSelectSumm_Normal, RM.gameScreenResources.ButtonSelectSumm_Pushed);
		Text text1000000 = new Text(mSelectSumm1000000.getWidth()/2.0f, mSelectSumm1000000.getHeight()/2.0f,
				RM.Font_SansNarrow_s35, "1000000", 10,
				new TextOptions(HorizontalAlign.CENTER), RM.VBOM);
		text1000000.setColor(RM.Color_Violet_56_4_100);
		text1000000.setRotation(90.0f);
		mSelectSumm1000000.attachChild(text1000000);
		this.attachChild(mSelectSumm1000000);

		// listeners
		mSelectSumm100.setOnClickListener(mSelectSumm100_OnClick);
		mSelectSumm200.setOnClickListener(mSelectSumm200_OnClick);
		mSelectSumm300.setOnClickListener(mSelectSumm300_OnClick);
		mSelectSumm500.setOnClickListener(mSelectSumm500_OnClick);
		mSelectSumm1000.setOnClickListener(mSelectSumm1000_OnClick);
		mSelectSumm2000.setOnClickListener(mSelectSumm2000_OnClick);
		mSelectSumm4000.setOnClickListener(mSelectSumm4000_OnClick);
		mSelectSumm8000.setOnClickListener(mSelectSumm8000_OnClick);
		mSelectSumm15000.setOnClickListener(mSelectSumm15000_OnClick);
		mSelectSumm30000.setOnClickListener(mSelectSumm30000_OnClick);
		mSelectSumm60000.setOnClickListener(mSelectSumm60000_OnClick);
		mSelectSumm125000.setOnClickListener(mSelectSumm125000_OnClick);
		mSelectSumm250000.setOnClickListener(mSelectSumm250000_OnClick);
		mSelectSumm500000.setOnClickListener(mSelectSumm500000_OnClick);
		mSelectSumm1000000.setOnClickListener(mSelectSumm1000000_OnClick);

		// Регистрация
		((Scene)this.getParent()).registerTouchArea(mSelectSumm100);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm200);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm300);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm500);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm1000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm2000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm4000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm8000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm15000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm30000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm60000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm125000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm250000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm500000);
		((Scene)this.getParent()).registerTouchArea(mSelectSumm1000000);

		// hide and disable all buttons in select menu
		this.setSummButtonsVisibility(false);

	}

	/**
	 * pSummIndex is the level number 1..15 counted from the 100 button, not the amount: the 8000
	 * button passes 8. The sum has to be set before startGameRisky reads the game state.
	 */
	private void clickButtonSumms(int pSummIndex) {    // clicked when Button in select summ screen is touched
		SoundsManager.play(SoundsManager.MENU_BUTTON);
		gc.getGame().setSumm(pSummIndex);
		gc.getGame().startGameRisky();
	}

	/**
	 * Builds one listener per sum button, each passing its fixed position to clickButtonSumms: 100
	 * passes 1, 500 passes 4 and 1000000 passes 15.
	 */
	private void loadSelectSummButtonsClickListeners() {
		mSelectSumm100_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(1);
			}
		};

		mSelectSumm200_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(2);
			}
		};

		mSelectSumm300_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(3);
			}
		};

		mSelectSumm500_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(4);
			}
		};

		mSelectSumm1000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(5);
			}
		};

		mSelectSumm2000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(6);
			}
		};

		mSelectSumm4000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(7);
			}
		};

		mSelectSumm8000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(8);
			}
		};

		mSelectSumm15000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(9);
			}
		};

		mSelectSumm30000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(10);
			}
		};

		mSelectSumm60000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(11);
			}
		};

		mSelectSumm125000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(12);
			}
		};

		mSelectSumm250000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(13);
			}
		};

		mSelectSumm500000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(14);
			}
		};

		mSelectSumm1000000_OnClick = new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clickButtonSumms(15);
			}
		};
	}

	/**
	 * Builds fresh buttons for the controller's current three hint types on every show and places
	 * them in the fixed slots. They are registered for touch, then disabled by offHints until
	 * onButtons runs. Needs getHintButton to return a button for each type.
	 */
	private void createHintButtons() {
		mHint1Button = getHintButton(gc.getHint1Type());
		mHint1Button.setPosition(HINTS_POSITION_X, HINT1_POSITION_Y);
		mHint1Button.setOnClickListener(mHint1Button_OnClick);
		this.attachChild(mHint1Button);

		mHint2Button = getHintButton(gc.getHint2Type());
		mHint2Button.setPosition(HINTS_POSITION_X, HINT2_POSITION_Y);
		mHint2Button.setOnClickListener(mHint2Button_OnClick);
		this.attachChild(mHint2Button);

		mHint3Button = getHintButton(gc.getHint3Type());
		mHint3Button.setPosition(HINTS_POSITION_X, HINT3_POSITION_Y);
		mHint3Button.setOnClickListener(mHint3Button_OnClick);
		this.attachChild(mHint3Button);

		((Scene)this.getParent()).registerTouchArea(mHint1Button);
		((Scene)this.getParent()).registerTouchArea(mHint2Button);
		((Scene)this.getParent()).registerTouchArea(mHint3Button);

		offHints();
	}

	/**
	 * Detaches the hint buttons, removes their touch areas and nulls the fields. The null fields
	 * are what the checks in offButtons and onButtons guard against.
	 */
	private void deleteHintButtons() {
		this.detachChild(mHint1Button);
		this.detachChild(mHint2Button);
		this.detachChild(mHint3Button);

		((Scene)this.getParent()).unregisterTouchArea(mHint1Button);
		((Scene)this.getParent()).unregisterTouchArea(mHint2Button);
		((Scene)this.getParent()).unregisterTouchArea(mHint3Button);

		mHint1Button = null;
		mHint2Button = null;
		mHint3Button = null;
	}

	public void switchButtons() {
	}

	/**
	 * The title follows the same flag. Each button's visible and enabled flags are set together,
	 * so a hidden button is also inactive.
	 */
	public void setSummButtonsVisibility(boolean pVisible) {
		mSelectSummTitle.setVisible(pVisible);
		mSelectSumm100.setVisible(pVisible);
		mSelectSumm100.setEnabled(pVisible);
		mSelectSumm200.setVisible(pVisible);
		mSelectSumm200.setEnabled(pVisible);
		mSelectSumm300.setVisible(pVisible);
		mSelectSumm300.setEnabled(pVisible);
		mSelectSumm500.setVisible(pVisible);
		mSelectSumm500.setEnabled(pVisible);
		mSelectSumm1000.setVisible(pVisible);
		mSelectSumm1000.setEnabled(pVisible);
		mSelectSumm2000.setVisible(pVisible);
		mSelectSumm2000.setEnabled(pVisible);
		mSelectSumm4000.setVisible(pVisible);
		mSelectSumm4000.setEnabled(pVisible);
		mSelectSumm8000.setVisible(pVisible);
		mSelectSumm8000.setEnabled(pVisible);
		mSelectSumm15000.setVisible(pVisible);
		mSelectSumm15000.setEnabled(pVisible);
		mSelectSumm30000.setVisible(pVisible);
		mSelectSumm30000.setEnabled(pVisible);
		mSelectSumm60000.setVisible(pVisible);
		mSelectSumm60000.setEnabled(pVisible);
		mSelectSumm125000.setVisible(pVisible);
		mSelectSumm125000.setEnabled(pVisible);
		mSelectSumm250000.setVisible(pVisible);
		mSelectSumm250000.setEnabled(pVisible);
		mSelectSumm500000.setVisible(pVisible);
		mSelectSumm500000.setEnabled(pVisible);
		mSelectSumm1000000.setVisible(pVisible);
		mSelectSumm1000000.setEnabled(pVisible);
	}

	/**
	 * Only hiding calls offButtons. Showing does not re-enable the side or hint buttons, so that
	 * is left to onButtons from a finished animation.
	 */
	public void setQuestionVisibility(boolean pVisible) {
		mQuestionBG.setVisible(pVisible);
		QuestionText.setVisible(pVisible);
		QuestionCountText.setVisible(pVisible);
		mAnswerAButton.setVisible(pVisible);
		mAnswerAButton.setEnabled(pVisible);
		mAnswerBButton.setVisible(pVisible);
		mAnswerBButton.setEnabled(pVisible);
		mAnswerCButton.setVisible(pVisible);
		mAnswerCButton.setEnabled(pVisible);
		mAnswerDButton.setVisible(pVisible);
		mAnswerDButton.setEnabled(pVisible);
		if (!pVisible) offButtons();
	}

	@Override
	public void recreateTexts() {
	}

	/**
	 * Always disables input and removes the current hint buttons first, so showing twice does not
	 * leave two sets. Showing starts the theme, sets the timer to 0, builds new hints and resets
	 * the answer states before Helper.show. Hiding stops the music and calls Helper.hide. Nothing
	 * here re-enables input.
	 */
	@Override
	public void toggle(boolean pToggle) {
		this.offButtons();
		this.deleteHintButtons();
		if (pToggle) {
			MusicManager.play(MusicManager.GAME_THEME);
			Timer.updateTimer(0);
			this.createHintButtons();
			this.reloadStateAnswersButtons();
			Helper.show(this);
		} else {
			MusicManager.stop(MusicManager.GAME_THEME);
			Helper.hide(this);
		}
	}

	/**
	 * Input is turned off before the controller judges the answer, so a second tap cannot send
	 * another answer while the result plays.
	 */
	private void makeAnswer(int pAnswerNum) {
		offButtons();
		gc.GameMakeAnswer(pAnswerNum);
	}

	/**
	 * Observer callback, forwarded unchanged to the TimerCount.
	 */
	@Override
	public void updateTimer(int current) {
		Timer.updateTimer(current);
	}

	/**
	 * Unlike offButtons it has no null checks, so it fits only where the hint buttons exist, as
	 * right after createHintButtons builds them.
	 */
	public void offHints(){
		mHint1Button.setEnabled(false);
		mHint2Button.setEnabled(false);
		mHint3Button.setEnabled(false);
	}

	/**
	 * Disables every control on the screen: the side buttons through disable(), the rest through
	 * setEnabled(false). Hint buttons are skipped while null, as before createHintButtons or after
	 * deleteHintButtons.
	 */
	public void offButtons(){
		mShowQuestionTableButton.disable();
		mExitGameButton.disable();
		mPickUpMoneyButton.disable();
		mAnswerAButton.setEnabled(false);
		mAnswerBButton.setEnabled(false);
		mAnswerCButton.setEnabled(false);
		mAnswerDButton.setEnabled(false);
		if (mHint1Button != null) mHint1Button.setEnabled(false);
		if (mHint2Button != null) mHint2Button.setEnabled(false);
		if (mHint3Button != null) mHint3Button.setEnabled(false);
	}

	/**
	 * Counterpart of offButtons, called when a scale or correct-answer animation finishes. A used
	 * hint keeps no touch area, because its click handler unregistered it.
	 */
	public void onButtons(){
		mShowQuestionTableButton.enable();
		mExitGameButton.enable();
		mPickUpMoneyButton.enable();
		mAnswerAButton.setEnabled(true);
		mAnswerBButton.setEnabled(true);
		mAnswerCButton.setEnabled(true);
		mAnswerDButton.setEnabled(true);
		if (mHint1Button != null) mHint1Button.setEnabled(true);
		if (mHint2Button != null) mHint2Button.setEnabled(true);
		if (mHint3Button != null) mHint3Button.setEnabled(true);
	}

	/**
	 * Observer callback for each question. It sets the counter and question text, restarts the
	 * answer buttons' grow through reloadAnswerButton, then sets each answer and repositions it in
	 * Y.
	 */
	@Override
	public void updateQuestion(int current, String question, String answerA, String answerB, String answerC, String answerD) {
		QuestionCountText.setText("Вопрос "+ current);
		QuestionText.setText(question);

		this.reloadAnswerButton();

		AnswerAText.setText(answerA);
		// The text is rotated 90 degrees, so its width lies along the button's Y axis. Centring it
		// at height - width/2 - 49 leaves its far end 49 units below the button's top edge. For a
		// button 300 high and a text 100 wide, y = 300 - 50 - 49 = 201, so it spans 151 to 251. B
		// and D use 50 instead of 49.
		AnswerAText.setY(mAnswerAButton.getHeight()-AnswerAText.getWidth()/2-49);

		AnswerBText.setText(answerB);
		AnswerBText.setY(mAnswerBButton.getHeight()-AnswerBText.getWidth()/2-50);

		AnswerCText.setText(answerC);
		AnswerCText.setY(mAnswerCButton.getHeight()-AnswerCText.getWidth()/2-49);

		AnswerDText.setText(answerD);
		AnswerDText.setY(mAnswerDButton.getHeight()-AnswerDText.getWidth()/2-50);
	}
}
