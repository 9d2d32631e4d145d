package com.valbeto.module_lib.view.stack;

/**
 * Settings of a StackLayoutManager.
 */
public class Config {
    /** Scale of the card right behind the top one. */
    public float secondaryScale;
    /** How much smaller each further card is than the one before it (0.4: 40% smaller). */
    public float scaleRatio;
    /** Cards shown at once, the top one included. */
    public int maxStackCount;
    /** Cards shown behind the top one before the first move. */
    public int initialStackCount;
    /** Pixels by which each card behind shows past the one in front of it. */
    public int space;
    public Align align;
}
