/*
 * Serializable record of one question pack: its ID, display name, price and the path to its
 * question files.
 */
package com.taldelin.whowantstobe.store;

import java.io.Serializable;

public class Game implements Serializable {

	public int ID;

	public String Name;

	public long Price;

	public String QuestionPath;
	
	public Game(int pID, String pName, long pPrice, String pQuestionPath) {
		ID = pID;
		Name = pName;
		Price = pPrice;
		QuestionPath = pQuestionPath;
	}

}
