// Stand-in for OkGo's com.lzy.okgo.model.HttpParams: the files a request uploads, by field name.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    /**
     * Only file parts are kept here; OkGo's own HttpParams also holds text parameters.
     */
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, File file) {
        if (key != null && file != null) {
            fileParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(file);
        }
    }

    public void putFileParams(String key, List<File> files) {
        if (files != null) {
            for (File file : files) {
                put(key, file);
            }
        }
    }
}
