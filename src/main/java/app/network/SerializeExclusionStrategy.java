package app.network;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

/**
 * 在requestBody转成json字符串时，字段注解的serialize为false则跳过该字段
 *
 * See {@link com.google.gson.ExclusionStrategy}
 */
public class SerializeExclusionStrategy implements ExclusionStrategy {

    /**
     * Skips only fields whose Expose annotation has serialize set to false; unannotated
     * fields are always written.
     */
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Expose jsonField = f.getAnnotation(Expose.class);
        return jsonField != null && !jsonField.serialize();
    }

    @Override
    public boolean shouldSkipClass(Class clazz) {
        return false;
    }
}
