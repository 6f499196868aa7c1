package com.taldelin.whowantstobe.presentation.objects;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;

/**
 * The game's engine. BaseGameActivity creates it and ResourceManager keeps it as ENGINE.
 */
public class GameEngine extends Engine
{
	public GameEngine(EngineOptions pEngineOptions)
	{
		super(pEngineOptions);
	}
}
