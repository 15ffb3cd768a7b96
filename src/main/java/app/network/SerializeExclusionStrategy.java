package app.network;

import com.google.gson.ExclusionStrategy;

/**
 * 在requestBody转成json字符串时，字段注解的serialize为false则跳过该字段
 *
 * See {@link com.google.gson.ExclusionStrategy}
 */
public class SerializeExclusionStrategy implements ExclusionStrategy {

    /**
     * Skips only fields whose e.f.b.w.a_2 annotation has serialize set to false; unannotated
     * fields are always written.
     */
    @Override
    public boolean shouldSkipField(e.f.b.b_2 f) {
        e.f.b.w.a_2 jsonField = f.a.getAnnotation(e.f.b.w.a_2.class);
        return jsonField != null && !jsonField.serialize();
    }

    @Override
    public boolean shouldSkipClass(Class clazz) {
        return false;
    }
}
