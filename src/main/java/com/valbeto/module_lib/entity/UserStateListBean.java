package com.valbeto.module_lib.entity;

public class UserStateListBean {
}
