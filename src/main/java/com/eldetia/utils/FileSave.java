/*
 * Keeps messages as UTF-8 lines in a single file in the app's internal files directory. Saving
 * appends one line, reading returns the lines in order, and delete removes the file.
 */
package com.eldetia.utils;

import com.eldetia.gloabl.MApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息保存到本地文件, 退出登录时删除
 */
public class FileSave {

    private static File getFile() {
        return new File(MApplication.getApplication().getFilesDir(), "xg_message.txt");
    }

    /**
     * 追加一条消息
     */
    public static void saveDataToFile(String data) {
        // true opens the file in append mode, so earlier messages are kept.
        try (FileOutputStream out = new FileOutputStream(getFile(), true)) {
            // A message that contains a newline is read back as several entries.
            out.write((data + "\n").getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取保存的全部消息, 按保存顺序
     */
    public static List<String> readDataFromFile() {
        List<String> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(getFile()), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void deletefile() {
        getFile().delete();
    }
}
