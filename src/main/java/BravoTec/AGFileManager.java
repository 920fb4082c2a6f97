/*
 * Reads text assets through the asset manager of AG.context; getDataOfFile calls fileExists first,
 * which opens an asset and closes it again to test it.
 */
package BravoTec;

import RalnoLix.AG;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AGFileManager {

   
    /**
     * Returns each line followed by "\n", or null when fileExists says no. If reading fails
     * partway, the error is printed and the text read so far is returned.
     */
    public static String getDataOfFile(String file) {
        String data = "";

        if (AGFileManager.fileExists(file)) {
            try {
                InputStream is = AG.context.getAssets().open(file);
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String newLine;
                    while ((newLine = reader.readLine()) != null) {
                        data = data + newLine + "\n";
                    }
                } finally {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
        	data = null;
        }


        return data;
    }

    public static boolean fileExists(String file) {
        boolean exists = true;
        AssetManager am = AG.context.getResources().getAssets();
        try {
            // Opening is the only test: any IOException from open or close gives false.
            am.open(file).close();
        } catch (IOException e) {
            exists = false;
        }
        return exists;
    }
    
    
}
