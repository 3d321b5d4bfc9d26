/*
 * Signs outgoing OkHttp requests by adding nonce_str and a timeStamp in seconds, plus an api-sign
 * header that holds the lowercased hash of the URL path, the sorted parameters and a fixed salt.
 * GET requests get the extra fields in the query, form posts get them as form fields, and other
 * non-multipart bodies are parsed as JSON objects that get them as keys. Multipart posts, bodyless
 * posts and other methods pass through unsigned. parseQuery turns query text into a key-sorted map
 * and buildQueryString joins it back, so the order of parameters in the request does not change
 * the signature.
 */
package com.lorlavik.lib.common.network;

import android.text.TextUtils;

import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.base.utils.TimeUtils;

import hash.HashUtil;
import logging.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Signing happens before proceed, so the rebuilt request goes down the chain in place of
        // the original one.
        Request request = signRequest(chain.request());
        return chain.proceed(request);
    }

    /**
     * Joins entries as key=value separated by &, in the map's iteration order, which is ascending
     * key order for the TreeMap from parseQuery. A null or empty map gives an empty string.
     */
    private String buildQueryString(Map<String, String> parameters) {
        StringBuilder finalString = new StringBuilder();
        if (parameters != null && parameters.size() > 0) {
            Set<String> set = parameters.keySet();
            for (String key : set) {
                finalString.append(key).append("=").append(parameters.get(key)).append("&");
            }
            if (finalString.toString().endsWith("&")) {
                finalString.deleteCharAt(finalString.length() - 1);
            }
        }
        return finalString.toString();
    }

    /**
     * Writes the whole body into an in-memory buffer to get its text; the caller then sends a new
     * body built from that text.
     */
    private String readBody(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * The string to sign is the path, then the sorted decoded parameters with no separator, then
     * the salt. For example, /a/b?y=2&x=1 becomes /a/bx=1&y=2 before the salt. A malformed URL
     * gives an empty sign.
     */
    private String computeGetSign(String url) {
        String sign = "";
        try {
            URL requestUrl = new URL(url);
            StringBuilder toDoString = new StringBuilder(); //要加签名的字符串
            toDoString.append(requestUrl.getPath()); //请求路径部分
            Map<String, String> map = parseQuery(requestUrl.getQuery()); //参数排序
            toDoString.append(buildQueryString(map)); //组合成字符串
            LogUtils.d("GET请求 待签名的字符串：" + toDoString.toString());
            toDoString.append("YOUR_SIGN_SALT");
            sign = HashUtil.hash(toDoString.toString()).toLowerCase(); //签名后转换成小写
            LogUtils.d("GET请求 sign的字符串：" + sign);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * The URL query and the form text are joined with & only when both are non-empty, then parsed
     * and sorted together, so it does not matter whether a field sits in the URL or in the body.
     * For example, query a=1 with form b=2 gives a=1&b=2.
     */
    private String computePostFormSign(String url, String postForm) {
        String sign = "";
        try {
            URL requestUrl = new URL(url);
            StringBuilder toDoString = new StringBuilder();//要加签名的字符串
            toDoString.append(requestUrl.getPath());//请求路径部分
            StringBuilder query = new StringBuilder();//url的参数和post表单组合在一起
            if (!TextUtils.isEmpty(requestUrl.getQuery())) {
                query.append(requestUrl.getQuery());
                if (!TextUtils.isEmpty(postForm)) {
                    query.append("&");
                }
            }
            query.append(postForm);
            toDoString.append(buildQueryString(parseQuery(query.toString())));
            LogUtils.d("POST请求 待签名的字符串：" + toDoString.toString());
            toDoString.append("YOUR_SIGN_SALT");
            sign = HashUtil.hash(toDoString.toString()).toLowerCase(); //签名后转换成小写
            LogUtils.d("POST请求 sign的字符串：" + sign);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * For JSON only the URL query is sorted. The JSON text is appended exactly as serialized, so
     * the sign holds only if the same string is sent as the body.
     */
    private String computePostJsonSign(String url, String postForm) {
        String sign = "";
        try {
            URL requestUrl = new URL(url);
            StringBuilder toDoString = new StringBuilder();//要加签名的字符串
            toDoString.append(requestUrl.getPath());//请求路径部分
            if (!TextUtils.isEmpty(requestUrl.getQuery())) {
                toDoString.append(buildQueryString(parseQuery(requestUrl.getQuery())));
            }
            toDoString.append(postForm);
            LogUtils.d("POST请求 待签名的字符串：" + toDoString.toString());
            toDoString.append("YOUR_SIGN_SALT");
            sign = HashUtil.hash(toDoString.toString()).toLowerCase(); //签名后转换成小写
            LogUtils.d("POST请求 sign的字符串：" + sign);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Splits on & and then on =, URL-decodes values but not keys, and stores them in a TreeMap
     * ordered by String.compareTo. Pieces without = are dropped. The value is only the text
     * between the first and second =, so a=b=c keeps b, and a= gives an empty value.
     */
    private Map<String, String> parseQuery(String query) {
        Map<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        if (!TextUtils.isEmpty(query)) {
            for (String s : query.split("&")) {
                if (s.contains("=")) { // 有=号说明有参数
                    String[] params = s.split("="); //参数
                    String key = "";
                    String value = "";
                    if (params.length > 0) {
                        key = params[0];
                    }
                    if (params.length > 1) {
                        try {
                            // A % not followed by two hex digits is first escaped to %25 so that
                            // URLDecoder does not reject it. For example, 50%off decodes back to
                            // 50%off, while + still decodes to a space.
                            value = URLDecoder.decode(params[1].replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // A repeated non-empty key is merged into one comma-joined value with its
                    // parts sorted. For example, t=b then t=a gives t=a,b. An empty key is not
                    // merged, so a later one replaces the earlier one.
                    if (!TextUtils.isEmpty(key) && map.containsKey(key)) { //有相同key的参数
                        value = map.get(key) + "," + value; //相同key的参数，值排序后用逗号合并
                        if (!TextUtils.isEmpty(value)) {
                            String[] pushData = value.split(",");
                            Arrays.sort(pushData);
                            StringBuilder _pushData = new StringBuilder();
                            for (String pd : pushData) {
                                _pushData.append(pd).append(",");
                            }
                            if (_pushData.toString().endsWith(",")) {
                                _pushData.deleteCharAt(_pushData.length() - 1);
                            }
                            map.put(key, _pushData.toString());
                        } else {
                            map.put(key, value);
                        }
                    } else {
                        map.put(key, value);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Appends nonce_str (10 random characters) and timeStamp to the URL, using ? or & depending on
     * whether the URL already has a ?, and then signs that extended URL so the added fields are
     * covered.
     */
    private Request signGetRequest(Request request) {
        String url = request.url().toString();
        int index = url.lastIndexOf("?");
        StringBuilder builder = new StringBuilder(url);
        if (index == -1) {
            builder.append("?");
        } else {
            builder.append("&");
        }
        String nonce = StringUtils.randomLetterString(10);
        long timeStamp = TimeUtils.currentTimeSeconds();
        builder.append("nonce_str").append("=").append(nonce).append("&").append("timeStamp").append("=").append(timeStamp);
        Request.Builder requestBuilder = request.newBuilder();
        // The header is computed from the same string that becomes the new URL, so the signed and
        // the sent parameters match.
        requestBuilder.addHeader("api-sign", computeGetSign(builder.toString()));
        return requestBuilder.url(builder.toString()).build();
    }

    /**
     * Returns the request unchanged for multipart posts and posts without a body. For form and
     * JSON bodies it swaps in a body that carries nonce_str and timeStamp, then adds the api-sign
     * header.
     */
    private Request signPostRequest(Request request) {
        RequestBody body = request.body();
        String url = request.url().toString();
        String sign = "";
        // FormBody cannot be changed, so its fields are copied into a new builder along with
        // nonce_str and timeStamp. signString lists the same values in their encoded form.
        if (body instanceof FormBody) { //post是from表单
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody formBody = (FormBody) body;
            int fieldCount = formBody.size();
            StringBuilder signString = new StringBuilder(); //签名的字符串
            for (int i = 0; i < fieldCount; i++) {
                String name = formBody.name(i);
                String value = formBody.value(i);
                newFormBody.add(name, value);
                // The encoded names and values go into signString. parseQuery later decodes only
                // the values, so keys are sorted and signed in their encoded form.
                signString.append(formBody.encodedName(i)).append("=").append(formBody.encodedValue(i)).append("&");
            }
            String nonce = StringUtils.randomLetterString(10);
            long timeStamp = TimeUtils.currentTimeSeconds();
            newFormBody.add("nonce_str", nonce);
            newFormBody.add("timeStamp", String.valueOf(timeStamp));

            signString.append("nonce_str").append("=").append(nonce)
                    .append("&").append("timeStamp").append("=").append(timeStamp);

            body = newFormBody.build(); //将构造好的新的表单内容赋值给body
            sign = computePostFormSign(url, signString.toString());
        } else if (body instanceof MultipartBody) {//上传文件不签名
            return request;
        } else if (body == null) {
            return request;
        } else {
            //post是直接json传递
            try {
                JSONObject jsonRoot;
                // An empty body becomes an empty JSON object, so a post with no content still
                // carries the signed fields.
                if (body.contentLength() == 0) {
                    jsonRoot = new JSONObject();
                } else {
                    String bodyStr = readBody(body);
                    jsonRoot = new JSONObject(bodyStr);
                }
                String nonce = StringUtils.randomLetterString(10);
                long timeStamp = TimeUtils.currentTimeSeconds();
                jsonRoot.put("nonce_str", nonce);
                jsonRoot.put("timeStamp", String.valueOf(timeStamp));
                sign = computePostJsonSign(url, jsonRoot.toString());

                // Keeps the original content type, and the new body text is exactly the string
                // that was signed.
                body = RequestBody.create(body.contentType(), jsonRoot.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // method() is given the new body because Request.Builder sets the body only together with
        // the method.
        return request.newBuilder().addHeader("api-sign", sign).method(request.method(), body).build();
    }

    /**
     * Only GET and POST are signed, compared without regard to case; other methods pass through
     * unchanged.
     */
    private Request signRequest(Request request) {
        if ("GET".equalsIgnoreCase(request.method())) {
            request = signGetRequest(request);
        } else if ("POST".equalsIgnoreCase(request.method())) {
            request = signPostRequest(request);
        }
        return request;
    }
}
