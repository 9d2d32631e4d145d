package com.valbeto.module_lib.view.stack;

/**
 * The side on which the cards behind the top one show.
 */
public enum Align {
    LEFT
}
