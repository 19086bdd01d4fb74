package com.example.fiveseasons.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.entity.AutoreleaseInfo;
import com.example.fiveseasons.entity.NoImportPhoneBase;
import com.example.fiveseasons.entity.OrderAddInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Holds no per-instance state: every method is static, returns void and reports its outcome only
 * through the StringCallback it is given, so callers that need the result must handle it inside
 * that callback.
 */
public class ContentApi {
    /**
     * Both host constants read the same fiveseasons.host system property and differ only in their
     * defaults, so once that property is set HOST_IMAGE and HOST3 resolve to the same value. The
     * value is fixed when the class is first loaded; setting the property afterwards changes
     * neither constant.
     */
    public static final String HOST_IMAGE = System.getProperty("fiveseasons.host", "http://admin.shop-service.example");//少数图片的域名
    /**
     * Base for every backend path below; each method appends its own path, for example HOST3 +
     * /shopapi/v1.goods/addGoods, so a change here moves all shop and chat calls at once.
     */
    public static final String HOST3 = System.getProperty("fiveseasons.host", "https://api.shop-service.example");//所有服务器的域名

    /**
     * Shared by all methods and replaced at the start of each authenticated call, so it only ever
     * holds the most recently built token and user-id pair. The copy that requests actually carry
     * is the one handed to OkGo's common headers, which outlives this field's reassignment.
     */
    private static HttpHeaders headers;
    private static HttpParams params;

    /**
     * Registers the current token under authoriz and the user id under authorid, then posts with
     * no body to the chat video-signature endpoint. The preference values are read at call time,
     * so a token saved after login is used by the next call but not by requests already sent.
     */
    public static void getSignature(Context context, StringCallback callback) {
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging with the Context lets the caller cancel every request started from that screen
        // at once through OkGo's tag-based cancellation; the same tagging is used by every method
        // in this class.
        OkGo.<String>post(HOST3 + "/chatapi/user/videoSignature")
                .tag(context)
                .execute(callback);
    }

    public static void upLoadImg2(Context context, File file, StringCallback callback) {

        // Uploads one file as the multipart field upimg. Passing a File through params makes OkGo
        // send a multipart form instead of a JSON body, which is why no RequestBody is built here,
        // unlike the JSON methods further down.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);

        OkGo.<String>post(HOST3 + "/shopapi/v1.Image/upload")
                .tag(context)
                .params("upimg", file)
                .execute(callback);
    }


    /**
     * Compresses the image at imgPath with Luban before uploading it to the same endpoint as
     * upLoadImg2. The network call happens only inside onSuccess, so launch() returns at once and
     * the caller's callback fires after compression has finished. context and callback are final
     * because the anonymous listeners capture them.
     */
    public static void upLoadImgOther2(final Context context, String imgPath, final StringCallback callback) {
        // ignoreBy takes a size in kilobytes, so files under 100 KB are left as they are;
        // compressed output is written to the directory returned by Util.getPath().
        Luban.with(context)
                .load(imgPath)                                   // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(Util.getPath())                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Compression is applied only when this returns true: an empty path, or
                        // any path ending in .gif after lowercasing, is excluded. For example
                        // photo.GIF lowercases to photo.gif and returns false, while photo.jpg
                        // returns true.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，上传压缩后的图片文件

                        headers = new HttpHeaders();
                        // The token and user id are read here, when compression completes, not
                        // when the method was called, so a token saved during compression is the
                        // one that goes out with the upload.
                        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
                        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
                        OkGo.getInstance().addCommonHeaders(headers);
                        // file is Luban's result, not the original path, so the server receives
                        // the compressed copy under the same upimg field name that upLoadImg2 uses
                        // for a direct upload.
                        OkGo.<String>post(HOST3 + "/shopapi/v1.Image/upload")
                                .tag(context)
                                .params("upimg", file)
                                .execute(callback);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show();
                        // No HTTP call was made on this path, so OkGo will never drive the
                        // callback; a failed Response is built by hand (not from cache, no call or
                        // raw response, carrying the compression exception) and passed to onError
                        // so the caller sees the same failure shape as a network error. onStart of
                        // the callback is never invoked on this path.
                        callback.onError(Response.<String>error(false, null, null, e));
                        // onFinish follows onError, the same order OkGo uses for a real request,
                        // so any cleanup the caller does in onFinish also runs after a compression
                        // failure.
                        callback.onFinish();
                    }
                }).launch();    //启动压缩
    }

    //多张图片上传
    public static void upLoadMoreImg(Context context, List<File> fileList, StringCallback callback) {
        // Sends every file in fileList under the repeated field name upimg in a single multipart
        // request; note the path is v1.image/uploads with a lowercase image, unlike the
        // single-file v1.Image/upload.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.image/uploads")
                .tag(context)
                .addFileParams("upimg", fileList)
                .execute(callback);
    }

    //获取token

    /**
     * @param context {@link Context}
     * @param code    wx.login消息通知返回的code
     */
    public static void wxUserInfo(Context context, String code, StringCallback callback) {
        // Exchanges a WeChat login code for an access token with a GET whose query string is built
        // by concatenation, so code is inserted exactly as given, without URL encoding. The appid
        // and secret are part of the literal URL, and grant_type=authorization_code is the OAuth
        // code grant. No headers are set here, but common headers already registered on OkGo still
        // go out with it.
        OkGo.<String>get(System.getProperty("fiveseasons.wxhost", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                .tag(context)
                .execute(callback);
    }

    //获取用户信息

    /**
     * @param context
     * @param accessToken 调用接口凭证
     * @param openid      普通用户的唯一标识
     */
    public static void wxUserInfo(Context context, String accessToken, String openid, StringCallback callback) {
        // Second WeChat step: passes the access token and openid as query parameters, again
        // concatenated without encoding. It shares the method name with the code-exchange overload
        // and is chosen only by its argument count, so swapping argument order selects the wrong
        // meaning silently.
        OkGo.<String>get(System.getProperty("fiveseasons.wxhost", "https://api.weixin.qq.com") + "/sns/userinfo?access_token=" + accessToken + "&openid=" + openid)
                .tag(context)
                .execute(callback);
    }

    //添加商品
    public static void addGoods(Context context, String goodsName, String descript, String packType, String unitList,
                                String weight, String weightMin, String weightMax, String imageList, StringCallback callback) {

        // Every goods field is passed as a String, including the weights and the unit and image
        // lists, so they reach the server as JSON strings: a weight of "2.5" is sent as the text
        // "2.5", not the number 2.5.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goods_name", goodsName);
        jsonObject.put("descript", descript);
        jsonObject.put("pack_type", packType);
        jsonObject.put("unit_list", unitList);
        jsonObject.put("weight", weight);
        jsonObject.put("weight_min", weightMin);
        jsonObject.put("weight_max", weightMax);
        // imageList is put as one string value, not an array, so any list structure has to be
        // encoded into that string by the caller before this method is called.
        jsonObject.put("image_list", imageList);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        // String.valueOf calls the JSONObject's toString, which serializes it as JSON text; with
        // charset=utf-8 in the media type OkHttp encodes that text as UTF-8, so Chinese names
        // arrive intact. fastjson's default output leaves out entries whose value is null, so a
        // null descript produces no descript key at all rather than descript:null.
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.goods/addGoods")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    // 编辑商品
    public static void editGoods(Context context, String id, String goodsName, String descript, String packType, String unitList, String weight
            , String weightMin, String weightMax, String imgList, StringCallback callback) {

        // Same body as addGoods plus the goods id, which is sent as a string; the image parameter
        // is named imgList here but still goes out under the image_list key.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("goods_name", goodsName);
        jsonObject.put("descript", descript);
        jsonObject.put("pack_type", packType);
        jsonObject.put("unit_list", unitList);
        jsonObject.put("weight", weight);
        jsonObject.put("weight_min", weightMin);
        jsonObject.put("weight_max", weightMax);
        jsonObject.put("image_list", imgList);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.goods/editGoods")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //删除商品
    public static void deleteGoods(Context context, String id, StringCallback callback) {
        // The body holds only the id string, for example id "15" gives the JSON object
        // {"id":"15"}; nothing else identifies which goods are removed.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.goods/deleteGoods")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取商品
    public static void goodsList(Context context,int page, StringCallback callback) {
        // Paged goods listing with a fixed page size of 300; page is passed through unchanged, so
        // page 2 sends limit 300 and page 2. The older overload below hits the same endpoint with
        // different paging.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 300);
        jsonObject.put("page", page);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.index/goodsList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //清空商品
    public static void deleteAll(Context context,StringCallback callback) {

        // Posts with no body at all; the only data identifying whose goods are cleared is the
        // token and user id registered as common headers just above.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());

        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.goods/deleteAll")
                .tag(context)
                .execute(callback);

    }


    //获取商品列表老接口
    public static void goodsList(Context context, StringCallback callback) {
        // Overload without a page argument: always asks for page 1 with limit 1000 on the same
        // endpoint as the paged version, so goods beyond the first 1000 are never requested by
        // this call.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 1000);
        jsonObject.put("page", 1);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.index/goodsList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //主页编辑商品在售信息
    public static void editSaleStatus(Context context, int goodId, int isSaled, StringCallback callback) {
        // goodId and isSaled are ints, so they are sent as JSON numbers, unlike the string ids
        // used by editGoods and deleteGoods.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("good_id", goodId);
        jsonObject.put("is_saled", isSaled);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.goods/editSaleStatus")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //客户主页编辑商品在售信息
    public static void editSaleStatus(Context context, int goodId, StringCallback callback) {
        // Same endpoint as the two-value overload but the body carries only good_id with no
        // is_saled key, so what sale state results is left entirely to the server.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("good_id", goodId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.goods/editSaleStatus")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //隐藏订单
    public static void hideOrder(Context context, int id, StringCallback callback) {
        // Sends the order id as a JSON number under the generic key id, not order_id as the other
        // order calls use.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/hideOrder")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //添加订单商品
    public static void cartAddGoods(Context context, int goodsId, String num, String unit, StringCallback callback) {
        // goods_id is a JSON number while num and unit are strings; for example goodsId 7, num "3"
        // and unit "box" give those three keys with exactly those types.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goods_id", goodsId);
        jsonObject.put("num", num);
        jsonObject.put("unit", unit);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/cartAddGoods")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取购物车商品
    public static void getCart(Context context, StringCallback callback) {
        // No body is sent; which cart comes back depends only on the user identified by the
        // registered headers.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/getCart")
                .tag(context)
                .execute(callback);
    }

    //删除购物车所有商品
    public static void cartDelete(Context context, StringCallback callback) {
        // Empties the whole cart with a bodiless post, in contrast to cartDeleteGoods, which sends
        // one numeric id to remove a single entry.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/cartDelete")
                .tag(context)
                .execute(callback);
    }

    //编辑购物车商品
    public static void editCartGoods(Context context, String id, String num, String unit, StringCallback callback) {
        // The cart entry id is a String here but an int in cartDeleteGoods, so the same id key is
        // serialized as a JSON string in this call and as a number in that one.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("num", num);
        jsonObject.put("unit", unit);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/editCartGoods")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //删除购物车单个商品
    public static void cartDeleteGoods(Context context, int id, StringCallback callback) {
        // Removes one cart entry identified by a numeric id; the endpoint differs from cartDelete,
        // which clears everything.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/cartDeleteGoods")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //客户列表
    public static void userList(Context context, int page, String key, StringCallback callback) {
        // Fixed page size of 30. key is always put in the body, so an empty search term is sent as
        // an empty string; only a null key is dropped, by fastjson's default null handling.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 30);
        jsonObject.put("page", page);
        jsonObject.put("key", key);

        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/userList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }

    //添加客户
    public static void addUser(Context context, String realName, String phone, StringCallback callback) {
        // real_name and phone are sent exactly as given; this method does no trimming or
        // phone-number checking.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("real_name", realName);
        jsonObject.put("phone", phone);

        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/add")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }

    //编辑客户
    public static void editUser(Context context, String id, String realName, String phone, StringCallback callback) {
        // Same fields as addUser plus the id string that selects which customer is changed; all
        // three keys are always present unless a value is null.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("real_name", realName);
        jsonObject.put("phone", phone);

        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/edit")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }


    //新增订单
    public static void orderAdd(Context context, List<OrderAddInfo> goodsList, String remark, String id, StringCallback callback) {
        // goodsList is put as a List of OrderAddInfo objects, so fastjson serializes it as a
        // nested JSON array of objects built from their getters, unlike addefault and userAddAll,
        // which pre-serialize their lists into a string.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());

        //1.封装请求数据体
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodsList", goodsList);
        jsonObject.put("remark", remark);
        jsonObject.put("id", id);
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/add")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //客户订单状态
    public static void orderList(Context context, int page, int status, StringCallback callback) {
        // Page size 10 with a numeric status filter passed straight through; this class gives no
        // meaning to particular status values, that is the server's concern.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 10);
        jsonObject.put("page", page);
        jsonObject.put("status", status);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/orderList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //订单详情
    public static void orderDetail(Context context, String orderId, StringCallback callback) {
        // orderId is a String here but an int in rejectOrder and acceptOrder, so the same order_id
        // key goes out as a JSON string in this call and as a number in those two.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", orderId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/orderDetail")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //拒绝订单
    public static void rejectOrder(Context context, int orderId, StringCallback callback) {
        // Rejects one order identified by a numeric order_id; the body shape is identical to
        // acceptOrder.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", orderId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/rejectOrder")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //接受订单
    public static void acceptOrder(Context context, int orderId, StringCallback callback) {
        // Body identical to rejectOrder; only the endpoint path distinguishes accepting from
        // rejecting, so the path string alone decides which action the server takes.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", orderId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/acceptOrder")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //今日订单列表
    public static void todayCount(Context context, int page, StringCallback callback) {
        // Page size 10 for today's order list; only page varies between calls, so paging forward
        // means calling again with page increased.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 10);
        jsonObject.put("page", page);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/todayCount")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //历史订单列表
    public static void historyCount2(Context context, int page, StringCallback callback) {
        // Same paging scheme as todayCount (limit 10, caller-supplied page) against the
        // historyCount2 endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 10);
        jsonObject.put("page", page);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/historyCount2")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //添加视频推广
    public static void addVideo(Context context, String url, String thumb, String descript, int isTb, StringCallback callback) {
        // No file is sent: url and thumb are plain strings, so the video and its thumbnail are
        // referenced by address. isTb is sent under the camel-case key isTb, while most other keys
        // in this class use snake_case.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        jsonObject.put("descript", descript);
        jsonObject.put("thumb", thumb);
        jsonObject.put("isTb", isTb);

        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.video/addVideo")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取推广视频列表
    public static void videoList(Context context, int page, StringCallback callback) {
        // Page size 10 for the promotion video list; compare videoList2 further down, which posts
        // the same body to a different endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 10);
        jsonObject.put("page", page);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.video/videoList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //删除推广视频
    public static void deleteVideo(Context context, String id, StringCallback callback) {
        // Sends the video id as a string under id to delete one promotion video.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.video/deleteVideo")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //删除推广商品
    public static void deleteGoods2(Context context, String goodsId, StringCallback callback) {
        // Sends goodsId under the camel-case key goodsId to v1.video/deleteGoods; deleteGoods3
        // sends the same body to v1.video/delete, so the endpoint path is the only difference
        // between the two.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodsId", goodsId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.video/deleteGoods")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //删除推广商品
    public static void deleteGoods3(Context context, String goodsId, StringCallback callback) {
        // Same body as deleteGoods2 but posted to v1.video/delete.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodsId", goodsId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.video/delete")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取开关状态
    public static void getOpenStatus(Context context, StringCallback callback) {
        // Bodiless read of the open status; the matching write is editOpenStatus.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.index/getOpenStatus")
                .tag(context)
                .execute(callback);
    }

    //编辑开关状态
    public static void editOpenStatus(Context context, int isOpen, StringCallback callback) {
        // Posts is_open as a number to editOpenStatusA, a path spelled with a trailing A, unlike
        // the getOpenStatus read endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("is_open", isOpen);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.index/editOpenStatusA")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }


    //获取小程序二维码
    public static void qrcode(Context context, StringCallback callback) {
        // Bodiless post that asks the server for the mini-program QR code of the signed-in user
        // identified by the headers.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.index/qrcode")
                .tag(context)
                .execute(callback);
    }

    //获取商品历史价格
    public static void getHistoryGoods(Context context, String goodsName, StringCallback callback) {
        // The lookup key is the goods name string, not an id, so the name must be passed exactly
        // as the caller wants it matched.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goods_name", goodsName);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.goods/getHistoryGoods")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取打印机内容设置明细
    public static void getPrinterSet(Context context, StringCallback callback) {
        // Bodiless read of the printer content settings; printerSet writes them.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.printer/getSet")
                .tag(context)
                .execute(callback);
    }

    //打印机内容设置
    public static void printerSet(Context context, String message1, String message2, String message3, StringCallback callback) {
        // All three message slots are put every time; passing null for one drops its key under
        // fastjson's defaults, which is not the same as sending an empty string for it.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message1", message1);
        jsonObject.put("message2", message2);
        jsonObject.put("message3", message3);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.printer/set")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取用户信息
    public static void getUserMsg(Context context, StringCallback callback) {
        // Bodiless read of the shop profile; setUserMsg writes the same data.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.shop/getMessage")
                .tag(context)
                .execute(callback);
    }

    //设置用户信息
    public static void setUserMsg(Context context, String marketName, String stallName, String stallNum, String headImg, String phone,
                                  StringCallback callback) {
        // headImg is sent as a string; this call uploads no image data, so an image has to be
        // uploaded separately and its reference passed here.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("market_name", marketName);
        jsonObject.put("stall_name", stallName);
        jsonObject.put("stall_num", stallNum);
        jsonObject.put("head_img", headImg);
        jsonObject.put("phone", phone);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.shop/setMessage")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //绑定个推ID
    public static void bindClientId(Context context, String clientId, StringCallback callback) {
        // Sends the push client id under client_id together with the current token headers, so the
        // binding travels with the signed-in user's credentials.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_id", clientId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.index/bindClientId")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //新订单数
    public static void newOrderNum(Context context, StringCallback callback) {
        // Bodiless post for the new-order count; the count itself comes back in the response
        // handled by the callback.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.index/newOrderNum")
                .tag(context)
                .execute(callback);
    }

    //客户购买理由
    public static void userCount(Context context, String goodsId, String date, String unit, StringCallback callback) {
        // goods_id, date and unit are all strings; the date format is whatever the caller
        // supplies, since nothing here parses or checks it.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goods_id", goodsId);
        jsonObject.put("date", date);
        jsonObject.put("unit", unit);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.order/userCount")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }


    //添加账单
    public static void addRecord(Context context, String linkUserId, String userName, String debtDate, String debtPrice, String imageList,
                                 String remark, StringCallback callback) {
        // Every field except remark is always put; an empty image_list string is still sent, while
        // remark appears only when non-empty.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        jsonObject.put("user_name", userName);
        jsonObject.put("debt_date", debtDate);
        jsonObject.put("debt_price", debtPrice);
        jsonObject.put("image_list", imageList);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the remark key out of
        // the body instead of sending an empty value.
        if (!TextUtils.isEmpty(remark)) {
            jsonObject.put("remark", remark);
        }
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/add")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    // 获取账目列表
    public static void recordLists(Context context, String logType, String dateType, String keywords, String date, int page, StringCallback callback) {
        // Page size 10; logtype and datetype are always sent, keywords and date only when
        // non-empty. For example keywords null and date "" give a body with just limit, page,
        // logtype and datetype.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 10);
        jsonObject.put("page", page);
        jsonObject.put("logtype", logType);
        jsonObject.put("datetype", dateType);
        if (!TextUtils.isEmpty(keywords)) {
            jsonObject.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(date)) {
            jsonObject.put("date", date);
        }
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/lists")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //客户账单列表
    public static void recordUserList(Context context, String linkUserId, StringCallback callback) {
        // Sends only link_user_id; billRecordUserList posts to the same debt/userList endpoint but
        // adds paging and a day filter.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/userList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //客户还款
    public static void repayment(Context context, List<String> idList, String price, int useAdvance, StringCallback callback) {
        // id_list is put as a List<String>, so it serializes as a JSON array such as ["3","8"];
        // price stays a string and useAdvance an int flag, so types differ across the three keys.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id_list", idList);
        jsonObject.put("price", price);
        jsonObject.put("useAdvance", useAdvance);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/repayment")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //账单详情
    public static void recordDetail(Context context, String id, StringCallback callback) {
        // Sends the record id as a string under id to fetch one record's detail.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/detail")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //作废账单
    public static void setInvalid(Context context, String id, StringCallback callback) {
        // Marks one record invalid by its id string; the body shape is the same as recordDetail,
        // only the endpoint differs.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/setInvalid")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //查询账单流水
    public static void userLog(Context context, String id, StringCallback callback) {
        // Queries the record flow by a single id; userLog2 below queries by link_user_id and date
        // instead.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);

        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/userLog")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    // 获取账目列表
    public static void recordLists(Context context, String dateType, String keywords, int page, StringCallback callback) {
        // Overload without logType or date: posts to the same debt/lists endpoint but never sends
        // logtype or date keys, so the absence of those filters is what distinguishes it from the
        // six-argument version.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 10);
        jsonObject.put("page", page);
        jsonObject.put("datetype", dateType);
        if (!TextUtils.isEmpty(keywords)) {
            jsonObject.put("keywords", keywords);
        }
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/lists")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }


    //还款记录
    public static void repaymentLog(Context context, String day, String linkUserId, int page, StringCallback callback) {
        // Page size 10; day and link_user_id are always put, so an empty day string is sent as is
        // rather than omitted.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 10);
        jsonObject.put("page", page);
        jsonObject.put("day", day);
        jsonObject.put("link_user_id", linkUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/repaymentLog")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //账单列表
    public static void billRecordUserList(Context context, int page, String day, String linkUserId, StringCallback callback) {
        // Shares the debt/userList endpoint with recordUserList but adds paging with a limit of 31
        // and a day filter; both day and link_user_id are always put.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 31);
        jsonObject.put("page", page);
        jsonObject.put("day", day);
        jsonObject.put("link_user_id", linkUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/userList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //本地联系人导入
    public static void addefault(Context context, List<NoImportPhoneBase> list, StringCallback callback) {
        // The contact list is first serialized with Gson into one JSON text, and that text is then
        // stored as a string value under list, so the body holds JSON inside a string: two
        // contacts become list:"[{...},{...}]" with escaped quotes, not a nested array. The
        // receiving side therefore sees a string that needs its own JSON parse.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        Gson gson = new GsonBuilder().create();
        // The TypeToken gives Gson the declared element type List<NoImportPhoneBase>; a null list
        // is serialized as the text null, which is then sent as the string "null".
        String jsonStr = gson.toJson(list, new TypeToken<List<NoImportPhoneBase>>() {
        }.getType());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("list", jsonStr);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/getNoImportPhone")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }

    //供货商列表
    public static void getSupplierList(Context context, String keywords, StringCallback callback) {
        // Asks for page 0 with a limit of 10000 in a single request, the only call here that sends
        // page 0; keywords is always put, so an empty search term goes out as "".
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keywords", keywords);
        jsonObject.put("limit", 10000);
        jsonObject.put("page", 0);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/getUserList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }

    //批量删除客户
    public static void deleteMaill(Context context, String id, StringCallback callback) {
        // Several customers are removed through one id string, so when deleting more than one the
        // caller has to join the ids into that string before calling.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/delete")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //批量导入客户
    public static void userAddAll(Context context, List<NoImportPhoneBase> list, StringCallback callback) {
        // Serializes the list with Gson exactly as addefault does, sending it as a string under
        // list, but to the user/addAll endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        Gson gson = new GsonBuilder().create();
        String jsonStr = gson.toJson(list, new TypeToken<List<NoImportPhoneBase>>() {
        }.getType());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("list", jsonStr);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/addAll")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //通讯录多选保存
    public static void userSaveAll(Context context, List<String> idList, StringCallback callback) {
        // idList is put as a real List and becomes a JSON array under idList, unlike addefault and
        // userAddAll, which send their lists as pre-serialized strings.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("idList", idList);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/saveAll")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //客户交易
    public static void detail2(Context context, String linkUserId, String date, StringCallback callback) {
        // Sends link_user_id and date, both strings, to debt/detail2; userLog2 sends the identical
        // body to a different endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        jsonObject.put("date", date);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/detail2")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //账单流水
    public static void userLog2(Context context, String linkUserId, String date, StringCallback callback) {
        // Same body as detail2 (link_user_id and date) posted to debt/userLog2.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        jsonObject.put("date", date);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/userLog2")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //视频列表
    public static void videoList2(Context context, int page, StringCallback callback) {
        // Same paging body as videoList (limit 10, caller-supplied page) but sent to the
        // videoList2 endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 10);
        jsonObject.put("page", page);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.video/videoList2")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //客户详情
    public static void userDetail(Context context, String userId, StringCallback callback) {
        // Uses the key user_id, whereas linkUserDetail sends link_user_id; the two detail calls
        // take differently named ids.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/userDetail")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //编辑客户流水
    public static void saveUser(Context context, String id, String realName, StringCallback callback) {
        // Sends the id and the new real_name; only the name is carried, so no other customer field
        // is changed by this call.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("real_name", realName);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/saveUser")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //基础联系人详情
    public static void linkUserDetail(Context context, String linkUserId, StringCallback callback) {
        // Fetches details by link_user_id, the same key the debt and advance calls use.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/linkUserDetail")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //是否显示店铺
    public static void getIsShowShop(Context context, StringCallback callback) {
        // Bodiless read of whether the shop is shown; the response decides it, nothing is computed
        // here.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.index/getIsShowShop")
                .tag(context)
                .execute(callback);
    }

    //新增预付款
    public static void addAdvance(Context context, String linkUserId, String totalPrice, String receiveDate, StringCallback callback) {
        // Four-argument overload: receive_date is always put; the three-argument overload further
        // down posts to the same endpoint without it.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        jsonObject.put("total_price", totalPrice);
        jsonObject.put("receive_date", receiveDate);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/addAdvance")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //预付款流水
    public static void advanceList(Context context, String linkUserId, StringCallback callback) {
        // Sends link_user_id to debt/advanceList; advanceList2 builds the same body for the same
        // endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/advanceList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }

    //查询普通联系人预付款
    public static void getAdvance(Context context, String linkUserId, StringCallback callback) {
        // Reads one contact's advance balance by link_user_id; nothing beyond that id is sent.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/getAdvance")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //删除预付款
    public static void deleteAdvance(Context context, String id, StringCallback callback) {
        // Deletes a single advance record by its id; deleteUserAdvance instead deletes by
        // link_user_id.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/deleteAdvance")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //根据联系人删除预付款
    public static void deleteUserAdvance(Context context, String linkUserId, StringCallback callback) {
        // Removes advances by link_user_id rather than by a record id, so it targets everything
        // the server links to that contact.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/deleteUserAdvance")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //客户预付款列表
    public static void advanceUserList(Context context, int page, StringCallback callback) {
        // Page size 20 with a caller-supplied page; no filter keys are sent.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 20);
        jsonObject.put("page", page);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/advanceUserList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }

    //获取预付款流水二
    public static void advanceList2(Context context, String linkUserId, StringCallback callback) {
        // Builds exactly the same body and posts to the same debt/advanceList endpoint as
        // advanceList, so the two methods behave identically as written.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/advanceList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }

    //新增预付款
    public static void addAdvance(Context context, String linkUserId, String totalPrice, StringCallback callback) {
        // Three-argument overload: sends only link_user_id and total_price, with no receive_date
        // key, to the same addAdvance endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("link_user_id", linkUserId);
        jsonObject.put("total_price", totalPrice);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.debt/addAdvance")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //查询联系人店铺标记
    public static void userRemarkShop(Context context, String userId, String realName, int page, StringCallback callback) {
        // Page size 20; user_id and real_name are both always put, so an empty real_name is sent
        // as "" rather than omitted.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", 20);
        jsonObject.put("page", page);
        jsonObject.put("user_id", userId);
        jsonObject.put("real_name", realName);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/shopapi/v1.user/userRemarkShop")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //登录发送短信
    public static void loginSendsms(Context context, String phone, String type, StringCallback callback) {
        // Login-stage calls like this build no headers, and OkGo.getInstance() on its own
        // registers nothing; the request still carries whatever common headers an earlier
        // authenticated call put on the OkGo instance.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("type", type);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/login/sendSms")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //注册
    public static void register(Context context, String phone, String code, String password, String invitCode, StringCallback callback) {
        // phone, code and password are always put; invitcode is added only when invitCode is
        // non-empty, so null and "" both leave it out.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);
        jsonObject.put("password", password);
        if (!TextUtils.isEmpty(invitCode)) {
            jsonObject.put("invitcode", invitCode);
        }
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/login/register")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //忘记密码
    public static void editPassword(Context context, String phone, String code, String password, StringCallback callback) {
        // Sends phone, code and the new password with no headers built here, the same shape as
        // register without the invitation code.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);
        jsonObject.put("password", password);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/login/editPassword")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //绑定手机号
    public static void bindPhone(Context context, String phone, String code, String authorId, String invitCode, StringCallback callback) {
        // authorId goes into the body under authorid, the same name other calls use as a header;
        // here it comes from the caller, not from AppSharedPreferences. invitcode follows the same
        // only-when-non-empty rule as register.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);
        jsonObject.put("authorid", authorId);
        if (!TextUtils.isEmpty(invitCode)) {
            jsonObject.put("invitcode", invitCode);
        }
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/login/bindPhone")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //拿手机号和密码直接登录
    public static void nyqLogin(Context context, String phone, String password, StringCallback callback) {
        // Phone-and-password login with no headers built here; the response, handled by the
        // caller, is where any token would come from.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("password", password);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/login/login")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //手机验证码登录
    public static void loginBySms(Context context, String phone, String code, StringCallback callback) {
        // SMS-code login: sends phone and code only, after a code has been requested through
        // loginSendsms.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/login/loginSms")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取广告列表
    public static void getAdverList(Context context, int page, String commarke, int type, String keywords, String marketType, StringCallback callback) {
        // page is sent as a string (""+page) while limit stays the number 10, and type is always
        // sent. commarke is omitted when empty or exactly "0", so "0" means no market filter:
        // commarke "0" gives no key, while "12" sends commarke "12". keywords and markettype are
        // added only when non-empty.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", "" + page);
        jsonObject.put("limit", 10);
        if (!TextUtils.isEmpty(commarke) && !commarke.equals("0")) {
            jsonObject.put("commarke", commarke);
        }
        jsonObject.put("type", type);
        if (!TextUtils.isEmpty(keywords)) {
            jsonObject.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(marketType)) {
            jsonObject.put("markettype", marketType);
        }
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/markes/getAdverList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }

    //获取省列表
    public static void provinceList(Context context, int marketType, StringCallback callback) {
        // No headers are built; markettype is sent as a number and is the only key in the body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("markettype", marketType);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/markes/provinceList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取市场列表
    public static void markesList(Context context, int provId, int marketType, StringCallback callback) {
        // Always asks for page 1 with limit 1000, so only the province id and market type vary
        // between calls.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("markettype", marketType);
        jsonObject.put("provid", provId);
        jsonObject.put("page", 1);
        jsonObject.put("limit", 1000);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/markes/markesList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }


    //获取省市和类目
    public static void getAllProvince(Context context, StringCallback callback) {
        // Posts an empty JSON object, so the body is the text {} rather than no body at all.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/getProvince")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取市场列表和交易时间
    public static void getMarketList(Context context, int comprov, StringCallback callback) {
        // Sends the province id as a number under comprov; nothing else narrows the result.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("comprov", comprov);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/getMarketList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //编辑用户信息
    public static void editInfo(Context context, String headImgUrl, String comName, String comTel, int comRole, int markettype1,
                                int markettype2, int comProv, int comMarke, String comContent, StringCallback callback) {
        // Every field is put on each call, including ints that may be 0, so nothing is optional
        // here, unlike addAdver, which drops empty values. The head image address goes under
        // wxheadimgurl.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("wxheadimgurl", headImgUrl);
        jsonObject.put("comname", comName);
        jsonObject.put("comtel", comTel);
        jsonObject.put("comrole", comRole);
        jsonObject.put("markettype1", markettype1);
        jsonObject.put("markettype2", markettype2);
        jsonObject.put("comprov", comProv);
        jsonObject.put("commarke", comMarke);
        jsonObject.put("comcontent", comContent);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/edit")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);

    }

    //获取个人信息
    public static void getUserInfo(Context context, StringCallback callback) {
        // Posts an empty JSON object {}; the user is identified only by the registered headers.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/getUserInfo")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取图片上传签名
    public static void getOssSign(Context context, int num, StringCallback callback) {
        // num is sent as a JSON number and is the only key in the body.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("num", num);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/markes/getImageSign")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //发布广告
    public static void addAdver(Context context, int adverType, String adverContent, int isImgVod, String adverImgList,
                                String adverVodList, String adverVodImg, String areaname, String goodsName, StringCallback callback) {
        // advertype and addtype are always present, addtype fixed to "android"; isimgvod is sent
        // only when isImgVod is not 0, and each string field only when non-empty. goodsName goes
        // out under goodname. For example isImgVod 0 with only adverContent set gives a body with
        // advertype, advercontent and addtype alone.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("advertype", adverType);
        if (isImgVod != 0) {
            jsonObject.put("isimgvod", isImgVod);
        }
        if (!TextUtils.isEmpty(adverContent)) {
            jsonObject.put("advercontent", adverContent);
        }
        if (!TextUtils.isEmpty(areaname)) {
            jsonObject.put("areaname", areaname);
        }
        if (!TextUtils.isEmpty(goodsName)) {
            jsonObject.put("goodname", goodsName);
        }
        if (!TextUtils.isEmpty(adverImgList)) {
            jsonObject.put("adverimglist", adverImgList);
        }
        if (!TextUtils.isEmpty(adverVodList)) {
            jsonObject.put("advervodlist", adverVodList);
        }
        if (!TextUtils.isEmpty(adverVodImg)) {
            jsonObject.put("advervodimg", adverVodImg);
        }
        jsonObject.put("addtype", "android");
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/addAdver")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //编辑广告
    public static void editAdver(Context context, String id, int adverType, String adverContent, int isImgVod, String adverImgList,
                                 String adverVodList, String adverVodImg, String areaname, String goodsName, StringCallback callback) {
        // Same optional-field rules as addAdver plus an id that is always sent; because empty
        // strings are dropped, this call has no way to clear a field by passing "".
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("advertype", adverType);
        if (isImgVod != 0) {
            jsonObject.put("isimgvod", isImgVod);
        }
        if (!TextUtils.isEmpty(adverContent)) {
            jsonObject.put("advercontent", adverContent);
        }
        if (!TextUtils.isEmpty(areaname)) {
            jsonObject.put("areaname", areaname);
        }
        if (!TextUtils.isEmpty(goodsName)) {
            jsonObject.put("goodname", goodsName);
        }
        if (!TextUtils.isEmpty(adverImgList)) {
            jsonObject.put("adverimglist", adverImgList);
        }
        if (!TextUtils.isEmpty(adverVodList)) {
            jsonObject.put("advervodlist", adverVodList);
        }
        if (!TextUtils.isEmpty(adverVodImg)) {
            jsonObject.put("advervodimg", adverVodImg);
        }
        jsonObject.put("addtype", "android");
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/editAdver")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }


    //添加拨打次数
    public static void addCallNum(Context context, String shopUserId, StringCallback callback) {
        // Sends shop_user_id only; the count itself is kept on the server side.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("shop_user_id", shopUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/addCallNum")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }


    //关注帖子
    public static void addAttention(Context context, String adId, StringCallback callback) {
        // Sends the post id under adid; deleteAttention sends the same body to remove it again.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adid", adId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/addAttention")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //申请好友
    public static void addFrends(Context context, String userId, StringCallback callback) {
        // Sends the target user id under userid with type fixed to "android".
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userid", userId);
        jsonObject.put("type", "android");
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/chat/addFrends")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取市场搜索历史
    public static void getSearchLog(Context context, StringCallback callback) {
        // Posts an empty JSON object {}; which history comes back depends only on the registered
        // headers.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/markes/getSearchLog")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //关注列表
    public static void getAttentionList(Context context, int page, StringCallback callback) {
        // page is sent as a string (""+page) while limit is the number 10, the same mix used by
        // getAdverList.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", "" + page);
        jsonObject.put("limit", 10);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/getAttentionList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //店铺介绍
    public static void getShopDetail(Context context, String shopUserId, StringCallback callback) {
        // Sends only shop_user_id to fetch that shop's description.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("shop_user_id", shopUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/markes/getShopDetail")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //店铺推广
    public static void getUserAdver(Context context, String shopUserId, int page, StringCallback callback) {
        // This overload lists another shop's posts through markes/getUserAdver with shop_user_id;
        // the (page, isVip) overload posts to user/getUserAdver instead. Both use page size 10
        // with page as a number.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("limit", 10);
        jsonObject.put("shop_user_id", shopUserId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/markes/getUserAdver")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取个人帖子列表
    public static void getUserAdver(Context context, int page, String isVip, StringCallback callback) {
        // isvip is passed through as a string and always put; page is a number here, unlike
        // getAttentionList.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("limit", 10);
        jsonObject.put("isvip", isVip);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/getUserAdver")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取拨打电话记录
    public static void getCallList(Context context, int page, StringCallback callback) {
        // userid in the body repeats the same preference value already sent as the authorid
        // header; page and limit are strings, for example page 2 gives "2" and limit "10".
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userid", AppSharedPreferences.getInstance(context).getUserId());
        jsonObject.put("page", page + "");
        jsonObject.put("limit", 10 + "");
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/getCallList")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //微信登录
    public static void loginWx2(Context context, String openId, String unionId, String wxHeadImgUrl, StringCallback callback) {
        // No token headers are built here; the body carries openid, unionid and the avatar
        // address, each always put.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openid", openId);
        jsonObject.put("unionid", unionId);
        jsonObject.put("wxheadimgurl", wxHeadImgUrl);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/login/loginWx")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //查询自动刷新设置
    public static void getAutorelease(Context context, String adId, StringCallback callback) {
        // Sends adid only, to read the auto-refresh settings for that post.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adid", adId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/getAutorelease")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //自动刷新设置
    public static void setAutoRelease(Context context, String adId, List<AutoreleaseInfo.ResultBean.ListBean> dataList,
                                      StringCallback callback) {
        // dataList is put as a List of ListBean objects, so it serializes as a nested JSON array
        // under data; the whole list goes in one call together with adid.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", dataList);
        jsonObject.put("adid", adId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/setAutoRelease")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //查询单个广告自动刷新日志
    public static void getAutoreleaseLog(Context context, String adId, StringCallback callback) {
        // Same adid-only body as getAutorelease, posted to the log endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adid", adId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/getAutoreleaseLog")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //vip购买
    public static void buyVip(Context context, String adId, int combo, StringCallback callback) {
        // The headers field is rebuilt here but not handed to addCommonHeaders, so this request
        // carries only the common headers that an earlier call already registered on OkGo.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adid", adId);
        jsonObject.put("combo", combo);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/user/buyVip")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //删除广告
    public static void deleteAdver(Context context, String adId, StringCallback callback) {
        // Sends adid only, to delete that post.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adid", adId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/deleteAdver")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取版本号和强制更新
    public static void getVersion(Context context, StringCallback callback) {
        // versiontype is the string "1", fixed in this method, and no headers are built here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("versiontype", "1");
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance();
        OkGo.<String>post(HOST3 + "/chatapi/login/getVersion")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取模板
    public static void getTempl(Context context, int type, StringCallback callback) {
        // Sends the template type as a number under type.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/markes/getTempl")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //删除帖子关注
    public static void deleteAttention(Context context, String adId, StringCallback callback) {
        // Same adid-only body as addAttention, posted to deleteAttention to undo it.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adid", adId);
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/deleteAttention")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

    //获取关注我的人列表
    public static void getWhoAttention(Context context, int page, StringCallback callback) {
        // page and limit are both strings here, for example page 3 gives "3" with limit "10".
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page + "");
        jsonObject.put("limit", 10 + "");
        //1.封装请求数据体
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        //2.发送JSON
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post(HOST3 + "/chatapi/user/getWhoAttention")
                .upRequestBody(requestBody)
                .tag(context)
                .execute(callback);
    }

}
