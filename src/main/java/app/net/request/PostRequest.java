/*
 * Builds OkHttp calls whose body is chosen in createCall: multipart from fields and file parts
 * when the media type is multipart, a url-encoded form from fields when no media type is set, or a
 * body already set through setRawBody. setBody serializes with the config's type adapter, or
 * without one uses fromObject, which reflects an object into a JSON body or into fields and file
 * parts. createCall then puts the final URL, method and a TextWrapper log tag on the inherited
 * header builder and asks the client for a Call.
 */
package app.net.request;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import com.webank.mbank.wehttp2.TypeAdapter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PostRequest extends BaseRequest<PostRequest> {             // post请求数据

    @Override
    public Call createCall() {                                  // 生成Http对象
        if (isMultipart()) {                                    // 文件上传
            String random = UUID.randomUUID().toString();
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(random);
            multipartBuilder.setType(this.mediaType);
            // Text fields are added before files, and a part whose file is null is skipped.
            for (Map.Entry<String, String> f : fields.entrySet()) multipartBuilder.addFormDataPart(f.getKey(), f.getValue());
            for (FilePart f : this.parts) {
                File file = f.file;                     // 文件上传
                if (file != null) multipartBuilder.addFormDataPart(f.name, f.fileName, RequestBody.create(f.partMediaType, file));
            }
            this.body = multipartBuilder.build();
        } else if (this.mediaType == null) {                    // 非文件上传
            if (this.fields.size() > 0) {
                mediaType = MediaType.get("application/x-www-form-urlencoded");
                String data = "";
                Map<String, String> map = this.fields;
                if (map != null && map.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> f : map.entrySet()) {
                        sb.append(f.getKey());     // 参数名
                        sb.append("=");
                        try {
                            // Only values are encoded, keys go in raw; e.g. {q=a b} gives q=a+b,
                            // and a null value makes URLEncoder throw NullPointerException.
                            sb.append(URLEncoder.encode(f.getValue(), "utf-8"));     // 参数值
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        sb.append('&');
                    }
                    data = sb.toString();
                    // Drops the trailing separator, e.g. a=1&b=2& becomes a=1&b=2; HashMap order
                    // decides which pair comes first.
                    if (data.endsWith("&")) data = data.substring(0, data.length() - 1);
                }
                this.body =RequestBody.create(mediaType, data);
            } else {
                this.body = Util.EMPTY_REQUEST;
            }
        } else {
            // Any other media type, such as JSON from setRawBody, needs a body already set,
            // otherwise this throws NullPointerException.
            Objects.requireNonNull(this.body);
        }
        HttpUrl startUrl = buildUrl().build();                                  // 生成最终URL
        Request.Builder builder = this.headerBuilder;
        builder.url(startUrl);                                          // 添加uri

        // A null method defaults to POST; OkHttp's method() then rejects a body for GET or HEAD
        // with IllegalArgumentException.
        if (this.method == null) this.method = "POST";
        builder.method(this.method, this.body);                           // 设置方法及数据体

        // The config's logTag builds text from the final URL and the builder's current tag;
        // storing it under TextWrapper.class lets it be read back with tag(TextWrapper.class).
        builder.tag(TextWrapper.class, new TextWrapper(client.getConfig().logTag.tag(startUrl, builder.build().tag())));
        return client.buildClient().newCall(builder.build());
    }

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Text values for the form or multipart body, filled directly or by fromObject.
     */
    public Map<String, String> fields = new HashMap<>();

    public static class FilePart {
        public String name, fileName;
        public File file;
        public MediaType partMediaType;

        public FilePart(String name, String fileName, File file, MediaType partMediaType) {
            this.name = name;
            if (fileName != null) {
                // File names are URL-encoded, so a b.png is sent as a+b.png; an encoding failure
                // keeps the name unchanged.
                try { fileName = URLEncoder.encode(fileName, "UTF8"); } catch (UnsupportedEncodingException e) { }
            }
            this.fileName = fileName;
            this.file = file;
            this.partMediaType = partMediaType;
        }
    }

    public List<FilePart> parts = new ArrayList<>();

    public final boolean isMultipart() {                     // 是否为文件上传
        return mediaType != null && "multipart".equals(mediaType.type());
    }

    public RequestBody body;                                               // 请求体
    public MediaType mediaType;                                            // 媒体类型

    public PostRequest(HttpManager client, String method, String url) {
        super(client, method, url);
    }

    public PostRequest setBody(Object req) {
        TypeAdapter adapter = client.getConfig().getTypeAdapter();
        // With a type adapter the object is serialized to JSON; without one, its fields are read
        // reflectively.
        if (adapter == null) return fromObject(req);
        else return setRawBody(adapter.to(req));
    }

    public PostRequest setRawBody(String body) {
        // Always sets the JSON media type, replacing any earlier one, so a multipart type chosen
        // before is lost.
        this.mediaType=JSON;
        this.body =RequestBody.create(this.mediaType, body);
        return this;
    }

    /**
     * Reads declared fields of the class and its direct superclass only. Public fields are read
     * directly; others go through get plus the capitalised name, e.g. id to getId(). A field with no
     * such getter is skipped. Any other exception stops collection and keeps what was gathered so far.
     */
    public PostRequest fromObject(Object req){
        // A null req throws NullPointerException here; for a direct Object subclass the parent
        // contributes no fields.
        Field[] selfFields=req.getClass().getDeclaredFields();
        Field[] parentFields=req.getClass().getSuperclass().getDeclaredFields();
        int totalLen=selfFields.length+parentFields.length;
        Field[] all=new Field[totalLen];
        for (int i=0;i<selfFields.length;i++){
            all[i]=selfFields[i];
        }
        for (int j=selfFields.length;j<totalLen;j++){
            all[j]=parentFields[j-selfFields.length];
        }
        // No fields at all yields an empty string sent as JSON.
        if (totalLen==0){
            setRawBody("");
            return this;
        }
        Field[] fields=all;
        boolean hasFile=false;
        HashMap<String, Object> map = new HashMap<>();
        try {
            for (int i = 0;i<totalLen;i++){
                Field f = fields[i];
                int modifiers = f.getModifiers();
                // 去除静态变量
                if((modifiers & Modifier.STATIC) > 0)
                    continue;
                String name = f.getName();
                Object o;
                // Public fields are read directly; a null value is left out of the map either way.
                if((modifiers & Modifier.PUBLIC) > 0){
                    o = f.get(req);
                    if (o!=null){
                        map.put(name,o);
                        if (f.getType().equals(File.class)){
                            hasFile=true;
                        }
                    }
                    continue;
                }
                Method m;
                try {
                    m = req.getClass().getMethod(new StringBuilder().append("get")
                            .append(name.substring(0, 1).toUpperCase()).append(name.length() == 1 ? "" : name
                                    .substring(1)).toString());
                } catch (NoSuchMethodException e) {
                    m = null;
                }
                if(m == null){
                    continue;
                }
                o = m.invoke(req);
                if (o!=null){
                    map.put(name,o);
                    if (f.getType().equals(File.class)){
                        hasFile=true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // JSON is chosen when no File-typed field had a value and the media type is unset or JSON;
        // e.g. {name=x, age=3} becomes {"name":"x","age":3}.
        if (!hasFile && (this.mediaType==null || JSON.equals(this.mediaType))){
            JSONObject jsonObject=new JSONObject();
            Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<String, Object> entry = it.next();
                try {
                    // A value JSONObject rejects, such as a non-finite number, is logged and
                    // omitted.
                    jsonObject.put(entry.getKey(),entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            setRawBody(jsonObject.toString());
            return this;
        }
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        while (it.hasNext()){
            Map.Entry<String, Object> entry = it.next();
            // This branch also runs with no files when a non-JSON media type was set, sending
            // every value as a field.
            if(entry.getValue() instanceof File){
                String name = (String) entry.getKey();
                File file = (File) entry.getValue();
                if (file == null)
                    throw new IllegalArgumentException("file 不能为null");
                MediaType mine;
                String sFile = file.getName();
                // Suffix checks are case-sensitive, so photo.PNG falls through to
                // application/octet-stream.
                if (sFile.endsWith(".png"))
                    mine = MediaType.get("image/png");
                else if (sFile.endsWith(".jpg") || sFile.endsWith(".jpeg"))
                    mine = MediaType.get("image/jpeg");
                else if (sFile.endsWith(".gif"))
                    mine = MediaType.get("image/gif");
                else {
                    mine = MediaType.get("application/octet-stream");
                }
                sFile = file.getName();
                // Switches to multipart/mixed unless a multipart type is already set, so a
                // caller's multipart/form-data is kept.
                if (!isMultipart()) {
                    this.mediaType = MultipartBody.MIXED;
                }
                this.parts.add(new FilePart(name, sFile, file,mine));
            }else {
                // Other values are stored via String.valueOf, e.g. Integer 3 as 3.
                this.fields.put((String) entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return this;
    }
}
