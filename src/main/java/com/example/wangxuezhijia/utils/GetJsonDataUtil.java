package com.example.wangxuezhijia.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okio.Okio;

/**
 * Reads a file of the app's assets into a String, and any stream into bytes.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        try {
            return new String(readBytes(context.getAssets().open(fileName)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns an empty string, not null, when the asset is missing or unreadable.
            return "";
        }
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        try {
            return Okio.buffer(Okio.source(in)).readByteArray();
        } finally {
            // Closes in even when reading throws, so callers must not reuse the stream.
            in.close();
        }
    }
}
