package com.valbeto.module_lib.entity;

/**
 * The IM userstat reply {"login":bool,"online":bool}; an entry of the batch reply also names its
 * username.
 */
public class UserStateBean {
    public String username;
    public boolean login;
    public boolean online;
}
