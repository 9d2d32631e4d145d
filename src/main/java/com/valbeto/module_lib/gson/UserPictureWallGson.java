package com.valbeto.module_lib.gson;

public class UserPictureWallGson {
}
