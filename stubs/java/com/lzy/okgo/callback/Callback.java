// Stand-in for OkGo's com.lzy.okgo.callback.Callback: what a request reports to, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Runs on the network thread and turns the answer into the body type. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
