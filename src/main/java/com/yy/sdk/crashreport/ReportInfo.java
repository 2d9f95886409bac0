package com.yy.sdk.crashreport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One report: its id, the activity history at the time, the nyy data that describes it and the
 * files sent with it. A report is kept in the report dir as crashId + ".rpt" until it is uploaded.
 */
public class ReportInfo {

    static final String RECORD_SUFFIX = ".rpt";

    public String crashId;
    public String history;
    public String nyyData;
    public List<String> fileList;

    /**
     * Deletes the files sent with the report, once it is uploaded.
     */
    public void clearFiles() {
        for (String path : fileList) {
            if (path == null) continue;
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    final File recordFile() {
        return new File(ReportUtils.getReportDir() + crashId + RECORD_SUFFIX);
    }

    final void save() throws IOException, JSONException {
        JSONObject json = new JSONObject();
        json.put("crashId", crashId);
        json.put("history", history);
        json.put("nyyData", nyyData);
        json.put("fileList", new JSONArray(fileList));
        OutputStream out = new FileOutputStream(recordFile());
        try {
            out.write(json.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    static ReportInfo load(File record) throws IOException, JSONException {
        byte[] data = new byte[(int) record.length()];
        InputStream in = new FileInputStream(record);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
        } finally {
            in.close();
        }
        JSONObject json = new JSONObject(new String(data, "UTF-8"));
        ReportInfo info = new ReportInfo();
        info.crashId = json.getString("crashId");
        info.history = json.optString("history");
        info.nyyData = json.optString("nyyData");
        info.fileList = new ArrayList<String>();
        JSONArray files = json.optJSONArray("fileList");
        for (int i = 0; files != null && i < files.length(); i++) {
            info.fileList.add(files.getString(i));
        }
        return info;
    }
}
