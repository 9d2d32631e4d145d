/*
 * A game type's numeric id, name and logo, read-only, with no setters or constructor.
 */
package com.valbeto.module_lib.gson;

public class GameTypeGson {
    private int id;
    private String game;
    private String gameLogo;

    public int getId() {
        return id;
    }

    public String getGame() {
        return game;
    }

    public String getGameLogo() {
        return gameLogo;
    }
}
