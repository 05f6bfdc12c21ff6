/*
 * Requests the news, rebuilds the static newsItems list and calls back with all items joined for
 * the ticker; no progress dialog is shown.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the news and calls back with the items joined as the ticker shows them ("A..B.."); the
 * items of the last fetch stay in newsItems for the full news list.
 */
public class AsynctaskNewsTicker {

    private Context context;
    private callback call;
    private String newsTag = "NEWS";
    /**
     * Replaced on each reply, so a list obtained earlier keeps the old items.
     */
    public static ArrayList<String> newsItems = new ArrayList<>();

    public AsynctaskNewsTicker(Context context, callback call) {
        this.context = context;
        this.call = call;
    }

    public void onPreExecute(String methodName) {
        AsyncTaskCommon.send(context, methodName, sRequestClass.mrreq("GNL"), "303", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) throws Exception {
                StringBuilder sb = new StringBuilder();
                newsItems = new ArrayList<>();
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        // getString throws when a row lacks NEWS. send catches the exception and
                        // shows the error toast, the callback is not run, and newsItems is left
                        // partly filled.
                        newsItems.add(row.getString(newsTag));
                        sb.append(row.getString(newsTag));
                        // Each item is followed by two dots, so the text ends with them too.
                        sb.append("..");
                    }
                }
                call.run(sb.toString());
            }
        });
    }
}
