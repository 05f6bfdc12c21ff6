// Stand-in for Fast Android Networking's AndroidNetworking (com.amitshekhar.android:android-networking,
// not served by any registry): only post(url), the one entry point the app calls.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
