package app.network;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

/**
 * 在响应体解析时，字段注解的deserialize为false则跳过该字段
 * <p>
 * See {@link com.google.gson.ExclusionStrategy}
 * </p>
 */
public class DeserializeExclusionStrategy implements ExclusionStrategy {

    /**
     * Skips only fields whose Expose annotation has deserialize set to false; unannotated
     * fields are always read.
     */
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Expose jsonField = f.getAnnotation(Expose.class);
        return jsonField != null && !jsonField.deserialize();
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
