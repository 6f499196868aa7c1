/*
 * Shows the audience-poll result as a panel of four rows, one per answer A to D. Each row has a
 * letter sprite, a ProgressBar and a rotated percentage Text. The single instance comes from
 * getInstance(), and create() must run before setData, show or hide, because it builds every child
 * those methods use. create() ends by calling hide(), which also runs reload() to zero every bar
 * and label, so the placeholder percentages given to the Texts are never seen. Callers fill the
 * rows with either setData overload and then show the panel; the close button hands control back
 * to SlideManager.onBackPressed().
 */
package com.taldelin.whowantstobe.presentation.ui.slides.AudienceHelpSlide;

import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.SlideLayer;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class AudienceHelpSlide extends SlideLayer
{
	/**
	 * Single instance, created on the first getInstance() call and kept from then on.
	 */
	private static AudienceHelpSlide INSTANCE;

	private ResourceManager RM = ResourceManager.getInstance();

	private Sprite mGrid;
	private Sprite mVariantA;
	private Sprite mVariantB;
	private Sprite mVariantC;
	private Sprite mVariantD;
	/**
	 * Labels for rows A to D; each shares its row's Y with the letter sprite and the bar.
	 */
	private Text mAnswerAPercent;
	private Text mAnswerBPercent;
	private Text mAnswerCPercent;
	private Text mAnswerDPercent;
	private Sprite mAudienceHelpBG;
	private ButtonSprite mCloseButton;
	/**
	 * One bar per row; the X passed in is where the bar's left end stays, and the bar grows to the
	 * right from there.
	 */
	private ProgressBar mPercentsAProgressBar;
	private ProgressBar mPercentsBProgressBar;
	private ProgressBar mPercentsCProgressBar;
	private ProgressBar mPercentsDProgressBar;

	private AudienceHelpSlide()
	{
	}// AudienceHelpSlide


	public static AudienceHelpSlide getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new AudienceHelpSlide();
		}
		return INSTANCE;
	}// getInstance


	@Override
	public void activate()
	{	
	}// activate


	@Override
	public void create()
	{
		// Removes the layer from any current parent before its children are built.
		this.detachSelf();

		// The background's centre is placed half its scaled height below the origin, so it spans
		// from the layer's origin down to minus its scaled height.
		mAudienceHelpBG = Helper.createSprite(0, - RM.gameScreenResources.AudienceHelpBG.getHeight() / 2 * RM.GAME_SCALE, RM.gameScreenResources.AudienceHelpBG);
		this.attachChild(mAudienceHelpBG);
		// Height takes the background's unscaled height.
		this.Height = mAudienceHelpBG.getHeight();

		mCloseButton = new ButtonSprite(215 * RM.GAME_SCALE, - 20 * RM.GAME_SCALE, RM.gameScreenResources.AudienceHelpCloseButton, RM.VBOM);
		mCloseButton.setScale(RM.GAME_SCALE);
		mCloseButton.setOnClickListener(mCloseButton_onClick);
		this.attachChild(mCloseButton);

		mGrid = Helper.createSprite(0, - 156 * RM.GAME_SCALE, RM.gameScreenResources.AudienceHelpGrid);
		this.attachChild(mGrid);

		mVariantA = Helper.createSprite(- 125 * RM.GAME_SCALE, - 89 * RM.GAME_SCALE, RM.gameScreenResources.AudienceHelpA);
		this.attachChild(mVariantA);
		mVariantB = Helper.createSprite(- 125 * RM.GAME_SCALE, - 133 * RM.GAME_SCALE, RM.gameScreenResources.AudienceHelpB);
		this.attachChild(mVariantB);
		mVariantC = Helper.createSprite(- 125 * RM.GAME_SCALE, - 179 * RM.GAME_SCALE, RM.gameScreenResources.AudienceHelpC);
		this.attachChild(mVariantC);
		mVariantD = Helper.createSprite(- 125 * RM.GAME_SCALE, - 224 * RM.GAME_SCALE, RM.gameScreenResources.AudienceHelpD);
		this.attachChild(mVariantD);

		// The 256 is the label's character capacity, so later setText strings must fit within it;
		// the initial text is replaced by "0%" when create() calls hide().
		mAnswerAPercent = new Text(125 * RM.GAME_SCALE, - 89 * RM.GAME_SCALE, RM.Font_SansNarrow_s20, "60%", 256, new TextOptions(HorizontalAlign.LEFT), RM.VBOM);
		mAnswerAPercent.setScale(RM.GAME_SCALE);
		mAnswerAPercent.setRotation(90);
		mAnswerAPercent.setColor(Color.WHITE);
		this.attachChild(mAnswerAPercent);
		mAnswerBPercent = new Text(125 * RM.GAME_SCALE, - 133 * RM.GAME_SCALE, RM.Font_SansNarrow_s20, "10%", 256, new TextOptions(HorizontalAlign.LEFT), RM.VBOM);
		mAnswerBPercent.setScale(RM.GAME_SCALE);
		mAnswerBPercent.setRotation(90);
		mAnswerBPercent.setColor(Color.WHITE);
		this.attachChild(mAnswerBPercent);
		mAnswerCPercent = new Text(125 * RM.GAME_SCALE, - 179 * RM.GAME_SCALE, RM.Font_SansNarrow_s20, "10%", 256, new TextOptions(HorizontalAlign.LEFT), RM.VBOM);
		mAnswerCPercent.setScale(RM.GAME_SCALE);
		mAnswerCPercent.setRotation(90);
		mAnswerCPercent.setColor(Color.WHITE);
		this.attachChild(mAnswerCPercent);
		mAnswerDPercent = new Text(125 * RM.GAME_SCALE, - 224 * RM.GAME_SCALE, RM.Font_SansNarrow_s20, "20%", 256, new TextOptions(HorizontalAlign.LEFT), RM.VBOM);
		mAnswerDPercent.setScale(RM.GAME_SCALE);
		mAnswerDPercent.setRotation(90);
		mAnswerDPercent.setColor(Color.WHITE);
		this.attachChild(mAnswerDPercent);

		// Bars start at -111, just right of the letter sprites at -125, on the same row Ys (-89,
		// -133, -179, -224, all scaled).
		mPercentsAProgressBar = new ProgressBar(- 111 * RM.GAME_SCALE, - 89 * RM.GAME_SCALE);
		this.attachChild(mPercentsAProgressBar);
		mPercentsBProgressBar = new ProgressBar(- 111 * RM.GAME_SCALE, - 133 * RM.GAME_SCALE);
		this.attachChild(mPercentsBProgressBar);
		mPercentsCProgressBar = new ProgressBar(- 111 * RM.GAME_SCALE, - 179 * RM.GAME_SCALE);
		this.attachChild(mPercentsCProgressBar);
		mPercentsDProgressBar = new ProgressBar(- 111 * RM.GAME_SCALE, - 224 * RM.GAME_SCALE);
		this.attachChild(mPercentsDProgressBar);

		// Starts hidden and zeroed; a caller must set data and call show() for the panel to
		// appear.
		this.hide();
	}// create

	/**
	 * set data where key - id of the answer (A = 0, B = 1, C = 2, D = 3), <br> percents - percents for the answer
	 * */
	public void setData(int key, int percents)
	{
		// Updates a single row; keys outside 0 to 3 reach default and change nothing. For example,
		// setData(2, 45) sets bar C to 45 percent and its label to "45%".
		switch (key)
		{
			case 0:
				mPercentsAProgressBar.setPercents(percents);
				mAnswerAPercent.setText(percents + "%");
				break;


			case 1:
				mPercentsBProgressBar.setPercents(percents);
				mAnswerBPercent.setText(percents + "%");
				break;


			case 2:
				mPercentsCProgressBar.setPercents(percents);
				mAnswerCPercent.setText(percents + "%");
				break;


			case 3:
				mPercentsDProgressBar.setPercents(percents);
				mAnswerDPercent.setText(percents + "%");
				break;


			default:
				break;
		}
	}// setData


	/**
	 * Zeroes all four rows; hide() calls it, so a reopened panel does not show the previous poll.
	 */
	private void reload()
	{
		this.mPercentsAProgressBar.setPercents(0);
		this.mPercentsBProgressBar.setPercents(0);
		this.mPercentsCProgressBar.setPercents(0);
		this.mPercentsDProgressBar.setPercents(0);

		mAnswerAPercent.setText("0%");
		mAnswerBPercent.setText("0%");
		mAnswerCPercent.setText("0%");
		mAnswerDPercent.setText("0%");
	}// reload


	/**
	 * Sets all four rows at once; the values are not checked to sum to 100, and ProgressBar draws
	 * any value at or below zero as an empty bar.
	 */
	public void setData(int pAPercents, int pBPercents, int pCPercents, int pDPercents)
	{
		this.mPercentsAProgressBar.setPercents(pAPercents);
		this.mPercentsBProgressBar.setPercents(pBPercents);
		this.mPercentsCProgressBar.setPercents(pCPercents);
		this.mPercentsDProgressBar.setPercents(pDPercents);

		mAnswerAPercent.setText(pAPercents + "%");
		mAnswerBPercent.setText(pBPercents + "%");
		mAnswerCPercent.setText(pCPercents + "%");
		mAnswerDPercent.setText(pDPercents + "%");
	}// setData


	@Override
	public void deactivate()
	{	
	}// deactivate


	private ButtonSprite.OnClickListener mCloseButton_onClick = new ButtonSprite.OnClickListener()
	{
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			// Closing goes through the SlideManager back action rather than hiding the layer
			// directly.
			SlideManager.getInstance().onBackPressed();
		}
	};

	@Override
	public void onAttached()
	{
		// Registers the close button with SlideManager on each attach, so taps on it reach
		// mCloseButton_onClick.
		SlideManager.getInstance().registerTouchArea(mCloseButton);
		super.onAttached();
	}


	@Override
	public SlideLayer getParentWindow()
	{
		return null;
	}// getParentWindow

	@Override
	public void hide()
	{
		// Hides through Helper, then zeroes the rows so the next showing starts empty.
		Helper.hide(this);

		reload();
	}// hide

	@Override
	public void show()
	{
		Helper.show(this);
	}// show
}// AudienceHelpSlide
