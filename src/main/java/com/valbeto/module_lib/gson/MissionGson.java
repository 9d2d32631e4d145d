package com.valbeto.module_lib.gson;

/**
 * One daily sign-in slot, built on the client only.
 */
public class MissionGson {
    private boolean complete;

    public MissionGson(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
