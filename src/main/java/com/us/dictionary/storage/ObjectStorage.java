package com.us.dictionary.storage;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectStorage {

    /**
     * This suffix is a public, non-final static that any code can reassign. saveObject and
     * loadObject do not add it to filePath.
     */
    static public String fileExtension = ".edo";

    /**
     * filePath must be a bare name in the app's private files directory, because openFileOutput
     * rejects names with a path separator. Any failure is logged and rethrown, including a
     * non-Serializable object.
     */
    static public void saveObject (Context context, String filePath, Object object) throws IOException {
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(filePath, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(object);
            os.close();
        } catch (Exception e) {
            Log.e("writeObject", e.getMessage());
            throw e;
        } finally {
            if (fos != null) fos.close();
        }
    }

    /**
     * A missing file throws FileNotFoundException, which is an IOException. The caller must cast
     * the returned Object.
     */
    static public Object loadObject (Context context, String filePath) throws IOException, ClassNotFoundException {
        FileInputStream fis = context.openFileInput(filePath);
        try {
            ObjectInputStream is = new ObjectInputStream(fis);
            return is.readObject();
        } finally {
            fis.close();
        }
    }
}
