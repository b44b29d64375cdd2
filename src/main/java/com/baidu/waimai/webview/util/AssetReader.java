/*
 * Reads a text asset into one string, joining its lines with no separator. On any failure it
 * returns whatever text was read so far.
 */
package com.baidu.waimai.webview.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetReader {

    public static String readAsset(String filename, Context context){
        InputStreamReader inputStreamReader = null;
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;

        StringBuilder sb = new StringBuilder();

        String line = "";
        try{
            inputStream = context.getResources().getAssets().open(filename, AssetManager.ACCESS_RANDOM);
            // InputStreamReader without a charset uses the platform default, UTF-8 on Android.
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            // readLine drops line terminators and each line is appended directly, so "a\nb" is
            // read as "ab".
            while ((line = bufferedReader.readLine()) != null){
                sb.append(line);
            }
        }catch(Exception ex){
            ex.getMessage();
        }finally{
            try {
                if (inputStreamReader != null)
                    inputStreamReader.close();
            if (inputStream != null)
              inputStream.close();
            if (bufferedReader != null)
                bufferedReader.close();
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
        
        return sb.toString();
    }
}
