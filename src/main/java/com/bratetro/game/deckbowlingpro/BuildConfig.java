package com.bratetro.game.deckbowlingpro;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
