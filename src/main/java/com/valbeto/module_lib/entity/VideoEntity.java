package com.valbeto.module_lib.entity;

/**
 * A local video from MediaStore; duration in ms, size in bytes.
 */
public class VideoEntity {
    public int ID;
    public String title;
    public String filePath;
    public int duration;
    public long size;
}
