package com.example.fiveseasons.api;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * OkGo callback of the app: hands a successful answer's body, and its "msg", to onSure.
 */
public abstract class StringCallbacks extends StringCallback {

    @Override
    public void onSuccess(Response<String> response) {
        String body = response.body();
        String msg = null;
        try {
            msg = JSONObject.parseObject(body).getString("msg");
        } catch (RuntimeException e) {
            // not a JSON object: onSure gets the body alone
        }
        onSure(body, msg);
    }

    protected abstract List<String> onSure(String body, String msg);
}
