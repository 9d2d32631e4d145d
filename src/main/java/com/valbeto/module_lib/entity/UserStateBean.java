package com.valbeto.module_lib.entity;

/**
 * The IM userstat reply {"login":bool,"online":bool}.
 */
public class UserStateBean {
    public boolean login;
    public boolean online;
}
