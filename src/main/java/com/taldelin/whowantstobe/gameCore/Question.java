/*
 * Holds the current question and its four answers, read from an XML asset chosen by question
 * number. loadQuestion clears the previous answers, then ParseXML walks QuestionsPath/q<n>.xml
 * with SAX start-element listeners. The root's count attribute sets a random number, and only the
 * block whose id equals it fills question, the answers a to d in ANSWER_A to ANSWER_D order, and
 * rightAnswer from r. Errors while opening or parsing are only logged, leaving the answer list
 * empty.
 */
package com.taldelin.whowantstobe.gameCore;

import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Log;
import android.util.Xml;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.ui.screens.GameScreenStuff;

import java.io.InputStream;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Question
{
	public String question;
	public int rightAnswer;
	private Integer id;
	private int random;
	public ArrayList<String> mAnswers = new ArrayList<String>();
	public Integer mDeletedAnswers;
	public static final int ANSWER_A = 0;
	public static final int ANSWER_B = 1;
	public static final int ANSWER_C = 2;
	public static final int ANSWER_D = 3;
	
	public boolean isAnswerCorrect(int pAnswerNum)
	{
		return (pAnswerNum == rightAnswer);
	}
	
	public void loadQuestion(int pQuestionNumber)
	{
		mAnswers.clear();
		mDeletedAnswers = -1;
		ParseXML(pQuestionNumber);
		// Each new question also clears the game's fiftyfifty flag.
		GameController.getInstance().getGame().fiftyfifty=false;
	}
	
	public String getAnswerText(int pIndexAnswer)
	{
		// Gives "" when nothing was loaded or an answer attribute was missing.
		return (!mAnswers.isEmpty()) && (mAnswers.get(pIndexAnswer) != null) ? mAnswers.get(pIndexAnswer) : "";
	}
	
	public void deleteAnswer(int pIndexAnswer)
	{
		// Only the button is hidden; mAnswers keeps the text.
		GameScreenStuff.getInstance().hideButton(pIndexAnswer);
	}
	
	private void ParseXML(int pCurrentQuestion)
	{
	    RootElement rootElement =  new RootElement("level");
	    
	    Element blockElement = rootElement.getChild("block");
	    Element questionElement = blockElement.getChild("question");
	    Element answerElement = blockElement.getChild("answer");

	    rootElement.setStartElementListener(new  StartElementListener()
	    {	    	
	    	public void start(Attributes attributes)
	    	{
	    		// The root element starts before any block, so random is set before the first id
	    		// comparison.
	    		random = Helper.getRandomInt(Integer.valueOf(attributes.getValue("count")));
	    	}
	    });
	
	    blockElement.setStartElementListener(new  StartElementListener()
	    {
	    	public void start(Attributes attributes) 
	    	{
	    		// id is replaced at each block start and read by the question and answer listeners
	    		// of that same block.
	    		id = Integer.parseInt(attributes.getValue("id"));
	    	}
	    });
	    
	    questionElement.setStartElementListener(new  StartElementListener()
	    {
	    	public void start(Attributes attributes) 
	    	{  	
	    		if (id.equals(random))
	    			question = attributes.getValue("q");
		    }
		});
	    
	    answerElement.setStartElementListener(new  StartElementListener()
	    {	    	
	    	public void start(Attributes attributes) 
		    {
	    		if (id.equals(random))
	    		{
	    			mAnswers.add(attributes.getValue("a"));
	    			mAnswers.add(attributes.getValue("b"));
	    			mAnswers.add(attributes.getValue("c"));
	    			mAnswers.add(attributes.getValue("d"));
	    			// r is an index in the same 0 to 3 range that makeAnswer compares against.
	    			rightAnswer = Integer.valueOf(attributes.getValue("r"));
		        }
		    }		
		});
	    
	    try
	    {
	    	InputStream mQuestionStream = BaseGameActivity.BaseGameActivityLink.getAssets().open(GameController.getInstance().getGame().QuestionsPath+"/q"+pCurrentQuestion+".xml");
	    	try
	    	{
	    		Xml.parse(mQuestionStream, Xml.Encoding.UTF_8, rootElement.getContentHandler());
	    	}
	    	finally
	    	{
	    		// The stream is closed even when parsing throws, and the outer catch then logs the
	    		// failure.
	    		mQuestionStream.close();
	    	}
	    }
	    catch (Exception e)
	    {
	    	Log.d("cg",e.toString());
	    }
	}
}
