/*
 * Restores a backed-up plugin jar, steered by the "qy_config" shared preferences. The "backup"
 * flag and the "backUpFile" name stored there decide whether rebackup moves files/backup/<name>
 * over files/plugs/<name>. checkAssets creates the backup directory when it is missing.
 */
package com.qy.sdk.Utils;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * sdk jar文件管理类
 */
public class JarManager {

    private Application application;
    private String path;
    private String assVersion = "";

    public JarManager(Application application) {
        this.application = application;
        // The path ends with a slash so that file names can be appended to it directly.
        path = application.getFilesDir() + "/backup/";
    }

    public void setVersion(String version) {
        this.assVersion = version;
    }

    /**
     * 将备份的jar文件恢复到plugs目录，替换原有文件
     */
    public void rebackup() {
        if (!isBackup()) return;
        String backUpFile = getBackUpFile();
        if (backUpFile == null) return;
        if (!new File(path).exists()) new File(path).mkdirs();
        File file = new File(path + backUpFile);
        File file2 = new File(application.getFilesDir() + "/plugs/" + backUpFile);
        // The target is deleted first because File.renameTo may not replace an existing file; the
        // boolean results of both calls are ignored.
        file2.delete();
        file.renameTo(file2);
    }

    /**
     * 检查备份目录，不存在时创建
     *
     * @return 目录新建时为true，否则为是否已备份
     */
    public boolean checkAssets() {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
            // A newly created directory reports true without reading the backup flag.
            return true;
        } else {
            return isBackup();
        }
    }

    /**
     * 是否已备份jar
     *
     * @return 配置中的backup标记
     */
    public boolean isBackup() {
        return application.getSharedPreferences("qy_config", Context.MODE_PRIVATE).getBoolean("backup", false);
    }

    /**
     * 获取备份的jar文件
     *
     * @return 备份文件名，没有为null
     */
    private String getBackUpFile() {
        return application.getSharedPreferences("qy_config", Context.MODE_PRIVATE).getString("backUpFile", null);
    }


}
