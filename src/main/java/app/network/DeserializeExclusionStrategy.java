package app.network;

import com.google.gson.ExclusionStrategy;

/**
 * 在响应体解析时，字段注解的deserialize为false则跳过该字段
 * <p>
 * See {@link com.google.gson.ExclusionStrategy}
 * </p>
 */
public class DeserializeExclusionStrategy implements ExclusionStrategy {

    /**
     * Skips only fields whose e.f.b.w.a_2 annotation has deserialize set to false; unannotated
     * fields are always read.
     */
    @Override
    public boolean shouldSkipField(e.f.b.b_2 f) {
        e.f.b.w.a_2 jsonField = f.a.getAnnotation(e.f.b.w.a_2.class);
        return jsonField != null && !jsonField.deserialize();
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
