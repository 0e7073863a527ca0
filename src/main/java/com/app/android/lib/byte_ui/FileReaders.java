package com.app.android.lib.byte_ui;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Every reader swallows exceptions and returns what was read so far, so a missing file gives an
 * empty result that looks the same as an empty file.
 */
public class FileReaders {

    /**
     * Read lines from an asset file.
     *
     * @param context a Context with which to open the asset.
     * @param assetPath path of asset.
     * @return an ArrayList of the lines read.
     */
    public static ArrayList<String> readAssetLines(Context context, String assetPath) {
        ArrayList<String> list = new ArrayList<String>();

        try {
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            InputStreamReader inputStreamReader =
                    new InputStreamReader(context.getResources().getAssets().open(assetPath));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String read;
            while ((read = bufferedReader.readLine()) != null) {
                // Each line is trimmed, so indentation and trailing spaces are lost, and blank
                // lines stay as "".
                list.add(read.trim());
            }

            // Closing the BufferedReader also closes the wrapped reader and stream, so the second
            // close has no further effect.
            bufferedReader.close();
            inputStreamReader.close();
        } catch (Exception e) {
            // Don't show an error.
        }
        return list;
    }

    /**
     * Read lines from a file.
     *
     * @param path path to file.
     * @return an ArrayList of the lines read.
     */
    public static ArrayList<String> readFileLines(String path) {
        ArrayList<String> list = new ArrayList<String>();

        try {
            InputStreamReader inputStreamReader =
                    new InputStreamReader(new FileInputStream(path));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String read;
            while ((read = bufferedReader.readLine()) != null) {
                list.add(read.trim());
            }

            bufferedReader.close();
            inputStreamReader.close();
        } catch (Exception e) {
            // Don't show an error.
        }
        return list;
    }

    /**
     * Read lines from a file.
     *
     * @param path path to file.
     * @return an ArrayList of the lines read.
     */
    public static ArrayList<String> readFileLines(File path) {
        ArrayList<String> list = new ArrayList<String>();

        try {
            InputStreamReader inputStreamReader =
                    new InputStreamReader(new FileInputStream(path));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String read;
            while ((read = bufferedReader.readLine()) != null) {
                list.add(read.trim());
            }

            bufferedReader.close();
            inputStreamReader.close();
        } catch (Exception e) {
            // Don't show an error.
        }
        return list;
    }

    /**
     * Read the text of an asset file.
     *
     * @param context a Context with which to open the asset.
     * @param assetPath path of asset.
     * @return the lines read, each followed by a newline.
     */
    public static String readAssetText(Context context, String assetPath) {
        StringBuffer buffer = new StringBuffer();

        try {
            InputStreamReader inputStreamReader =
                    new InputStreamReader(context.getResources().getAssets().open(assetPath));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String read;
            // readLine strips each line ending and a \n is added after every line, so "a\r\nb"
            // gives "a\nb\n", with a final newline even when the file had none.
            while ((read = bufferedReader.readLine()) != null) {
                buffer.append(read);
                buffer.append("\n");
            }

            bufferedReader.close();
            inputStreamReader.close();
        } catch (Exception e) {
            // Don't show an error.
        }
        return buffer.toString();
    }

    /**
     * Read the text of a file.
     *
     * @param path path to file.
     * @return the lines read, each followed by a newline.
     */
    public static String readFileText(String path) {
        StringBuffer buffer = new StringBuffer();

        try {
            InputStreamReader inputStreamReader =
                    new InputStreamReader(new FileInputStream(path));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String read;
            while ((read = bufferedReader.readLine()) != null) {
                buffer.append(read);
                buffer.append("\n");
            }

            bufferedReader.close();
            inputStreamReader.close();
        } catch (Exception e) {
            // Don't show an error.
        }
        return buffer.toString();
    }
}
