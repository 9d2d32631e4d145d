package com.valbeto.module_lib.entity;

import java.util.ArrayList;

/**
 * The IM batch userstat reply: a JSON array with one entry per known username asked about.
 */
public class UserStateListBean extends ArrayList<UserStateBean> {
}
