/*
 * Marks a request-body parameter whose value JsonConverterFactory wraps in a one-key JSON object
 * named by value().
 */
package app.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * json字符串格式的请求体标注
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface JsonParam {
    String value();
}
